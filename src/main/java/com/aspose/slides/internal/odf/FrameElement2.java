package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * draw:frame. Attributes are kept by qualified name in document order; the children (text-box,
 * image, object, object-ole, applet, plugin, image-map, table, glue-point, event-listeners, title,
 * desc) are kept in document order, each paired with its element name. A child of an unknown kind
 * (floating-frame, contour-polygon, contour-path, ...) is kept as its raw outer XML.
 */
public class FrameElement2 extends ElementBase3
{
	private List<NamedValue> attributes;

	private List<NamedValue> children;

	private NamedValue.Factory addChildDelegate;

	/**
	 * Child local names; the case numbers in parseElement, writeElement and addChild follow this
	 * order.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable(new String[]
		{
			"title", "desc", "text-box", "image", "object", "object-ole", "applet", "plugin", "image-map",
			"table", "glue-point", "event-listeners"
		});

	public FrameElement2(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FrameElement2()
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
		// after skip() or readOuterXml() the reader already stands on the next node
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName))
				return;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			String name = reader.getLocalName();
			switch (childNames.indexOf(name))
			{
				case 0: case 1: children.addItem(new NamedValue(name, reader.readString())); break;
				case 2: children.addItem(new NamedValue(name, new TextBoxElement(reader))); break;
				case 3: children.addItem(new NamedValue(name, new ImageDataElement(reader))); break;
				case 4: children.addItem(new NamedValue(name, new ObjectElementData2(reader))); break;
				case 5: children.addItem(new NamedValue(name, new BinaryDataElementData(reader))); break;
				case 6: children.addItem(new NamedValue(name, new AppletElement(reader))); break;
				case 7: children.addItem(new NamedValue(name, new PluginElement(reader))); break;
				case 8: children.addItem(new NamedValue(name, new ImageMapElement(reader))); break;
				case 9: children.addItem(new NamedValue(name, new TableElement(reader))); break;
				case 10: children.addItem(new NamedValue(name, new GluePointElement(reader))); break;
				case 11: children.addItem(new NamedValue(name, new EventListenersElement(reader))); break;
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
		addChildDelegate = new NamedValue.Factory()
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
	 * Attributes first, then the children in the order held, each under the prefix of its
	 * vocabulary; raw children are written back unchanged.
	 */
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
				child.getElement().writeElement(index == 9 ? "table" : index == 11 ? "office" : "draw", writer, child.getName());
		}
		writer.writeEndElement();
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
			case 2: value = new TextBoxElement(); break;
			case 3: value = new ImageDataElement(); break;
			case 4: value = new ObjectElementData2(); break;
			case 5: value = new BinaryDataElementData(); break;
			case 6: value = new AppletElement(); break;
			case 7: value = new PluginElement(); break;
			case 8: value = new ImageMapElement(); break;
			case 9: value = new TableElement(); break;
			case 10: value = new GluePointElement(); break;
			case 11: value = new EventListenersElement(); break;
			default: throw new com.aspose.slides.exceptions.ArgumentException(StringHelper.concat("Unknown frame child: ", name));
		}
		NamedValue child = new NamedValue(name, value);
		children.addItem(child);
		return child;
	}

	public final NamedValue.Factory getChildFactory()
	{
		return addChildDelegate;
	}

	public final NamedValue[] getChildren()
	{
		return children.toArray(new NamedValue[0]);
	}

	/**
	 * The first child with this element name, or null.
	 */
	public final ElementBase3 findChild(String name)
	{
		for (NamedValue child : children)
		{
			if (StringHelper.equalsOrdinal(child.getName(), name) && child.getValue() instanceof ElementBase3)
				return child.getElement();
		}
		return null;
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

	public final String getX() { return getAttribute("svg:x"); }
	public final void setX(String value) { setAttribute("svg:x", value); }
	public final String getY() { return getAttribute("svg:y"); }
	public final void setY(String value) { setAttribute("svg:y", value); }
	public final String getWidth() { return getAttribute("svg:width"); }
	public final void setWidth(String value) { setAttribute("svg:width", value); }
	public final String getHeight() { return getAttribute("svg:height"); }
	public final void setHeight(String value) { setAttribute("svg:height", value); }
	public final String getStyleName() { return getAttribute("draw:style-name"); }
	public final void setStyleName(String value) { setAttribute("draw:style-name", value); }
	public final String getParagraphStyleName() { return getAttribute("draw:text-style-name"); }
	public final void setParagraphStyleName(String value) { setAttribute("draw:text-style-name", value); }
	public final String getPresentationStyleName() { return getAttribute("presentation:style-name"); }
	public final void setPresentationStyleName(String value) { setAttribute("presentation:style-name", value); }
	/** draw:name, by which a text box chain or a caller finds this frame. */
	public final String getTextBoxName() { return getAttribute("draw:name"); }
	public final void setTextBoxName(String value) { setAttribute("draw:name", value); }

	/**
	 * presentation:class as a PlaceholderTypes index; 0 when absent or unknown.
	 */
	public final int getPlaceholderType()
	{
		String value = getAttribute("presentation:class");
		return value == null ? 0 : PlaceholderTypes.toIndex(value);
	}

	public final void setPlaceholderType(int value)
	{
		setAttribute("presentation:class", value == 0 ? null : PlaceholderTypes.toName(value));
	}

	/**
	 * Kind of the frame's content (inferred from its caller's test): 1 for a frame holding a
	 * text-box, 0 for any other frame.
	 */
	public final int getType()
	{
		return findChild("text-box") != null ? 1 : 0;
	}

	/**
	 * The frame's placeholder kind within its type (inferred): the presentation:class index of
	 * getPlaceholderType, so 2 is an outline frame.
	 */
	public final int getSubtype()
	{
		return getPlaceholderType();
	}
}
