package com.aspose.slides;

/**
 * The evaluated value of one guide (equation) of an ODF custom shape, with the name under which
 * the shape's handles refer to it; the reference name is null for guides nobody refers to.
 */
final class GuideValue2
{
    private final double value;
    private final String refName;

    GuideValue2(double value, String refName)
    {
        this.value = value;
        this.refName = refName;
    }

    final double getValue()
    {
        return value;
    }

    final String getRefName()
    {
        return refName;
    }
}
