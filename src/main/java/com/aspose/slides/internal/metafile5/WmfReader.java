/*
 * Reads a Windows metafile from a stream. open first scans leading headers and then reads the
 * fixed metafile header. Each readRecord call then reads one record: its word count and function
 * code, then its body, dispatched to a record class by function code. remainingBytes, set from the
 * header's file and header lengths, bounds how much record data may still be read. Records queued
 * in pendingRecords are handed out before the stream is read again.
 */
package com.aspose.slides.internal.metafile5;

import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.fallbackrecords.WmfUnknownRecord;
import com.aspose.slides.internal.records.WmfRecord;
import com.aspose.slides.internal.headers.CompactRecordHeader;
import com.aspose.slides.internal.headers.ExtendedRecordHeader;
import com.aspose.slides.internal.metafile3.PlaceableWmfHeader;
import com.aspose.slides.internal.metafile3.WmfHeader;
import com.aspose.slides.internal.headers.WmfRecord0;
import com.aspose.slides.internal.headers.WmfRecordHeader;
import com.aspose.slides.internal.drawingrecords.WmfRecord298;
import com.aspose.slides.internal.drawingrecords.WmfRecord299;
import com.aspose.slides.internal.drawingrecords.WmfRecord531;
import com.aspose.slides.internal.drawingrecords.WmfRecord552;
import com.aspose.slides.internal.drawingrecords.WmfRecord804;
import com.aspose.slides.internal.drawingrecords.WmfRecord805;
import com.aspose.slides.internal.drawingrecords.WmfRecord1048;
import com.aspose.slides.internal.drawingrecords.WmfRecord1051;
import com.aspose.slides.internal.drawingrecords.WmfRecord1065;
import com.aspose.slides.internal.drawingrecords.WmfRecord1313;
import com.aspose.slides.internal.drawingrecords.WmfRecord1336;
import com.aspose.slides.internal.drawingrecords.WmfRecord1564;
import com.aspose.slides.internal.drawingrecords.WmfRecord1565;
import com.aspose.slides.internal.drawingrecords.WmfRecord2071;
import com.aspose.slides.internal.drawingrecords.WmfRecord2074;
import com.aspose.slides.internal.drawingrecords.WmfRecord2096;
import com.aspose.slides.internal.drawingrecords.WmfRecord2610;
import com.aspose.slides.internal.escaperecords.WmfRecord1574;
import com.aspose.slides.internal.objectrecords.WmfRecord247;
import com.aspose.slides.internal.objectrecords.WmfRecord322;
import com.aspose.slides.internal.objectrecords.WmfRecord505;
import com.aspose.slides.internal.bitmaprecords.WmfRecord2338;
import com.aspose.slides.internal.bitmaprecords.WmfRecord2368;
import com.aspose.slides.internal.bitmaprecords.WmfRecord2851;
import com.aspose.slides.internal.bitmaprecords.WmfRecord2881;
import com.aspose.slides.internal.staterecords.WmfRecord30;
import com.aspose.slides.internal.staterecords.WmfRecord53;
import com.aspose.slides.internal.staterecords.WmfRecord259;
import com.aspose.slides.internal.staterecords.WmfRecord263;
import com.aspose.slides.internal.staterecords.WmfRecord264;
import com.aspose.slides.internal.staterecords.WmfRecord295;
import com.aspose.slides.internal.staterecords.WmfRecord523;
import com.aspose.slides.internal.staterecords.WmfRecord524;
import com.aspose.slides.internal.staterecords.WmfRecord525;
import com.aspose.slides.internal.staterecords.WmfRecord526;
import com.aspose.slides.internal.staterecords.WmfRecord527;
import com.aspose.slides.internal.staterecords.WmfRecord544;
import com.aspose.slides.internal.staterecords.WmfRecord1040;
import com.aspose.slides.internal.staterecords.WmfRecord1045;
import com.aspose.slides.internal.staterecords.WmfRecord1046;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;

public final class WmfReader {
    private InputStream input;
    /**
     * Counts records returned successfully, and it is used in error messages.
     */
    private int recordNumber;

    /**
     * FIFO queue of records that readRecord returns ahead of any stream data.
     */
    private ArrayList pendingRecords = new ArrayList();
    /**
     * Reused 6-byte buffer holding a record's 32-bit word count and 16-bit function code.
     */
    private byte[] recordHeader = new byte[6];
    byte[] buffer = null;
    /**
     * Byte budget for record data. Each record read subtracts its 6 header bytes and its body
     * length.
     */
    long remainingBytes = 0;

