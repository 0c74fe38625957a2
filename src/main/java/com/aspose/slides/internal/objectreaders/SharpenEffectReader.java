/*
 * Decodes an EMF+ sharpen effect into SharpenData. read sets the two private fields directly,
 * radius first and then amount in stream order, because the nested class exposes only getters.
 */
package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.DataBase;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ SharpenEffect: the 32-bit float radius, then the 32-bit float amount (0 to 100).
 */
public class SharpenEffectReader {
    public Object read(BinaryReader reader) {
        SharpenData effect = new SharpenData();
        effect.radius = reader.readFloat();
        effect.amount = reader.readFloat();
        return effect;
    }

    /**
     * The parameters of a sharpen effect.
     */
    public static final class SharpenData extends DataBase {
        private float radius;
        private float amount;

        public float getRadius() {
            return radius;
        }

        public float getAmount() {
            return amount;
        }

        @Override
        public boolean equals(Object obj) {
            // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which keeps
            // equals consistent with the floatToIntBits values used in hashCode.
            return obj instanceof SharpenData && Float.compare(((SharpenData) obj).radius, radius) == 0
                    && Float.compare(((SharpenData) obj).amount, amount) == 0;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(radius) * 31 + Float.floatToIntBits(amount);
        }

        @Override
        public int getSize() {
            // Two 4-byte floats.
            return 8;
        }
    }
}
