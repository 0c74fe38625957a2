/*
 * Draws a tree of layout nodes onto a Canvas by acting as the visitor that the nodes call back
 * into. renderNodeWithState saves the canvas mode and scale, sets up a font cache and starts the
 * walk with node.accept. While it walks, pushState and popState bracket each element, keeping the
 * transform, clip and mode on three stacks and restoring them in reverse order. Path callbacks go
 * to a shared PathBuilder, and endGroup fills and strokes the path it built. For height-7 lines on
 * a bitmap of a matching pixel format, fills collect in a cached bitmap and strokes in a temporary
 * one, and applyMask XOR-merges each into the bitmap.
 */
package com.aspose.slides.internal.render5;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.binary.GraphicsHelper;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.LayoutElement;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.NodeChecks;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.transform.FontCache;
import com.aspose.slides.internal.transform.FontLookup;
import com.aspose.slides.internal.transform.ItemConverter;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.transform.SettingsConverter;

/// <summary>
/// Layout renderer.
/// </summary>
public class NodeRenderer extends LayoutVisitor {
    /// <summary>
    /// Renderer bitmap surface.
    /// </summary>
    private Canvas graphics;

    /// <summary>
    /// Bitmap object for bitmap rendering.
    /// </summary>
    private ArcPath bitmap;

    /**
     * Counts the fills drawn onto cachedBitmap since it was last merged; it is static, so every
     * NodeRenderer instance shares one count.
     */
    private static int cacheCount;
    /**
     * Off-screen bitmap that collects height-7 fills until applyMask merges it into bitmap; it is
     * null when no cached fills are waiting.
     */
    private ArcPath cachedBitmap;
    /**
     * Canvas that draws into cachedBitmap; it is made together with that bitmap and copies the
     * main canvas's mode and transform as they are at that moment.
     */
    private Canvas cachedGraphics;

    /// <summary>
    /// Gets layout visitor.
    /// </summary>
    private final PathBuilder pathBuilder = new PathBuilder();

    /// <summary>
    /// Transform stack.
    /// </summary>
    private final Stack<Matrix> clipStack = new Stack<Matrix>();

    /// <summary>
    /// Clip stack.
    /// </summary>
    private final Stack<PathSegmentList> maskStack = new Stack<PathSegmentList>();

    /// <summary>
    /// State flags stack.
    /// </summary>
    private final Stack<Integer> savedFlags = new Stack<Integer>();

    /// <summary>
    /// Default text style. 
    /// </summary>
    private final static StringFormat defaultStyle = new StringFormat(StringFormat.createGenericTypographic());

    static {
        // The flag is OR-ed in so the generic typographic flags are kept; the format is static, so
        // all text drawn by any renderer uses it.
        defaultStyle.setFormatFlags(defaultStyle.getFormatFlags()
                | 0x800);
    }

    /// <summary>
    /// Font cache instance.
    /// </summary>
    private FontCache tempTarget;

    /// <summary>
    /// Render layout node to graphics surface.
    /// </summary>
    /// <param name="node">Layout node.</param>
    /// <param name="graphics">Graphics surface.</param>
    public final void renderNode(Node2 node, Canvas graphics) {
        // Passes a fixed mode value of 3; callers that need another mode call renderNodeWithState
        // directly.
        renderNodeWithState(node, graphics, 3);
    }

    /// <summary>
    /// Render layout node to graphics surface.
    /// </summary>
    /// <param name="node">Layout node.</param>
    /// <param name="graphics">Graphics surface.</param>
    /// <param name="mode">Rendering state.</param>
    public final void renderNodeWithState(Node2 node, Canvas graphics, int mode) {
        // Both arguments are checked before any canvas state is changed, so a rejected call leaves
        // the canvas untouched.
        if (node == null) {
            throw new ArgumentNullException("node");
        }

        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }

        // The caller's mode and scale are saved here and written back after the walk; scale is
        // held at 1 while nodes are drawn.
        int state = graphics.getMode();
        graphics.setMode(mode);

