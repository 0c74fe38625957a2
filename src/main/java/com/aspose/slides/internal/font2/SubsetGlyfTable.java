/*
 * A glyf table view that keeps only the glyph ids in the filter font's lock state. getGlyph
 * delegates to the source set's glyf table for kept ids and returns null for the others.
 * writeTable first totals the byte sizes of the kept glyphs from loca offsets into endOffset. It
 * then copies each kept glyph's bytes in ascending id order from the source stream, and
 * finishTable replaces endOffset with the length actually written. setFilter must be called before
 * either method, since both read the filter.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class SubsetGlyfTable extends GlyphTable2 {
    /**
     * Null until setFilter is called.
     */
    private CachedTrueTypeFont filter;

    public SubsetGlyfTable(GlyphTable2 glyfTable) {
        // Offset, length and checksum are passed as 0; the source object is shared with the
        // wrapped table.
        super(glyfTable.getTable(), 0, 0, 0);
    }

    public final void setFilter(CachedTrueTypeFont value) {
        filter = value;

    }

    @Override
    public GlyphSet getGlyph(int index) {
        if (filter.getLockState().contains(index)) {
            return getTable().getTableSet().getGlyfTable().getGlyph(index);
        }
        return null;
    }

    @Override
    public void writeTable(byte[][] bytes, long[] endOffset, long[] checksum) {
        BinaryReader reader = new BinaryReader(getTable().getStream());
        try {
            endOffset[0] = 0;

            Iterator iterator = filter.getLockState().iterator();
            try {
                while (iterator.hasNext()) {
                    int index = TypeCasts.checkNotNull(iterator.next(), int.class).intValue();
                    // Glyph i spans loca[i] to loca[i+1]; for example offsets 100 and 160 add 60
                    // bytes.
                    long startpos = getTables().getLocaTable().getRules().getValue(index);
                    long endpos = getTables().getLocaTable().getRules().getValue(index + 1);
                    // The masks keep the running sum within unsigned 32 bits.
                    endOffset[0] = (endOffset[0] & 4294967295L)
                            + (SystemMath.abs((int) endpos - (int) startpos) & 4294967295L)
                            & 4294967295L;
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            MemoryStream stream = new MemoryStream();
            try {
                BinaryWriter writer = new BinaryWriter(stream, true);
                try {
                    // One fixed buffer is reused for all glyphs, so memory per copy stays at 256
                    // bytes.
                    byte[] block = new byte[256];

                    for (int i = 0; i < getTables().getLocaTable().getRules().size(); i++) {
                        if (filter.getLockState().contains(i)) {
                            long curpos = getTables().getLocaTable().getRules().getValue(i);
                            long endpos = getTables().getLocaTable().getRules().getValue(i + 1);
                            // The seek target is the glyf table's getLength value plus the glyph's
                            // loca offset, kept to 32 bits.
                            reader.seek((getTables().getGlyfTable().getLength() & 4294967295L)
                                    + (curpos & 4294967295L) & 4294967295L);
                            int toread = SystemMath.abs((int) endpos - (int) curpos);
                            long locaFormat = filter.getFontProgram()
                                            .getLocaTable()
                                            .getRules()
                                            .getValue(i);
                            int remaining = toread;
                            // Copies in chunks of at most 256 bytes; for example 600 bytes go as
                            // 256, 256 and 88.
                            while (remaining > 0) {
                                int chunk = Math.min(remaining, block.length);
                                reader.readFully(chunk, block, 0);
                                writer.writeBytes(block, chunk);
                                remaining -= chunk;
                            }
                        }
                    }

                    finishTable(writer, stream, bytes, endOffset, checksum);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }
}
