/*
 * Builds a font header followed by the font's serialized data in one buffer of exact size.
 * buildFontData serializes the font and may swap in compressed data. It reads four name strings
 * and fields of the OS/2 and head tables, and sizes the buffer with computeSize. It then writes
 * every field in sequence through static helpers, each returning its byte count so the running
 * offset can advance. Each written value is also copied into a HeaderInfo for the caller.
 */
package com.aspose.slides.internal.ds;

import com.aspose.slides.internal.dl.FontFile;
import com.aspose.slides.internal.dl.FontSerializer;
import com.aspose.slides.internal.dl.TableTags;
import com.aspose.slides.internal.dm.WritableDataBuffer;
import com.aspose.slides.internal.dq.HeadTable;
import com.aspose.slides.internal.dq.NameTable;
import com.aspose.slides.internal.dq.Os2Table;
import com.aspose.slides.internal.io2.GlyphWriter;
import com.aspose.slides.internal.io2.MemoryStream;

public class HeaderWriter
{
    private boolean useCompression;
    private static long baseFlags = 0L;
    private static short padding = 0;
    /**
     * buildFontData and computeSize both add a 20-byte trailing block when this exceeds 131073, so
     * both must test the same condition for the buffer size to match the bytes written.
     */
    private static long version = 131074L;
    private static short tag = 20556;
    private static long extraFlags = 0L;
    /**
     * OR-ed into the flags word when compressed bytes replace the serialized data.
     */
    private static long compressedFlag = 4L;
    private static byte formatType = 1;
    private static long signatureValue = 1346851650L;
    private FontSerializer huffmanCoder;

    public HeaderWriter()
    {
        huffmanCoder = FontSerializer.create();
        useCompression = false;
    }

    public HeaderWriter(boolean enableCompression)
    {
        huffmanCoder = FontSerializer.create();
        useCompression = enableCompression;
    }

