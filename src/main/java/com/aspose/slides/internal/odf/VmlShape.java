package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A VML shape element (v:shape, and the same attribute set for v:shapetype, v:group, v:rect,
 * v:roundrect, v:oval and v:line). Attributes are kept as raw text under their qualified name
 * ("o:spid", "r:id"), in the order read or set, so a shape read from a file is written back
 * unchanged. Known child elements become their element classes; any other child is kept as raw
 * XML.
 */
public class VmlShape extends ElementBase
{
	private LinkedHashMap<String, String> attributes;
	private ArrayList<NamedValue> children;
	private ChildTable childTable;

	/**
	 * Child names that get an element class. The switch in createChild depends on this order.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable(
		"fill", "stroke", "formulas", "path", "lock", "textdata", "recolorinfo", "handles", "imagedata",
		"textpath", "diagram", "callout", "textbox", "shape", "shapetype", "group", "rect", "roundrect",
		"oval", "line", "arc", "curve", "polyline", "image");

	/**
	 * Children in the office namespace. The rest take the prefix of their parent, except ClientData,
	 * which is in the excel namespace.
	 */
	private static final AttributeNameTable officeChildNames = new AttributeNameTable(
		"lock", "textdata", "diagram", "callout", "recolorinfo", "extrusion", "skew", "clippath",
		"signatureline", "OLEObject", "complex", "ink");

	public VmlShape(XmlReader reader)
	{
		parseFrom(reader);
	}

