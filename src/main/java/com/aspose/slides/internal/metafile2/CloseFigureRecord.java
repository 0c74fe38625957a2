package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.PathData;
import com.aspose.slides.internal.imaging.IntBounds;

/**
 * The region fill record: its bounds, the handle of the brush that fills, and the region data.
 */
public class CloseFigureRecord extends EmfBoundsRecord
{
    public CloseFigureRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    private IntBounds field_kind;

    public final IntBounds getKind()
    {
        return field_kind;
    }

    public final void setKind(IntBounds value)
    {
        field_kind = value;
    }

    private long field_resourceId;

    /**
     * The object table index of the brush.
     */
    public final long getResourceId()
    {
        return field_resourceId;
    }

    public final void setResourceId(long value)
    {
        field_resourceId = value;
    }

    private PathData field_segments;

    public final PathData getSegments()
    {
        return field_segments;
    }

    public final void setSegments(PathData value)
    {
        field_segments = value;
    }
}
