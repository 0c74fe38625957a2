/*
 * Parses metafile bytes into an in-memory record list. load inspects the first bytes to choose EMF
 * or WMF, then loadEmf or loadWmf walks the records from the stream's current position. The EMF
 * walk fills a MetafileGraphics with a decoded header record followed by one RecordHeader per
 * record, holding only type, size and offset. The WMF walk fills a WmfImage with an optional
 * placeable header, the standard header and one InputNode per record, decoded by a registered
 * reader where one exists. Both walks stop at the end-of-file record or when too few bytes remain
 * for another record, and throw ArgumentException for a record size too small to move forward.
 */
package com.aspose.slides.internal.images;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.emf.EmfHeader;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.LongPoint;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.metafile3.WmfHeader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.EmfHeaderRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.wmf.PlaceableHeaderReader;
import com.aspose.slides.internal.wmf.WmfRecordReaders;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmf3.WmfImage;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;
import com.aspose.slides.internal.wmfreaders.LongPointReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfHeaderRecord;

/**
 * Base of the metafile images that are loaded from WMF or EMF bytes.
 */
public abstract class Image extends Metafile {
    private static final long PLACEABLE_KEY = 0x9AC6CDD7L;
    private static final int EMF_SIGNATURE = 0x464D4520;
    /**
     * The standard WMF header length in bytes; the header-size field stores it in 16-bit words, so
     * loadWmf expects 9.
     */
    private static final int WMF_HEADER_SIZE = 18;

    protected Image() {
    }

    /**
     * Passes the size on for a metafile that is to be drawn on rather than read from bytes.
     */
    protected Image(int width, int height) {
        super(width, height);
    }

    /**
     * Reads a metafile from the current position of stream: a MetafileGraphics for EMF bytes, a
     * WmfImage for WMF bytes (with or without the placeable header).
     */
    public static Metafile load(ByteStream stream) {
        long start = stream.getPosition();
        BinaryReader reader = new BinaryReader(stream);
        long first = reader.readUInt32();
        // An EMF starts with its header record, whose type is 1. The 88-byte check keeps the
        // signature read at offset 40 (after type, size, bounds and frame) inside the data.
        if (first == 1 && stream.getLength() - start >= 88) {
            stream.setPosition(start + 40);
            int signature = reader.readInt32();
            // loadEmf reads the header again from the start, so the stream must return there.
            stream.setPosition(start);
            if (signature == EMF_SIGNATURE) {
                return loadEmf(stream, reader);
            }
        }
        stream.setPosition(start);
        return loadWmf(stream, reader);
    }

    private static MetafileGraphics loadEmf(ByteStream stream, BinaryReader reader) {
        long start = stream.getPosition();
        MetafileGraphics result = new MetafileGraphics();
        EmfHeaderRecord headerRecord = new EmfHeaderRecord(result);
        headerRecord.setOffset(0);
        headerRecord.setType(reader.readUInt32());
        headerRecord.setSize(reader.readInt32());
        EmfHeader header = new EmfHeader();
        header.setBounds((IntBounds) new IntBoundsReader().read(reader));
        header.setFrame((IntBounds) new IntBoundsReader().read(reader));
        header.setRecordSignature(reader.readInt32());
        header.setVersion(reader.readUInt32());
        header.setBytes(reader.readUInt32());
        header.setRecords(reader.readUInt32());
        header.setHandles(reader.readUInt16());
        header.setReserved(reader.readUInt16());
        header.setNDescription(reader.readUInt32());
        header.setOffDescription(reader.readUInt32());
        header.setNPalEntries(reader.readUInt32());
        header.setDevice((LongPoint) new LongPointReader().read(reader));
        header.setMillimeters((LongPoint) new LongPointReader().read(reader));
        headerRecord.setHeader(header);
        result.setMetafile(headerRecord);
        result.getRecords().add(headerRecord);

        // Every record starts with a 32-bit type and a 32-bit size that counts the whole record;
        // type 14 (EMR_EOF) ends the file.
        long offset = headerRecord.getSize() & 0xFFFFFFFFL;
        long end = stream.getLength();
        // A whole 8-byte type and size must fit in the data; a trailing fragment shorter than that
        // is ignored without error.
        while (start + offset + 8 <= end) {
            stream.setPosition(start + offset);
            RecordHeader record = new RecordHeader(result);
            record.setOffset(offset);
            record.setType(reader.readUInt32());
            record.setSize(reader.readInt32());
            // A size below 8 cannot cover the record's own header and would leave offset unchanged
            // or move it back, looping forever.
            if (record.getSize() < 8) {
                throw new ArgumentException("Invalid EMF record size.");
            }
            result.getRecords().add(record);
            // Example: a record at offset 108 with size 20 moves offset to 128, where the next
            // record header is read.
            offset += record.getSize() & 0xFFFFFFFFL;
            if (record.getType() == 14) {
                break;
            }
        }
        // A size running past the data would put offset beyond the end, so the final position is
        // clamped to the stream length.
        stream.setPosition(Math.min(end, start + offset));
        return result;
    }

