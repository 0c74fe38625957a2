/*
 * Produces a mirrored pair whose first vector is always the origin and whose second is twice the
 * negated conic point for the direction. That second vector is flipped when needed so that it lies
 * on the side chosen by the flag. When side is true it must turn RIGHT from the direction, and
 * when side is false it must turn LEFT. A zero-length direction gives an all-zero pair.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.Conic;
import com.aspose.slides.internal.geometry4.Orientation;

public class SideOffset extends AbstractPathAlignment
{

	public SideOffset( boolean side, Conic curve )
	{
		this.side = side;
		this.curve = curve;
	}

	@Override
	public boolean isMirrored()
	{
		return true;
	}

	@Override
	public com.aspose.slides.internal.outline.NormalPair getNormalVector( float width, float height )
	{
		com.aspose.slides.internal.outline.NormalPair _offsets = new com.aspose.slides.internal.outline.NormalPair();
		float _normSq = width * width + height * height;

		_offsets.firstX = 0f;
		_offsets.firstY = 0f;

		if( _normSq == 0f )
		{
			_offsets.secondX = 0f;
			_offsets.secondY = 0f;
		}
		else
		{
			float[] n = curve.solveCoordinates( width, height );

			float _nx = n[0];
			float _ny = n[1];

			float _tx1 = -_nx;
			float _ty1 = -_ny;

			// The orientation of the triangle formed by the origin, the direction's endpoint and
			// the candidate offset tells which side of the direction line the offset lies on.
			Orientation.TurnDirection o = (Orientation.of( new PointD( 0f, 0f ), new PointD( width, height ),
				new PointD( _tx1, _ty1 ) ));

			// flip the offset so that it lies on the requested side of the direction
			if( !side )
			{
				// Any orientation other than LEFT flips the vector exactly once, and the result is
				// not checked again afterwards.
				if( o != Orientation.TurnDirection.LEFT )
				{
					_tx1 = -_tx1;
					_ty1 = -_ty1;
				}
			}
			else
			{
				if( o != Orientation.TurnDirection.RIGHT )
				{
					_tx1 = -_tx1;
					_ty1 = -_ty1;
				}
			}

			// The result is twice the possibly flipped -n; for example n = (1, 2) kept unflipped
			// gives (-2, -4).
			_offsets.secondX = 2f * _tx1;
			_offsets.secondY = 2f * _ty1;
		}
		return _offsets;
	}

	private final boolean side;

	private final Conic curve;
}
