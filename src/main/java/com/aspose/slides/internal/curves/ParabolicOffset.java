/*
 * Builds a mirrored offset pair whose first vector is always the origin. The second vector is the
 * perpendicular (height, -width) of the direction, normalised and scaled by 2k, and negated when
 * clockwise is false.
 */
package com.aspose.slides.internal.curves;

public class ParabolicOffset extends AbstractPathAlignment
{

	public ParabolicOffset( float k, boolean clockwise )
	{
		this.k = k;
		this.clockwise = clockwise;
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
		// A zero-length direction has no perpendicular, so every component is zeroed rather than
		// dividing by a zero norm.
		if( _normSq == 0f )
		{
			_offsets.firstX = 0f;
			_offsets.firstY = 0f;
			_offsets.secondX = 0f;
			_offsets.secondY = 0f;
		}
		else
		{

			float _norm = (float)Math.sqrt( _normSq );

			_offsets.firstX = 0f;
			_offsets.firstY = 0f;
			// Example: direction (3, 4) with k = 1 gives norm 5 and a second vector of (8/5, -6/5)
			// = (1.6, -1.2), whose length is 2k = 2.
			_offsets.secondX = (2f * height * k) / _norm;
			_offsets.secondY = -(2f * width * k) / _norm;

			if( !clockwise )
			{
				_offsets.secondX = -_offsets.secondX;
				_offsets.secondY = -_offsets.secondY;
			}
		}
		return _offsets;
	}

	private final float k;
	private final boolean clockwise;
}
