/*
 * Holds a heading paragraph so that it can be read from an XmlReader and written back with its
 * attributes and mixed content in the order they were read. parseElement fills two lists that
 * reset creates, and writeElement replays them. createChild, reached through the factory returned
 * by getChildFactory, appends empty children for headings built by code. Known children are
 * matched by local name only, whatever their namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:h, a heading paragraph. The attributes (text:outline-level, text:style-name,
 * text:restart-numbering, ...) are kept by qualified name in document order. The content is kept in
 * order: "text:span", "text:a" and "text:s" children as elements, text runs under "_TEXT", and any other
 * child element as its raw outer XML under "_XML".
 */
public class HeadingElement extends ElementBase3
{
	private List<NamedValue> attributes;

	private List<NamedValue> children;

	private NamedValue.Factory childFactory;

	/**
	 * Parsing appends to the attributes and children lists, which exist only once reset has
	 * created them.
	 */
	public HeadingElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public HeadingElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Saved before the reader moves onto the attributes, because the loop below returns at the
		// first end element that has this local name.
		String elementName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			// Both prefixed declarations such as xmlns:text and the default xmlns declaration are
			// dropped, so only real attributes are kept and written back.
			if (!"xmlns".equals(reader.getPrefix()) && !"xmlns".equals(reader.getName()))
				attributes.addItem(new NamedValue(reader.getName(), reader.getValue()));
		}
		// Returning to the element node makes isEmptyElement test the heading itself rather than
		// its last attribute; a self-closing heading has no content to read.
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after readOuterXml() the reader already stands on the next node
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			int nodeType = reader.getNodeType();
			// 15 is an end element.
			if (nodeType == 15 && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				return;
			if (nodeType == 1)
			{
				if (StringHelper.equalsOrdinal(reader.getLocalName(), "span"))
					children.addItem(new NamedValue("text:span", new TextSpanElement(reader)));
				else if (StringHelper.equalsOrdinal(reader.getLocalName(), "a"))
					children.addItem(new NamedValue("text:a", new TextSpanElement(reader)));
				else if (StringHelper.equalsOrdinal(reader.getLocalName(), "s"))
					children.addItem(new NamedValue("text:s", new SpaceElement(reader)));
				else
				{
					// The unknown element is kept verbatim. Setting skipped stops the loop from
					// calling read() once more and losing the node that follows it.
					children.addItem(new NamedValue("_XML", reader.readOuterXml()));
					skipped = true;
				}
			}
			// 3 text, 13 whitespace, 14 significant whitespace
			else if (nodeType == 3 || nodeType == 13 || nodeType == 14)
				children.addItem(new NamedValue("_TEXT", reader.getValue()));
		}
	}

	@Override
	protected void reset()
	{
		// Both lists start empty; parseElement and createChild only append to them.
		attributes = new List<NamedValue>();
		children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		childFactory = new NamedValue.Factory()
		{
			@Override
			public NamedValue create(String name)
			{
				return createChild(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Appends an empty child for "text:span", "text:s" or "_TEXT"; any other name throws.
	 */
	private NamedValue createChild(String name)
	{
		NamedValue child;
		if (StringHelper.equalsOrdinal(name, "text:span"))
			child = new NamedValue(name, new TextSpanElement());
		else if (StringHelper.equalsOrdinal(name, "text:s"))
			child = new NamedValue(name, new SpaceElement());
		else if (StringHelper.equalsOrdinal(name, "_TEXT"))
			child = new NamedValue(name, StringHelper.EMPTY);
		else
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		// Appended at the end, so a created child is written after every child already present.
		children.addItem(child);
		return child;
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		for (NamedValue attribute : attributes)
			writer.writeUriAttribute(attribute.getName(), (String) attribute.getValue());
		for (NamedValue child : children)
		{
			// _TEXT is written through writeString and _XML verbatim through writeRaw. Any other
			// name is an element whose tag is the part after the five characters of "text:", so
			// "text:span" gives "span".
			if (StringHelper.equalsOrdinal(child.getName(), "_TEXT"))
				writer.writeString((String) child.getValue());
			else if (StringHelper.equalsOrdinal(child.getName(), "_XML"))
				writer.writeRaw((String) child.getValue());
			else
				child.getElement().writeElement("text", writer, child.getName().substring(5));
		}
		writer.writeEndElement();
	}

	public final NamedValue[] getChildren()
	{
		return children.toArray(new NamedValue[0]);
	}

	public final NamedValue.Factory getChildFactory()
	{
		return childFactory;
	}

}
