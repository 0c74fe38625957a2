/*
 * Static conversions from points to pixels, inches, millimetres, centimetres, twips and EMUs, and
 * back. Every formula reads the public, non-final pointsPerInch, so changing that value changes
 * every result. The rounded variants go through StreamUtils.roundToPrecision.
 */
package com.aspose.slides.internal.binary;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class UnitConverter
{
    public static double pointsPerInch = 72;
    public static final int halfInchUnits = TypeCasts.toInt32(50.0, 14);

    public static double pointsToPixels(double points)
    {
        // Uses 96 units per inch: 72 points gives 96, and 36 gives 48.
        return convertUnits(points, 96);
    }

    public static double convertUnits(double points, double unitsPerInch)
    {
        return (points / pointsPerInch) * unitsPerInch;
    }

    public static int pointsToPixelsRounded(double points)
    {
        return StreamUtils.roundToPrecision(pointsToPixels(points));
    }

    public static double toMillimeters(double points)
    {
        // Divides by the number of points in a thousandth of a millimetre, so 72 points gives
        // about 25400.
        return points / getThousandthMmInPoints();
    }

    public static int toMillimetersRounded(double points)
    {
        return StreamUtils.roundToPrecision(toMillimeters(points));
    }

    public static double toPointsFromDefault(double value)
    {
        return convertFromDpi(value, 96);
    }

    public static double convertFromDpi(double value, double dpi)
    {
        // The inverse of convertUnits: 96 at 96 DPI gives 72 points.
        return (value / dpi) * pointsPerInch;
    }

    public static double pointsToInches(double points)
    {
        return points / pointsPerInch;
    }

    public static double mmToPoints(double millimeters)
    {
        // 25.4 gives 72 at the default pointsPerInch, and cmToPoints gives 72 for 2.54.
        return millimeters * getPointsPerMmExact();
    }

    public static double cmToPoints(double centimeters)
    {
        return centimeters * getPointsPerCentimeter();
    }

    public static int pointsToTwips(double points)
    {
        // Uses 20 per point, so 1.5 points gives 30.
        return StreamUtils.roundToPrecision(points * 20);
    }

    public static int pointsToEmus(double points)
    {
        // Uses 12700 per point, so 1 point gives 12700 and 72 points gives 914400.
        return StreamUtils.roundToPrecision(points * 12700);
    }

    /**
     * Multiplies by pointsPerInch / (12700 × pointsPerInch), that is 12700 per point, so 12700 gives 1.0 and 914400 gives 72.0.
     */
    public static double emusToPoints(int emu)
    {
        return emu * pointsPerInch / getEmuPerInch();
    }

    public static float getPointsPerCm()
    {
        // Scales pointsPerInch by 0.01, which is 0.72 at the default 72; getPointsPerMm scales by
        // 0.001, giving 0.072.
        return (float)pointsPerInch * 0.01f;
    }

    public static float getPointsPerMm()
    {
        return (float)pointsPerInch * 0.001f;
    }

    private static double getPointsPerMmExact()
    {
        return pointsPerInch / 25.4;
    }

    public static float getTenthMmInPoints()
    {
        return (float)getPointsPerMmExact() * 0.1f;
    }

    public static float getHundredthMmInPoints()
    {
        return (float)getPointsPerMmExact() * 0.01f;
    }

    public static float getThousandthMmInPoints()
    {
        return (float)getPointsPerMmExact() * 0.001f;
    }

    private static double getPointsPerCentimeter()
    {
        return getPointsPerMmExact() * 10.0;
    }

    private static double getEmuPerInch()
    {
        // Gives 914400 at the default 72 points per inch.
        return 12700.0 * pointsPerInch;
    }
}
