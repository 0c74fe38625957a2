/*
 * Renders a document's layout tree up to a chosen node, so that what lies behind the node can be
 * captured and turned into a bitmap that replaces the node's fill or the node itself. Every render
 * and visit override defers to NodeRenderer but returns early while skipping is set. beginPath
 * sets the flag when it reaches targetLine, and renderGlyph sets it just after drawing targetPath.
 * renderLine picks renderBitmapLine or renderImageLine by the kind of the line's brush; each sets
 * targetLine, renders the root Box to a canvas, clears the flag, and sets a new ImageSource back
 * onto the line. rasterizePath does the same for a Path at five times scale and returns a new
 * image-backed Path.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PaintFactory;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.LayoutWalker;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.ScalarElement;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextBlock;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.elements.TextRun;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging2.ImageSaver;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.render5.NodeRenderer;
import com.aspose.slides.internal.render5.PathBuilder;
import com.aspose.slides.internal.transform.ByteReader;
import com.aspose.slides.internal.transform.GlyphRenderer;
import com.aspose.slides.internal.transform.ItemConverter;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 * State in the fields below is shared between an entry method and the overrides that its
 * renderNode call triggers, so a render is steered by what the entry method set just before.
 */
public class FilteredNodeRenderer extends NodeRenderer {
    /**
     * Compared by identity in renderGlyph; set by rasterizePath before it renders the root Box.
     */
    private Path targetPath;
    /**
     * Compared by identity in beginPath; the two line renderers set it before rendering the root
     * Box and reset it to null right after.
     */
    private TextLine targetLine;
    /**
     * Once set, this stays set until renderBitmapLine or renderImageLine clears it. Every render
     * and apply override below returns early while it is true.
     */
    private boolean skipping;
    /**
     * Used only by renderImageLine, where a successful tryLoadObject selects a GlyphRenderer
     * instead of a plain ByteReader.
     */
    private final DocumentContext context;
    /**
     * Set by each beginPath that is not skipped and cleared by the next endGroup that gets
     * through, which lets exactly one endGroup reach the base class after skipping starts.
     */
    public boolean pendingLine;

    public FilteredNodeRenderer(DocumentContext context) {
        this.context = context;
    }

    @Override
    public void renderEmpty(ShapeNode obj) {
        if (skipping) {
            return;
        }

        super.renderEmpty(obj);
    }

    @Override
    public void renderClip(ShapeNode obj) {
        if (skipping) {
            return;
        }

        super.renderClip(obj);
    }

    @Override
    public void visitElse(TextBlock obj) {
        if (skipping) {
            return;
        }

        super.visitElse(obj);
    }

    @Override
    public void visitScalar(ScalarElement obj) {
        if (skipping) {
            return;
        }

        super.visitScalar(obj);
    }

    @Override
    public void visitTextRun(TextRun obj) {
        if (skipping) {
            return;
        }

        super.visitTextRun(obj);
    }

    @Override
    public void renderShape(ShapeCollection obj) {
        if (skipping) {
            return;
        }

        super.renderShape(obj);
    }

    @Override
    public void endBox(Box obj) {
        if (skipping) {
            return;
        }

        super.endBox(obj);
    }

    @Override
    public void beginBox(Box obj) {
        if (skipping) {
            return;
        }

        super.beginBox(obj);
    }

    @Override
    public void endGroup(TextLine line) {
        // While skipping, only an endGroup that follows an unskipped beginPath reaches the base
        // renderer, so the target line's own group is still closed once.
        if (skipping && (!pendingLine)) {
            return;
        }

        pendingLine = false;
        super.endGroup(line);
    }

    @Override
    public void closeFigure(GlyphWriter path) {
        if (skipping) {
            return;
        }

        super.closeFigure(path);
    }

    @Override
    public void endSubpath(GlyphWriter path) {
        if (skipping) {
            return;
        }

        super.endSubpath(path);
    }

    @Override
    public void beginPath(TextLine obj) {
        if (skipping) {
            return;
        }

        // The target line's beginPath still reaches the base class below, so its group opens and
        // its matching endGroup passes through via pendingLine; everything drawn inside it is
        // skipped.
        if (obj == targetLine) {
            skipping = true;
        }

        pendingLine = true;
        super.beginPath(obj);
    }

    @Override
    public void addCurve(PolylineElement polyline) {
        if (skipping) {
            return;
        }

        super.addCurve(polyline);
    }

