/*
 * Wraps a Java2D Graphics2D as a GDI+-style drawing surface. It keeps a world matrix, a page unit
 * and scale, and a set of .NET quality enumerations, and after each change pushes them into the
 * Graphics2D, either as one combined transform (updateTransform) or as rendering hints
 * (applyRenderingHints). Drawing calls build a java.awt Shape from rectangles, point arrays, arcs
 * or a CompositeShape's curve path. They hand it to stroke, which fills the pen's stroked outline,
 * or to paint, which fills the shape with a brush; both put the previous Graphics2D paint back
 * afterwards. Bitmaps go through drawImageCore, which scales a source pixel rectangle into a
 * destination rectangle under a temporary transform, while metafile images are played through
 * their own writer. Many public methods only forward to one implementation, so behaviour changes
 * belong in the method they forward to.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.font.DisplayUnits;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * A drawing surface (the port of System.Drawing.Graphics) over a java.awt.Graphics2D, usually
 * one that draws into a bitmap.
 * <p>
 * Coordinates pass through the world transform, then the page transform (page unit and page
 * scale), then the device transform the surface had when it was wrapped. Pens stroke with their
 * own width in world units and brushes are java.awt.Paint objects. The clip is kept by the
 * Graphics2D in device space, as GDI+ keeps it.
 * <p>
 * The int properties hold .NET enumeration values: SmoothingMode, InterpolationMode,
 * PixelOffsetMode, CompositingMode, CompositingQuality, TextRenderingHint, TextContrast and
 * GraphicsUnit for the page unit.
 */
public class Canvas implements IDisposable
{
	/**
	 * Every setting change writes straight into this Graphics2D, and dispose releases it.
	 */
	private final Graphics2D graphics;
	/**
	 * The Graphics2D transform captured at construction. updateTransform, syncState, getBounds and
	 * clear start from it, so a transform the caller set before wrapping stays beneath the page
	 * and world transforms.
	 */
	private final AffineTransform deviceTransform;
	/**
	 * Either the ArcPath bitmap from fromImage or the wrapped Graphics2D itself; the instanceof
	 * ArcPath tests below choose between bitmap dimensions and clip or device bounds.
	 */
	private final Object target;
	/**
	 * Resolutions are forced positive by the constructor; pageFactor and imageSize read them for
	 * unit conversion, and pageFactor uses dpiY for both axes.
	 */
	private final float dpiX;
	private final float dpiY;

	/**
	 * The world matrix, applied before the page scale; any code that changes it must call
	 * updateTransform or drawing keeps the old transform.
	 */
	private Matrix transform = new Matrix();
	/**
	 * .NET GraphicsUnit value; pageFactor maps anything other than 3 to 6 to one device pixel per
	 * unit.
	 */
	private int pageUnit = 1;
	private float pageScale = 1.0f;

	/**
	 * With 3, applyRenderingHints leaves antialiasing off, since it turns it on only for 2 or 4.
	 */
	private int smoothingMode = 3;
	/**
	 * 3 falls into the bilinear default branch of applyRenderingHints.
	 */
	private int interpolationMode = 3;
	private int pixelOffsetMode = 0;
	private int compositingMode = 0;
	private int compositingQuality = 0;
	private int textRenderingHint = 0;
	/**
	 * Range-checked by setTextContrast but not passed to the Graphics2D here.
	 */
	private int textContrast = 4;
	private IntPoint2 renderingOrigin = new IntPoint2();

	/**
	 * The brush, pen and font fields are only held for their getters and setters; the drawing
	 * methods in this class take their own pen, brush or font argument.
	 */
	private TransformablePaint brush;
	private Pen pen;
	private ManagedFont font;
	/**
	 * Also read by drawRects, which outlines with this colour.
	 */
	private ArgbColor color = ArgbColor.getBlack();
	private ArgbColor background = ArgbColor.getTransparent();

	/**
	 * Top of a chain of RenderState objects linked through their parent; save pushes onto it and
	 * restoreState pops back to the restored state's parent.
	 */
	private RenderState savedState;
	/**
	 * Makes dispose safe to call more than once.
	 */
	private boolean disposed;

	/**
	 * A canvas over the given Graphics2D, with its current transform as the device transform and
	 * screen resolution.
	 */
	public Canvas(Graphics2D graphics)
	{
		// The wrapped Graphics2D doubles as the target, and both resolutions come from the screen
		// resolution.
		this(graphics, graphics, DisplayUnits.getScreenDpi(), DisplayUnits.getScreenDpi());
	}

	private Canvas(Graphics2D graphics, Object target, float dpiX, float dpiY)
	{
		// Checked before graphics.getTransform is read, so a null argument gives
		// ArgumentNullException rather than a NullPointerException.
		if (graphics == null)
			throw new ArgumentNullException("graphics");
		this.graphics = graphics;
		this.target = target;
		// Captured before updateTransform replaces the Graphics2D transform; if the order were
		// swapped, the page scale would be baked into the device transform and applied twice.
		this.deviceTransform = graphics.getTransform();
		// A zero or negative resolution becomes 96, so the divisions in pageFactor and imageSize
		// always have a positive resolution.
		this.dpiX = dpiX > 0 ? dpiX : 96.0f;
		this.dpiY = dpiY > 0 ? dpiY : 96.0f;
		// Both steps run at construction so the Graphics2D matches the default fields at once;
		// with page unit 1 and scale 1, updateTransform sets device transform times world matrix.
		applyRenderingHints();
		updateTransform();
	}

	// ---- making canvases

	/**
	 * A canvas that draws into the bitmap; bitmaps with an indexed pixel format are refused.
	 */
	public static Canvas fromImage(RasterImageSaver image)
	{
		if (image == null)
			throw new ArgumentNullException("image");
		// The indexed check runs before the type check, so an indexed image is refused with the
		// GDI+ message even when it is not an ArcPath.
		if (RasterImageSaver.isIndexed(image.getPixelFormat()))
			throw new ArgumentException("A Graphics object cannot be created from an image that has an indexed pixel format.");
		if (!(image instanceof ArcPath))
			throw new ArgumentException("Only a bitmap can be drawn into.");
		ArcPath bitmap = (ArcPath) image;
		// The canvas draws into a new Graphics2D over the bitmap's pixels and takes the bitmap's
		// own resolution, so imageSize and pageFactor follow the bitmap rather than the screen.
		return new Canvas(bitmap.getBitmap().createGraphics(), bitmap, bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());
	}

