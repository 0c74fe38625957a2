package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Base of the parameter sets of the diagram layout algorithms. Every algorithm takes the
 * horizontal (type 21) and vertical (type 54) alignment parameters; the subclasses read their own
 * parameters with the value parsers kept here.
 */
abstract class LayoutAlgorithmParameters
{
    // Table order gives the codes 1, 2, 3, 4; any other value gives 0.
    private static final AttributeNameTable HORIZONTAL = new AttributeNameTable("l", "ctr", "r", "none");
    private static final AttributeNameTable VERTICAL = new AttributeNameTable("t", "mid", "b", "none");
    private static final AttributeNameTable LINEAR_DIRECTION = new AttributeNameTable("fromB", "fromL", "fromR", "fromT");

    /**
     * Both alignments start centred (2) until a parameter sets them.
     */
    private int primaryOption = 2;
    private int secondaryOption = 2;

    protected final void setPrimaryOption(int value)
    {
        primaryOption = value;
    }

    protected final void setSecondaryOption(int value)
    {
        secondaryOption = value;
    }

    /**
     * The horizontal alignment code (see parsePrimaryOption).
     */
    final int getPrimaryOption()
    {
        return primaryOption;
    }

    /**
     * The vertical alignment code (see parseSecondaryOption).
     */
    final int getSecondaryOption()
    {
        return secondaryOption;
    }

    /**
     * Horizontal alignment: "l" 1, "ctr" 2, "r" 3, "none" 4, anything else 0.
     */
    protected static int parsePrimaryOption(String value)
    {
        return HORIZONTAL.indexOf(value) + 1;
    }

    /**
     * Vertical alignment: "t" 1, "mid" 2, "b" 3, "none" 4, anything else 0.
     */
    protected static int parseSecondaryOption(String value)
    {
        return VERTICAL.indexOf(value) + 1;
    }

    /**
     * Linear direction: "fromB" 1, "fromL" 2, "fromR" 3, "fromT" 4, anything else 0. So 1 and 4
     * run vertically, and 1 and 3 run backwards.
     */
    protected static int parseAdjust(String value)
    {
        return LINEAR_DIRECTION.indexOf(value) + 1;
    }

    /**
     * A value that is not a number gives the fallback.
     */
    protected static double parseDoubleValue(String value, double fallback)
    {
        double[] result = new double[1];
        if (value != null && DoubleHelper.tryParse(value, result))
        {
            return result[0];
        }
        return fallback;
    }
}
