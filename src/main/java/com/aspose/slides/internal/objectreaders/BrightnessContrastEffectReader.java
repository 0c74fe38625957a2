package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.Point2;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ BrightnessContrastEffect: a 32-bit brightness level, then a 32-bit contrast level.
 */
public class BrightnessContrastEffectReader {
    public Object read(BinaryReader reader) {
        Point2 effect = new Point2();
        effect.setX(reader.readInt32());
        effect.setY(reader.readInt32());
        return effect;
    }
}
