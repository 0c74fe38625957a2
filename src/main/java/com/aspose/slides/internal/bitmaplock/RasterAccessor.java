/*
 * Base class for access to a locked bitmap region. The constructor derives the geometry and
 * strides from LockInfo and the source bitmap. Subclasses use the helpers to reach the source's
 * BufferedImage, raster and data buffer, and to build a PixelGridWalker over a target byte array
 * laid out with those strides.
 */
package com.aspose.slides.internal.bitmaplock;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.PixelGridWalker;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class RasterAccessor
{
	protected ArcPath source;
	protected LockInfo lockInfo;
	protected int scanlineStride;
	protected int pixelStride;
	protected int width;
	protected int height;
	protected int pixelFormat;
	protected int rowAlignment;

	protected RasterAccessor(ArcPath source, LockInfo lockInfo)
	{
		this.source = source;
		this.lockInfo = lockInfo;
		// The format info fields map as they stand: X into width, Y into height, Width into
		// pixelFormat, and Height into rowAlignment.
		width = lockInfo.getFormatInfo().getX();
		height = lockInfo.getFormatInfo().getY();
		pixelFormat = lockInfo.getFormatInfo().getWidth();
		rowAlignment = lockInfo.getFormatInfo().getHeight();
		// When the check passes, width is set to 0 and the source's own pixel format is used. This
		// happens before the strides are computed, so the strides use the final values.
		if (isDirectCopyAllowed(getSourceWidth(), getHeight(), width))
		{
			width = 0;
			pixelFormat = source.getPixelFormat();
		}
		pixelStride = BitmapBuffer.computeStride(pixelFormat, getPixelFormat());
		scanlineStride = BitmapBuffer.computeTrailingPadding(pixelFormat, getPixelFormat(), pixelStride);
	}

	private boolean isDirectCopyAllowed(int sourceFormat, int targetFormat, int stride)
	{
		// True only when the first two arguments match and one of three cases holds: stride is 0,
		// the format is 0x030101 with stride a multiple of 8, or the format is 0x030402 with an
		// even stride. With both at 0x030101, a stride of 16 passes and 12 fails.
		if ((sourceFormat == targetFormat) && ((stride == 0) || ((targetFormat == 0x030101) && (stride % 8 == 0)) || ((targetFormat == 0x030402) && (stride % 2 == 0))))
		{
			return true;
		}
		return false;
	}

	protected int getSourceWidth()
	{
		return source.getWidth();
	}

	protected BufferedImage getBitmap()
	{
		return source.getBitmap();
	}

	protected WritableRaster getRaster()
	{
		return getBitmap().getRaster();
	}

	protected DataBuffer getDataBuffer()
	{
		return getBitmap().getRaster().getDataBuffer();
	}

	protected int getWidth6()
	{
		return lockInfo.getWidth();
	}

	protected int getHeight()
	{
		return lockInfo.getHeight();
	}

	protected int getPixelFormat()
	{
		return RasterImageSaver.getSecondByte(getHeight());
	}

	protected boolean hasAlphaChannel(int pixelFormat)
	{
		// Tests bit 0; hasMaskFlag tests bit 1, so 0x03 sets both.
		return (pixelFormat & 0x01) != 0;
	}

	protected boolean hasMaskFlag(int pixelFormat1)
	{
		return (pixelFormat1 & 0x02) != 0;
	}

	protected PixelGridWalker createPixelWalker(byte[] target)
	{
		return new PixelGridWalker(
			this.width,
			this.height,
			this.pixelFormat,
			this.rowAlignment,
			this.createRasterData(target));

	}

	protected ByteArrayCursor createRasterData(byte[] target)
	{
		return new ByteArrayCursor(pixelFormat, scanlineStride, target);
	}

	protected Object createPixelBuffer(Raster raster)
	{
		// Returns an array with one element per band, of the type that matches the data buffer, so
		// a 4-band byte raster gets byte[4]. TYPE_USHORT maps to short[], and any other type, such
		// as TYPE_SHORT, throws IllegalArgumentException.
		int bands = raster.getNumBands();
		int type = raster.getDataBuffer().getDataType();
		switch (type)
		{
			case DataBuffer.TYPE_BYTE:
				return new byte[bands];
			case DataBuffer.TYPE_FLOAT:
				return new float[bands];
			case DataBuffer.TYPE_DOUBLE:
				return new double[bands];
			case DataBuffer.TYPE_USHORT:
				return new short[bands];
			case DataBuffer.TYPE_INT:
				return new int[bands];
			default:
				throw new IllegalArgumentException("Unknown data buffer type: " + type);
		}
	}
}