    PlaceableWmfHeader header;
    WmfHeader trailer;
    WmfRecordHeader lastRecord;

    public WmfReader() {
        this.input = null;
    }

    /**
     * A null stream is rejected with InvalidParameterException before any state changes. Opening
     * resets the record counter and reads the headers at once.
     */
    public void open(InputStream stream) throws WmfFormatException {
        if (stream == null) {
            throw new InvalidParameterException("Stream cannot be null.");
        }

        input = stream;
        recordNumber = 0;
        readHeaders();
    }

    /**
     * Reads four bytes at a time and classifies them, reusing headerData so that bytes already
     * read are kept for the next chunk. The loop ends on a break or on a WmfFormatException. The
     * four bytes last read then start the 18-byte WmfHeader.
     */
    private void readHeaders() throws WmfFormatException {
        try {
            PlaceableWmfHeader header;
            WmfHeader placeableHeader;
            short recordSize, recordFunction;
            WmfRecordHeader recordHeader;
            int pos = 0, headerLength;
            byte[] headerData = new byte[0];
            try {
                while (true) {
                    headerData = readChunk(headerData, pos, 4);
                    pos = 0;
                    recordSize = BinaryReader.readInt16(headerData, pos);
                    pos += 2;
                    recordFunction = BinaryReader.readInt16(headerData, pos);
                    pos = 0;
                    // The next 22 bytes are read to build a placeable header, and the scan loops
                    // again.
                    if (recordSize == (short) 0xCDD7 && recordFunction == (short) 0x9ac6) {
                        // signature found: a 22-byte header follows
                        headerData = readChunk(headerData, pos, 22);
                        pos = 0;
                        header = new PlaceableWmfHeader();
                        pos += header.readFrom(headerData, pos);
                        // only a header with a non-empty area is kept
                        if (header.getBounds().getWidth() != 0.0 && header.getBounds().getHeight() != 0.0) {
                            this.header = header;
                        }
                        continue;
                    }

                    // Scanning stops when the first word is 0 or 1 with a second word of 9, or
                    // when the first word is outside 1..8. pos is 0 at this point, so those four
                    // bytes are reused by the header read below.
                    if ((recordSize >= 0 && recordSize <= 1 && recordFunction == 9) ||
                        (recordSize <= 0 || recordSize > 8)) {
                        break;
                    }

                    // A function word of 0 selects a 16-byte extended record header. Any other
                    // value selects an 8-byte compact one. Each includes the four bytes already
                    // read.
                    if (recordFunction == 0) {
                        headerLength = 16;
                        headerData = readChunk(headerData, pos, headerLength);
                        recordHeader = new ExtendedRecordHeader();
                    } else {
                        headerLength = 8;
                        headerData = readChunk(headerData, pos, headerLength);
                        recordHeader = new CompactRecordHeader();
                    }

                    pos = 0;
                    pos += recordHeader.readFrom(headerData, pos);
                    // Only the last record header read in the scan is kept.
                    this.lastRecord = recordHeader;
                }
            } catch (WmfFormatException e) {
                // a malformed leading header ends the header scan
            }

            placeableHeader = new WmfHeader();
            // readChunk completes the 18 bytes from the four still buffered plus 14 read from the
            // stream.
            pos += placeableHeader.readFrom(readChunk(headerData, pos, 18), 0);
            this.trailer = placeableHeader;
            // Both lengths count 16-bit words, so their difference is doubled to get bytes. For
            // example, a file length of 1000 with a header length of 9 leaves 1982 bytes.
            remainingBytes = trailer.getFileLength() - trailer.getHeaderLength();
            remainingBytes *= 2;
        } catch (java.io.IOException e) {
            throw new WmfFormatException("IOException occured during metafile reading", e);
        }
    }

    /**
     * Returns a chunk starting with the unread tail of buffer from offset and topped up from the
     * stream to count bytes. For example, 4 buffered bytes with a count of 22 copies 4 and reads
     * 18. When offset lies past the buffer end, the excess is skipped in the stream first. When
     * the tail already holds count bytes or more, it is returned whole, possibly longer than
     * count, and nothing is read.
     */
    private byte[] readChunk(byte[] buffer, int offset, int count) throws IOException {
        byte[] data;
        if (buffer.length - offset < count) {
            data = new byte[count];
            int i = 0;
            int delta = buffer.length - offset;
            if (delta < 0)
            {
                input.skip(-delta);
            }
            while (offset < buffer.length) {
                data[i++] = buffer[offset++];
            }

            readFully(data, i, count - i);
        } else {
            data = new byte[buffer.length - offset];
            int i = 0;
            while (offset < buffer.length) {
                data[i++] = buffer[offset++];
            }
            readFully(data, i, count - i);
        }

        return data;
    }

