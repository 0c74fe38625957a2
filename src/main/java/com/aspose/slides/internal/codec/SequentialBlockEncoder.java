package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.awt.Rectangle;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Decodes one rectangle of a sequential or progressive DCT frame (SOF0 to SOF2) and writes its
 * pixels to the output sink, converted as BlockEncoder does. The DCT decoding is the JDK's JPEG
 * reader: read as a raster, it gives the component samples (gray, RGB, YCbCr, CMYK or YCCK) at full
 * resolution without colour conversion, which is the planar input the conversion expects.
 */
public class SequentialBlockEncoder extends BlockEncoder
{
	private final JpegScanDecoder decoder;

	public SequentialBlockEncoder(JpegScanDecoder decoder, PackedWriter stream, ProcessingOptions options, ProcessingState state, DecoderOptions sourceHint)
	{
		super(decoder, stream, options, state, sourceHint);
		this.decoder = decoder;
	}

	@Override
	public void encode(IntRectangle rect)
	{
		if (MemoryLimit.getLimit() > 0 && rect.getWidth() * rect.getHeight() * TypeCasts.sizeOf(9) > MemoryLimit.getLimit())
		{
			throw new OutOfMemoryException();
		}

		BufferedByteReader reader = decoder.getFrame().getReader();
		byte[] data;
		// The whole stream is read again from offset 0 while no other decode on the same frame
		// moves its position.
		synchronized (reader.getSyncRoot())
		{
			reader.reset();
			data = readAll(reader.source);
			reader.reset();
		}

		// Null when the rectangle lies outside the image: then every sample is 0.
		Raster raster = readRaster(data, rect);
		int width = rect.getWidth();
		int height = rect.getHeight();
		int bands = raster != null ? raster.getNumBands() : decoder.getFrame().getFrameHeader().getComponents().length;
		int shift = raster != null ? Math.max(raster.getSampleModel().getSampleSize(0) - 8, 0) : 0;
		byte[][] planes = new byte[bands][];
		int[] samples = null;
		for (int band = 0; band < bands; band++)
		{
			byte[] plane = new byte[width * height];
			// The raster covers the part of the rectangle inside the image, which starts at the
			// image origin when the rectangle starts before it; the rest stays 0.
			int dx = Math.max(0, -rect.getX());
			int dy = Math.max(0, -rect.getY());
			int rasterWidth = raster != null ? Math.min(raster.getWidth(), width - dx) : 0;
			int rasterHeight = raster != null ? Math.min(raster.getHeight(), height - dy) : 0;
			if (rasterWidth > 0 && rasterHeight > 0)
			{
				samples = raster.getSamples(raster.getMinX(), raster.getMinY(), rasterWidth, rasterHeight, band, samples);
				for (int y = 0; y < rasterHeight; y++)
				{
					for (int x = 0; x < rasterWidth; x++)
					{
						plane[(y + dy) * width + x + dx] = (byte) (samples[y * rasterWidth + x] >> shift);
					}
				}
			}
			planes[band] = plane;
		}

		encodeRegion(planes, rect.copy(), rect.copy());
	}

	private static byte[] readAll(OffsetStream source)
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[81920];
		int read;
		while ((read = source.read(buffer)) > 0)
		{
			output.write(buffer, 0, read);
		}
		return output.toByteArray();
	}

	private static Raster readRaster(byte[] data, IntRectangle rect)
	{
		Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("jpeg");
		if (!readers.hasNext())
		{
			throw new IOException("No JPEG reader is available.");
		}
		ImageReader imageReader = readers.next();
		try
		{
			ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
			try
			{
				imageReader.setInput(input, true, true);
				Rectangle bounds = new Rectangle(0, 0, imageReader.getWidth(0), imageReader.getHeight(0))
						.intersection(new Rectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
				if (bounds.isEmpty())
				{
					return null;
				}
				ImageReadParam param = imageReader.getDefaultReadParam();
				param.setSourceRegion(bounds);
				return imageReader.readRaster(0, param);
			}
			finally
			{
				input.close();
			}
		}
		catch (java.io.IOException e)
		{
			throw new IOException("Cannot decode the JPEG image.", e);
		}
		finally
		{
			imageReader.dispose();
		}
	}
}
