package com.aspose.slides.internal.cssom;

import com.aspose.slides.internal.css5.IntUnitValue;
import com.aspose.slides.internal.styles.Token;

/**
 * Shared default values of style values.
 */
public final class Defaults {
    private Defaults() {
    }

    public static final class Values {
        /**
         * The alpha of a color given without one: fully opaque, 1 on the 0 to 1 scale of rgba().
         */
        public static final Token opaqueAlpha = new IntUnitValue(1, (short) 1);

        private Values() {
        }
    }
}
