package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.bitmaplock.BitmapLocker;
import com.aspose.slides.internal.imageio.ImageCodec;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging3.ColorPalette;
import com.aspose.slides.internal.imaging3.EncoderParameters;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.imaging3.ImageFrame;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.FileStream;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

/**
 * A raster image held in memory (the port of System.Drawing.Bitmap). Pixel formats are the .NET
 * PixelFormat codes, for example 2498570 for 32 bits ARGB and 139273 for 32 bits RGB.
 */
public class ArcPath extends RasterImageSaver
{
	/**
	 * 32 bits per pixel, alpha, red, green and blue.
	 */
	public static final int FORMAT_32BPP_ARGB = 2498570;

	private final BitmapLocker locker = new BitmapLocker(this);

	/**
	 * A transparent black bitmap of the given size in the 32 bits ARGB format.
	 */
	public ArcPath(int width, int height)
	{
		this(width, height, FORMAT_32BPP_ARGB);
	}

	/**
	 * A bitmap of the given size, 32 bits ARGB when alpha is set, else 32 bits RGB.
	 */
	public ArcPath(int width, int height, boolean alpha)
	{
		this(width, height, alpha ? FORMAT_32BPP_ARGB : 139273);
	}

	public ArcPath(int width, int height, int pixelFormat)
	{
		super(createImage(width, height, pixelFormat), ImageFormat.memoryBmp());
		getCurrentFrame().setProperty("pixelFormat", pixelFormat);
	}

	/**
	 * A copy of the image's current frame in the 32 bits ARGB format, with its resolution.
	 */
	public ArcPath(RasterImageSaver image)
	{
		super(copyToArgb(image), ImageFormat.memoryBmp());
		getCurrentFrame().setHorizontalResolution(image.getHorizontalResolution());
		getCurrentFrame().setVerticalResolution(image.getVerticalResolution());
	}

	/**
	 * A copy of the image's current frame scaled to the size, in the 32 bits ARGB format.
	 */
	public ArcPath(RasterImageSaver image, Size size)
	{
		super(scaleToArgb(image, size.getWidth(), size.getHeight()), ImageFormat.memoryBmp());
	}

	public ArcPath(RasterImageSaver image, int width, int height)
	{
		super(scaleToArgb(image, width, height), ImageFormat.memoryBmp());
	}

	/**
	 * A bitmap holding the given frame itself.
	 */
	public ArcPath(ImageFrame frame)
	{
		if (frame == null)
			throw new ArgumentNullException("frame");
		addFrame(frame, false);
	}

	/**
	 * A bitmap over the given image; the image is not copied.
	 */
	public ArcPath(BufferedImage image)
	{
		super(image, ImageFormat.memoryBmp());
	}

	/**
	 * A bitmap over the given image, reporting the given raw format; the image is not copied.
	 */
	public ArcPath(Image image, ImageFormat format)
	{
		super(image, format);
	}

	/**
	 * Reads every frame of the image in the stream.
	 */
	public ArcPath(ByteStream stream)
	{
		this(stream, false);
	}

	public ArcPath(ByteStream stream, boolean useIcm)
	{
		if (stream == null)
			throw new ArgumentNullException("stream");
		readFrames(stream);
	}

	public ArcPath(String filePath)
	{
		this(filePath, false);
	}

	public ArcPath(String filePath, boolean useIcm)
	{
		if (filePath == null)
			throw new ArgumentNullException("filename");
		ByteStream stream = new FileStream(filePath, 3, 1);
		try
		{
			readFrames(stream);
		}
		finally
		{
			stream.close();
		}
	}

	public static ArcPath fromBufferedImage(BufferedImage image)
	{
		return new ArcPath(image);
	}

	public static BufferedImage toBufferedImage(ArcPath bitmap)
	{
		return bitmap == null ? null : bitmap.getBitmap();
	}

