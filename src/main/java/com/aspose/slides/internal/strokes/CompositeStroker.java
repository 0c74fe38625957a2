/*
 * Sends every path command to an inner and an outer stroker that share one StrokeContext, so both
 * see the same segments in the same order. On render the inner stroker runs first, then the outer.
 * Before the context exists, the constructor precomputes the leading and trailing side shapes. It
 * takes them from the geometry's explicit points when present, and otherwise derives them by
 * walking the path items. A geometry path with at most one item is replaced by items converted
 * from the composite shape before either side is built.
 */
package com.aspose.slides.internal.strokes;

import com.aspose.slides.internal.curves.PathAlignment;
import com.aspose.slides.internal.curves.PathAlignmentFactory;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.outline.EndSideBuilder;
import com.aspose.slides.internal.outline.ShapeContext;
import com.aspose.slides.internal.outline.StartSideBuilder;
import com.aspose.slides.internal.stroking.Canvas;
import com.aspose.slides.internal.painting.PathRenderer;
import com.aspose.slides.internal.path2.PathGeometry;
import com.aspose.slides.internal.path2.PathItemCollector;
import com.aspose.slides.internal.path2.PathItemList;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.stroking.PathBuilder;

public class CompositeStroker implements PathRenderer, GraphicsPath
{
	public CompositeStroker( PathBuilder _stroke, CompositeShape _shape, boolean _closed, PathGeometry _geometry,
		GraphicsPath _startCapListener, GraphicsPath _endCapListener, GraphicsPath _joinListener )
	{
		PathItemList path = _geometry.getPath();
		// With zero or one item, the geometry's own path is dropped in favour of items converted
		// from the shape, and both side builders then walk those converted items.
		if( path.size() <= 1 )
			path = PathItemCollector.convertPath( _shape );

		// Both sides must exist before the context is created, because the context stores them as
		// final fields. The inner and outer strokers then hold the same context instance,
		// including its mutable callback.
		ShapeContext startShape = buildStartSide( _stroke, _shape, _geometry, path );
		ShapeContext endShape = buildEndSide( _stroke, _shape, _geometry, path );
		StrokeContext context = new StrokeContext( _stroke, _shape, _closed, startShape, endShape, _startCapListener,
			_endCapListener, _joinListener );

		innerStroker = new InnerStroker( context );
		outerStroker = new OuterStroker( context );
	}

	private ShapeContext buildStartSide( PathBuilder _stroke, CompositeShape _shape, PathGeometry _geometry,
		PathItemList _path )
	{
		// The leading alignment comes from the stroke and the shape. If the geometry has an end
		// point, the side is built directly from start and end; otherwise StartSideBuilder derives
		// it from the path items.
		PathAlignment offsets = PathAlignmentFactory.createLeadingAlignment( _stroke.getStroke(), _shape );
		ShapeContext startShape = _geometry.getEnd() != null
			? ShapeContext.fromPoints( offsets, _geometry.getStart(), _geometry.getEnd() )
			: new StartSideBuilder( offsets ).build( _path );
		return startShape;
	}

	private ShapeContext buildEndSide( PathBuilder _stroke, CompositeShape _shape, PathGeometry _geometry,
		PathItemList _path )
	{
		// Only the end tangent is tested for null. When it is present, both tangents go to
		// fromPoints; otherwise EndSideBuilder derives the side from the path items.
		PathAlignment offsets = PathAlignmentFactory.createTrailingAlignment( _stroke.getStroke(), _shape );
		ShapeContext endShape = _geometry.getEndTangent() != null
			? ShapeContext.fromPoints( offsets, _geometry.getStartTangent(), _geometry.getEndTangent() )
			: new EndSideBuilder( offsets ).build( _path );
		return endShape;
	}

	@Override
	public void moveTo( float _x, float _y )
	{
		innerStroker.moveTo( _x, _y );
		outerStroker.moveTo( _x, _y );
	}

	@Override
	public void lineTo( float _x, float _y )
	{
		// The inner stroker always runs before the outer one, so on a line segment the inner
		// stroker is the one that sets the shared callback if it is still null.
		innerStroker.lineTo( _x, _y );
		outerStroker.lineTo( _x, _y );
	}

	@Override
	public void quadTo( float _x1, float _y1, float _x2, float _y2 )
	{
		// For quadratic and cubic segments the inner stroker only advances its current point, so
		// the outer stroker is the one that may set the shared callback.
		innerStroker.quadTo( _x1, _y1, _x2, _y2 );
		outerStroker.quadTo( _x1, _y1, _x2, _y2 );
	}

	@Override
	public void curveTo( float _x1, float _y1, float _x2, float _y2, float _x3, float _y3 )
	{
		innerStroker.curveTo( _x1, _y1, _x2, _y2, _x3, _y3 );
		outerStroker.curveTo( _x1, _y1, _x2, _y2, _x3, _y3 );
	}

	@Override
	public void close()
	{
		innerStroker.close();
		outerStroker.close();
	}

	@Override
	public void endPath()
	{
		innerStroker.endPath();
		outerStroker.endPath();
	}

	@Override
	public void render( Canvas _canvas, boolean outer )
	{
		// The flag is passed to both strokers unchanged. The inner stroker reads it as its end-cap
		// condition, and the outer stroker reads it as its right-side condition.
		innerStroker.render( _canvas, outer );
		outerStroker.render( _canvas, outer );
	}

	private final InnerStroker innerStroker;
	private final OuterStroker outerStroker;
}