    @Override
    public void addRectangle(LayoutBoxes rectangle) {
        if (skipping) {
            return;
        }

        super.addRectangle(rectangle);
    }

    @Override
    public void renderGlyph(Path path) {
        if (skipping) {
            return;
        }

        // The target path is drawn before skipping turns on, so the captured image includes it,
        // unlike the line case where the target's contents are left out.
        super.renderGlyph(path);
        if (path == targetPath) {
            skipping = true;
        }
    }

    /**
     * Leaves the line unchanged for a null line, a line with no brush, a brush that isDrawable
     * rejects, or a kind other than 0 or 2; otherwise one of the two renderers replaces the line's
     * brush.
     */
    public final void renderLine(TextLine line) {
        if (line == null) {
            return;
        }

        if (line.getMetrics() == null) {
            return;
        }

        if (!isDrawable(line.getMetrics())) {
            return;
        }

        switch(line.getMetrics().getKind()) {
            case 0:
                renderBitmapLine(line);
                break;
            case 2:
                renderImageLine(line);
                break;
            default:
                break;
        }
    }

    /**
     * Kind 0 must be a SolidBrush and kind 2 an ImageSource. The casts throw on any other
     * pairing.
     */
    private static boolean isDrawable(Brush metrics)
    {
        // Kind 0 counts as drawable unless its palette's transparent index is 255.
        switch (metrics.getKind()) {
            case 0:
                SolidBrush indexed = (SolidBrush)metrics;
                if (indexed.getPalette().getTransparentIndex() == 255) {
                    return false;
                }

                return true;
            case 2:
                ImageSource media = (ImageSource)metrics;
                {
                    // Kind 2 counts as drawable only when the decoded pixel format carries alpha
                    // and the header info reads as valid; the finally block disposes the reader
                    // whichever way it returns.
                    ByteReader reader = new ByteReader(media.getData());
                    try {
                        if (!RasterImageSaver.hasAlpha(reader.getHeader().getPixelFormat())) {
                            return false;
                        }

                        return ByteReader.readInfo(reader.getHeader(), false, false).isValid();
                    } finally {
                        if (reader != null) {
                            reader.dispose();
                        }
                    }
                }

            default:
                return false;
        }
    }

