/*
 * Keeps a graphic-properties element as a flat list of attribute name/value pairs plus its child
 * elements as XML strings, so attributes with no accessor still survive a read and write.
 * parseElement fills both lists from the reader, and writeElement emits them in the same order.
 * Every typed getter and setter goes through getAttribute and setAttribute, which search the list
 * by exact qualified name. The coded accessors go through getCode and setCode, which turn an
 * integer code into a string and back through one of the static NameIndexTable lookups shared by
 * all instances.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * style:graphic-properties. The attributes are kept by qualified name in document order and
 * written back as read; the children (text:list-style, style:background-image, style:columns) are
 * kept as their raw outer XML. An enumerated attribute is read and set as a code: 0 when absent,
 * otherwise the 1-based position of its value in the schema's list of values (draw:stroke "none"
 * 1, "dash" 2, "solid" 3; draw:stroke-linejoin "miter" 1, "round" 2, "bevel" 3).
 */
public class GraphicProperties extends ElementBase3
{
	/**
	 * Each table maps a code to the value at that 1-based position and back; for example,
	 * lineJoins code 4 writes "middle" and code 5 writes "none", beyond the three values listed
	 * above.
	 */
	private static final NameIndexTable strokes = new NameIndexTable(1, "none", "dash", "solid");
	private static final NameIndexTable lineJoins = new NameIndexTable(1, "miter", "round", "bevel", "middle", "none");
	private static final NameIndexTable verticalAligns = new NameIndexTable(1, "top", "middle", "bottom", "justify");
	private static final NameIndexTable horizontalAligns = new NameIndexTable(1, "left", "center", "right", "justify");
	private static final NameIndexTable wrapOptions = new NameIndexTable(1, "no-wrap", "wrap");
	private static final NameIndexTable wraps = new NameIndexTable(1, "none", "left", "right", "parallel", "dynamic", "run-through", "biggest");
	private static final NameIndexTable fitToSizes = new NameIndexTable(1, "false", "true", "all", "shrink-to-fit");
	private static final NameIndexTable booleans = new NameIndexTable(1, "true", "false");
	private static final NameIndexTable overflows = new NameIndexTable(1, "clip", "auto-create-new-frame");
	private static final NameIndexTable shadows = new NameIndexTable(1, "visible", "hidden");
	private static final NameIndexTable fills = new NameIndexTable(1, "none", "solid", "bitmap", "gradient", "hatch");
	private static final NameIndexTable repeats = new NameIndexTable(1, "no-repeat", "repeat", "stretch");
	private static final NameIndexTable refPoints = new NameIndexTable(1, "top-left", "top", "top-right", "left", "center", "right", "bottom-left", "bottom", "bottom-right");

	/**
	 * One NamedValue per attribute, named as the reader reported it (prefix included), in document
	 * order; namespace declarations are not stored here.
	 */
	private List<NamedValue> attributes;

	/**
	 * Each entry is written back through writeRaw without escaping, so every string must stay a
	 * complete, well-formed element.
	 */
	private List<String> children;

