package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * draw:rect, and the base of the other simple drawing shapes with the same content model. The
 * attributes are kept by qualified name in document order. The children (svg:title, svg:desc,
 * office:event-listeners, draw:glue-point, text:p, text:list) are kept in document order, each
 * paired with its local name; a child of any other kind is kept as its raw outer XML.
 */
public class RectElement2 extends ElementBase3
{
	private List<NamedValue> attributes;

	private List<NamedValue> children;

	private NamedValue.Factory childFactory;

	/**
	 * Child local names; the case numbers below follow this order.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("title", "desc", "event-listeners", "glue-point", "p", "list");

	public RectElement2(XmlReader reader)
	{
		parseFrom(reader);
	}

	public RectElement2()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()) && !"xmlns".equals(reader.getName()))
				attributes.addItem(new NamedValue(reader.getName(), reader.getValue()));
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after readOuterXml() the reader already stands on the next node
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			if (reader.getNodeType() == 15 && StringHelper.equalsOrdinal(reader.getLocalName(), rootName))
				return;
			if (reader.getNodeType() != 1)
				continue;
			String name = reader.getLocalName();
			switch (childNames.indexOf(name))
			{
				case 0: case 1: children.addItem(new NamedValue(name, reader.readString())); break;
				case 2: children.addItem(new NamedValue(name, new EventListenersElement(reader))); break;
				case 3: children.addItem(new NamedValue(name, new GluePointElement(reader))); break;
				case 4: children.addItem(new NamedValue(name, new ParagraphElement(reader))); break;
				case 5: children.addItem(new NamedValue(name, new ListElement(reader))); break;
				default:
					children.addItem(new NamedValue(name, reader.readOuterXml()));
					skipped = true;
					break;
			}
		}
	}

	@Override
	protected void reset()
	{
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
				return addChild(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Creates an empty child of a known kind, appends it and returns it; title and desc start
	 * empty. Any other name throws and adds nothing.
	 */
	private NamedValue addChild(String name)
	{
		Object value;
		switch (childNames.indexOf(name))
		{
			case 0: case 1: value = StringHelper.EMPTY; break;
			case 2: value = new EventListenersElement(); break;
			case 3: value = new GluePointElement(); break;
			case 4: value = new ParagraphElement(); break;
			case 5: value = new ListElement(); break;
			default: throw new com.aspose.slides.exceptions.ArgumentException(StringHelper.concat("Unknown shape child: ", name));
		}
		NamedValue child = new NamedValue(name, value);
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
			int index = childNames.indexOf(child.getName());
			if (index == 0 || index == 1)
				writer.writeElementString("svg", child.getName(), null, (String) child.getValue());
			else if (child.getValue() instanceof String)
				writer.writeRaw((String) child.getValue());
			else
				child.getElement().writeElement(index == 2 ? "office" : index == 3 ? "draw" : "text", writer, child.getName());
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

	/**
	 * The value of the attribute with this qualified name, or null when absent.
	 */
	public final String getAttribute(String qualifiedName)
	{
		for (NamedValue attribute : attributes)
		{
			if (StringHelper.equalsOrdinal(attribute.getName(), qualifiedName))
				return (String) attribute.getValue();
		}
		return null;
	}

	/**
	 * Replaces the value in place, appends a new attribute, or with null removes it.
	 */
	public final void setAttribute(String qualifiedName, String value)
	{
		for (int i = 0; i < attributes.size(); i++)
		{
			if (StringHelper.equalsOrdinal(attributes.get_Item(i).getName(), qualifiedName))
			{
				if (value == null)
					attributes.removeAt(i);
				else
					attributes.get_Item(i).setValue(value);
				return;
			}
		}
		if (value != null)
			attributes.addItem(new NamedValue(qualifiedName, value));
	}
}
