/*
 * Holds the non-visual part of a group shape: a cNvPr drawing-properties element and a cNvGrpSpPr
 * group-properties element. Reading fills them from the matching child elements and skips anything
 * else. Without a reader, createChildren gives both empty defaults. writeElement always emits both
 * under "dsp", cNvPr first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NvGroupShapePropsElement extends NonVisualPropsBase
{
	private NonVisualDrawingPropsParser cNvPr;
	private NonVisualGroupDrawingShapeProps cNvGrpSpPr;

	private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[] { "cNvPr", "cNvGrpSpPr" });

	@Override protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean nextElement = false;
		// after skip() the reader already stands on the next node, so no read is needed
		while ((nextElement && !reader.isEof()) || reader.read())
		{
			nextElement = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				String localName = reader.getLocalName();
				// A repeated child replaces the earlier one. The order in which cNvPr and
				// cNvGrpSpPr appear in the input does not matter, because writing uses a fixed
				// order.
				if (localName.equals("cNvPr"))
				{
					cNvPr = new NonVisualDrawingPropsParser(reader);
				}
				else if (localName.equals("cNvGrpSpPr"))
				{
					cNvGrpSpPr = new NonVisualGroupDrawingShapeProps(reader);
				}
				else
				{
					reader.skip();
					nextElement = true;
                    continue;
				}
				continue;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public NvGroupShapePropsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public NvGroupShapePropsElement()
	{
		initDefaults();
	}

	@Override protected void reset()
	{
	}

	@Override protected void initDelegates()
	{
	}

	/**
	 * Both children are created up front because writeElement writes them without a null check.
	 */
	@Override protected void createChildren()
	{
		cNvPr = new NonVisualDrawingPropsParser();
		cNvGrpSpPr = new NonVisualGroupDrawingShapeProps();
	}

	@Override public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		cNvPr.writeElement("dsp", writer, "cNvPr");
		cNvGrpSpPr.writeElement("dsp", writer, "cNvGrpSpPr");
		writer.writeEndElement();
	}

	@Override public NonVisualDrawingPropsParser getCNvPr() {
		return cNvPr;
	}

	@Override public NonVisualGroupDrawingShapeProps getCNvGrpSpPr() {
		return cNvGrpSpPr;
	}
}
