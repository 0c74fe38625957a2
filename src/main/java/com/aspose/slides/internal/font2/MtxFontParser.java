/*
 * Checks the header, cuts the input at the offsets MtxHeader reads, and runs each of the three
 * blocks through its own MtxDecompressor, so each decompressed block replaces its raw bytes.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/** 
 Splits MTX font data into its code, data and tail blocks.
 
*/
class MtxFontParser
{
	public MtxHeader header;
	public byte[] codeBlock;
	public byte[] dataBlock;
	public byte[] tailBlock;
	
	public MtxFontParser(byte[] mtxFontData)
	{
		header = new MtxHeader(mtxFontData);
		if (3 != TypeCasts.toInt32(Byte.valueOf(header.version), 6))
		{
			throw new InvalidOperationException(StringHelper.concat4("Mtx font version is incorrect. Supported '3' but was ", ByteUtils.formatByte(header.version)));
		}
		
		// Requiring tailBlockOffset to be greater than dataBlockOffset makes the data block at
		// least one byte long.
		if (header.tailBlockOffset <= header.dataBlockOffset)
		{
			throw new InvalidOperationException("Incorrect structure of Mtx font. CodeBlockOffset less or equal to DataBlockOffset.");
		}
		// The code block runs from the end of the 10-byte header up to dataBlockOffset. With
		// dataBlockOffset 110, tailBlockOffset 300 and 500 input bytes, the blocks are 100 bytes
		// from offset 10, 190 bytes from 110 and 200 bytes from 300. A dataBlockOffset below 10
		// gives a negative size, and the allocation throws.
		codeBlock = new byte[header.dataBlockOffset - TypeCasts.toInt32((byte)10, 6)];
		dataBlock = new byte[header.tailBlockOffset - header.dataBlockOffset];
		tailBlock = new byte[mtxFontData.length - header.tailBlockOffset];
		
		ArrayCopier.copyArrays(SystemArray2.wrap(mtxFontData), TypeCasts.toInt32((byte)10, 6), SystemArray2.wrap(codeBlock), 0, codeBlock.length);
		ArrayCopier.copyArrays(SystemArray2.wrap(mtxFontData), header.dataBlockOffset, SystemArray2.wrap(dataBlock), 0, dataBlock.length);
		ArrayCopier.copyArrays(SystemArray2.wrap(mtxFontData), header.tailBlockOffset, SystemArray2.wrap(tailBlock), 0, tailBlock.length);
		// Each block is LZCOMP-compressed on its own.
		codeBlock = new MtxDecompressor().decompress(codeBlock);
		dataBlock = new MtxDecompressor().decompress(dataBlock);
		tailBlock = new MtxDecompressor().decompress(tailBlock);
	}
}
