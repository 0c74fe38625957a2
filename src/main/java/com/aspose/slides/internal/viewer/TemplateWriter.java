/*
 * Writes one font template block per FontFile: the font id, a flag byte, a zero byte, the full
 * name with "_AW" appended as a length-prefixed byte string, and then the glyph body. The body
 * reserves an offset table and a length field, writes each glyph outline through TextWriter, and
 * seeks back to fill both in. It then returns to the end and appends the codes, ascent, descent,
 * line height, advance widths and one empty rectangle per glyph.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.GlyphOutline;
import com.aspose.slides.ms.System.StringHelper;

public class TemplateWriter extends ElementWriter {
    public TemplateWriter(DocumentContext doc) {
        super(doc);
    }

    public final void writeTemplate(FontFile file) {
        LengthPrefixWriter block = new LengthPrefixWriter(getContext());
        block.beginBlock();

        {
            getBitWriter()
                .writeShort(getContext().getFontId(file));
        }

        // Written high bit first, these eight bits form the single byte 0xAC (10101100); the flush
        // on the last bit leaves the stream byte-aligned for the byte writes that follow.
        getBitWriter().writeBit(true, false);
        getBitWriter().writeBit(false, false);
        getBitWriter().writeBit(true, false);
        getBitWriter().writeBit(false, false);
        getBitWriter().writeBit(true, false);
        getBitWriter().writeBit(true, false);
        getBitWriter().writeBit(false, false);
        getBitWriter().writeBit(false, true);

        getBitWriter().writeByte(0);

        String fontName = StringHelper.concat(file.getFullName(), "_AW");

        // Only the low 8 bits of the length and of each character are kept; a 300-character name
        // records length 44.
        getBitWriter().writeByte(((byte)fontName.length()) & 255);

        for (int i = 0; i < fontName.length(); i++) {
            getBitWriter().writeByte(((byte) fontName.charAt(i)) & 255);
        }

        writeTemplateBody(file);

        // seek(0, 2) moves to the end of the stream, past the back-patched tables, so the block
        // closes at the real end.
        getBitWriter().getStream().getBaseStream().seek(0, 2);

        block.endBlock(75);
    }

    private void writeTemplateBody(FontFile file) {
        GlyphTable2 glyphTable = getContext().getFontEntry(file);
        getBitWriter().writeShort((short)glyphTable.getCodes().length);

        // Offsets and the data length are measured from here, just past the glyph count.
        long offsetTablePosition = getBitWriter().getStream().getBaseStream().getPosition();

        int[] offsetTable = new int[glyphTable.getCodes().length];
        for (int i=0; i<offsetTable.length; i++) {
            getBitWriter().writeInt(0);
        }
        long endPosition = getBitWriter().getStream().getBaseStream().getPosition();
        // Placeholder for the data length; with two codes the offset table takes 8 bytes, this
        // field sits at relative offset 8 and the first glyph starts at relative offset 12.
        getBitWriter().writeInt(0);

        TextWriter glyphWriter = new TextWriter(getContext());

        for (int i = 0; i < glyphTable.getCodes().length; i++) {
            offsetTable[i] = (int)(getBitWriter().getStream().getBaseStream().getPosition() - offsetTablePosition);

            int code = glyphTable.getCodes()[i];

            // A space gets an empty outline instead of a glyph lookup.
            if (code != ' ') {
                GlyphOutline glyph = glyphTable.getGlyph(code);
                glyphWriter.writeText(glyph);
            }
            else {
                // whitespace
                glyphWriter.writeEmptyText();
            }
        }

        // total length of glyph data
        int dataLength = (int)(getBitWriter().getStream().getBaseStream().getPosition() - offsetTablePosition);

        // The length goes into its reserved slot, then the real offsets overwrite the zero table;
        // the seek to the end that follows resumes appending.
        getBitWriter().getStream().getBaseStream().setPosition(endPosition);
        getBitWriter().writeInt(dataLength);
        getBitWriter().getStream().getBaseStream().setPosition(offsetTablePosition);

        for (int i=0; i<offsetTable.length; i++) {
            getBitWriter().writeInt(offsetTable[i]);
        }

        getBitWriter().getStream().getBaseStream().seek(0, 2);

        for (int i=0; i<glyphTable.getCodes().length; i++) {
            getBitWriter().writeShort((short)glyphTable.getCodes()[i]);
        }

        getBitWriter().writeShort(glyphTable.getAscent());
        getBitWriter().writeShort(glyphTable.getDescent());
        getBitWriter().writeShort(glyphTable.getLineHeight());

        for (int i=0; i<glyphTable.getCodes().length; i++) {
            short advanceWidth = glyphTable.getWidth(glyphTable.getCodes()[i]);
            getBitWriter().writeShort(advanceWidth);
        }
        for (int i=0; i<glyphTable.getCodes().length; i++) {
            // For all-zero coordinates bitsNeeded gives 2, so each rectangle is a 5-bit size plus
            // four 2-bit zeros, 13 bits that the final flush pads to 2 bytes.
            getBitWriter().writeRect(0, 0, 0, 0);
        }

        getBitWriter().writeShort(0);
    }
}
