package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.jpeg10.JpegLoader;
import com.aspose.slides.internal.state.ExifData;
import com.aspose.slides.internal.streams.StreamWrapper;
import com.aspose.slides.internal.xmpmodel.ImageDescription;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * A loaded JPEG image: its size and colour type, the data that decodes its pixels, the colour
 * profile streams, and the metadata read from its segments. Pixels are decoded on demand through
 * the image data; once cached or written they are kept in memory, and saving writes them as a
 * new baseline JPEG.
 */
public final class JpegImage extends DecodedFrame
{
	/** The SOF2 (progressive DCT) marker code, 0xC2. */
	private static final byte PROGRESSIVE_MARKER = (byte) 0xC2;

	private final int width;
	private final int height;
	private final int colorType;
	private StreamWrapper profileStream;
	private StreamWrapper profileData;
	private ImageDescription xmpMetadata;
	private JfifHeader frameHeader;
	private ExifData exifMetadata;
	private String userComment;
	private Boolean interlaced;

	/**
	 * The pixels held in memory, packed ARGB in big-endian byte order, row by row; null until
	 * cached.
	 */
	private byte[] pixelData;

	private JpegImage(int width, int height, int colorType)
	{
		this.width = width;
		this.height = height;
		this.colorType = colorType;
	}

	/**
	 * A new image of the given size whose pixels the image data decodes.
	 *
	 * @param colorType 0 gray, 1 RGB, 3 YCbCr, 4 CMYK, 5 YCCK.
	 */
	public static JpegImage create(int width, int height, int colorType, PipelineStage imageData)
	{
		if (width <= 0 || height <= 0)
		{
			throw new ArgumentOutOfRangeException("The image width and height must be positive.");
		}
		JpegImage image = new JpegImage(width, height, colorType);
		image.interlaced = JpegLoader.hasMarker(PROGRESSIVE_MARKER);
		image.setTargetChecked(imageData);
		return image;
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	/**
	 * The colour profile data embedded in the image, or the profile the load options gave.
	 */
	public StreamWrapper getStreamData()
	{
		return profileStream;
	}

	public void setProfileStream(StreamWrapper value)
	{
		profileStream = value;
	}

	/**
	 * The second profile stream, used where the embedded one gives no data.
	 */
	public StreamWrapper getFallbackData()
	{
		return profileData;
	}

	public void setProfileData(StreamWrapper value)
	{
		profileData = value;
	}

	/**
	 * Replaces the profile embedded in the image by the given one.
	 */
	public void setProfile(EmbeddedProfile value)
	{
		profileStream = value == null ? null : StreamWrapper.wrap(new MemoryStream(value.getData(), false));
	}

	/**
	 * Whether the frame is progressive (SOF2), so that its pixels come in several passes over the
	 * whole image. It is read once, from the markers of the load that made the image, when the
	 * image is created.
	 */
	public boolean isInterlaced()
	{
		synchronized (syncRoot)
		{
			if (interlaced == null)
			{
				interlaced = JpegLoader.hasMarker(PROGRESSIVE_MARKER);
			}
			return interlaced;
		}
	}

	/**
	 * The XMP metadata, as {@link #getSettings()}.
	 */
	public void setXmpMetadata(ImageDescription value)
	{
		xmpMetadata = value;
	}

	@Override
	public ImageDescription getSettings()
	{
		return xmpMetadata;
	}

	@Override
	public void setSettings(ImageDescription value)
	{
		xmpMetadata = value;
	}

	/**
	 * Keeps the JFIF (APP0) header, or null.
	 */
	public void setFrameHeader(JfifHeader value)
	{
		frameHeader = value;
	}

	/**
	 * Keeps the Exif (APP1) metadata, or null.
	 */
	public void setExifMetadata(ExifData value)
	{
		exifMetadata = value;
	}

	/**
	 * Keeps the text of the last COM segment, or null.
	 */
	public void setUserComment(String value)
	{
		userComment = value;
	}

	/**
	 * Decodes all pixels into memory, once.
	 */
	@Override
	public void cacheData()
	{
		synchronized (syncRoot)
		{
			verifyNotDisposed();
			if (pixelData != null)
			{
				return;
			}
			enterCaching();
			try
			{
				int[] pixels = readPixels(getBounds());
				byte[] data = new byte[width * height * 4];
				if (pixels != null)
				{
					for (int i = 0, j = 0; i < pixels.length; i++, j += 4)
					{
						putPixel(data, j, pixels[i]);
					}
				}
				pixelData = data;
				setCachedData(data);
			}
			finally
			{
				exitCaching();
			}
		}
	}

	/**
	 * Keeps written pixels: the image is cached first, then the rectangle, clipped to the image,
	 * is replaced. The pixels are packed ARGB, row by row, rect width per row.
	 */
	@Override
	protected void processPixels(IntRectangle rect, int[] pixels)
	{
		cacheData();
		IntRectangle area = getCommonArea(rect);
		int rectWidth = rect.getWidth();
		for (int y = area.getY(); y < area.getBottom(); y++)
		{
			int source = (y - rect.getY()) * rectWidth + (area.getX() - rect.getX());
			int target = (y * width + area.getX()) * 4;
			for (int x = area.getX(); x < area.getRight(); x++, source++, target += 4)
			{
				putPixel(pixelData, target, pixels[source]);
			}
		}
	}

	/**
	 * Writes the pixels as a baseline JPEG: gray for a gray image, RGB otherwise; alpha is
	 * dropped.
	 */
	@Override
	protected void saveData(ByteStream stream)
	{
		cacheData();
		boolean gray = colorType == 0;
		BufferedImage image = new BufferedImage(width, height,
				gray ? BufferedImage.TYPE_BYTE_GRAY : BufferedImage.TYPE_INT_RGB);
		int[] row = new int[width];
		for (int y = 0; y < height; y++)
		{
			for (int x = 0, j = y * width * 4; x < width; x++, j += 4)
			{
				row[x] = ((pixelData[j] & 0xFF) << 24) | ((pixelData[j + 1] & 0xFF) << 16)
						| ((pixelData[j + 2] & 0xFF) << 8) | (pixelData[j + 3] & 0xFF);
			}
			image.setRGB(0, y, width, 1, row, 0, width);
		}
		try
		{
			OutputStream output = stream.toOutputStream();
			if (!ImageIO.write(image, "jpeg", output))
			{
				throw new IOException("No JPEG writer is available.");
			}
			output.flush();
		}
		catch (java.io.IOException e)
		{
			throw new IOException("Cannot write the JPEG image.", e);
		}
	}

	@Override
	protected void releaseManagedResources()
	{
		pixelData = null;
		profileStream = null;
		profileData = null;
		super.releaseManagedResources();
	}

	private static void putPixel(byte[] data, int offset, int argb)
	{
		data[offset] = (byte) (argb >>> 24);
		data[offset + 1] = (byte) (argb >>> 16);
		data[offset + 2] = (byte) (argb >>> 8);
		data[offset + 3] = (byte) argb;
	}
}
