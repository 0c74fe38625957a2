/*
 * Builds the outer sides of a stroke. For each segment it asks the shared offset store for start
 * and end offsets. It records a start side once per flush and an end side from the latest segment.
 * render passes these sides to a PathDrawer created from the pen and the plain alignment. They are
 * drawn straight onto the canvas when it is recording and the stroke is not simplified; otherwise
 * they go to the join listener. Each flush clears both recorded sides, so a render with no new
 * segments emits nothing.
 */
package com.aspose.slides.internal.strokes;

import com.aspose.slides.internal.drawerfactory.PathDrawerFactory;
import com.aspose.slides.internal.curves2.PathDrawer;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.outline.NormalPair;
import com.aspose.slides.internal.outline.ShapeContext;
import com.aspose.slides.internal.stroking.Canvas;
import com.aspose.slides.internal.painting.PathRenderer;
import com.aspose.slides.internal.paths.GraphicsPath;

class OuterStroker implements PathRenderer, GraphicsPath
{
	OuterStroker( StrokeContext _context )
	{
		context = _context;

		Pen pen = _context.stroke.getStroke().getPen();
		// Half the pen width is the minimum distance, checked in needsCap, between a point and the
		// precomputed side location.
		halfWidth = pen.getWidth() / 2f;
		// The pen's dash style is stored as joinType. Zero blocks emitting unless the matching cap
		// style is exactly 16, and on closed paths this value alone decides whether caps are
		// needed.
		joinType = pen.getDashStyle();

		drawer = PathDrawerFactory.createDrawer( pen, context.offsetFactory );
	}

	@Override
	public void moveTo( float _x, float _y )
	{
		x0 = _x;
		// x2 and y2 hold the subpath start and are set only here, so every start side is anchored
		// at the last moveTo point.
		x2 = _x;
		y0 = _y;
		y2 = _y;
	}

	@Override
	public void lineTo( float _x2, float _y2 )
	{
		float[] offsets = context.lineStore.lineOffsets( x0, y0, _x2, _y2 );
		if( context.callback == null )
		{
			NormalPair normals = context.offsetFactory.getNormalVector( offsets[0], offsets[1] );
			context.callback = normals.createCallback( x0, y0, offsets[0], offsets[1] );
		}

		if( startCap == null )
		{
			// This is created only while startCap is null, that is, for the first segment after a
			// moveTo or a flush. It is anchored at (x2, y2) and uses offsets[0..1].
			startCap = ShapeContext.create( context.offsetFactory, x2, y2, offsets[0], offsets[1] );
		}
		// endCap is replaced on every segment, so after several segments it describes only the
		// last segment's end point and offsets[2..3].
		endCap = ShapeContext.create( context.offsetFactory, _x2, _y2, offsets[2], offsets[3] );

		x0 = _x2;
		y0 = _y2;
	}

	@Override
	public void quadTo( float _x12, float _y12, float _x2, float _y2 )
	{
		// Quadratic and cubic segments follow the same pattern as lines, but their offsets come
		// from computations that also take the control points.
		float[] offsets = context.lineStore.quadOffsets( x0, y0, _x12, _y12, _x2, _y2 );
		if( context.callback == null )
		{
			NormalPair normals = context.offsetFactory.getNormalVector( offsets[0], offsets[1] );
			context.callback = normals.createCallback( x0, y0, offsets[0], offsets[1] );
		}

		if( startCap == null )
		{
			startCap = ShapeContext.create( context.offsetFactory, x2, y2, offsets[0], offsets[1] );
		}
		endCap = ShapeContext.create( context.offsetFactory, _x2, _y2, offsets[2], offsets[3] );

		x0 = _x2;
		y0 = _y2;
	}

	@Override
	public void curveTo( float _x1, float _y1, float _x2, float _y2, float _x3, float _y3 )
	{
		float[] offsets = context.lineStore.cubicOffsets( x0, y0, _x1, _y1, _x2, _y2, _x3, _y3 );
		if( context.callback == null )
		{
			NormalPair normals = context.offsetFactory.getNormalVector( offsets[0], offsets[1] );
			context.callback = normals.createCallback( x0, y0, offsets[0], offsets[1] );
		}

		if( startCap == null )
		{
			startCap = ShapeContext.create( context.offsetFactory, x2, y2, offsets[0], offsets[1] );
		}
		endCap = ShapeContext.create( context.offsetFactory, _x3, _y3, offsets[2], offsets[3] );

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
	public void render( Canvas _canvas, boolean _outer )
	{
		flushSide( _canvas, _outer );
	}

	public void flushSide( Canvas _canvas, boolean closed )
	{
		// On the first flush the left side is emitted only if hasStartCap holds. On every later
		// flush it is emitted without that check, though emitLeftSide's own checks still apply.
		if( first )
		{
			if( hasStartCap() )
				emitLeftSide( _canvas );
			first = false;
		}
		else
		{
			emitLeftSide( _canvas );
		}

		// When the flag is true, the right side depends on hasEndCap; when it is false, the right
		// side is always attempted.
		if( closed )
		{
			if( hasEndCap() )
				emitRightSide( _canvas );
		}
		else
		{
			emitRightSide( _canvas );
		}

		// Clearing here makes the next segment record a fresh start side.
		startCap = null;
		endCap = null;
	}

	protected boolean hasStartCap()
	{
		int cap = context.capStyle;
		return needsCap( cap, context.startPath, x2, y2 );
	}

	protected boolean hasEndCap()
	{
		// The end-side check uses the pen's end cap, stored in joinStyle, together with the
		// current point.
		int cap = context.joinStyle;
		return needsCap( cap, context.endPath, x0, y0 );
	}

	private boolean needsCap( int cap, ShapeContext path, float x, float y )
	{
		// On closed paths, caps depend only on a non-zero dash style, whatever the cap bits or the
		// distance.
		if( context.closed )
		{
			return joinType != 0;
		}
		else
		{
			if( ( cap & 0xF0 ) != 0 )
				return true;

			// only when the point lies at least half a pen width away
			if( path != null )
				return GeometryUtil.distance( path.location.getX(), path.location.getY(), x, y ) >= halfWidth;
		}
		return false;
	}

	protected void emitLeftSide( Canvas _canvas )
	{
		if( drawer == null )
			return;
		if( startCap == null )
			return;
		// With a zero dash style, only a cap style of exactly 16 lets the side through. Other
		// values with the 0x10 bit set do not, unlike the 0xF0 mask test in needsCap.
		if( joinType == 0 && context.capStyle != 16 )
			return;

		if( !context.stroke.isSimplify() && _canvas.isRecording() )
			drawer.drawPathOn( _canvas, startCap, context.callback );
		else
			drawer.drawPath( context.joinListener, startCap, context.callback );
	}

	protected void emitRightSide( Canvas _canvas )
	{
		if( drawer == null )
			return;
		if( endCap == null )
			return;
		if( joinType == 0 && context.joinStyle != 16 )
			return;

		// The right side is drawn in reverse, using the same two routes as the left side: the
		// recording canvas or the join listener.
		if( !context.stroke.isSimplify() && _canvas.isRecording() )
			drawer.drawReversePathOn( _canvas, endCap, context.callback );
		else
			drawer.drawReversePath( context.joinListener, endCap, context.callback );
	}

	private final StrokeContext context;
	private final float halfWidth;
	private final int joinType;
	private final PathDrawer drawer;

	private boolean first = true;
	private float x0;
	private float y0;
	private float x2;
	private float y2;
	private ShapeContext startCap;
	private ShapeContext endCap;
}
