/*
 * Static int converters: most return their argument unchanged, and three replace one specific
 * value with another while leaving all other values as they are.
 */
package com.aspose.slides;

class AdjustmentCodec
{
    public static int keepValueA(int value)
    {
        return value;
    }

    public static int keepValueB(int value)
    {
        return value;
    }

    /**
     * Maps 0 to 4, and fourToZeroValue maps 4 back to 0, so a 0 comes back unchanged after both,
     * e.g. 0 → 4 → 0.
     */
    public static int zeroToFourValue(int value)
    {
        return value == 0 ? 4 : value;
    }

    public static int fourToZeroValue(int value)
    {
        return value == 4 ? 0 : value;
    }

    /**
     * Maps 0 to 1 and has no inverse here, e.g. 0 → 1 while 1 stays 1.
     */
    public static int zeroToOneValue(int value)
    {
        return value == 0 ? 1 : value;
    }

    public static int keepValueC(int value)
    {
        return value;
    }

    public static int keepValueD(int value)
    {
        return value;
    }

    public static int keepValueE(int value)
    {
        return value;
    }

    public static int keepValueF(int value)
    {
        return value;
    }

    public static int keepValueG(int value)
    {
        return value;
    }

    public static int keepValueH(int value)
    {
        return value;
    }

    public static int keepValueI(int value)
    {
        return value;
    }

    public static int keepValueJ(int value)
    {
        return value;
    }

    public static int keepValueK(int value)
    {
        return value;
    }
}
