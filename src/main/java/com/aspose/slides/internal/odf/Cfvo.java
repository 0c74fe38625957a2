/*
 * Holds a type code, an optional val string, a gte flag and an optional extLst child, read from an
 * XmlReader and written back through a UriMappingWriter. parseElement reads the attributes, then
 * walks child nodes to the matching end tag, building an ExtensionList from an extLst element and
 * skipping all other elements. writeElement always writes type, writes val only when it is
 * non-null and gte only when it is false, then writes the extLst child if present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class Cfvo extends ElementBase3 {
	private int type;
	private String val;
	/**
	 * Defaults to true in reset, so writeElement emits it only when false, as 0.
	 */
	private boolean gte;
	private ExtensionList extLst;

	@Override
	protected void parseElement(XmlReader reader) {
		String elementKey = reader.getLocalName();
		// Attributes are read before the empty-element check, so a self-closing element keeps
		// them.
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node, so no read is needed
		boolean enclosedIsRead = false;
		while ((enclosedIsRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementKey))) {
			enclosedIsRead = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.indexOf(reader.getLocalName())) {
					case 0:
						this.extLst = new ExtensionList(reader);
						break;
					default:
						// Any child other than extLst is skipped whole, and so is one named type,
						// val or gte, since those indices start at 1.
						reader.skip();
						enclosedIsRead = true;
						break;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Attributes with the xmlns prefix, that is prefixed namespace declarations, are
			// ignored.
			if (!"xmlns".equals(reader.getPrefix())) {
				boolean readItem = true;
				switch (attributeNames.indexOf(reader.getName())) {
					case 1:
						this.type = CfvoTypeEnum.parse(reader.getValue());
						break;
					case 2:
						// val is kept as the raw string, with no conversion.
						this.val = reader.getValue();
						break;
					case 3:
						this.gte = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					default:
						readItem = false;
						break;
				}

				// Retried with qualifiedName(reader) when the plain name matched nothing; both
				// switches set the same fields.
				if (!readItem)
					switch (attributeNames.indexOf(qualifiedName(reader))) {
						case 1:
							this.type = CfvoTypeEnum.parse(reader.getValue());
							break;
						case 2:
							this.val = reader.getValue();
							break;
						case 3:
							this.gte = XmlValueConverter.parseBoolean(reader.getValue());
							break;
					}

			}
		}
		// Brings the reader back from the last attribute to the element.
		reader.moveToElement();
	}

	private static final AttributeNameTable attributeNames =
			new AttributeNameTable(
					"extLst",
					"type",
					"val",
					"gte"
			);

	public Cfvo(XmlReader reader) {
		this.parseFrom(reader);
	}

	public Cfvo() {
		this.initDefaults();
	}

	@Override
	protected void reset() {
		this.type = 0;
		this.gte = true;
	}

	@Override
	protected void initDelegates() {
		extLstFactory = new ExtensionList.ItemAdder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData.AddExtLstInternal()";
			}
		};

		extLstSetter = new ExtensionList.ItemAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList item) {
				// Stores the given ExtensionList as this element's extLst child.
				Cfvo.this.setExtLst(item);
			}
		};
	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter singleton, String name) {
		singleton.writeStartElement(prefix, name, null);
		// type has no default check and is always written, even when it is 0.
		singleton.writeUriAttribute("type", CfvoTypeEnum.format(this.type));
		if (this.val != null)
			singleton.writeUriAttribute("val", this.val);

		if (!this.gte)
			singleton.writeUriAttribute("gte", this.gte ? "1" : "0");

		if (this.extLst != null)
			this.extLst.writeElement("ssml", singleton, "extLst");

		singleton.writeEndElement();
	}

	private ExtensionList.ItemAdder extLstFactory;
	private ExtensionList.ItemAppender extLstSetter;

	private void setExtLst(ExtensionList item) {
		this.extLst = item;
	}

	public static abstract class CfvoSetter extends Delegate {
	}

	public static abstract class CfvoFactory extends Delegate {
	}
}
