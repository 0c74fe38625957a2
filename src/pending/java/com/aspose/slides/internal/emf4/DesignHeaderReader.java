package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.TextMetric;
import com.aspose.slides.internal.io2.BinaryReader;

public class DesignHeaderReader extends RecordReader {

    public EmfObject parse(BinaryReader reader) {
        TextMetric metric = new TextMetric();
        metric.setVersion(reader.readShort());
        metric.setFamily(reader.readShort());
        metric.setWeight(reader.readInt32());
        metric.setItalic(reader.readByte());
        metric.setUnderlined(reader.readByte());
        metric.setStruckOut(reader.readByte());
        metric.setPitchAndFamily(reader.readByte());
        metric.setCharSet(reader.readByte());
        metric.setOutPrecision(reader.readByte());
        metric.setClipPrecision(reader.readByte());
        metric.setQuality(reader.readByte());
        metric.setDefaultChar(reader.readByte());
        metric.setBreakChar(reader.readByte());
        metric.setFirstChar(reader.readByte());
        metric.setLastChar(reader.readByte());
        metric.setReserved1(reader.readByte());
        metric.setReserved2(reader.readByte());
        metric.setReserved3(reader.readByte());
        metric.setReserved4(reader.readByte());
        metric.setReserved5(reader.readByte());
        metric.setReserved6(reader.readByte());
        metric.setReserved7(reader.readByte());
        metric.setReserved8(reader.readByte());
        metric.setOverhang(reader.readInt32());
        metric.setDigitizedAspectX(reader.readInt32());
        metric.setDigitizedAspectY(reader.readInt32());
        return metric;
    }
}
