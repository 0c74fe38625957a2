/*
 * Reads and writes a non-visual picture properties element that has two children, cNvPr and
 * cNvPicPr. The reader constructor passes the reader to parseFrom. The no-argument constructor
 * goes through initDefaults, and createChildren gives both fields empty children that writeElement
 * can emit. During parsing, each known child is built from the reader while it sits on that
 * child's start tag. Writing always emits both children with the prefix cdr, cNvPr first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualPictureProps2 extends NonVisualBase
{
	private NonVisualDrawingPropsParser cNvPr;
	private NonVisualPictureProps cNvPicPr;
	/**
	 * The table order sets the indexes: getIndex gives 0 for cNvPr and 1 for cNvPicPr, and these
	 * are the case labels in parseElement.
	 */
	private final static AttributeNameTable childNames = new AttributeNameTable("cNvPr", "cNvPicPr");

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The start tag's name is kept so that the loop stops at this element's own end tag.
		String currentElement = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would consume
		// nodes that belong to the parent.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean readNext = false;
		while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && (StringHelper.areEqual(reader.getName(), currentElement)))
            {
                break;
            }

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.getIndex(reader.getName()))
                {
                    case 0:
                        // A repeated child replaces the earlier one. Unknown children are skipped
                        // through skip.
                        cNvPr = new NonVisualDrawingPropsParser(reader);
                        break;
                    case 1:
                    	cNvPicPr = new NonVisualPictureProps(reader);
                        break;
                    default:
                        // skip moves past the whole unknown subtree and leaves the reader on the
                        // node after it. readNext keeps the loop condition from calling read,
                        // which would pass over that node unseen.
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
	}

	private void parseAttributes(XmlReader reader) {
	}

	public NonVisualPictureProps2(XmlReader reader) {  parseFrom(reader); }

	public NonVisualPictureProps2() { initDefaults(); }

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		cNvPr = new NonVisualDrawingPropsParser();
		cNvPicPr = new NonVisualPictureProps();
	}

	@Override
	public void writeElement(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		// The wrapper uses the caller's prefix and name, but both children are written with the
		// fixed prefix cdr whatever nsPrefix is.
		writer.writeStartElement(nsPrefix, elementName, null);
		cNvPr.writeElement("cdr", writer, "cNvPr");
		cNvPicPr.writeElement("cdr", writer, "cNvPicPr");
		writer.writeEndElement();
	}

	@Override
	public NonVisualDrawingPropsParser getCNvPr()
	{
		return cNvPr;
	}

	@Override
	public NonVisualPictureProps getCNvPicPr()
	{
		return cNvPicPr;
	}
}
