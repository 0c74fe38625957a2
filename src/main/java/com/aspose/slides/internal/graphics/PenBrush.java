package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.DibBrush;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Brush backed by a DibBrush. Every accessor forwards to pen, so pen must be set before any of
 * them is called.
 */
public final class PenBrush extends Brush
{
	private DibBrush pen;

	/**
	 * Used only by deepClone in this class, which assigns pen straight after construction.
	 */
	private PenBrush(){}

	public final ArgbColor getImage()
	{
		return pen.getImage();
	}

	public final ArgbColor getSourceImage()
	{
		return pen.getSourceImage();
	}

	public final int getWidth()
	{
		return pen.getWidth();
	}

	@Override
	public TransformablePaint getNative()
	{
		return pen;
	}

	/**
	 * Creates a deep copy of the current instance.
	 * @return object PenBrush
	 */
	@Override
	public Object deepClone()
	{
		com.aspose.slides.internal.graphics.PenBrush clone = new com.aspose.slides.internal.graphics.PenBrush();
		// The clone holds the DibBrush returned by pen.deepClone rather than sharing this
		// instance's reference.
		clone.pen = (DibBrush) pen.deepClone();
		return clone;
	}

	/**
	 * Releases the resources used by the current instance.
	 */
	@Override
	public void dispose()
	{
		pen.dispose();
	}

	private boolean samePen(com.aspose.slides.internal.graphics.PenBrush that)
	{
		return ObjectUtil.areEqual(pen, that.pen);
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
		// PenBrush is final, so this check accepts only exact PenBrush instances.
		if (!TypeCasts.isInstance2(obj, com.aspose.slides.internal.graphics.PenBrush.class))
			return false;
		com.aspose.slides.internal.graphics.PenBrush other = (com.aspose.slides.internal.graphics.PenBrush) obj;
		return samePen(other);
	}

	/**
	 * Gets the hash code for the current instance.
	 *
	 * @return Hash code.
	 */
	@Override
	public int hashCode()
	{
		// Returns 0 for a null pen so hashing never throws. Equals compares only pen, so hashing
		// only pen keeps the two consistent.
		return pen != null ? pen.hashCode() : 0;
	}
}
