package com.aspose.slides;

/**
 * The settings of a math array: the justification of the base, how white space is distributed,
 * the row spacing rule and spacing, and the formatting of the array's control character.
 */
final class MathArrayProperties
{
    private int baseJustification;
    private boolean maximumDistribution;
    private boolean objectDistribution;
    private int rowSpacingRule;
    private long rowSpacing;
    private final PortionFormatHolder portionFormat = new PortionFormatHolder();

    MathArrayProperties()
    {
    }

    /**
     * A copy of the settings of source; the control character formatting is taken over too.
     */
    MathArrayProperties(MathArrayProperties source)
    {
        baseJustification = source.baseJustification;
        maximumDistribution = source.maximumDistribution;
        objectDistribution = source.objectDistribution;
        rowSpacingRule = source.rowSpacingRule;
        rowSpacing = source.rowSpacing;
        portionFormat.setPortionFormat(source.portionFormat.getPortionFormat());
    }

    final int getBaseJustification()
    {
        return baseJustification;
    }

    final void setBaseJustification(int value)
    {
        baseJustification = value;
    }

    final boolean getMaximumDistribution()
    {
        return maximumDistribution;
    }

    final void setMaximumDistribution(boolean value)
    {
        maximumDistribution = value;
    }

    final void setMaxDist(boolean value)
    {
        setMaximumDistribution(value);
    }

    final boolean getObjectDistribution()
    {
        return objectDistribution;
    }

    final void setObjectDistribution(boolean value)
    {
        objectDistribution = value;
    }

    final void setObjDist(boolean value)
    {
        setObjectDistribution(value);
    }

    final int getRowSpacingRule()
    {
        return rowSpacingRule;
    }

    final void setRowSpacingRule(int value)
    {
        rowSpacingRule = value;
    }

    final long getRowSpacing()
    {
        return rowSpacing;
    }

    final void setRowSpacing(long value)
    {
        rowSpacing = value;
    }

    /**
     * The formatting of the array's control character.
     */
    final PortionFormatHolder getPortionFormat()
    {
        return portionFormat;
    }

    /**
     * The control character formatting that the properties read from a file are loaded into.
     */
    final PortionFormatHolder getArguments()
    {
        return portionFormat;
    }

    /**
     * Whether the rows use a custom spacing: the exact (3) or the multiple (4) rule, which take
     * their amount from the row spacing.
     */
    final boolean hasCustomSpacing()
    {
        return rowSpacingRule == 3 || rowSpacingRule == 4;
    }
}
