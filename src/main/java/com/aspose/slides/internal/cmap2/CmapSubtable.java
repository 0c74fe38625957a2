/*
 * Base type for cmap subtables: it keeps the font table with the platform and encoding ids. Until
 * a subclass overrides them, read and write do nothing, getGlyph returns 0 and mapCharacters
 * returns null. Subclasses finish their own read by calling super.read.
 */
package com.aspose.slides.internal.cmap2;

import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.font3.FontTable;
import com.aspose.slides.internal.font3.GlyphCache;
import com.aspose.slides.internal.font3.HmtxTable;

public class CmapSubtable {

    public CmapSubtable(FontTable table) {
        this.table = table;
    }


    public CmapSubtable(int platformId, int encodingId, FontTable table) {
        this(table);

        this.platformId = platformId;
        this.encodingId = encodingId;
    }


    public final FontTable getTable() {
        return table;
    }

    private FontTable table;

    public final int getPlatformId() {
        return platformId;
    }

    private int platformId;

    public final int getEncodingId() {
        return encodingId;
    }

    private int encodingId;

    public void read(BinaryReader reader) {
    }

    public void write(BinaryWriter writer) {
    }

    public int getGlyph(int charCode) {
        return 0;
    }

    public GlyphCache mapCharacters(HmtxTable hmtx) {
        return null;
    }

    /**
     * True unless the pair is platform 3 with encoding 4, the same pair that encodeChar converts
     * to Big5.
     */
    public final boolean isNotBig5() {
        return (platformId & 0xffff) != 3 || (encodingId & 0xffff) != 4;
    }

    public final byte[] encodeChar(int charCode) {
        // Big5 bytes come from encoding the char with the default encoding and converting that
        // result to Big5. Any other pair gets the 16-bit value's two bytes in BitConverter order.
        if ((platformId & 0xffff) == 3 && (encodingId & 0xffff) == 4) {
            Encoding2 big5 = com.aspose.slides.internal.encoding.Encoding2.getEncoding("big5");
            byte[] input = com.aspose.slides.internal.encoding.Encoding2.getDefault().getBytes(new char[]{(char) (charCode & 0xffff)});
            return com.aspose.slides.internal.encoding.Encoding2.convert(com.aspose.slides.internal.encoding.Encoding2.getDefault(), big5, input);
        }
        return com.aspose.slides.ms.System.BitConverter.getBytes((short) charCode);
    }
}
