package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidEnumArgumentException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.WrapMode;
import com.aspose.slides.internal.imaging3.ColorMatrix;
import com.aspose.slides.internal.imaging3.FrameDimension;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.imaging3.ImageFrame;
import com.aspose.slides.internal.imaging3.RasterImage;

import java.awt.Image;
import java.awt.PaintContext;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/** 
 <p>Paints the interior of a shape using an image.</p>
 */
final public class TextureBrush extends TransformablePaint
{

    /// 
	///           The wrap mode
	/// 
	private int wrapMode;

	/// 
	///           The image
	/// 
	private ArcPath bitmap = null;

	/** 
	 The cached image for painting 
	*/
	private ArcPath cachedImage = null;

	/// <summary>
	/// Initializes a new instance of the <see cref="TextureBrush" /> class.
	/// </summary>
	/// <param name="image">The image used by brush.</param>
	public TextureBrush(RasterImageSaver image)
	{
		// Uses wrap mode 0 and the whole image as bounds.
		this(image, 0);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TextureBrush" /> class.
	/// </summary>
	/// <param name="image">The image used by brush.</param>
	/// <param name="wrapMode">The wrap mode.</param>
	public TextureBrush(RasterImageSaver image, int wrapMode)
	{
		this(image, wrapMode, getImageBounds(image));
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TextureBrush" /> class.
	/// </summary>
	/// <param name="image">The image used by brush.</param>
	/// <param name="rect">The parallelogram destination area.</param>
	public TextureBrush(RasterImageSaver image, IntRectangle rect)
	{
		this(image, 0, rect.copy());
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TextureBrush" /> class.
	/// </summary>
	/// <param name="image">The image used by brush.</param>
	/// <param name="bounds">The parallelogram destination area.</param>
	public TextureBrush(RasterImageSaver image, FloatRectangle bounds)
	{
		this(image, 0, bounds.copy());
	}


	/// <summary>
	/// Initializes a new instance of the <see cref="TextureBrush" /> class.
	/// </summary>
	/// <param name="image">The image used by brush.</param>
	/// <param name="bounds">The parallelogram destination area.</param>
	/// <param name="colorAdjust">The per-image color manipulations.</param>
	public TextureBrush(RasterImageSaver image, FloatRectangle bounds, ImageData colorAdjust)
	{
		// Passing colorAdjust selects wrap mode 4, which paints through createTiledContext.
		this(image, colorAdjust != null?4:0, bounds.copy(), colorAdjust);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TextureBrush" /> class.
	/// </summary>
	/// <param name="image">The image used by brush.</param>
	/// <param name="wrapMode">The wrap mode.</param>
	/// <param name="rect">The parallelogram destination area.</param>
	public TextureBrush(RasterImageSaver image, int wrapMode, IntRectangle rect)
	{
		this(image, wrapMode, new FloatRectangle(rect.first(), rect.second(), rect.getWidth(), rect.getHeight()));
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TextureBrush" /> class.
	/// </summary>
	/// <param name="image">The image used by brush.</param>
	/// <param name="wrapMode">The wrap mode.</param>
	/// <param name="bounds">The parallelogram destination area.</param>
	public TextureBrush(RasterImageSaver image, int wrapMode, FloatRectangle bounds)
	{
		this(image, wrapMode, bounds, null);
	}

	private TextureBrush(RasterImageSaver image, int wrapMode, FloatRectangle bounds, ImageData colorAdjust)
	{
		if (image == null)
		{
			throw new ArgumentNullException("image");
		}

		if (bounds == null)
		{
			throw new ArgumentNullException("image");
		}

		// Bounds must be non-empty and lie inside the image. Otherwise construction fails with
		// OutOfMemoryException before any field is set.
		if (bounds.isEmpty() || !getImageBounds(image).containsRect(bounds))
		{
			throw new OutOfMemoryException("Out of memory");
		}

		if (!com.aspose.slides.ms.System.EnumBase.isDefined(WrapMode.class, wrapMode))
		{
			throw new InvalidEnumArgumentException("wrapMode");
		}

		// imageBounds keeps the unrounded bounds, while the crop below uses them rounded to whole
		// pixels.
		bounds.copyTo(this.imageBounds);

		if (image instanceof ArcPath)
		{
			this.bitmap = ((ArcPath)image).crop(IntRectangle.round(bounds));
		}
		else if (image instanceof RasterImage)
		{
			this.bitmap = createBitmap((RasterImage)image, IntRectangle.round(bounds));
		}
		else
		{
			throw new IllegalArgumentException("Image neither Bitmap nor Metafile");
		}

		this.wrapMode = wrapMode;
		this.colorAdjust = colorAdjust;
	}

	@Override
	public java.awt.Paint createPaint()
	{
		this.checkNotDisposed();
		return this;
	}

	@Override
	public java.awt.PaintContext createContext(java.awt.image.ColorModel cm, java.awt.Rectangle deviceBounds,
			java.awt.geom.Rectangle2D userBounds, java.awt.geom.AffineTransform xform, java.awt.RenderingHints hints)
	{
		// A non-invertible brush transform is skipped rather than combined into xform. The brush
		// transform maps the image into user space, so it comes before the device transform.
		if (this.getTransform().isInvertible())
		{
            Matrix.concatenate(xform, this.getTransform().getTransform(), 0);
		}

		// While useDefaultHints is true, which it is initially, the caller's hints are replaced by
		// those of a fresh 1x1 canvas.
		RenderingHints renderHints = this.useDefaultHints ? getDefaultHints() : hints;
		buildCachedImage();

		if (this.getWrapMode() == 4)
		{
			return createTiledContext(cm, deviceBounds, userBounds, xform, renderHints);
		}

		return createSimpleContext(cachedImage, cm, deviceBounds, userBounds, xform, renderHints);
	}

	private RenderingHints getDefaultHints()
	{
		return Canvas.forImage(new ArcPath(1, 1)).getGraphics().getRenderingHints();
	}

	@Override
	public int getTransparency()
	{
		// A disposed brush reports OPAQUE, a live one TRANSLUCENT.
		return this.isFrozen() ? OPAQUE : TRANSLUCENT;
	}

	public RasterImageSaver getBitmap()
	{
		this.checkNotDisposed();
		// Returns a deep clone, so changes by the caller do not reach the brush's image.
		return (RasterImageSaver)bitmap.deepClone();
	}

	/**
	 Gets the transform of this {@link TransformablePaint} as a
	 {@link Matrix} 
	*/
	public Matrix getTransform2()
	{
		this.checkNotDisposed();
		return this.getTransform();
	}

	/**
	 Sets the transform of this {@link TransformablePaint}.
	*/
	public void setTransform3(Matrix matrix)
	{
		this.checkNotDisposed();
		this.setTransform2(matrix);
	}

	/**
	 Gets or sets the wrap mode.
	*/
	public int getWrapMode()
	{
		this.checkNotDisposed();
		return wrapMode;
	}

	public void setWrapMode(int wrapMode)
	{
		this.checkNotDisposed();

		if (!com.aspose.slides.ms.System.EnumBase.isDefined(WrapMode.class, wrapMode))
		{
			throw new InvalidEnumArgumentException("wrapMode");
		}

		this.wrapMode = wrapMode;
		this.cachedImage = null;
	}

	@Override
	public Object deepClone()
	{
		this.checkNotDisposed();
		TextureBrush clone = (TextureBrush)copy();

		if (bitmap != null)
		{
			// The clone gets its own bitmap, so pixel changes on one brush do not reach the other.
			clone.bitmap = (ArcPath)bitmap.deepClone();
		}

		return clone;
	}

	/**
	 Updates the {@link TransformablePaint} with the product of itself and another {@link Matrix} 
	 
	 @param matrix A {@link Matrix} to be multiplied with internal one.  
	*/
	public void multiplyTransform(Matrix matrix)
	{
		this.checkNotDisposed();
		super.concatenate(matrix);
	}

	/**
	 Updates the {@link TransformablePaint} {@link Matrix} with the product of itself and another
	 {@link Matrix} in the order specified.
	 
	 @param matrix The {@link Matrix} by which to multiply the current {@link Matrix} .
	 @param order The order in which to perform the multiplication operation.
	*/
	public void multiplyTransformOrdered(Matrix matrix, int order)
	{
		this.checkNotDisposed();
		super.concatenateWithMode(matrix, order);
	}

	/**
	 Updates the {@link TransformablePaint} {@link Matrix} with a rotation.
	 
	 @param angle The degrees angle of rotation.
	 @param order The order in which to perform the operation.
	*/
	public void rotate(float angle, int order)
	{
		this.checkNotDisposed();
		super.moveByMode(angle, order);
	}

	/**
	 Updates the {@link TransformablePaint} {@link Matrix} with the product of itself and
	 specified translation vector.
	 
	 @param dx The x-coordinate of the translation.
	 @param dy The y-coordinate of the translation.
	*/
	public void translate(float dx, float dy)
	{
		this.checkNotDisposed();
		super.moveTo(dx, dy);
	}

	/**
	 Updates the {@link TransformablePaint} {@link Matrix} with the product of itself and
	 specified translation vector.
	 
	 @param dx Translation on X coordinate.
	 @param dy Translation on Y coordinate.
	 @param order Matrix order.
	*/
	public void translateOrdered(float dx, float dy, int order)
	{
		this.checkNotDisposed();
		super.moveToWithMode(dx, dy, order);
	}

	/**
	 Updates the {@link TransformablePaint} {@link Matrix} with a scale factor.
	 
	 @param sx The horizontal scale factor.
	 @param sy The vertical scale factor.
	*/
	public RasterImageSaver getImage()
	{
		return getBitmap();
	}

	public void scaleTransform(float sx, float sy)
	{
		scale(sx, sy);
	}

	public void translateTransform(float dx, float dy)
	{
		translate(dx, dy);
	}

	public void scale(float sx, float sy)
	{
		this.checkNotDisposed();
		super.lineTo(sx, sy);
	}

	public void scaleOrdered(float sx, float sy, int order)
	{
		this.checkNotDisposed();
		super.lineToWithMode(sx, sy, order);
	}

	/**
	 Releases the resources used by this brush.
	*/
	@Override
	public void dispose()
	{
		// After this, every method that calls checkNotDisposed throws ArgumentException.
		this.bitmap = null;
		this.freeze();
	}

	public Size getSourceRect()
	{
		return bitmap.getSize();
	}

	private boolean useDefaultHints = true;

	public void setUseDefaultHints(boolean value)
	{
		useDefaultHints = value;
	}


	private ImageData colorAdjust = null;

	private int renderMode = 0;


	public void setRenderMode(int value)
	{
		renderMode = value;
	}


	private int getRenderMode()
	{
		return renderMode;
	}


	/**
	 Rectangle used to draw image 
	*/
	private final FloatRectangle imageBounds = new FloatRectangle();

	private void buildCachedImage()
	{
		// Built on the first paint and reused after that. A later setWrapMode resets
		// cachedImage, so it is rebuilt for the new mode.
		if (cachedImage != null)
		{
			return;
		}

		if (wrapMode != 0)
		{
			cachedImage = tileImage(this.bitmap, wrapMode, this.imageBounds);
		}
		else
		{
			// Mode 0 keeps a separate copy, so the colour adjustment never touches bitmap.
			cachedImage = (ArcPath)bitmap.deepClone();
		}

		applyColorAdjust();
	}

	private ArcPath tileImage(ArcPath image, int wrapMode, FloatRectangle imageBounds)
	{
		ArcPath tiledImage = null;

		// The tile is sized from the cropped image, so it matches the rounded bounds.
		int width = image.getWidth();
		int height = image.getHeight();

		switch (wrapMode)
		{
			// mirrored copy to the right
			case 1:
				if (width != 1)
				{
					width *= 2;
				}
				tiledImage = new ArcPath(width, height, true);
				Canvas canvas = Canvas.forImage(tiledImage);

				drawTransformed(canvas, image, new Matrix());
				if (width != 1)
				{
					// Mirror about the vertical axis and shift by the doubled width. For a
					// 10-pixel wide image the canvas is 20 wide, and source x 0 lands at x 20,
					// filling the right half. A one-pixel wide image is not doubled, since its
					// mirror is identical.
					drawTransformed(canvas, image, new Matrix(-1.0F, 0, 0, 1.0F, width, 0));

				}

				break;


			// mirrored copy below
			case 2:
				if (height != 1)
				{
					height *= 2;
				}
				tiledImage = new ArcPath(width, height, true);
				canvas = Canvas.forImage(tiledImage);

				drawTransformed(canvas, image, new Matrix());
				if (height != 1)
				{
					drawTransformed(canvas, image, new Matrix(1.0F, 0, 0, -1.0F, 0, height));

				}

				break;


			// mirrored copies in both directions
			case 3:
				if (width != 1)
				{
					width *= 2;
				}

				if (height != 1)
				{
					height *= 2;
				}

				tiledImage = new ArcPath(width, height, true);
				canvas = Canvas.forImage(tiledImage);

				drawTransformed(canvas, image, new Matrix());
				if (width != 1)
				{
					drawTransformed(canvas, image, new Matrix(-1.0F, 0, 0, 1.0F, width, 0));
				}

				if (height != 1)
				{
					drawTransformed(canvas, image, new Matrix(1.0F, 0, 0, -1.0F, 0, height));
				}

				if (width != 1 && height != 1)
				{
					// Flipped in both axes, this copy fills the bottom-right quadrant. It is drawn
					// only when both sides were doubled.
					drawTransformed(canvas, image, new Matrix(-1.0F, 0, 0, -1.0F, width, height));
				}

				break;


			default:
				// Any wrap mode other than 1 to 3 returns a copy of the source image, so
				// applyColorAdjust never changes the bitmap's own pixels.
				tiledImage = (ArcPath)image.deepClone();
				break;
		}


		return tiledImage;
	}

	private void drawTransformed(Canvas canvas, RasterImageSaver image, Matrix transform)
	{
        new com.aspose.slides.internal.font.ImageRenderer(canvas).renderImage(image, 
                transform, false);
	}

	private void applyColorAdjust()
	{
		if (colorAdjust == null)
		{
			return;
		}

		// Only frame 1 of colorAdjust is read. A missing frame or a null startPoint leaves the
		// pixels unchanged.
		ImageData.AdjustSettings frame = colorAdjust.getFrame(1);
		if (frame == null)
		{
			return;
		}

		ColorMatrix matrix = frame.startPoint;
		if (matrix == null)
		{
			return;
		}

		// Pixels are edited in place, one getRGB and setRGB per pixel, after any mirroring, so
		// every mirrored copy gets the same adjustment.
		BufferedImage bufImage = (BufferedImage)cachedImage.getCurrentFrame().getImage();
		int w = bufImage.getWidth();
		int h = bufImage.getHeight();
		int argb = 0;

		for (int i = 0; i < w; i++)
		{
			for (int j = 0; j < h; j++)
			{
				argb = bufImage.getRGB(i, j);
				int a = (argb >> 24) & 0xff;
				int r = (argb >> 16) & 0xff;
				int g = (argb >> 8) & 0xff;
				int b = (argb >> 0) & 0xff;
				// multi stays 1.0, so only the matrix values matter. Math.abs makes every factor
				// and offset non-negative, so results only need clamping at 255. With M00 of 1.5,
				// a red of 200 gives 300 and is stored as 255. Offsets M40 to M43 are in 0 to 255
				// units and the sum is truncated by the int cast, so 0.1 added to 200 still gives
				// 200, while 20 added to 50 gives 70.
				float multi = 1.0f;

				// scale each channel, clamped to 255
				r = (int)((Math.abs(matrix.getM00() * multi) * r > 255.0F ? 255.0F : (Math.abs(matrix.getM00() * multi) * r)));
				g = (int)(Math.abs(matrix.getM11() * multi) * g > 255.0F ? 255.0F : (Math.abs(matrix.getM11() * multi) * g));
				b = (int)(Math.abs(matrix.getM22() * multi) * b > 255.0F ? 255.0F : (Math.abs(matrix.getM22() * multi) * b));
				a = (int)((Math.abs(matrix.getM33() * multi) * a > 255.0F ? 255.0F : (Math.abs(matrix.getM33() * multi) * a)));

				// add the translation row, clamped to 255
				r = (int)(Math.abs(matrix.getM40() * multi) + r > 255.0F ? 255.0F : (r + Math.abs(matrix.getM40() * multi)));
				g = (int)((Math.abs(matrix.getM41() * multi) + g) > 255.0F ? 255.0F : (g + Math.abs(matrix.getM41() * multi)));
				b = (int)((Math.abs(matrix.getM42() * multi) + b) > 255.0F ? 255.0F : (b + Math.abs(matrix.getM42() * multi)));
				a = (int)((Math.abs(matrix.getM43() * multi) + a) > 255.0F ? 255.0F : (a + Math.abs(matrix.getM43() * multi)));
				argb = (a & 0xff) << 24 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff) << 0;
				bufImage.setRGB(i, j, argb);
			}
		}
	}

	private PaintContext createSimpleContext(ArcPath image, java.awt.image.ColorModel cm, java.awt.Rectangle db, java.awt.geom.Rectangle2D ub,
			java.awt.geom.AffineTransform xform, java.awt.RenderingHints hints)
	{
        BufferedImage bufferedImage = (BufferedImage)image.getCurrentFrame().getImage();
        return new com.aspose.slides.internal.paint.ImageTexturePaint(
             bufferedImage,
             new java.awt.geom.Rectangle2D.Double(0, 0, image.getWidth(), image.getHeight())).createContext(
                 cm,
                 db,
                 ub,
                 xform,
                 hints);
	}

	private PaintContext createTiledContext(java.awt.image.ColorModel cm, java.awt.Rectangle deviceBounds,
			java.awt.geom.Rectangle2D userBounds, java.awt.geom.AffineTransform xform, java.awt.RenderingHints hints)
	{
		// Sizes run from the device origin to the far edge of deviceBounds, not just its width.
		// Bounds at x 100 with width 50.2 give 151.
		int deviceRectWidth = (int)Math.ceil(deviceBounds.getMaxX());
		int deviceRectHeight = (int)Math.ceil(deviceBounds.getMaxY());

		// A device area ending at or before the origin paints nothing.
		if (deviceRectWidth < 1 || deviceRectHeight < 1)
		{
			return new EmptyPaintContext();
		}

		// The product is taken in long so a large device area cannot overflow int. For example,
		// 50000 by 50000 pixels is 2.5 billion, which is above Integer.MAX_VALUE, so it takes the
		// branch below instead of allocating a device-sized image.
		if ((long)deviceRectWidth * deviceRectHeight < Integer.MAX_VALUE)
		{
			ArcPath paintImage = new ArcPath(deviceRectWidth, deviceRectHeight, true);
			Canvas canvas = Canvas.forImage(paintImage);

			// Only render mode 4 is passed on to the canvas; other values leave the canvas
			// default.
			if (getRenderMode() == 4)
			{
				canvas.setRenderMode(getRenderMode());
			}

            new com.aspose.slides.internal.font.ImageRenderer(canvas)
                .renderImage(
                    cachedImage,
                    Matrix.wrap(xform), true);

			// paintImage is already in device space, because xform was applied while drawing it,
			// so it is sampled with an identity transform.
			return createSimpleContext(paintImage, cm, deviceBounds, userBounds, new AffineTransform(), hints);
		}
		else
		{
			// The area is too large to pre-render, so cachedImage is sampled through xform
			// directly and the result is clipped to where the bitmap lands on the device.
			Matrix paintMatrix = Matrix.wrap(xform);
			PaintContext context = createSimpleContext(cachedImage, cm, deviceBounds, userBounds, xform, hints);

			// Without shear the transformed bitmap stays an axis-aligned rectangle, so two
			// opposite corners are enough. Otherwise it becomes a parallelogram and needs a path.
			if (xform.getShearX() == 0 && xform.getShearY() == 0)
			{
				IntPoint2[] points = new IntPoint2[]
				{
						new IntPoint2(0, 0),
						new IntPoint2(bitmap.getWidth(), bitmap.getHeight())
				};

				paintMatrix.transformPoints(points);
				IntRectangle area = IntRectangle.fromLTRB(points[0].getX(), points[0].getY(), points[1].getX(),
						points[1].getY());

				return new CachedPaintContext(area, context);
			}
			else
			{
				CompositeShape path = new CompositeShape();
				path.addRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight());
				path.transform(paintMatrix);

				return new CompositePaintContext(path, context);
			}
		}
	}

	private void checkNotDisposed()
	{
		if (this.isFrozen())
		{
			throw new ArgumentException("TextureBrush object already disposed.");
		}
	}

	private static FloatRectangle getImageBounds(RasterImageSaver image)
	{
		if (image == null)
		{
			throw new ArgumentNullException("image");
		}

		// For RasterImage the size is read from the underlying AWT image.
		if (image instanceof RasterImage)
		{
			Image awtImage = ((RasterImage)image).getCurrentFrame().getImage();

			return new FloatRectangle(0, 0, awtImage.getWidth(null), awtImage.getHeight(null));
		}
		else
		{
			return new FloatRectangle(0, 0, image.getWidth(), image.getHeight());
		}
	}

	/**
	 * Copies the rectangle out of the raster into a new memory bitmap at screen DPI.
	 */
	private ArcPath createBitmap(RasterImage rasterImage, IntRectangle rectangle)
	{
		BufferedImage bufferedImage = (BufferedImage)rasterImage.getCurrentFrame().getImage();

		BufferedImage clippedImage = com.aspose.slides.internal.imageio.ImageCropper.cropImage(
				bufferedImage,
				rectangle.first(),
				rectangle.second(),
				rectangle.getWidth(),
				rectangle.getHeight()
		);

		ImageFrame imageFrame = new ImageFrame(
				clippedImage,
				null,
				ImageFormat.memoryBmp(),
				com.aspose.slides.internal.font.DisplayUnits.getScreenDpi(),
				com.aspose.slides.internal.font.DisplayUnits.getScreenDpi(),
				FrameDimension.page());

		return new ArcPath(imageFrame);
	}
}