	private void readFrames(ByteStream stream)
	{
		try
		{
			ImageInputStream input = ImageIO.createImageInputStream(stream.toInputStream());
			ImageCodec codec = input == null ? null : ImageCodec.createFromStream(input);
			if (codec == null)
			{
				if (input != null)
					input.close();
				throw new ArgumentException("Parameter is not valid.");
			}
			try
			{
				codec.setInput2(input);
				ImageFrame frame = codec.readImage();
				if (frame == null)
					throw new ArgumentException("Parameter is not valid.");
				boolean group = false;
				while (frame != null)
				{
					addFrame(frame, group);
					group = true;
					frame = codec.nextFrame();
				}
				getFrames().setPosition(0);
			}
			finally
			{
				codec.dispose();
			}
		}
		catch (IOException e)
		{
			throw new ArgumentException("Parameter is not valid.", e);
		}
	}

	private static BufferedImage createImage(int width, int height, int pixelFormat)
	{
		if (width <= 0 || height <= 0)
			throw new ArgumentException("Parameter is not valid.");
		switch (pixelFormat)
		{
			case 197634:
				return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY, systemPalette16());
			case 196865:
			case 198659:
			case 135173:
			case 135174:
			case 137224:
			case 139273:
			case 925707:
			case 1052676:
			case FORMAT_32BPP_ARGB:
				return new BufferedImage(width, height, toImageType(pixelFormat));
			default:
				if (pixelFormat == 0 || (pixelFormat & 0xFFFF0000) == 0)
					throw new ArgumentException("Parameter is not valid.");
				// the remaining formats (16 bits per channel, 16 bits grey and so on) are held in
				// 32 bits ARGB
				return new BufferedImage(width, height, hasAlpha(pixelFormat) ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		}
	}

	/**
	 * The 16 standard system colours of a 4 bits per pixel palette.
	 */
	private static IndexColorModel systemPalette16()
	{
		int[] rgb = { 0x000000, 0x800000, 0x008000, 0x808000, 0x000080, 0x800080, 0x008080, 0x808080,
				0xC0C0C0, 0xFF0000, 0x00FF00, 0xFFFF00, 0x0000FF, 0xFF00FF, 0x00FFFF, 0xFFFFFF };
		byte[] r = new byte[16], g = new byte[16], b = new byte[16];
		for (int i = 0; i < 16; i++)
		{
			r[i] = (byte) (rgb[i] >> 16);
			g[i] = (byte) (rgb[i] >> 8);
			b[i] = (byte) rgb[i];
		}
		return new IndexColorModel(4, 16, r, g, b);
	}

	private static BufferedImage copyToArgb(RasterImageSaver image)
	{
		if (image == null)
			throw new ArgumentNullException("image");
		return scaleToArgb(image, image.getWidth4(), image.getHeight4());
	}

	private static BufferedImage scaleToArgb(RasterImageSaver image, int width, int height)
	{
		if (image == null)
			throw new ArgumentNullException("image");
		if (width <= 0 || height <= 0)
			throw new ArgumentException("Parameter is not valid.");
		Image source = image.getCurrentFrame().getImage();
		BufferedImage copy = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = copy.createGraphics();
		try
		{
			g.drawImage(source, 0, 0, width, height, null);
		}
		finally
		{
			g.dispose();
		}
		return copy;
	}

	// ---- the image

	/**
	 * The pixels of the current frame as a BufferedImage; an image of another kind is copied
	 * into one.
	 */
	public BufferedImage getBitmap()
	{
		Image image = getCurrentFrame().getImage();
		if (image instanceof BufferedImage)
			return (BufferedImage) image;
		BufferedImage copy = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = copy.createGraphics();
		try
		{
			g.drawImage(image, 0, 0, null);
		}
		finally
		{
			g.dispose();
		}
		getCurrentFrame().setImage(copy);
		return copy;
	}

	public BufferedImage getBufferedImage()
	{
		return getBitmap();
	}

	public Image getImage()
	{
		return getCurrentFrame().getImage();
	}

