package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.LongIntRecord;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ HueSaturationLightnessEffect: the signed 32-bit hue (-180 to 180), saturation and lightness (-100 to 100) levels, held in order as first, second and third value.
 */
public class HueSaturationLightnessEffectReader {
    public Object read(BinaryReader reader) {
        LongIntRecord effect = new LongIntRecord();
        effect.setFirst(reader.readInt32());
        effect.setSecond(reader.readInt32());
        effect.setThird(reader.readInt32());
        return effect;
    }
}
