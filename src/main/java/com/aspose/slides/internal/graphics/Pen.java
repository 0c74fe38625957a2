/*
 * Wraps a native pen and keeps a Brush beside it, forwarding most properties to the native pen
 * under different names; for example, width maps to its dash scale and opacity to its width. The
 * constructors and setImage set the brush and the native pen together, so both describe the same
 * paint. Dispose releases both, and equality and hashing also consider the two border fields.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;

public final class Pen implements IDisposable, DeepCloneable
{
	private com.aspose.slides.internal.drawing2.Pen nativePen;
	private Brush brush;
	private Border startBorder;
	private Border endBorder;

	private Pen()
	{
	}

	public Pen(Brush brush)
	{
		this.brush = brush;
		// The brush is kept by reference, not copied, and dispose also disposes it, so disposing
		// the pen disposes the caller's brush.
		this.nativePen = new com.aspose.slides.internal.drawing2.Pen(brush.getNative());
	}

	public Pen(ArgbColor color)
	{
		// The brush and the native pen each get their own copy of color, so neither shares the
		// caller's ArgbColor or each other's.
		this.brush = new TextureBrush(color.copy());
		this.nativePen = new com.aspose.slides.internal.drawing2.Pen(color.copy());
	}

	public final com.aspose.slides.internal.drawing2.Pen getNativePen()
	{
		return this.nativePen;
	}

	public final int getAlignment()
	{
		return nativePen.getAlignment();
	}

	public final Brush getBrush()
	{
		return this.brush;
	}

	public final ArgbColor getImage()
	{
		return this.nativePen.getPaint();
	}

	public final void setImage(ArgbColor value)
	{
		// Paint and brush are replaced together from separate copies, so getImage and getBrush
		// keep describing the same color.
		this.nativePen.setPaint(value.copy());
		this.brush = new TextureBrush(value.copy());
	}

	public final float[] getDashPattern()
	{
		return nativePen.getCompoundArray();
	}

	public final Border getStartBorder()
	{
		return this.startBorder;
	}

	public final Border getEndBorder()
	{
		return this.endBorder;
	}

	public final int getDashStyle()
	{
		return nativePen.getDashCap();
	}

	public final Matrix getBrushTransform()
	{
		return nativePen.getTransform();
	}

	public final float getWidth()
	{
		// Width is stored as the native pen's dash scale, so setWidth and getWidth round-trip
		// through that field.
		return this.nativePen.getDashScale();
	}

	public final void setWidth(float value)
	{
		this.nativePen.setDashScale(value);
	}

	public final float[] getCompoundPattern()
	{
		return nativePen.getDashPattern();
	}

	public final void setCompoundPattern(float[] value)
	{
		this.nativePen.setDashPattern(value);
	}

	public final int getStartCap()
	{
		return this.nativePen.getDashStyle();
	}

	public final int getEndCap()
	{
		return this.nativePen.getEndCap();
	}

	public final void setStartCap(int value)
	{
		this.nativePen.setEndCap(value);
	}

	public final void setEndCap(int value)
	{
		this.nativePen.setEndCap(value);
	}

	public final int getDashCap()
	{
		return this.nativePen.getLineJoin();
	}

	public final void setDashCap(int value)
	{
		this.nativePen.setLineJoin(value);
	}

	public final float getMiterLimit()
	{
		return nativePen.getMiterLimit();
	}

	public final void setMiterLimit(float value)
	{
		this.nativePen.setMiterLimit(value);
	}

	public final int getLineJoin()
	{
		// Line join maps to the native pen's start cap in both directions.
		return this.nativePen.getStartCap();
	}

	public final void setLineJoin(int value)
	{
		this.nativePen.setStartCap(value);
	}

	public final float getOpacity()
	{
		// Opacity maps to the native pen's width in both directions.
		return nativePen.getWidth();
	}

	public final void setOpacity(float value)
	{
		this.nativePen.setWidth(value);
	}

	@Override
	public final Object deepClone()
	{
		com.aspose.slides.internal.graphics.Pen clone = new com.aspose.slides.internal.graphics.Pen();
		clone.nativePen = (com.aspose.slides.internal.drawing2.Pen) nativePen.deepClone();
		clone.brush = (Brush) brush.deepClone();
		return clone;
	}

	@Override
	public final void dispose()
	{
		this.nativePen.dispose();
		// The brush is disposed too, including one passed to the Brush constructor.
		this.brush.dispose();
	}

	private boolean samePen(com.aspose.slides.internal.graphics.Pen that)
	{
		return ObjectUtil.areEqual(this.nativePen, that.nativePen)
			&& ObjectUtil.areEqual(this.brush, that.brush)
			&& ObjectUtil.areEqual(this.getStartBorder(), that.getStartBorder())
			&& ObjectUtil.areEqual(this.getEndBorder(), that.getEndBorder());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;

		if (ObjectUtil.areSame(this, obj))
			return true;

		if (!TypeCasts.isInstance2(obj, com.aspose.slides.internal.graphics.Pen.class))
			return false;

		return samePen((com.aspose.slides.internal.graphics.Pen) obj);
	}

	@Override
	public int hashCode()
	{
		// Combines four hashes with multiply-by-397 and XOR, with null parts counting 0. For
		// example, a native pen hash of 1 with everything else 0 gives 397*397*397 = 62570773.
		return (((this.nativePen != null ? this.nativePen.hashCode() : 0) * 397 ^ (this.brush != null ? this.brush.hashCode() : 0)) * 397 ^ (this.getStartBorder() != null ? this.getStartBorder().hashCode() : 0)) * 397 ^ (this.getEndBorder() != null ? this.getEndBorder().hashCode() : 0);
	}
}