	public GraphicProperties(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GraphicProperties()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations, both prefixed xmlns:x and the default xmlns, are left out so
			// writeElement does not echo them as ordinary attributes.
			if (!"xmlns".equals(reader.getPrefix()) && !"xmlns".equals(reader.getName()))
				attributes.addItem(new NamedValue(reader.getName(), reader.getValue()));
		}
		// Moves the reader back from the last attribute to the element node, so that
		// isEmptyElement and the child loop start from the element itself.
		reader.moveToElement();
		// A self-closing element has no end tag; reading on would consume the parent's following
		// siblings.
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after readOuterXml() the reader already stands on the next node
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			// Only the local name is compared; nested descendants never reach this test because
			// readOuterXml consumes each child whole.
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName))
				return;
			// Text, whitespace and comments between children are dropped; only element children
			// are kept.
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				children.addItem(reader.readOuterXml());
				skipped = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		attributes = new List<NamedValue>();
		children = new List<String>();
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
		// Attributes are written before any child, in the order they were read or appended; values
		// are stored as String by both parseElement and setAttribute, so the cast holds.
		for (NamedValue attribute : attributes)
			writer.writeUriAttribute(attribute.getName(), (String) attribute.getValue());
		for (String child : children)
			writer.writeRaw(child);
		writer.writeEndElement();
	}

	/**
	 * The value of the attribute with this qualified name, or null when absent.
	 */
	public final String getAttribute(String qualifiedName)
	{
		// A linear scan with ordinal comparison, so prefix and case must match exactly; if the
		// document binds the namespace to another prefix, a lookup of "draw:fill" finds nothing
		// and returns null. With duplicate names the first one wins.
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
				// Only the first match is changed; the method returns right after removeAt, so the
				// shifted indices are never used.
				if (value == null)
					attributes.removeAt(i);
				else
					attributes.get_Item(i).setValue(value);
				return;
			}
		}
		// Passing null for an attribute that is absent changes nothing.
		if (value != null)
			attributes.addItem(new NamedValue(qualifiedName, value));
	}

	private int getCode(NameIndexTable table, String qualifiedName)
	{
		// For example, draw:stroke="dash" gives 2. An absent attribute and a value not in the
		// table both give 0, so callers cannot tell the two apart.
		String value = getAttribute(qualifiedName);
		return value != null && table.contains(value) ? table.indexOf(value) : 0;
	}

	private void setCode(NameIndexTable table, String qualifiedName, int code)
	{
		// Code 0 removes the attribute, which matches getCode returning 0 when it is absent; for
		// example, setFill(4) writes draw:fill="gradient".
		setAttribute(qualifiedName, code == 0 ? null : table.nameAt(code));
	}

	// line
	/** draw:stroke: 1 none, 2 dash, 3 solid. */
	public final int getFillType() { return getCode(strokes, "draw:stroke"); }
	/** svg:stroke-color. */
	public final String getFillColor() { return getAttribute("svg:stroke-color"); }
	/** svg:stroke-opacity. */
	public final String getFillOpacity() { return getAttribute("svg:stroke-opacity"); }
	/**
	 * These return the stored string as is, with any unit still attached; nothing is converted.
	 */
	public final String getLineWidth() { return getAttribute("svg:stroke-width"); }
	public final int getJoinType() { return getCode(lineJoins, "draw:stroke-linejoin"); }
	public final String getDashName() { return getAttribute("draw:stroke-dash"); }
	public final String getBeginMarkerName() { return getAttribute("draw:marker-start"); }
	public final String getEndMarkerName() { return getAttribute("draw:marker-end"); }
	public final String getBeginArrowSize() { return getAttribute("draw:marker-start-width"); }
	public final String getEndArrowSize() { return getAttribute("draw:marker-end-width"); }

	// text area
	/** draw:textarea-vertical-align: 1 top, 2 middle, 3 bottom, 4 justify. */
	public final int getTextAreaVerticalAlign() { return getCode(verticalAligns, "draw:textarea-vertical-align"); }
	/**
	 * setAnchoring and setTextAreaVerticalAlign write the same attribute, so whichever runs last
	 * decides the value.
	 */
	public final void setAnchoring(int value) { setCode(verticalAligns, "draw:textarea-vertical-align", value); }
	public final void setTextAreaVerticalAlign(int value) { setCode(verticalAligns, "draw:textarea-vertical-align", value); }
	/** draw:textarea-horizontal-align: 1 left, 2 center, 3 right, 4 justify. */
	public final void setVerticalAnchor(int value) { setCode(horizontalAligns, "draw:textarea-horizontal-align", value); }
	/** The text insets, fo:padding-*. */
	public final String getMarginLeft() { return getAttribute("fo:padding-left"); }
	public final void setMarginLeft(String value) { setAttribute("fo:padding-left", value); }
	public final String getMarginTop() { return getAttribute("fo:padding-top"); }
	public final void setMarginTop(String value) { setAttribute("fo:padding-top", value); }
	public final String getMarginRight() { return getAttribute("fo:padding-right"); }
	public final void setMarginRight(String value) { setAttribute("fo:padding-right", value); }
	public final String getMarginBottom() { return getAttribute("fo:padding-bottom"); }
	public final void setMarginBottom(String value) { setAttribute("fo:padding-bottom", value); }
	/**
	 * These write the same fo:padding-* attributes as the margin setters above; either pair may be
	 * used, and the later call wins.
	 */
	public final void setPaddingLeft(String value) { setAttribute("fo:padding-left", value); }
	public final void setPaddingTop(String value) { setAttribute("fo:padding-top", value); }
	public final void setPaddingRight(String value) { setAttribute("fo:padding-right", value); }
	public final void setPaddingBottom(String value) { setAttribute("fo:padding-bottom", value); }
	/** fo:wrap-option: 1 no-wrap, 2 wrap. */
	public final void setWrap(int value) { setCode(wrapOptions, "fo:wrap-option", value); }
	/**
	 * style:wrap codes: 1 none, 2 left, 3 right, 4 parallel, 5 dynamic, 6 run-through, 7 biggest.
	 */
	public final void setTextWrap(int value) { setCode(wraps, "style:wrap", value); }
	/**
	 * draw:fit-to-size lists "false" first (1 false, 2 true, 3 all, 4 shrink-to-fit), the reverse
	 * of the booleans table, so code 1 means false here but true in the boolean setters.
	 */
	public final void setAutoFit(int value) { setCode(fitToSizes, "draw:fit-to-size", value); }
	public final void setAutoGrow(int value) { setCode(booleans, "draw:auto-grow-height", value); }
	/**
	 * The byte widens to int: 1 writes "true", 2 writes "false" and 0 removes the attribute; the
	 * same holds for setAutoGrow, setLocked and setPrintable.
	 */
	public final void setAutoSize(byte value) { setCode(booleans, "draw:auto-grow-width", value); }
	public final void setOverflow(int value) { setCode(overflows, "style:overflow-behavior", value); }
	public final void setLocked(byte value) { setCode(booleans, "draw:move-protect", value); }
	public final void setLockOptions(String value) { setAttribute("style:protect", value); }
	public final void setPrintable(byte value) { setCode(booleans, "style:print-content", value); }

	// image
	public final String getClip() { return getAttribute("fo:clip"); }
	/**
	 * Returns the attribute string as stored, or null when it is absent.
	 */
	public final String getOpacity() { return getAttribute("draw:image-opacity"); }
	public final String getMirror() { return getAttribute("style:mirror"); }

	// shadow
	/** draw:shadow: 1 visible, 2 hidden. */
	public final void setEffectKind(int value) { setCode(shadows, "draw:shadow", value); }
	/**
	 * The shadow values are stored as given; passing null removes the attribute.
	 */
	public final void setShadowColor(String value) { setAttribute("draw:shadow-color", value); }
	public final void setShadowAlpha(String value) { setAttribute("draw:shadow-opacity", value); }
	public final void setOffsetX(String value) { setAttribute("draw:shadow-offset-x", value); }
	public final void setOffsetY(String value) { setAttribute("draw:shadow-offset-y", value); }

	// area fill
	/** draw:fill: 1 none, 2 solid, 3 bitmap, 4 gradient, 5 hatch. */
	public final int getFill() { return getCode(fills, "draw:fill"); }
	/**
	 * setFill(0) removes draw:fill, after which getFill returns 0 again.
	 */
	public final void setFill(int value) { setCode(fills, "draw:fill", value); }
	public final String getAreaFillColor() { return getAttribute("draw:fill-color"); }
	public final void setFillColor(String value) { setAttribute("draw:fill-color", value); }
	public final void setFillGradientName(String value) { setAttribute("draw:fill-gradient-name", value); }
	public final String getFillImageName() { return getAttribute("draw:fill-image-name"); }
	public final void setFillImageName(String value) { setAttribute("draw:fill-image-name", value); }
	/** style:repeat: 1 no-repeat, 2 repeat, 3 stretch. */
	public final int getRepeat() { return getCode(repeats, "style:repeat"); }
	public final void setRepeat(int value) { setCode(repeats, "style:repeat", value); }
	public final String getFillImageWidth() { return getAttribute("draw:fill-image-width"); }
	public final void setFillImageWidth(String value) { setAttribute("draw:fill-image-width", value); }
	public final String getFillImageHeight() { return getAttribute("draw:fill-image-height"); }
	public final void setFillImageHeight(String value) { setAttribute("draw:fill-image-height", value); }
	public final String getFillImageRefPointX() { return getAttribute("draw:fill-image-ref-point-x"); }
	public final void setFillImageRefPointX(String value) { setAttribute("draw:fill-image-ref-point-x", value); }
	public final String getFillImageRefPointY() { return getAttribute("draw:fill-image-ref-point-y"); }
	public final void setFillImageRefPointY(String value) { setAttribute("draw:fill-image-ref-point-y", value); }
	/** draw:fill-image-ref-point: 1 top-left ... 9 bottom-right. */
	public final int getFillImageRefPoint() { return getCode(refPoints, "draw:fill-image-ref-point"); }
	/**
	 * Codes follow refPoints row by row; for example, "center" is 5 and "bottom" is 8.
	 */
	public final void setFillImageRefPoint(int value) { setCode(refPoints, "draw:fill-image-ref-point", value); }
	public final void setTileRepeatOffset(String value) { setAttribute("draw:tile-repeat-offset", value); }
	/**
	 * draw:opacity is a separate attribute from the draw:image-opacity that getOpacity reads.
	 */
	public final void setAreaOpacity(String value) { setAttribute("draw:opacity", value); }
}
