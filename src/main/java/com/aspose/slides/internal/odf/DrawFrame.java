/*
 * Models an element whose one recognised child is a frame. The frame is parsed into a
 * FrameElement2 and written back under the caller's element name as a draw:frame child, and any
 * other child is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DrawFrame extends ElementBase3
{
	private FrameElement2 frame;

	private static final AttributeNameTable frameLookup = new AttributeNameTable("frame");

	@Override protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();

		parseAttributes(reader);
		if (reader.isEmptyElement()) return;

		// doRead is true only right after skip(). The loop ends when read() fails or when it
		// reaches an end tag whose local name equals that of the opening element.
		boolean doRead = false;
		// after skip() the reader already stands on the next node, so no read is needed then
		while ((doRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
		{
			doRead = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					// Only the local name is compared, so a frame child matches whatever its
					// prefix is, and a later frame child replaces an earlier one.
					switch (frameLookup.lookup(reader.getLocalName()))
					{
						case 0:

							frame = new FrameElement2(reader);
							break;

						default:
							doRead = true;
							reader.skip();
							break;
					}
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public DrawFrame(XmlReader reader)
	{
		super();

		parseFrom(reader);
	}

	public DrawFrame()
	{
		initDefaults();
	}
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

		frame = new FrameElement2();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elemName)
	{

		writer.writeStartElement(prefix, elemName, null);

		// frame is used without a null check, so it must be set by parsing or by createChildren
		// before writing.
		frame.writeElement("draw", writer, "frame");

		writer.writeEndElement();
	}
}
