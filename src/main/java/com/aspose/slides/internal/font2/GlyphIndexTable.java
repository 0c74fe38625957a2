/*
 * Base for glyph-keyed tables that read a format number at their offset. The rest of the stream is
 * handed to a format 1 or format 2 loader that the subclass sets in its constructor before read is
 * called. Loaders store entries through putGlyph into a SortedDictionary ordered by glyph index,
 * and getGlyphValue reads them back, giving -1 for a glyph that is absent. A duplicate glyph is
 * dropped, and the first value is kept, unless strict mode is on; then it raises
 * DuplicateGlyphException.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Comparator;

public abstract class GlyphIndexTable extends SeriesContext
{
    protected String tableName;
    protected SortedDictionary<Descriptor,Integer> glyphIndexes;
    protected int format;
    private Format1Loader format1Loader;
    private Format2Loader format2Loader;
    /**
     * False after initialize; only setStrict turns it on.
     */
    private boolean strictMode;

    public GlyphIndexTable(long offset, long length, String tableName)
    {
        super(offset, length);
        initialize(tableName);
    }

    public GlyphIndexTable(long offset, String tableName)
    {
        super(offset);
        initialize(tableName);
    }

    public final boolean isStrict()
    {
        return strictMode;
    }

    public final void setStrict(boolean value)
    {
        strictMode = value;
    }

    private void initialize(String tableName)
    {
        this.tableName = tableName;
        glyphIndexes = new SortedDictionary<Descriptor,Integer>(new GlyphIdComparator(this.tableName));
        setStrict(false);
    }

    protected final void putGlyph(Descriptor tag, int index)
    {
        try
        {
            // addItem throws ArgumentException when the key already exists. In non-strict mode the
            // exception is swallowed and the earlier value stays.
            glyphIndexes.addItem(tag, index);
        }
        catch (ArgumentException ex)
        {
            if (isStrict())
                throw new DuplicateGlyphException(tag, tableName, ex);
        }
    }

    protected final int getGlyphValue(Descriptor id)
    {
        try
        {
            // The loaders shown store only values of zero or more, so -1 cannot be mistaken for a
            // stored value.
            return glyphIndexes.get_Item(id);
        }
        catch (KeyNotFoundException ex)
        {
            return -1;
        }
    }

    @Override
    public void read(BinaryReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);
        // The format is read as an unsigned 16-bit value right at the offset, and the loaders then
        // continue from the next position in the stream.
        format = reader.readUInt16() & 0xFFFF;

        // If a loader is missing for a known format, nothing more is read. Any format other than 1
        // or 2 goes to Debug.assertFail, and the map keeps whatever it already held.
        if (format == 0x0001)
        {
            if (getFormat1Loader() != null)
                getFormat1Loader().load(reader);
        }
        else if (format == 0x0002)
        {
            if (getFormat2Loader() != null)
                getFormat2Loader().load(reader);
        }
        else
            Debug.assertFail(StringHelper.format("Incorrect format number({0}) for table of type {1}", format, tableName));
    }

    public final GlyphIndexTable.Format1Loader getFormat1Loader()
    {
        return format1Loader;
    }

    public final void setFormat1Loader(GlyphIndexTable.Format1Loader value)
    {
        format1Loader = value;
    }

    public final GlyphIndexTable.Format2Loader getFormat2Loader()
    {
        return format2Loader;
    }

    public final void setFormat2Loader(GlyphIndexTable.Format2Loader value)
    {
        format2Loader = value;
    }

    protected static class GlyphIdComparator implements Comparator
    {
        private String tableName;

        public GlyphIdComparator(String tableName)
        {
            this.tableName = tableName;
        }

        /**
         * Orders keys by numeric glyph index. Two GlyphIndex objects with the same index compare
         * equal, so the map treats them as one key.
         */
        public final int compareGlyphs(Descriptor x, Descriptor y)
        {
            GlyphIndex giX = TypeCasts.as(x, GlyphIndex.class);
            GlyphIndex giY = TypeCasts.as(y, GlyphIndex.class);
            if (giX == null || giY == null)
                throw new ArgumentException(StringHelper.format("Incorrect GlyphID instance in {0} list!", tableName));

            return Int32Helper.compare(giX.getIndex(), giY.getIndex());
        }
        @Override
        public int compare(Object x, Object y)
        {
            return compareGlyphs((Descriptor)x, (Descriptor)y);
        }
    }

    /**
     * Subclasses implement load to parse the table body that follows the format field.
     */
    public abstract static class Format1Loader extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void load(BinaryReader p1);
    }

    public abstract static class Format2Loader extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void load(BinaryReader p1);
    }
}
