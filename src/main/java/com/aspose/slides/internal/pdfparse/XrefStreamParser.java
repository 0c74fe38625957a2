package com.aspose.slides.internal.pdfparse;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.LongPair;
import com.aspose.slides.internal.pdf.PdfDocument;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfobjects.XrefTable;

/**
 * Reads the binary entries of a cross-reference stream (/Type /XRef) into the current section of
 * an XrefTable. Each entry has the field widths given by /W; /Index lists the object number
 * ranges (default 0 to /Size). Type 1 entries give a file offset; type 2 entries give the object
 * stream holding the object, stored as the negated stream number, as PdfDocument expects.
 */
public class XrefStreamParser {

    private final StreamBackedAttributeMap stream;
    private final PdfDocument document;
    private final XrefTable xref;

    public XrefStreamParser(StreamBackedAttributeMap stream, PdfDocument document, XrefTable xref) {
        this.stream = stream;
        this.document = document;
        this.xref = xref;
    }

    public final void parse() {
        ValueList widthList = stream.getList(PdfName.getW());
        if (widthList == null || widthList.size() < 3) {
            return;
        }

        int[] widths = new int[3];
        int entrySize = 0;
        for (int i = 0; i < 3; i++) {
            widths[i] = Math.max(0, widthList.getIntOrDefault(i, 0));
            entrySize += widths[i];
        }

        if (entrySize == 0) {
            return;
        }

        ValueList index = stream.getList(PdfName.getIndex());
        long[] ranges;
        if (index != null && index.size() >= 2) {
            ranges = new long[index.size() / 2 * 2];
            for (int i = 0; i < ranges.length; i++) {
                ranges[i] = index.getIntOrDefault(i, 0);
            }
        } else {
            ranges = new long[]{0L, Math.max(0, stream.getIntOrDefault(PdfName.getSize(), 0))};
        }

        ByteStream data = stream.getFilteredStream();
        try {
            byte[] entry = new byte[entrySize];
            for (int r = 0; r < ranges.length; r += 2) {
                long objectNumber = ranges[r];
                for (long i = 0; i < ranges[r + 1]; i++, objectNumber++) {
                    if (!readFully(data, entry)) {
                        return;
                    }

                    // A missing type field means type 1.
                    long type = widths[0] == 0 ? 1L : readField(entry, 0, widths[0]);
                    long second = readField(entry, widths[0], widths[1]);
                    long third = readField(entry, widths[0] + widths[1], widths[2]);
                    if (type == 1L) {
                        xref.putOffset(new LongPair(objectNumber, third), second);
                    } else if (type == 2L) {
                        LongPair key = new LongPair(objectNumber, 0L);
                        xref.putOffset(key, -second);
                        // Objects inside object streams get a registry entry now; resolveReferences fills it.
                        document.getOrCreateEntry(key);
                    }
                }
            }
        } finally {
            data.dispose();
        }
    }

    private static boolean readFully(ByteStream data, byte[] buffer) {
        int offset = 0;
        while (offset < buffer.length) {
            int read = data.read(buffer, offset, buffer.length - offset);
            if (read < 1) {
                return false;
            }

            offset += read;
        }

        return true;
    }

    // Big-endian unsigned value of width bytes starting at offset.
    private static long readField(byte[] entry, int offset, int width) {
        long value = 0L;
        for (int i = 0; i < width; i++) {
            value = (value << 8) | (entry[offset + i] & 0xff);
        }

        return value;
    }
}
