package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * draw:enhanced-geometry, the geometry of a custom shape. The attributes (draw:type, svg:viewBox,
 * draw:enhanced-path, draw:modifiers, ...) are kept by qualified name in document order. The
 * children are kept in document order: draw:equation as DrawEquation, draw:handle as
 * HandleElement, any other as its raw outer XML.
 */
public class EnhancedGeometryParser extends ElementBase3
{
	public static abstract class EnhancedGeometryCreator extends Delegate
	{
		public abstract EnhancedGeometryParser create();
	}

	public static abstract class EnhancedGeometryAssigner extends Delegate
	{
		public abstract void assign(EnhancedGeometryParser enhancedGeometry);
	}

	private List<NamedValue> attributes;

	private List<NamedValue> children;

	public EnhancedGeometryParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public EnhancedGeometryParser()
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
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName))
				return;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			String name = reader.getLocalName();
			if (StringHelper.equalsOrdinal(name, "equation"))
				children.addItem(new NamedValue(name, new DrawEquation(reader)));
			else if (StringHelper.equalsOrdinal(name, "handle"))
				children.addItem(new NamedValue(name, new HandleElement(reader)));
			else
			{
				children.addItem(new NamedValue(name, reader.readOuterXml()));
				skipped = true;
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
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		for (NamedValue attribute : attributes)
			writer.writeUriAttribute(attribute.getName(), (String) attribute.getValue());
		for (NamedValue child : children)
		{
			if (child.getValue() instanceof String)
				writer.writeRaw((String) child.getValue());
			else
				child.getElement().writeElement("draw", writer, child.getName());
		}
		writer.writeEndElement();
	}

	private String getAttribute(String qualifiedName)
	{
		for (NamedValue attribute : attributes)
		{
			if (StringHelper.equalsOrdinal(attribute.getName(), qualifiedName))
				return (String) attribute.getValue();
		}
		return null;
	}

	/**
	 * Replaces the value in place or appends a new attribute.
	 */
	private void setAttribute(String qualifiedName, String value)
	{
		for (NamedValue attribute : attributes)
		{
			if (StringHelper.equalsOrdinal(attribute.getName(), qualifiedName))
			{
				attribute.setValue(value);
				return;
			}
		}
		attributes.addItem(new NamedValue(qualifiedName, value));
	}

	/**
	 * The draw:equation children in document order.
	 */
	public final DrawEquation[] getEquations()
	{
		List<DrawEquation> equations = new List<DrawEquation>();
		for (NamedValue child : children)
		{
			if (child.getValue() instanceof DrawEquation)
				equations.addItem((DrawEquation) child.getValue());
		}
		return equations.toArray(new DrawEquation[0]);
	}

	public final String getShapeType() { return getAttribute("draw:type"); }
	public final void setShapeType(String value) { setAttribute("draw:type", value); }
	/** draw:text-areas, which the guide evaluator reads as the text rectangle in guide names. */
	public final String getViewBox() { return getAttribute("draw:text-areas"); }
	/** svg:viewBox, which the guide evaluator reads as the bounds (left, top, right, bottom). */
	public final String getTextAreas() { return getAttribute("svg:viewBox"); }
	public final String getGluePoints() { return getAttribute("draw:glue-points"); }
	/** draw:mirror-horizontal: the shape is flipped left to right. */
	public final boolean getMirrorHorizontal() { return "true".equals(getAttribute("draw:mirror-horizontal")); }
	/** draw:mirror-vertical: the shape is flipped top to bottom. */
	public final boolean getMirrorVertical() { return "true".equals(getAttribute("draw:mirror-vertical")); }
	/** draw:modifiers, the adjustment values. */
	public final String getHandleValues() { return getAttribute("draw:modifiers"); }
	/** draw:enhanced-path. */
	public final String getFormulaText() { return getAttribute("draw:enhanced-path"); }
	/** draw:path-stretchpoint-x; 0 when absent. */
	public final double getStretchX() { return parseNumber(getAttribute("draw:path-stretchpoint-x")); }
	/** draw:path-stretchpoint-y; 0 when absent. */
	public final double getStretchY() { return parseNumber(getAttribute("draw:path-stretchpoint-y")); }
	/** Width of svg:viewBox (its third number); 0 when absent. */
	public final double getWidth() { return viewBoxPart(2); }
	/** Height of svg:viewBox (its fourth number); 0 when absent. */
	public final double getHeight() { return viewBoxPart(3); }

	private double viewBoxPart(int index)
	{
		String viewBox = getAttribute("svg:viewBox");
		if (StringHelper.isNullOrEmpty(viewBox))
			return 0;
		String[] parts = StringHelper.trim(viewBox).split("[\\s,]+");
		return parts.length > index ? parseNumber(parts[index]) : 0;
	}

	private double parseNumber(String value)
	{
		return StringHelper.isNullOrEmpty(value) ? 0 : parseDouble(value);
	}
}
