package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETMAPMODE: the mapping mode that turns logical units into device units.
 */
public class WmfSetMapModeRecord extends InputNode
{
    private int mapMode;
    public final int getMapMode()
    {
        return mapMode;
    }
    public final void setMapMode(int value)
    {
        mapMode = value;
    }
    public WmfSetMapModeRecord(InputNode container)
    {
        super(container);
    }
}
