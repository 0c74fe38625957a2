/*
 * Draws an ink shape on a slide. render checks that the shape is visible and its frame is usable,
 * then applies the frame transform. It gathers the strokes from nested stroke groups and from the
 * shape's own stroke list into one ordered list and passes that list to renderStrokes.
 * renderStrokes shifts each stroke's X/Y channel values by the top-left of the strokes' combined
 * bounds and picks a colour and width for each stroke. It then draws mode 1 strokes as filled
 * rectangles stamped along the path and all other strokes as polylines. The other fields hold
 * parsed ink data, exposed through package-private getters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.odf.NonVisualContentPartParser;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.FloatHelper;

public class Ink extends GraphicalObject implements IInk
{
	/**
	 * The content-part data lives in this field and is read and written only through
	 * getNvContentPr and setNvContentPr.
	 */
	private NonVisualContentPartParser transform;

    final NonVisualContentPartParser getNvContentPr()
    {
        return this.transform;
    }

    final void setNvContentPr(NonVisualContentPartParser value)
    {
        this.transform = value;
    }

	/**
	 * Every list field except inkProperties is created either at its declaration or in the
	 * constructor, so it is non-null from construction; the getters hand out the live list, and
	 * callers fill it in place.
	 */
	private List<InkTrace> traces = new List<InkTrace>();

    final List<InkTrace> getTraces()
    {
        return this.traces;
    }

	private InkContextData inkProperties;

	final InkContextData getInkProperties()
	{
		return inkProperties;
	}


	private List<InkStroke> strokes;

	final List<InkStroke> getStrokes()
	{
		return strokes;
	}


	private List<InkStrokeGroup> strokeGroups = new List<InkStrokeGroup>();

	final List<InkStrokeGroup> getStrokeGroups()
	{
		return strokeGroups;
	}


	private List<InkPointSet> pointSets = new List<InkPointSet>();

	final List<InkPointSet> getPointSets()
	{
		return pointSets;
	}


	private List<InkAnnotationData> samples;

	final List<InkAnnotationData> getSamples()
	{
		return samples;
	}


	private List<InkAttributes> brushPaths;

	final List<InkAttributes> getBrushPaths()
	{
		return brushPaths;
	}


	/**
	 * Creates the stroke, sample and brush-path lists here; traces, strokeGroups and pointSets are
	 * already created at their declarations.
	 */
	Ink(ShapeCollection parentImmediate)
	{	
		super(parentImmediate);

		strokes = new List<InkStroke>();
		samples = new List<InkAnnotationData>();
		brushPaths = new List<InkAttributes>();
	}

	@Override
	void render(BaseRenderer context, SlideRenderState renderState,
			InterruptionToken interruptionToken) {
		// A hidden shape returns before the interruption check and before touching the render
		// context.
		if (getHidden()) return;
		// Checks for an interruption before any transform is pushed, so an abort here leaves the
		// context as it was.
		interruptionToken.throwIfInterruptionRequested();

        ShapeFrame frame = getShapeFrame();
        float left = frame.getX();
        float top = frame.getY();
        float width = frame.getWidth();
        float height = frame.getHeight();

		// NaN spreads through any arithmetic on it, so a frame with a NaN coordinate returns
		// before anything is multiplied onto the context.
		if (FloatHelper.isNaN(left) || FloatHelper.isNaN(top) || FloatHelper.isNaN(width) || FloatHelper.isNaN(height))
        return;

        // The shape is skipped only when both sizes are zero; a frame with width 0 and height 40
        // still goes on to render.
        if (frame.getWidth() == 0 && frame.getHeight() == 0)
        return;

        {
            FloatRectangle bounds;
            bounds = new FloatRectangle(0, 0, 100, 50);

            // The frame matrix, translated by the frame's left and top, is multiplied onto the
            // context's current transform, so everything drawn until popTransform is placed by
            // this frame.
            Matrix frameTransform = getFrameTransform(frame);
            frameTransform.translate(left, top);
            context.multiplyTransform(frameTransform);
            CompositeShape shape = new CompositeShape();
            shape.addRect(bounds);

            LineRenderContext hyperCtx = new LineRenderContext(this.getShapeFrame(), context.getTransform(), shape, this.getSlide(), renderState);
            com.aspose.slides.LineStyler styler = new com.aspose.slides.LineStyler(hyperCtx, getEffectiveLine());
            styler.setVisible(true);

            styler.setStyle((byte) 0);

            styler.setWidth(1.0);

            // This local list shadows the strokes field. Group strokes are added before the
            // top-level ones, so they are drawn first. Example: group A holds child group B
            // (stroke b1) and its own stroke a1, and the shape has top-level stroke s1; the
            // drawing order is b1, a1, s1.
            List<InkStroke> strokes = new List<InkStroke>();
            if (getStrokeGroups().size() > 0) {
                for (InkStrokeGroup strokeGroup : getStrokeGroups()) {
                    collectStrokes(strokeGroup, strokes);
                }
            }

            for (InkStroke stroke : getStrokes()) {
                strokes.addItem(stroke);
            }

            renderStrokes(context, strokes, renderState);

            // Undoes the multiplyTransform above, so that later shapes are not drawn under this
            // ink's frame transform.
            context.popTransform();
        }


	}
    /**
     * Walks the groups depth first and adds a child group's strokes before the parent group's own
     * strokes; the recursion goes as deep as the groups are nested.
     */
    private void collectStrokes (InkStrokeGroup strokeGroup, List<InkStroke> strokes)
    {
        for (InkStrokeGroup childGroup : strokeGroup.getStrokeGroups())
        {
            collectStrokes(childGroup, strokes);
        }
        for (InkStroke stroke : strokeGroup.getStrokes())
        {
            strokes.addItem (stroke);
        }
    }
	/**
	 * Draws the given strokes in list order on the context, which already carries the frame
	 * transform set up by render.
	 */
	final void renderStrokes(BaseRenderer context, List<InkStroke> strokes, SlideRenderState renderState)
		 {
            CompositeShape inlineArrowShape = new CompositeShape();

            for (InkStroke stroke : strokes)
            {
                // These polylines are built only to measure the combined bounds of all strokes;
                // the rectangle they give is what shifts every point further down.
                inlineArrowShape.addPolyline(stroke.scalePoints(Size.toSizeF(new Size(0, 0)).copy()).toArray(new PointD[]{}));
            }
            FloatRectangle bounds = inlineArrowShape.getBounds().copy();
            {
                {
                    FloatRectangle bounds1;
                    // This fixed rectangle is only the shape handed to the LineRenderContext; the
                    // polygons and polylines drawn below come from the stroke points.
                    bounds1 = new FloatRectangle(0, 0, 100, 50);
                    CompositeShape shape = new CompositeShape();
                    shape.addRect(bounds1);

                    LineRenderContext hyperCtx = new LineRenderContext(this.getShapeFrame(), context.getTransform(), shape, this.getSlide(), renderState);
                    com.aspose.slides.LineStyler styler = new com.aspose.slides.LineStyler(hyperCtx, getEffectiveLine());
                    styler.setVisible(true);

                    styler.setStyle((byte) 0);

                    // One set of fill parameters, with fill type 1, is shared by all strokes; its
                    // colours are reset for each stroke inside the loop.
                    FillFormat fillFormatSource = new FillFormat(this);
                    ShapeFillParams shapeFillParams = new ShapeFillParams(hyperCtx, fillFormatSource);
                    shapeFillParams.setFillType((byte) 1);

                    for (InkStroke stroke : strokes)
                    {
                        List<PointD> polyline = new List<PointD>();
                        List<Float> fVals = new List<Float>();
                        // The brush size sets the line width for polyline strokes, and both its
                        // width and height set the rectangle tip size for mode 1 strokes.
                        SizeF brushSize = stroke.getProperties().getBoundsF().copy();
                        styler.setWidth(brushSize.getWidth());
                        // For shape type 2 the stroke colour is kept but its alpha is set to 128,
                        // about half of the full 255.
                        if (stroke.getProperties().getShapeType() == 2)
                        {
                            styler.setFillFormat(ArgbColor.withAlpha(128, stroke.getRenderInfo().toArgb()));
                        }
                        else
                        {
                            styler.setFillFormat(stroke.getRenderInfo());
                        }
                        // The fore and back colours are both set to the stroke colour chosen
                        // above.
                        shapeFillParams.setForeColor(styler.getFillFormat());
                        shapeFillParams.setBackColor(styler.getFillFormat());

                        // Each point is a list of values matched to channels by the same index j.
                        // Only channels named X, Y and F are read, and all others are ignored.
                        // Example: channels [X, Y, F], point [150, 80, 0.5], bounds left 100 and
                        // top 50 give point (50, 30) and f = 0.5.
                        for (int i = 0; i < stroke.getPoints().size(); i++)
                        {
                            PointD point = new PointD();
                            float f = 0;
                            List<Float> singlePoint = stroke.getPoints().get_Item(i);
                            for (int j = 0; j < singlePoint.size(); j++)
                            {
                                if ("X".equals(stroke.getChannels().getChannelProperties().get_Item(j).getName())) {
                                    point.setX (singlePoint.get_Item(j)-bounds.getLeft());
                                }
                                if ("Y".equals(stroke.getChannels().getChannelProperties().get_Item(j).getName())) {
                                    point.setY (singlePoint.get_Item(j)-bounds.getTop());
                                }
                                if ("F".equals(stroke.getChannels().getChannelProperties().get_Item(j).getName())) {
                                    f = singlePoint.get_Item(j);
                                }
                            }
                            polyline.addItem(point.copy());
                            fVals.addItem(f);
                        }

                        // Mode 1 strokes are painted as filled polygons through renderSegment with
                        // no styler; every other mode is drawn as a styled polyline.
                        if (stroke.getProperties().getMode() == 1)
                        {
                            // rectangular brush tip: fill the area swept between consecutive points
                            styler.setWidth(1);
                            new List<>();
                            if (polyline.size() > 0) {
                                // The first point is stamped with a rectangle on its own, so a
                                // stroke with a single point still leaves a mark. Example: point
                                // (10, 10) with a 4 by 2 brush gives corners (8, 11), (12, 11),
                                // (12, 9) and (8, 9).
                                int i = 0;
                                PointD p1 = polyline.get_Item(i).copy();
                                CompositeShape compositeShape = new CompositeShape();
                                List<PointD> pointList = new List<PointD>();
                                PointD p2 = new PointD(p1.getX()-brushSize.getWidth()/2, p1.getY()+brushSize.getHeight()/2);
                                pointList.addItem(p2.copy());
                                PointD p3 = new PointD(p1.getX()+brushSize.getWidth()/2, p1.getY()+brushSize.getHeight()/2);
                                pointList.addItem(p3.copy());
                                PointD p4 = new PointD(p1.getX()+brushSize.getWidth()/2, p1.getY()-brushSize.getHeight()/2);
                                pointList.addItem(p4.copy());
                                PointD p5 = new PointD(p1.getX()-brushSize.getWidth()/2, p1.getY()-brushSize.getHeight()/2);
                                pointList.addItem(p5.copy());
                                pointList.addItem(p2.copy());
                                compositeShape.addPolygon(pointList.toArray(new PointD[]{}));
                                context.renderSegment(compositeShape, null, shapeFillParams);
                                // For each pair of consecutive points, a polygon joins corners of
                                // the previous rectangle (p2 to p5) and the next one (p7 to p10)
                                // to fill the gap between them. The branch is chosen by the signs
                                // of the x and y change. When two points are equal, no branch
                                // matches, the list stays empty and nothing is drawn for that
                                // step.
                                for (i = 0; i < polyline.size() - 1; i++)
                                {
                                    pointList = new List<PointD>();
                                    PointD p6 = polyline.get_Item(i + 1).copy();

                                    PointD p7 = new PointD(p6.getX()-brushSize.getWidth()/2, p6.getY()+brushSize.getHeight()/2);
                                    PointD p8 = new PointD(p6.getX()+brushSize.getWidth()/2, p6.getY()+brushSize.getHeight()/2);
                                    PointD p9 = new PointD(p6.getX()+brushSize.getWidth()/2, p6.getY()-brushSize.getHeight()/2);
                                    PointD p10 = new PointD(p6.getX()-brushSize.getWidth()/2, p6.getY()-brushSize.getHeight()/2);
                                    // Diagonal moves list six corners closed back to the first
                                    // (seven entries); moves along one axis list four corners
                                    // closed back (five entries).
                                    if (p1.getX() < p6.getX() && p1.getY() > p6.getY())
                                    {
                                        pointList.addItem(p5.copy());
                                        pointList.addItem(p10.copy());
                                        pointList.addItem(p9.copy());
                                        pointList.addItem(p8.copy());
                                        pointList.addItem(p3.copy());
                                        pointList.addItem(p4.copy());
                                        pointList.addItem(p5.copy());
                                    }
                                    if (p1.getX() == p6.getX() && p1.getY() > p6.getY())
                                    {
                                        pointList.addItem(p5.copy());
                                        pointList.addItem(p10.copy());
                                        pointList.addItem(p9.copy());
                                        pointList.addItem(p4.copy());
                                        pointList.addItem(p5.copy());
                                    }
                                    if (p1.getX() > p6.getX() && p1.getY() > p6.getY())
                                    {
                                        pointList.addItem(p2.copy());
                                        pointList.addItem(p7.copy());
                                        pointList.addItem(p10.copy());
                                        pointList.addItem(p9.copy());
                                        pointList.addItem(p4.copy());
                                        pointList.addItem(p5.copy());
                                        pointList.addItem(p2.copy());
                                    }
                                    // Example: moving from (10, 10) to (20, 10) with a 4 by 2
                                    // brush gives the rectangle (12, 9), (22, 9), (22, 11), (12,
                                    // 11), which spans from the right edge of the old rectangle to
                                    // the right edge of the new one.
                                    if (p1.getX() < p6.getX() && p1.getY() == p6.getY())
                                    {
                                        pointList.addItem(p4.copy());
                                        pointList.addItem(p9.copy());
                                        pointList.addItem(p8.copy());
                                        pointList.addItem(p3.copy());
                                        pointList.addItem(p4.copy());
                                    }
                                    if (p1.getX() > p6.getX() && p1.getY() == p6.getY())
                                    {
                                        pointList.addItem(p5.copy());
                                        pointList.addItem(p10.copy());
                                        pointList.addItem(p7.copy());
                                        pointList.addItem(p2.copy());
                                        pointList.addItem(p5.copy());
                                    }
                                    if (p1.getX() < p6.getX() && p1.getY() < p6.getY())
                                    {
                                        pointList.addItem(p2.copy());
                                        pointList.addItem(p7.copy());
                                        pointList.addItem(p8.copy());
                                        pointList.addItem(p9.copy());
                                        pointList.addItem(p4.copy());
                                        pointList.addItem(p3.copy());
                                        pointList.addItem(p2.copy());
                                    }
                                    if (p1.getX() == p6.getX() && p1.getY() < p6.getY())
                                    {
                                        pointList.addItem(p2.copy());
                                        pointList.addItem(p3.copy());
                                        pointList.addItem(p8.copy());
                                        pointList.addItem(p7.copy());
                                        pointList.addItem(p2.copy());
                                    }
                                    if (p1.getX() > p6.getX() && p1.getY() < p6.getY())
                                    {
                                        pointList.addItem(p5.copy());
                                        pointList.addItem(p10.copy());
                                        pointList.addItem(p7.copy());
                                        pointList.addItem(p8.copy());
                                        pointList.addItem(p3.copy());
                                        pointList.addItem(p2.copy());
                                        pointList.addItem(p5.copy());
                                    }

                                    if (pointList.size() > 0)
                                    {
                                        // The composite shape is reused from one step to the next;
                                        // clearing it keeps earlier polygons from being drawn
                                        // again.
                                        compositeShape.clear();
                                        compositeShape.addPolygon(pointList.toArray(new PointD[] { }));
                                        context.renderSegment(compositeShape, null, shapeFillParams);
                                    }
                                    // The current point becomes the start of the next step, and
                                    // its four corners are rebuilt so the next polygon starts from
                                    // this point's rectangle.
                                    p6.copyTo(p1);
                                    p2 = new PointD(p1.getX()-brushSize.getWidth()/2, p1.getY()+brushSize.getHeight()/2);
                                    p3 = new PointD(p1.getX()+brushSize.getWidth()/2, p1.getY()+brushSize.getHeight()/2);
                                    p4 = new PointD(p1.getX()+brushSize.getWidth()/2, p1.getY()-brushSize.getHeight()/2);
                                    p5 = new PointD(p1.getX()-brushSize.getWidth()/2, p1.getY()-brushSize.getHeight()/2);
                                }
                            }
                        }
                        else
                        {
                            // Other modes draw one polyline through all the shifted points, with
                            // the brush width set on the styler above.
                            context.renderPolyline(styler, polyline.toArray(new PointD[]{}));
                        }
                    }
                }
            }
        }
}
