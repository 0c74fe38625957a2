/*
 * Parses a record of seven 32-bit fields, an optional bounds rectangle and a
 * two-byte-per-character text. The fourth field decides whether the bounds are present, and the
 * third gives the text length in characters. The text is decoded with StringEncoding's Unicode
 * encoding, stored as the label and re-encoded as payload bytes. The element then replaces the
 * header in record[0].
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.MultiValueElement;

public class MultiValueElementReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        MultiValueElement multiValueElement = new MultiValueElement(record[0]);
        multiValueElement.setMode(reader.readInt32());
        multiValueElement.setFlags(reader.readInt32());
        multiValueElement.setTicks(reader.readUInt32());
        // Kept in a local because, besides being stored as the stamp, it controls whether the
        // bounds are read below.
        long options = reader.readUInt32() & 0xffffffffL;
        multiValueElement.setStamp(options);
        multiValueElement.setDataOffset(reader.readUInt32() & 0xffffffffL);
        multiValueElement.setScale(reader.readUInt32() & 0xffffffffL);
        multiValueElement.setWeight(reader.readUInt32() & 0xffffffffL);
        // the bounds are present unless the options bit 256 is set
        if ((options & 256L) == 0) {
            multiValueElement.setStyle((com.aspose.slides.internal.imaging.IntBounds) new com.aspose.slides.internal.wmfreaders.IntBoundsReader().parse(reader));
        }
        // two bytes per character
        byte[] textBytes = reader.readBytesUpTo((int) multiValueElement.getTicks() << 1);
        // For 5 ticks, 10 bytes are requested and decoded as the label.
        String text = com.aspose.slides.internal.gf.StringEncoding.getUnicode().getString(textBytes);
        multiValueElement.setLabel(text);
        // The payload is encoded again from the decoded text rather than taken from the bytes that
        // were read.
        multiValueElement.setPayload(com.aspose.slides.internal.gf.StringEncoding.getUnicode().getBytes(text));
        record[0] = multiValueElement;
        return true;
    }
}
