/*
 * Wraps a single VtVector that is read from, and written as, a child element named vector. The
 * element itself carries no attributes, and any other children are skipped. createChildren
 * supplies an empty VtVector, and writeElement always writes the vector as vt:vector between the
 * element's own tags. The code matches VectorPropertyHandler line for line.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VectorListPropertyHandler extends ElementBase3
{
	private VtVector vector;


	/*********************************
	 *                               *
	 *    Constructors and Parsing   *
	 *                               *
	 *********************************/

	public static abstract class Token extends com.aspose.slides.ms.System.Delegate
	{
	}

	private final static AttributeNameTable tagNames
		= new AttributeNameTable(
			"vector"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean readMustBeCalled = false;
		// after skip() the reader already stands on the next node, so read() is not called again
		while ((readMustBeCalled && !reader.isEof()) || reader.read())
		{
			readMustBeCalled = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT
				&& StringHelper.equalsOrdinal(reader.getLocalName(), rootName)
				)
				break;

			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					switch (tagNames.lookup(reader.getLocalName()))
					{
						case 0: // vector
							{
								// VtVector parses the vector element from the reader's current
								// position; if several vector children appear, the last one is
								// kept.
								vector = new VtVector(reader);
								break;
							}
						default:
							{
								reader.skip();
								readMustBeCalled = true;
								break;
							}
					}
					break;
			}
		}
	}

	/**
	 * Left empty, so any attributes on the element are neither read nor kept.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public VectorListPropertyHandler(XmlReader reader)
	{
		parseFrom(reader);
	}

	public VectorListPropertyHandler()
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
		// Gives the handler an empty vector, so once this has run getVector returns an object to
		// fill rather than null.
		vector = new VtVector();
	}

	/*********************************
	 *                               *
	 *         Write to XML          *
	 *                               *
	 *********************************/

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The child is always named vt:vector, whatever prefix or name this element is written
		// with, and vector must be non-null at this point.
		vector.writeElement("vt", writer, "vector");
		writer.writeEndElement();
	}

	/*********************************
	 *                               *
	 *           Properties          *
	 *                               *
	 *********************************/

	final public VtVector getVector() { return vector; }

	public static abstract class Factory extends com.aspose.slides.ms.System.Delegate
	{
		abstract public VectorListPropertyHandler create();

	}
}
