/*
 * Holds the per-stroke state that the inner and outer strokers read. This includes the pen's cap
 * styles, the precomputed start and end sides, the listeners that receive cap and join geometry,
 * one segment-offset store and the plain alignment. Every field except callback is fixed at
 * construction. callback stays null until a stroker assigns it, and a stroker assigns it only
 * while it is still null.
 */
package com.aspose.slides.internal.strokes;

import com.aspose.slides.internal.curves.PathAlignment;
import com.aspose.slides.internal.curves.PathAlignmentFactory;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry4.Orientation;
import com.aspose.slides.internal.outline.SegmentOffsets;
import com.aspose.slides.internal.outline.ShapeContext;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.stroking.PathBuilder;

public class StrokeContext
{
	public StrokeContext( PathBuilder stroke, CompositeShape shape, boolean closed, ShapeContext startPath,
		ShapeContext endPath, GraphicsPath startCapListener, GraphicsPath endCapListener, GraphicsPath joinListener )
	{
		this.stroke = stroke;
		this.closed = closed;

		Pen pen = stroke.getStroke().getPen();
		// capStyle holds the pen's start cap and joinStyle its end cap; the strokers use them for
		// start-side and end-side decisions respectively.
		capStyle = pen.getStartCap();
		joinStyle = pen.getEndCap();
		this.startPath = startPath;
		this.endPath = endPath;
		this.startCapListener = startCapListener;
		this.endCapListener = endCapListener;
		this.joinListener = joinListener;

		// One store instance serves both strokers, so any state it keeps between calls is shared
		// by them.
		lineStore = new SegmentOffsets();

		// Both strokers use this alignment for normals and side shapes. It is separate from the
		// leading and trailing alignments that built startPath and endPath.
		offsetFactory = PathAlignmentFactory.createPlainAlignment( stroke.getStroke(), shape );
	}

	final PathBuilder stroke;
	final boolean closed;
	final int capStyle;
	final int joinStyle;
	final ShapeContext startPath;
	final ShapeContext endPath;
	final GraphicsPath startCapListener;
	final GraphicsPath endCapListener;
	final GraphicsPath joinListener;
	final SegmentOffsets lineStore;
	final PathAlignment offsetFactory;
	// shared by both strokers, set from the first segment seen
	Orientation.TurnDirection callback = null;
}
