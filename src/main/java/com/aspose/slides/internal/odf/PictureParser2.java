/*
 * Reads and writes a picture element that has the attributes macro and fPublished and the children
 * nvPicPr, blipFill, spPr and an optional style. parseElement first calls parseAttributes, then
 * builds each known child from the reader. writeElement writes an attribute only when it differs
 * from the value set by reset, then writes the children in a fixed order. A style can also be
 * created empty through the factory returned by getStyleAdder. addStyle behind that factory allows
 * only one style.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PictureParser2 extends PicElementBase
{
	private String macro;
	private boolean published;
	private NonVisualPictureProps2 nvPicPr;
	private BlipFillPropertiesElementData blipFill;
	private ShapePropertiesData spPr;
	private StyleReferencesData style;
	private StyleReferencesData.Factory styleDelegate;
	private StyleReferencesData.Placeholder styleSetter;
	/**
	 * One table serves both children and attributes. Indexes 0 to 3 are child names and 4 and 5
	 * are attribute names. A child element named macro therefore gets index 4 and is skipped, and
	 * an attribute named style gets index 3 and is ignored.
	 */
	private final static AttributeNameTable childNames = new AttributeNameTable("nvPicPr", "blipFill", "spPr", "style", "macro", "fPublished");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String currentElement = reader.getName();
		// Attributes are read before the empty-element check, so a self-closing element still gets
		// macro and fPublished.
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean readNext = false;
		// With readNext set, isEof is tried first, and read is called only if isEof returns
		// true. Otherwise the loop advances through read alone.
		while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            if (reader.getNodeType()  == XmlReader.END_ELEMENT && (StringHelper.areEqual(reader.getName(), currentElement)))
            {
                break;
            }

            if (reader.getNodeType() ==  XmlReader.ELEMENT)
            {
                switch (childNames.getIndex(reader.getName()))
                {
                    case 0:
                        nvPicPr = new NonVisualPictureProps2(reader);
                        break;
                    case 1:
                    	blipFill = new BlipFillPropertiesElementData(reader);
                        break;
                    case 2:
                        spPr = new ShapePropertiesData(reader);
                        break;
                    case 3:
                        style = new StyleReferencesData(reader);
                        break;
                    default:
                        // Unknown children land here, and so do children named macro or
                        // fPublished, because their indexes belong to attributes.
                        reader.skip();
                        // Set only after skip has handled an unknown child, so the next pass
                        // takes the isEof route.
                        readNext = true;
                        break;
                }
            }
        }
	}

	private void parseAttributes(XmlReader reader) {

        boolean done;
		while (reader.moveToNextAttribute())
		{
			// Attributes for which getPrefix returns "xmlns" are skipped without a lookup.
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
				// XmlConvert.toBoolean reads XML Schema boolean text, so both "1" and "true" set
				// published.
				published = XmlConvert.toBoolean(reader.getValue());
				break;
			default:
				done = false;
				break;
			}
			// A name that getName did not match gets a second lookup through nextAttributeName. If
			// it is still unmatched, it is ignored.
			if (!done)
			{
				switch (childNames.getIndex(this.qualifiedName(reader)))
				{
				case 4:
					macro = reader.getValue();
					break;
				case 5:
					published = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					{
						break;
					}
				}
			}
		}
		// The attribute loop leaves the reader on an attribute. Moving back to the element lets
		// parseElement's isEmptyElement check and the following reads work from the element node.
		reader.moveToElement();
	}

	public PictureParser2(XmlReader reader) {  parseFrom(reader); }

	public PictureParser2() { initDefaults(); }

	@Override
	protected void reset()
	{
		// writeElement compares against these defaults: an empty macro and a false published are
		// not written.
		macro = "";
		published = false;
	}

	@Override
	protected void initDelegates()
	{
		// This factory reports a fixed id string and creates a style through addStyle, so the
		// one-style rule applies to it.
		styleDelegate = new StyleReferencesData.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_PictureElementData" +
								".AddStyleInternal()";
			}

			@Override
			public StyleReferencesData create() { return addStyle(); }
		};

		styleSetter = new StyleReferencesData.Placeholder()
		{
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_PictureElementData" +
								".SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)"; }

		};
	}

	@Override
	protected void createChildren()
	{
		// style is not created here, so it stays null until it is read from XML or added, which is
		// why writeElement checks it.
		nvPicPr = new NonVisualPictureProps2();
		blipFill = new BlipFillPropertiesElementData();
		spPr = new ShapePropertiesData();
	}

	@Override
	public void writeElement(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		// macro is written only when it is not the empty string that reset sets.
		if (!"".equals(macro))
		{
			writer.writeUriAttribute("macro", macro);
		}
		if (published)
		{
			// This branch runs only when published is true, so the value written is always "1".
			writer.writeUriAttribute("fPublished", published ? "1" : "0");
		}
		nvPicPr.writeElement("cdr", writer, "nvPicPr");
		blipFill.writeElement("cdr", writer, "blipFill");
		spPr.writeElement("cdr", writer, "spPr");
		if (style != null)
		{
			style.writeElement("cdr", writer, "style");
		}
		writer.writeEndElement();
	}

	@Override
	public StyleReferencesData.Factory getStyleAdder()
	{
		return styleDelegate;
	}

	private StyleReferencesData addStyle()
	{
		// A style read from XML counts too, so adding one after parsing an element with a style
		// child throws.
		if (style != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");

		style = new StyleReferencesData();
		return style;
	}

	@Override
	public NonVisualBase getNvPicPr()
	{
		return nvPicPr;
	}

	@Override
	public BlipFillPropertiesElementData getBlipFill()
	{
		return blipFill;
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
}
