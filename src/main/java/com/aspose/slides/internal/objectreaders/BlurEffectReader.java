package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.FlaggedFloat;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ BlurEffect: a 32-bit float radius, then a 32-bit expand-edge flag.
 */
public class BlurEffectReader {
    public Object read(BinaryReader reader) {
        FlaggedFloat effect = new FlaggedFloat();
        effect.setValue(reader.readFloat());
        effect.setFlag(reader.readInt32() != 0);
        return effect;
    }
}
