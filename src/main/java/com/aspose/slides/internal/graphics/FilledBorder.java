/*
 * Reads cap values (fill flag, height, inset and width) from the inherited geometry, which must be
 * a CustomLineCap or each getter throws ClassCastException. Equality and hashing use geometry
 * alone.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2d.CustomLineCap;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class FilledBorder extends Border
{
	public final boolean isFilled()
	{
		return ((CustomLineCap)this.geometry).isFilled();
	}

	public final float getHeight()
	{
		return ((CustomLineCap)this.geometry).getHeight();
	}

	public final float getMiddleInset()
	{
		return ((CustomLineCap)this.geometry).getInset();
	}

	public final float getWidth()
	{
		return ((CustomLineCap)this.geometry).getWidth5();
	}

	@Override
	public String toString()
	{
		return StringHelper.format("Filled: {0}, Height: {1}, MiddleInset: {2}, Width: {3}", isFilled(), getHeight(), getMiddleInset(), getWidth());
	}

	protected final boolean equalsFilled(FilledBorder other)
	{
		// Unlike Border, top and bottom are ignored here, so two FilledBorders with equal geometry
		// compare equal even when their ends differ.
		return this.geometry.equals(other.geometry);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;

		if (ObjectUtil.areSame(this, obj))
			return true;

		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;

		return equalsFilled((FilledBorder) obj);
	}

	@Override
	public int hashCode()
	{
		return this.geometry.hashCode();
	}
}
