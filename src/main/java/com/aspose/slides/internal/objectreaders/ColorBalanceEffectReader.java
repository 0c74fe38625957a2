package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.LongIntRecord;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ ColorBalanceEffect: the signed 32-bit cyan-red, magenta-green and yellow-blue balances, each -100 to 100, held in order as first, second and third value.
 */
public class ColorBalanceEffectReader {
    public Object read(BinaryReader reader) {
        LongIntRecord effect = new LongIntRecord();
        effect.setFirst(reader.readInt32());
        effect.setSecond(reader.readInt32());
        effect.setThird(reader.readInt32());
        return effect;
    }
}
