/*
 * Holds a shape's property objects and flags, each settable on its own. copy builds a new instance
 * through a private constructor that passes each source field, copied when non-null and null
 * otherwise, to the matching setter. The public constructor seeds the effect style, shadow and
 * fill style with AutoKind, ChartTextBlock and ReferenceKind instances; every other reference
 * field starts null. The fill-style and series setters store a copy of what they receive, while
 * the other reference setters keep the object passed in.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public final class ShapeProperties implements IGenericCloneable
{
	private TextFrame geometry;
	private TextFrame fillMap;
	private TextFrame textBody;
	private LineStyleRef lineStyle;
	private FontKind effectStyle;
	private LengthKind shadow;
	private SourceKind fillStyle;
	private TabStopCollection scene;
	private LayoutSettings threeD;
	private int rotation = 0;
	private double strokeWidth;
	private boolean visible = true;
	private int flipState = 4;
	private boolean hidden;
	private Bevel bevel;
	private boolean wrap = true;
	private Outline outline;
	private FontRef fontRef;
	private FontRef fontColor;
	private boolean locked;
	private LayoutSource series;

	public ShapeProperties()
	{
		setEffectStyle(new AutoKind());
		setShadow(new ChartTextBlock());
		// This goes through setFillStyle, so the field holds a copy of the new ReferenceKind, not
		// the instance created here.
		setFillStyle(new ReferenceKind());
	}

	/**
	 * The argument is stored in the geometry field, which the copy constructor reads back and
	 * passes to this same setter.
	 */
	public void setFillMap(final TextFrame geometry)
	{
		this.geometry = geometry;
	}
	
	/**
	 * This writes the fillMap field; the textBody field is set only by setTextBodyFrame.
	 */
	public void setTextBody(final TextFrame fillMap)
	{
		this.fillMap = fillMap;
	}
	
	public TextFrame getTextBody()
	{
		return textBody;
	}
	
	public void setTextBodyFrame(final TextFrame textBody)
	{
		this.textBody = textBody;
	}
	
	public LineStyleRef getLineStyle()
	{
		return lineStyle;
	}
	
	public void setLineStyle(final LineStyleRef lineStyle)
	{
		this.lineStyle = lineStyle;
	}
	
	public FontKind getEffectStyle()
	{
		return effectStyle;
	}
	
	public void setEffectStyle(final FontKind effectStyle)
	{
		this.effectStyle = effectStyle;
	}

	public LengthKind getShadow()
	{
		return shadow;
	}

	public void setShadow(final LengthKind shadow)
	{
		this.shadow = shadow;
	}

	public SourceKind getFillStyle()
	{
		return fillStyle;
	}
	
	public void setFillStyle(final SourceKind value)
	{
		// Passing the object already held returns early, so it is not swapped for its own copy.
		// null clears the field, and any other value is stored as value.copy().
		if (fillStyle == value) return;
		this.fillStyle = (null != value) ? value.copy() : null;
	}
	
	public void setScene(final TabStopCollection scene)
	{
		this.scene = scene;
	}
	
	public void setThreeD(final LayoutSettings threeD)
	{
		this.threeD = threeD;
	}
	
	/**
	 * Paragraph alignment as the text warps read it: 0 left, 1 centre, 2 right.
	 */
	public int getRotation()
	{
		return rotation;
	}
	
	public void setRotation(final int rotation)
	{
		this.rotation = rotation;
	}
	
	public void setStrokeWidth(final double strokeWidth)
	{
		// Zero is allowed and negatives throw. The copy constructor also routes strokeWidth
		// through here, so copying keeps the same check.
		if (strokeWidth < 0) throw new ArgumentOutOfRangeException("value");
		this.strokeWidth = strokeWidth;
	}
	
	public void setVisible(final boolean visible)
	{
		this.visible = visible;
	}
	
	public void setFlipState(final int flipState)
	{
		this.flipState = flipState;
	}
	
	public void setHidden(final boolean hidden)
	{
		this.hidden = hidden;
	}
	
	public Bevel getBevel()
	{
		return bevel;
	}
	
	public void setBevel(final Bevel bevel)
	{
		this.bevel = bevel;
	}
	
	public void setWrap(final boolean wrap)
	{
		this.wrap = wrap;
	}
	
	public Outline getOutline()
	{
		return outline;
	}
	
	public void setOutline(final Outline outline)
	{
		this.outline = outline;
	}
	
	public FontRef getFontRef()
	{
		return fontRef;
	}
	
	public void setFontRef(final FontRef fontRef)
	{
		this.fontRef = fontRef;
	}
	
	public FontRef getFontColor()
	{
		return fontColor;
	}
	
	public void setFontColor(final FontRef fontColor)
	{
		this.fontColor = fontColor;
	}
	
	public boolean isLocked()
	{
		return locked;
	}

	public void setLocked(final boolean locked)
	{
		this.locked = locked;
	}

	/**
	 * The paragraph's bullet source, or null when the paragraph has no bullet.
	 */
	public LayoutSource getSeries()
	{
		return series;
	}

	public void setSeries(final LayoutSource value)
	{
		// Unlike setFillStyle, there is no same-object check, so passing the current series still
		// replaces it with a copy; null clears it.
		this.series = (null != value) ? value.copy() : null;
	}

	public ShapeProperties copy()
	{
		return new ShapeProperties(this);
	}

	private ShapeProperties(final ShapeProperties other)
	{
		// Each reference field is copied only when non-null, so a null in the source stays null in
		// the copy.
		this.setFillMap(null != other.geometry ? other.geometry.copy() : null);
		this.setTextBody(null != other.fillMap ? other.fillMap.copy() : null);
		this.setTextBodyFrame(null != other.textBody ? other.getTextBody().copy() : null);
		this.setLineStyle(null != other.lineStyle ? other.lineStyle.copy() : null);
		this.setEffectStyle(null != other.effectStyle ? other.effectStyle.copy() : null);
		// The shadow and text body are read through their getters, which return the same fields
		// the other lines read directly.
		this.setShadow(null != other.getShadow() ? other.getShadow().copy() : null);
		// setFillStyle calls copy again on what it receives, so the stored object is a copy of
		// this copy.
		this.setFillStyle(null != other.fillStyle ? other.fillStyle.copy() : null);
		this.setScene(null != other.scene ? other.scene.copy() : null);
		this.setThreeD(null != other.threeD ? other.threeD.copy() : null);
		this.setRotation(other.rotation);
		this.setStrokeWidth(other.strokeWidth);
		this.setVisible(other.visible);
		this.setFlipState(other.flipState);
		this.setHidden(other.hidden);
		this.setBevel(null != other.bevel ? other.bevel.copy() : null);
		this.setWrap(other.wrap);
		this.setOutline(null != other.outline ? other.outline.copy() : null);
		this.setFontRef(null != other.fontRef ? other.fontRef.copy() : null);
		this.setFontColor(null != other.fontColor ? other.fontColor.copy() : null);
		this.setLocked(other.locked);
		// series is passed uncopied here because setSeries makes the copy itself.
		this.setSeries(other.series);
	}

	@Override
	public Object cloneT()
	{
		return this.copy();
	}
}