    // Writes the header followed by the font data and records the written values in headerInfo[0].
    public final WritableDataBuffer buildFontData(FontFile fontContainer, HeaderInfo[] headerInfo)
    {
        // headerInfo acts as an out-parameter: element 0 is replaced with a new record, so the
        // array needs at least one slot.
        headerInfo[0] = new HeaderInfo();
        GlyphWriter tempWriter = new GlyphWriter(new MemoryStream());
        tempWriter.setBigEndian(true);
        // The font is serialized first even when compression later succeeds and this output is
        // discarded.
        huffmanCoder.write(fontContainer, tempWriter);
        byte[] glyphData = ((MemoryStream) tempWriter.getBaseStream()).toArray();
        NameTable nameTable = (NameTable) fontContainer.getTable(TableTags.nameTag);
        // The four requests differ only in their last argument; a null result comes back from
        // swapPairs as an empty array and is written with length 0.
        byte[] nameDataA = swapPairs(nameTable.getNameBytes(3, 1, 1033, 1));
        byte[] nameDataB = swapPairs(nameTable.getNameBytes(3, 1, 1033, 2));
        byte[] nameDataC = swapPairs(nameTable.getNameBytes(3, 1, 1033, 5));
        byte[] nameDataD = swapPairs(nameTable.getNameBytes(3, 1, 1033, 4));
        long currentExtraFlags = extraFlags;
        // The compressed bytes are used only when compression is enabled and FontCompressor
        // returns non-null.
        if (useCompression) {
            FontCompressor compressor = new FontCompressor();
            byte[] compressedData = compressor.compress(fontContainer);
            if (compressedData != null) {
                currentExtraFlags |= compressedFlag;
                glyphData = compressedData;
            }
        }
        // The size is computed after the payload is chosen, so it counts the compressed bytes when
        // they are used; the buffer is allocated at exactly this size.
        long totalSize = computeSize(nameDataA.length, nameDataB.length, nameDataC.length, nameDataD.length, glyphData.length);
        WritableDataBuffer resultStream = createWriter((int) totalSize);
        Os2Table tableInfo = (Os2Table) fontContainer.getTable(TableTags.os2Tag);
        int currentOffset = 0;
        // Each write returns its byte count, which advances currentOffset, and the matching
        // HeaderInfo field gets the same value masked to its unsigned width.
        currentOffset += resultStream.writeUInt32(currentOffset, totalSize);
        headerInfo[0].totalSize = totalSize & 0xFFFFFFFFL;
        currentOffset += resultStream.writeUInt32(currentOffset, glyphData.length);
        headerInfo[0].dataSize = glyphData.length & 0xFFFFFFFFL;
        currentOffset += resultStream.writeUInt32(currentOffset, version);
        headerInfo[0].flagsWord = version & 0xFFFFFFFFL;
        currentOffset += resultStream.writeUInt32(currentOffset, currentExtraFlags);
        headerInfo[0].flagsExtra = currentExtraFlags & 0xFFFFFFFFL;
        currentOffset += writeTable(currentOffset, tableInfo, resultStream);
        headerInfo[0].dataBlock = tableInfo.getPanose();
        currentOffset += resultStream.writeByte(currentOffset, formatType);
        headerInfo[0].dataFlag = formatType;
        // Only bit 0 of fsSelection is kept, stored as one byte.
        currentOffset += resultStream.writeByte(currentOffset, (byte) (tableInfo.getFsSelection() & 1));
        headerInfo[0].bitFlag = (byte) (tableInfo.getFsSelection() & 1);
        // The weight class is widened to 32 bits and fsType cut to 16 bits, followed by the
        // constant tag.
        currentOffset += resultStream.writeUInt32(currentOffset, tableInfo.getWeightClass());
        headerInfo[0].tableOffset = tableInfo.getWeightClass() & 0xFFFFFFFFL;
        currentOffset += resultStream.writeInt16(currentOffset, (short) tableInfo.getFsType());
        headerInfo[0].tableCount = tableInfo.getFsType() & 0xFFFF;
        currentOffset += resultStream.writeInt16(currentOffset, tag);
        // Four 32-bit Unicode range words, then two 32-bit code page range words.
        currentOffset += writeTableInfo(currentOffset, tableInfo, resultStream);
        headerInfo[0].offsetsA = new long[]{
                tableInfo.getUnicodeRange1() & 0xFFFFFFFFL,
                tableInfo.getUnicodeRange2() & 0xFFFFFFFFL,
                tableInfo.getUnicodeRange3() & 0xFFFFFFFFL,
                tableInfo.getUnicodeRange4() & 0xFFFFFFFFL
        };
        currentOffset += writeMetaInfo(currentOffset, tableInfo, resultStream);
        headerInfo[0].offsetsB = new long[]{
                tableInfo.getCodePageRange1() & 0xFFFFFFFFL,
                tableInfo.getCodePageRange2() & 0xFFFFFFFFL
        };

        HeadTable metricsTable = (HeadTable) fontContainer.getTable(TableTags.headTag);
        // After the head table's checksum adjustment come 16 zero bytes from writeBlock and a
        // 16-bit zero.
        currentOffset += resultStream.writeUInt32(currentOffset, metricsTable.getCheckSumAdjustment());
        headerInfo[0].offsetC = metricsTable.getCheckSumAdjustment() & 0xFFFFFFFFL;
        currentOffset += writeBlock(currentOffset, resultStream);
        currentOffset += writePadding(currentOffset, resultStream);
        headerInfo[0].countA = padding & 0xFFFF;
        // Each name is written as a 16-bit byte length and its bytes, then a 16-bit zero; the
        // lengths kept in HeaderInfo are masked to 16 bits.
        currentOffset += writeBytes(currentOffset, nameDataA, resultStream);
        headerInfo[0].countB = nameDataA.length & 0xFFFF;
        headerInfo[0].bytesA = nameDataA;
        currentOffset += writePadding(currentOffset, resultStream);
        headerInfo[0].lengthA = padding & 0xFFFF;
        currentOffset += writeBytes(currentOffset, nameDataB, resultStream);
        headerInfo[0].lengthB = nameDataB.length & 0xFFFF;
        headerInfo[0].bytesB = nameDataB;
        currentOffset += writePadding(currentOffset, resultStream);
        headerInfo[0].lengthC = padding & 0xFFFF;
        currentOffset += writeBytes(currentOffset, nameDataC, resultStream);
        headerInfo[0].lengthD = nameDataC.length & 0xFFFF;
        headerInfo[0].bytesC = nameDataC;
        currentOffset += writePadding(currentOffset, resultStream);
        headerInfo[0].lengthE = padding & 0xFFFF;
        currentOffset += writeBytes(currentOffset, nameDataD, resultStream);
        headerInfo[0].lengthF = nameDataD.length & 0xFFFF;
        headerInfo[0].bytesD = nameDataD;
        currentOffset += writePadding(currentOffset, resultStream);
        headerInfo[0].lengthG = padding & 0xFFFF;
        // A second 16-bit zero ends the name section.
        currentOffset += writePadding(currentOffset, resultStream);
        headerInfo[0].lengthH = padding & 0xFFFF;
        // This is the 20-byte block computeSize adds: a 32-bit constant, a 32-bit zero, two 16-bit
        // zeros and two more 32-bit zeros.
        if (version > 131073L) {
            currentOffset += resultStream.writeUInt32(currentOffset, signatureValue);
            currentOffset += resultStream.writeUInt32(currentOffset, 0L);
            currentOffset += writePadding(currentOffset, resultStream);
            currentOffset += writePadding(currentOffset, resultStream);
            currentOffset += resultStream.writeUInt32(currentOffset, 0L);
            currentOffset += resultStream.writeUInt32(currentOffset, 0L);
        }
        // The payload goes last and fills the rest of the buffer.
        resultStream.writeBytes(currentOffset, glyphData, 0, glyphData.length);
        return resultStream;
    }

