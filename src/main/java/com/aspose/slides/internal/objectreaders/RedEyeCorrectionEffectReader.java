package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.IntMatrixData;
import com.aspose.slides.internal.exceptions.EmfReadException;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ RedEyeCorrectionEffect: the 32-bit count of areas, then each area as a
 * rectangle of four signed 32-bit values (left, top, right, bottom), one row per area.
 */
public class RedEyeCorrectionEffectReader {
    public Object read(BinaryReader reader) {
        int count = reader.readInt32();
        if (count < 0) {
            throw new EmfReadException("Invalid count of red-eye correction areas: " + count);
        }
        int[][] areas = new int[count][];
        for (int i = 0; i < count; i++) {
            areas[i] = new int[]{reader.readInt32(), reader.readInt32(), reader.readInt32(), reader.readInt32()};
        }
        IntMatrixData effect = new IntMatrixData();
        effect.setData(areas);
        return effect;
    }
}
