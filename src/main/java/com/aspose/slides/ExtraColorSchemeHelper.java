/*
 * Moves color values between a list of packed colors and an ExtraColorScheme. applyLuminanceOrder
 * ranks the first four values by lightness and stores their positions in the color mapping as
 * dark1, dark2, light2 and light1. applyExtraColors writes eight values into the slots that
 * mapping picks, then sets fixed colors in slots 6 to 9. writeColorMap goes the other way,
 * collecting the mapped slot colors into a ColorMapRecord and writing it to an OLE entry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.ole2.ColorMapRecord;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.SystemMath;

class ExtraColorSchemeHelper
{
    static void applyExtraColors(List<Long> values, ExtraColorScheme extraColorScheme)
    {
        ColorMapping colorMap = extraColorScheme.getColorMapping();
        IColorScheme scheme = extraColorScheme.getColorScheme();

        // The list needs at least eight entries. Entry i goes, with alpha 255, into whatever
        // scheme slot the mapping gives for i.
        for (int i = 0; i < 8; i++)
        {
            ((ColorFormatImpl)scheme.getByColorSchemeIndex(colorMap.getValue(AutoShapeHelper.toByte(i)))).setArgb(ExceptionLogger.toColor(255, values.get_Item(i).longValue()).toArgb());
        }

        // fixed colors for accents 3 to 6
        ((ColorFormatImpl)scheme.getByColorSchemeIndex((byte)6)).setArgb(ArgbColor.fromRgb(155, 187, 89).toArgb());
        ((ColorFormatImpl)scheme.getByColorSchemeIndex((byte)7)).setArgb(ArgbColor.fromRgb(128, 100, 162).toArgb());
        ((ColorFormatImpl)scheme.getByColorSchemeIndex((byte)8)).setArgb(ArgbColor.fromRgb(75, 172, 198).toArgb());
        ((ColorFormatImpl)scheme.getByColorSchemeIndex((byte)9)).setArgb(ArgbColor.fromRgb(247, 150, 70).toArgb());
    }

    static void writeColorMap(ExtraColorScheme extraColorScheme, com.aspose.slides.internal.ole2.OleDirectoryEntry entry, boolean oldVersion)
    {
        if (extraColorScheme == null)
            return;

        // The record instance is 6 when oldVersion is set and 1 otherwise.
        int accent41 = 1;
        int accent42 = 6;
        ColorMapRecord colorMap = new ColorMapRecord();
        colorMap.getHeader().setInstance(oldVersion ? (short)accent42 : (short)accent41);

        // A slot that is null or has color type -1 leaves that record entry at its default.
        for (int i = 0; i < 8; i++)
        {
            IColorFormat cf = extraColorScheme.getColorScheme().getByColorSchemeIndex(extraColorScheme.getColorMapping().getValue(AutoShapeHelper.toByte(i)));
            if (cf != null && cf.getColorType() != -1)
            {
                colorMap.getColors().set_Item(i, ExceptionLogger.toColorValue(((ColorFormatImpl)cf).getArgbColor().toArgb()));
            }
        }

        entry.writeRecord(colorMap);
    }

    /// <summary>
    /// Reorders text colors so that light1 is lighter than light2, and dark1 is darker than dark2.
    /// </summary>
    static void applyLuminanceOrder(List<Long> values, ExtraColorScheme extraColorScheme)
    {
        // numArray starts as the positions 0..3, and a bubble sort reorders it by ascending
        // luminance. Ties are not swapped, so equal values keep their order. Example: luminances
        // [200, 20, 120, 60] sort to [1, 3, 2, 0].
        int[] numArray = { 0, 1, 2, 3 };
        double[] luminances = new double[4];
        for (int i = 0; i < 4; i++)
        {
            luminances[i] = getLuminance(values.get_Item(i));
        }

        for (int i = 0; i < 3; i++)
        {
            for (int j = 3; j > i; j--)
            {
                if (luminances[numArray[j - 1]] > luminances[numArray[j]])
                {
                    // The XOR swap exchanges the two entries. It works because j and j - 1 are
                    // always different indices.
                    numArray[j] = numArray[j] ^ numArray[j - 1];
                    numArray[j - 1] = numArray[j - 1] ^ numArray[j];
                    numArray[j] = numArray[j] ^ numArray[j - 1];
                }
            }
        }

        // darkest to lightest: dark1, dark2, light2, light1
        extraColorScheme.getColorMapping().setValue(numArray[0], (byte)0);
        // Continuing the example, position 3 maps to slot 2, position 2 to slot 3 and position 0
        // to slot 1.
        extraColorScheme.getColorMapping().setValue(numArray[1], (byte)2);
        extraColorScheme.getColorMapping().setValue(numArray[2], (byte)3);
        extraColorScheme.getColorMapping().setValue(numArray[3], (byte)1);
    }

    private static double getLuminance(long value)
    {
        // Red is taken from the lowest byte, green from the next and blue from the third.
        double intensityRed = (value & 255) / 255.0;
        double intensityGreen = ((value >> 8) & 255) / 255.0;
        double intensityBlue = ((value >> 16) & 255) / 255.0;
        // The result is the average of the largest and smallest channel, scaled to 0..255; pure
        // red gives (0 + 1) * 255 / 2 = 127.5.
        return (SystemMath.min(intensityRed, SystemMath.min(intensityGreen, intensityBlue)) + SystemMath.max(intensityRed, SystemMath.max(intensityGreen, intensityBlue))) * 255.0 / 2;
    }
}
