/*
 * Holds the field-by-field mappings from EMF+ records to drawing types: colors, color arrays,
 * matrices, fonts, text formats and string formats. BrushConverter and GraphicsObjectConverter
 * call convertColor, convertColors and convertMatrix from here. convertHeader builds a
 * StringFormat, starting from the generic typographic format when the record matches its defaults.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntPoint;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.emfplusdata.GradientStop;
import com.aspose.slides.internal.records3.Properties;
import com.aspose.slides.internal.records3.StyleInfo;
import com.aspose.slides.internal.records3.TextRun;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ImageData;

public class ObjectConverter {
    public static ArgbColor convertColor(int _color) {
        return ArgbColor.fromArgb(_color);
    }

    /**
     * The output has the same length and order as the input, and an empty input gives an empty
     * output.
     */
    public static ArgbColor[] convertColors(int[] _colors) {
        ArgbColor[] argbColors = new ArgbColor[_colors.length];
        for (int i = 0; i < _colors.length; i++) {
            argbColors[i] = convertColor(_colors[i]);
        }
        return argbColors;
    }

    public static Matrix convertMatrix(TransformMatrix _matrixData) {
        return new Matrix(_matrixData.getM11(), _matrixData.getM12(), _matrixData.getM21(), _matrixData.getM22(), _matrixData.getDx(), _matrixData.getDy());
    }

    public static ManagedFont convertPath(TextRun textRun, boolean isUnicode) {
        return new ManagedFont(textRun.getText(), textRun.getRatio(), textRun.getEnd(), textRun.getStart(),
                (byte) 1, isUnicode);
    }

    /**
     * Beta is used twice: once as the first configure argument, and once, compared with 4, as the
     * boolean flag.
     */
    public static ImageData convertTextFormat(StyleInfo _format) {
        ImageData imageData = new ImageData();
        imageData.configure(_format.getBeta(),
                convertColor(_format.getGamma()),
                _format.getBeta() == 4);
        return imageData;
    }

    /**
     * The record decides only which base format is used, because margins, trimming, alignments,
     * ranges, flags and digit substitution are written over it in either case. Tab stops are set
     * only when present, and a null style fails at getTabStops.
     */
    public static StringFormat convertHeader(Properties _header) {
        StringFormat stringFormat;
        if (isDefaultHeader(_header))
            stringFormat = StringFormat.createGenericTypographic();
        else
            stringFormat = new StringFormat();

        stringFormat.setMargins(_header.getCode(), _header.getWeight());
        if (_header.getStyle().getTabStops() != null)
            stringFormat.setTabStops(_header.getScale(), _header.getStyle().getTabStops());

        stringFormat.setTrimming(_header.getColor());
        stringFormat.setLineAlignment(_header.getPitch());
        stringFormat.setRanges(convertGradientStops(_header.getStyle().getGradientStops()));
        stringFormat.setAlignment(_header.getBits());
        stringFormat.setFormatFlags((int) _header.getTimestamp());
        stringFormat.setDigitSubstitution(_header.getHandle());

        return stringFormat;
    }

    /**
     * A new generic typographic format is created on each call to supply the defaults. All seven
     * compared fields must match for the result to be true.
     */
    private static boolean isDefaultHeader(Properties p) {
        StringFormat stringFormat = StringFormat.createGenericTypographic();
        return p.getTimestamp() == stringFormat.getFormatFlags()
                && p.getBits() == stringFormat.getAlignment()
                && p.getPitch() == stringFormat.getLineAlignment()
                && p.getCode() == stringFormat.getLeadingMargin()
                && p.getWeight() == stringFormat.getTrailingMargin()
                && p.getColor() == stringFormat.getTrimming()
                && p.getHandle() == stringFormat.getDigitSubstitution();
    }

    /**
     * A null array is treated as empty, so setRanges always receives an array. Each stop becomes
     * an IntPoint of color and position, in the same order as the input.
     */
    private static IntPoint[] convertGradientStops(GradientStop[] _stops) {
        if (_stops == null)
            return new IntPoint[0];
        IntPoint[] intPoints = new IntPoint[_stops.length];
        for (int i = 0; i < _stops.length; i++) {
            intPoints[i] = new IntPoint(_stops[i].getColor(), _stops[i].getPosition());
        }
        return intPoints;
    }
}
