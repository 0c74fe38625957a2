/*
 * Holds the four factors of one viewport or window extent scaling record, set one at a time after
 * the header is copied in.
 */
package com.aspose.slides.internal.wmfrecords;

/**
 * META_SCALEVIEWPORTEXT and META_SCALEWINDOWEXT: the extent is multiplied by numerator and divided
 * by denominator, per axis.
 */
public class WmfPointContext extends InputNode
{
    /**
     * The new x extent is the old one times numeratorX, divided by denominatorX. An extent of 1000
     * with 3 and 2 becomes 1500.
     */
    private short numeratorX;
    public final short getNumeratorX()
    {
        return numeratorX;
    }
    public final void setNumeratorX(short value)
    {
        numeratorX = value;
    }
    private short denominatorX;
    public final short getDenominatorX()
    {
        return denominatorX;
    }
    public final void setDenominatorX(short value)
    {
        denominatorX = value;
    }
    /**
     * The y axis has its own pair. An extent of 800 with numeratorY 1 and denominatorY 4 becomes
     * 200.
     */
    private short numeratorY;
    public final short getNumeratorY()
    {
        return numeratorY;
    }
    public final void setNumeratorY(short value)
    {
        numeratorY = value;
    }
    private short denominatorY;
    public final short getDenominatorY()
    {
        return denominatorY;
    }
    public final void setDenominatorY(short value)
    {
        denominatorY = value;
    }
    public WmfPointContext(InputNode container)
    {
        super(container);
    }
}
