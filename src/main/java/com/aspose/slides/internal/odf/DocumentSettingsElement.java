/*
 * Reads and writes an office element that holds at most one settings child and an optional
 * office:version attribute. parseElement reads the attribute, then builds the settings child from
 * the reader and skips any other child until its own end tag. A settings child can also be
 * obtained through the adder that getSettingsAdder returns. writeElement emits the element with
 * its namespace declarations, the version and the settings child when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DocumentSettingsElement extends ElementBase3 {
	private String version;

	private SettingsElement settings;

	@Override
	protected void parseElement(XmlReader reader) {
		// Kept so the loop stops at this element's own end tag.
		String expectedEndName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean doNotRead = false;
		// After skip(), the next pass looks at the node the reader already stands on instead of
		// calling read() again, because && binds tighter than ||.
		while (doNotRead && !reader.isEof() || reader.read()) {
			// 15: end tag of this element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.areEqual(reader.getName(),
							expectedEndName)) {
				break;
			}
			doNotRead = false;
			// 1: start of a child element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Index 0 is the only child. "office:version" at 1 and unknown names go to
				// skip(). A repeated settings child replaces the earlier one.
				switch (settingsNames.indexOf(reader.getName())) {
				case 0:
					settings = new SettingsElement(reader);
					break;
				default:
					reader.skip();
					doNotRead = true;
					break;
				}
			}
		}
	}

	/**
	 * Index 0 is the child name and index 1 is the attribute name. The case labels in both methods
	 * rely on this order.
	 */
	private static final AttributeNameTable settingsNames = new AttributeNameTable(
			"settings", "office:version");

	/**
	 * Stores only office:version, matched at index 1 either by getName() or by the name
	 * qualifiedName builds. Every other attribute is passed over, and the reader then goes back to
	 * the element.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean isParsed = true;
			switch (settingsNames.indexOf(reader.getName())) {
			case 1:
				version = reader.getValue();
				break;
			default:
				isParsed = false;
				break;
			}

			if (!isParsed) {
				switch (settingsNames.indexOf(qualifiedName(reader))) {
				case 1:
					version = reader.getValue();
					break;
				}
			}
		}
		reader.moveToElement();
	}

	public DocumentSettingsElement(XmlReader reader) {
		parseFrom(reader);
	}

	public DocumentSettingsElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// getDelegateId returns a fixed identifier string. createSettings() forwards to
		// addSettings, so the object it returns is the one held in this element's field.
		settingsAdder = new SettingsElement.ConfigItemSetAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentSettingsElementData.AddSettingsInternal()";
			}

			@Override
			public SettingsElement createSettings() {
				return DocumentSettingsElement.this.addSettings();
			}
		};

		settingsSetter = new SettingsElement.ConfigItemSetSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentSettingsElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData)";
			}
		};

	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer,
			String localName) {
		// The element is always written with the office prefix and namespace, whatever prefix is
		// passed in.
		writer.writeStartElement("office", localName,
				"urn:oasis:names:tc:opendocument:xmlns:office:1.0");

		writer.writeAttribute("xmlns", "ooo", null,
				"http://openoffice.org/2004/office");
		writer.writeAttribute("xmlns", "officeooo", null,
				"http://openoffice.org/2009/office");
		// Only the config namespace is checked with lookupPrefix. ooo and officeooo are declared
		// every time.
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
			writer.writeAttribute("xmlns", "config", null,
					"urn:oasis:names:tc:opendocument:xmlns:config:1.0");

		if (version != null)
			writer.writeUriAttribute("office:version", version);

		// Without a settings child, only the declarations and the version are written.
		if (settings != null) {
			settings.writeElement("office", writer, "settings");
		}

		writer.writeEndElement();
	}

	private SettingsElement.ConfigItemSetAdder settingsAdder;

	private SettingsElement.ConfigItemSetSetter settingsSetter;

	/**
	 * Returns the object that initDelegates stored, or null if that method has not run.
	 */
	public final SettingsElement.ConfigItemSetAdder getSettingsAdder() {
		return settingsAdder;
	}

	/**
	 * Keeps at most one settings element: one already read or added is returned, so the writer
	 * can add its config set to settings read from a file.
	 */
	private SettingsElement addSettings() {
		// Example: after a settings child was parsed, createSettings() through settingsAdder hands
		// back that parsed object, and repeated calls keep returning the same instance instead of
		// throwing.
		if (settings == null)
			settings = new SettingsElement();
		return settings;
	}

}
