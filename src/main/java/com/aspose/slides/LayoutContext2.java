package com.aspose.slides;

import com.aspose.slides.internal.odf.PointElement;

/**
 * The presentation point of a diagram's data model that one layout node is drawn for, with the
 * diagram it belongs to and the load state its formatting is read with.
 */
class LayoutContext2
{
    private final PointElement point;
    private final SmartArt smartArt;
    private final PresentationLoadState loadState;

    LayoutContext2(PointElement point, SmartArt smartArt, PresentationLoadState loadState)
    {
        this.point = point;
        this.smartArt = smartArt;
        this.loadState = loadState;
    }

    final PointElement getPoint()
    {
        return point;
    }

    final SmartArt getSmartArt()
    {
        return smartArt;
    }

    final PresentationLoadState getLoadState()
    {
        return loadState;
    }

    /**
     * The model id of the point.
     */
    final void setLabel(String value)
    {
        point.setModelId(value);
    }

    /**
     * The point type code.
     */
    final void setMode(int value)
    {
        point.setType(value);
    }
}