    /**
     * The constant 100 is the fixed part of the header: 90 bytes of fields, zeros and length
     * prefixes plus a 10-byte panose array. Each name and the payload add their own lengths, and
     * the writes match this total only when getPanose returns 10 bytes.
     */
    private static long computeSize(int len1, int len2, int len3, int len4, int len5)
    {
        long base = 100L;
        base += len1 * 1;
        base += len2 * 1;
        base += len3 * 1;
        base += len4 * 1;
        base += len5 * 1;
        if (version > 131073L) {
            base += 20L;
        }
        return base;
    }

    private static int writeTable(int offset, Os2Table tableInfo, WritableDataBuffer writer)
    {
        byte[] data = tableInfo.getPanose();
        return writer.writeBytes(offset, data, 0, data.length);
    }

    /**
     * Writes four 32-bit copies of baseFlags, 16 bytes, and returns the total the writer reports.
     */
    private static int writeBlock(int offset, WritableDataBuffer writer)
    {
        int startOffset = offset;
        for (int idx = 0; idx < 4; idx++) {
            offset += writer.writeUInt32(offset, baseFlags);
        }
        return offset - startOffset;
    }

    /**
     * The prefix is the array length cast to short, and the return value is the prefix size plus
     * data.length.
     */
    private static int writeBytes(int offset, byte[] data, WritableDataBuffer writer)
    {
        int initialOffset = offset;
        offset += writer.writeInt16(offset, (short) data.length);
        offset += writer.writeBytes(offset, data, 0, data.length);
        return offset - initialOffset;
    }

    // Swaps the bytes of each 16-bit unit in place.
    private static byte[] swapPairs(byte[] input)
    {
        // A null name becomes an empty array so its length can be taken; a non-null array is
        // changed and returned as the same object.
        if (input == null) {
            return new byte[0];
        }
        for (int pos = 0; pos < input.length; pos += 2) {
            byte temp = input[pos];
            input[pos] = input[pos + 1];
            input[pos + 1] = temp;
        }
        return input;
    }

    private static int writeTableInfo(int offset, Os2Table tableInfo, WritableDataBuffer writer)
    {
        int startPos = offset;
        offset += writer.writeUInt32(offset, tableInfo.getUnicodeRange1());
        offset += writer.writeUInt32(offset, tableInfo.getUnicodeRange2());
        offset += writer.writeUInt32(offset, tableInfo.getUnicodeRange3());
        offset += writer.writeUInt32(offset, tableInfo.getUnicodeRange4());
        return offset - startPos;
    }

    private static int writeMetaInfo(int offset, Os2Table tableInfo, WritableDataBuffer writer)
    {
        int initial = offset;
        offset += writer.writeUInt32(offset, tableInfo.getCodePageRange1());
        offset += writer.writeUInt32(offset, tableInfo.getCodePageRange2());
        return offset - initial;
    }

    /**
     * Writes padding, which is 0, as a 16-bit value and returns the count writeInt16 reports.
     */
    private static int writePadding(int offset, WritableDataBuffer writer)
    {
        return writer.writeInt16(offset, padding);
    }

    private static WritableDataBuffer createWriter(int streamSize)
    {
        return WritableDataBuffer.allocate(streamSize);
    }
}
