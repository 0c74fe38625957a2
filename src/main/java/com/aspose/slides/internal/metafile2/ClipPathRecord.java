package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.PathData;

/**
 * The region clip record: the region data and the mode that combines it with the current clip
 * (1 and, 2 or, 3 xor, 4 diff, 5 copy). A record without region data in copy mode resets the clip.
 */
public class ClipPathRecord extends EmfBoundsRecord
{
    public ClipPathRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    private long field_combineMode;

    public final long getCombineMode()
    {
        return field_combineMode;
    }

    public final void setCombineMode(long value)
    {
        field_combineMode = value;
    }

    private PathData field_path;

    /**
     * The region data, or null when the record has none.
     */
    public final PathData getPath()
    {
        return field_path;
    }

    public final void setPath(PathData value)
    {
        field_path = value;
    }
}
