package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.FloatArrayPair;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Brush wrapping a LinearGradientBrush. Every property reads and writes straight through to it, so
 * changes show on the object returned by getNative.
 */
public final class Gradient extends Brush
{
	private LinearGradientBrush gradient;

	public Gradient(com.aspose.slides.internal.drawing2.FloatRectangle bounds, com.aspose.slides.internal.drawing2.ArgbColor color1, com.aspose.slides.internal.drawing2.ArgbColor color2, float angle)
	{
		this.gradient = new LinearGradientBrush(bounds.copy(), color1.copy(), color2.copy(), angle);
	}

	/**
	 * Used only by deepClone, which assigns gradient immediately afterwards.
	 */
	private Gradient()
	{
	}

	public final FloatArrayPair getColorBlend()
	{
		return this.gradient.getColorBlend();
	}

	public final boolean isWrapped()
	{
		return this.gradient.isWrapped();
	}

	public final void setWrapped(boolean value)
	{
		// No state is kept here. The setting lives only in the wrapped LinearGradientBrush.
		this.gradient.setWrapped(value);
	}

	public final ArgbColor[] getEndpoints()
	{
		return this.gradient.getEndpoints();
	}

	public final PathData getTransform()
	{
		return this.gradient.getInterpolationColors();
	}

	public final void setTransform(PathData value)
	{
		this.gradient.setTransform(value);
	}

	public final FloatRectangle getBounds()
	{
		return this.gradient.getBounds();
	}

	public final Matrix getAngle()
	{
		return this.gradient.getAngle();
	}

	public final void setAngle(Matrix value)
	{
		// Goes straight to the LinearGradientBrush that getNative returns, so paint already handed out
		// sees the new value.
		this.gradient.setAngle(value);
	}

	public final int getFlags()
	{
		return this.gradient.getFlags();
	}

	public final void setFlags(int value)
	{
		this.gradient.setFlags(value);
	}

	@Override
	public TransformablePaint getNative()
	{
		return this.gradient;
	}

	/**
	 * Creates a deep copy of the current instance.
	 * @return object Gradient
	 */
	@Override
	public Object deepClone()
	{
		com.aspose.slides.internal.graphics.Gradient clone = new com.aspose.slides.internal.graphics.Gradient();
		// The clone gets the LinearGradientBrush returned by deepClone, not this instance's reference.
		clone.gradient = (LinearGradientBrush) this.gradient.deepClone();
		return clone;
	}

	/**
	 * Releases the resources used by the current instance.
	 */
	@Override
	public void dispose()
	{
		// Releases the same LinearGradientBrush that getNative hands out, so callers must stop drawing
		// with it after this.
		this.gradient.dispose();
	}

	private boolean sameGradient(com.aspose.slides.internal.graphics.Gradient that)
	{
		return ObjectUtil.areEqual(this.gradient, that.gradient);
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
		// Gradient is final, so only exact Gradient instances pass.
		if (!TypeCasts.isInstance2(obj, com.aspose.slides.internal.graphics.Gradient.class))
			return false;
		com.aspose.slides.internal.graphics.Gradient other = (com.aspose.slides.internal.graphics.Gradient) obj;
		return sameGradient(other);
	}

	/**
	 * Gets the hash code for the current instance.
	 *
	 * @return Hash code.
	 */
	@Override
	public int hashCode()
	{
		// Hashes only gradient, matching equals. A null gradient gives 0.
		return this.gradient != null ? this.gradient.hashCode() : 0;
	}
}
