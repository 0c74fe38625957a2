/*
 * Turns a metafile into a ShapeNode tree, either by loading its stream into a MetafileRenderer or
 * by playing its records through an instance of this class. The layout route is used when the
 * metafile type is not 3, 4 or 5 or when filters are disabled. During playback the MetafilePlayer
 * calls the drawing overrides, which read pens, brushes, transforms and clip from the shared
 * player state and add nodes to currentContainer. Path records are gathered between beginPath and
 * endPath into figures (batchBuffer) inside pendingRun, which fill, stroke or clip selection then
 * places in the tree. saveState, clip changes and restoreState nest, wrap and restore containers,
 * so output order follows record order.
 */
package com.aspose.slides.internal.path;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.clipping.ClipPathConverter;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.glyphs.GlyphBuffer;
import com.aspose.slides.internal.metafile3.Metafile;
import com.aspose.slides.internal.metafiles.DeviceContext;
import com.aspose.slides.internal.metafile4.RegionObject;
import com.aspose.slides.internal.metafiles.MetafilePlayer;
import com.aspose.slides.internal.metafiles.PlayerState;
import com.aspose.slides.internal.rendering.MetafileRenderer;
import com.aspose.slides.internal.conversion.TransformHelper;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class TextRunRenderer extends DeviceContext {
    /**
     * Delegates with disableFilters set to false, so types 3, 4 and 5 take the stream route.
     */
    public static ShapeNode createPainter(Metafile image, SizeF size, FloatRectangle
            pictureFrame, GlyphBuffer settings, FloatRectangle pathBounds) {
        return TextRunRenderer.createPainterWithFlag(image, size.copy(), pictureFrame.copy(), settings, pathBounds.copy(), false);
    }

    public static ShapeNode createPainterWithFlag(Metafile image, SizeF size, FloatRectangle
            pictureFrame, GlyphBuffer settings, FloatRectangle pathBounds, boolean disableFilters) {
        return (!isSupportedMode(image.getType()) || disableFilters)
                ? TextRunRenderer.createFromLayout(image, size.copy(), pictureFrame.copy(), settings, pathBounds.copy())
                : TextRunRenderer.createFromStream(image, size.copy(), pictureFrame.copy(), settings);
    }

    private static ShapeNode createFromLayout(Metafile image, SizeF size, FloatRectangle
            pictureFrame, GlyphBuffer settings, FloatRectangle pathBounds) {
        // The player plays the records back into the renderer, which fills rootContainer as a side
        // effect; pathBounds is only passed on to the player.
        MetafilePlayer context = MetafilePlayer.create(image.getType());
        TextRunRenderer renderer = new TextRunRenderer(context, size.copy(), pictureFrame.copy());
        context.play(image, renderer, settings, pathBounds.copy());
        return renderer.getRootContainer();
    }

    private static ShapeNode createFromStream(Metafile image, SizeF size, FloatRectangle
            frame, GlyphBuffer settings) {
        // Guards direct calls; with any type other than 3, 4 or 5 a NotSupportedException is
        // thrown before the stream is read.
        if (!isSupportedMode(image.getType())) {
            throw new NotSupportedException();
        }
        // Rewinds the stream so the loader reads the metafile from its first byte, whatever
        // position earlier reads left it at.
        image.getStream().seek(0L, 0);
        com.aspose.slides.internal.images.Metafile loader = com.aspose.slides.internal.images.Image.load(image.getStream());
        // The loaded image is cast to MetafileGraphics, so loading must yield that kind of object
        // for rendering to proceed.
        MetafileRenderer renderer = new MetafileRenderer((MetafileGraphics) loader, com.aspose.slides.internal.rendering.RenderContext.getDefault());
        return renderer.render(size.copy(), frame.copy());
    }

    /**
     * Top of the built tree; its first child carries the coordinate-space transform and receives
     * output until containers are saved or wrapped.
     */
    private final ShapeNode rootContainer;
    /**
     * Node that every drawing call adds to; saveState, clip changes and restoreState move it.
     */
    private ShapeNode currentContainer;
    /**
     * Containers saved by saveState, popped back by restoreState.
     */
    private final Stack<ShapeNode> containerStack = new Stack<ShapeNode>();
    /**
     * Path being built between beginPath and a fill, stroke or clip call; null when no path is
     * open.
     */
    private TextLine pendingRun;
    /**
     * True between beginPath and endPath; line and polygon calls then add figures instead of
     * emitting nodes.
     */
    private boolean batching;
    /**
     * Figure under construction; created lazily and set to null once finishFigure moves it into
     * pendingRun.
     */
    private GlyphWriter batchBuffer;
    private final MetafilePlayer textContext;
    /**
     * Position of the previous text call, used to tell whether the player supplied a fresh
     * position.
     */
    private PointD fillMarker = PointD.Empty.copy();

    private TextRunRenderer(MetafilePlayer textContext, SizeF resolution, FloatRectangle coordBounds) {
        this.textContext = textContext;
        this.rootContainer = new ShapeNode();
        ShapeNode child = new ShapeNode();
        rootContainer.addChild(child);
        currentContainer = child;
        FloatRectangle cb = coordBounds.copy();
        // Scales the coordBounds box to the requested resolution, e.g. width 1000 into 21600 gives
        // scaleX 21.6; the translation then offsets by coordBounds' top-left.
        float scaleX = resolution.getWidth() / cb.getWidth();
        float scaleY = resolution.getHeight() / cb.getHeight();
        currentContainer.setTransform(new Matrix(scaleX, 0.0F, 0.0F, scaleY, 0.0F, 0.0F));
        currentContainer.getTransform().translate(-cb.getLeft(), -cb.getTop(), 0);
    }

    @Override
    public void initialize() {
        // Copies the metafile's resolution into both the player and its state so measuring and
        // transforms use the same resolution.
        SizeF resolution = textContext.getMetafile().getResolution().copy();
        textContext.setResolution(resolution.copy());
        textContext.getState().setResolution(resolution.copy());
    }

    @Override
    public void drawString(PointD pos, String chars) {
        layoutAndDraw(pos.copy(), chars, null);
    }

    @Override
    public void drawString(PointD pos, String chars, short[] widths) {
        layoutAndDraw(pos.copy(), chars, widths);
    }

    /**
     * When the alignment bit is set and the passed position is the previous one or zero, text
     * starts at the player's current position and the current position then advances past the
     * text.
     */
    private void layoutAndDraw(PointD currentPos, String text, short[] glyphWidths) {
        // bit 0 of the text alignment: use and update the current position
        boolean isPathFilled = (textContext.getState().getTextAlign() & 1) != 0;
        if (isPathFilled && (PointD.areEqual(currentPos, fillMarker) || PointD.areEqual(currentPos, PointD.Empty)))
            textContext.getCurrentPosition().copyTo(currentPos);
        currentPos.copyTo(fillMarker);
        SizeF outSize = new SizeF();
        // Widths that match measured sizes let the run be drawn in one piece; otherwise each char
        // is drawn at its own offset. For "ab" with widths 7 and 9 from x 10, 'a' goes at 10, 'b'
        // at 17, and x ends at 26.
        if ((glyphWidths != null) && hasMismatchedOffsets(text, glyphWidths)) {
            outSize = new SizeF();
            for (int r = 0; r < text.length(); r++) {
                char c = text.charAt(r);
                layoutText(currentPos.copy(), CharClass.toString(c));
                short sx = glyphWidths[r];
                currentPos.setX(currentPos.getX() + sx);
            }
        } else
            layoutText(currentPos.copy(), text).copyTo(outSize);
        // In the per-char case outSize stays zero, so the new current position is the already
        // advanced x; otherwise it is start x plus the measured width.
        if (isPathFilled)
            textContext.setCurrentPosition(new PointD(currentPos.getX() + outSize.getWidth(), currentPos.getY()));
    }

    /**
     * Reports a mismatch once any given width equals neither the ceiling nor the floor of that
     * char's measured width: a measured 7.4 accepts 7 or 8 but not 9.
     */
    private boolean hasMismatchedOffsets(String text, short[] glyphWidths) {
        boolean glyphsRun = false;
        for (int idx = 0; idx < glyphWidths.length; idx++) {
            char c = text.charAt(idx);
            PlayerState ts = textContext.getState();
            SizeF sz = ts.measureString(CharClass.toString(c)).copy();
            short expected = glyphWidths[idx];
            short dbgGlyphMinWidth = TypeCasts.toInt16(SystemMath.ceiling(sz.getWidth()), 14);
            short dbgGlyphMaxWidth = TypeCasts.toInt16(SystemMath.floor(sz.getWidth()), 14);
            if ((dbgGlyphMinWidth != expected) && (dbgGlyphMaxWidth != expected)) {
                glyphsRun = true;
                break;
            }
        }
        return glyphsRun;
    }

    /**
     * Measures the text with the state's font, builds the text node at the given position with the
     * world transform, alignment and scale, emits a background rectangle and then the text, and
     * returns the measured size.
     */
    private SizeF layoutText(PointD currentPos, String text) {
        PlayerState ts = textContext.getState();
        SizeF outSize = ts.measureString(text).copy();
        ShapeCollection tp = new ShapeCollection(ts.getFont(), ts.getTextColor(), Color2.Empty,
                currentPos.copy(), text, outSize.copy(), ts.getBackgroundMode());
        // A one-element array holds the start position passed to the transform helper and then to
        // shiftBy.
        PointD[] bnds = (PointD[]) SystemArray2.initialize(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 1));
        currentPos.copyTo(bnds[0]);
        tp.setTransform(TransformHelper.applyTransform(bnds[0].copy(), ts.getWorldTransform(),
                outSize.copy(), tp.getFont(), ts.getTextAlign(), ts.getTextScale()));
        tp.shiftBy(bnds[0].copy());
        // Added before the text node, so the background rectangle precedes the text in the
        // container's child list.
        emitFontRun(tp);
        currentContainer.addChild(tp);
        return outSize;
    }

    @Override
    public void setPixel(PointD position, Color2 color) {
        TextLine l = TextLine.fromPoints(position.copy(), position.copy());
        l.setFormat(new Pen(color));
        flushBatch(l, false, false);
    }

    @Override
    public void lineTo(PointD position) {
        // Inside a path the segment from the player's current position to the target joins the
        // open figure; outside it becomes a standalone line drawn with the pen only.
        if (batching) {
            ensureBatchBuffer();
            PointD[] points = (PointD[]) SystemArray2.initialize(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 2));
            textContext.getCurrentPosition().copyTo(points[0]);
            position.copyTo(points[1]);
            batchBuffer.addLines(points);
        } else
            flushBatch(TextLine.fromPoints(textContext.getCurrentPosition().copy(), position.copy()), true, false);
    }

    @Override
    public void drawRectangle(FloatRectangle bounds) {
        // Outline and fill use pen and brush; fillRectangle below uses the brush alone.
        flushBatch(TextLine.fromMeasure(bounds.copy()), true, true);
    }

    @Override
    public void fillRectangle(FloatRectangle bounds) {
        flushBatch(TextLine.fromMeasure(bounds.copy()), false, true);
    }

    @Override
    public void fillRectangleWithBackground(FloatRectangle bounds) {
        // The last flag swaps a present brush for a solid brush in the state's background color.
        flushBatchWithOptions(TextLine.fromMeasure(bounds.copy()), false, true, true);
    }

    @Override
    public void drawRegion(RegionObject region, Pen pen, Brush brush) {
        // Each rectangle of the region becomes one child figure; the group is emitted with the
        // given pen and brush and skipped if both are null.
        TextLine l = new TextLine();
        for (int ri = 0; ri < region.getRectangles().size(); ri++) {
            FloatRectangle bounds = region.getRectangles().get_Item(ri).copy();
            l.addChild(GlyphWriter.fromRectangle(bounds));
        }
        emitBatch(l, pen, brush);
    }

    @Override
    public void drawPolyline(PointD[] points) {
        // Empty arrays add nothing; inside a path the points extend the open figure, which stays
        // open.
        if (points.length > 0) {
            if (batching) {
                ensureBatchBuffer();
                batchBuffer.addLines(points);
            } else
                flushBatch(PathBuilder.fromPoints(points, false), true, false);
        }
    }

    @Override
    public void drawBeziers(PointD[] points) {
        if (points.length > 0) {
            if (batching) {
                ensureBatchBuffer();
                batchBuffer.addBeziers(points);
            } else
                flushBatch(PathBuilder.fromPointArray(points), true, false);
        }
    }

    @Override
    public void drawPolyPolyline(PointD[][] groups) {
        if (groups.length >= 0) {
            // Inside a path each group is ended as its own open figure, so groups are not joined
            // to one another.
            if (batching)
                for (PointD[] group : groups) {
                    ensureBatchBuffer();
                    batchBuffer.addLines(group);
                    finishFigure(false);
                }
            else
                flushBatch(PathBuilder.fromPointGroups(groups, false), true, false);
        }
    }

    @Override
    public void drawPolygon(PointD[] points) {
        if (points.length > 0) {
            if (batching) {
                ensureBatchBuffer();
                batchBuffer.addLines(points);
                // A polygon figure is closed at once; outside a path it is emitted as a closed
                // shape with pen and brush.
                finishFigure(true);
            } else
                flushBatch(PathBuilder.fromPoints(points, true), true, true);
        }
    }

    @Override
    public void drawPolyPolygon(PointD[][] groups) {
        if (groups.length > 0) {
            if (batching) {
                for (PointD[] group : groups) {
                    ensureBatchBuffer();
                    batchBuffer.addLines(group);
                    finishFigure(true);
                }
            } else {
                flushBatch(PathBuilder.fromPointGroups(groups, true), true, true);
            }
        }
    }

    @Override
    public void drawArc(FloatRectangle rect, PointD edgesPos, PointD border) {
        // Arcs are open curves and use the pen only; ellipse, pie, chord and rounded rectangle
        // below use pen and brush.
        flushBatch(PathBuilder.shapeOutlinePath(rect.copy(), edgesPos.copy(), border.copy()), true, false);
    }

    @Override
    public void drawEllipse(FloatRectangle rect) {
        flushBatch(PathBuilder.outlinePath(rect.copy()), true, true);
    }

    @Override
    public void drawPie(FloatRectangle rect, PointD startPoint, PointD endPoint) {
        flushBatch(PathBuilder.piePath(rect.copy(), startPoint.copy(), endPoint.copy()), true, true);
    }

    @Override
    public void drawChord(FloatRectangle rect, PointD factor, PointD center) {
        flushBatch(PathBuilder.chordPath(rect.copy(), factor.copy(), center.copy()), true, true);
    }

    @Override
    public void drawRoundRect(FloatRectangle rect, SizeF size) {
        flushBatch(PathBuilder.roundedRectPath(rect.copy(), size.copy()), true, true);
    }

    @Override
    public void drawImage(FloatRectangle sourceBounds, FloatRectangle
            bounds, byte[] image) {
        ShapeNode container = new ShapeNode();
        PointD position = new PointD(bounds.getX(), bounds.getY());
        SizeF contentSize = new SizeF(bounds.getWidth(), bounds.getHeight());
        PlayerState ts = textContext.getState();
        // For image kind 1 the bytes are reloaded and saved as PNG; any runtime failure during
        // that leaves the bytes as passed in.
        if (ts.getImageKind() == 1) {
            try {
                ArcPath icon = new ArcPath(new MemoryStream(image));
                try {
                    icon.getBitmap();
                    MemoryStream ms = new MemoryStream();
                    try {
                        icon.save(ms, ImageFormat.png());
                        image = ms.toArray();
                    } finally {
                        if (ms != null) {
                            ms.dispose();
                        }
                    }
                } finally {
                    if (icon != null) {
                        icon.dispose();
                    }
                }
            } catch (RuntimeException e) {
                // keep the original image data if the conversion fails
            }
        }
        // The image is placed at the destination box; sourceBounds is not used.
        com.aspose.slides.internal.elements.Path painterShape = new com.aspose.slides.internal.elements.Path(position.copy(), contentSize.copy(), image);
        painterShape.setKind(ts.getImageKind());
        container.addPath(painterShape);
        // The world transform current at this call is attached to the image container.
        container.setTransform(textContext.getState().getWorldTransform());
        currentContainer.addChild(container);
    }

    @Override
    public void drawTransformedImage(FloatRectangle sourceBounds, FloatRectangle
            bounds, Matrix matrix, Color2 background, int filterId, byte[] image) {
        ShapeNode container = new ShapeNode();
        PointD position = new PointD(bounds.getX(), bounds.getY());
        SizeF contentSize = new SizeF(bounds.getWidth(), bounds.getHeight());
        com.aspose.slides.internal.elements.Path painterShape = new com.aspose.slides.internal.elements.Path(position.copy(), contentSize.copy(), image);
        container.addPath(painterShape);
        container.setTransform(textContext.getState().getWorldTransform());
        // The record's matrix is combined with the world transform after it is set, so the image
        // uses both.
        container.getTransform().multiply(matrix, 0);
        currentContainer.addChild(container);
    }

    private void flushBatch(TextLine current, boolean usePen, boolean useBrush) {
        flushBatchWithOptions(current, usePen, useBrush, false);
    }

    /**
     * Picks the pen and brush from the state as the flags ask; a null choice means that part is
     * not painted.
     */
    private void flushBatchWithOptions(TextLine current, boolean usePen, boolean useBrush, boolean fillWork) {
        PlayerState ts = textContext.getState();
        Pen painterPen = usePen ? ts.getPen() : null;
        Brush painterBrush = useBrush ? ts.getBrush() : null;
        if (fillWork && painterBrush != null)
            painterBrush = new SolidBrush(ts.getBackgroundColor());
        emitBatch(current, painterPen, painterBrush);
    }

    private void emitBatch(TextLine l, Pen painterPen, Brush painterBrush) {
        // A shape with neither pen nor brush would paint nothing, so no node is added.
        if (painterPen == null && painterBrush == null)
            return;
        l.setFormat(painterPen);
        l.setMetrics(painterBrush);
        PlayerState ts = textContext.getState();
        // The shape keeps the state's fill mode, world transform and draw mode as they are at
        // emission time.
        l.setLineNumber(MetafilePlayer.toFillModeValue(ts.getPolyFillMode()));
        l.setSegment(ts.getWorldTransform());
        l.setHeight(ts.getDrawMode());
        currentContainer.addChild(l);
    }

    @Override
    public void setFillMode(int index) {
        // Only an open path takes the new fill mode, read from the state rather than from index.
        if (batching)
            pendingRun.setLineNumber(MetafilePlayer.toFillModeValue(textContext.getState().getPolyFillMode()));
    }

    private void emitFontRun(ShapeCollection tp) {
        // A rectangle of the text node's location and padding, filled with the state's background
        // color, shares the text's render transform and is moved up by the font ascent.
        TextLine painter = TextLine.fromMeasure(new FloatRectangle(tp.getLocation().copy(),
                tp.getPadding().copy()).copy());
        painter.setMetrics(new SolidBrush(textContext.getState().getBackgroundColor()));
        painter.setSegment(tp.getRenderTransform().copy());
        painter.getSegment().translate(0.0F, -tp.getFont().getAscent(), 0);
        currentContainer.addChild(painter);
    }

    public final ShapeNode getRootContainer() {
        return rootContainer;
    }

    private void ensureBatchBuffer() {
        if (batchBuffer == null)
            batchBuffer = new GlyphWriter();
    }

    @Override
    public void closeFigure() {
        finishFigure(true);
    }

    @Override
    public void beginPath() {
        // Starting a path drops any earlier path that was not filled, stroked or used as a clip.
        batching = true;
        pendingRun = new TextLine();
    }

    @Override
    public void endPath() {
        // The last figure is ended open and the world transform is recorded; pendingRun stays so a
        // later fill, stroke or clip call can use it.
        finishFigure(false);
        ensureRunStarted();
        batching = false;
    }

    @Override
    public void flattenPath() {
        ensureRunStarted();
    }

    /**
     * Only the first call stores the transform, so later transform changes do not move an existing
     * path.
     */
    private void ensureRunStarted() {
        if (batching && pendingRun.getSegment() == null)
            pendingRun.setSegment(textContext.getState().getWorldTransform());
    }

    @Override
    public void finishFigure(boolean autoclose) {
        // With no open figure there is nothing to end; otherwise the figure is marked closed or
        // open and moved into pendingRun.
        if (batchBuffer == null)
            return;
        batchBuffer.setClosed(autoclose);
        pendingRun.addChild(batchBuffer);
        batchBuffer = null;
    }

    @Override
    public void fillPath() {
        // With no path or no brush nothing changes; otherwise the last figure is closed and the
        // filled path moves into the current container.
        if (pendingRun == null)
            return;

        Brush b = textContext.getState().getBrush();
        if (b == null)
            return;

        finishFigure(true);
        pendingRun.setMetrics(b);
        resetPendingRun();
    }

    /**
     * Needs an open path and a pen; the last figure is ended open, since strokes do not close
     * figures.
     */
    @Override
    public void strokePath() {
        if (pendingRun == null)
            return;

        Pen v = textContext.getState().getPen();
        if (v == null)
            return;

        finishFigure(false);
        pendingRun.setFormat(v);
        resetPendingRun();
    }

    @Override
    public void strokeAndFillPath() {
        if (pendingRun == null)
            return;

        // Runs if either pen or brush exists; a null one is passed on and leaves that part
        // unpainted.
        Brush b = textContext.getState().getBrush();
        Pen v = textContext.getState().getPen();
        if (b == null && v == null)
            return;

        finishFigure(false);

        pendingRun.setMetrics(b);
        pendingRun.setFormat(v);
        resetPendingRun();
    }

    private void resetPendingRun() {
        // Moves the finished path into the tree and clears the slot, so a second fill or stroke
        // call does nothing.
        currentContainer.addChild(pendingRun);
        pendingRun = null;
    }

    @Override
    public void selectClipPath(int type) {
        // The path, its last figure closed, becomes the current container's clip geometry; type is
        // not used.
        if (pendingRun == null)
            return;

        finishFigure(true);
        appendToContainer(pendingRun);
        pendingRun = null;
    }

    @Override
    public void saveState() {
        // Later output nests in a new child; restoreState returns to the saved node and so leaves
        // the child's clip behind.
        containerStack.push(currentContainer);
        ShapeNode child = new ShapeNode();
        currentContainer.addChild(child);
        currentContainer = child;
    }

    @Override
    public void intersectClipRect(FloatRectangle clip) {
        // The existing clip is recorded on the current container before the new clip area applies
        // to a fresh wrapper.
        beforeClipChange();
        textContext.getState().getClip().intersect(clip.copy());
    }

    @Override
    public void excludeClipRect(FloatRectangle clip) {
        beforeClipChange();
        textContext.getState().getClip().exclude(clip.copy());
    }

    @Override
    public void beforeClipChange() {
        flushPendingChars();
        wrapCurrentContainer();
    }

    @Override
    public void restoreState() {
        // The clip in force before restoring is recorded first, so output drawn since the save
        // stays clipped.
        flushPendingChars();
        currentContainer = containerStack.pop();
    }

    /**
     * Any stored transform is pushed into the children and cleared, so the geometry sits in the
     * container's own coordinates; it replaces earlier geometry.
     */
    private void appendToContainer(TextLine painter) {
        if (painter.getSegment() != null) {
            painter.propagateSegment(painter.getSegment());
            painter.setSegment(null);
        }
        currentContainer.setGeometry(painter);
    }

    private void flushPendingChars() {
        PlayerState ts = textContext.getState();
        // Records the state clip only while clipping is on and the container has no clip geometry
        // or an empty one, so existing clip geometry is never replaced here.
        if (ts.isClipping() && (currentContainer.getGeometry() == null || currentContainer.getGeometry().getChildCount() == 0))
            appendToContainer(ClipPathConverter.toPath(ts.getClip()));
    }

    private void wrapCurrentContainer() {
        // A sibling with the same transform takes further output, so the old container keeps its
        // earlier clip; with no parent the wrapper is not attached.
        ShapeNode wrapper = new ShapeNode();
        NodeContainer parent = (NodeContainer) currentContainer.getParent();
        wrapper.setTransform(currentContainer.getTransform());
        if (parent != null)
            parent.addChild(wrapper);
        currentContainer = wrapper;
    }

    // metafile types 3, 4 and 5 can be rendered directly from the stream
    private static boolean isSupportedMode(int type) {
        if (type != 3 && type != 5 && type != 4) {
            return false;
        }
        return true;
    }
}
