/*
 * Writes object headers and footers while recording each object's byte offset, then emits the
 * cross-reference table from those offsets. Offsets are kept in a map sorted by object number and
 * seeded with object 0.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.binary.SortedIntMap;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.numbers.IntFormatter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class XrefWriter extends StreamOutput {

    private final SortedIntMap objectOffsets = new SortedIntMap();

    public XrefWriter(ByteStream stream) {
        super(stream);
        // Seeding object 0 makes size() count the free-list head, so getObjectCount and the xref
        // count both include it.
        objectOffsets.put(0, 0);
    }

    public final int getObjectCount() {
        return objectOffsets.size();
    }

    public final void writeObjectHeader(PdfObject object) {
        // The recorded offset is the stream position just before the "N 0 obj" line.
        objectOffsets.put(object.getObjectNumber(), (int) getStream().getPosition());
        // Strings of every object are encrypted under its own number, not the previous object's.
        setStreamFilter(object.getStream());
        writeLineFormat("{0} 0 obj", IntFormatter.format(object.getObjectNumber()));
    }

    public final void writeObjectFooter() {
        writeNewLine();
        writeLine("endobj");
    }

    public final int writeXref() {
        int offset = (int) getStream().getPosition();
        writeLine("xref");

        // For example, after objects 1 and 2 are written, the map holds 3 entries and this line
        // reads "0 3".
        writeLineFormat("0 {0}", IntFormatter.format(objectOffsets.size()));
        // object 0 is always the head of the free list
        writeLine("0000000000 65535 f");

        // Entries follow the map's sorted order by index, starting at 1 to skip object 0, which
        // was written above.
        for (int i = 1; i < objectOffsets.size(); i++) {
            writeLineFormat("{0} 00000 n", IntFormatter.formatPadded(TypeCasts.checkNotNull(objectOffsets.valueAt(i), int.class).intValue()));
        }

        // The caller receives the stream position at which the xref keyword starts.
        return offset;
    }
}
