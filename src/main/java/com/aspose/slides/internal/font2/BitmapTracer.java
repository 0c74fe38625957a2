/*
 * Turns a packed 1-bit glyph bitmap into vector outlines by scanning it row by row, grouping each
 * horizontal stretch of set bits into a Run, and appending one closed rectangle per run to the
 * target glyph set's segment list. The scan keeps one mutable Run that is reset to the NONE
 * sentinel after each flush, and scale is applied to every coordinate written.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/// <summary>
/// Traces base on bitmap font glyph data and stores traced glyph outlines in the target glyphs object.
/// </summary>
class BitmapTracer
{
	/**
	 * A horizontal stretch of set bits in one bitmap row, from startX to endX inclusive; NONE (-1,
	 * -1) marks "no open run".
	 */
	private static class Run extends ValueBase
	{
		public int startX;
		public int endX;
		public int row;
		public static Run NONE = new Run( -1, -1 );

		public Run()
		{
		}

		public Run( int startX, int row )
		{
			super();
			this.startX = startX;
			this.endX = this.startX;
			this.row = row;
		}

		/**
		 * Only startX and row are compared, so a reset run counts as empty whatever endX holds.
		 */
		public final boolean isEmpty()
		{
			return startX == Run.NONE.startX && row == Run.NONE.row;
		}

		public void copyTo( Run target )
		{
			target.startX = startX;
			target.endX = endX;
			target.row = row;
		}

		public Run copyRun()
		{
			Run tmp = new Run();
			this.copyTo( tmp );
			return tmp;
		}

		private boolean sameAs( Run other )
		{
			return other.startX == this.startX && other.endX == this.endX && other.row == this.row;
		}

		@Override
		public Object clone()
		{
			return copyRun();
		}

		@Override
		public boolean equals( Object obj )
		{
			if( ObjectUtil.areSame( null, obj ) )
				return false;

			if( ObjectUtil.areSame( this, obj ) )
				return true;

			if( !( obj instanceof Run ) )
				return false;

			return sameAs( (Run)obj );
		}

		@Override
		public Object Clone()
		{
			return copyRun();
		}

		@Override
		public void CloneTo( Object o )
		{
			this.copyTo( (Run)o );
		}
	};
	private GlyphSet target;
	private double scale;

	/// <summary>
	/// Construct tracer.
	/// </summary>
	/// <param name="target">Target glyphs and objects to store traced outline.</param>
	public BitmapTracer( GlyphSet target, double scale )
	{
		this.target = target;
		this.scale = scale;
	}

	/// <summary>
	/// Trace bitmap data and store glyphs outline in the target object.
	/// </summary>
	public final void trace( PsFontData.BoundsEntry boundsEntry )
	{
		// Starts from a copy, not from NONE itself, so the in-place resets below write into this
		// run rather than into the shared sentinel.
		Run run = Run.NONE.copyRun();

		for( int y = 0; y < boundsEntry.getXMax(); y++ )
		{
			for( int x = 0; x < boundsEntry.getYMin(); x++ )
			{
				// Bits are packed row-major, most significant bit first, with getYMin() bits per
				// row; e.g. y=1, width 10, x=3 gives bit 13, byte 1, mask 0x01 << 2.
				int bitNumber = y * boundsEntry.getYMin() + x;
				int byteId = TypeCasts.toInt32( bitNumber / 8.0, 14 ); //double
				boolean bit = ( TypeCasts.toInt32( Byte.valueOf( boundsEntry.getData()[ byteId ] ), 6 ) & 0x01 << 7 - ( bitNumber - byteId * 8 ) ) != 0; // byte

				if( bit )
				{
					if( run.isEmpty() )
					{
						run = new Run( x, y );
					}
					else
					{
						// A set bit right after an open run extends it; runs only grow by adjacent
						// pixels because any clear bit closes them.
						run.endX++;
					}
				}
				else if( !run.isEmpty() )
				{
					// A copy is passed because the run object is reset in place on the next line.
					addRunOutline( boundsEntry, run.<Run>copyRun() );
					Run.NONE.copyTo( run );
				}
			}

			// Runs are flushed at each row end, so a run never continues onto the next row.
			if( !run.isEmpty() )
			{
				addRunOutline( boundsEntry, run.<Run>copyRun() );
				Run.NONE.copyTo( run );
			}
		}
	}

	private void addRunOutline( PsFontData.BoundsEntry boundsEntry, Run run )
	{
		double left = ( run.startX + boundsEntry.getYMax() ) * this.scale;
		double right = ( run.endX + boundsEntry.getYMax() ) * this.scale;
		// Reduces to (getFlags() - row) * scale, so later rows get smaller y; e.g. flags 8, row 3,
		// scale 0.5 gives bottom 2.5 and top 3.0.
		double bottom = ( boundsEntry.getXMax() - run.row - ( boundsEntry.getXMax() - boundsEntry.getFlags() ) ) * this.scale;

		// The rectangle extends one scaled pixel past endX and above bottom; e.g. startX 2, endX
		// 4, getYMax() 1, scale 0.5 spans x 1.5 to 3.0.
		this.target.getGlyphs().getSegments().add(
			new MoveSegment( left, bottom ) );

		this.target.getGlyphs().getSegments().add(
			new LineSegment( left, bottom + 1 * this.scale ) );

		this.target.getGlyphs().getSegments().add(
			new LineSegment( right + 1 * this.scale, bottom + 1 * this.scale ) );

		this.target.getGlyphs().getSegments().add(
			new LineSegment( right + 1 * this.scale, bottom ) );

		this.target.getGlyphs().getSegments().add(
			new CloseSegment( left, bottom ) );
	}
}
