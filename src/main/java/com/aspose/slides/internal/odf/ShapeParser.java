/*
 * Reads and writes a shape element that has the attributes macro, textlink, fLocksText and
 * fPublished and the children nvSpPr, spPr and optional style and txBody. Parsing reads the
 * attributes first, then builds each known child from the reader. Writing emits attributes only
 * when they differ from their defaults, then the children in the order nvSpPr, spPr, style,
 * txBody. The style and the text body can also be created through factory objects, each of which
 * refuses a second instance. The txBody setter object replaces the text body without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeParser extends OverridableElementData
{
	private String macro;
	private String textlink;
	private boolean fLocksText;
	private boolean fPublished;
	private NonVisualShapeProps2 nvSpPr;
	private ShapePropertiesData spPr;
	private StyleReferencesData style;
	private TextBody txBody;
	private StyleReferencesData.Factory styleDelegate;
	private StyleReferencesData.Placeholder styleSetter;
	private TextBody.TextBodyFactory txBodyDelegate;
	private TextBody.Setter txBodySetter;
	/**
	 * Indexes 0 to 3 are child names and 4 to 7 are attribute names, so a name used in the wrong
	 * role falls to a default branch.
	 */
	private final static AttributeNameTable childNames = new AttributeNameTable("nvSpPr", "spPr", "style", "txBody", "macro", "textlink", "fLocksText", "fPublished");

	@Override
	protected void parseElement(XmlReader reader)
	{
			String currentElement = reader.getName();
		// Reading attributes before the empty check means a self-closing shape still gets its
		// attribute values.
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean readNext = false;
		// readNext routes the next test through isEof once an unknown child has been skipped
		// with skip.
		while ((readNext && !reader.isEof()) || reader.read())
		{
			readNext = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && (StringHelper.areEqual(reader.getName(), currentElement)))
            {
                break;
            }

            if (reader.getNodeType() ==  XmlReader.ELEMENT)
			{
				// A repeated child replaces the one read before it.
				switch (childNames.getIndex(reader.getName()))
				{
					case 0:
						nvSpPr = new NonVisualShapeProps2(reader);
						break;
					case 1:
						spPr = new ShapePropertiesData(reader);
						break;
					case 2:
						style = new StyleReferencesData(reader);
						break;
					case 3:
						txBody = new TextBody(reader);
						break;
					default:
						reader.skip();
						readNext = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{

		boolean done;
		while (reader.moveToNextAttribute())
		{
			if("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            done = true;
			switch (childNames.getIndex(reader.getName()))
			{
				case 4:
					macro = reader.getValue();
					break;
				case 5:
					textlink = reader.getValue();
					break;
				case 6:
					// A value of "0" or "false" clears the flag that reset turns on.
					fLocksText = XmlConvert.toBoolean(reader.getValue());
					break;
				case 7:
					fPublished = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					done = false;
					break;
			}
			if (!done)
			{
				// Second lookup for names that getName did not match. Attributes still unknown
				// after it are ignored.
				switch (childNames.getIndex(this.qualifiedName(reader)))
				{
					case 4:
						macro = reader.getValue();
						break;
					case 5:
						textlink = reader.getValue();
						break;
					case 6:
						fLocksText = XmlConvert.toBoolean(reader.getValue());
						break;
					case 7:
						fPublished = XmlConvert.toBoolean(reader.getValue());
						break;
					default:
					{
						break;
					}
				}
			}
		}
		// This returns the reader from the last attribute to the element node, where
		// parseElement's isEmptyElement check needs it.
		reader.moveToElement();
	}

	public ShapeParser(XmlReader reader) {  parseFrom(reader); }

	public ShapeParser() { initDefaults(); }

	@Override
	protected void reset()
	{
		// Only the two flags get defaults. macro and textlink keep Java's null default, and
		// writeElement treats null as absent.
		fLocksText = true;
		fPublished = false;
	}

	@Override
	protected void initDelegates()
	{
		styleDelegate = new StyleReferencesData.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData" +
								".AddStyleInternal()";
			}

			@Override
			public StyleReferencesData create() { return addStyle(); }
		};
		styleSetter = new StyleReferencesData.Placeholder()
		{
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData" +
								".SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)"; }
		};
		txBodyDelegate = new TextBody.TextBodyFactory()
		{
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData" +
								".AddTxBodyInternal()"; }

			@Override
			public TextBody create() { return addTxBody(); }
		};
		// Unlike the style placeholder, this setter has apply, which passes the value to
		// setTxBody.
		txBodySetter = new TextBody.Setter()
		{
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData" +
								".SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)"; }

			@Override
			public void apply(TextBody value) { setTxBody(value); }
		};
	}

	@Override
	protected void createChildren()
	{
		// style and txBody are not created here, so writeElement skips them until they are read,
		// added or set.
		nvSpPr = new NonVisualShapeProps2();
		spPr = new ShapePropertiesData();
	}

	@Override
	public void writeElement(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		// macro and textlink are tested for null rather than for empty text, so an empty value
		// read from XML is written back as an empty attribute.
		if (macro != null)
		{
			writer.writeUriAttribute("macro", macro);
		}
		if (textlink != null)
		{
			writer.writeUriAttribute("textlink", textlink);
		}
		// fLocksText is written only when it is false, so its value is always "0". fPublished is
		// written only when it is true, so its value is always "1".
		if (!fLocksText)
		{
			writer.writeUriAttribute("fLocksText", fLocksText ? "1" : "0");
		}
		if (fPublished)
		{
			writer.writeUriAttribute("fPublished", fPublished ? "1" : "0");
		}
		nvSpPr.writeElement("cdr", writer, "nvSpPr");
		spPr.writeElement("cdr", writer, "spPr");
		if (style != null)
		{
			style.writeElement("cdr", writer, "style");
		}
		if (txBody != null)
		{
			txBody.writeElement("cdr", writer, "txBody");
		}
		writer.writeEndElement();
	}

	@Override
	public StyleReferencesData.Factory getStyleFactory()
	{
		return styleDelegate;
	}

	private StyleReferencesData addStyle()
	{
		if (style != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");

		style = new StyleReferencesData();
		return style;
	}

	@Override
	public TextBody.TextBodyFactory getTxBodyFactory()
	{
		return txBodyDelegate;
	}

	private TextBody addTxBody()
	{
		// Any existing body blocks this call, whether it was read from XML, added or set.
		if (txBody != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");

		txBody = new TextBody();
		return txBody;
	}

	private void setTxBody(TextBody txBody)
	{
		// This skips the one-only check. Setting null makes writeElement omit txBody and lets
		// addTxBody succeed again.
		this.txBody = txBody;
	}

	@Override
	public String getMacro()
	{
		return macro;
	}

	@Override
	public void setMacro(String value)
	{
		macro = value;
	}

	@Override
	public String getTextlink()
	{
		return textlink;
	}

	@Override
	public void setTextlink(String value)
	{
		textlink = value;
	}

	@Override
	public boolean isFLocksText()
	{
		return fLocksText;
	}

	@Override
	public void setFLocksText(boolean value)
	{
		fLocksText = value;
	}

	@Override
	public boolean isFPublished()
	{
		return fPublished;
	}

	@Override
	public void setFPublished(boolean value)
	{
		fPublished = value;
	}

	@Override
	public FinalXmlElementBase getNvSpPr()
	{
		return nvSpPr;
	}

	@Override
	public ShapePropertiesData getSpPr()
	{
		return spPr;
	}

	@Override
	public StyleReferencesData getStyle()
	{
		return style;
	}

	@Override
	public TextBody getTxBody()
	{
		return txBody;
	}
}
