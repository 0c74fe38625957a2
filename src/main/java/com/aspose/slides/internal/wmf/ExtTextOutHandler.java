/*
 * Reads a text-output record into a WmfStringRecord. The parts are a start point, a character
 * count, an option word, an optional bounds rectangle, the string bytes and, when the remaining
 * record bytes match, one 16-bit value per character. A negative count traces an error and returns
 * false before the option word is read. The text is decoded with the default encoding.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmfobjectreaders.ShortBoundsReader;
import com.aspose.slides.internal.imaging.ShortBounds;
import com.aspose.slides.internal.wmf.io.ArrayReaders;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfStringRecord;

public class ExtTextOutHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfStringRecord current = new WmfStringRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setX(reader.readShort());
        current.setY(reader.readShort());
        current.setLength(reader.readShort());
        if (current.getLength() < 0) {
            Debug.traceError("Invalid string length for WmfExtTextOut");
            return false;
        }
        current.setCode(reader.readUInt16() & 0xFFFF);
        // If either bit 2 or bit 4 of the option word is set, a ShortBounds rectangle precedes the
        // string bytes.
        if ((current.getCode() & 4) == 4 || (current.getCode() & 2) == 2) {
            current.setScale((ShortBounds) new ShortBoundsReader().read(reader));
        }
        // The byte count is rounded up to even so the next field starts on a 16-bit boundary; a
        // length of 5 reads 6 bytes.
        current.setBytes(reader.readBytesUpTo(current.getLength() + current.getLength() % 2));
        // Decoding stops at the smaller of the length and the bytes actually returned, so a short
        // read never indexes past the array.
        current.setText(Encoding2.getDefault().getString(current.getBytes(), 0,
                Math.min(current.getLength(), current.getBytes().length)));
        // Bytes left in the record; the short array is read only when it holds one entry per character
        long diff = ((current.getSize() & 0xFFFFFFFFL) * 2L & 0xFFFFFFFFL)
                - (stream.getPosition() - (current.getOffset() & 0xFFFFFFFFL));
        // Example: a size of 20 at offset 100 spans 40 bytes; if the position is 130, diff is 10,
        // which matches a length of 5.
        if (diff > 0L && diff / 2L == current.getLength()) {
            current.setShorts(ArrayReaders.readShorts(current.getLength(), reader));
        }
        currentNode[0] = current;
        return true;
    }
}