	public VmlShape()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		attributes = new LinkedHashMap<String, String>();
		children = new ArrayList<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		childTable = new ChildTable();
	}

	/**
	 * An empty element has no children; they are made on demand by the child table.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are written by the document root, not by the element.
			if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
				continue;
			attributes.put(qualifiedName(reader), reader.getValue());
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;

		// After readOuterXml the reader already sits on the next node, so read() is bypassed once.
		boolean elementRead = false;
		while ((elementRead && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			elementRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				String name = reader.getLocalName();
				ElementBase3 child = readChild(name, reader);
				if (child == null)
				{
					child = new VmlTextBox(reader);
					elementRead = true;
				}
				else if (child instanceof VmlTextBox)
				{
					elementRead = true;
				}
				children.add(new NamedValue(name, child));
			}
		}
	}

	private static ElementBase3 readChild(String name, XmlReader reader)
	{
		switch (childNames.indexOf(name))
		{
			case 0: return new FillElement(reader);
			case 1: return new VmlStroke(reader);
			case 2: return new FormulasElement(reader);
			case 3: return new ShapeAttributes(reader);
			case 4: return new ShapeLockExtension(reader);
			case 5: return new IdProperty(reader);
			case 6: return new RecolorInfo(reader);
			case 7: return new HandlesElementData(reader);
			case 8: return new ImageData(reader);
			case 9: return new VmlTextPath(reader);
			case 10: return new VmlDiagramElement(reader);
			case 11: return new VmlShapeElementData(reader);
			case 12: return new VmlTextBox(reader);
			case 13: return new VmlShape(reader);
			case 14: return new VmlShapeType(reader);
			case 15: return new VmlGroup(reader);
			case 16: return new VmlRect(reader);
			case 17: return new VmlRoundRect(reader);
			case 18: return new VmlOval(reader);
			case 19: return new VmlLine(reader);
			case 20:
			case 21:
			case 22:
			case 23: return new VmlShape(reader);
			default: return null;
		}
	}

	/**
	 * Makes an empty child of the named kind; a name without an element class gets an empty raw
	 * XML child.
	 */
	private static ElementBase3 newChild(String name)
	{
		switch (childNames.indexOf(name))
		{
			case 0: return new FillElement();
			case 1: return new VmlStroke();
			case 2: return new FormulasElement();
			case 3: return new ShapeAttributes();
			case 4: return new ShapeLockExtension();
			case 5: return new IdProperty();
			case 6: return new RecolorInfo();
			case 7: return new HandlesElementData();
			case 8: return new ImageData();
			case 9: return new VmlTextPath();
			case 10: return new VmlDiagramElement();
			case 11: return new VmlShapeElementData();
			case 12: return new VmlTextBox();
			case 13: return new VmlShape();
			case 14: return new VmlShapeType();
			case 15: return new VmlGroup();
			case 16: return new VmlRect();
			case 17: return new VmlRoundRect();
			case 18: return new VmlOval();
			case 19: return new VmlLine();
			case 20:
			case 21:
			case 22:
			case 23: return new VmlShape();
			default: return new VmlTextBox();
		}
	}

	/**
	 * Attributes in stored order, then children in order. Office children get the "o" prefix and
	 * ClientData the "x" prefix.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		for (Map.Entry<String, String> attribute : attributes.entrySet())
		{
			writer.writeUriAttribute(attribute.getKey(), attribute.getValue());
		}
		for (NamedValue child : children)
		{
			String childPrefix = prefix;
			if (officeChildNames.indexOf(child.getName()) >= 0)
				childPrefix = "o";
			else if ("ClientData".equals(child.getName()))
				childPrefix = "x";
			child.getElement().writeElement(childPrefix, writer, child.getName());
		}
		writer.writeEndElement();
	}

	/**
	 * Returns the raw value, or null when the attribute is absent.
	 */
	protected final String getAttribute(String name)
	{
		return attributes.get(name);
	}

	/**
	 * A null value removes the attribute.
	 */
	protected final void setAttribute(String name, String value)
	{
		if (value == null)
			attributes.remove(name);
		else
			attributes.put(name, value);
	}

	/**
	 * Stores a true/false code (see BoolConverter); 0 removes the attribute.
	 */
	protected final void setBoolAttribute(String name, int value)
	{
		setAttribute(name, value == 0 ? null : BoolConverter.format(value));
	}

	protected final int getBoolAttribute(String name)
	{
		String value = attributes.get(name);
		return value == null ? 0 : BoolConverter.parse(value);
	}

	protected final int getIntAttribute(String name)
	{
		String value = attributes.get(name);
		return StringHelper.isNullOrEmpty(value) ? 0 : (int) parseDouble(value);
	}

	protected final void setIntAttribute(String name, int value)
	{
		setAttribute(name, Integer.toString(value));
	}

	// --- core attributes ---

	public final String getId() { return getAttribute("id"); }

	public final void setId(String value) { setAttribute("id", value); }

	/**
	 * The object id matched against slide components: the element id ("_x0000_s1025").
	 */
	public final String getObjid() { return getAttribute("id"); }

	public final String getSpid() { return getAttribute("o:spid"); }

	public final void setSpid(String value) { setAttribute("o:spid", value); }

	/**
	 * The inline CSS with position and size.
	 */
	public final String getStyle() { return getAttribute("style"); }

	public final void setStyle(String value) { setAttribute("style", value); }

	/**
	 * The shapetype reference, such as "#_x0000_t75".
	 */
	public final String getType() { return getAttribute("type"); }

	public final void setType(String value) { setAttribute("type", value); }

	public final void setPath(String value) { setAttribute("path", value); }

	public final void setCoordSize(String value) { setAttribute("coordsize", value); }

	public final void setCoordOrigin(String value) { setAttribute("coordorigin", value); }

	public final String getExtent() { return getAttribute("coordsize"); }

	public final String getOffset() { return getAttribute("coordorigin"); }

	/**
	 * The filled and stroked flags as BoolConverter codes, 0 when absent.
	 */
	public final int getFilled() { return getBoolAttribute("filled"); }

	public final void setFilled(int value) { setBoolAttribute("filled", value); }

	public final int getStroked() { return getBoolAttribute("stroked"); }

	public final void setStroked(int value) { setBoolAttribute("stroked", value); }

	public final String getFillColor() { return getAttribute("fillcolor"); }

	public final void setFillColor(String value) { setAttribute("fillcolor", value); }

	public final String getStrokeColor() { return getAttribute("strokecolor"); }

	public final void setStrokeColor(String value) { setAttribute("strokecolor", value); }

	public final String getStrokeWeight() { return getAttribute("strokeweight"); }

	public final void setStrokeWeight(String value) { setAttribute("strokeweight", value); }

	public final void setPreferRelative(int value) { setBoolAttribute("o:preferrelative", value); }

	public final void setOneDimensional(int value) { setBoolAttribute("o:oned", value); }

	public final void setSpt(float value) { setAttribute("o:spt", XmlValueConverter.floatToString(value)); }

	// --- ElementBase accessors ---

	@Override
	public String getStyleName() { return getAttribute("id"); }

	@Override
	public void setStyleName(String value) { setAttribute("id", value); }

	@Override
	public String getLayoutId() { return getAttribute("style"); }

	@Override
	public void setLayoutId(String value) { setAttribute("style", value); }

	@Override
	public String getCategoryId() { return getAttribute("type"); }

	@Override
	public String getCategoryType() { return getAttribute("o:spid"); }

	@Override
	public void setCategoryType(String value) { setAttribute("o:spid", value); }

	/**
	 * The diagram layout of the shape (o:dgmlayout).
	 */
	@Override
	public int getPriority() { return getIntAttribute("o:dgmlayout"); }

	@Override
	public void setPriority(int value) { setIntAttribute("o:dgmlayout", value); }

	/**
	 * The diagram node kind of the shape (o:dgmnodekind).
	 */
	@Override
	public int getMaxCount() { return getIntAttribute("o:dgmnodekind"); }

	@Override
	public void setMaxCount(int value) { setIntAttribute("o:dgmnodekind", value); }

	/**
	 * The most recently used diagram layout (o:dgmlayoutmru).
	 */
	@Override
	public int getMinCount() { return getIntAttribute("o:dgmlayoutmru"); }

	@Override
	public void setMinCount(int value) { setIntAttribute("o:dgmlayoutmru", value); }

	@Override
	public String getTitle() { return getAttribute("title"); }

	@Override
	public void setTitle(String value) { setAttribute("title", value); }

	/**
	 * The adjust values (adj).
	 */
	@Override
	public String getBaseName() { return getAttribute("adj"); }

	@Override
	public void setBaseName(String value) { setAttribute("adj", value); }

	@Override
	public String getAltText() { return getAttribute("alt"); }

	@Override
	public void setAltText(String value) { setAttribute("alt", value); }

	// --- children ---

	@Override
	public NamedValue.Factory getChildAccessor() { return childTable; }

	@Override
	public NamedValue[] getChildren() { return children.toArray(new NamedValue[0]); }

	public final ChildTable getChildTable() { return childTable; }

	public final ChildTable getChildElements() { return childTable; }

	/**
	 * Creates children by element name: create and createElement always append a new child, get
	 * returns the first child of that name and appends one only when there is none.
	 */
	public final class ChildTable extends NamedValue.Factory
	{
		@Override
		public NamedValue create(String name)
		{
			NamedValue child = new NamedValue(name, newChild(name));
			children.add(child);
			return child;
		}

		public NamedValue createElement(String name)
		{
			return create(name);
		}

		public NamedValue get(String name)
		{
			for (NamedValue child : children)
			{
				if (StringHelper.equalsOrdinal(child.getName(), name))
					return child;
			}
			return create(name);
		}
	}
}
