/*
 * Reads the 10-byte MTX header: a version byte that must be 3, then three 24-bit big-endian values
 * for the code block size and the data and tail block offsets. It rejects a data offset past the
 * tail offset and a tail offset past the end of the data.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class MtxHeader
{
	public byte version;
	public int codeBlockSize;
	public int dataBlockOffset;
	public int tailBlockOffset;
	
	public MtxHeader(byte[] mtxData)
	{
		version = mtxData[0];
		if (TypeCasts.toInt32(Byte.valueOf(version), 6) != TypeCasts.toInt32(Byte.valueOf((byte)3), 6))
		{
			throw new InvalidOperationException("Version number must be 3. Maybe data is corrupted");
		}
		
		// Bytes 00 01 F4 combine to 0x0001F4, which is 500. Input shorter than 10 bytes throws
		// when an index goes out of range.
		codeBlockSize = (TypeCasts.toInt32(mtxData[1], 6) << 16) | (TypeCasts.toInt32(mtxData[2], 6) << 8) | TypeCasts.toInt32(mtxData[3], 6);
		
		dataBlockOffset = (TypeCasts.toInt32(mtxData[4], 6) << 16) | (TypeCasts.toInt32(mtxData[5], 6) << 8) | TypeCasts.toInt32(mtxData[6], 6);
		
		tailBlockOffset = (TypeCasts.toInt32(mtxData[7], 6) << 16) | (TypeCasts.toInt32(mtxData[8], 6) << 8) | TypeCasts.toInt32(mtxData[9], 6);
		
		if (dataBlockOffset > tailBlockOffset)
		{
			throw new InvalidOperationException("Offset of second block is more than offset of third block. Maybe data is corrupted");
		}
		
		if (tailBlockOffset > mtxData.length)
		{
			throw new InvalidOperationException("Offset of third block is more total file length. Maybe data is corrupted");
		}
	}
}
