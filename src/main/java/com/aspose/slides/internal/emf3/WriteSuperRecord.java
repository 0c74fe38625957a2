/*
 * Reads four signed 32-bit ints from the record body in the order x numerator, x denominator, y
 * numerator, y denominator, stores them on a ViewportScaleRecord built from the header, and puts
 * it in rec[0]; no value, including a zero denominator, is checked here.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ViewportScaleRecord;

public class WriteSuperRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        ViewportScaleRecord res = new ViewportScaleRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        int x_num = reader.readInt32();
        res.setXNum(x_num);
        int x_denom = reader.readInt32();
        res.setXDenom(x_denom);
        int y_num = reader.readInt32();
        res.setYNum(y_num);
        int y_denom = reader.readInt32();
        res.setYDenom(y_denom);
        rec[0] = res;
        return true;
    }
}
