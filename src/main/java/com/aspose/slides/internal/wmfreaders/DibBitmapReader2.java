/*
 * Reads a bitmap that fills a fixed byte range of a stream, from offset for size bytes, into a
 * DibImage holding a header, palette bytes and pixel bytes. read() is the entry point. It either
 * parses a bitmap placed at offsets stored in the reader, or skips the rest of the range.
 * readBitmap() instead parses a bitmap laid out in one piece from the current position. Both paths
 * peek the 4-byte header size to choose a 12-byte core header or an info header, and every read is
 * clamped by remainingLength so nothing past offset + size is consumed.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.imaging.BitmapCoreHeader;
import com.aspose.slides.internal.imaging.BitmapInfoHeader;
import com.aspose.slides.internal.imaging.DibHeader;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.images.BinaryObject;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class DibBitmapReader2 extends RecordReader
{
	/**
	 * Start of the object in the stream; headerOffset and pixelOffset are added to it, and offset
	 * + size is the end bound checked by read and remainingLength.
	 */
	private final long offset;
	private final int size;
	/**
	 * Offset of the bitmap header from offset, read as unsigned 32-bit.
	 */
	private long headerOffset;
	/**
	 * Bytes from the header start through the end of the palette; a non-zero value makes read()
	 * parse through readFromOffset.
	 */
	private long recordLength;
	/**
	 * Offset of the pixel bytes from offset, read as unsigned 32-bit.
	 */
	private long pixelOffset;
	private long pixelLength;
	/**
	 * 0 rounds the palette length down to a multiple of 4 and 1 to a multiple of 2; any other
	 * value reads no palette bytes.
	 */
	private int alignment;

	/**
	 * Leaves recordLength at 0, so read() skips the rest of the range and returns null instead of
	 * parsing.
	 */
	public DibBitmapReader2(long offset, int size)
	{
		this.offset = offset;
		this.size = size;
	}

	public DibBitmapReader2(long offset, int size, long headerOffset, long recordLength, long pixelOffset, long pixelLength, int alignment)
	{
		this.offset = offset;
		this.size = size;
		this.headerOffset = headerOffset;
		this.recordLength = recordLength;
		this.pixelOffset = pixelOffset;
		this.pixelLength = pixelLength;
		this.alignment = alignment;
	}

	/**
	 * tail is the number of bytes between the stream position and offset + size. If tail > 0 and
	 * recordLength is non-zero, the bitmap is parsed. If tail > 0 otherwise, those bytes are
	 * skipped and null is returned. tail == 0 returns null, and tail < 0 means the caller read
	 * past the object, so an exception is thrown. Example: offset 100, size 60 and position 120
	 * give a tail of 40.
	 */
	public final DibImage read(BinaryReader binaryReader)
	{
		int tail = (int) ((this.offset + this.size) - binaryReader.getBaseStream().getPosition());
		if (tail > 0)
		{
			if ((this.recordLength & 0xffffffffL) > 0)
			{
				return readFromOffset(binaryReader);
			}
			// origin 1: relative to the current position
			binaryReader.getBaseStream().seek(tail, 1);
		}
		else if (tail < 0)
		{
			throw new ArgumentOutOfRangeException("Readed more bytes than the object size.");
		}
		return null;
	}

	/**
	 * Parses header, palette and pixels that follow one another from the current position inside
	 * offset + size. The palette takes whatever lies between the header and the pixel data,
	 * narrowed by the header's colour fields when they call for less.
	 */
	public BinaryObject readBitmap(BinaryReader binaryReader)
	{
		long startPosition = binaryReader.getBaseStream().getPosition();

		DibImage image = new DibImage();
		// the header size: 12 for a core header
		long imagePosition = binaryReader.readUInt32();
		// origin 0: from the beginning of the stream
		binaryReader.getBaseStream().seek(startPosition, 0);
		// The chosen header reader reads the size field again, because the stream was rewound to
		// startPosition.
		if ((imagePosition & 0xffffffffL) == 12)
		{
			image.setHeader((BitmapCoreHeader) new BitmapCoreHeaderReader().read(binaryReader));
		}
		else
		{
			image.setHeader((BitmapInfoHeader) new BitmapInfoHeaderReader().read(binaryReader));
		}
		long position = binaryReader.getBaseStream().getPosition();
		int imageSize = getImageSize(image);
		// Bytes left for a palette once the header and pixels are counted; e.g. offset 0, size
		// 1100, a header ending at 40 and 64 pixel bytes give 996.
		long paletteMaxSize = (this.offset + this.size) - (position + imageSize);

		// Null for a core header, which skips the colour-based narrowing below, so the whole gap
		// is read as palette.
		BitmapInfoHeader header = TypeCasts.cast(image.getHeader(), BitmapInfoHeader.class);

		int paletteExpectSize = 0;
		long paletteSize = 0;
		// bytes after the pixel data that are skipped
		long trailingSize = 0;
		if (header != null)
		{
			if (header.getBitCount() > 0)
			{
				paletteExpectSize = 0x02;
			}
			// Doubling from 2 gives 2^bitCount entries, e.g. 8 bits: 2 << 7 = 256; for 32 bits the
			// int shift 2 << 31 yields 0, so no expected size is used.
			if (header.getBitCount() > 0x01)
			{
				paletteExpectSize = paletteExpectSize << ((header.getBitCount() & 0xffff) - 0x01);
			}

			// An explicit colour count takes precedence over the bit-depth estimate: below 16 bits
			// it counts 4-byte entries, and at 16 bits and up the value is used directly as a byte
			// count.
			if ((header.getColorUsed() & 0xffffffffL) != 0)
			{
				if (header.getBitCount() < 0x10)
				{
					paletteSize += ((header.getColorUsed() & 0xffffffffL) << 0x02) & 0xffffffffL;
				}
				else
				{
					paletteSize += header.getColorUsed() & 0xffffffffL;
				}
			}
			else if (paletteExpectSize > 0)
			{
				// Each entry takes 4 bytes, so 256 entries become 1024 bytes.
				paletteSize += paletteExpectSize << 0x02;
			}
			// When the expected palette is smaller than the gap, the excess becomes trailingSize
			// and is read after the pixels, e.g. gap 1100 and palette 1024 leave 76; otherwise the
			// whole gap stays palette.
			if (paletteSize > 0 && paletteSize < paletteMaxSize)
			{
				trailingSize = paletteMaxSize - paletteSize;
				paletteMaxSize = paletteSize;
			}
		}

		if (paletteMaxSize > 0)
		{
			image.setPalette(binaryReader.readBytesUpTo(remainingLength(binaryReader, paletteMaxSize)));
		}
		// Pixels follow the palette in the stream, so the palette must be read first.
		image.setPixels(binaryReader.readBytesUpTo(remainingLength(binaryReader, imageSize)));
		if (trailingSize > 0)
		{
			// Consumes the trailing bytes so the stream reaches offset + size; the returned bytes
			// are dropped.
			binaryReader.readBytesUpTo(remainingLength(binaryReader, trailingSize));
		}
		return image;
	}

	/**
	 * Clamps a wanted length to the bytes left before offset + size and to at least 0; e.g. offset
	 * 100, size 50, position 140 and length 20 give 10.
	 */
	private int remainingLength(BinaryReader binaryReader, long length)
	{
		long available = (this.offset + this.size) - binaryReader.getBaseStream().getPosition();
		return (int) Math.max(0, Math.min(length, available));
	}

	/**
	 * Clamps into 0..Integer.MAX_VALUE so a huge or negative long cannot wrap when cast to int.
	 */
	private static int toSize(long value)
	{
		return (int) Math.max(0, Math.min(value, Integer.MAX_VALUE));
	}

	/**
	 * Returns the pixel length in bytes: a row is width * planes * bitCount bits, rounded up to a
	 * multiple of 32 and divided by 8, times the row count. Example: width 10, 1 plane and 24 bits
	 * give 240 + 31 = 271, masked to 256 bits, so 32 bytes per row; height -5 counts as 5, giving
	 * 160.
	 */
	private static int getImageSize(DibImage image)
	{
		if (TypeCasts.isInstance2(image.getHeader(), BitmapInfoHeader.class))
		{
			BitmapInfoHeader infoHeader = TypeCasts.cast(image.getHeader(), BitmapInfoHeader.class);
			switch ((int) infoHeader.getCompression())
			{
				// uncompressed RGB, bit fields and CMYK
				case 0:
				case 3:
				case 11:
				{
					return toSize(
							(
									(
											((long) infoHeader.getWidth() * (infoHeader.getPlanes() & 0xffff) * (infoHeader.getBitCount() & 0xffff) + 31
													& ~0x1fL)
									) / 0x08
							) * Math.abs((long) infoHeader.getHeight())
					);
				}
				// Other compressions take the header's stored image size, read as unsigned.
				default:
				{
					return toSize(infoHeader.getImageSize() & 0xffffffffL);
				}
			}
		}
		else
		{
			// Core header fields are read as unsigned 16-bit, so the height needs no absolute
			// value.
			BitmapCoreHeader coreHeader = TypeCasts.cast(image.getHeader(), BitmapCoreHeader.class);
			return toSize(
					(
							(
									(
											(long) (coreHeader.getWidth() & 0xffff) * (coreHeader.getPlanes() & 0xffff) * (coreHeader.getBitCount() & 0xffff) + 31
													& ~0x1fL
									)
							) / 0x08
					) * (coreHeader.getHeight() & 0xffff)
			);
		}
	}


	/**
	 * Parses a bitmap whose header is at offset + headerOffset and whose pixels are at offset +
	 * pixelOffset, reading header fields directly rather than through the header readers.
	 */
	private DibImage readFromOffset(BinaryReader binaryReader)
	{
		binaryReader.getBaseStream().seek(this.offset + (this.headerOffset & 0xffffffffL), 0);

		DibImage image = new DibImage();
		// the header size: 12 for a core header
		long imagePosition = binaryReader.readUInt32();
		// Lands just after the 4-byte size field, where the remaining header fields start.
		binaryReader.getBaseStream().seek(this.offset + (this.headerOffset & 0xffffffffL) + 4, 0);
		int infoBaseSize;
		DibHeader imageHeader;
		// Size 12 selects a core header of four 16-bit fields after the size; any other size is
		// parsed as the 40-byte info layout.
		if ((imagePosition & 0xffffffffL) == 12)
		{
			BitmapCoreHeader coreHeader = new BitmapCoreHeader();
			coreHeader.setSize(imagePosition);
			coreHeader.setWidth(binaryReader.readUInt16());
			coreHeader.setHeight(binaryReader.readUInt16());
			coreHeader.setPlanes(binaryReader.readUInt16());
			coreHeader.setBitCount(binaryReader.readUInt16() & 0xffff);
			imageHeader = coreHeader;

			infoBaseSize = (
					(
							(
									(coreHeader.getWidth() & 0xffff)
													*
													(coreHeader.getPlanes() & 0xffff)
													*
													(coreHeader.getBitCount() & 0xffff)
													+
													31
													&
													~0x1f
							) >> 0x03
					) * SystemMath.abs(coreHeader.getHeight() & 0xffff)
			);
		}
		else
		{
			BitmapInfoHeader infoHeader = new BitmapInfoHeader();
			infoHeader.setSize(imagePosition);
			infoHeader.setWidth(binaryReader.readInt32());
			infoHeader.setHeight(binaryReader.readInt32());
			infoHeader.setPlanes(binaryReader.readUInt16());
			infoHeader.setBitCount(binaryReader.readUInt16() & 0xffff);
			infoHeader.setCompression(binaryReader.readUInt32() & 0xffffffffL);
			infoHeader.setImageSize(binaryReader.readUInt32());
			infoHeader.setXPelsPerMeter(binaryReader.readInt32());
			infoHeader.setYPelsPerMeter(binaryReader.readInt32());
			infoHeader.setColorUsed(binaryReader.readUInt32());
			infoHeader.setColorImportant(binaryReader.readUInt32());

			switch ((int) infoHeader.getCompression())
			{
				// uncompressed RGB, bit fields and CMYK
				case 0:
				case 3:
				case 11:
				{
					infoBaseSize = (
							(
									(
											(infoHeader.getWidth()
															*
															(infoHeader.getPlanes() & 0xffff)
															*
															(infoHeader.getBitCount() & 0xffff)
															+
															31
															&
															~0x1f
													)
									) >> 0x03
							) * SystemMath.abs(infoHeader.getHeight())
					);
					break;
				}
				default:
					infoBaseSize = (int) infoHeader.getImageSize();
					break;
			}

			imageHeader = infoHeader;
		}

		// Record bytes left after the header, measured from the header start; e.g. recordLength
		// 1064 with a 40-byte info header leaves 1024.
		int paletteMaxSize = (int) ((this.recordLength & 0xffffffffL) - (binaryReader.getBaseStream().getPosition() - (this.offset + (this.headerOffset & 0xffffffffL)) & 0xffffffffL));

		// A remainder of 3 bytes or less is not read as palette.
		if (paletteMaxSize > 0x03)
		{
			int paletteRealSize = 0;
			switch (this.alignment)
			{
				case 0:
					// e.g. 1026 & ~3 = 1024.
					paletteRealSize = paletteMaxSize & ~0x03;
					break;
				case 1:
					paletteRealSize = paletteMaxSize & ~0x01;
					break;
			}
			image.setPalette(binaryReader.readBytesUpTo(remainingLength(binaryReader, paletteRealSize)));
		}
		// Pixels are located by pixelOffset, not by where the palette ended, so any bytes between
		// the two are skipped.
		binaryReader.getBaseStream().seek(this.offset + (this.pixelOffset & 0xffffffffL), 0);

		image.setHeader(imageHeader);
		// pixelLength is read as unsigned and still clamped to the object end.
		image.setPixels(binaryReader.readBytesUpTo(remainingLength(binaryReader, this.pixelLength & 0xffffffffL)));
		return image;
	}
}
