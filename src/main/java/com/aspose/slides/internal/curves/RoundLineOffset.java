/*
 * Uses the same blending scheme as the conic-based offset, but its base vector is the direction's
 * perpendicular scaled to a fixed length: u = (height, -width) * radius / |(width, height)|.
 * getNormalVector blends u toward -u with the stored fractions, and getOffsetAt blends with their
 * complements. Unlike radius, startT and endT are protected and not final, so code in the package
 * or in subclasses can reassign them between calls.
 */
package com.aspose.slides.internal.curves;

public class RoundLineOffset extends AbstractPathAlignment
{

	public RoundLineOffset( float width, float d1, float d2 )
	{
		// The first constructor argument becomes the length of the perpendicular, not a direction
		// component.
		this.radius = width;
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

	protected com.aspose.slides.internal.outline.NormalPair computeOffset( float width, float height, float d0, float d1 )
	{
		com.aspose.slides.internal.outline.NormalPair _offsets = new com.aspose.slides.internal.outline.NormalPair();
		float _normSq = width * width + height * height;
		// A zero-length direction skips the computation and returns the NormalPair as constructed,
		// which avoids dividing by a zero norm.
		if( _normSq != 0f )
		{
			float _norm = (float)Math.sqrt( _normSq );
			// Example: direction (3, 4) with radius 10 gives norm 5 and u = (8, -6); with d0 =
			// 0.25 the first vector is u*(1 - 0.5) = (4, -3).
			float _ux = (height * radius) / _norm;
			float _uy = -(width * radius) / _norm;

			float _tx1 = -_ux;
			float _ty1 = -_uy;

			// blend between the scaled normal and its opposite
			_offsets.firstX = _ux + d0 * ( _tx1 - _ux );
			_offsets.firstY = _uy + d0 * ( _ty1 - _uy );

			_offsets.secondX = _ux + d1 * ( _tx1 - _ux );
			_offsets.secondY = _uy + d1 * ( _ty1 - _uy );
		}
		return _offsets;
	}

	private final float radius;
	protected float startT;
	protected float endT;
}
