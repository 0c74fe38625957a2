/*
 * Tracks the current point of a path and draws the start and end caps through a paint created for
 * the stroke. Only lineTo does offset work: on a line segment it creates the shared callback when
 * none is set yet. quadTo and curveTo only advance the current point. render considers the start
 * cap only on its first call, and considers the end cap on every call flagged closed.
 */
package com.aspose.slides.internal.strokes;

import com.aspose.slides.internal.fills.PaintFactory;
import com.aspose.slides.internal.fills.ShapeFillRenderer;
import com.aspose.slides.internal.outline.NormalPair;
import com.aspose.slides.internal.stroking.Canvas;
import com.aspose.slides.internal.painting.PathRenderer;
import com.aspose.slides.internal.paths.GraphicsPath;

class InnerStroker implements PathRenderer, GraphicsPath
{
	InnerStroker( StrokeContext _context )
	{
		context = _context;
	}

	@Override
	public void moveTo( float _x, float _y )
	{
		// minX and minY keep the point of the last moveTo; later commands change only x0 and y0.
		x0 = _x;
		minX = _x;
		y0 = _y;
		minY = _y;
	}

	@Override
	public void lineTo( float _x2, float _y2 )
	{
		if( context.callback == null )
		{
			// The first two offsets feed both the normal pair and the callback, which is anchored
			// at the segment's start point and kept in the context for every later segment.
			float[] offsets = context.lineStore.lineOffsets( x0, y0, _x2, _y2 );
			NormalPair normals = context.offsetFactory.getNormalVector( offsets[0], offsets[1] );
			context.callback = normals.createCallback( x0, y0, offsets[0], offsets[1] );
		}

		x0 = _x2;
		y0 = _y2;
	}

	@Override
	public void quadTo( float _x12, float _y12, float _x2, float _y2 )
	{
		x0 = _x2;
		y0 = _y2;
	}

	@Override
	public void curveTo( float _x1, float _y1, float _x2, float _y2, float _x3, float _y3 )
	{
		x0 = _x3;
		y0 = _y3;
	}

	@Override
	public void close()
	{
	}

	@Override
	public void endPath()
	{
	}

	@Override
	public void render( Canvas _canvas, boolean closed )
	{
		if( first )
		{
			// The start cap is evaluated only on the first render. first is cleared even when no
			// cap is drawn, so later renders never reconsider the start cap.
			if( needsStartCap() )
				drawStartCap();
			first = false;
		}

		if( closed )
		{
			if( needsEndCap() )
				drawEndCap();
		}
	}

	private boolean needsStartCap()
	{
		// Any bit in the 0xF0 range of the start cap style forces a cap; for example 0x10 passes
		// and 0x0F does not.
		if( ( context.capStyle & 0xF0 ) != 0 )
			return true;

		// Otherwise a cap is needed only when the precomputed start side sits exactly at the last
		// moveTo point, using exact float equality.
		if( context.startPath != null )
			if( context.startPath.location.getX() == minX && context.startPath.location.getY() == minY )
				return true;

		return false;
	}

	private boolean needsEndCap()
	{
		if( ( context.joinStyle & 0xF0 ) != 0 )
			return true;

		// The end side is compared with the current point, which is the end of the last segment
		// seen by any of the four path commands.
		if( context.endPath != null )
			if( context.endPath.location.getX() == x0 && context.endPath.location.getY() == y0 )
				return true;

		return false;
	}

	private void drawStartCap()
	{
		// The third argument selects a start paint (true) or an end paint (false). A null paint or
		// a missing side shape skips drawing without error. The start cap is drawn with drawPath,
		// while the end cap uses fillPath.
		ShapeFillRenderer paint = PaintFactory.createPaint( context.stroke, context.closed, true );
		if( paint == null )
			return;
		if( context.startPath == null )
			return;
		paint.drawPath( context.startCapListener, context.startPath, context.callback );
	}

	private void drawEndCap()
	{
		ShapeFillRenderer paint = PaintFactory.createPaint( context.stroke, context.closed, false );
		if( paint == null )
			return;
		if( context.endPath == null )
			return;
		paint.fillPath( context.endCapListener, context.endPath, context.callback );
	}

	private boolean first = true;
	private float x0;
	private float minX;
	private float y0;
	private float minY;
	private final StrokeContext context;
}
