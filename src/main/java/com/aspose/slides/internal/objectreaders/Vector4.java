package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.Point2;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ TintEffect: the signed 32-bit hue (-180 to 180), then the signed 32-bit amount
 * (-100 to 100).
 */
public class Vector4 {
    public Object read(BinaryReader reader) {
        Point2 effect = new Point2();
        effect.setX(reader.readInt32());
        effect.setY(reader.readInt32());
        return effect;
    }
}
