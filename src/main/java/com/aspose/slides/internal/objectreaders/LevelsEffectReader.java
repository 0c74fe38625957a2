package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.LongIntRecord;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ LevelsEffect: the signed 32-bit highlight (0 to 100), midtone (-100 to 100) and shadow (0 to 100) levels, held in order as first, second and third value.
 */
public class LevelsEffectReader {
    public Object read(BinaryReader reader) {
        LongIntRecord effect = new LongIntRecord();
        effect.setFirst(reader.readInt32());
        effect.setSecond(reader.readInt32());
        effect.setThird(reader.readInt32());
        return effect;
    }
}