        float scale = graphics.getScale();
        graphics.setScale(1);

        // Visitor callbacks read the canvas and font cache from these fields, so they must be set
        // before accept runs; each call gets a new FontCache.
        this.graphics = graphics;
        this.tempTarget = new FontCache();
        {
            try {
                node.accept(this);
            } finally {
                // The font cache is disposed in the finally, so fonts resolved during the walk are
                // released even when a callback throws.
                if (this.tempTarget != null) {
                    this.tempTarget.dispose();
                }
            }
        }

        graphics.setScale(scale);
        graphics.setMode(state);
    }

    /// <summary>
    /// Draw text.
    /// </summary>
    /// <param name="portion">Text portion item.</param>
    @Override
    public void renderShape(ShapeCollection portion) {
        // The portion's transform and clip must be in place before text is drawn; popState at the
        // end undoes them in reverse.
        pushState(portion);
        {
            PointD point;
            TransformablePaint paint;

            ManagedFont font;
            CompositeShape collection;
            Pen pen;

            // The text origin takes its x from getHeight and its y from getAdvance.
            point = new PointD(portion.getHeight(), portion.getAdvance());

            // Fill only when the fill is not kind 0, or is a kind-0 fill (read as SolidBrush) whose
            // color differs from EMPTY; a solid EMPTY fill draws nothing.
            if (portion.getFill() != null && (((portion.getFill().getKind() != 0) || (Color2.areNotEqual(((SolidBrush) portion.getFill()).getColor(), Color2.Empty))))) {
                // Paint and font each have their own finally, so if the font lookup or the drawing
                // fails, the paint is still disposed.
                paint = ItemConverter.convert(portion.getFill());
                try {
                    font = FontLookup.resolveFont(portion.getFont(), tempTarget);
                    try {
                        graphics.drawText(portion.getText(), font, paint, point.copy(), defaultStyle);
                    } finally {
                        if (font != null) {
                            font.dispose();
                        }
                    }
                } finally {
                    if (paint != null) {
                        paint.dispose();
                    }
                }
            }

            // A visible stroke brush passes the same kind-and-EMPTY test as the fill. The text is
            // then turned into outline geometry and stroked, and because fill runs first, the
            // outline is drawn over the filled glyphs.
            if (portion.getStroke() != null && portion.getStroke().getBrush() != null
                    && (((portion.getStroke().getBrush().getKind() != 0)
                    || (Color2.areNotEqual(((SolidBrush) portion.getStroke().getBrush()).getColor(),
                    Color2.Empty))))) {
                collection = new CompositeShape();
                font = FontLookup.resolveFont(portion.getFont(), tempTarget);
                try {
                    // The outline takes family and style from the resolved font but its size from
                    // the portion's own font.
                    collection.addText(portion.getText(), font.getFamily(), font.getStyle(),
                            portion.getFont().getSize(), point.copy(), defaultStyle);
                } finally {
                    if (font != null) {
                        font.dispose();
                    }
                }

                // The pen built from the stroke settings is disposed in the finally even if
                // stroking throws.
                pen = SettingsConverter.convertSettings(portion.getStroke());
                try {
                    graphics.strokePath(pen, collection);
                } finally {
                    if (pen != null) {
                        pen.dispose();
                    }
                }
            }
        }

        popState(portion);
    }

    /// <summary>
    /// Begin shape clipping.
    /// </summary>
    /// <param name="shape">Shape item.</param>
    @Override
    public void renderClip(ShapeNode shape) {
        // The brush color is set before pushState changes transform and clip.
        // The canvas brush is taken from the shape's fill (inferred: a Matrix carries no colour).
        if (shape.getFill() != null) {
            graphics.setBrush(ItemConverter.convert(shape.getFill()));
        }

        // The state pushed here stays open until renderEmpty pops it, so the two callbacks must
        // come in pairs.
        pushState(shape);
    }

    /// <summary>
    /// End shape rendering.
    /// </summary>
    /// <param name="shape">Shape item.</param>
    @Override
    public void renderEmpty(ShapeNode shape) {
        // Closes the transform, clip and mode opened by renderClip for the same shape.
        popState(shape);
    }

    /// <summary>
    /// Shape group visitor.
    /// </summary>
    @Override
    public void beginPath(TextLine line) {
        // State is pushed before the builder starts a new group path, so the popState at the end
        // of endGroup matches this push.
        pushState(line);
        pathBuilder.beginPath(line);
    }

    /// <summary>
    /// Fill and stroke the group path.
    /// </summary>
    /// <param name="line">Group line item.</param>
    @Override
    public void endGroup(TextLine line) {
        TransformablePaint paint;
        Pen pen;
        ArcPath path;
        Canvas canvase;

        // The group is finished first, so the path read below for fill and stroke is complete.
        this.pathBuilder.endGroup(line);

        if (line.getMetrics() != null) {
            paint = ItemConverter.convert(line.getMetrics());
            try {
                // This branch is taken only when the line height is 7 and the bitmap exists with
                // that pixel format. The cache bitmap is made lazily with the bitmap's size. For
                // example, the 91st cached fill raises cacheCount from 90 to 91, which passes the
                // check at 342, so the cache is merged and reset.
                if (line.getHeight() == 7 && (bitmap != null && bitmap.getPixelFormat() == 2498570)) {
                    cacheCount++;
                    if (cachedBitmap == null) {
                        cachedBitmap = new ArcPath(bitmap.getWidth(), bitmap.getHeight(), 2498570);
                        cachedGraphics = Canvas.fromPath(cachedBitmap);
                        cachedGraphics.setMode(graphics.getMode());
                        cachedGraphics.setTransform(graphics.getTransform());
                    }

                    cachedGraphics.fillPath(paint, this.pathBuilder.getPath());

                    if (cacheCount > 90) {
                        // Setting cachedBitmap to null makes the next cached fill create a new
                        // bitmap and canvas instead of adding to the merged one.
                        applyMask(cachedBitmap);
                        cachedBitmap = null;
                        cacheCount = 0;
                    }

                } else {
                    // Cached fills still waiting are merged before a direct fill, so they land in
                    // the bitmap before the new drawing.
                    if (cachedBitmap != null) {
                        applyMask(cachedBitmap);
                        cachedBitmap = null;
                        cacheCount = 0;
                    }
                    // Fills that don't meet the cache conditions are drawn straight onto the main
                    // canvas.
                    graphics.fillPath(paint, this.pathBuilder.getPath());
                }
            } finally {
                if (paint != null) {
                    paint.dispose();
                }
            }
        }

        if (line.getFormat() != null) {
            pen = SettingsConverter.convertSettings(line.getFormat());
            try {
                // Under the same conditions, the stroke is drawn onto a new temporary bitmap with
                // the bitmap's size and format. It copies the main canvas's mode and transform, is
                // merged at once with applyMask, and is disposed afterwards.
                if (line.getHeight() == 7 && (bitmap != null && bitmap.getPixelFormat() == 2498570)) {
                    path = new ArcPath(bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixelFormat());
                    try {
                        canvase = Canvas.fromPath(path);
                        canvase.setMode(graphics.getMode());
                        canvase.setTransform(graphics.getTransform());
                        canvase.strokePath(pen, this.pathBuilder.getPath());
                        applyMask(path);
                    } finally {
                        if (path != null) {
                            path.dispose();
                        }
                    }
                } else {
                    // As with fills, cached fills still waiting are merged before a direct stroke,
                    // so drawing order is kept.
                    if (cachedBitmap != null) {
                        applyMask(cachedBitmap);
                        cachedBitmap = null;
                        cacheCount = 0;
                    }

                    graphics.strokePath(pen, this.pathBuilder.getPath());
                }
            } finally {
                if (pen != null) {
                    pen.dispose();
                }
            }
        }

        // Restores the transform, clip and mode pushed in beginPath.
        popState(line);
    }

    /**
     * Copies src's pixels into an array, then rewrites bitmap's pixels: wherever the src pixel's
     * fourth byte is non-zero, the first three bytes of the bitmap pixel are XORed with src's. The
     * loop runs over bitmap's byte length, so src must have at least that many bytes. For example,
     * bitmap 0xFF with src 0x0F gives 0xF0, and a zero fourth byte in src leaves the bitmap pixel
     * as it was.
     */
    private void applyMask(ArcPath src) {
        BitmapBuffer mabybyte;
        BitmapBuffer bitmaByte;
        int source;
        byte[] images;
        byte[] maski;

        mabybyte = src.lockBits(new IntRectangle(0, 0, src.getWidth(), src.getHeight()), 1,
                2498570);
        // The byte count is stride times height, so any row padding counted in the stride is
        // copied too.
        source = mabybyte.getStride() * src.getHeight();
        images = new byte[source];
        PixelBuffers.copy(mabybyte.getBuffer(), images, 0, source);

        // src is unlocked as soon as its bytes are copied; only the array is used afterwards.
        src.unlockBits(mabybyte);

        bitmaByte = bitmap.lockBits(new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                3, 2498570);
        source = bitmaByte.getStride() * bitmap.getHeight();
        maski = new byte[source];

        PixelBuffers.copy(bitmaByte.getBuffer(), maski, 0, source);
        // xor mask
        for (int i = 0; i < maski.length; i += 4) {
            if ((images[i + 3] & 0xFF) != 0) {
                maski[i] = (byte) ((maski[i] & 0xFF) ^ (images[i] & 0xFF));
                maski[i + 1] = (byte) ((maski[i + 1] & 0xFF) ^ (images[i + 1] & 0xFF));
                maski[i + 2] = (byte) ((maski[i + 2] & 0xFF) ^ (images[i + 2] & 0xFF));
            }
        }

        // The changed bytes are written back into the locked buffer before unlocking, which is how
        // the result reaches bitmap.
        PixelBuffers.copy(maski, 0, bitmaByte.getBuffer(), source);

        bitmap.unlockBits(bitmaByte);
    }

    /// <summary>
    /// Combine subpaths.
    /// </summary>
    /// <param name="shape">Shape item.</param>
    @Override
    public void endSubpath(GlyphWriter shape) {
        this.pathBuilder.endSubpath(shape);
    }


    /// <summary>
    /// Close figure.
    /// </summary>
    /// <param name="shape">Shape item.</param>
    @Override
    public void closeFigure(GlyphWriter shape) {
        this.pathBuilder.closeFigure(shape);
    }

    /// <summary>
    /// Add polyline to a path.
    /// </summary>
    /// <param name="polyline">Polyline item.</param>
    @Override
    public void addCurve(PolylineElement polyline) {
        this.pathBuilder.addCurve(polyline);
    }

    /// <summary>
    /// Add rectangle to a path.
    /// </summary>
    /// <param name="boxes">Rectangle item.</param>
    @Override
    public void addRectangle(LayoutBoxes boxes) {
        this.pathBuilder.addRectangle(boxes);
    }

    /// <summary>
    /// Render glyph path.
    /// </summary>
    /// <param name="glyph">Image item.</param>
    @Override
    public void renderGlyph(Path glyph) {
        // If drawing throws a RuntimeException, it is tried once more with a copy made by
        // Path.copy; a second failure is passed on to the caller.
        try {
            this.renderGlyphPath(glyph);
        } catch (RuntimeException e) {
            this.renderGlyphPath(Path.copy(glyph));
        }
    }

    /// <summary>
    /// Render glyph path.
    /// </summary>
    /// <param name="glyph">Image item.</param>
    private void renderGlyphPath(Path glyph) {
        ArcPath path;
        AffineMatrix matrix;
        int dataSize;
        PointD[] affine;
        FloatRectangle bounds;
        FloatRectangle affineBounds;
        ImageData imteak;
        int[] renderingHintState;
        int isPattern;

        // The glyph's bytes are decoded through a MemoryStream into an ArcPath, which the finally
        // disposes whatever happens.
        path = new ArcPath(new MemoryStream(glyph.getData()));
        try {
            if (glyph.getKind() == 1) {
                // Kind 1 marks an image drawn with its background colour transparent (inferred).
                path.makeTransparent();
            }

            matrix = glyph.getBrush();

            imteak = null;
            // Extra ImageData is made only when the glyph has a stroke; its bounds are the
            // stroke's start and end values as ints, otherwise null is passed on.
            if (glyph.getStroke() != null) {
                imteak = new ImageData();
                imteak.setBounds(glyph.getStroke().getStart().getValue().toInt(),
                        glyph.getStroke().getEnd().getValue().toInt());
            }

            isPattern = 2;

            // A one-element array serves as an out parameter: readHeader can write into it, and
            // whatever it holds afterwards, starting from 2, becomes dataSize.
            renderingHintState = new int[]{2};
            bounds = path.readHeader(renderingHintState).copy();
            dataSize = renderingHintState[0];

            affineBounds = glyph.getBounds().copy();
            // Top-left, top-right and bottom-left corners of the glyph bounds give the destination
            // parallelogram; for bounds x=10, y=20, w=30, h=40 they are (10,20), (40,20) and
            // (10,60).
            affine = new PointD[]{
                    affineBounds.getLocation(),
                    new PointD(affineBounds.getX() + affineBounds.getWidth(), affineBounds.getY()),
                    new PointD(affineBounds.getX(), affineBounds.getY() + affineBounds.getHeight())};

            // When the glyph's matrix is neither null nor empty, the bounds are transformed by it
            // and copied back into bounds.
            if (!AffineMatrix.isNullOrEmpty(matrix)) {
                matrix.transformRectF(bounds.copy()).copyTo(bounds);
            }

            GraphicsHelper.drawPath(path, affine, bounds.copy(), dataSize, imteak, graphics);

        } finally {
            if (path != null) {
                path.dispose();
            }
        }
    }

    /// <summary>
    /// Process layout node state.
    /// </summary>
    /// <param name="element">Layout operation.</param>
    private void pushState(com.aspose.slides.internal.elements.SegmentOwner element) {
        // Setup matrix if required.
        if (NodeChecks.hasInvalidFill(element)) {
            // The current transform is saved before the element's segment matrix is set, and the
            // converted matrix is disposed right after use.
            clipStack.push(graphics.getTransform());

            {
                Matrix matrix = MatrixConverter.toFloatMatrix(element.getSegment());
                try {
                    GraphicsHelper.setFloatAt(graphics, matrix, 0);
                } finally {
                    if (matrix != null) {
                        matrix.dispose();
                    }
                }
            }
        }

        // Setup clipping if required.
        if (NodeChecks.hasVisibleGeometry(element)) {
            // The current clip is saved, then a new GroupRenderer walks the element's previous
            // node to collect the clip paths, which are applied to the canvas.
            maskStack.push(graphics.getClip());

            {
                GroupRenderer group = new GroupRenderer();
                {
                    element.getPrevious().accept(group);
                    GraphicsHelper.applyIndexed(graphics, group.getMask(), group.getPath(), 1);
                }
            }
        }

        // A mode entry is pushed for every element, so popState can pop this stack every time.
        savedFlags.push(graphics.getMode());
    }

    /// <summary>
    /// Restore layout node state.
    /// </summary>
    /// <param name="element">Layout operation.</param>
    private void popState(com.aspose.slides.internal.elements.SegmentOwner element) {
        // Undoes pushState in reverse, clip first and then transform. The same NodeChecks must
        // give the same answers as during the push, or the stacks fall out of step.
        if (NodeChecks.hasVisibleGeometry(element)) {
            graphics.setClip(maskStack.pop());
        }

        if (NodeChecks.hasInvalidFill(element)) {
            graphics.setTransform(clipStack.pop());
        }

        // The mode saved by the matching pushState is restored last.
        graphics.setMode(savedFlags.pop());
    }
}
