/*
 * Holds stroke and fill geometry plus two optional end shapes, and exposes geometry values through
 * read-only accessors. Subclasses must set geometry before use, because the getters, deepClone and
 * dispose dereference it, while top and bottom may stay null. Equality requires the same runtime
 * type and equal geometry, top and bottom.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;

public class Border implements IDisposable, DeepCloneable
{
	protected StrokeFillPaths geometry;
	private CompositeShape top;
	private CompositeShape bottom;

	protected Border()
	{
	}

	public final int getColumns()
	{
		return geometry.getFillRule();
	}

	public final float getSpacing()
	{
		return geometry.getStrokeWidth();
	}

	public final int getRows()
	{
		return geometry.getLineJoin();
	}

	public final float getPadding()
	{
		return geometry.getMiterLimit();
	}

	public final CompositeShape getTop()
	{
		return top;
	}

	public final CompositeShape getBottom()
	{
		return bottom;
	}

	public final void setOffsets(int[] offsetX, int[] offsetY)
	{
		this.geometry.getOffset(offsetX, offsetY);
	}

	@Override
	public final Object deepClone()
	{
		// The clone is created as a Border whatever the runtime type. Geometry, top and bottom are
		// each deep-copied, and null ends stay null.
		com.aspose.slides.internal.graphics.Border clone = new com.aspose.slides.internal.graphics.Border();
		clone.geometry = (StrokeFillPaths) geometry.deepClone();
		clone.top = top != null ? (CompositeShape) top.deepClone() : null;
		clone.bottom = bottom != null ? (CompositeShape) bottom.deepClone() : null;
		return clone;
	}

	@Override
	public final void dispose()
	{
		this.geometry.dispose();
		if (this.top != null)
			this.top.dispose();
		if (this.bottom != null)
			this.bottom.dispose();
	}

	protected final boolean equalsBorder(com.aspose.slides.internal.graphics.Border other)
	{
		return ObjectUtil.areEqual(this.geometry, other.geometry)
			&& ObjectUtil.areEqual(this.top, other.top)
			&& ObjectUtil.areEqual(this.bottom, other.bottom);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;

		if (ObjectUtil.areSame(this, obj))
			return true;

		// Runtime types must match exactly, so a Border never equals an instance of a subclass.
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;

		return equalsBorder((com.aspose.slides.internal.graphics.Border) obj);
	}

	@Override
	public int hashCode()
	{
		// Combines three hashes with multiply-by-397 and XOR, with null fields counting 0. For
		// example, a geometry hash of 1 with null ends gives (1*397^0)*397^0 = 157609.
		return ((this.geometry != null ? this.geometry.hashCode() : 0) * 397 ^ (this.top != null ? this.top.hashCode() : 0)) * 397 ^ (this.bottom != null ? this.bottom.hashCode() : 0);
	}
}
