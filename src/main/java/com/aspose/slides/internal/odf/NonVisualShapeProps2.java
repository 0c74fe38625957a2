/*
 * Reads and writes a non-visual shape properties element that has two children, cNvPr and cNvSpPr.
 * It reads in the same way as the picture variant: the start tag's name bounds the loop, and each
 * known child parses itself from the reader. createChildren, reached through the no-argument path,
 * supplies empty children. writeElement always emits both children with the prefix cdr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualShapeProps2 extends FinalXmlElementBase
{
	private NonVisualDrawingPropsParser cNvPr;
	private NonVisualDrawingShapeProps cNvSpPr;
	/**
	 * getIndex returns 0 for cNvPr and 1 for cNvSpPr, matching the case labels below. Any other
	 * name gets a value that no case handles.
	 */
	private final static AttributeNameTable childNames = new AttributeNameTable("cNvPr", "cNvSpPr");

	@Override
	protected void parseElement(XmlReader reader)
	{

		String currentElement = reader.getName();
		parseAttributes(reader);
		// A self-closing element ends here, which leaves both fields as they were before parsing.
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
						cNvSpPr = new NonVisualDrawingShapeProps(reader);
						break;
					default:
						// After skip the reader already sits on the next node, so readNext makes
						// the loop test isEof instead of reading past that node.
						reader.skip();
						readNext = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
	}

	public NonVisualShapeProps2(XmlReader reader) {  parseFrom(reader); }

	public NonVisualShapeProps2() { initDefaults(); }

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
		cNvSpPr = new NonVisualDrawingShapeProps();
	}

	@Override
	public void writeElement(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);
		// Children go out in a fixed order, cNvPr then cNvSpPr, each with the prefix cdr.
		cNvPr.writeElement("cdr", writer, "cNvPr");
		cNvSpPr.writeElement("cdr", writer, "cNvSpPr");
		writer.writeEndElement();
	}

	@Override
	public NonVisualDrawingPropsParser getCNvPr()
	{
		return cNvPr;
	}

	@Override
	public NonVisualDrawingShapeProps getCNvSpPr()
	{
		return cNvSpPr;
	}
}
