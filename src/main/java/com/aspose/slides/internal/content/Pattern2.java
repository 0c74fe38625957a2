/*
 * Turns drawing brushes into PDF pattern resources. The static createBrush factory picks by brush
 * type. Blend and image brushes become tiling patterns directly. Gradient and path brushes are
 * first rasterized into an in-memory image whose transform maps the raster back onto the brush's
 * area, and that image goes to the document version's getPattern. Each pattern keeps the current
 * transform from its construction; writeMatrix later combines it with the subclass matrix for
 * /Matrix, while writeExtra supplies /Type and the subclass's /PatternType.
 */
package com.aspose.slides.internal.content;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.RenderState;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.errors.BrushException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.transform.ByteReader;
import com.aspose.slides.internal.transform.CompressedStreamWrapper;
import com.aspose.slides.internal.transform.ItemConverter;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfResources;
import com.aspose.slides.internal.pdf2.StreamWriter;
import com.aspose.slides.internal.pdf2.XrefWriter;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public abstract class Pattern2 extends StreamWriter
{
    /**
     * Resource dictionary for the pattern's own content; the constructor passes it to
     * contentWriter.
     */
    protected PdfResources transform;
    protected ShapePainter contentWriter;

    /**
     * super(context) must run first because this.document comes from the superclass; transform is
     * built before contentWriter because the painter takes it as an argument.
     */
    public Pattern2(DocumentContext context)
    {
        super(context);

        this.transform = new PdfResources(context);
        this.contentWriter = new ShapePainter(this.document, this.transform, this);
        this.matrix = this.document.getObjectWriter().getState().getCtm().copy();
    }

    /**
     * Subclasses give the /PatternType value and an optional matrix; a null matrix makes
     * writeMatrix fall back to a unit scale.
     */
    abstract protected int getPatternType();
    abstract protected Matrix getMatrix();

    @Override
    public void writeExtra(XrefWriter writer)
    {
        writer.writeName("/Type", "/Pattern");
        writer.writeInt("/PatternType", getPatternType());
    }

    @Override
    public int getResourceKind() {
        return 2;
    }

    /**
     * Chooses the pattern by brush.getBrushType(). Cases 3 and 4 return from inside their try
     * blocks, so only unknown types reach the NotSupportedException at the end. Case 3 changes the
     * passed GradientBrush's rotation, rectangle and transform while rasterizing, and sets them
     * back before returning.
     */
    public static Pattern2 createBrush(com.aspose.slides.internal.drawing.Brush brush, DocumentContext context)
    {
        switch (brush.getBrushType())
        {
            case 1:
                return new TilingPattern(context, (BlendBrush) brush);

            case 2:
                return new TilingPattern(context, (ImageSource) brush);

            case 3:
            {
                //256K pixels
                final int MOST_POSSIBLE_SIZE = 262144;

                ByteReader result = null;

                GradientBrush gbrush = (GradientBrush) brush;

                // hScale and vScale record how much the raster is shrunk or widened relative to
                // bounds, so the image transform can undo it later.
                float hScale = 1.0f;
                float vScale = 1.0f;

                // bounds is the brush's area in its original coordinates; rect becomes the
                // whole-pixel raster area.
                FloatRectangle bounds = gbrush.getMatrix().copy();

                FloatRectangle rect = new FloatRectangle();

                // Saved so it can be put back on the brush once the image is built.
                Matrix imgDeviceMatrix = gbrush.getTransform();

                if (bounds.getWidth() * bounds.getHeight() > MOST_POSSIBLE_SIZE)
                {
                    // Uniform scale that brings the area down to the cap. Example: bounds of 2048
                    // by 512 hold 1,048,576 pixels, so the scale is sqrt(262144 / 2048 / 512) =
                    // 0.5 and rect becomes 1024 by 256, exactly 262,144 pixels.
                    vScale = hScale = (float) SystemMath.sqrt(MOST_POSSIBLE_SIZE / bounds.getWidth() / bounds.getHeight());

                    // round to integral pixel bounds
                    rect = new FloatRectangle((float) SystemMath.floor(bounds.getX() * hScale),
                            (float)SystemMath.floor(bounds.getY() * vScale),
                            (float)SystemMath.ceiling(bounds.getWidth() * hScale),
                            (float)SystemMath.ceiling(bounds.getHeight() * vScale));
                }
                else
                {
                    // Under the cap the raster keeps the brush's size, with the origin floored and
                    // the size ceiled to whole pixels. Only this branch runs the stretch check
                    // below.
                    rect = new FloatRectangle((float) SystemMath.floor(bounds.getX()),
                            (float)SystemMath.floor(bounds.getY()),
                            (float)SystemMath.ceiling(bounds.getWidth()),
                            (float)SystemMath.ceiling(bounds.getHeight()));

                    double sharedRotation = gbrush.getRotation();

                    // Rotations that are not a multiple of 90 degrees are zeroed while measuring,
                    // so the stretch test sees only the rest of the transform; the saved value is
                    // restored afterwards.
                    if (gbrush.getRotation() % 90.0 != 0.0)
                    {
                        gbrush.setRotation(0.0);
                    }

                    LinearGradientBrush m = (LinearGradientBrush) ItemConverter.convert(gbrush);

                    try {
                        // Recompute renderer scaling
                        PointD[] pts = new PointD[]
                        {
                                new PointD(rect.getLeft(), rect.getTop()),   //(0,0)
                                new PointD(rect.getRight(), rect.getTop())//(1,0)
                        };

                        // Measures the top edge of rect before and after the converted brush's
                        // transform. transformPoints rewrites pts, so the second distance is the
                        // transformed edge length.
                        double initialDistance = distance(pts[0].copy(), pts[1].copy());
                        m.getTransform().transformPoints(pts);
                        double newDistance = distance(pts[0].copy(), pts[1].copy());

                        // When stretched, the raster is widened to the stretched length. For
                        // example, width 100 stretched to 200 gives a 200-wide raster and hScale
                        // 2.
                        if (initialDistance < newDistance)
                        {
                            rect = new FloatRectangle((float)SystemMath.floor(bounds.getX()),
                                    (float)SystemMath.floor(bounds.getY()),
                                    (float)SystemMath.ceiling(newDistance),
                                    (float)SystemMath.ceiling(bounds.getHeight()));

                            //we have recomputed renderer scaling, so now we need to update image size correspondingly
                            hScale = rect.getWidth() / bounds.getWidth();
                        }
                    } finally {
                        if (m != null) m.dispose();
                    }

                    gbrush.setRotation(sharedRotation);
                }

                // Applies rect to the brush before it is converted again, so m2 is built from the
                // raster-sized brush; bounds is applied back once the image exists.
                gbrush.applyMatrix(rect.copy());

                result = new ByteReader(TypeCasts.toInt32(Float.valueOf(rect.getWidth()), 13),
                        TypeCasts.toInt32(Float.valueOf(rect.getHeight()), 13));
                try {
                    // Drawing goes through the wrapper's inner surface onto result. result,
                    // wrapper, m2 and stream are each disposed in nested finally blocks, innermost
                    // first.
                    CompressedStreamWrapper wrapper = new CompressedStreamWrapper(result);
                    try {
                        LinearGradientBrush m2 = (LinearGradientBrush) ItemConverter.convert(gbrush);
                        try {
                            MemoryStream stream = new MemoryStream();
                            try {
                                // The brush's own transform is moved out into src and replaced by
                                // a translation by the negated rectangle origin, so the gradient
                                // is drawn in raster pixel space and src later maps it back.
                                Matrix src = MatrixConverter.toMatrix(m2.getTransform());
                                m2.setTransform(new Matrix());
                                m2.translateTransform(-gbrush.getMatrix().getX(), -gbrush.getMatrix().getY(), 0);

                                //rendering
                                if (result.getWidth() != 1 || result.getHeight() != 1)
                                    wrapper.getInner().fillRectangle(m2, 0, 0, result.getWidth(), result.getHeight());

                                // A 1 by 1 raster is saved without being filled.
                                result.save(stream, 5);

                                byte[] bytes = stream.toArray();

                                ImageSource img = new ImageSource(bytes);

                                // Builds the image mapping step by step: the raster's pixel origin
                                // first, then hScale and vScale are divided out. Example: with the
                                // capped scale 0.5, one raster pixel covers 2 units of bounds.
                                src.translate(rect.getX(), rect.getY(), 1);
                                src.scale(1.0f / hScale, 1.0f / vScale, 1);

                                // convert matrix from external pixel coordinates into internal pixel coordinates
                                src.translate(-bounds.getX(), -bounds.getY(), 1);//crop image
                                src.translate(gbrush.getMatrix().getX(), gbrush.getMatrix().getY(), 0);//shift

                                img.setTransform(src);

                                // Restores the transform and rectangle the caller's brush had on
                                // entry, undoing applyMatrix(rect).
                                gbrush.setTransform(imgDeviceMatrix);
                                gbrush.applyMatrix(bounds.copy());

                                // The finished image goes to the document version's getPattern
                                // with a copy of the current transform, the same call that case 4
                                // makes.
                                Pattern2 pat = context.getDocumentVersion().getPattern(img, context.getObjectWriter().getState().getCtm().copy());
                                return pat;
                            } finally {
                                if (stream != null) stream.dispose();
                            }
                        } finally {
                            if (m2 != null) m2.dispose();
                        }
                    } finally {
                        if (wrapper != null) wrapper.dispose();
                    }
                } finally {
                    if (result != null) result.dispose();
                }
            }

            case 4:
            {
                RenderState state = (RenderState) brush;

                // Extent of every polyline point found in GlyphWriter children of the state's
                // graphics; other children and items are skipped.
                float minX = Float.MAX_VALUE;
                float minY = Float.MAX_VALUE;
                float maxX = 0;
                float maxY = 0;

                for (int i = 0; i < state.getGraphics().getChildCount(); i++)
                {
                    GlyphWriter path = TypeCasts.cast(state.getGraphics().getChild(i), GlyphWriter.class);
                    if (null == path)
                    {
                        continue;
                    }

                    for (int j = 0; j < path.getCount(); j++)
                    {
                        PolylineElement polyline = TypeCasts.cast(path.get(j), PolylineElement.class);
                        if (null == polyline)
                        {
                            continue;
                        }

                        Iterator iterator = polyline.getPoints().iterator();
                        try {
                            while (iterator.hasNext())
                            {
                                PointD pt = (PointD) iterator.next();
                                if (pt.getX() < minX)
                                {
                                    minX = pt.getX();
                                }
                                if (pt.getX() > maxX)
                                {
                                    maxX = pt.getX();
                                }
                                if (pt.getY() < minY)
                                {
                                    minY = pt.getY();
                                }
                                if (pt.getY() > maxY)
                                {
                                    maxY = pt.getY();
                                }
                            }
                        } finally {
                            // The iterator is disposed only when it implements IDisposable.
                            if (TypeCasts.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                        }
                    }
                }

                // A zero-width or zero-height extent cannot give a raster, so it is rejected. For
                // example, points that all lie on x = 5 give maxX == minX.
                if (maxX == minX || maxY == minY)
                {
                    throw new BrushException(brush);
                }

                // Unlike case 3 there is no pixel cap: the raster is exactly the extent's width
                // and height.
                ByteReader result = new ByteReader(TypeCasts.toInt32(Float.valueOf(maxX - minX), 13),
                        TypeCasts.toInt32(Float.valueOf(maxY - minY), 13));
                try {
                    CompressedStreamWrapper wrapper = new CompressedStreamWrapper(result);
                    try {
                        PathGradientBrush b = (PathGradientBrush) ItemConverter.convert(state);
                        try {

                            MemoryStream stream = new MemoryStream();
                            try {
                                // The brush's transform is moved out into src, and the brush is
                                // reset so it draws in raster pixels.
                                Matrix src = MatrixConverter.toMatrix(b.getTransform());
                                b.setTransform(new Matrix());
                                // Pixel (0,0) shows the extent's top-left corner, as in case 3.
                                b.translateTransform(-minX, -minY, 0);

                                wrapper.getInner().fillRectangle(b, 0, 0, result.getWidth(), result.getHeight());

                                result.save(stream, 5);

                                byte[] bytes = stream.toArray();
                                ImageSource img = new ImageSource(bytes);
                                // Maps raster pixels back by the extent origin; no scale step is
                                // needed because the raster is drawn at full size.
                                src.translate(minX, minY, 0);
                                img.setTransform(src);

                                // Keyed by the current transform, as ShapePainter keys it: the pattern keeps it.
                                Pattern2 pat = context.getDocumentVersion().getPattern(img, context.getObjectWriter().getState().getCtm().copy());
                                return pat;
                            } finally {
                                if (stream != null) stream.dispose();
                            }
                        } finally {
                            if (b != null) b.dispose();
                        }
                    } finally {
                        if (wrapper != null) wrapper.dispose();
                    }
                } finally {
                    if (result != null) result.dispose();
                }
            }
        }

        throw new NotSupportedException("Unsupported brush type.");
    }

    /**
     * With no subclass matrix, writes a uniform scale of one default unit expressed in points.
     * Otherwise the subclass matrix is copied and multiplied by the transform captured at
     * construction.
     */
    protected final void writeMatrix(XrefWriter writer)
    {
        Matrix m = null;
        if (getMatrix() == null)
        {
            float side = (float)UnitConverter.toPointsFromDefault(1.0);
            m = new Matrix(side, 0, 0, side, 0, 0);
        }
        else
        {
            m = getMatrix().copy();
            m.multiply(this.matrix, 1);
        }

        writer.writeMatrix("/Matrix", m);
    }

    /**
     * Euclidean distance between two points, used to measure how far the gradient is stretched.
     */
    private static double distance(PointD v1, PointD v2)
    {
        double dx = v1.getX() - v2.getX();
        double dy = v1.getY() - v2.getY();
        return SystemMath.sqrt(dx * dx + dy * dy);
    }

    /**
     * Current transform as it stood when the pattern was constructed.
     */
    private final Matrix matrix;
}
