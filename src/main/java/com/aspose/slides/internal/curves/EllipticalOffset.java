package com.aspose.slides.internal.curves;

/**
 * The offsets of a band of a stroke drawn with an elliptical pen: a round pen of the given half
 * width scaled by scaleX and scaleY (no shear). The side offset for a direction is the point of the
 * ellipse whose normal is perpendicular to the direction; the band's two sides are blended from it
 * toward its opposite as in RoundLineOffset.
 */
public class EllipticalOffset extends AbstractPathAlignment
{
	public EllipticalOffset( float width, float d1, float d2, float scaleX, float scaleY )
	{
		this.radiusX = width * scaleX;
		this.radiusY = width * scaleY;
		this.startT = d1;
		this.endT = d2;
	}

	@Override
	public com.aspose.slides.internal.outline.NormalPair getNormalVector( float width, float height )
	{
		return computeOffset( width, height, startT, endT );
	}

	@Override
	public com.aspose.slides.internal.outline.NormalPair getOffsetAt( float width, float height )
	{
		return computeOffset( width, height, 1f - startT, 1f - endT );
	}

	/**
	 * For the normal n = (height, -width) of the direction, the point of the ellipse with that
	 * normal is (rx² nx, ry² ny) / sqrt(rx² nx² + ry² ny²). A zero-length direction gives zero
	 * offsets.
	 */
	private com.aspose.slides.internal.outline.NormalPair computeOffset( float width, float height, float d0, float d1 )
	{
		com.aspose.slides.internal.outline.NormalPair _offsets = new com.aspose.slides.internal.outline.NormalPair();
		double nx = height;
		double ny = -width;
		double rx2 = (double) radiusX * radiusX;
		double ry2 = (double) radiusY * radiusY;
		double denominator = Math.sqrt( rx2 * nx * nx + ry2 * ny * ny );
		if( denominator != 0 )
		{
			float _ux = (float) ( rx2 * nx / denominator );
			float _uy = (float) ( ry2 * ny / denominator );

			float _tx1 = -_ux;
			float _ty1 = -_uy;

			_offsets.firstX = _ux + d0 * ( _tx1 - _ux );
			_offsets.firstY = _uy + d0 * ( _ty1 - _uy );

			_offsets.secondX = _ux + d1 * ( _tx1 - _ux );
			_offsets.secondY = _uy + d1 * ( _ty1 - _uy );
		}
		return _offsets;
	}

	private final float radiusX;
	private final float radiusY;
	private final float startT;
	private final float endT;
}
