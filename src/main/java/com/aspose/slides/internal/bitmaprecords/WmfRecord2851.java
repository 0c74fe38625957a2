package com.aspose.slides.internal.bitmaprecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_STRETCHBLT: stretches a block of pixels (a Bitmap16 image, or the destination itself when the
 * record has none) into the destination rectangle, combined by a raster operation.
 */
public class WmfRecord2851 extends WmfRecord
{
	/** The record function. */
	public static final int TYPE = 0x0B23;

	private int rasterOperation;
	private int srcHeight;
	private int srcWidth;
	private int ySrc;
	private int xSrc;
	private int destHeight;
	private int destWidth;
	private int yDest;
	private int xDest;
	private byte[] bitmap = new byte[0];

	@Override
	public int getType()
	{
		return TYPE;
	}

	/**
	 * Reads the raster operation and the 8 16-bit values (srcHeight, srcWidth, ySrc, xSrc, destHeight, destWidth, yDest, xDest):
	 * a record without a bitmap has two reserved bytes in front of them instead, and one with a
	 * bitmap has the bitmap (a Bitmap16 object) after them.
	 */
	@Override
	public void readBody(byte[] data, int offset, int length)
	{
		rasterOperation = BinaryReader.readInt32(data, offset);
		int pos = offset + 4;
		boolean hasBitmap = length != 22;
		if (!hasBitmap)
		{
			pos += 2;
		}
		srcHeight = BinaryReader.readInt16(data, pos);
		pos += 2;
		srcWidth = BinaryReader.readInt16(data, pos);
		pos += 2;
		ySrc = BinaryReader.readInt16(data, pos);
		pos += 2;
		xSrc = BinaryReader.readInt16(data, pos);
		pos += 2;
		destHeight = BinaryReader.readInt16(data, pos);
		pos += 2;
		destWidth = BinaryReader.readInt16(data, pos);
		pos += 2;
		yDest = BinaryReader.readInt16(data, pos);
		pos += 2;
		xDest = BinaryReader.readInt16(data, pos);
		pos += 2;
		if (hasBitmap && pos < offset + length)
		{
			bitmap = new byte[offset + length - pos];
			System.arraycopy(data, pos, bitmap, 0, bitmap.length);
		}
		else
		{
			bitmap = new byte[0];
		}
	}

	/** The ternary raster operation that combines source, brush and destination. */
	public final int getRasterOperation()
	{
		return rasterOperation;
	}

	public final int getSrcHeight()
	{
		return srcHeight;
	}

	public final int getSrcWidth()
	{
		return srcWidth;
	}

	public final int getYSrc()
	{
		return ySrc;
	}

	public final int getXSrc()
	{
		return xSrc;
	}

	public final int getDestHeight()
	{
		return destHeight;
	}

	public final int getDestWidth()
	{
		return destWidth;
	}

	public final int getYDest()
	{
		return yDest;
	}

	public final int getXDest()
	{
		return xDest;
	}

	/** The Bitmap16 object, empty when the record has none. */
	public final byte[] getBitmap()
	{
		return bitmap;
	}
}
