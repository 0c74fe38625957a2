package com.aspose.slides;

/**
 * The settings of an n-ary operator (sum, integral, ...): the operator character, where the limits
 * go, whether the operator grows with its operand, which limits are hidden, and the formatting of
 * the operator (metrics).
 */
final class NaryOperatorProperties implements IMathNaryOperatorProperties
{
    /**
     * The integral sign, the operator used when none is given.
     */
    private static final char DEFAULT_OPERATOR = '\u222B';

    private char operator = DEFAULT_OPERATOR;
    private boolean operatorSet;
    private int limitLocation;
    private boolean growToMatchOperandHeight;
    private boolean hideSubscript;
    private boolean hideSuperscript;
    private final PortionFormatHolder metrics = new PortionFormatHolder();

    NaryOperatorProperties()
    {
    }

    /**
     * The given operator with the given limits hidden.
     */
    NaryOperatorProperties(char operator, boolean hideSubscript, boolean hideSuperscript)
    {
        setOperator(operator);
        this.hideSubscript = hideSubscript;
        this.hideSuperscript = hideSuperscript;
    }

    /**
     * A copy of the settings of source (other properties or an operator).
     */
    NaryOperatorProperties(IMathNaryOperatorProperties source)
    {
        if (source instanceof NaryOperatorProperties)
        {
            NaryOperatorProperties other = (NaryOperatorProperties) source;
            operator = other.operator;
            operatorSet = other.operatorSet;
            limitLocation = other.limitLocation;
            growToMatchOperandHeight = other.growToMatchOperandHeight;
            hideSubscript = other.hideSubscript;
            hideSuperscript = other.hideSuperscript;
        }
        else if (source instanceof IMathNaryOperator)
        {
            IMathNaryOperator other = (IMathNaryOperator) source;
            setOperator(other.getOperator());
            limitLocation = other.getLimitLocation();
            growToMatchOperandHeight = other.getGrowToMatchOperandHeight();
            hideSubscript = other.getHideSubscript();
            hideSuperscript = other.getHideSuperscript();
        }
    }

    final char getOperator()
    {
        return operator;
    }

    final void setOperator(char value)
    {
        operator = value;
        operatorSet = true;
    }

    /**
     * True once the operator character was given explicitly.
     */
    final boolean isFlagSet()
    {
        return operatorSet;
    }

    final int getLimitLocation()
    {
        return limitLocation;
    }

    final void setLimitLocation(int value)
    {
        limitLocation = value;
    }

    final boolean getGrowToMatchOperandHeight()
    {
        return growToMatchOperandHeight;
    }

    final void setGrowToMatchOperandHeight(boolean value)
    {
        growToMatchOperandHeight = value;
    }

    final boolean getHideSubscript()
    {
        return hideSubscript;
    }

    final void setHideSubscript(boolean value)
    {
        hideSubscript = value;
    }

    final boolean getHideSuperscript()
    {
        return hideSuperscript;
    }

    final void setHideSuperscript(boolean value)
    {
        hideSuperscript = value;
    }

    /**
     * The formatting of the operator character.
     */
    final PortionFormatHolder getMetrics()
    {
        return metrics;
    }
}
