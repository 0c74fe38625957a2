package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.LongIntRecord;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ ColorCurveEffect: the unsigned 32-bit curve adjustment and curve channel, then
 * the signed 32-bit adjustment intensity.
 */
public class ColorCurveEffectReader {
    public Object read(BinaryReader reader) {
        LongIntRecord effect = new LongIntRecord();
        effect.setFirst(reader.readUInt32());
        effect.setSecond(reader.readUInt32());
        effect.setThird(reader.readInt32());
        return effect;
    }
}