	public ImageFrame getImageFrame()
	{
		return getCurrentFrame();
	}

	public int getWidth()
	{
		return getWidth4();
	}

	public int getHeight()
	{
		return getHeight4();
	}

	public int getImageWidth()
	{
		return getWidth4();
	}

	public int getImageHeight()
	{
		return getHeight4();
	}

	/**
	 * The pixel format: a "pixelFormat" property of the frame when one is set, otherwise the
	 * format that matches the image's layout.
	 */
	@Override
	protected int computePixelFormat()
	{
		Object property = getCurrentFrame().getProperty("pixelFormat");
		if (property instanceof Integer)
			return (Integer) property;
		Image image = getCurrentFrame().getImage();
		if (!(image instanceof BufferedImage))
			return FORMAT_32BPP_ARGB;
		BufferedImage bitmap = (BufferedImage) image;
		switch (bitmap.getType())
		{
			case BufferedImage.TYPE_INT_ARGB:
			case BufferedImage.TYPE_4BYTE_ABGR:
				return FORMAT_32BPP_ARGB;
			case BufferedImage.TYPE_INT_ARGB_PRE:
			case BufferedImage.TYPE_4BYTE_ABGR_PRE:
				return 925707;
			case BufferedImage.TYPE_INT_RGB:
			case BufferedImage.TYPE_INT_BGR:
				return 139273;
			case BufferedImage.TYPE_3BYTE_BGR:
				return 137224;
			case BufferedImage.TYPE_USHORT_565_RGB:
				return 135174;
			case BufferedImage.TYPE_USHORT_555_RGB:
				return 135173;
			case BufferedImage.TYPE_USHORT_GRAY:
				return 1052676;
			case BufferedImage.TYPE_BYTE_GRAY:
			case BufferedImage.TYPE_BYTE_INDEXED:
				return 198659;
			case BufferedImage.TYPE_BYTE_BINARY:
				return bitmap.getColorModel().getPixelSize() == 1 ? 196865 : 197634;
			default:
				ColorModel model = bitmap.getColorModel();
				if (model instanceof IndexColorModel)
					return model.getPixelSize() <= 1 ? 196865 : model.getPixelSize() <= 4 ? 197634 : 198659;
				if (model.getPixelSize() > 32)
					return model.hasAlpha() ? 3424269 : 1060876;
				return model.hasAlpha() ? FORMAT_32BPP_ARGB : 139273;
		}
	}

	public int getFormat()
	{
		return getPixelFormat();
	}

	/**
	 * Bits per pixel of the pixel format.
	 */
	public int getBitDepth()
	{
		return getSecondByte(getPixelFormat());
	}

	/**
	 * The number of pixel rows, the height.
	 */
	public int getRowCount()
	{
		return getHeight();
	}

	/**
	 * The bits of one colour component: 16 for the 48 and 64 bits formats, 8 for other formats of
	 * 8 or more bits per pixel, and the bits per pixel of smaller (indexed) formats.
	 */
	public int getBitsPerComponent()
	{
		int bitsPerPixel = getBitDepth();
		if (bitsPerPixel >= 48)
			return 16;
		return bitsPerPixel >= 8 ? 8 : bitsPerPixel;
	}

	public ImageFormat getRawFormat()
	{
		return getImageFormat();
	}

	// ---- pixels

	public ArgbColor getPixel(int x, int y)
	{
		checkPixel(x, y);
		return ArgbColor.fromArgb(getBitmap().getRGB(x, y));
	}

	/**
	 * Sets one pixel; indexed pixel formats do not allow it.
	 */
	public void setPixel(int x, int y, ArgbColor color)
	{
		if (isIndexed(getPixelFormat()))
			throw new InvalidOperationException("SetPixel is not supported for images with indexed pixel formats.");
		checkPixel(x, y);
		getBitmap().setRGB(x, y, color.toArgb());
	}

