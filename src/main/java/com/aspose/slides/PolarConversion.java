/*
 * Converts a shape offset between two EMU properties and a polar pair of distance in points and
 * angle in degrees. toPolar reads x and y into a NumberPair, and applyPosition turns one back into
 * x and y and adds them as properties 517 and 518 unless they equal the 25400 default.
 */
package com.aspose.slides;

class PolarConversion
{
    static NumberPair toPolar(com.aspose.slides.internal.ole2.ShapeProperty px, com.aspose.slides.internal.ole2.ShapeProperty py)
    {
        NumberPair p = new NumberPair();

        long x = px != null ? px.getLongValue() : 25400;
        long y = py != null ? py.getLongValue() : 25400;

        // EMU values are converted to points; a missing coordinate defaults to 2 points
        double x1 = px != null ? (int)(x & 0xFFFFFFFFL) / 12700.0 : 2.0;
        double y1 = py != null ? (int)(y & 0xFFFFFFFFL) / 12700.0 : 2.0;

        p.value = com.aspose.slides.ms.System.SystemMath.sqrt(x1 * x1 + y1 * y1);
        p.factor = (float)(com.aspose.slides.ms.System.SystemMath.acos(x1 / p.value) * 180 / Math.PI);
        // acos only yields 0 to 180 degrees, so a negative y mirrors the angle: (0, -2) gives 90,
        // then 270.
        if (y1 < 0) p.factor = 360 - p.factor;
        // A zero offset makes the distance 0 and x1 / 0 NaN, so the angle falls back to 0.
        if (com.aspose.slides.ms.System.FloatHelper.isNaN(p.factor)) p.factor = 0;

        return p;
    }

    static void applyPosition(NumberPair np, com.aspose.slides.internal.ole2.PropertyContainer data)
    {
        com.aspose.slides.internal.ole2.PropertyTable pd = data.getPropertyList();

        double dx = np.value * com.aspose.slides.ms.System.SystemMath.cos(np.factor * Math.PI / 180);
        double dy = np.value * com.aspose.slides.ms.System.SystemMath.sin(np.factor * Math.PI / 180);
        
        // Adding half the sign rounds away from zero before the cast truncates, so 1.5 EMU becomes
        // 2 and -1.5 becomes -2.
        long x = (long)(dx * 12700 + com.aspose.slides.ms.System.SystemMath.sign(dx) * 0.5);
        long y = (long)(dy * 12700 + com.aspose.slides.ms.System.SystemMath.sign(dy) * 0.5);

        if ((x & 0xFFFFFFFFL) != 25400) pd.add(new com.aspose.slides.internal.ole2.ShapeProperty(517, x));
        if ((y & 0xFFFFFFFFL) != 25400) pd.add(new com.aspose.slides.internal.ole2.ShapeProperty(518, y));
    }
}
