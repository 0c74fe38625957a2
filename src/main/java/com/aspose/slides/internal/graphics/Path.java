/*
 * Brush backed by a PathGradientBrush built from a shape, with its own deep copy of that shape and
 * three public flags. Most getters read straight from the native brush, which getNative also hands
 * out, so changes made through setters show on paint already given out. The flags, the shape copy
 * and the native brush together decide equality, hashing and cloning.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.FloatArrayPair;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.ObjectUtil;

public final class Path extends Brush
{
	/**
	 * Created by the public constructor. The private constructor leaves this field and gradient
	 * null for deepClone to fill.
	 */
	private com.aspose.slides.internal.drawing2d.PathGradientBrush path;
	private CompositeShape gradient;
	/**
	 * setTransform sets this to true. The flags are public, so apart from deepClone they change
	 * only from outside this class.
	 */
	public boolean closed = false;
	public boolean filled = false;
	public boolean stroked = false;

	public Path(com.aspose.slides.internal.drawing2d.CompositeShape path)
	{
		this.path = new com.aspose.slides.internal.drawing2d.PathGradientBrush(path);
		// The deep copy keeps getGradient independent of the caller's shape, which stays the
		// caller's to change or dispose.
		this.gradient = (CompositeShape) path.deepClone();
	}

	private Path()
	{
	}

	public final CompositeShape getGradient()
	{
		return this.gradient;
	}

	public final FloatArrayPair getSegments()
	{
		return this.path.getSegments();
	}

	public final ArgbColor getTexture()
	{
		return this.path.getTexture();
	}

	public final PointD getMiterLimit()
	{
		return this.path.getMiterLimit();
	}

	public final void setMiterLimit(PointD value)
	{
		// A copy of value is stored, so later changes to the caller's point do not reach the
		// brush.
		this.path.setMiterLimit(value.copy());
	}

	public final PointD getStrokeWidth()
	{
		return this.path.getStrokeWidth();
	}

	public final PathData getTransform()
	{
		return this.path.getInterpolationColors();
	}

	public final void setTransform(PathData value)
	{
		this.path.setTransform(value);
		// Records that a transform was set. This flag takes part in equals and hashCode, so
		// setting a transform can make two otherwise equal paths differ.
		this.closed = true;
	}

	public final ArgbColor[] getImages()
	{
		return this.path.getImages();
	}

	public final Matrix getDashOffset()
	{
		return this.path.getDashOffset();
	}

	public final int getCapStyle()
	{
		return this.path.getCapStyle();
	}

	@Override
	public TransformablePaint getNative()
	{
		return this.path;
	}

	/**
	 * Creates a deep copy of the current instance.
	 * @return object Path
	 */
	@Override
	public Object deepClone()
	{
		com.aspose.slides.internal.graphics.Path clone = new com.aspose.slides.internal.graphics.Path();
		clone.path = (com.aspose.slides.internal.drawing2d.PathGradientBrush) this.path.deepClone();
		clone.gradient = (CompositeShape) this.gradient.deepClone();
		clone.closed = this.closed;
		clone.filled = this.filled;
		clone.stroked = this.stroked;
		return clone;
	}

	/**
	 * Releases the resources used by the current instance.
	 */
	@Override
	public void dispose()
	{
		this.path.dispose();
		// Both the native brush and the shape copy are released.
		this.gradient.dispose();
	}

	private boolean samePath(com.aspose.slides.internal.graphics.Path that)
	{
		return ObjectUtil.areEqual(this.path, that.path)
			&& ObjectUtil.areEqual(this.gradient, that.gradient)
			&& Boolean.areEqual(this.closed, that.closed)
			&& Boolean.areEqual(this.filled, that.filled)
			&& Boolean.areEqual(this.stroked, that.stroked);
	}

	/**
	 * Compares the current instance with another object of the same type.
	 *
	 * @param obj An object to compare with this instance.
	 * @return
	 * <b>true</b> if the current instance is equal to the specified object;
	 * <b>false</b> otherwise.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		if (!TypeCasts.isInstance2(obj, com.aspose.slides.internal.graphics.Path.class))
			return false;
		com.aspose.slides.internal.graphics.Path other = (com.aspose.slides.internal.graphics.Path) obj;
		return samePath(other);
	}

	/**
	 * Gets the hash code for the current instance.
	 *
	 * @return Hash code.
	 */
	@Override
	public int hashCode()
	{
		// Folds five values with multiply-by-397 and XOR, with nulls and false counting 0. For
		// example, with both hashes 0 and only closed true, the steps give 0, 1, 397 and then
		// 157609.
		return (((((this.path != null ? this.path.hashCode() : 0) * 397
			^ (this.gradient != null ? this.gradient.hashCode() : 0)) * 397
			^ Boolean.toInt(this.closed)) * 397
			^ Boolean.toInt(this.filled)) * 397
			^ Boolean.toInt(this.stroked));
	}
}
