/*
 * Wraps one VtVector, read from and written as a child element named vector, with no attributes of
 * its own. Other child elements are skipped while parsing. createChildren supplies an empty
 * VtVector, and writeElement nests the vector as vt:vector inside the element's tags. The code is
 * the same as VectorListPropertyHandler.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VectorPropertyHandler extends ElementBase3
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
								// The nested VtVector reads the vector element at the current
								// position, and a later vector child replaces an earlier one.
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
	 * Does nothing, so attributes on this element are dropped on reading.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public VectorPropertyHandler(XmlReader reader)
	{
		parseFrom(reader);
	}

	public VectorPropertyHandler()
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
		// Starts the handler with an empty vector, so getVector returns an object rather than null
		// after this call.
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
		// Writes the vector under the fixed prefix vt and name vector regardless of this element's
		// own prefix and name; vector must not be null here.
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
		abstract public VectorPropertyHandler create();

	}
}
