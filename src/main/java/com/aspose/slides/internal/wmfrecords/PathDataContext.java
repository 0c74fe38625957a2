package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.imaging.PathData;

/**
 * A record that carries a logical palette (the palette start value, the entry count and the
 * entries), as META_SETPALENTRIES does.
 */
public class PathDataContext extends InputNode
{
    private PathData pathData;

    public PathDataContext(InputNode container)
    {
        super(container);
    }

    public final PathData getPathData()
    {
        return pathData;
    }

    public final void setPathData(PathData value)
    {
        pathData = value;
    }
}
