/*
 * Builds and holds an EMF record list in memory. The width and height constructor seeds it with a
 * header record, two comment records (the first wrapping an EmfPlusHeader) and a
 * PolyPolygonRecord2, and createGraphics hands the metafile to a MetafileRecorder.
 * UpdateHeaderSizes must run whenever the list changes so that record offsets and the header's
 * count and byte total stay in step; render calls it before passing the metafile to EmfWriter.
 * Size and resolution queries read the header record, and getKind reads the first item of the
 * resource store set through setTarget.
 */
package com.aspose.slides.internal.metafiles;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.emf.EmfHeader;
import com.aspose.slides.internal.emf2.ByteSlice;
import com.aspose.slides.internal.emf2.EmfPlusHeader;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.metafilewriters.EmfWriter;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.graphics.Graphics;
import com.aspose.slides.internal.images.ArrayComparer;
import com.aspose.slides.internal.images.Metafile;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.LongPoint;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.CommentRecord4;
import com.aspose.slides.internal.metafile2.EmfHeaderRecord;
import com.aspose.slides.internal.metafile2.PolyPolygonRecord2;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafilerendering.EmfRenderer;
import com.aspose.slides.internal.metafilerendering.RenderSettings;
import com.aspose.slides.internal.resources.ResourceStore;
import com.aspose.slides.internal.metafile.MetafileRecorder;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class MetafileGraphics extends Metafile {
    private EmfHeaderRecord metafile;
    private ResourceStore target;

    public MetafileGraphics(int width, int height) {
        super(width, height);
        this.metafile = new EmfHeaderRecord(this);
        this.metafile.setType(1);
        this.metafile.setSize(88);
        this.metafile.setHeader(new EmfHeader());
        this.metafile.getHeader().setBounds(new IntBounds());
        this.metafile.getHeader().setRecordSignature(0x464D4520);
        this.metafile.getHeader().setVersion(0x00010000);
        this.metafile.getHeader().setBytes(88);
        this.metafile.getHeader().setRecords(1);
        this.metafile.getHeader().setHandles(1);
        this.metafile.getHeader().setReserved(0);
        this.metafile.getHeader().setNDescription(0);
        this.metafile.getHeader().setOffDescription(0);
        this.metafile.getHeader().setNPalEntries(0);
        this.metafile.getHeader().setDevice(new LongPoint(1600, 900));
        this.metafile.getHeader().setMillimeters(ArrayComparer.copyPoint(this.metafile.getHeader().getDevice()));
        // Frame in hundredths of a millimetre, derived from the device and millimetre sizes
        this.metafile.getHeader().setFrame(new IntBounds(0, 0, TypeCasts.toInt32(Double.valueOf(SystemMath.round(100f * (this.metafile.getHeader().getMillimeters().getX() & 0xFFFFFFFFL) * width / (this.metafile.getHeader().getDevice().getX() & 0xFFFFFFFFL) - 35f)), 14), TypeCasts.toInt32(Double.valueOf(SystemMath.round(100f * (this.metafile.getHeader().getMillimeters().getY() & 0xFFFFFFFFL) * height / (this.metafile.getHeader().getDevice().getY() & 0xFFFFFFFFL))), 14) - 35));

        // Each add is followed by UpdateHeaderSizes so the header's count and byte total match the
        // list so far. With sizes 88, 44, 28 and 20, the final offsets are 0, 88, 132 and 160, and
        // the total is 180 bytes.
        this.getRecords().add(this.metafile);
        UpdateHeaderSizes();

        // This is the EMF+ payload size: the comment's data size becomes 16 + 16 = 32, and the
        // EmfPlusHeader's size becomes 12 + 16 = 28.
        int EmfPlusHeaderSize = 16;
        CommentRecord4 CommentRecord = new CommentRecord4();
        CommentRecord.setSize(44);
        CommentRecord.setDataSize(16 + EmfPlusHeaderSize);
        CommentRecord.setIdentifier(726027589);

        EmfPlusHeader PlusHeader = new EmfPlusHeader();
        PlusHeader.setFlags((short) 0);
        PlusHeader.setSize(12 + EmfPlusHeaderSize);
        PlusHeader.setDataSize(EmfPlusHeaderSize);
        PlusHeader.setDualMode(false);
        PlusHeader.setVideoDisplay(true);
        PlusHeader.setHeaderFlags(1);
        PlusHeader.setLogicalDpiX(96);
        PlusHeader.setLogicalDpiY(96);
        PlusHeader.setVersion(new GraphicsVersion());

        EmfRecord[] data = {PlusHeader};
        CommentRecord.setRecords(data);

        this.getRecords().add(CommentRecord);
        UpdateHeaderSizes();

        CommentRecord4 CommentRecord2 = new CommentRecord4();
        CommentRecord2.setSize(28);
        CommentRecord2.setDataSize(EmfPlusHeaderSize);
        CommentRecord2.setIdentifier(726027589);

        // The second comment carries a ByteSlice of 16 - 4 = 12 bytes in place of another
        // EmfPlusHeader.
        ByteSlice ByteSlice = new ByteSlice();
        ByteSlice.setFlags((short) 0);
        ByteSlice.setSize(EmfPlusHeaderSize - 4);

        EmfRecord[] data2 = {ByteSlice};
        CommentRecord2.setRecords(data2);

        this.getRecords().add(CommentRecord2);
        UpdateHeaderSizes();

        PolyPolygonRecord2 PolyRecord = new PolyPolygonRecord2(this);
        PolyRecord.setType(14);
        PolyRecord.setSize(20);
        PolyRecord.setFirstOffset(0);
        PolyRecord.setSecondOffset(0);
        PolyRecord.setTrailer(20);

        this.getRecords().add(PolyRecord);
        UpdateHeaderSizes();
    }

    /**
     * This constructor sets no header record, so getRectangle, the DPI getters, render and
     * UpdateHeaderSizes need setMetafile called first. The left, top, width and height getters
     * return Integer.MIN_VALUE instead.
     */
    public MetafileGraphics() {
        super();
    }

    @Override
    public Graphics createGraphics() {
        // The width and height constructor adds exactly four records, so a freshly built metafile
        // passes this check. Once any record is added past those, this throws ArgumentException.
        if (this.getRecords().size() > 4)
            throw new ArgumentException("Unable to create graphics from a not empty metafile");

        return new MetafileRecorder(this);
    }

    @Override
    public IntRectangle getRectangle() {
        // The result comes from the header's bounds, which the width and height constructor sets
        // to a default IntBounds, not from the frame read by getLeft and the other size getters.
        return this.metafile.getHeader().getBounds().toRectangle();
    }

    @Override
    public int getLeft() {
        // Integer.MIN_VALUE marks a missing header record or header. The same rule holds for the
        // top, width and height.
        int result = Integer.MIN_VALUE;
        if ((this.getMetafile() != null) && (this.getMetafile().getHeader() != null))
            result = this.getMetafile().getHeader().getFrameRect().getX();
        return result;
    }

    @Override
    public int getTop() {
        int result = Integer.MIN_VALUE;
        if ((this.getMetafile() != null) && (this.getMetafile().getHeader() != null))
            result = this.getMetafile().getHeader().getFrameRect().getY();
        return result;
    }

    @Override
    public int getIntWidth() {
        int result = Integer.MIN_VALUE;
        if ((this.getMetafile() != null) && (this.getMetafile().getHeader() != null))
            result = this.getMetafile().getHeader().getFrameRect().getWidth();
        return result;
    }

    @Override
    public int getIntHeight() {
        int result = Integer.MIN_VALUE;
        if ((this.getMetafile() != null) && (this.getMetafile().getHeader() != null))
            result = this.getMetafile().getHeader().getFrameRect().getHeight();
        return result;
    }

    @Override
    public float getDpiX() {
        // Dots per inch come from device units per millimetre times 25.4, and the masks read both
        // values as unsigned 32-bit. Equal device and millimetre values, such as 1600 and 1600,
        // give 25.4. A zero millimetre value gives infinity or NaN rather than an exception, since
        // the division is done in float.
        return 25.4f * (this.metafile.getHeader().getDevice().getX() & 0xFFFFFFFFL) / (this.metafile.getHeader().getMillimeters().getX() & 0xFFFFFFFFL);
    }

    @Override
    public float getDpiY() {
        // Same as getDpiX, using the y components.
        return 25.4f * (this.metafile.getHeader().getDevice().getY() & 0xFFFFFFFFL) / (this.metafile.getHeader().getMillimeters().getY() & 0xFFFFFFFFL);
    }

    @Override
    public int getKind() {
        // Returns 3 when there is no target or no first item. Otherwise it returns 5 for a dual
        // EMF/EMF+ first item and 4 for an EMF+ only one.
        int result = 3;
        if ((this.getTarget() != null) && (this.getTarget().getFirstItem() != null)) {
            result = (this.getTarget().getFirstItem().isDualMode()) ? 5 : 4;
        }
        return result;
    }

    public final EmfHeaderRecord getMetafile() {
        return this.metafile;
    }

    public final void setMetafile(EmfHeaderRecord value) {
        this.metafile = value;
    }

    public final ResourceStore getTarget() {
        return this.target;
    }

    public final void setTarget(ResourceStore value) {
        this.target = value;
    }

    @Override
    public void render(ByteStream stream) {
        // Offsets and header totals are refreshed first so the writer sees sizes that match the
        // current record list.
        UpdateHeaderSizes();

        EmfWriter writer = new EmfWriter(stream);
        writer.write(this);
    }

    // Recomputes each record's offset and the record count and total size in the header
    public final void UpdateHeaderSizes() {
        int offset = 0;
        {
            // The record count includes the header record itself.
            this.getMetafile().getHeader().setRecords(this.getRecords().size() & 0xFFFFFFFFL);
        }
        {
            for (int idx = 0; idx < this.getRecords().size(); idx++) {
                // Every record must be a RecordHeader or the cast throws ClassCastException; each
                // offset is the running sum of the sizes before it.
                RecordHeader entry = (RecordHeader) this.getRecords().get_Item(idx);

                entry.setOffset(offset);
                offset += entry.getSize();
            }
        }

        // After the loop, the offset equals the sum of all record sizes, which becomes the
        // header's byte total; an empty list gives 0 records and 0 bytes.
        this.getMetafile().getHeader().setBytes(offset & 0xFFFFFFFFL);
    }

    @Override
    public ArcPath toPath() {
        // Plays the records back through an EmfRenderer built with RenderSettings.getInstance()
        // and returns its default path.
        EmfRenderer renderer = new EmfRenderer(this, RenderSettings.getInstance());
        return renderer.createDefaultPath();
    }

    @Override
    public String toString() {
        MutableString builder = new MutableString();
        // Writes one line per record, in list order, using each record's own toString.
        Iterator iterator = this.getRecords().iterator();
        try {
            while (iterator.hasNext()) {
                builder.appendStringLine(((RecordHeader) iterator.next()).toString());
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // does so even if a record's toString throws.
            if (TypeCasts.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return builder.toString();
    }

}
