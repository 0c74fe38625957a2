/*
 * Holds the drawing attributes of one render state as plain properties with no logic between them.
 * Rectangles, colors and the dash point are copied on both get and set, so callers can change what
 * they pass in or get back without touching the state; the other object-typed fields are held by
 * reference. A new instance has Java default values plus fresh empty rectangle, color and point
 * objects.
 */
package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.gdi.ColorPalette;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.TextFormat;

public final class RenderState
{
	private int fillMode;
	public final int getFillMode()
	{
		return fillMode;
	}
	public final void setFillMode(int value)
	{
		fillMode = value;
	}
	/**
	 * Passing null to this setter throws NullPointerException, because copy is called on the
	 * value; the same holds for every copying setter here.
	 */
	private IntRectangle bounds = new IntRectangle();
	public final IntRectangle getBounds()
	{
		return bounds.copy();
	}
	public final void setBounds(IntRectangle value)
	{
		bounds = value.copy();
	}
	private IntRectangle visibleArea = new IntRectangle();
	public final IntRectangle getVisibleArea()
	{
		return visibleArea.copy();
	}
	public final void setVisibleArea(IntRectangle value)
	{
		visibleArea = value.copy();
	}
	/**
	 * scaleX, scaleY, rotation, matrix, pen, brush, font and shadow are stored and returned as the
	 * same instance, so changing one a caller holds changes this state.
	 */
	private Matrix scaleX;
	public final Matrix getScaleX()
	{
		return scaleX;
	}
	public final void setScaleX(Matrix value)
	{
		scaleX = value;
	}
	private Matrix scaleY;
	public final Matrix getScaleY()
	{
		return scaleY;
	}
	public final void setScaleY(Matrix value)
	{
		scaleY = value;
	}
	private Matrix rotation;
	public final Matrix getRotation()
	{
		return rotation;
	}
	public final void setRotation(Matrix value)
	{
		rotation = value;
	}
	private TransformablePaint matrix;
	public final TransformablePaint getMatrix()
	{
		return matrix;
	}
	public final void setMatrix(TransformablePaint value)
	{
		matrix = value;
	}
	private Pen pen;
	public final Pen getPen()
	{
		return pen;
	}
	public final void setPen(Pen value)
	{
		pen = value;
	}
	private TextFormat brush;
	public final TextFormat getBrush()
	{
		return brush;
	}
	public final void setBrush(TextFormat value)
	{
		brush = value;
	}
	private ColorPalette font;
	public final ColorPalette getFont()
	{
		return font;
	}
	public final void setFont(ColorPalette value)
	{
		font = value;
	}
	/**
	 * There is no setStrokeStyle; setLineWidth is the setter that replaces this field, storing a
	 * Clone of its argument.
	 */
	private ArgbColor strokeStyle = new ArgbColor();
	public final ArgbColor getStrokeStyle()
	{
		return strokeStyle.Clone();
	}
	public final void setLineWidth(ArgbColor value)
	{
		strokeStyle = value.Clone();
	}
	private int lineCap;
	public final int getLineCap()
	{
		return lineCap;
	}
	public final void setLineCap(int value)
	{
		lineCap = value;
	}
	private ArgbColor fillStyle = new ArgbColor();
	public final ArgbColor getFillStyle()
	{
		return fillStyle.Clone();
	}
	public final void setFillStyle(ArgbColor value)
	{
		fillStyle = value.Clone();
	}
	private int alpha;
	public final int getAlpha()
	{
		return alpha;
	}
	public final void setAlpha(int value)
	{
		alpha = value;
	}
	private int blendMode;
	public final int getBlendMode()
	{
		return blendMode;
	}
	public final void setBlendMode(int value)
	{
		blendMode = value;
	}
	/**
	 * Copied on get and set like the rectangles, so the returned point is detached from the state.
	 */
	private IntPoint2 dashPattern = new IntPoint2();
	public final IntPoint2 getDashPattern()
	{
		return dashPattern.copy();
	}
	public final void setDashPattern(IntPoint2 value)
	{
		dashPattern = value.copy();
	}
	private int dashPhase;
	public final int getDashPhase()
	{
		return dashPhase;
	}
	public final void setDashPhase(int value)
	{
		dashPhase = value;
	}
	private PathSegmentList shadow;
	public final PathSegmentList getShadow()
	{
		return shadow;
	}
	public final void setShadow(PathSegmentList value)
	{
		shadow = value;
	}
	/**
	 * Kept separately from bounds and visibleArea; nothing here keeps the three consistent.
	 */
	private IntRectangle clipBounds = new IntRectangle();
	public final IntRectangle getClipBounds()
	{
		return clipBounds.copy();
	}
	public final void setClipBounds(IntRectangle value)
	{
		clipBounds = value.copy();
	}
	private int textAlign;
	public final int getTextAlign()
	{
		return textAlign;
	}
	public final void setTextAlign(int value)
	{
		textAlign = value;
	}
	private int textBaseline;
	public final int getTextBaseline()
	{
		return textBaseline;
	}
	public final void setTextBaseline(int value)
	{
		textBaseline = value;
	}
	private int lineJoin;
	public final int getLineJoin()
	{
		return lineJoin;
	}
	public final void setLineJoin(int value)
	{
		lineJoin = value;
	}
	private short opacity;
	public final short getOpacity()
	{
		return opacity;
	}
	public final void setOpacity(short value)
	{
		opacity = value;
	}
	private int quality;
	public final int getQuality()
	{
		return quality;
	}
	public final void setQuality(int value)
	{
		quality = value;
	}
	/**
	 * Starts false, so a new state reports not visible until setVisible(true) is called.
	 */
	private boolean visible;
	public final boolean getVisible()
	{
		return visible;
	}
	public final void setVisible(boolean value)
	{
		visible = value;
	}
}
