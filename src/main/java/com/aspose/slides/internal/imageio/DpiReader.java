package com.aspose.slides.internal.imageio;

import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;

/**
 * Reads the resolution an image file records, through the standard image metadata of the JDK
 * reader for its format (pixel sizes in millimetres).
 */
public final class DpiReader
{
	private static final float MILLIMETRES_PER_INCH = 25.4f;

	private DpiReader()
	{
	}

	/**
	 * The horizontal and vertical resolution in dots per inch, or an empty array when the file
	 * records none or cannot be read again from its start. The stream position is kept.
	 */
	public static float[] readDpi(ImageInputStream stream)
	{
		if (stream == null)
		{
			return new float[0];
		}
		try
		{
			// Bytes before the flushed position cannot be read again.
			if (stream.getFlushedPosition() > 0)
			{
				return new float[0];
			}
			long position = stream.getStreamPosition();
			try
			{
				stream.seek(0);
				Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
				if (!readers.hasNext())
				{
					return new float[0];
				}
				ImageReader reader = readers.next();
				try
				{
					stream.seek(0);
					reader.setInput(stream, true, false);
					IIOMetadata metadata = reader.getImageMetadata(0);
					if (metadata == null || !metadata.isStandardMetadataFormatSupported())
					{
						return new float[0];
					}
					Node root = metadata.getAsTree(IIOMetadataFormatImpl.standardMetadataFormatName);
					float pixelWidth = readPixelSize(root, "HorizontalPixelSize");
					float pixelHeight = readPixelSize(root, "VerticalPixelSize");
					if (pixelWidth <= 0 && pixelHeight <= 0)
					{
						return new float[0];
					}
					// An axis without a value takes the other one's.
					if (pixelWidth <= 0)
					{
						pixelWidth = pixelHeight;
					}
					if (pixelHeight <= 0)
					{
						pixelHeight = pixelWidth;
					}
					return new float[] { MILLIMETRES_PER_INCH / pixelWidth, MILLIMETRES_PER_INCH / pixelHeight };
				}
				finally
				{
					reader.dispose();
				}
			}
			finally
			{
				stream.seek(position);
			}
		}
		catch (IOException | RuntimeException e)
		{
			return new float[0];
		}
	}

	private static float readPixelSize(Node root, String name)
	{
		for (Node dimension = root.getFirstChild(); dimension != null; dimension = dimension.getNextSibling())
		{
			if (!"Dimension".equals(dimension.getNodeName()))
			{
				continue;
			}
			for (Node child = dimension.getFirstChild(); child != null; child = child.getNextSibling())
			{
				if (name.equals(child.getNodeName()) && child.getAttributes() != null)
				{
					Node value = child.getAttributes().getNamedItem("value");
					if (value != null)
					{
						try
						{
							return Float.parseFloat(value.getNodeValue());
						}
						catch (NumberFormatException e)
						{
							return 0f;
						}
					}
				}
			}
		}
		return 0f;
	}
}
