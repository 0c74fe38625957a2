/*
 * Builds a tree of output elements rather than pixels. Shapes become TextLine children carrying
 * the current pen and brush. Pictures and bitmaps become ShapeNode paths holding encoded image
 * bytes. Text runs become ShapeCollection children, which can carry a link key. Each drawing call
 * appends to the root node field, and every image node, line and text run takes a copy of the base
 * transform as it is added. State passes between calls in a few ways. Pen and brush are set just
 * before flushPaths or addLine reads them. lastBounds holds the area of the latest segment or
 * linked run. pendingHyperlink is set by applyHyperlink and cleared by beginGroup, so text drawn
 * in between gets a link key. When getPaint() is non-null, its image cache is used to look up and
 * store encoded image bytes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.elements.AdvanceList;
import com.aspose.slides.internal.elements.ElementKey;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.ObjectElement;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.fillcache.FillPoint;
import com.aspose.slides.internal.imagecache.CacheKey;
import com.aspose.slides.internal.imagecache.CachedImage;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.imageutils.ImageColorOps;
import com.aspose.slides.internal.markup.ImageProcessor;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.textshaping.TextShaper;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Uri;

import java.util.Iterator;

class HyperlinkPortionRenderer extends BaseRenderer
{
    /**
     * Kept only to be handed back by getDefaultFontSize and getGlyphSpacing and passed on
     * unchanged by getTarget.
     */
    private final float defaultFontSize;
    private final float glyphSpacing;
    /**
     * Bounds of the latest segment, rectangle or fill, or of the latest linked text run; getBounds
     * returns this very object, and createHyperlinkElement places the link key over it.
     */
    private FloatRectangle lastBounds = new FloatRectangle();
    /**
     * Source of glyph metrics for createTextPortion; the constructor rejects null, so it is never
     * null afterwards.
     */
    private final FontsManager fontsManager;
    /**
     * Maps a slide's own index to the index written in links; null keeps indices as they are,
     * while a non-null map drops links to slides it lacks.
     */
    private SortedList<Integer, Integer> slideIndexMap;
    /**
     * When set, createHyperlinkElement rewrites a URL that parses as absolute into its absolute
     * form.
     */
    private final boolean normalizeUrls;
    /**
     * When set, EMF and WMF pictures are rendered to bitmaps; when clear, applyShapeBrush puts the
     * metafile bytes back into picture brushes.
     */
    private final boolean convertMetafiles;
    /**
     * The page size as given to the constructor, and the same size in points.
     */
    private SizeF pageSize;
    private SizeF pageScale;
    /**
     * The base transform returned by getBaseTransform; applyTransform replaces it and getTarget
     * passes it on.
     */
    private Matrix transform;
    /**
     * The pen and brush of the segment being drawn; flushPaths writes them onto its node.
     */
    private Pen pen;
    private Brush brush;
    /**
     * The hyperlink opened by applyHyperlink and not yet closed by beginGroup; text drawn meanwhile links to it.
     */
    private IHyperlink pendingHyperlink;
    /**
     * Root of everything drawn; getTarget gives a new renderer with a root of its own.
     */
    private final ShapeNode node = new ShapeNode();


    /**
     * Stores the settings after checking fontsManager, which must not be null. The page size is
     * kept as given and read back by getFillMode and getStrokeMode, and also converted with
     * UnitConverter at 72 for pageScale. The bounds start empty.
     */
    HyperlinkPortionRenderer(int width, int height, float defaultFontSize, float glyphSpacing, boolean convertMetafiles, boolean normalizeUrls, FontsManager fontsManager, SortedList<Integer, Integer> map)
    {
        super((ArcPath) null);
        if (fontsManager == null)
            throw new ArgumentNullException("fontsManager");
        this.normalizeUrls = normalizeUrls;
        this.fontsManager = fontsManager;
        this.defaultFontSize = defaultFontSize;
        this.glyphSpacing = glyphSpacing;
        this.convertMetafiles = convertMetafiles;
        slideIndexMap = map;

        SizeF scaledSize = new SizeF((float) UnitConverter.convertUnits(width, 72.0),
                (float) UnitConverter.convertUnits(height, 72.0));
        pageSize = new SizeF(width, height);
        transform = new Matrix();
        lastBounds = new FloatRectangle(0, 0, 0, 0);
        setPageScale(scaledSize.copy());
    }

    /**
     * Writes one path. If isSingleLine holds, the path becomes a picture fill or a tiled texture
     * image, and nothing else is written. Otherwise a fill brush is built when the fill type is
     * non-zero. The stroke then takes one of three routes: a plain pen on the path; a split into
     * main line and arrowhead caps; or widening into an outline that is filled in the line colour.
     * flushPaths writes whatever remains.
     */
    @Override
    public void renderSegment(CompositeShape path, LineStyler lineStyler, ShapeFillParams shapeFillParams)
    {
        if (isSingleLine(path, lineStyler, shapeFillParams))
        {
            if (hasRasterImage(shapeFillParams))
            {
                renderPictureFill(shapeFillParams);
            }
            else
            {
                renderTextFill(path, shapeFillParams);
            }
            return;
        }
        boolean stroke = false;
        boolean fill = false;

        // Recorded first so getBounds reports this segment's area for whatever follows.
        path.getBounds().copyTo(lastBounds);

        // Level 0 lets flushPaths keep the pen; level 1 is set only below, for an outline already
        // widened from the stroke.
        int level = 0;
        if (shapeFillParams != null && shapeFillParams.getFillType() != 0)
        {
            brush = new FillBrushBuilder(shapeFillParams, path, this).getBrush();

            if (TypeCasts.isInstance2(brush, ImageSource.class)
                    && shapeFillParams.getFillType() == 3)
            {
                // Only the linear part of the transform is kept, with translation zeroed. For a
                // type 3 fill whose brush is an ImageSource, its inverse goes on the brush. For
                // example, a transform that scales by 2 gives a brush matrix scaling by 0.5. An
                // identity or singular matrix leaves the brush transform alone.
                final Matrix matrix = new Matrix(getTransform().getM11(),
                    getTransform().getM12(),
                    getTransform().getM21(),
                    getTransform().getM22(), 0, 0);
                if (!matrix.isIdentity() && matrix.isInvertible())
                {
                    matrix.invert();

                    final float[] arr = matrix.getElements();
                    ImageSource imageSource = (ImageSource)brush;
                    imageSource.setTransform(new Matrix(arr[0], arr[1], arr[2], arr[3], 0, 0));
                }
            }

            // For a metafile picture, swaps the rendered bitmap back to metafile bytes unless
            // convertMetafiles is set.
            brush = applyShapeBrush(brush, shapeFillParams);
            fill = true;
        }

        if (lineStyler != null && lineStyler.isVisible())
        {
            path.startFigure();
            // Splittable only when at least one arrowhead style is non-zero and
            // hasNonZeroBytes(path) is false. For example, an end arrowhead 2 with begin 0 on such
            // a path goes to renderSplitSegment.
            final boolean splittable = !(lineStyler.getEndArrowheadStyle() == 0 && lineStyler.getBeginArrowheadStyle() == 0 || hasNonZeroBytes(path));
            // A path that is not split and has dash style -1 or 0 is stroked directly with the
            // line's pen. Any other dash style, and every split path, takes the else branch.
            if (!splittable && (lineStyler.getDashStyle() == -1 || lineStyler.getDashStyle() == 0))
            {
                pen = lineStyler.toStroke();
                stroke = true;
            }
            else
            {
                final com.aspose.slides.internal.drawing2.Pen systemPen = lineStyler.toPen();
                if (splittable)
                {
                    // renderSplitSegment writes the main line and its caps itself, so the return
                    // skips the final flushPaths below.
                    renderSplitSegment(path, lineStyler);
                    return;
                }
                // The path is also drawn with the system pen on the base renderer's graphics
                // before it is written out.
                graphics.drawPath(systemPen, path);
                // Any shape fill is flushed first with the original path. After applyPen the path
                // is the outline of the stroke. It is filled in the line colour at level 1 with no
                // pen, so the outline is not stroked again.
                if (fill)
                {
                    flushPaths(path, false, true, 0);
                }
                path.applyPen(systemPen);
                {
                    brush = new SolidBrush(Color2.fromDrawingColor(lineStyler.getFillFormat().copy()));
                    fill = true;
                    pen = null;
                    level = 1;
                }
            }
        }
        // A plain stroke keeps the pen at level 0, while the widened outline is written at level
        // 1, where addLineWithLevel drops the pen.
        flushPaths(path, stroke, fill, level);
    }

    /**
     * smoothPath returns the main part of the line and hands back optional start and end cap paths
     * through one-element arrays. The main part is stroked first. At any end that has a cap path,
     * the pen's cap is set to 0 there. The brush is then set from the line, and each cap is drawn
     * by applyCapStyle with a fresh pen. The brush has to be set before the caps, because filled
     * caps use it.
     */
    private void renderSplitSegment(CompositeShape path, LineStyler lineStyler)
    {
        CompositeShape startCapPath = null;
        CompositeShape endCapPath = null;
        // One-element arrays act as out parameters for smoothPath; a slot left null means that end
        // has no cap path.
        final CompositeShape[] arrStartCap = { startCapPath };
        final CompositeShape[] arrEndCap = { endCapPath };
        final CompositeShape mainPath = smoothPath(path, lineStyler, arrStartCap, arrEndCap);
        startCapPath = arrStartCap[0];
        endCapPath = arrEndCap[0];
        pen = lineStyler.toStroke();
        final boolean stroke = true;
        final boolean fill = false;
        final int level = 0;
        if (startCapPath != null)
        {
            pen.setStartCap(0);
        }
        if (endCapPath != null)
        {
            pen.setEndCap(0);
        }
        flushPaths(mainPath, stroke, fill, level);
        // A line with no fill format fills its caps in the solid line colour; otherwise the brush
        // comes from that fill format, with the metafile swap applied.
        if (lineStyler.fillFormat == null)
        {
            brush = new SolidBrush(Color2.fromDrawingColor(lineStyler.getFillFormat().copy()));
        }
        else
        {
            brush = new FillBrushBuilder(lineStyler.fillFormat, path, this).getBrush();
            brush = applyShapeBrush(brush, lineStyler.fillFormat);
        }
        if (startCapPath != null)
        {
            // Each cap gets a fresh pen, because applyCapStyle either changes the pen's caps, dash
            // cap and join or clears the pen entirely.
            pen = lineStyler.toStroke();
            pen.setStartCap(0);
            applyCapStyle(startCapPath, lineStyler.getBeginArrowheadStyle());
        }
        if (endCapPath != null)
        {
            pen = lineStyler.toStroke();
            pen.setEndCap(0);
            applyCapStyle(endCapPath, lineStyler.getEndArrowheadStyle());
        }
    }

    /**
     * Arrowhead style 5 is stroked only, with caps 2, dash cap 0 and join 0, and no fill. Any
     * other style is filled with the current brush at level 1. At that level addLineWithLevel
     * writes no pen, even though the stroke flag is true.
     */
    private void applyCapStyle(CompositeShape capPath, byte capType)
    {
        if (capType == 5)
        {
            pen.setStartCap(2);
            pen.setEndCap(2);
            pen.setDashCap(0);
            pen.setJoinStyle(0);
            flushPaths(capPath, true, false, 0);
        }
        else
        {
            pen = null;
            flushPaths(capPath, true, true, 1);
        }
    }

    /**
     * Paints the fill's tile brush into a transparent raw image sized by getCanvasSize, then
     * redraws it into a picture of the fill's size times the fit scale. The result is written as
     * an image node at the fill's rounded position, sized to the fill's bounds. If the paint cache
     * already holds a copy of the fill source at this size, that copy is used instead of new
     * bytes.
     */
    private void renderTextFill(CompositeShape path, final ShapeFillParams shapeFillParams)
    {
        FloatRectangle originalBounds = shapeFillParams.getBounds().copy();
        FloatRectangle textBounds = shapeFillParams.getOriginalBounds().copy();
        shapeFillParams.copyOriginalBoundsTo(new FloatRectangle(0, 0, shapeFillParams.getOriginalBounds().getWidth(), shapeFillParams.getOriginalBounds().getHeight()));
        shapeFillParams.copyBoundsTo(shapeFillParams.getOriginalBounds().copy());
        final FillBrushBuilder fill = new FillBrushBuilder(shapeFillParams, path, this);
        final RasterImageSaver image = shapeFillParams.getFillImage();

        Size rawImageSize = getCanvasSize(textBounds.copy()).copy();
        final TextureBrush tileBrush = (TextureBrush)fill.createPaint();
        float scale = 1;
        // When the tile falls outside the canvas, scaleToFit writes a smaller size into
        // rawImageSize and returns its factor in scales[0]. The brush is scaled by the same
        // factor, so the tile keeps its proportion to the canvas. With no fit needed, scale stays
        // 1.
        if (isOutsideBounds(shapeFillParams, rawImageSize.copy(), tileBrush))
        {
            float[] scales = { 1 };
            scaleToFit(rawImageSize.copy(), tileBrush, scales).applySize(rawImageSize);
            scale = scales[0];
            tileBrush.scaleTransform(scale, scale);
        }
        // An indexed pixel format is replaced by 2498570, the same format renderPictureFill uses
        // for its 32bpp ARGB copy, so a canvas can draw on the image.
        int pixelFormat = image.getPixelFormat();
        if (ImageProcessor.isIndexedFormat(image))
            pixelFormat = 2498570;

        final FloatRectangle finalBounds = textBounds;

        final ArcPath rawImg = new ArcPath(rawImageSize.getWidth(), rawImageSize.getHeight(), pixelFormat);
        try
        {
            // Starting transparent leaves any area the tile does not cover clear.
            rawImg.makeTransparent();
            final Canvas gr = Canvas.fromImage(rawImg);
            try
            {
                gr.setSmoothingMode(3);
                gr.setTextRenderingHint(2);

                final CompositeShape tilePath = new CompositeShape();
                tilePath.setBounds(new FloatRectangle(finalBounds.getX(), finalBounds.getY(), rawImageSize.getWidth(), rawImageSize.getHeight()));

                // The ratios invert the brush's x and y scale. For example, a brush scaled by 0.5
                // gives a ratio of 2. With a bounds x of 10, the brush is then translated by 10 *
                // 2 * 2 = 40. An unscaled brush is not moved.
                final float ratioX = 1f / tileBrush.getTransform().getElements()[0];
                final float ratioY = 1f / tileBrush.getTransform().getElements()[3];
                if (ratioX != 1 || ratioY != 1)
                {
                    tileBrush.translateTransform((finalBounds.getX() * ratioX) * 2, (finalBounds.getY() * ratioY) * 2);
                }

                gr.fillPath(tileBrush, tilePath);

                // The fill position comes from the bounds saved before any changes, through
                // SystemMath.round. The draw position comes from the original bounds rounded up:
                // 12.3 becomes 13.
                final int fillXi = TypeCasts.toInt32(SystemMath.round(originalBounds.getX(), (short) 1), 14);
                final int fillYi = TypeCasts.toInt32(SystemMath.round(originalBounds.getY(), (short) 1), 14);
                final int drawXi = TypeCasts.toInt32(SystemMath.ceiling(finalBounds.getX()), 14);
                final int drawYi = TypeCasts.toInt32(SystemMath.ceiling(finalBounds.getY()), 14);

                CachedImage fillSource = shapeFillParams.getFillSource();
                CachedImage cachedFill = null;

                // A cached copy is looked up only when all three hold: there is a fill source,
                // there is a paint, and the bounds size differs from the source image. The key is
                // built from the source bytes when it has data, otherwise from its image, and
                // paired with the target size.
                if (fillSource != null)
                {
                    final boolean sizeChanged = !(ExceptionLogger.areEqual(finalBounds.getWidth(), fillSource.getImage().getWidth())
                            && ExceptionLogger.areEqual(finalBounds.getHeight(), fillSource.getImage().getHeight()));

                    if (getPaint() != null && sizeChanged)
                    {
                        final CacheKey fillRef = CacheKey.withSize(fillSource.hasData()
                            ? CacheKey.fromBytes(fillSource.getData())
                            : CacheKey.fromImage(fillSource.getImage()),
                            new FillPoint(finalBounds.getWidth(), finalBounds.getHeight()));

                        // tryGetValue fills the array slot; on a miss cachedFill stays null and a
                        // new picture is made below.
                        CachedImage[] arr = new CachedImage[] {cachedFill};
                        getPaint().getImageCache().tryGetValue(fillRef, arr);
                        cachedFill = arr[0];
                    }
                }

                // A cache hit is written through addPathElement, which reuses the cached bytes if
                // they match and otherwise encodes the image as PNG.
                if (cachedFill != null)
                    addPathElement(cachedFill.getImage(), fillXi, fillYi, new SizeF(originalBounds.getWidth(), originalBounds.getHeight()));
                else
                {
                    byte[] imageData;

                    // The picture is the original bounds' size times the fit scale; for example,
                    // 300 by 80 at scale 0.5 gives 150 by 40.
                    final ArcPath finalPicture = new ArcPath(TypeCasts.toInt32(finalBounds.getWidth() * scale, 13), TypeCasts.toInt32(finalBounds.getHeight() * scale, 13));
                    try
                    {
                        finalPicture.makeTransparent();
                        final IntRectangle dest =
                                new IntRectangle(drawXi, drawYi,
                                        TypeCasts.toInt32(finalBounds.getWidth() * scale, 13),
                                        TypeCasts.toInt32(finalBounds.getHeight() * scale, 13));
                        final Canvas pictureGraphics = Canvas.fromImage(finalPicture);
                        try
                        {
                            pictureGraphics.setSmoothingMode(3);
                            pictureGraphics.setTextRenderingHint(2);
                            pictureGraphics.drawImage(rawImg,
                                    new IntRectangle(0, 0, finalPicture.getWidth(), finalPicture.getHeight()),
                                    dest.copy(),
                                    2);
                        }
                        finally
                        {
                            if (pictureGraphics != null)
                                pictureGraphics.dispose();
                        }

                        // The picture is encoded here, before its disposal in the finally block.
                        imageData = ImageProcessor.toByteArray(finalPicture);
                    }
                    finally
                    {
                        if (finalPicture != null)
                            finalPicture.dispose();
                    }

                    // New bytes are cached only when there is a paint and a fill source. The key
                    // comes from the bytes, and the entry holds the image loaded back from them.
                    if (getPaint() != null && fillSource != null)
                    {
                        final CacheKey finalRef = CacheKey.fromBytes(imageData);
                        final RasterImageSaver finalImageFormat = ImageProcessor.loadImage(imageData);
                        getPaint().getImageCache().set_Item(finalRef, new CachedImage(finalImageFormat, imageData));
                    }
                    // The bytes just produced are written as they are, with no cache search and no
                    // re-encoding.
                    addRawElement(imageData, fillXi, fillYi, new SizeF(originalBounds.getWidth(), originalBounds.getHeight()));
                }
            }
            finally
            {
                if (gr != null)
                    gr.dispose();
            }
        }
        finally
        {
            if (rawImg != null)
                rawImg.dispose();
        }
    }

    /**
     * Writes a picture fill as one image path that keeps the fill's crop. Its bytes are the fill
     * source's data when it has any, otherwise the picture's raw data. A metafile is rendered to a
     * bitmap when convertMetafiles is set. Raster pictures, and any picture with no fill source,
     * get the first active ColorChange applied and re-encoded as PNG, and are then cached. A
     * picture frame parent gives the path its alternative text as a label.
     */
    private void renderPictureFill(final ShapeFillParams shapeFillParams)
    {
        FloatRectangle originalBounds = shapeFillParams.getBounds().copy();

        final int fillX = TypeCasts.toInt32(SystemMath.round(originalBounds.getX(), (short) 1), 14);
        final int fillY = TypeCasts.toInt32(SystemMath.round(originalBounds.getY(), (short) 1), 14);
        // The bounds show the crop's window, given as fractions of the picture. The path takes the
        // whole picture, which the page writer cuts back to that window.
        final FloatRectangle window = shapeFillParams.getCrop().transformRectF(new FloatRectangle(0, 0, 1, 1));
        // Dividing by the window size gives the full picture's size; for example, a 200-wide box
        // showing a window 0.5 wide gives a draw width of 400.
        final SizeF drawBounds = new SizeF(originalBounds.getWidth() / window.getWidth(), originalBounds.getHeight() / window.getHeight());

        // A node for this picture alone, added to the root field by addNode at the end; the name
        // shadows that field.
        final ShapeNode node = new ShapeNode();
        final CachedImage fillSource = shapeFillParams.getFillSource();
        byte[] bytes;
        if (fillSource == null || !fillSource.hasData())
        {
            bytes = ((PPImage)shapeFillParams.getPictureFillFormat().getPicture().getImage()).getRawData();
        }
        else
        {
            bytes = fillSource.getData();
        }

        if (ImageProcessor.isEmf(bytes) || ImageProcessor.isWmf(bytes))
        {
            if (convertMetafiles)
            {
                // getPaint() must be non-null here. The metafile is rendered at 4 times
                // its draw size at 96 dpi, scaled with the dpi: 96 dpi gives 4 and 192 dpi gives
                // 8. A 100x50 box at 96 dpi becomes 400x200.
                final float scale = 4 * (getPaint().getDpi() / 96f);
                bytes = ImageProcessor.renderToBytes(bytes, new SizeF(drawBounds.getWidth() * scale,
                            drawBounds.getHeight() * scale).copy(), null);
            }
        }
        else if (fillSource == null || ImageProcessor.isRaster(bytes))
        {
            ArcPath bmp = new ArcPath(new MemoryStream(bytes));
            try
            {
                ColorChange[] changes = { null };
                // Counts as found only when the collection holds a ColorChange and it is active;
                // an inactive one leaves the bytes alone.
                final boolean found = findColorChange(shapeFillParams.getPictureFillFormat().getPicture().getImageTransform(), changes)
                        && changes[0].isActive();
                ColorChange cc = changes[0];
                if (found)
                {
                    ArcPath bmpColor;

                    if (!RasterImageSaver.isAlphaPixelFormat(bmp.getPixelFormat()))
                    {
                        // work on a 32bpp ARGB copy
                        bmpColor = bmp.copyRegion(new FloatRectangle(0, 0, bmp.getWidth(), bmp.getHeight()), 2498570);
                    }
                    else
                    {
                        bmpColor = bmp;
                    }

                    ImageColorOps.applyColor(bmpColor, ((ColorFormatImpl)cc.getToColor()).getDrawingColor().copy(), 99);

                    final MemoryStream stream = new MemoryStream();
                    try
                    {
                        bmpColor.save(stream, ImageFormat.png());
                        bytes = stream.toArray();
                    }
                    finally
                    {
                        if (stream != null)
                            stream.dispose();
                        // The copy is disposed here, while the original bitmap is disposed in the
                        // outer finally; the comparison stops bmp from being disposed twice.
                        if (bmpColor != bmp)
                            bmpColor.dispose();
                    }
                }
            }
            finally
            {
                if (bmp != null)
                    bmp.dispose();
            }

            // Cached under a key made from the final bytes, which may be recoloured, with the
            // image loaded back from them.
            if (getPaint() != null)
            {
                final CacheKey fillRef = CacheKey.fromBytes(bytes);
                final RasterImageSaver imageFormat = ImageProcessor.loadImage(bytes);
                getPaint().getImageCache().set_Item(fillRef, new CachedImage(imageFormat, bytes));
            }
        }

        // The origin is moved back by the window's offset within the full picture. For example, a
        // window x of 0.25 with a draw width of 400 starts the path 100 left of fillX, so the
        // window lands on the fill position.
        final com.aspose.slides.internal.elements.Path path = new com.aspose.slides.internal.elements.Path(new PointD(fillX - window.getX() * drawBounds.getWidth(),
                fillY - window.getY() * drawBounds.getHeight()), drawBounds.copy(), bytes, shapeFillParams.getCrop());

        final PictureFrame pictureFrame = TypeCasts.cast(shapeFillParams.getPictureFillFormat().getParent_Immediate(), PictureFrame.class);
        if (pictureFrame != null)
        {
            path.setLabel(pictureFrame.getAlternativeText());
        }

        node.addPath(path);
        node.setTransform(getBaseTransform().copy());
        addNode(node);
    }

    /**
     * Returns true with the first ColorChange in cc[0], or false with cc[0] null when the
     * collection is null, empty or has none. The iterator is disposed on both paths when it is
     * IDisposable.
     */
    private boolean findColorChange(final IImageTransformOperationCollection operations, final ColorChange[] cc)
    {
        cc[0] = null;
        if (operations == null || operations.size() == 0) return false;
        Iterator iterator = operations.iterator();
        try
        {
            while (iterator.hasNext())
            {
                IImageTransformOperation op = (IImageTransformOperation)iterator.next();
                if (TypeCasts.isInstance2(op, ColorChange.class))
                {
                    cc[0] = (ColorChange)op;
                    return true;
                }
            }
            return false;
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    /**
     * Groups the path's points into figures, with each type 0 starting a new one; a figure is
     * marked closed when any of its types has bit 0x80 set. PathWriter appends every figure to a
     * single TextLine, which then goes to addLineWithLevel with the current pen and brush.
     */
    private void flushPaths(CompositeShape path, boolean stroke, boolean fill,
        final int level)
    {
        PointD[] points = path.getPoints();
        byte[] typesByte = path.getPointTypes();
        int[] types = new int[typesByte.length];
        for (int i = 0; i < typesByte.length; i++)
        {
            // Byte.toUnsignedInt keeps a type such as 0x81 as 129 instead of -127 when it is
            // stored with its point.
            types[i] = Byte.toUnsignedInt(typesByte[i]);
        }
        List<GeometryPathData> pathElements = new List<GeometryPathData>();
        GeometryPathData lastElement = null;
        for (int i = 0; i < types.length; i++)
        {
            // a zero type starts a new figure
            if (types[i] == 0)
            {
                lastElement = new GeometryPathData();
                pathElements.addItem(lastElement);
            }
            // Points that come before the first type 0 have no figure to join and are skipped.
            if (lastElement != null)
            {
                if ((types[i] & 0x80) == 128)
                    lastElement.setClosed(true);
                lastElement.addPoint(points[i].copy(), types[i]);
            }
        }
        TextLine line = new TextLine();
        Iterator iterator = pathElements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                GeometryPathData pathElement = (GeometryPathData)iterator.next();
                // writePath may replace the line through the array, so the result is carried on to
                // the next figure and all figures end in one line.
                final TextLine[] refLine = new TextLine[] { line };
                PathWriter.writePath(
                    refLine,
                    pathElement.getPoints(),
                    pathElement.getIndices(),
                    pathElement.isClosed());
                line = refLine[0];
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        addLineWithLevel(line, stroke, fill, level);
    }

    /**
     * The bitmap is drawn at its own pixel size; drawRectangleSegment uses the width and height it
     * is given instead.
     */
    @Override
    public void drawPathSegment(final RasterImageSaver imageBitmap,
        final int left, final int top)
    {
        addPathElement(imageBitmap, left, top,
                new SizeF(imageBitmap.getWidth(), imageBitmap.getHeight()));
    }

    @Override
    public void drawRectangleSegment(final RasterImageSaver fillImg, final int left, final int top,
        final int width, final int height)
    {
        addPathElement(fillImg, left, top, new SizeF(width, height));
    }

    /**
     * Writes a bitmap as an image node. If a paint-cache entry with data holds an image equal to
     * this one, its bytes are reused; otherwise the bitmap is encoded as PNG.
     */
    private void addPathElement(final RasterImageSaver imageBitmap, final int left, final int top,
                                final SizeF drawSize)
    {
        final ShapeNode newNode = new ShapeNode();
        byte[] imageData = null;
        if (getPaint() != null)
        {
            Iterator fillsIterator = getPaint().getImageCache().iterator();
            try
            {
                while (fillsIterator.hasNext())
                {
                    KeyValuePair item = (KeyValuePair)fillsIterator.next();
                    CachedImage value = (CachedImage)item.getValue();
                    if (value.hasData() && imageBitmap.equals(value.getImage()))
                    {
                        imageData = value.getData();
                        break;
                    }
                }
            }
            finally
            {
                if (TypeCasts.isInstance(fillsIterator, IDisposable.class))
                    ((IDisposable)fillsIterator).dispose();
            }
        }
        if (imageData == null)
        {
            final MemoryStream stream = new MemoryStream();
            try
            {
                imageBitmap.save(stream, ImageFormat.png());
                imageData = stream.toArray();
            }
            finally
            {
                if (stream != null)
                    stream.dispose();
            }
        }
        // The all-zero crop is the same value drawImageFit uses when no image options are given.
        newNode.addPath(new com.aspose.slides.internal.elements.Path(new PointD(left, top), drawSize.copy(), imageData, new AffineMatrix(0, 0, 0, 0)));
        newNode.setTransform(getBaseTransform().copy());
        addNode(newNode);
    }

    /**
     * Writes bytes that are already encoded, with no cache search and no re-encoding.
     */
    private void addRawElement(final byte[] imageBytes, final int left, final int top,
        final SizeF drawSize)
    {
        final ShapeNode newNode = new ShapeNode();
        newNode.addPath(new com.aspose.slides.internal.elements.Path(new PointD(left, top), drawSize.copy(), imageBytes, new AffineMatrix(0, 0, 0, 0)));
        newNode.setTransform(getBaseTransform().copy());
        addNode(newNode);
    }

    @Override
    public void renderOutline(IntRectangle rect, LineStyler lineStyler, ShapeFillParams shapeFillParams)
    {
        // The integer rectangle is widened to floats and handled as any other rectangle.
        renderRectangle(new FloatRectangle(rect.getX(), rect.getY(),
            rect.getWidth(), rect.getHeight()).copy(), lineStyler, shapeFillParams);
    }

    /**
     * Follows the same single-line check as renderSegment, on a shape holding only the bounds.
     * Otherwise the bounds go through TextLine.fromMeasure with a fill brush built by
     * getBrush(288) and the plain line pen. There is no dash or arrowhead handling.
     */
    @Override
    public void renderRectangle(FloatRectangle bounds, LineStyler lineStyler, ShapeFillParams shapeFillParams)
    {
        CompositeShape renderState = new CompositeShape();
        renderState.setBounds(bounds.copy());

        if (isSingleLine(renderState, lineStyler, shapeFillParams))
        {
            if (hasRasterImage(shapeFillParams))
            {
                renderPictureFill(shapeFillParams);
            }
            else
            {
                renderTextFill(renderState, shapeFillParams);
            }
            return;
        }

        bounds.copyTo(lastBounds);

        boolean stroke = false;
        boolean fill = false;
        if (shapeFillParams != null && shapeFillParams.getFillType() != 0)
        {
            brush = new FillBrushBuilder(shapeFillParams).getBrush(288);
            brush = applyShapeBrush(brush, shapeFillParams);
            fill = true;
        }
        if (lineStyler != null && lineStyler.isVisible())
        {
            pen = lineStyler.toStroke();
            stroke = true;
        }
        addLine(TextLine.fromMeasure(bounds.copy()), stroke, fill);
    }

    @Override
    public void renderFill(FloatRectangle bounds, LineStyler lineStyler, ShapeFillParams shapeFillParams)
    {
        // Differs from renderRectangle only in that there is no single-line check and the brush
        // comes from getBrush with no argument.
        bounds.copyTo(lastBounds);

        boolean stroke = false;
        boolean fill = false;
        if (shapeFillParams != null && shapeFillParams.getFillType() != 0)
        {
            brush = new FillBrushBuilder(shapeFillParams).getBrush();
            brush = applyShapeBrush(brush, shapeFillParams);
            fill = true;
        }
        if (lineStyler != null && lineStyler.isVisible())
        {
            pen = lineStyler.toStroke();
            stroke = true;
        }
        addLine(TextLine.fromMeasure(bounds.copy()), stroke, fill);
    }

    @Override
    public void drawImage(final IPPImage image, final FloatRectangle srcBounds,
        final FloatRectangle destBounds, final ImageOptions imageOptions)
    {
        // Only destBounds is used; srcBounds plays no part in what is written.
        drawImageFit(image, destBounds.copy(), imageOptions);
    }

    @Override
    public void drawImageFit(final IPPImage image, final FloatRectangle drawBounds,
        final ImageOptions imageOptions)
    {
        // An image less than one pixel wide or high is skipped without writing a node.
        if (image.getWidth() < 1 || image.getHeight() < 1)
            return;

        final SizeF drawSize = new SizeF(drawBounds.getWidth(), drawBounds.getHeight());
        final ShapeNode newNode = new ShapeNode();
        byte[] imageData = getImageBytes(image, drawSize.copy());

        final AffineMatrix crop =
            imageOptions == null ? new AffineMatrix(0, 0, 0, 0) : imageOptions.getCrop();
        final com.aspose.slides.internal.elements.Path path = new com.aspose.slides.internal.elements.Path(
            drawBounds.getLocation().copy(),
            drawBounds.getSize().copy(), imageData, crop);

        newNode.addPath(path);
        newNode.setTransform(getBaseTransform().copy());
        addNode(newNode);
    }

    /**
     * Builds the text element. The text is shaped with the font's glyph metrics to get its size.
     * The element gets a brush or colours, per-character widths when the spacing is non-zero, the
     * base transform, the location, a placeholder heading level and the language id. While a
     * hyperlink is pending, lastBounds is moved to the text and a link key is attached.
     */
    private ShapeCollection createTextPortion(final FontMetrics2 font, final Brush fillBrush, final ArgbColor fillColor,
                    final ArgbColor lineColor, final PointD location, String text, final PortionProperties properties)
    {
        // strip a surrounding LRO ... PDF pair
        if (text.length() > 1 && text.charAt(0) == 0x202d &&
                text.charAt(text.length() - 1) == 0x202c)
        {
            // StringHelper.substring takes a start and a length; for example, a 5-character
            // wrapped text gives start 1, length 3, leaving the three inner characters.
            text = StringHelper.substring(text, 1, text.length() - 2);
        }
        final ShapeCollection textCtx;
        // Shaping is tried up to three times; a failure on the last attempt is rethrown, so
        // textCtx is always assigned when the try block ends normally.
        final int MAX_ATTEMPTS = 3;
        final TextShaper shaper = new TextShaper();
        try
        {
            ManagedFont altFont = fontsManager.getGlyphMetrics(font.getFontName(),
                    font.getSize(), font.getFlags());
            Color2 outlineColor = new Color2(lineColor.toArgb());
            // An empty fill colour gives Color2.Empty rather than a converted value.
            Color2 fillColor2 = ArgbColor.notEquals(fillColor, ArgbColor.EMPTY)
                ? new Color2(fillColor.toArgb())
                : Color2.Empty;
            SizeF textSize = new SizeF();
            for (int i = 0; i < MAX_ATTEMPTS; i++) try
                {
                    shaper.shapeText(text, altFont).copyTo(textSize);
                    break;
                }
                catch (RuntimeException ex)
                {
                    if (i == MAX_ATTEMPTS - 1) throw ex;
                }
            Pen textPen = new Pen(fillColor2);
            // With a brush, the glyphs are filled by it; without one, the outline and fill colours
            // are passed instead.
            if (fillBrush != null)
            {
                textCtx = new ShapeCollection(font, fillBrush, textPen, location.copy(), text, textSize.copy(), properties.getCharSpacing());
                textCtx.setStyleFlags(properties.getStyleFlags());
            }
            else
            {
                textCtx = new ShapeCollection(font, outlineColor, fillColor2, location.copy(), text, textSize.copy(), properties.getCharSpacing(),
                        properties.getStyleFlags());
            }
            // Each character is shaped alone, and its width plus the spacing becomes its advance.
            // For example, a character 7 wide with spacing 1.5 gets 8.5. textSize is reused for
            // this, so it no longer holds the whole text's size.
            if (!FloatHelper.isNaN(properties.getCharSpacing()) && properties.getCharSpacing() != 0)
            {
                AdvanceList.PathBuilder pathBuilder = new AdvanceList.PathBuilder();
                for (int i = 0; i < text.length(); i++)
                {
                    for (int j = 0; j < MAX_ATTEMPTS; j++) try
                        {
                            shaper.shapeText(StringHelper.repeatChar(text.charAt(i), 1), altFont).copyTo(textSize);
                            break;
                        }
                        catch (RuntimeException ex)
                        {
                            if (j == MAX_ATTEMPTS - 1) throw ex;
                        }
                    pathBuilder.addValue(textSize.getWidth() + properties.getCharSpacing());
                }
                textCtx.setWidths(pathBuilder.toArray());
            }
        }
        finally
        {
            if (shaper != null)
                shaper.dispose();
        }
        textCtx.setTransform(getBaseTransform().copy());
        textCtx.shiftBy(location.copy());
        if (pendingHyperlink != null)
        {
            // The top left is the baseline location raised by the font's ascent; with the padding
            // as size, it becomes the area the link key covers.
            PointD last = new PointD(
                textCtx.getLocation().getX(),
                textCtx.getLocation().getY()
                    - textCtx.getFont().getAscent());
            lastBounds = new FloatRectangle(
                last.copy(),
                textCtx.getPadding().copy());
            textCtx.setClip(createHyperlinkElement(pendingHyperlink));
        }
        AutoShape shape = properties.getSourceRun() != null
                ? properties.getSourceRun().getParentShape()
                : null;
        // toPlaceholderType gives the heading level; text outside any placeholder, or with no
        // source run, gets 0.
        textCtx.setIndex(shape != null && shape.getPlaceholder() != null
                ? toPlaceholderType(shape.getPlaceholder().getType())
                : 0);
        textCtx.setLabel(properties.getSourceRun() != null
            && properties.getSourceRun().getPortionFormat() != null
                ? properties.getSourceRun().getPortionFormat().getLanguageId()
                : null);
        return textCtx;
    }

    /**
     * Drops zero-width joiners and LRO, RLO and PDF marks, and draws any outer shadow under the
     * glyphs. The baseline is raised in proportion to the character spacing. When cap type 1 is
     * combined with a fill type above 1, the text is drawn as separate runs. Otherwise it is drawn
     * as one run through layoutTextRun.
     */
    @Override
    public void drawString(String text, FloatRectangle drawBounds, PortionProperties properties)
    {
        // drop joiner and directional override characters
        for (int i = 0; i < text.length(); i++)
        {
            // The copy without the marks is made at most once, on the first mark found; text with
            // no marks is left as it is.
            if (text.charAt(i) == 0x200d || text.charAt(i) == 0x202d ||
                    text.charAt(i) == 0x202e || text.charAt(i) == 0x202c)
            {
                MutableString sb = new MutableString();
                for (int j = 0; j < text.length(); j++)
                {
                    if (text.charAt(j) != 0x200d && text.charAt(j) != 0x202d &&
                            text.charAt(j) != 0x202e && text.charAt(j) != 0x202c) sb.appendChar(text.charAt(j));
                }
                text = sb.toString();
                break;
            }
        }
        // A portion's outer shadow goes under its glyphs, as the raster and SVG renderers draw it.
        if (properties.getOuterShadow() != null)
            new OuterShadowRenderer2(properties.getOuterShadow()).render(this, ShadowFilterFactory.layoutString(text, this, properties, drawBounds.getLocation(), renderOptions, 0f, false), properties);
        FontFaceCandidate fontCandidate = properties.getFont();

        // kx is the spacing as a fraction of 100; for example, spacing 10 on a 20-point font gives
        // kx 0.1 and raises y by 2.
        final float kx = properties.getCharSpacing() / 100.0f;
        PointD location = drawBounds.getLocation().copy();
        location.setY((location.getY() - (properties.getFontSize() * kx)));

        // Cap type 1 with a gradient, pattern or picture fill splits the text wherever
        // isSurrogateAt changes. Runs where it is true are uppercased and drawn with props, whose
        // font size is multiplied by the candidate's scale unless that scale is NaN. The other
        // runs are drawn with the original properties.
        if (properties.getCapType() == 1 &&
                properties.getFillData() != null &&
                properties.getFillData().getFillType() > 1)
        {
            PortionProperties props = properties.copy();

            if (!FloatHelper.isNaN(fontCandidate.getScale()))
                props.setFontSize(props.getFontSize() * fontCandidate.getScale());
            FontFaceCandidate fontCandidate2 = props.getFont();
            MutableString currentPortion = new MutableString(text.length());

            boolean currentIsSurrogate = isSurrogateAt(text, 0);

            for (int i = 0; i < text.length(); )
            {
                // The do-while adds at least one character, so the outer loop always advances.
                do
                {
                    currentPortion.appendChar(text.charAt(i++));
                }
                while (i < text.length() && currentIsSurrogate == isSurrogateAt(text, i));

                String portionText;
                PortionProperties portionProperties;
                FontFaceCandidate fontCandidateLocal;
                if (currentIsSurrogate)
                {
                    portionText = StringHelper.toUpperInvariant(currentPortion.toString());
                    portionProperties = props;
                    fontCandidateLocal = fontCandidate2;
                }
                else
                {
                    portionText = currentPortion.toString();
                    portionProperties = properties;
                    fontCandidateLocal = portionProperties.getFont();
                }
                layoutTextRun(portionText, fontCandidateLocal, location.copy(), portionProperties);
                // Only when more text follows is the run measured, the bounds moved right by its
                // width, the next run's kind read and the buffer cleared.
                if (i < text.length())
                {
                    SizeF textSize = measureString(portionText, portionProperties);
                    drawBounds.offset(textSize.copy().getWidth(), 0);
                    location.setX(drawBounds.getX());

                    currentIsSurrogate = isSurrogateAt(text, i);
                    currentPortion.remove(0, currentPortion.length());
                }
            }
        }
        else
        {
            layoutTextRun(text, fontCandidate, location.copy(), properties);
        }
    }

    /**
     * Adds one run of text at location to the root node, in the candidate's font. A gradient,
     * pattern or picture fill (type above 1) fills the glyphs with its brush; any other fill uses
     * the active colour. A visible line outlines them in its colour.
     */
    private void layoutTextRun(String text, FontFaceCandidate fontCandidate,
        PointD location, PortionProperties properties)
    {
        // Empty text adds no element, which also keeps createTextPortion from running on it.
        if (text.length() == 0)
            return;
        final ShapeFillParams fillData = properties.getFillData();
        Brush fillBrush = null;
        if (fillData != null && fillData.getFillType() > 1)
        {
            fillBrush = new FillBrushBuilder(fillData).getBrush();
            fillBrush = applyShapeBrush(fillBrush, fillData);
        }
        final LineStyler lineData = properties.getLineData();
        final ArgbColor outlineColor = lineData != null && lineData.isVisible()
            ? lineData.getFillFormat().copy()
            : ArgbColor.EMPTY;
        // createTextPortion strokes with its third colour and, without a brush, fills with its
        // fourth.
        final ShapeCollection textCtx = createTextPortion(fontCandidate.getFontDescriptor(), fillBrush,
            outlineColor, properties.getActiveMetrics().copy(), location.copy(), text, properties);
        // The outline is stroked at the line's width, as the raster and SVG renderers stroke it.
        if (lineData != null && lineData.isVisible())
            textCtx.getStroke().setWidth((float) lineData.getWidth());
        // Text runs are added straight to the root node, which is the same target addNode uses.
        node.addChild(textCtx);
    }

    /**
     * The heading level of text in a placeholder, as the PDF tags read it: 1 for a title or
     * centred title (types 0 and 2), 2 for a subtitle (type 3), 0 for any other placeholder.
     */
    private static int toPlaceholderType(byte placeholderType)
    {
        switch (placeholderType)
        {
            case 0:
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 0;
        }
    }

    private void setPageScale(SizeF value)
    {
        pageScale = value;
    }

    /**
     * The root node that collects everything drawn.
     */
    final ShapeNode getNode()
    {
        return node;
    }

    private void addNode(ShapeNode child)
    {
        node.addChild(child);
    }

    /**
     * A new renderer with the same page, fonts and settings and the current transform, drawing
     * into a root node of its own; ShapeChainLinker draws a part into it and then adds its root
     * node to this renderer's.
     */
    final HyperlinkPortionRenderer getTarget()
    {
        HyperlinkPortionRenderer target = new HyperlinkPortionRenderer(Math.round(pageSize.getWidth()), Math.round(pageSize.getHeight()),
                defaultFontSize, glyphSpacing, convertMetafiles, normalizeUrls, fontsManager, slideIndexMap);
        target.setTransform(getTransform().copy());
        return target;
    }

    @Override
    protected Matrix getBaseTransform()
    {
        return transform;
    }

    @Override
    protected void applyTransform(Matrix value)
    {
        transform = value.copy();
    }

    @Override
    public float getDefaultFontSize()
    {
        return defaultFontSize;
    }

    @Override
    public float getGlyphSpacing()
    {
        return glyphSpacing;
    }

    @Override
    public int getFillMode()
    {
        // Returns the page width given to the constructor, cast to int; getStrokeMode does the
        // same with the height.
        return (int) pageSize.getWidth();
    }

    @Override
    public int getStrokeMode()
    {
        return (int) pageSize.getHeight();
    }

    @Override
    FloatRectangle getBounds()
    {
        // The field itself is returned, so a caller that changes it changes lastBounds.
        return lastBounds;
    }

    @Override
    void setBounds(FloatRectangle value)
    {
        // Copies into the existing rectangle rather than keeping the caller's object.
        value.copyTo(lastBounds);
    }

    /**
     * Besides the base handling, remembers the link so every text run drawn until the next
     * beginGroup carries its key.
     */
    @Override
    public void applyHyperlink(IHyperlink link)
    {
        super.applyHyperlink(link);
        pendingHyperlink = link;
    }

    @Override
    public void beginGroup()
    {
        // Clearing here ends the pending link, so text in the new group is not linked.
        super.beginGroup();
        pendingHyperlink = null;
    }

    private void addLine(TextLine line, boolean stroke, boolean fill)
    {
        // Level 0, so the pen is kept whenever the stroke is asked for.
        addLineWithLevel(line, stroke, fill, 0);
    }

    /**
     * Gives the line the current pen and brush, each only when asked for, and the base transform,
     * and adds it to the root node. Level 1 marks an outline already widened from the stroke, which
     * is filled and never stroked.
     */
    private void addLineWithLevel(TextLine line, boolean stroke, boolean fill, int level)
    {
        line.setFormat(stroke && level == 0 ? pen : null);
        line.setMetrics(fill ? brush : null);
        line.setSegment(getBaseTransform().copy());
        node.addChild(line);
    }

    /**
     * The link key of text drawn inside a hyperlink, over lastBounds. A link to a slide points at
     * the slide's index, mapped through slideIndexMap when there is one; a slide missing from the
     * map gives no link. Action types 1, 10 and 11 with a URL link to the URL, which normalizeUrls
     * writes in its absolute form when it parses. Other actions give no link.
     */
    private ElementKey createHyperlinkElement(IHyperlink link)
    {
        if (link.getTargetSlide() != null)
        {
            int index = ((Slide) link.getTargetSlide()).getIndex();
            if (slideIndexMap != null)
            {
                if (!slideIndexMap.containsKey(index))
                    return null;
                // For example, with a map of {3 to 1}, slide index 3 is written as 1, and index 4
                // gives no link at all.
                index = slideIndexMap.get_Item(index);
            }
            return new ElementKey(lastBounds.copy(), index, link.getTooltip());
        }
        String url = link.getExternalUrl();
        switch (link.getActionType())
        {
            case 1:
            case 10:
            case 11:
                if (StringHelper.isNullOrEmpty(url))
                    return null;
                if (normalizeUrls)
                {
                    try
                    {
                        // A relative URL parses but keeps its text; only an absolute one is
                        // rewritten.
                        Uri uri = new Uri(url);
                        if (uri.isAbsolute())
                            url = uri.getAbsoluteUri();
                    }
                    catch (UriFormatException ex)
                    {
                        // An unparsable URL is written as given.
                    }
                }
                return new ElementKey(lastBounds.copy(), url, link.getTooltip());
            default:
                return null;
        }
    }

    /**
     * A picture brush of a metafile picture gets the metafile bytes in place of the bitmap it was
     * rendered to, unless convertMetafiles asks for bitmaps; the brush transform is scaled by the
     * bitmap width over the metafile width, so the metafile covers the area the bitmap did. Other
     * brushes are returned as they are.
     */
    private Brush applyShapeBrush(Brush brush, ShapeFillParams fillParams)
    {
        ImageSource imageSource = TypeCasts.as(brush, ImageSource.class);
        if (imageSource == null || fillParams == null || convertMetafiles || !fillParams.hasMetafileData())
        {
            return brush;
        }
        int metafileWidth = fillParams.getMetafileWidth();
        RasterImageSaver bitmap = imageSource.getImage();
        // A metafile width of zero or less, or no bitmap, skips the scaling, but the metafile
        // bytes are still put on the brush. For example, a bitmap 800 wide over a metafile 400
        // wide scales the brush by 2.
        if (metafileWidth > 0 && bitmap != null)
        {
            float scale = (float) bitmap.getWidth() / metafileWidth;
            imageSource.getAffine().scale(scale, scale);
        }
        imageSource.setData(fillParams.getMetafileBytes());
        return brush;
    }

    /**
     * The bytes written for a drawn image: its raw data, with a metafile rendered to a bitmap when
     * convertMetafiles is set, at 4 times the draw size scaled with the dpi as renderPictureFill
     * does.
     */
    private byte[] getImageBytes(IPPImage image, SizeF drawSize)
    {
        byte[] bytes = ((PPImage) image).getRawData();
        // Bytes that are not a metafile, and metafiles when convertMetafiles is clear, are
        // returned as they came from the image.
        if (convertMetafiles && (ImageProcessor.isEmf(bytes) || ImageProcessor.isWmf(bytes)))
        {
            final float scale = 4 * (getPaint().getDpi() / 96f);
            bytes = ImageProcessor.renderToBytes(bytes, new SizeF(drawSize.getWidth() * scale,
                    drawSize.getHeight() * scale), null);
        }
        return bytes;
    }
}
