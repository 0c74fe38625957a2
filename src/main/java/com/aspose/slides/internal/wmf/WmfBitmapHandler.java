/*
 * Replaces a generic node with a bitmap record read in a fixed order: a 16-bit width, a byte block
 * sized from the record's size, then flags and an offset. The byte block is stored twice, once as
 * raw data and once as text decoded with the default encoding.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBitmapRecord;

/**
 * WmfBitmapHandler class.
 */
public class WmfBitmapHandler extends RecordReader {
    /**
     * Reads bitmap record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfBitmapRecord bitmapRec = new WmfBitmapRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        bitmapRec.setWidth(reader.readShort());
        // The requested length is padded up to an even count, so a size of 5 asks for 6 bytes.
        byte[] bytedata = reader.readBytesUpTo(bitmapRec.getSize() + bitmapRec.getSize() % 2);
        // The description and the raw data come from the same array, so any padding byte that was
        // read is part of both.
        String value = Encoding2.getDefault().getString(bytedata);
        bitmapRec.setDescription(value);
        bitmapRec.setData(bytedata);
        // Flags and offset are read after the padded block, so their position depends on how many
        // bytes the block took.
        bitmapRec.setFlags(reader.readShort());
        bitmapRec.setOffset(reader.readShort());
        rec[0] = bitmapRec;
        return true;
    }
}
