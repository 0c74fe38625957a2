/*
 * Base for data label text that keeps the data point it was built from and offers that point's
 * series name and a numeric rounding helper.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemMath;

abstract class ContextSerializerBase extends AbstractDataLabelText {
    protected ContextSerializerBase(DataPoint context) {
        super(context.getDataLabelLayout());
        this.context = context;
    }

    private DataPoint context;

    protected final String collectTree() {
        return context.getSeriesData().getName();
    }

    protected final DataPoint getContext() {
        return context;
    }

    /**
     * Rounds values whose formatted magnitude is longer than 11 characters by dropping the excess
     * from the fraction: a 15-character text with 9 fractional digits rounds to 5 decimals. A
     * larger excess rounds to a whole number, and whole values stay unchanged.
     */
    protected static double truncateToPrecision(double value) {
        if (DoubleHelper.format(SystemMath.abs(value)).length() > 11) {
            int mLen = DoubleHelper.format(SystemMath.abs(value)).length();
            double fLen = 0;
            if (SystemMath.abs(value % 1) > 0) {
                fLen = DoubleHelper.format(SystemMath.abs(value % 1)).length() - 2;
            }

            if (fLen > 0) {
                if ((mLen - 11) <= fLen) {
                    value = SystemMath.roundTo(value, TypeCasts.toInt32(fLen - (mLen - 11), 14));
                } else {
                    value = SystemMath.roundTo(value, 0);
                }
            }
        }
        return value;
    }
}