    private void renderImageLine(TextLine line) {
        ImageSource image = (ImageSource)line.getMetrics();
        // Single-element array that receives tryLoadObject's output.
        ArcPath[] arcs = { null };
        boolean loaded = context.tryLoadObject(image.getData(), arcs);
        ArcPath arc = arcs[0];
        // The loaded flag picks the reader type; the outermost finally block disposes whichever
        // one is built.
        ByteReader reader = loaded ? new GlyphRenderer(image) : new ByteReader(image);
        try {
            // Repeats isDrawable's checks on this reader and returns with the line untouched if
            // either fails.
            if (!RasterImageSaver.hasAlpha(reader.getHeader().getPixelFormat())) {
                return;
            }

            if (!ByteReader.readInfo(reader.getHeader(), false, false).isValid()) {
                return;
            }

            // With targetLine set, renderNode below draws the tree into arc2 until beginPath
            // reaches this line.
            targetLine = line;
            // walk up to the root node
            Node2 root;
            for (root = line; root.getParent() != null; root = root.getParent()) {
            }

            Box box = TypeCasts.cast(root, Box.class);
            ArcPath arc2 = new ArcPath(box.getWidthInPixels(), box.getHeightInPixels());
            try {
                Canvas canvas = Canvas.create(arc2);
                try {
                    renderNode(box, canvas);
                    // Cleared at once so that later renders through this instance draw every node
                    // again.
                    skipping = false;
                    targetLine = null;
                    canvas.reset();
                    canvas.setQuality(3);
                    canvas.setScale(1.0f);
                    Matrix affine = image.getAffine();
                    Matrix segmentMatrix = MatrixConverter.toFloatMatrix(line.getSegment());
                    Matrix imageMatrix = MatrixConverter.toFloatMatrix(affine);
                    segmentMatrix.invert();
                    imageMatrix.invert();
                    // 0.75 scale applied to the outline and texture; the 4/3 factors below undo it
                    // when sizing the bitmap.
                    float coef = 0.75f;
                    PathBuilder builder = new PathBuilder();
                    line.accept(builder);
                    CompositeShape path = builder.getPath();
                    // The outline of the line is moved into the image's own space by the inverted
                    // affine, then scaled by coef.
                    path.setTransform(imageMatrix);
                    path.setTransform(new Matrix(coef, 0.0f, 0.0f, coef, 0.0f, 0.0f));
                    // Texture made from the line's image brush, placed with the same inverted
                    // affine and coef as the outline.
                    TextureBrush texture = (TextureBrush)ItemConverter.convert(line.getMetrics());
                    texture.multiplyTransform(imageMatrix);
                    texture.translate(coef, coef);
                    float left = 0;
                    float top = 0;
                    float right = 0;
                    float bottom = 0;
                    // Bounding box of the transformed outline; an empty path leaves all four
                    // bounds at 0, which gives a bitmap of zero width and height.
                    if (path.getCount() > 0) {
                        left = path.getPoints()[0].getX();
                        top = path.getPoints()[0].getY();
                        right = left;
                        bottom = top;
                    }

                    for (int i = 0; i < path.getCount(); i++) {
                        PointD elem = path.getPoints()[i].copy();
                        if (left > elem.getX()) {
                            left = elem.getX();
                        }

                        if (top > elem.getY()) {
                            top = elem.getY();
                        }

                        if (right < elem.getX()) {
                            right = elem.getX();
                        }

                        if (bottom < elem.getY()) {
                            bottom = elem.getY();
                        }
                    }

                    // Multiplying by 4/3 cancels the 0.75 coef: an extent of 30 becomes 40.
                    left = left * 4 / 3;
                    right = right * 4 / 3;
                    top = top * 4 / 3;
                    bottom = bottom * 4 / 3;

                    // Combined horizontal and vertical scale of image, segment and coef. A value
                    // below 1 enlarges the bitmap by its reciprocal, so 0.5 gives a scale of 2,
                    // while 0, 1 or 1.5 give 1.
                    float scaleX0 = SystemMath.abs(imageMatrix.getElements()[0] * segmentMatrix.getElements()[0] * coef);
                    float scaleY0 = SystemMath.abs(imageMatrix.getElements()[3] * segmentMatrix.getElements()[3] * coef);
                    float scaleX = (scaleX0 != 0) ? (((scaleX0 < 1.0f) ? (1.0f / scaleX0) : 1.0f)) : 1.0f;
                    float scaleY = (scaleY0 != 0) ? (((scaleY0 < 1.0f) ? (1.0f / scaleY0) : 1.0f)) : 1.0f;
                    // Bitmap size is the unscaled extent times the enlargement, e.g. an extent of
                    // 40 with scaleX 2 gives width 80.
                    int width = TypeCasts.toInt((right - left) * scaleX, 13);
                    int height = TypeCasts.toInt((bottom - top) * scaleY * 1.0f, 13);
                    ByteReader bi = new ByteReader(width, height);
                    try {
                        Canvas g = Canvas.create(bi.getHeader());
                        try {
                            g.setQuality(3);
                            g.setScale(1.0f);
                            // The backdrop in arc2 is drawn through the inverted image and segment
                            // matrices, the 0.75 coef and the enlargement, so it lines up with the
                            // image's space. After the reset, the image texture is painted over
                            // the outline scaled by the same factors.
                            g.translate(-1.0f, 0.0f);
                            g.concatenate(imageMatrix);
                            g.concatenate(segmentMatrix);
                            g.scaleOrdered(0.75f, 0.75f, 1);
                            g.scaleOrdered(scaleX, scaleY, 1);
                            g.drawImage(arc2, 0, 0);
                            g.reset();
                            path.setTransform(new Matrix(scaleX, 0.0f, 0.0f, scaleY, 0.0f, 0.0f));
                            texture.translateOrdered(scaleX, scaleY, 1);
                            g.drawTexture(texture, path);
                            MemoryStream stream = new MemoryStream();
                            try {
                                // Encoded with the source reader's options, so the result keeps
                                // the source's encoding settings.
                                bi.writeTo(stream, reader.getOptions());
                                ImageSource result = new ImageSource(StreamUtils.readAllBytes(stream));
                                result.setOpacity(image.getOpacity());
                                // The source image's affine is scaled in place by the reciprocal
                                // enlargement and then shared with the result: with scaleX 2, the
                                // twice-wide bitmap is placed at half scale, covering the original
                                // area.
                                image.getAffine().scaleWithMode(1.0f / scaleX, 1.0f / scaleY, 0);
                                result.setAffine(image.getAffine());
                                result.setFormat(image.getFormat());
                                line.setMetrics(result);
                            } finally {
                                if (stream != null) {
                                    stream.dispose();
                                }
                            }
                        } finally {
                            if (g != null) {
                                g.dispose();
                            }
                        }
                    } finally {
                        if (bi != null) {
                            bi.dispose();
                        }
                    }
                } finally {
                    if (canvas != null) {
                        canvas.dispose();
                    }
                }
            } finally {
                if (arc2 != null) {
                    arc2.dispose();
                }
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    private void renderBitmapLine(TextLine line) {
        // A line that measures zero in either dimension is left unchanged.
        FloatRectangle measured = new LayoutWalker().measure(line).copy();
        if (measured.getSize().getWidth() != 0 && measured.getSize().getHeight() != 0) {
            // walk up to the root node
            Node2 root;
            for (root = line; root.getParent() != null; root = root.getParent()) {
            }

            Box box = TypeCasts.cast(root, Box.class);
            ArcPath arc = new ArcPath(box.getWidthInPixels(), box.getHeightInPixels());

            try {
                Canvas canvas = Canvas.create(arc);
                try {
                    canvas.setLineWidth(7);
                    canvas.setBlendMode(2);
                    canvas.setRenderHint(3);
                    // The whole backdrop is first filled with the default paint, so areas the tree
                    // leaves empty still have a defined color.
                    canvas.fillRectangle(PaintFactory.getDefaultPaint(), new IntRectangle(IntPoint2.Empty.copy(), arc.getSize()));
                    // Draws the tree up to the line, then the line alone on top; skipping starts
                    // at the line's own beginPath, so its contents come only from the second
                    // renderNode.
                    targetLine = line;
                    renderNode(box, canvas);
                    skipping = false;
                    targetLine = null;
                    renderNode(line, canvas);
                    final float fontSizeCoef = 1.3333334f;
                    final float compressionCoef = 0.95f;
                    final float scaleCoef = 0.75f;
                    final float contrastValue = 12;
                    PathBuilder builder = new PathBuilder();
                    line.accept(builder);
                    CompositeShape path = builder.getPath();
                    // Bounding box of the line's outline in the same way as renderImageLine; an
                    // empty path keeps all four bounds at 0.
                    float left = 0;
                    float top = 0;
                    float right = 0;
                    float bottom = 0;
                    if (path.getCount() > 0) {
                        left = path.getPoints()[0].getX();
                        top = path.getPoints()[0].getY();
                        right = left;
                        bottom = top;
                        for (int i = 0; i < path.getCount(); i++) {
                            PointD elem = path.getPoints()[i].copy();
                            if (left > elem.getX()) {
                                left = elem.getX();
                            }

                            if (top > elem.getY()) {
                                top = elem.getY();
                            }

                            if (right < elem.getX()) {
                                right = elem.getX();
                            }

                            if (bottom < elem.getY()) {
                                bottom = elem.getY();
                            }
                        }
                    }

                    // Zero extents are bumped to 1, so an empty path becomes a 1 by 1 box and the
                    // compression ratios below never divide by zero.
                    if ((right - left) == 0.0f) {
                        right += 1.0f;
                    }

                    if ((bottom - top) == 0.0f) {
                        bottom += 1.0f;
                    }

                    PointD[] sizes = new PointD[1];
                    sizes[0] = new PointD((right - left), (bottom - top));
                    Matrix scaleMatrix = new Matrix();
                    // Both extents are scaled by 4/3, and the measured location is scaled by the
                    // same factor further down.
                    scaleMatrix.scale(fontSizeCoef, fontSizeCoef);
                    scaleMatrix.transformPoints(sizes);
                    double ceilW = SystemMath.ceiling(sizes[0].getX());
                    double ceilH = SystemMath.ceiling(sizes[0].getY());
                    // Trims 5% from the ceiled sizes: an extent of 150 becomes 200 after 4/3 and
                    // is kept as 190.
                    int w = TypeCasts.toInt(SystemMath.round(ceilW * compressionCoef, (short) 1), 14);
                    int h = TypeCasts.toInt(SystemMath.round(ceilH * compressionCoef, (short) 1), 14);
                    // If that trim removes more than 12 units in either direction, which happens
                    // roughly once a side is above 240, both sides fall back to the plain ceiled
                    // size. For example, 300 becomes 400 and then 380, and 400 - 380 = 20 > 12, so
                    // w is 400.
                    if (((ceilW - w) > contrastValue) || ((ceilH - h) > contrastValue)) {
                        w = TypeCasts.toInt(ceilW, 14);
                        h = TypeCasts.toInt(ceilH, 14);
                    }

                    // Half the trimmed amount, computed with integer division, centres the crop: a
                    // ceiled 200 kept as 190 gives a pad of 5, and an odd difference of 7 gives 3.
                    float padLeft = (TypeCasts.toInt(SystemMath.ceiling(sizes[0].getX()), 14) - w) / 2;
                    float padTop = (TypeCasts.toInt(SystemMath.ceiling(sizes[0].getY()), 14) - h) / 2;
                    // Fraction removed by the trim, e.g. (200 - 190) / 200 = 0.05; it is near
                    // zero, or slightly negative for fractional sizes, when the fallback keeps the
                    // ceiled size.
                    float compressionX = (sizes[0].getX() - w) / sizes[0].getX();
                    float compressionY = (sizes[0].getY() - h) / sizes[0].getY();
                    ArcPath targetArc = new ArcPath(w, h);
                    try {
                        Canvas g = Canvas.create(targetArc);
                        try {
                            MemoryStream stream = new MemoryStream();
                            try {
                                g.setLineWidth(5);
                                g.setBlendMode(3);
                                Matrix canvasTransform = g.getTransform();
                                PointD[] xy = new PointD[1];
                                xy[0] = measured.getLocation();
                                scaleMatrix.transformPoints(xy);
                                // The scaled location of the line plus the pad shifts the line's
                                // area of the full canvas onto the origin of the w by h target.
                                canvasTransform.translate(-xy[0].getX() - padLeft, -xy[0].getY() - padTop);
                                g.setTransform(canvasTransform);
                                g.drawImage(arc, 0, 0);
                                ImageSaver.save(targetArc, stream, 100);
                                ImageSource result = new ImageSource(stream.toArray());
                                // Only a non-identity segment is inverted into the result's
                                // affine, so the bitmap is placed back in the line's untransformed
                                // space.
                                if (line.getSegment() != null && !line.getSegment().isIdentity()) {
                                    Matrix segment = MatrixConverter.toFloatMatrix(line.getSegment());
                                    segment.invert();
                                    result.getAffine().setMatrix(MatrixConverter.toMatrix(segment));
                                }

                                // Places the bitmap at the measured position and scales each axis
                                // by 0.75 times (1 + compression): with 0.05 that is 0.7875.
                                result.getAffine().translate(measured.getX(), measured.getY());
                                Matrix mat = new Matrix();
                                mat.scale(scaleCoef + scaleCoef * compressionX, scaleCoef + scaleCoef * compressionY);
                                result.getAffine().scaleWithMode(mat.getElements()[0], mat.getElements()[3], 0);
                                line.setMetrics(result);
                            } finally {
                                if (stream != null) {
                                    stream.dispose();
                                }
                            }
                        } finally {
                            if (g != null) {
                                g.dispose();
                            }
                        }
                    } finally {
                        if (targetArc != null) {
                            targetArc.dispose();
                        }
                    }
                } finally {
                    if (canvas != null) {
                        canvas.dispose();
                    }
                }
            } finally {
                if (arc != null) {
                    arc.dispose();
                }
            }

        }
    }

    /**
     * Returns the given path itself when its transformed bounds are under 0.5 in width or height.
     * Otherwise it returns a new Path at the same location whose image is that area rendered at
     * five times scale, keeping the stroke and style.
     */
    public final Path rasterizePath(Path path) {
        final float factor = 5.0f;
        targetPath = path;
        // walk up to the root node
        Node2 root;
        for (root = path; root.getParent() != null; root = root.getParent()) {
        }

        Box box = TypeCasts.cast(root, Box.class);
        Matrix affine = new Matrix();
        // The parent ShapeNode's transform is used when there is one; otherwise the affine stays
        // identity.
        ShapeNode shapeAffine = TypeCasts.cast(path.getParent(), ShapeNode.class);
        if (shapeAffine != null && shapeAffine.getTransform() != null) {
            affine = shapeAffine.getTransform();
        }

        // Keeps only the linear part of the affine; the translation is dropped.
        Matrix matrix = new Matrix(affine.getA(), affine.getB(), affine.getC(), affine.getD(), 0.0f, 0.0f);
        FloatRectangle boundsTransform = path.getBounds().copy();
        // When there is no rotation, scale or skew, the affine is at most a translation, so the
        // bounds are just moved by it; otherwise the bounds stay untransformed and the rotation is
        // undone when cropping below.
        if (matrix.isIdentity()) {
            (affine.isIdentity() ? path.getBounds() : affine.transformBounds(path.getBounds().copy())).copyTo(boundsTransform);
        }

        FloatRectangle bounds = new FloatRectangle(0.0f, 0.0f, TypeCasts.toInt(Float.valueOf(box.getWidth()), 13), TypeCasts.toInt(Float.valueOf(box.getHeight()), 13));
        if (boundsTransform.getWidth() < 0.5f || boundsTransform.getHeight() < 0.5f) {
            return path;
        } else {
            ArcPath pathArc = new ArcPath(TypeCasts.toInt(Float.valueOf(box.getWidth() * factor), 13), TypeCasts.toInt(Float.valueOf(box.getHeight() * factor), 13));
            try {
                Canvas g = Canvas.create(pathArc);
                try {
                    g.setRenderHint(3);
                    g.setBlendMode(2);
                    g.clearWith(ArgbColor.getDefaultColor().copy());
                    // Maps box units to pixels at five times: a box 720 wide with 960 pixels gives
                    // 720 / 960 * 5 = 3.75.
                    g.setTransform(new Matrix(bounds.getWidth() / box.getWidthInPixels() * factor, 0.0f, 0.0f, bounds.getHeight() / box.getHeightInPixels() * factor, 0.0f, 0.0f));
                    // renderGlyph draws everything up to and including the target path, then skips
                    // the rest.
                    renderNode(box, g);
                    // The kept bounds, scaled by the same factor of five as the canvas.
                    FloatRectangle transformed = new FloatRectangle(boundsTransform.getX() * factor, boundsTransform.getY() * factor, boundsTransform.getWidth() * factor, boundsTransform.getHeight() * factor);
                    ArcPath tailPathArc;
                    if (!matrix.isIdentity()) {
                        ArcPath clearedArc = new ArcPath(TypeCasts.toInt(Double.valueOf(SystemMath.ceiling(transformed.getWidth())), 14), TypeCasts.toInt(Double.valueOf(SystemMath.ceiling(transformed.getHeight())), 14));
                        Canvas tailGraphics = Canvas.create(clearedArc);
                        try {
                            tailGraphics.setBlendMode(2);
                            tailGraphics.setAntialias(4);
                            Matrix clearedMatrix = new Matrix();
                            float x = transformed.getX() + transformed.getWidth() / 2;
                            float y = transformed.getY() + transformed.getHeight() / 2;
                            // rotate the rendered area around its center, then move it to the origin
                            clearedMatrix.translateInOrder(x, y, 0);
                            clearedMatrix.multiplyInOrder(matrix, 0);
                            clearedMatrix.translateInOrder(-x, -y, 0);
                            // Inverting the rotation about the area's centre maps the rotated
                            // content back upright within pathArc's coordinates.
                            clearedMatrix.invert();
                            clearedMatrix.translateInOrder(-transformed.getX(), -transformed.getY(), 1);
                            tailGraphics.setTransform(clearedMatrix);
                            tailGraphics.drawArcAt(pathArc, new PointD(0.0f, 0.0f));
                            tailPathArc = clearedArc;
                        } finally {
                            if (tailGraphics != null) {
                                tailGraphics.dispose();
                            }
                        }
                    } else {
                        // Without rotation, the scaled bounds are cut straight out of the
                        // five-times image.
                        tailPathArc = pathArc.transform(transformed.copy(), pathArc.getPixelFormat());
                    }

                    MemoryStream imageStream = new MemoryStream();
                    try {
                        ImageSaver.save(tailPathArc, imageStream, 100);
                        // The cropped image is disposed once it is encoded, and the stream is
                        // rewound before its bytes are copied.
                        tailPathArc.dispose();
                        imageStream.seek(0L, 0);
                        // The new Path takes its size from boundsTransform in unscaled units, so
                        // the five-times image fills the original-size area at the path's
                        // location.
                        Path newPath = new Path(path.getLocation().copy(), boundsTransform.getSize().copy(), imageStream.toArray(), null, path.getStroke());
                        newPath.setStyle(path.getStyle());
                        return newPath;
                    } finally {
                        if (imageStream != null) {
                            imageStream.dispose();
                        }
                    }
                } finally {
                    if (g != null) {
                        g.dispose();
                    }
                }
            } finally {
                if (pathArc != null) {
                    pathArc.dispose();
                }
            }
        }
    }
}
