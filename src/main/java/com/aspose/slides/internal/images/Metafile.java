package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.graphics.Graphics;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Base of the metafile images (WMF and EMF): a list of records, the first of which is the header
 * record, with the geometry and resolution the subclasses read from their headers.
 */
public abstract class Metafile {
    private final List<Object> records = new List<Object>();
    private int width;
    private int height;

    protected Metafile() {
    }

    /**
     * A metafile that is to be drawn on, of the given size in device units.
     */
    protected Metafile(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The records in file order; WMF records are InputNode instances, EMF records RecordHeader
     * instances.
     */
    public final List<Object> getRecords() {
        return records;
    }

    /**
     * The records, as getRecords.
     */
    public final List<Object> getChildren() {
        return records;
    }

    /**
     * 1 for a plain WMF, 2 for a placeable WMF, 3 for an EMF without EMF+ data, 4 for EMF+ only
     * and 5 for a dual EMF/EMF+ file.
     */
    public abstract int getKind();

    /**
     * The bounds of the picture in the metafile's logical units.
     */
    public abstract IntRectangle getRectangle();

    public int getLeft() {
        return getRectangle().getLeft();
    }

    public int getTop() {
        return getRectangle().getTop();
    }

    /**
     * The width given when the metafile was created for drawing.
     */
    public int getIntWidth() {
        return width;
    }

    public int getIntHeight() {
        return height;
    }

    /**
     * Metafiles hold a single frame.
     */
    public int getFrameCount() {
        return 1;
    }

    public int getActiveFrame() {
        return 0;
    }

    public abstract float getDpiX();

    public abstract float getDpiY();

    public abstract Graphics createGraphics();

    /**
     * Writes the records to stream in the metafile's own format.
     */
    public abstract void render(ByteStream stream);

    /**
     * Plays the records into a new raster path at the metafile's own size.
     */
    public abstract ArcPath toPath();

    /**
     * Releases the records; the metafile is not used after this.
     */
    public void dispose() {
        records.clear();
    }
}
