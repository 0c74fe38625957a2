/*
 * Derives a factor between a base size and a desired size and scales a length by it, halving the
 * result when the options report quality 0. A NaN length throws InvalidInputException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

class ScaleHelper
{
    public static float computeFitScale(SizeF srcSize, SizeF dstSize)
    {
        // The axis comes from comparing aspect ratios, and the result is source over destination.
        // For example, 400x100 into 100x50 compares 4 with 2, so the heights give 100 / 50 = 2. A
        // zero result becomes 1.
        float sx = srcSize.getWidth() / srcSize.getHeight() > dstSize.getWidth() / dstSize.getHeight() ? srcSize.getHeight() / dstSize.getHeight() : srcSize.getWidth() / dstSize.getWidth();
        return sx != 0 ? sx : 1;
    }

    /**
     * As scaleValue with sizes, but scaled by the ratio of two widths alone (baseWidth over
     * desiredWidth, 1 when that is zero), so both axes keep one factor.
     */
    public static float scaleValue(XamlOptions options, float baseWidth, float desiredWidth, float unscaledSize)
    {
        if (FloatHelper.isNaN(unscaledSize))
        {
            String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "ScaleHelper", "unscaledSize");
            throw new InvalidInputException(message);
        }

        // Example: base width 300 and desired width 150 give a factor of 2, so a length of 12
        // becomes 24.
        float factor = baseWidth / desiredWidth;
        float result = unscaledSize * (factor != 0 ? factor : 1);

        if (options.getQuality() == 0)
        {
            result /= 2;
        }

        return result;
    }

    public static float scaleValue(XamlOptions options, SizeF baseSize, SizeF desiredSize, float unscaledSize)
    {
        if (FloatHelper.isNaN(unscaledSize))
        {
            String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "ScaleHelper", "unscaledSize");
            throw new InvalidInputException(message);
        }

        float factor = computeFitScale(baseSize.copy(), desiredSize.copy());
        // With a factor of 2, a length of 10 gives 20, or 10 when quality is 0.
        float result = unscaledSize * factor;

        if (options.getQuality() == 0)
        {
            result /= 2;
        }

        return result;
    }
}
