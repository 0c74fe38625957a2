package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Path made of a points structure and an array of integer bounds, compared by value.
 */
public class PathData extends EmfObject {
	/**
	 A <see cref="FillFormatKey"/> structure that defines the points that correspond to the outline of the path.
	*/
	private FillFormatKey points;
	public final FillFormatKey getPoints()
	{
		return this.points;
	}
	/**
	 A <see cref="FillFormatKey"/> structure that defines the points that correspond to the outline of the path.
	*/
	public final void setPoints(FillFormatKey value)
	{
		this.points = value;
	}

	/**
	 Array of figures.
	*/
	private com.aspose.slides.internal.imaging.IntBounds[] figures;
	public final com.aspose.slides.internal.imaging.IntBounds[] getFigures()
	{
		return this.figures;
	}
	public final void setFigures(com.aspose.slides.internal.imaging.IntBounds[] value)
	{
		this.figures = value;
	}

	/**
	 Converts the path object to <see cref="CompositeShape"/>.
 
	 @return Path segment list.
	*/
	public final CompositeShape toStaticList()
	{
		CompositeShape segments = new CompositeShape();
		// A figure is always started, so the result is never null. With a null or empty figure
		// array, the list holds only what startFigure added.
		segments.startFigure();

		if (this.getFigures() != null)
			for (com.aspose.slides.internal.imaging.IntBounds figure : this.getFigures())
				segments.addRectangle(figure.toRectangle().toRectangleF());

		return segments;
	}

	/**
	 * The region the rectangles cover, as a clip region.
	 */
	public final com.aspose.slides.internal.drawing2.PathSegmentList getPathSegments()
	{
		return new com.aspose.slides.internal.drawing2.PathSegmentList(toStaticList());
	}
	protected final boolean isSameAs(PathData other)
	{
		return ObjectUtil.areEqual(this.points, other.points)
			&& ArrayComparer.elementsEqual(this.figures, other.figures);
	}

	/**
	 Determines whether the specified object is equal to this one.
	 
	 @return true if the objects are equal
	*/
	@Override
	public boolean equals(Object obj)
	{
				if (ObjectUtil.areSame(null, obj))
					return false;

				if (ObjectUtil.areSame(this, obj))
					return true;

				if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
					return false;

				return isSameAs((PathData)obj);
	}

	/**
	 Gets current hash code
	 
	 @return hash code
	*/
	@Override
	public int hashCode()
	{
		// Multiplication binds before XOR, so this is (pointsHash * 397) ^ figuresHash. A null
		// field contributes 0.
		return (this.points != null ? this.points.hashCode() : 0) * 397 ^ (this.figures != null ? SystemArray2.wrap(this.figures).hashCode() : 0);
	}
}