    private static WmfImage loadWmf(ByteStream stream, BinaryReader reader) {
        WmfImage result = new WmfImage();
        long start = stream.getPosition();
        // A one-element array, so readHeader can hand back the record it fills.
        WmfHeaderRecord[] placeable = { new WmfHeaderRecord() };
        if (new PlaceableHeaderReader().readHeader(placeable, stream)) {
            result.setHeader(placeable[0]);
        }
        else {
            // The stream returns to where the placeable-header check began, so the standard header
            // is read from there.
            stream.setPosition(start);
        }
        int type = reader.readUInt16();
        int headerSize = reader.readUInt16();
        // A type of 1 or 2 names the WMF kind; any other type, or a header size other than 9
        // words, means the bytes are neither EMF nor WMF.
        if ((type != 1 && type != 2) || headerSize != WMF_HEADER_SIZE / 2) {
            throw new ArgumentException("Not a WMF or EMF metafile.");
        }
        // Steps back over the two fields just checked, so readHeader sees the header from its
        // start.
        stream.setPosition(stream.getPosition() - 4);
        WmfHeader bounds = new WmfHeader();
        // Reads the whole 18-byte header, leaving the stream at the first record.
        bounds.readHeader(reader);
        result.setBounds(bounds);

        // Each record is a 32-bit size in 16-bit words and a 16-bit function; function 0
        // (META_EOF) ends the file.
        long end = stream.getLength();
        // Six bytes is the smallest record: the 32-bit size plus the 16-bit function.
        while (stream.getPosition() + 6 <= end) {
            InputNode[] node = { new InputNode() };
            long position = stream.getPosition();
            if (!RecordReader.readTypedRecord(node, stream)) {
                // A function the enum does not name is kept as read.
                stream.setPosition(position + 4);
                // The function follows the 4-byte size, so it is read at position plus 4.
                node[0].setType(reader.readUInt16());
            }
            else {
                RecordReader recordReader = WmfRecordReaders.getReader(node[0].getType());
                // Functions with no dedicated reader keep only what readTypedRecord read.
                if (recordReader != null) {
                    recordReader.read(node, stream);
                }
            }
            long size = node[0].getSize() & 0xFFFFFFFFL;
            // The size is in 16-bit words, and 3 words is the six-byte minimum; a smaller value
            // would not move past the record and could loop on it.
            if (size < 3) {
                throw new ArgumentException("Invalid WMF record size.");
            }
            result.getRecords().add(node[0]);
            // Words become bytes: a size of 3 moves 6 bytes past position, wherever the record
            // reader left the stream, clamped to the end of the data.
            stream.setPosition(Math.min(end, position + 2 * size));
            // Function 0 ends the walk only after its record has been added to the list.
            if (node[0].getType() == 0) {
                break;
            }
        }
        return result;
    }
}
