/*
 * Computes a pair of offset vectors for a direction (width, height). It asks the conic for a point
 * n and blends linearly between n and -n at two fractions fixed at construction. getNormalVector
 * uses the fractions as given, and getOffsetAt uses their complements. A zero-length direction
 * returns the freshly constructed NormalPair without setting any of its fields.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.internal.geometry4.Conic;

public class CurveOffset extends AbstractPathAlignment
{

	public CurveOffset( float t0, float t1, Conic curve )
	{
		this.startT = t0;
		this.endT = t1;
		this.curve = curve;
	}

	@Override
	public com.aspose.slides.internal.outline.NormalPair getNormalVector( float width, float height )
	{
		return computeOffset( width, height, startT, endT );
	}

	@Override
	public com.aspose.slides.internal.outline.NormalPair getOffsetAt( float width, float height )
	{
		// Complementing both fractions mirrors the blend: with startT = 0.25 the first vector
		// becomes n*(1 - 2*0.75) = -0.5n instead of 0.5n.
		return computeOffset( width, height, 1f - startT, 1f - endT );
	}

	private com.aspose.slides.internal.outline.NormalPair computeOffset( float width, float height, float d0, float d1 )
	{
		com.aspose.slides.internal.outline.NormalPair _offsets = new com.aspose.slides.internal.outline.NormalPair();
		float _normSq = width * width + height * height;
		if( _normSq != 0f )
		{
			float[] n = curve.solveCoordinates( width, height );
			float _nx = n[0];
			float _ny = n[1];

			float _tx1 = -_nx;
			float _ty1 = -_ny;

			// Since n + d*(-n - n) = n*(1 - 2d), d = 0 gives n, d = 0.5 gives the zero vector and
			// d = 1 gives -n; for example n = (3, 4) with d0 = 0.25 gives (1.5, 2).
			_offsets.firstX = _nx + d0 * ( _tx1 - _nx );
			_offsets.firstY = _ny + d0 * ( _ty1 - _ny );

			_offsets.secondX = _nx + d1 * ( _tx1 - _nx );
			_offsets.secondY = _ny + d1 * ( _ty1 - _ny );
		}
		return _offsets;
	}

	private final float startT;
	private final float endT;

	private final Conic curve;
}