	private void checkPixel(int x, int y)
	{
		if (x < 0 || x >= getWidth4())
			throw new ArgumentException("Parameter must be positive and < Width.");
		if (y < 0 || y >= getHeight4())
			throw new ArgumentException("Parameter must be positive and < Height.");
	}

	/**
	 * Makes every pixel of the given colour transparent; the bitmap becomes 32 bits ARGB.
	 */
	public void makeTransparent(ArgbColor color)
	{
		BufferedImage source = getBitmap();
		int width = source.getWidth();
		int height = source.getHeight();
		BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		int key = color.toArgb();
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				int argb = source.getRGB(x, y);
				result.setRGB(x, y, argb == key ? 0 : argb);
			}
		}
		getCurrentFrame().setImage(result);
		getCurrentFrame().setProperty("pixelFormat", FORMAT_32BPP_ARGB);
	}

	/**
	 * Makes the colour of the bottom left pixel transparent.
	 */
	public void makeTransparent()
	{
		makeTransparent(getPixel(0, getHeight4() - 1));
	}

	/**
	 * Sets every pixel to the colour.
	 */
	public void clear(ArgbColor color)
	{
		BufferedImage bitmap = getBitmap();
		Graphics2D g = bitmap.createGraphics();
		try
		{
			g.setComposite(java.awt.AlphaComposite.Src);
			g.setColor(color.toAwtColor());
			g.fillRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}
		finally
		{
			g.dispose();
		}
	}

	/**
	 * A new bitmap holding a copy of the pixels in rect, in the given pixel format.
	 */
	public ArcPath transform(FloatRectangle rect, int pixelFormat)
	{
		return cropTo(IntRectangle.truncate(rect), pixelFormat);
	}

	public ArcPath copyRegion(FloatRectangle rect, int pixelFormat)
	{
		return transform(rect, pixelFormat);
	}

	public ArcPath crop(IntRectangle rect)
	{
		return cropTo(rect, getPixelFormat());
	}

	private ArcPath cropTo(IntRectangle rect, int pixelFormat)
	{
		if (rect.getX() < 0 || rect.getY() < 0 || rect.getWidth() <= 0 || rect.getHeight() <= 0
				|| rect.getX() + rect.getWidth() > getWidth4() || rect.getY() + rect.getHeight() > getHeight4())
			throw new ArgumentException("Parameter is not valid.");
		ArcPath result = new ArcPath(rect.getWidth(), rect.getHeight(), pixelFormat);
		if (pixelFormat == getPixelFormat() && result.getBitmap().getColorModel() instanceof IndexColorModel)
			result.setPalette(getPalette());
		BufferedImage target = result.getBitmap();
		Graphics2D g = target.createGraphics();
		try
		{
			g.setComposite(java.awt.AlphaComposite.Src);
			g.drawImage(getBitmap(), -rect.getX(), -rect.getY(), null);
		}
		finally
		{
			g.dispose();
		}
		result.getCurrentFrame().setHorizontalResolution(getHorizontalResolution());
		result.getCurrentFrame().setVerticalResolution(getVerticalResolution());
		return result;
	}

	public int getKind()
	{
		return getPixelFormat();
	}

	/**
	 * The bounds of the image; unit[0] receives the unit (2, pixels).
	 */
	public FloatRectangle readHeader(int[] unit)
	{
		return getBounds(unit);
	}

	public void setPalette(ColorPalette palette)
	{
		applyPalette(palette);
	}

	// ---- locking

	/**
	 * Gives the pixels of rect in the given pixel format. Mode 1 reads, 2 writes, 3 does both; a
	 * write-only lock starts from an unconverted buffer. unlockBits writes the buffer back.
	 */
	public BitmapBuffer lockBits(IntRectangle rect, int flags, int pixelFormat)
	{
		if (rect == null)
			throw new ArgumentNullException("rect");
		return locker.lockBits(rect, flags, pixelFormat, flags == 2);
	}

	public BitmapBuffer lockBuffer(IntRectangle rect, int flags, int pixelFormat)
	{
		return lockBits(rect, flags, pixelFormat);
	}

	public BitmapBuffer readBuffer(IntRectangle rect, int flags, int pixelFormat)
	{
		return lockBits(rect, flags, pixelFormat);
	}

	public BitmapBuffer toBitmapBuffer(IntRectangle rect, int flags, int pixelFormat)
	{
		return lockBits(rect, flags, pixelFormat);
	}

	public void unlockBits(BitmapBuffer data)
	{
		locker.unlockBits(data);
	}

	public void unlockBuffer(BitmapBuffer data)
	{
		unlockBits(data);
	}

	public void releaseBuffer(BitmapBuffer data)
	{
		unlockBits(data);
	}

	public void writeBuffer(BitmapBuffer data)
	{
		unlockBits(data);
	}

	// ---- resolution, rotation

	public void setDpi(float dpiX, float dpiY)
	{
		setResolution(dpiX, dpiY);
	}

	/**
	 * Rotates and flips by the .NET RotateFlipType value.
	 */
	public void setTransformMode(int rotateFlipType)
	{
		rotateFlip(rotateFlipType);
	}

	public void setPixelFormat(int rotateFlipType)
	{
		rotateFlip(rotateFlipType);
	}

	// ---- saving

	public void saveTo(ByteStream stream, ImageFormat format)
	{
		saveToStream(stream, format);
	}

	/**
	 * Saves the image in the format with the given code: 4 JPEG, 6 TIFF, 7 BMP, 8 GIF and any
	 * other code (5 among them) PNG, the codes ByteReader writes images with.
	 */
	public void writeTo(ByteStream stream, int format)
	{
		ImageFormat imageFormat;
		switch (format)
		{
			case 4: imageFormat = ImageFormat.jpeg(); break;
			case 6: imageFormat = ImageFormat.tiff(); break;
			case 7: imageFormat = ImageFormat.bmp(); break;
			case 8: imageFormat = ImageFormat.gif(); break;
			default: imageFormat = ImageFormat.png(); break;
		}
		saveToStream(stream, imageFormat);
	}

	public void save(String filePath, ImageFormat format)
	{
		saveToFileWithFormat(filePath, format);
	}

	public void save(String filePath)
	{
		saveToFile(filePath);
	}

	@Override
	protected void writeImage(ImageOutputStream imageOutputStream, ByteStream stream, ImageCodec codec,
			EncoderParameters encoderParams)
	{
		ImageFrame frame = getCurrentFrame();
		writeEncoderParams(encoderParams, frame);
		boolean opaqueOnly = codec.getFormat().equals(ImageFormat.jpeg()) || codec.getFormat().equals(ImageFormat.bmp());
		if (opaqueOnly && frame.getImage() instanceof BufferedImage && ((BufferedImage) frame.getImage()).getColorModel().hasAlpha())
		{
			// these formats carry no alpha: the colour channels are written as they are
			ImageFrame opaque = frame.copy(false);
			opaque.setImage(dropAlpha((BufferedImage) frame.getImage()));
			opaque.getProperties().putAll(frame.getProperties());
			opaque.getProperties().remove("pixelFormat");
			frame = opaque;
		}
		codec.setInput2(imageOutputStream);
		if (prepared)
			codec.saveFrames(getFrames());
		else
			codec.saveImage(frame);
	}

	private static BufferedImage dropAlpha(BufferedImage source)
	{
		int width = source.getWidth();
		int height = source.getHeight();
		BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int[] row = new int[width];
		for (int y = 0; y < height; y++)
		{
			source.getRGB(0, y, width, 1, row, 0, width);
			result.setRGB(0, y, width, 1, row, 0, width);
		}
		return result;
	}

	// ---- copying

	@Override
	public Object deepClone()
	{
		ArcPath copy = new ArcPath((ImageFrame) getCurrentFrame().deepClone());
		return copy;
	}

	public ArcPath copy()
	{
		return (ArcPath) deepClone();
	}
}
