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
	public com.aspose.slides.internal.outline.OffsetPair getNormalVector( float width, float height )
	{
		com.aspose.slides.internal.outline.OffsetPair _offsets = new com.aspose.slides.internal.outline.OffsetPair();
		float _normSq = width * width + height * height;
		if( _normSq == 0f )
		{
			_offsets.x1 = 0f;
			_offsets.y1 = 0f;
			_offsets.x2 = 0f;
			_offsets.y2 = 0f;
		}
		else
		{

			float _norm = (float)Math.sqrt( _normSq );

			_offsets.x1 = 0f;
			_offsets.y1 = 0f;
			// The first point stays at the origin and the second is the perpendicular scaled to
			// 2k. For example, width 0, height 1 and k 3 give (6, 0).
			_offsets.x2 = (2f * height * k) / _norm;
			_offsets.y2 = -(2f * width * k) / _norm;

			// Counter-clockwise reverses the second offset.
			if( !clockwise )
			{
				_offsets.x2 = -_offsets.x2;
				_offsets.y2 = -_offsets.y2;
			}
		}
		return _offsets;
	}

	private final float k;
	private final boolean clockwise;
}