    /**
     * Keeps reading until count bytes land at offset, because one read may return fewer. End of
     * stream before that raises an IOException. A count of zero or less reads nothing.
     */
    private void readFully(byte[] destination, int offset, int count) throws IOException {
        int i = offset, read;

        int end = offset + count;
        if (count > 0) {
            while (i < end) {
                read = input.read(destination, i, end - i);
                if (read < 0)
                    throw new IOException("Unexpected end of file.");
                i += read;
            }
        }
    }

    /**
     * Synchronized so that concurrent callers cannot interleave header and body reads of the same
     * record.
     */
    public synchronized WmfRecord readRecord() throws WmfFormatException {
        if (!pendingRecords.isEmpty()) {
            WmfRecord record = (WmfRecord) pendingRecords.get(0);
            pendingRecords.remove(0);
            return record;
        }

        // Fewer than 6 bytes left cannot hold a record header, so null marks the end of the
        // records.
        if (this.remainingBytes <= 3) {
            return null;
        }

        try {
            int bytesRead = 0;

            int read;
            if (this.remainingBytes < 6) {
                return null;
            }

            // Loops until the 6-byte header is full or the stream returns nothing more. Once the
            // buffer is full, the read asks for 0 bytes and returns 0, which ends the loop.
            do {
                read = input.read(recordHeader, bytesRead, recordHeader.length - bytesRead);
                if (read > 0) {
                    bytesRead += read;
                }
            } while (read > 0);
            remainingBytes -= 6;

            // A short tail of under 4 bytes is treated as the end of the records. 4 or 5 bytes is
            // an error.
            if (bytesRead < 4) {
                return null;
            }

            if (bytesRead != 6) {
                throw new WmfFormatException("Unexpected end of file.");
            }

            int recordWords = BinaryReader.readInt32(recordHeader, 0);

            // A word count of 0 also ends the records.
            if (recordWords == 0) {
                return null;
            }

            short functionCode = BinaryReader.readInt16(recordHeader, 4);

            // The word count covers the whole record, including the 6 header bytes. For example, 5
            // words is 10 bytes, which leaves a 4-byte body.
            long dataLength = ((long) recordWords * 2) - 6;
            // A body longer than the remaining budget, or a count below 3 words, is rejected
            // before allocating.
            if (dataLength < 0 || dataLength > remainingBytes) {
                throw new WmfFormatException("File broken.");
            }

            byte[] data = new byte[(int) dataLength];

            readFully(data, 0, data.length);

            remainingBytes -= data.length;

            WmfRecord record;
            // Dispatch on the 16-bit function code. Unlisted codes become a WmfUnknownRecord that
            // keeps the code, so unknown records are still consumed and returned rather than
            // failing.
            switch (functionCode) {
                case 0x0000:
                    record = new WmfRecord0();
                    break;
                case 0x001e:
                    record = new WmfRecord30();
                    break;
                case 0x0035:
                    record = new WmfRecord53();
                    break;
                case 0x00f7:
                    record = new WmfRecord247();
                    break;
                case 0x0102:
                    record = new com.aspose.slides.internal.hw.WmfSetBkModeRecord();
                    break;
                case 0x0103:
                    record = new WmfRecord259();
                    break;
                case 0x0104:
                    record = new com.aspose.slides.internal.hw.WmfSetRop2Record();
                    break;
                case 0x0106:
                    record = new com.aspose.slides.internal.hw.WmfSetPolyFillModeRecord();
                    break;
                case 0x0107:
                    record = new WmfRecord263();
                    break;
                case 0x0108:
                    record = new WmfRecord264();
                    break;
                case 0x0127:
                    record = new WmfRecord295();
                    break;
                case 0x012a:
                    record = new WmfRecord298();
                    break;
                case 0x012b:
                    record = new WmfRecord299();
                    break;
                case 0x012c:
                    record = new com.aspose.slides.internal.ht.SelectClipRegionRecord();
                    break;
                case 0x012d:
                    record = new com.aspose.slides.internal.hv.WmfSelectObjectRecord();
                    break;
                case 0x012e:
                    record = new com.aspose.slides.internal.hw.WmfSetTextAlignRecord();
                    break;
                case 0x0142:
                    record = new WmfRecord322();
                    break;
                case 0x01f0:
                    record = new com.aspose.slides.internal.hv.WmfDeleteObjectRecord();
                    break;
                case 0x01f9:
                    record = new WmfRecord505();
                    break;
                case 0x0201:
                    record = new com.aspose.slides.internal.hw.WmfSetBkColorRecord();
                    break;
                case 0x0209:
                    record = new com.aspose.slides.internal.hw.WmfSetTextColorRecord();
                    break;
                case 0x020b:
                    record = new WmfRecord523();
                    break;
                case 0x020c:
                    record = new WmfRecord524();
                    break;
                case 0x020d:
                    record = new WmfRecord525();
                    break;
                case 0x020e:
                    record = new WmfRecord526();
                    break;
                case 0x020f:
                    record = new WmfRecord527();
                    break;
                case 0x0211:
                    record = new com.aspose.slides.internal.hw.WmfOffsetViewportOrgRecord();
                    break;
                case 0x0213:
                    record = new WmfRecord531();
                    break;
                case 0x0214:
                    record = new com.aspose.slides.internal.hw.WmfMoveToRecord();
                    break;
                case 0x0220:
                    record = new WmfRecord544();
                    break;
                case 0x0228:
                    record = new WmfRecord552();
                    break;
                case 0x02fa:
                    record = new com.aspose.slides.internal.hv.WmfCreatePenIndirectRecord();
                    break;
                case 0x02fb:
                    record = new com.aspose.slides.internal.hv.WmfCreateFontIndirectRecord();
                    break;
                case 0x02fc:
                    record = new com.aspose.slides.internal.hv.WmfCreateBrushIndirectRecord();
                    break;
                case 0x0324:
                    record = new WmfRecord804();
                    break;
                case 0x0325:
                    record = new WmfRecord805();
                    break;
                case 0x0410:
                    record = new WmfRecord1040();
                    break;
                case 0x0412:
                    record = new com.aspose.slides.internal.hw.WmfScaleViewportExtRecord();
                    break;
                case 0x0415:
                    record = new WmfRecord1045();
                    break;
                case 0x0416:
                    record = new WmfRecord1046();
                    break;
                case 0x0418:
                    record = new WmfRecord1048();
                    break;
                case 0x041b:
                    record = new WmfRecord1051();
                    break;
                case 0x0429:
                    record = new WmfRecord1065();
                    break;
                case 0x0521:
                    record = new WmfRecord1313();
                    break;
                case 0x0538:
                    record = new WmfRecord1336();
                    break;
                case 0x061c:
                    record = new WmfRecord1564();
                    break;
                case 0x061d:
                    record = new WmfRecord1565();
                    break;
                case 0x0626:
                    record = new WmfRecord1574();
                    break;
                case 0x06ff:
                    record = new com.aspose.slides.internal.hv.WmfCreateRegionRecord();
                    break;
                case 0x0817:
                    record = new WmfRecord2071();
                    break;
                case 0x081a:
                    record = new WmfRecord2074();
                    break;
                case 0x0830:
                    record = new WmfRecord2096();
                    break;
                case 0x0922:
                    record = new WmfRecord2338();
                    break;
                case 0x0940:
                    record = new WmfRecord2368();
                    break;
                case 0x0a32:
                    record = new WmfRecord2610();
                    break;
                case 0x0b23:
                    record = new WmfRecord2851();
                    break;
                case 0x0b41:
                    record = new WmfRecord2881();
                    break;
                case 0x0f43:
                    record = new com.aspose.slides.internal.hr.StretchDibRecord();
                    break;
                default:
                    record = new WmfUnknownRecord(functionCode);
                    break;
            }

            // The record parses its own body from the full data array.
            record.readBody(data, 0, data.length);

            recordNumber++;
            return record;
        } catch (IOException e) {
            // I/O, format and index errors from a short body are all wrapped with the count of
            // records read so far, which is the zero-based number of the record that failed.
            throw new WmfFormatException("Error reading Wmf record number " + recordNumber, e);
        } catch (WmfFormatException e) {
            throw new WmfFormatException("Error reading Wmf record number " + recordNumber, e);
        } catch (IndexOutOfBoundsException e) {
            throw new WmfFormatException("Error reading Wmf record number " + recordNumber, e);
        }
    }

    /**
     * The placeable header, or null when none was found or its bounds had zero width or height.
     */
    public PlaceableWmfHeader getHeader() {
        return header;
    }

    /**
     * The fixed metafile header read by open, whose lengths set the byte budget.
     */
    public WmfHeader getTrailer() {
        return trailer;
    }

}