	/**
	 * Each factory from here down to fromOutput passes its argument to fromImage unchanged.
	 */
	public static Canvas create(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas createCanvas(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas createFor(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas forBitmap(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas forImage(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas fromArcPath(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas fromPath(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas fromSource(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas wrap(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas fromBitmap(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas fromHandle(RasterImageSaver image)
	{
		return fromImage(image);
	}

	public static Canvas fromOutput(RasterImageSaver image)
	{
		return fromImage(image);
	}

	/**
	 * A canvas over the bitmap, to be disposed when the drawing is done.
	 */
	public static IDisposable beginScope(RasterImageSaver image)
	{
		// Returns the same canvas as fromImage, typed so callers can hold it only for disposal.
		return fromImage(image);
	}

	/**
	 * fromGraphics and forTarget wrap a caller's Graphics2D at screen resolution.
	 */
	public static Canvas fromGraphics(Graphics2D graphics)
	{
		return new Canvas(graphics);
	}

	public static Canvas forTarget(Graphics2D graphics)
	{
		return new Canvas(graphics);
	}

	public static Graphics2D toGraphics(Canvas canvas)
	{
		// A null canvas gives null rather than throwing.
		return canvas == null ? null : canvas.getGraphics();
	}

	/**
	 * The Graphics2D this canvas draws through.
	 */
	public Graphics2D getGraphics()
	{
		return graphics;
	}

	/**
	 * What the canvas draws into: its bitmap, or the Graphics2D it wraps.
	 */
	public Object getTarget()
	{
		return target;
	}

	/**
	 * The area drawn on in device pixels (the bitmap's rectangle, or the visible clip); renderers
	 * size their layer bitmaps by its bounds.
	 */
	public Shape getSurface()
	{
		return getBounds();
	}

	/**
	 * True when the canvas draws neither into a bitmap nor into an image buffer device, so its
	 * output keeps vector shapes (a printer or a vector Graphics2D).
	 */
	public boolean isVectorOutput()
	{
		// A bitmap target is raster output whatever the Graphics2D reports.
		if (target instanceof ArcPath)
			return false;
		java.awt.GraphicsConfiguration config = graphics.getDeviceConfiguration();
		// A Graphics2D with no device configuration counts as vector output, as does any device
		// that is not an image buffer, such as a screen or printer device.
		return config == null || config.getDevice().getType() != java.awt.GraphicsDevice.TYPE_IMAGE_BUFFER;
	}

	/**
	 * The size of the bitmap drawn into, or of the device clip when there is no bitmap.
	 */
	public SizeF getSize()
	{
		// For a bitmap the size is its pixel width and height; otherwise it is the size of
		// getBounds.
		if (target instanceof ArcPath)
			return new SizeF(((ArcPath) target).getWidth(), ((ArcPath) target).getHeight());
		Rectangle2D bounds = getBounds();
		return new SizeF((float) bounds.getWidth(), (float) bounds.getHeight());
	}

	/**
	 * The visible bounds in device pixels.
	 */
	public Rectangle2D getBounds()
	{
		if (target instanceof ArcPath)
			return new Rectangle2D.Float(0, 0, ((ArcPath) target).getWidth(), ((ArcPath) target).getHeight());
		// The device transform is set while reading the clip, because Graphics2D.getClip answers
		// in the current user space; the saved transform goes back straight after, so the result
		// is in device pixels.
		AffineTransform saved = graphics.getTransform();
		graphics.setTransform(deviceTransform);
		Shape clip = graphics.getClip();
		graphics.setTransform(saved);
		if (clip != null)
			return clip.getBounds2D();
		java.awt.GraphicsConfiguration config = graphics.getDeviceConfiguration();
		// With neither a clip nor a device configuration the bounds are an empty rectangle at the
		// origin.
		return config == null ? new Rectangle2D.Float() : config.getBounds();
	}

	public void dispose()
	{
		// Disposes the Graphics2D for wrapped surfaces too, so a caller's Graphics2D passed to
		// fromGraphics is released by this call.
		if (!disposed)
		{
			graphics.dispose();
			disposed = true;
		}
	}

	// ---- resolution and page

	public float getDpiX()
	{
		return dpiX;
	}

	public float getDpiY()
	{
		return dpiY;
	}

	public float getDpi()
	{
		// Returns the vertical resolution, the same one pageFactor uses for both axes.
		return dpiY;
	}

	public int getPageUnit()
	{
		return pageUnit;
	}

	/**
	 * The unit of page coordinates (.NET GraphicsUnit, 0 to 6); World, Display and Pixel all map
	 * one unit to one device pixel.
	 */
	public void setPageUnit(int value)
	{
		// Values 0 to 6 inclusive are accepted; the Graphics2D transform is rebuilt at once so
		// later drawing uses the new unit.
		if (value < 0 || value > 6)
			throw new ArgumentException("Invalid GraphicsUnit");
		pageUnit = value;
		updateTransform();
	}

	/**
	 * getHintMode and setHintMode forward to the page unit.
	 */
	public int getHintMode()
	{
		return getPageUnit();
	}

	public void setHintMode(int value)
	{
		setPageUnit(value);
	}

	public float getPageScale()
	{
		return pageScale;
	}

	public void setPageScale(float value)
	{
		// The negated comparison rejects NaN as well as zero and negative values, since any
		// comparison with NaN is false; infinity is rejected separately.
		if (!(value > 0) || Float.isInfinite(value))
			throw new ArgumentException("Parameter is not valid.");
		pageScale = value;
		updateTransform();
	}

	/**
	 * getStrokeWidth, setStrokeWidth, getScale and setScale all forward to the page scale.
	 */
	public float getStrokeWidth()
	{
		return getPageScale();
	}

	public void setStrokeWidth(float value)
	{
		setPageScale(value);
	}

	public float getScale()
	{
		return getPageScale();
	}

	public void setScale(float value)
	{
		setPageScale(value);
	}

	/**
	 * Page units to device pixels.
	 */
	private double pageFactor()
	{
		// Device pixels per page unit times the page scale. At 96 dpi: unit 3 gives 96 / 72 =
		// 1.333, unit 4 gives 96, unit 5 gives 0.32 and unit 6 gives about 3.78; with page scale 2
		// and unit 3 the factor is 2.667.
		double unit;
		switch (pageUnit)
		{
			case 3:
				unit = dpiY / 72.0;
				break;
			case 4:
				unit = dpiY;
				break;
			case 5:
				unit = dpiY / 300.0;
				break;
			case 6:
				unit = dpiY / 25.4;
				break;
			default:
				unit = 1.0;
				break;
		}
		return unit * pageScale;
	}

	private void updateTransform()
	{
		// A new AffineTransform is built from deviceTransform so the stored device transform is
		// never changed by the scale and concatenate below.
		AffineTransform device = new AffineTransform(deviceTransform);
		double factor = pageFactor();
		device.scale(factor, factor);
		// The product is device times page scale times world, so a point is moved by the world
		// matrix first. With a world translation of (10, 0) and unit 3 at 96 dpi, world (0, 0)
		// goes to (10, 0) and then to page-scaled (13.33, 0) before the device transform.
		device.concatenate(transform.getTransform());
		graphics.setTransform(device);
	}

	// ---- the world transform

	/**
	 * A copy of the world transform.
	 */
	public Matrix getTransform()
	{
		return transform.copy();
	}

	public void setTransform(Matrix value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		transform = value.copy();
		updateTransform();
	}

	public Matrix getMatrix()
	{
		return getTransform();
	}

	public void setMatrix(Matrix value)
	{
		setTransform(value);
	}

	public Matrix getCurrentTransform()
	{
		return getTransform();
	}

	public void setCurrentTransform(Matrix value)
	{
		setTransform(value);
	}

	public void resetTransform()
	{
		// Puts a fresh Matrix in place, as at construction, and rebuilds the Graphics2D transform.
		transform = new Matrix();
		updateTransform();
	}

	/**
	 * Multiplies the world transform by matrix; order 0 applies matrix first (prepend), 1 last.
	 */
	public void multiplyTransform(Matrix matrix, int order)
	{
		// Overloads without an order, and concatenate and applyTransform with a Matrix, pass order
		// 0.
		if (matrix == null)
			throw new ArgumentNullException("matrix");
		transform.multiplyInOrder(matrix, order);
		updateTransform();
	}

	public void multiplyTransform(Matrix matrix)
	{
		multiplyTransform(matrix, 0);
	}

	public void concatenate(Matrix matrix)
	{
		multiplyTransform(matrix, 0);
	}

	public void concatenate(Matrix matrix, int order)
	{
		multiplyTransform(matrix, order);
	}

	public void applyTransform(Matrix matrix)
	{
		multiplyTransform(matrix, 0);
	}

	public void applyTransform(Matrix matrix, int order)
	{
		multiplyTransform(matrix, order);
	}

	/**
	 * Prepends an AffineTransform to the world transform; null changes nothing.
	 */
	public void applyTransform(AffineTransform matrix)
	{
		if (matrix == null)
			return;
		// The caller's AffineTransform is copied before wrapping, so later changes the caller
		// makes to it do not reach the world matrix.
		multiplyTransform(Matrix.wrap(new AffineTransform(matrix)), 0);
	}

	/**
	 * The world transform, as setBaseTransform sets it. Clip renderers apply it first and the
	 * Graphics2D transform after it, once syncState has put the graphics on device and page only.
	 */
	public AffineTransform getBaseTransform()
	{
		// A new AffineTransform is returned each time, so changing it leaves the canvas alone.
		return new AffineTransform(transform.getTransform());
	}

	/**
	 * Sets the Graphics2D transform to the device transform and page scale alone, leaving the world
	 * transform to getBaseTransform, so that their product is the full canvas transform (callers
	 * save the graphics state first and put it back afterwards).
	 */
	public void syncState()
	{
		AffineTransform device = new AffineTransform(deviceTransform);
		double factor = pageFactor();
		device.scale(factor, factor);
		// Unlike updateTransform, the world matrix is left out. Until the next transform setter
		// calls updateTransform, drawing through the Graphics2D is not transformed by the world
		// matrix, and getDeviceTransform returns this partial transform.
		graphics.setTransform(device);
	}

	/**
	 * Sets the transform that the world transform starts from: it replaces the world transform.
	 */
	public void setBaseTransform(Matrix matrix)
	{
		setTransform(matrix);
	}

	public void translateTransform(float dx, float dy, int order)
	{
		// Each transform mutator here changes the matrix and then rebuilds the Graphics2D
		// transform; both steps are needed for the change to affect drawing.
		transform.translateInOrder(dx, dy, order);
		updateTransform();
	}

	public void translateTransform(float dx, float dy)
	{
		translateTransform(dx, dy, 0);
	}

	public void translate(float dx, float dy)
	{
		translateTransform(dx, dy, 0);
	}

	public void scaleTransform(float sx, float sy, int order)
	{
		transform.scaleInOrder(sx, sy, order);
		updateTransform();
	}

	public void scaleTransform(float sx, float sy)
	{
		scaleTransform(sx, sy, 0);
	}

	public void scale(float sx, float sy)
	{
		scaleTransform(sx, sy, 0);
	}

	public void scaleOrdered(float sx, float sy, int order)
	{
		scaleTransform(sx, sy, order);
	}

	public void rotateTransform(float angle, int order)
	{
		transform.rotateInOrder(angle, order);
		updateTransform();
	}

	public void rotateTransform(float angle)
	{
		rotateTransform(angle, 0);
	}

	/**
	 * Maps points between coordinate spaces: 0 world, 1 page, 2 device.
	 */
	public void transformPoints(int destSpace, int srcSpace, PointD[] points)
	{
		// Source points are first taken to page-scaled space, excluding the device transform, and
		// then back out through the inverse of the destination space's mapping.
		AffineTransform toDevice = spaceToDevice(srcSpace);
		AffineTransform fromDevice;
		try
		{
			// Inverting fails when the destination mapping is singular, for instance a world
			// matrix with a zero scale, and is reported as an ArgumentException.
			fromDevice = spaceToDevice(destSpace).createInverse();
		}
		catch (NoninvertibleTransformException e)
		{
			throw new ArgumentException("Matrix is not invertible.", e);
		}
		// Concatenating after the inverse gives inverse(dest) times src, so each point is mapped
		// into the source space's device form first. For world to device, spaceToDevice(2) is the
		// identity and the points get page scale times world.
		fromDevice.concatenate(toDevice);
		for (PointD point : points)
		{
			// Points are rewritten in place through float precision, so the caller's array holds
			// the results.
			java.awt.geom.Point2D.Float p = new java.awt.geom.Point2D.Float(point.getX(), point.getY());
			fromDevice.transform(p, p);
			point.setX(p.x);
			point.setY(p.y);
		}
	}

	private AffineTransform spaceToDevice(int space)
	{
		// Space 0 yields page scale times world, space 1 the page scale alone, and 2 or any larger
		// value the identity; the captured device transform is never part of it.
		AffineTransform result = new AffineTransform();
		if (space <= 1)
		{
			double factor = pageFactor();
			result.scale(factor, factor);
		}
		if (space == 0)
			result.concatenate(transform.getTransform());
		return result;
	}

	// ---- quality settings

	private void applyRenderingHints()
	{
		// Only smoothing modes 2 and 4 turn antialiasing on; every other value, including the
		// default 3, turns it off.
		boolean antiAlias = smoothingMode == 2 || smoothingMode == 4;
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				antiAlias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		Object interpolation;
		// Interpolation mode 5 maps to nearest neighbour, 4 and 7 to bicubic, and every other
		// value, the default 3 included, to bilinear.
		switch (interpolationMode)
		{
			case 5:
				interpolation = RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
				break;
			case 4:
			case 7:
				interpolation = RenderingHints.VALUE_INTERPOLATION_BICUBIC;
				break;
			default:
				interpolation = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
				break;
		}
		graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
		// Pixel offset modes 2 and 4 select pure stroke control, so strokes are not nudged to
		// pixel centres; other values normalize.
		graphics.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
				pixelOffsetMode == 2 || pixelOffsetMode == 4 ? RenderingHints.VALUE_STROKE_PURE : RenderingHints.VALUE_STROKE_NORMALIZE);
		// Compositing quality 2 asks for quality alpha interpolation, 1 for speed, anything else
		// for the default.
		graphics.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
				compositingQuality == 2 ? RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY : compositingQuality == 1
						? RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED : RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT);
		Object text;
		// Text hints 1 and 2 turn text antialiasing off, 3 to 5 turn it on, and 0 or unknown
		// values leave the platform default.
		switch (textRenderingHint)
		{
			case 1:
			case 2:
				text = RenderingHints.VALUE_TEXT_ANTIALIAS_OFF;
				break;
			case 3:
			case 4:
			case 5:
				text = RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
				break;
			default:
				text = RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;
				break;
		}
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, text);
		// Fractional metrics stay on whatever the settings, so the text widths measured by
		// measureString and drawStringCore are not rounded to whole pixels.
		graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		// Mode 1 uses Src, so a drawn colour's alpha replaces what is under it instead of
		// blending; this also resets any composite set directly on the Graphics2D.
		graphics.setComposite(compositingMode == 1 ? AlphaComposite.Src : AlphaComposite.SrcOver);
	}

	public int getSmoothingMode()
	{
		return smoothingMode;
	}

	public void setSmoothingMode(int value)
	{
		// Each quality setter stores its value and then reapplies all hints, so changing one
		// setting rewrites every hint and the composite.
		smoothingMode = value;
		applyRenderingHints();
	}

	/**
	 * getFontMode, setFontMode, setAntialias, setStrokeMode, setQuality, getMode and setMode all
	 * forward to the smoothing mode.
	 */
	public int getFontMode()
	{
		return getSmoothingMode();
	}

	public void setFontMode(int value)
	{
		setSmoothingMode(value);
	}

	public void setAntialias(int value)
	{
		setSmoothingMode(value);
	}

	public void setStrokeMode(int value)
	{
		setSmoothingMode(value);
	}

	public void setQuality(int value)
	{
		setSmoothingMode(value);
	}

	public int getMode()
	{
		return getSmoothingMode();
	}

	public void setMode(int value)
	{
		setSmoothingMode(value);
	}

	public int getInterpolationMode()
	{
		return interpolationMode;
	}

	public void setInterpolationMode(int value)
	{
		interpolationMode = value;
		applyRenderingHints();
	}

	/**
	 * The accessors from here to setRenderHint forward to the interpolation mode, whatever their
	 * names.
	 */
	public int getFillMode()
	{
		return getInterpolationMode();
	}

	public void setFillMode(int value)
	{
		setInterpolationMode(value);
	}

	public int getColorMode()
	{
		return getInterpolationMode();
	}

	public void setColorMode(int value)
	{
		setInterpolationMode(value);
	}

	public void setLineWidth(int value)
	{
		setInterpolationMode(value);
	}

	public void setRenderQuality(int value)
	{
		setInterpolationMode(value);
	}

	public void setStrokeStyle(int value)
	{
		setInterpolationMode(value);
	}

	public void setRenderHint(int value)
	{
		setInterpolationMode(value);
	}

	public int getPixelOffsetMode()
	{
		return pixelOffsetMode;
	}

	public void setPixelOffsetMode(int value)
	{
		pixelOffsetMode = value;
		applyRenderingHints();
	}

	/**
	 * setBlendMode and setDrawMode forward to the pixel offset mode.
	 */
	public void setBlendMode(int value)
	{
		setPixelOffsetMode(value);
	}

	public void setDrawMode(int value)
	{
		setPixelOffsetMode(value);
	}

	public int getCompositingMode()
	{
		return compositingMode;
	}

	/**
	 * 0 blends drawn colours over the surface, 1 copies them onto it.
	 */
	public void setCompositingMode(int value)
	{
		compositingMode = value;
		applyRenderingHints();
	}

	/**
	 * getCompositeMode, setCompositeMode, getColorDepth and setColorDepth forward to the
	 * compositing mode.
	 */
	public int getCompositeMode()
	{
		return getCompositingMode();
	}

	public void setCompositeMode(int value)
	{
		setCompositingMode(value);
	}

	public int getColorDepth()
	{
		return getCompositingMode();
	}

	public void setColorDepth(int value)
	{
		setCompositingMode(value);
	}

	public int getCompositingQuality()
	{
		return compositingQuality;
	}

	public void setCompositingQuality(int value)
	{
		compositingQuality = value;
		applyRenderingHints();
	}

	/**
	 * setCompositing, getAntiAlias and setAntiAlias forward to the compositing quality.
	 */
	public void setCompositing(int value)
	{
		setCompositingQuality(value);
	}

	public int getAntiAlias()
	{
		return getCompositingQuality();
	}

	public void setAntiAlias(int value)
	{
		setCompositingQuality(value);
	}

	public int getTextRenderingHint()
	{
		return textRenderingHint;
	}

	public void setTextRenderingHint(int value)
	{
		textRenderingHint = value;
		applyRenderingHints();
	}

	/**
	 * The render-mode and text-antialias accessors below forward to the text rendering hint.
	 */
	public int getRenderMode()
	{
		return getTextRenderingHint();
	}

	public void setRenderMode(int value)
	{
		setTextRenderingHint(value);
	}

	public int getTextAntialiasMode()
	{
		return getTextRenderingHint();
	}

	public void setTextAntialiasMode(int value)
	{
		setTextRenderingHint(value);
	}

	public void setTextQuality(int value)
	{
		setTextRenderingHint(value);
	}

	public int getTextContrast()
	{
		return textContrast;
	}

	public void setTextContrast(int value)
	{
		// Accepts 0 to 12 inclusive; the value is stored and returned but not passed to the
		// Graphics2D.
		if (value < 0 || value > 12)
			throw new ArgumentException("Parameter is not valid.");
		textContrast = value;
	}

	/**
	 * getTextMode and getRenderingQuality read the contrast field directly, and their setters
	 * range-check through setTextContrast.
	 */
	public int getTextMode()
	{
		return textContrast;
	}

	public void setTextMode(int value)
	{
		setTextContrast(value);
	}

	public int getRenderingQuality()
	{
		return textContrast;
	}

	public void setRenderingQuality(int value)
	{
		setTextContrast(value);
	}

	/**
	 * The origin of hatch and dither patterns, in device pixels.
	 */
	public IntPoint2 getRenderingOrigin()
	{
		return renderingOrigin.copy();
	}

	public void setRenderingOrigin(IntPoint2 value)
	{
		renderingOrigin = value.copy();
	}

	public IntPoint2 getPosition()
	{
		return getRenderingOrigin();
	}

	public void setPosition(IntPoint2 value)
	{
		setRenderingOrigin(value);
	}

	// ---- current pen, brush, font and colours

	public TransformablePaint getBrush()
	{
		return brush;
	}

	public void setBrush(TransformablePaint value)
	{
		brush = value;
	}

	public Pen getPen()
	{
		return pen;
	}

	public void setPen(Pen value)
	{
		pen = value;
	}

	public ManagedFont getFont()
	{
		return font;
	}

	public void setFont(ManagedFont value)
	{
		font = value;
	}

	public void restoreFont(ManagedFont value)
	{
		setFont(value);
	}

	public ArgbColor getColor()
	{
		return color.copy();
	}

	public void setColor(ArgbColor value)
	{
		// The colour is also pushed into the Graphics2D, so later direct Graphics2D calls use it.
		color = value.copy();
		graphics.setColor(color.toAwtColor());
	}

	public void setColor(int argb)
	{
		setColor(ArgbColor.fromArgb(argb));
	}

	public void setBrushColor(int argb)
	{
		// Replaces the current brush with a new SolidBrush of the colour.
		setBrush(new SolidBrush(ArgbColor.fromArgb(argb)));
	}

	public ArgbColor getBackground()
	{
		return background.copy();
	}

	public void setBackground(ArgbColor value)
	{
		background = value.copy();
		// Graphics2D uses its background colour for clearRect; clear below fills with its own
		// argument instead.
		graphics.setBackground(background.toAwtColor());
	}

	// ---- state

	/**
	 * Records the settings, transforms and clip; restoreState puts them back.
	 */
	public RenderState save()
	{
		// Each save creates a new state linked to the previous top, so nested saves form a stack
		// that restoreState unwinds.
		RenderState state = new RenderState(this, null, false);
		state.setParent(savedState);
		savedState = state;
		return state;
	}

	public RenderState saveState()
	{
		return save();
	}

	public RenderState getRenderState()
	{
		return save();
	}

	public void restore(RenderState state)
	{
		restoreState(state);
	}

	public void restoreState(RenderState state)
	{
		if (state == null)
			throw new ArgumentNullException("state");
		// The state is applied first; then the chain top becomes the state's parent, so restoring
		// an outer state also drops any inner states saved after it.
		state.restoreTo(this);
		savedState = state.getParent();
	}

	public void setState(RenderState state)
	{
		restoreState(state);
	}

	public void applyState(RenderState state)
	{
		restoreState(state);
	}

	public void setRenderState(RenderState state)
	{
		restoreState(state);
	}

	/**
	 * Puts the transforms, clip and settings back to those of a new canvas.
	 */
	public void resetState()
	{
		// These values mirror the field initialisers and must be kept in step with them; the
		// brush, pen, font and colours are left as they are.
		transform = new Matrix();
		pageUnit = 1;
		pageScale = 1.0f;
		smoothingMode = 3;
		interpolationMode = 3;
		pixelOffsetMode = 0;
		compositingMode = 0;
		compositingQuality = 0;
		textRenderingHint = 0;
		textContrast = 4;
		renderingOrigin = new IntPoint2();
		// Hints and the transform are reapplied after the fields change, and the clip is cleared
		// last.
		applyRenderingHints();
		updateTransform();
		resetClip();
	}

	public void reset()
	{
		resetState();
	}

	// ---- clip

	/**
	 * A copy of the clip in world coordinates; an unclipped canvas gives the infinite region.
	 */
	public PathSegmentList getClip()
	{
		// Graphics2D.getClip answers in the current user space, so the region depends on the
		// transform in force at the call; no clip gives a new empty PathSegmentList.
		Shape clip = graphics.getClip();
		return clip == null ? new PathSegmentList() : new PathSegmentList(clip);
	}

	public PathSegmentList getClipRegion()
	{
		return getClip();
	}

	public void setClip(PathSegmentList region)
	{
		setClip(region, 0);
	}

	/**
	 * Combines the clip with the region by the .NET CombineMode (0 replace, 1 intersect, 2 union,
	 * 3 xor, 4 exclude, 5 complement).
	 */
	public void setClip(PathSegmentList region, int mode)
	{
		if (region == null)
			throw new ArgumentNullException("region");
		if (mode == 0)
		{
			// Replace mode bypasses combining. A region that reports itself infinite for this
			// canvas becomes a null clip, so the Graphics2D is left unclipped rather than holding
			// a huge shape.
			graphics.setClip(region.isInfinite(this) ? null : region.toShape());
			return;
		}
		// Other modes read the current clip, combine the region into that copy by the mode, and
		// write the result back; intersecting a clip of (0, 0, 100, 100) with (50, 50, 100, 100)
		// leaves (50, 50, 50, 50).
		PathSegmentList clip = getClip();
		clip.combine(region, mode);
		graphics.setClip(clip.isInfinite(this) ? null : clip.toShape());
	}

	public void setClip(CompositeShape path)
	{
		setClip(path, 0);
	}

	public void setClip(CompositeShape path, int mode)
	{
		if (path == null)
			throw new ArgumentNullException("path");
		setClip(new PathSegmentList(path), mode);
	}

	public void setClip(FloatRectangle rect)
	{
		setClip(rect, 0);
	}

	public void setClip(FloatRectangle rect, int mode)
	{
		// Rectangle overloads wrap the rectangle in a PathSegmentList and take the same path
		// through setClip.
		setClip(new PathSegmentList(rect), mode);
	}

	public void setClip(IntRectangle rect)
	{
		setClip(new PathSegmentList(rect), 0);
	}

	public void setClip(IntRectangle rect, int mode)
	{
		setClip(new PathSegmentList(rect), mode);
	}

	public void setClipRegion(PathSegmentList region)
	{
		setClip(region, 0);
	}

	public void applyClipOptions(PathSegmentList region, int mode)
	{
		setClip(region, mode);
	}

	/**
	 * A copy of the clip, as getClip.
	 */
	public PathSegmentList createPath()
	{
		return getClip();
	}

	public PathSegmentList createPathList()
	{
		return getClip();
	}

	public void setClipPath(CompositeShape path)
	{
		setClip(path, 0);
	}

	public void setClipPath(CompositeShape path, int mode)
	{
		setClip(path, mode);
	}

	public void setClipPath(PathSegmentList region)
	{
		setClip(region, 0);
	}

	public void setClipPath(PathSegmentList region, int mode)
	{
		setClip(region, mode);
	}

	public void setClipRect(FloatRectangle rect, int mode)
	{
		setClip(rect, mode);
	}

	public void setClipRect(IntRectangle rect, int mode)
	{
		setClip(rect, mode);
	}

	/**
	 * clipTo with a rectangle, intersectClip and the IntRectangle form all intersect (mode 1);
	 * excludeClip below uses mode 4.
	 */
	public void clipTo(IntRectangle rect)
	{
		setClip(rect, 1);
	}

	public void clipTo(FloatRectangle rect)
	{
		setClip(rect, 1);
	}

	public void clipTo(PathSegmentList region, int mode)
	{
		setClip(region, mode);
	}

	public void intersectClip(PathSegmentList region)
	{
		setClip(region, 1);
	}

	public void intersectClip(FloatRectangle rect)
	{
		setClip(rect, 1);
	}

	public void excludeClip(PathSegmentList region)
	{
		setClip(region, 4);
	}

	public void resetClip()
	{
		// A null clip removes clipping altogether.
		graphics.setClip(null);
	}

	public void clearClip()
	{
		resetClip();
	}

	/**
	 * The bounds of the clip in world coordinates.
	 */
	public FloatRectangle getClipBounds()
	{
		Shape clip = graphics.getClip();
		// Unclipped, the bounds are those of a new PathSegmentList as computed for this canvas;
		// clipped, they are the clip's bounds in the current user space.
		if (clip == null)
			return getClip().getBounds(this);
		return FloatRectangle.fromRectangle2D(clip.getBounds2D());
	}

	public boolean isVisible(float x, float y)
	{
		Shape clip = graphics.getClip();
		// With no clip every point is visible; otherwise the point is tested against the clip in
		// the current user space.
		return clip == null || clip.contains(x, y);
	}

	// ---- clearing

	/**
	 * Fills the whole surface with the colour, replacing what is there.
	 */
	public void clear(ArgbColor value)
	{
		// The transform, composite and paint are saved so that clear leaves the canvas state as it
		// found it, through the finally block below.
		AffineTransform saved = graphics.getTransform();
		java.awt.Composite composite = graphics.getComposite();
		java.awt.Paint paint = graphics.getPaint();
		try
		{
			// Working in device space makes the fill cover whole device pixels; the clip and the
			// bounds are then in device coordinates.
			graphics.setTransform(deviceTransform);
			// Src makes the fill replace pixels, alpha included, so clearing with a transparent
			// colour erases the surface instead of drawing nothing.
			graphics.setComposite(AlphaComposite.Src);
			graphics.setPaint(value.toAwtColor());
			Rectangle2D bounds = getBounds();
			Shape clip = graphics.getClip();
			// Only the clipped area is filled when a clip exists; otherwise the bitmap rectangle
			// or device bounds are filled.
			graphics.fill(clip != null ? clip : bounds);
		}
		finally
		{
			graphics.setPaint(paint);
			graphics.setComposite(composite);
			graphics.setTransform(saved);
		}
	}

	public void clear(java.awt.Color value)
	{
		clear(ArgbColor.fromColor(value));
	}

	public void clear(int argb)
	{
		clear(ArgbColor.fromArgb(argb));
	}

	public void clearWith(ArgbColor value)
	{
		clear(value);
	}

	// ---- stroking

	private void stroke(Pen pen, Shape shape)
	{
		// The pen is checked here, so every stroking method throws ArgumentNullException for a
		// null pen.
		if (pen == null)
			throw new ArgumentNullException("pen");
		java.awt.Paint paint = graphics.getPaint();
		try
		{
			graphics.setPaint(pen.getBrush());
			// The pen's stroked outline is filled with its brush. Because the shape is in user
			// space, the pen width scales with the world and page transforms.
			graphics.fill(pen.createStrokedShape(shape));
		}
		finally
		{
			// Restoring the paint in finally keeps a failing stroke from leaving the pen's brush
			// as the current paint.
			graphics.setPaint(paint);
		}
	}

	private void paint(TransformablePaint brush, Shape shape)
	{
		if (brush == null)
			throw new ArgumentNullException("brush");
		java.awt.Paint paint = graphics.getPaint();
		try
		{
			// The brush goes straight to setPaint, so it must be a java.awt.Paint.
			graphics.setPaint(brush);
			graphics.fill(shape);
		}
		finally
		{
			graphics.setPaint(paint);
		}
	}

	private static Rectangle2D toRectangle(FloatRectangle rect)
	{
		return new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	private static Rectangle2D toRectangle(IntRectangle rect)
	{
		return new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	private static GeneralPath polyline(PointD[] points, boolean close)
	{
		GeneralPath path = new GeneralPath();
		// An empty array gives an empty path, which draws nothing; one point gives only a moveTo.
		if (points.length == 0)
			return path;
		path.moveTo(points[0].getX(), points[0].getY());
		for (int i = 1; i < points.length; i++)
			path.lineTo(points[i].getX(), points[i].getY());
		if (close)
			path.closePath();
		return path;
	}

	private static Shape arc(FloatRectangle rect, float startAngle, float sweepAngle, boolean pie)
	{
		CompositeShape path = new CompositeShape();
		// Arcs and pies are built through CompositeShape so they share its angle handling; its
		// curve path is the shape that is stroked or filled.
		if (pie)
			path.addPie(rect, startAngle, sweepAngle);
		else
			path.addArc(rect, startAngle, sweepAngle);
		return path.getCurvePath();
	}

	public void drawLine(Pen pen, float x1, float y1, float x2, float y2)
	{
		stroke(pen, new Line2D.Float(x1, y1, x2, y2));
	}

	public void drawLine(Pen pen, PointD pt1, PointD pt2)
	{
		drawLine(pen, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
	}

	public void drawLines(Pen pen, PointD[] points)
	{
		stroke(pen, polyline(points, false));
	}

	public void drawPolyline(Pen pen, PointD[] points)
	{
		drawLines(pen, points);
	}

	public void drawPolygon(Pen pen, PointD[] points)
	{
		stroke(pen, polyline(points, true));
	}

	public void strokePoints(Pen pen, PointD[] points, int mode)
	{
		// Mode 0 strokes an open polyline; any other value closes it back to the first point.
		stroke(pen, polyline(points, mode != 0));
	}

	public void drawRectangle(Pen pen, float x, float y, float width, float height)
	{
		stroke(pen, new Rectangle2D.Float(x, y, width, height));
	}

	public void drawRectangle(Pen pen, FloatRectangle rect)
	{
		stroke(pen, toRectangle(rect));
	}

	public void drawRectangle(Pen pen, IntRectangle rect)
	{
		stroke(pen, toRectangle(rect));
	}

	public void drawRect(Pen pen, FloatRectangle rect)
	{
		drawRectangle(pen, rect);
	}

	public void drawRect(Pen pen, IntRectangle rect)
	{
		drawRectangle(pen, rect);
	}

	public void strokeOutline(Pen pen, FloatRectangle rect)
	{
		drawRectangle(pen, rect);
	}

	public void strokeOutline(Pen pen, IntRectangle rect)
	{
		drawRectangle(pen, rect);
	}

	public void drawRectangles(Pen pen, FloatRectangle[] rects)
	{
		for (FloatRectangle rect : rects)
			drawRectangle(pen, rect);
	}

	/**
	 * Outlines the rectangles with the current colour, one pixel wide, moved by (dx, dy).
	 */
	public void drawRects(IntRectangle[] rects, int dx, int dy)
	{
		// The outline width is 1 in world units, so it is one device pixel only under identity
		// world and page transforms.
		Pen outline = new Pen(color, 1.0f);
		for (IntRectangle rect : rects)
			stroke(outline, new Rectangle2D.Float(rect.getX() + dx, rect.getY() + dy, rect.getWidth(), rect.getHeight()));
	}

	public void drawEllipse(Pen pen, float x, float y, float width, float height)
	{
		stroke(pen, new Ellipse2D.Float(x, y, width, height));
	}

	public void drawEllipse(Pen pen, FloatRectangle rect)
	{
		stroke(pen, new Ellipse2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
	}

	public void drawArc(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle)
	{
		stroke(pen, arc(rect, startAngle, sweepAngle, false));
	}

	public void drawArc(Pen pen, IntRectangle rect, float startAngle, float sweepAngle)
	{
		// The integer rectangle is converted and drawn through the float overload.
		drawArc(pen, FloatRectangle.fromIntRectangle(rect), startAngle, sweepAngle);
	}

	/**
	 * drawAngleArc and addArcOffset forward to drawArc.
	 */
	public void drawAngleArc(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle)
	{
		drawArc(pen, rect, startAngle, sweepAngle);
	}

	public void drawAngleArc(Pen pen, IntRectangle rect, float startAngle, float sweepAngle)
	{
		drawArc(pen, rect, startAngle, sweepAngle);
	}

	public void addArcOffset(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle)
	{
		drawArc(pen, rect, startAngle, sweepAngle);
	}

	public void addArcOffset(Pen pen, IntRectangle rect, float startAngle, float sweepAngle)
	{
		drawArc(pen, rect, startAngle, sweepAngle);
	}

	public void drawPie(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle)
	{
		stroke(pen, arc(rect, startAngle, sweepAngle, true));
	}

	public void drawBezier(Pen pen, PointD pt1, PointD pt2, PointD pt3, PointD pt4)
	{
		// The Bezier is built in a CompositeShape and stroked through drawPath.
		CompositeShape path = new CompositeShape();
		path.addBezier(pt1, pt2, pt3, pt4);
		drawPath(pen, path);
	}

	public void drawCurve(Pen pen, PointD[] points)
	{
		CompositeShape path = new CompositeShape();
		path.addCurve(points);
		drawPath(pen, path);
	}

	/**
	 * Strokes the path with the pen.
	 */
	public void drawPath(Pen pen, CompositeShape path)
	{
		// The path is checked before stroke checks the pen, so a null path is reported first.
		if (path == null)
			throw new ArgumentNullException("path");
		stroke(pen, path.getCurvePath());
	}

	public void drawPath(Pen pen, Shape shape)
	{
		stroke(pen, shape);
	}

	/**
	 * Paints the region with the brush, as fillRegion does.
	 */
	public void drawPath(TransformablePaint brush, PathSegmentList region)
	{
		fillRegion(brush, region);
	}

	/**
	 * The pen-and-path methods from here to applyPen all stroke through drawPath.
	 */
	public void drawPen(Pen pen, CompositeShape path)
	{
		drawPath(pen, path);
	}

	public void drawOutline(Pen pen, CompositeShape path)
	{
		drawPath(pen, path);
	}

	public void drawWithPen(Pen pen, CompositeShape path)
	{
		drawPath(pen, path);
	}

	public void strokePath(Pen pen, CompositeShape path)
	{
		drawPath(pen, path);
	}

	public void strokeShape(Pen pen, CompositeShape path)
	{
		drawPath(pen, path);
	}

	public void applyPen(Pen pen, CompositeShape path)
	{
		drawPath(pen, path);
	}

	public void setPolygon(Pen pen, PointD[] points)
	{
		drawPolygon(pen, points);
	}

	public void addPolygon(Pen pen, IntPoint2[] points)
	{
		// Integer points are widened to PointD before being drawn as a closed polygon.
		PointD[] converted = new PointD[points.length];
		for (int i = 0; i < points.length; i++)
			converted[i] = new PointD(points[i].getX(), points[i].getY());
		drawPolygon(pen, converted);
	}

	public void drawPolyline(Pen pen, IntPoint2[] points)
	{
		drawLines(pen, toPointD(points));
	}

	public void fillPolyline(TransformablePaint brush, IntPoint2[] points, int fillMode)
	{
		fillPolygon(brush, toPointD(points), fillMode);
	}

	/** Strokes the cubic Bezier segments: a start point, then three points per segment. */
	public void addSegments(Pen pen, IntPoint2[] points)
	{
		CompositeShape path = new CompositeShape();
		// Seven points, for example, give two segments: the start point and then three points for
		// each.
		path.addBeziers(points);
		drawPath(pen, path);
	}

	private static PointD[] toPointD(IntPoint2[] points)
	{
		PointD[] converted = new PointD[points.length];
		for (int i = 0; i < points.length; i++)
			converted[i] = new PointD(points[i].getX(), points[i].getY());
		return converted;
	}

	public void addPenShape(Pen pen, CompositeShape path)
	{
		drawPath(pen, path);
	}

	// ---- filling

	public void fillRectangle(TransformablePaint brush, float x, float y, float width, float height)
	{
		// Each fill overload ends in paint with a java.awt shape, so the brush null check happens
		// there.
		paint(brush, new Rectangle2D.Float(x, y, width, height));
	}

	public void fillRectangle(TransformablePaint brush, FloatRectangle rect)
	{
		paint(brush, toRectangle(rect));
	}

	public void fillRectangle(TransformablePaint brush, IntRectangle rect)
	{
		paint(brush, toRectangle(rect));
	}

	public void fillRect(TransformablePaint brush, FloatRectangle rect)
	{
		fillRectangle(brush, rect);
	}

	/**
	 * Fills the rectangle with the gradient brush, as fillRectangle does.
	 */
	public void fillGradient(TransformablePaint brush, IntRectangle rect)
	{
		fillRectangle(brush, rect);
	}

	public void fillRect(TransformablePaint brush, IntRectangle rect)
	{
		fillRectangle(brush, rect);
	}

	public void fill(TransformablePaint brush, FloatRectangle rect)
	{
		fillRectangle(brush, rect);
	}

	public void fill(TransformablePaint brush, IntRectangle rect)
	{
		fillRectangle(brush, rect);
	}

	/**
	 * Fills the rectangle (x, y, width, height) with the brush.
	 */
	public void drawPaint(TransformablePaint brush, float x, float y, float width, float height)
	{
		fillRectangle(brush, x, y, width, height);
	}

	public void drawPaint(TransformablePaint brush, CompositeShape path)
	{
		fillPath(brush, path);
	}

	public void fillRectangles(TransformablePaint brush, FloatRectangle[] rects)
	{
		for (FloatRectangle rect : rects)
			fillRectangle(brush, rect);
	}

	public void fillEllipse(TransformablePaint brush, float x, float y, float width, float height)
	{
		paint(brush, new Ellipse2D.Float(x, y, width, height));
	}

	public void fillEllipse(TransformablePaint brush, FloatRectangle rect)
	{
		fillEllipse(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void fillPie(TransformablePaint brush, FloatRectangle rect, float startAngle, float sweepAngle)
	{
		paint(brush, arc(rect, startAngle, sweepAngle, true));
	}

	public void fillArc(TransformablePaint brush, FloatRectangle rect, float startAngle, float sweepAngle)
	{
		fillPie(brush, rect, startAngle, sweepAngle);
	}

	public void fillArc(TransformablePaint brush, IntRectangle rect, float startAngle, float sweepAngle)
	{
		fillPie(brush, FloatRectangle.fromIntRectangle(rect), startAngle, sweepAngle);
	}

	public void fillAngleArc(TransformablePaint brush, FloatRectangle rect, float startAngle, float sweepAngle)
	{
		fillPie(brush, rect, startAngle, sweepAngle);
	}

	public void fillAngleArc(TransformablePaint brush, IntRectangle rect, float startAngle, float sweepAngle)
	{
		fillArc(brush, rect, startAngle, sweepAngle);
	}

	/**
	 * Fills the polygon through the points; fill mode 0 is alternate, 1 winding.
	 */
	public void fillPolygon(TransformablePaint brush, PointD[] points, int fillMode)
	{
		GeneralPath path = polyline(points, true);
		// Mode 1 uses the nonzero winding rule and every other value even-odd; for a five-pointed
		// star drawn through crossing lines, even-odd leaves the centre pentagon empty and winding
		// fills it.
		path.setWindingRule(fillMode == 1 ? GeneralPath.WIND_NON_ZERO : GeneralPath.WIND_EVEN_ODD);
		paint(brush, path);
	}

	public void fillPolygon(TransformablePaint brush, PointD[] points)
	{
		fillPolygon(brush, points, 0);
	}

	public void fillPolyline(TransformablePaint brush, PointD[] points, int fillMode)
	{
		fillPolygon(brush, points, fillMode);
	}

	public void fillPoints(TransformablePaint brush, PointD[] points)
	{
		fillPolygon(brush, points, 0);
	}

	public void fillPath(TransformablePaint brush, CompositeShape path)
	{
		if (path == null)
			throw new ArgumentNullException("path");
		// The path is filled through its curve path, the same shape drawPath strokes.
		paint(brush, path.getCurvePath());
	}

	public void fillPath(TransformablePaint brush, Shape shape)
	{
		paint(brush, shape);
	}

	/**
	 * The brush-and-path methods below fill through fillPath or fillRegion, whatever their names.
	 */
	public void fillShape(TransformablePaint brush, CompositeShape path)
	{
		fillPath(brush, path);
	}

	public void drawShape(TransformablePaint brush, CompositeShape path)
	{
		fillPath(brush, path);
	}

	public void drawWithPaint(TransformablePaint brush, CompositeShape path)
	{
		fillPath(brush, path);
	}

	public void applyPaint(TransformablePaint brush, CompositeShape path)
	{
		fillPath(brush, path);
	}

	public void fillPathSegments(TransformablePaint brush, PathSegmentList region)
	{
		fillRegion(brush, region);
	}

	public void addBrushShape(TransformablePaint brush, CompositeShape path)
	{
		fillPath(brush, path);
	}

	public void drawTexture(TransformablePaint brush, CompositeShape path)
	{
		fillPath(brush, path);
	}

	public void drawTexture(TransformablePaint brush, FloatRectangle rect)
	{
		fillRectangle(brush, rect);
	}

	public void fillRegion(TransformablePaint brush, PathSegmentList region)
	{
		if (region == null)
			throw new ArgumentNullException("region");
		// A region is filled through the shape it converts to; the null check makes a null region
		// an ArgumentNullException.
		paint(brush, region.toShape());
	}

	public void fillBackground(TransformablePaint brush, FloatRectangle rect)
	{
		fillRectangle(brush, rect);
	}

	// ---- images

	/**
	 * The size of the image in world units: its pixels at its own resolution, seen at this
	 * canvas's resolution and page transform.
	 */
	private float[] imageSize(RasterImageSaver image)
	{
		// Width in world units is pixels times canvas dpi over image dpi, divided by the page
		// factor. A 300 pixel image at 150 dpi on a 96 dpi canvas is 192 world units wide; with
		// page unit 3 it is 144 units, which the page scale maps back to 192 device pixels.
		double factor = pageFactor();
		float width = (float) (image.getWidth4() * dpiX / image.getHorizontalResolution() / factor);
		float height = (float) (image.getHeight4() * dpiY / image.getVerticalResolution() / factor);
		return new float[] { width, height };
	}

	/**
	 * Draws the part src (in image pixels) of the image into the rectangle dest (world units).
	 */
	private void drawImageCore(RasterImageSaver image, Rectangle2D dest, Rectangle2D src)
	{
		if (image == null)
			throw new ArgumentNullException("image");
		// A metafile is played only when no source rectangle is given; with a source rectangle it
		// falls through to the bitmap path below.
		if (image instanceof com.aspose.slides.internal.imaging3.RasterImage && src == null)
		{
			// a metafile is played into the rectangle
			com.aspose.slides.internal.imaging3.RasterImage metafile = (com.aspose.slides.internal.imaging3.RasterImage) image;
			Rectangle2D bounds = metafile.getSource().getBounds2D(); // in the 96 dpi pixels it plays in
			AffineTransform at = new AffineTransform();
			at.translate(dest.getX(), dest.getY());
			// The metafile's bounds are moved to the origin, scaled to the destination size and
			// moved to the destination. Bounds (10, 20, 100, 50) into (0, 0, 200, 100) scale by 2,
			// and (10, 20) lands on (0, 0).
			at.scale(dest.getWidth() / bounds.getWidth(), dest.getHeight() / bounds.getHeight());
			at.translate(-bounds.getX(), -bounds.getY());
			metafile.writeTransformed(this, at);
			return;
		}
		// ArcPath images draw from their backing bitmap; others from their current frame.
		Image source = image instanceof ArcPath ? ((ArcPath) image).getBitmap() : image.getCurrentFrame().getImage();
		if (src == null)
			src = new Rectangle2D.Float(0, 0, image.getWidth4(), image.getHeight4());
		// A zero-sized source is skipped before it can become a division by zero in the scale
		// below.
		if (src.getWidth() == 0 || src.getHeight() == 0)
			return;
		AffineTransform saved = graphics.getTransform();
		try
		{
			graphics.translate(dest.getX(), dest.getY());
			// After this scale one source pixel covers dest width over source width world units.
			graphics.scale(dest.getWidth() / src.getWidth(), dest.getHeight() / src.getHeight());
			// The source rectangle is widened to whole pixels. For x 2.5 and width 3 this gives sx
			// 2 and sw ceil(5.5) - 2 = 4, and the translation below moves it by -0.5 so that
			// source x 2.5 still lands on the destination's left edge.
			int sx = (int) Math.floor(src.getX());
			int sy = (int) Math.floor(src.getY());
			int sw = (int) Math.ceil(src.getX() + src.getWidth()) - sx;
			int sh = (int) Math.ceil(src.getY() + src.getHeight()) - sy;
			graphics.translate(sx - src.getX(), sy - src.getY());
			graphics.drawImage(source, 0, 0, sw, sh, sx, sy, sx + sw, sy + sh, null);
		}
		finally
		{
			// The transform is restored in finally, so the per-image translate and scale never
			// leak into later drawing.
			graphics.setTransform(saved);
		}
	}

	public void drawImage(RasterImageSaver image, float x, float y)
	{
		float[] size = imageSize(image);
		// Drawing at a point sizes the destination through imageSize, so the image keeps its
		// physical size across resolutions.
		drawImageCore(image, new Rectangle2D.Float(x, y, size[0], size[1]), null);
	}

	public void drawImage(RasterImageSaver image, PointD point)
	{
		drawImage(image, point.getX(), point.getY());
	}

	public void drawImage(RasterImageSaver image, float x, float y, float width, float height)
	{
		drawImageCore(image, new Rectangle2D.Float(x, y, width, height), null);
	}

	public void drawImage(RasterImageSaver image, FloatRectangle dest)
	{
		drawImageCore(image, toRectangle(dest), null);
	}

	public void drawImage(RasterImageSaver image, IntRectangle dest)
	{
		drawImageCore(image, toRectangle(dest), null);
	}

	/**
	 * Draws the part src of the image into dest; the unit of src is a .NET GraphicsUnit and only
	 * pixels (2) are supported, as the callers pass.
	 */
	public void drawImage(RasterImageSaver image, FloatRectangle dest, FloatRectangle src, int srcUnit)
	{
		drawImageCore(image, toRectangle(dest), toRectangle(src));
	}

	public void drawImage(RasterImageSaver image, IntRectangle dest, IntRectangle src, int srcUnit)
	{
		drawImageCore(image, toRectangle(dest), toRectangle(src));
	}

	public void drawImage(RasterImageSaver image, FloatRectangle dest, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit)
	{
		drawImageCore(image, toRectangle(dest), new Rectangle2D.Float(srcX, srcY, srcWidth, srcHeight));
	}

	public void drawImage(RasterImageSaver image, IntRectangle dest, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit)
	{
		drawImageCore(image, toRectangle(dest), new Rectangle2D.Float(srcX, srcY, srcWidth, srcHeight));
	}

	/**
	 * As the overload without attributes, with the colour adjustments that attributes set for
	 * bitmaps (adjust type 1, else the default ones): the remap table, then the colour matrix, then
	 * the colour key, whose colours are drawn transparent. A metafile is played without them.
	 */
	public void drawImage(RasterImageSaver image, IntRectangle dest, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit,
			com.aspose.slides.internal.imaging3.ImageData attributes)
	{
		// Only the bitmap adjustment set, index 1, is read from the attributes.
		com.aspose.slides.internal.imaging3.ImageData.AdjustSettings adjust = attributes == null ? null : attributes.getFrame(1);
		// The plain overload takes over for a null image, which it then rejects, and for missing
		// adjustments, metafiles, or settings with no matrix, colour key or remap items.
		if (image == null || adjust == null || image instanceof com.aspose.slides.internal.imaging3.RasterImage
				|| (adjust.startPoint == null && !adjust.hasColorKey && adjust.items == null))
		{
			drawImage(image, dest, srcX, srcY, srcWidth, srcHeight, srcUnit);
			return;
		}
		Image source = image instanceof ArcPath ? ((ArcPath) image).getBitmap() : image.getCurrentFrame().getImage();
		int width = source.getWidth(null);
		int height = source.getHeight(null);
		// An image with no pixels or a zero-sized source draws nothing.
		if (width <= 0 || height <= 0 || srcWidth == 0 || srcHeight == 0)
			return;
		// The source is copied into a new ARGB buffer so pixels can be read and rewritten without
		// touching the image itself.
		BufferedImage adjusted = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = adjusted.createGraphics();
		try
		{
			g.drawImage(source, 0, 0, null);
		}
		finally
		{
			g.dispose();
		}
		int[] pixels = adjusted.getRGB(0, 0, width, height, null, 0, width);
		// Every pixel passes through adjustPixel: remap first, then the matrix, then the colour
		// key.
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = adjustPixel(pixels[i], adjust);
		adjusted.setRGB(0, 0, width, height, pixels, 0, width);
		Rectangle2D target = toRectangle(dest);
		AffineTransform saved = graphics.getTransform();
		try
		{
			// The adjusted copy is placed with the same pixel-aligned transform steps as
			// drawImageCore, so both paths position a given source rectangle identically.
			graphics.translate(target.getX(), target.getY());
			graphics.scale(target.getWidth() / srcWidth, target.getHeight() / srcHeight);
			int sx = (int) Math.floor(srcX);
			int sy = (int) Math.floor(srcY);
			int sw = (int) Math.ceil(srcX + srcWidth) - sx;
			int sh = (int) Math.ceil(srcY + srcHeight) - sy;
			graphics.translate(sx - srcX, sy - srcY);
			graphics.drawImage(adjusted, 0, 0, sw, sh, sx, sy, sx + sw, sy + sh, null);
		}
		finally
		{
			graphics.setTransform(saved);
		}
	}

	private static int adjustPixel(int argb, com.aspose.slides.internal.imaging3.ImageData.AdjustSettings adjust)
	{
		if (adjust.items != null)
		{
			// The first item whose getOffsetX colour equals the pixel exactly, alpha included,
			// replaces it with its getOffsetY colour; null items and items without a getOffsetX
			// colour are skipped.
			for (com.aspose.slides.internal.imaging.ImageDataItem item : adjust.items)
			{
				if (item != null && item.getOffsetX() != null && item.getOffsetX().toArgb() == argb)
				{
					argb = item.getOffsetY().toArgb();
					break;
				}
			}
		}
		// The unsigned shift keeps alpha in 0 to 255; the other channels are masked.
		int a = argb >>> 24, r = (argb >> 16) & 0xFF, g = (argb >> 8) & 0xFF, b = argb & 0xFF;
		com.aspose.slides.internal.imaging3.ColorMatrix m = adjust.startPoint;
		// Flags 1 leaves greys as they are.
		if (m != null && !(adjust.matrixFlags == 1 && r == g && g == b))
		{
			// Channels are scaled to 0 to 1 and multiplied as a row vector, with the fifth row as
			// an offset; an identity matrix whose M40 is 0.2 adds 0.2 times 255, or 51, to red.
			float fr = r / 255f, fg = g / 255f, fb = b / 255f, fa = a / 255f;
			float nr = fr * m.getM00() + fg * m.getM10() + fb * m.getM20() + fa * m.getM30() + m.getM40();
			float ng = fr * m.getM01() + fg * m.getM11() + fb * m.getM21() + fa * m.getM31() + m.getM41();
			float nb = fr * m.getM02() + fg * m.getM12() + fb * m.getM22() + fa * m.getM32() + m.getM42();
			float na = fr * m.getM03() + fg * m.getM13() + fb * m.getM23() + fa * m.getM33() + m.getM43();
			r = clampChannel(nr);
			g = clampChannel(ng);
			b = clampChannel(nb);
			a = clampChannel(na);
		}
		if (adjust.hasColorKey)
		{
			// The key compares red, green and blue against the low and high bytes, but not alpha,
			// and tests colours after the matrix. With a low of 0xF0F0F0 and a high of 0xFFFFFF,
			// near-white pixels become fully transparent zero.
			int low = adjust.colorKeyLow, high = adjust.colorKeyHigh;
			if (r >= ((low >> 16) & 0xFF) && r <= ((high >> 16) & 0xFF) && g >= ((low >> 8) & 0xFF) && g <= ((high >> 8) & 0xFF)
					&& b >= (low & 0xFF) && b <= (high & 0xFF))
				return 0;
		}
		// The channels are repacked in the same ARGB order they were unpacked in.
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	private static int clampChannel(float value)
	{
		// Scales to 0 to 255, rounds and clamps: 1.2 gives 306, clamped to 255, and -0.1 gives
		// -26, clamped to 0.
		return Math.max(0, Math.min(255, Math.round(value * 255f)));
	}

	/**
	 * Draws the part src of the image onto the parallelogram whose upper left, upper right and
	 * lower left corners are the three points.
	 */
	public void drawImage(RasterImageSaver image, PointD[] destPoints, FloatRectangle src, int srcUnit)
	{
		// Exactly three points are needed to define the parallelogram; the fourth corner follows
		// from them.
		if (destPoints == null || destPoints.length != 3)
			throw new ArgumentException("Parameter is not valid.");
		// A null source rectangle means the whole image in pixels.
		Rectangle2D source = src == null ? new Rectangle2D.Float(0, 0, image.getWidth4(), image.getHeight4()) : toRectangle(src);
		AffineTransform saved = graphics.getTransform();
		try
		{
			PointD p0 = destPoints[0], p1 = destPoints[1], p2 = destPoints[2];
			// The added transform maps the unit square's (0, 0), (1, 0) and (0, 1) to the three
			// points. Points (10, 10), (110, 10) and (10, 60) give an upright 100 by 50 rectangle
			// at (10, 10); moving the third point's x adds a shear.
			graphics.transform(new AffineTransform(p1.getX() - p0.getX(), p1.getY() - p0.getY(),
					p2.getX() - p0.getX(), p2.getY() - p0.getY(), p0.getX(), p0.getY()));
			// drawImageCore then maps the source rectangle onto the unit square, so the two
			// transforms together carry the image onto the parallelogram.
			drawImageCore(image, new Rectangle2D.Float(0, 0, 1, 1), source);
		}
		finally
		{
			graphics.setTransform(saved);
		}
	}

	/**
	 * As the overload without attributes, with the colour adjustments of attributes applied as the
	 * attributed rectangle overload applies them.
	 */
	public void drawImage(RasterImageSaver image, PointD[] destPoints, FloatRectangle src, int srcUnit,
			com.aspose.slides.internal.imaging3.ImageData attributes)
	{
		if (destPoints == null || destPoints.length != 3)
			throw new ArgumentException("Parameter is not valid.");
		float srcX = src == null ? 0 : src.getX();
		float srcY = src == null ? 0 : src.getY();
		float srcWidth = src == null ? image.getWidth4() : src.getWidth();
		float srcHeight = src == null ? image.getHeight4() : src.getHeight();
		AffineTransform saved = graphics.getTransform();
		try
		{
			// The unit square is mapped onto the parallelogram, and the source part onto the unit
			// square.
			PointD p0 = destPoints[0], p1 = destPoints[1], p2 = destPoints[2];
			graphics.transform(new AffineTransform(p1.getX() - p0.getX(), p1.getY() - p0.getY(),
					p2.getX() - p0.getX(), p2.getY() - p0.getY(), p0.getX(), p0.getY()));
			// The unit-square destination lets the attributed rectangle overload apply the colour
			// adjustments while the parallelogram transform places the result.
			drawImage(image, new IntRectangle(0, 0, 1, 1), srcX, srcY, srcWidth, srcHeight, srcUnit, attributes);
		}
		finally
		{
			graphics.setTransform(saved);
		}
	}

	public void drawImage(RasterImageSaver image, PointD[] destPoints)
	{
		// Pixel unit 2 and a null source rectangle draw the whole image into the parallelogram.
		drawImage(image, destPoints, null, 2);
	}

	/**
	 * The parallelogram overload with integer points and source rectangle.
	 */
	public void drawImage(RasterImageSaver image, IntPoint2[] destPoints, IntRectangle src, int srcUnit,
			com.aspose.slides.internal.imaging3.ImageData attributes)
	{
		PointD[] points = new PointD[destPoints.length];
		for (int i = 0; i < destPoints.length; i++)
			points[i] = new PointD(destPoints[i].getX(), destPoints[i].getY());
		drawImage(image, points, FloatRectangle.fromIntRectangle(src), srcUnit, attributes);
	}

	/**
	 * Draws the src part of the image unscaled, its top-left corner at (x, y).
	 */
	public void drawImage(RasterImageSaver image, int x, int y, IntRectangle src, int srcUnit)
	{
		// The destination has the source's size, so one source pixel maps to one world unit.
		drawImage(image, new IntRectangle(x, y, src.getWidth(), src.getHeight()),
				src.getX(), src.getY(), src.getWidth(), src.getHeight(), srcUnit);
	}

	public void drawImageAt(RasterImageSaver image, FloatRectangle dest)
	{
		drawImage(image, dest);
	}

	public void drawImageAt(RasterImageSaver image, PointD point)
	{
		drawImage(image, point);
	}

	public void drawArcAt(RasterImageSaver image, PointD point)
	{
		drawImage(image, point);
	}

	public void drawImageRect(RasterImageSaver image, FloatRectangle dest, FloatRectangle src, int srcUnit)
	{
		drawImage(image, dest, src, srcUnit);
	}

	public void drawImageRect(RasterImageSaver image, IntRectangle dest, IntRectangle src, int srcUnit)
	{
		drawImage(image, dest, src, srcUnit);
	}

	public void drawImageScaled(RasterImageSaver image, FloatRectangle dest, FloatRectangle src, int srcUnit)
	{
		drawImage(image, dest, src, srcUnit);
	}

	public void drawImageScaled(RasterImageSaver image, IntRectangle dest, IntRectangle src, int srcUnit)
	{
		drawImage(image, dest, src, srcUnit);
	}

	public void drawImageRegion(RasterImageSaver image, FloatRectangle dest, FloatRectangle src, int srcUnit)
	{
		drawImage(image, dest, src, srcUnit);
	}

	public void drawImageRegion(RasterImageSaver image, IntRectangle dest, IntRectangle src, int srcUnit)
	{
		drawImage(image, dest, src, srcUnit);
	}

	public void drawWithBlend(RasterImageSaver image, FloatRectangle dest, FloatRectangle src, int srcUnit)
	{
		drawImage(image, dest, src, srcUnit);
	}

	public void drawImageUnscaled(RasterImageSaver image, int x, int y)
	{
		// Unlike drawImage at a point, the size is the raw pixel count in world units, without
		// resolution or page adjustment.
		drawImageCore(image, new Rectangle2D.Float(x, y, image.getWidth4(), image.getHeight4()), null);
	}

	// ---- text

	private Font awtFont(ManagedFont font)
	{
		if (font == null)
			throw new ArgumentNullException("font");
		return font.getFont();
	}

	private static String[] lines(String text)
	{
		// CRLF and lone CR become LF, and the -1 limit keeps trailing empty strings, so "a\n"
		// yields two lines and the empty last line still adds height.
		return text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
	}

	/**
	 * Draws the text with its first line's top left corner at (x, y); lines are split at line
	 * feeds.
	 */
	public void drawString(String text, ManagedFont font, TransformablePaint brush, float x, float y, StringFormat format)
	{
		drawStringCore(text, font, brush, new Rectangle2D.Float(x, y, 0, 0), format);
	}

	public void drawString(String text, ManagedFont font, TransformablePaint brush, float x, float y)
	{
		drawString(text, font, brush, x, y, null);
	}

	public void drawString(String text, ManagedFont font, TransformablePaint brush, PointD point, StringFormat format)
	{
		drawString(text, font, brush, point.getX(), point.getY(), format);
	}

	/**
	 * Draws the text in the rectangle, each line aligned by the format's alignment and the block by
	 * its line alignment (0 near, 1 centre, 2 far).
	 */
	public void drawString(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layout, StringFormat format)
	{
		drawStringCore(text, font, brush, toRectangle(layout), format);
	}

	public void drawText(String text, ManagedFont font, TransformablePaint brush, PointD point, StringFormat format)
	{
		drawString(text, font, brush, point, format);
	}

	public void drawText(String text, ManagedFont font, TransformablePaint brush, FloatRectangle layout, StringFormat format)
	{
		drawString(text, font, brush, layout, format);
	}

	private void drawStringCore(String text, ManagedFont font, TransformablePaint brush, Rectangle2D layout, StringFormat format)
	{
		// Null or empty text returns before the brush and font are checked.
		if (text == null || text.length() == 0)
			return;
		if (brush == null)
			throw new ArgumentNullException("brush");
		Font awt = awtFont(font);
		FontRenderContext frc = graphics.getFontRenderContext();
		// The metrics come from the whole text, so every line gets the same height: ascent plus
		// descent plus leading.
		LineMetrics metrics = awt.getLineMetrics(text, frc);
		float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
		String[] lines = lines(text);
		int alignment = format == null ? 0 : format.getAlignment();
		int lineAlignment = format == null ? 0 : format.getLineAlignment();
		double top = layout.getY();
		// Vertical alignment applies only when the layout has a height; the point overloads pass 0
		// and so always start at y. With height 100 and two lines of 20, centre moves the top by
		// 30 and far by 60.
		if (layout.getHeight() > 0 && lineAlignment != 0)
		{
			double block = lineHeight * lines.length;
			top += lineAlignment == 1 ? (layout.getHeight() - block) / 2 : layout.getHeight() - block;
		}
		java.awt.Paint paint = graphics.getPaint();
		Font previous = graphics.getFont();
		try
		{
			graphics.setPaint(brush);
			graphics.setFont(awt);
			for (String line : lines)
			{
				double left = layout.getX();
				// Horizontal alignment is per line and needs a positive layout width: 1 centres,
				// and any other nonzero value aligns to the right edge.
				if (layout.getWidth() > 0 && alignment != 0)
				{
					double advance = awt.getStringBounds(line, frc).getWidth();
					left += alignment == 1 ? (layout.getWidth() - advance) / 2 : layout.getWidth() - advance;
				}
				// The baseline sits an ascent below the line's top; empty lines draw nothing but
				// still move the next line down.
				if (line.length() > 0)
					graphics.drawString(line, (float) left, (float) (top + metrics.getAscent()));
				top += lineHeight;
			}
		}
		finally
		{
			// The previous font and paint are restored in finally, so text drawing does not change
			// the Graphics2D state.
			graphics.setFont(previous);
			graphics.setPaint(paint);
		}
	}

	/**
	 * The size of the text set in the font: the widest line by the lines' total height.
	 */
	public SizeF measureString(String text, ManagedFont font)
	{
		// The size is the widest line by line count times line height, using the same metrics as
		// drawStringCore; "ab\ncdef" measures the width of "cdef" by two line heights.
		if (text == null || text.length() == 0)
			return new SizeF(0, 0);
		Font awt = awtFont(font);
		FontRenderContext frc = graphics.getFontRenderContext();
		LineMetrics metrics = awt.getLineMetrics(text, frc);
		float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
		String[] lines = lines(text);
		double width = 0;
		for (String line : lines)
			width = Math.max(width, awt.getStringBounds(line, frc).getWidth());
		return new SizeF((float) width, lineHeight * lines.length);
	}

	public SizeF measureString(String text, ManagedFont font, float width, StringFormat format)
	{
		return measureString(text, font);
	}

	public SizeF measureString(String text, ManagedFont font, PointD origin, StringFormat format)
	{
		return measureString(text, font);
	}

	public SizeF measureString(String text, ManagedFont font, SizeF layoutArea, StringFormat format)
	{
		return measureString(text, font);
	}

	public SizeF measureStringFormatted(String text, ManagedFont font, SizeF layoutArea, StringFormat format)
	{
		return measureString(text, font);
	}

	public SizeF measureStringWithWidth(String text, ManagedFont font, int width, StringFormat format)
	{
		return measureString(text, font);
	}

	public SizeF layoutString(String text, ManagedFont font, PointD origin, StringFormat format)
	{
		return measureString(text, font);
	}

	public SizeF measureBounds(String text, ManagedFont font)
	{
		return measureString(text, font);
	}

	/**
	 * The bounds of the clip in world coordinates.
	 */
	public FloatRectangle getVisibleClipBounds()
	{
		return getClipBounds();
	}

	/**
	 * The device transform plus page and world transforms as one AffineTransform.
	 */
	public AffineTransform getDeviceTransform()
	{
		// Normally device times page times world, but after syncState this is the partial
		// transform without the world matrix.
		return graphics.getTransform();
	}

	/**
	 * The pixels drawn into when the surface is a bitmap (not a copy), else null.
	 */
	public BufferedImage getImage()
	{
		// The returned image is the bitmap the canvas draws into, so writing to it changes the
		// drawing surface directly.
		return target instanceof ArcPath ? ((ArcPath) target).getBitmap() : null;
	}
}
