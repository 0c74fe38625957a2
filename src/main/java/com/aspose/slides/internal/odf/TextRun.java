/*
 * Represents a text run made of optional character properties and text content, parsed from an XML
 * element and written back to one. Parsing fills runProperties from an rPr child and text from a t
 * child and skips other children; writeElement emits rPr, when set, before t. initDelegates wraps
 * addRPr and setRPr in delegate objects so other code can add or replace the properties through
 * them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextRun extends ElementBase3 {
	private TextCharacterProperties runProperties;
	private String text;
	private TextCharacterProperties.TextCharacterPropertiesFactory addRPrDelegate;
	private TextCharacterProperties.TextCharacterPropertiesSetter setRPrDelegate;
	private static final AttributeNameTable elementNames = new AttributeNameTable("rPr", "t");

	@Override
	protected void parseElement(XmlReader reader) {
		String outerName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean wasRead = false;
		// After a skip the reader already stands on the next node, so no extra read is needed
		while ((wasRead && !reader.isEof()) || reader.read()) {
			// Stops at the end tag carrying this run's local name; a skip below leaves the reader
			// on the next node, so the loop avoids an extra read.
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equals(reader.getLocalName(), outerName))
				break;
			wasRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (elementNames.indexOf(reader.getLocalName())) {
					// A second rPr child replaces the first here; only addRPr refuses a duplicate.
					case 0: {
						this.runProperties = new TextCharacterProperties(reader);
						break;
					}
					case 1: {
						// Text is gathered by reading the string content, then for a non-empty
						// element reading on and appending each further string piece until an end
						// tag is reached.
						this.text = reader.readString();
						if (reader.isEmptyElement()) break;
						while (reader.getNodeType() != XmlReader.END_ELEMENT) {
							reader.read();
							this.text = StringHelper.append(this.text, reader.readString());
						}
						break;
					}
					default:
						reader.skip();
						wasRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}
	public TextRun(XmlReader reader) {
		parseFrom(reader);
	}

	public TextRun() { initDefaults(); }

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		this.addRPrDelegate = new TextCharacterProperties.TextCharacterPropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RegularTextRunElementData.AddRPrInternal()";
			}
			@Override
			public TextCharacterProperties create() {
				return TextRun.this.addRPr();
			}
		};
		this.setRPrDelegate = new TextCharacterProperties.TextCharacterPropertiesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RegularTextRunElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
			}
			@Override
			public void apply(TextCharacterProperties value) {
				TextRun.this.setRPr(value);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// rPr is written before t, in the same order parsing expects.
		if (this.runProperties != null)
			this.runProperties.writeElement("a", writer, "rPr");
		writeTextElement("a", writer, "t", this.text, false);
		writer.writeEndElement();
	}

	public final TextCharacterProperties.TextCharacterPropertiesFactory getAddRPrDelegate() {
		return addRPrDelegate;
	}

	/**
	 * Throws when properties already exist, so this path adds at most one rPr; setRPr replaces the
	 * value without that check.
	 */
	private TextCharacterProperties addRPr() {
		if (this.runProperties != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <rPr> element can be added.");
		this.runProperties = new TextCharacterProperties();
		return this.runProperties;
	}

	private void setRPr(TextCharacterProperties value) {
		this.runProperties = value;
	}

	public final TextCharacterProperties getRPr() {
		return runProperties;
	}


	public final String getText() {
		return text;
	}

	public final void setText(String value) {
		text = value;
	}

}
