/*
 * Holds one text spacing choice: an spcPct child parsed as SpacingPercentOrPoints, or an spcPts
 * child parsed as SpacingPercentage. The choice is kept as a NamedValue tagged with that name.
 * parseElement reads the choice and writeElement writes it back under the a prefix. createChild,
 * exposed through getSpacingFactory, makes an empty choice of a named kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextSpacing extends ElementBase3 {
	private NamedValue spacing;
	private NamedValue.Factory spacingFactory;

	private void readAttributes(XmlReader xmlReader) {
	}

	@Override
	protected void parseElement(XmlReader xmlReader) {
		String name = xmlReader.getLocalName();
		readAttributes(xmlReader);
		boolean isEmptyElement = xmlReader.isEmptyElement();
		if (isEmptyElement) {
			return;
		}

		boolean needReadNextNode = false;
		while (
				(needReadNextNode == true && !xmlReader.isEof()) ||
				xmlReader.read()) {
			needReadNextNode = false;
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), name)) break;
			if ((xmlReader.getNodeType() == XmlReader.ELEMENT)) {
				// Index 0 is spcPct and 1 is spcPts. A later spacing child replaces an earlier
				// one, and any other child is skipped, with the flag keeping the loop on the node
				// that skip() lands on.
				switch (spacingNames.indexOf(xmlReader.getLocalName())) {
					case 0:
						spacing = new NamedValue("spcPct", (new SpacingPercentOrPoints(xmlReader)));
						break;
					case 1:
						spacing = new NamedValue("spcPts", (new SpacingPercentage(xmlReader)));
						break;

					default: {
						xmlReader.skip();
						needReadNextNode = true;
					}
					break;
				}
			}
		}
	}

	private static final AttributeNameTable spacingNames = new AttributeNameTable(
			"spcPct",
			"spcPts");

	public TextSpacing() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	public TextSpacing(XmlReader xmlReader) {
		parseFrom(xmlReader);
	}

	@Override
	protected void initDelegates() {
		// The factory calls createChild on this instance, so whatever it creates becomes this
		// object's spacing.
		spacingFactory = new NamedValue.Factory() {
			@Override public NamedValue create(String name) {
				return createChild(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData.AddTextSpacingInternal(System.String)";
			}
		};

	}

	public abstract static class TextSpacingFactoryBase extends DelegateBase {
	}

	public abstract static class TextSpacingFactory extends DelegateBase {
		public abstract TextSpacing create();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String name) {
		xmlWriter.writeStartElement(prefix, name, null);
		if (spacing != null) {
			// The stored name picks the cast; with no spacing set, only the empty outer element is
			// written.
			switch (spacingNames.indexOf(spacing.getName())) {
				case 0:
					((SpacingPercentOrPoints) spacing.getValue()).writeElement("a", xmlWriter, spacing.getName());
					break;
				case 1:
					((SpacingPercentage) spacing.getValue()).writeElement("a", xmlWriter, spacing.getName());
					break;
				default:
					break;
			}
		}

		xmlWriter.writeEndElement();
	}

	public final NamedValue.Factory getSpacingFactory() {
		return spacingFactory;
	}

	/**
	 * Throws when a spacing already exists or when the name is neither spcPct nor spcPts.
	 * Otherwise it stores the new empty child and returns it.
	 */
	private NamedValue createChild(String name) {
		if (spacing != null)
			throw new com.aspose.slides.exceptions.Exception("TextSpacing already is initialized.");
		switch (spacingNames.indexOf(name)) {
			case 0:
				spacing = new NamedValue("spcPct", (new SpacingPercentOrPoints()));
				break;
			case 1:
				spacing = new NamedValue("spcPts", (new SpacingPercentage()));
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		return spacing;
	}

	public final NamedValue getSpacing() {
		return spacing;
	}
}
