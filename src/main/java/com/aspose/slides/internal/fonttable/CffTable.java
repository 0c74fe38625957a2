/*
 * Parses a CFF table into a dictionary of its parts and fills the context's glyph list. read walks
 * the table in file order: the header, then the name, top DICT, string and global subroutine
 * INDEXes. It then reads the private DICT, local subroutines, CharStrings, charset and encoding
 * from offsets found in the top DICT. Subroutines, biases and widths go into the result dictionary
 * before any glyph is parsed, because each CharString is parsed with that dictionary. readIndex is
 * the shared reader for every INDEX.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class CffTable extends FontTable {
    public CffTable(long offset, long size, long checkSum) {
        super("CFF", offset, size, checkSum);
    }

    @Override
    public Dictionary<String, Object> read(FontDataReader data, FontContext context) {
        Dictionary result = new Dictionary();
        // Each of the four INDEXes after the header starts where the previous one ended.
        data.seek(offset);
        CffHeader header = readHeader(data);
        // The name INDEX starts four bytes past the table start, right after the header bytes.
        // Name and string items are decoded to strings, while items of the other INDEXes stay raw
        // bytes.
        CffIndex nameIndex = readIndex(data, header.getStart(), true);
        CffIndex topDictIndex = readIndexAt(data, nameIndex.getEnd());
        CffIndex stringIndex = readIndex(data, topDictIndex.getEnd(), true);
        CffIndex globalSubrIndex = readIndexAt(data, stringIndex.getEnd());
        Object gsubrs = globalSubrIndex.getItems().toArray(new Object[0]);
        long gsubrsBias = getBias(globalSubrIndex.getItems());
        result.addItem("head", header);
        result.addItem("gsubrs", gsubrs);
        result.addItem("gsubrsBias", gsubrsBias);
        // Only the first top DICT is used, and its string operands are resolved against the string
        // INDEX.
        FontDataReader dictReader = new FontDataReader(TypeCasts.cast(topDictIndex.getItems().get_Item(0), byte[].class));
        Dictionary topDict = CffTables.readTopDict(dictReader, 0, dictReader.getLength(), stringIndex.getItems().toArray(new Object[0]));
        Dictionary privateDict = null;
        // The private entry holds its size at position 0 and its offset at position 1. A missing
        // or zero size leaves privateDict null and both widths at 0.
        Object dictLength = ((Object[]) topDict.get_Item("private"))[0];
        if (dictLength == null) {
            dictLength = 0;
        }
        int intDictLength = TypeCasts.checkNotNull(dictLength, int.class).intValue();
        int dictOffset = 0;
        if (intDictLength != 0) {
            // The private DICT offset is relative to the table start.
            dictOffset = (int) offset + TypeCasts.checkNotNull(((Object[]) topDict.get_Item("private"))[1], int.class).intValue();
            privateDict = CffTables.readPrivateDict(data, dictOffset & 4294967295L, intDictLength & 4294967295L, stringIndex.getItems().toArray(new Object[0]));
            result.addItem("defaultWidthX", ((Object[]) privateDict.get_Item("defaultWidthX"))[0]);
            result.addItem("nominalWidthX", ((Object[]) privateDict.get_Item("nominalWidthX"))[0]);
        } else {
            result.addItem("defaultWidthX", 0);
            result.addItem("nominalWidthX", 0);
        }
        CffIndex subrsIndex;
        // Local subroutines are read only when the private DICT has a nonzero subrs operand, which
        // is an offset from the private DICT start. Otherwise an empty array with bias 0 is
        // stored.
        if (privateDict != null && privateDict.containsKey("subrs") && ((Object[]) privateDict.get_Item("subrs")).length > 0 && TypeCasts.checkNotNull(((Object[]) privateDict.get_Item("subrs"))[0], int.class).intValue() != 0) {
            subrsIndex = readIndexAt(data, dictOffset + TypeCasts.checkNotNull(((Object[]) privateDict.get_Item("subrs"))[0], int.class).intValue() & 4294967295L);
            Object subrs = subrsIndex.getItems().toArray(new Object[0]);
            long subrsBias = getBias(subrsIndex.getItems());
            result.addItem("subrs", subrs);
            result.addItem("subrsBias", subrsBias);
        } else {
            result.addItem("subrs", new Object[0]);
            result.addItem("subrsBias", 0);
        }
        // The CharStrings offset is relative to the table start, and the item count decides how
        // many glyphs are built.
        CffIndex charStringsIndex = readIndexAt(data, (offset & 4294967295L) + ((Integer) ((Object[]) topDict.get_Item("charStrings"))[0]).intValue() & 4294967295L & 4294967295L);
        long charsCount = charStringsIndex.getItems().size() & 4294967295L;
        String[] charset = null;
        String[] charsetNames;
        // Charset values below 3 select the built-in standard string list instead of reading a
        // charset; larger values are offsets from the table start.
        if (TypeCasts.checkNotNull(((Object[]) topDict.get_Item("charset"))[0], int.class).intValue() < 3) {
            charsetNames = CffStandardStrings.getStandardStrings();
        } else {
            long charsetOffset = (offset & 4294967295L) + ((Integer) ((Object[]) topDict.get_Item("charset"))[0]).intValue() & 4294967295L;
            charsetNames = CffTables.readCharset(data, charsetOffset & 4294967295L, charsCount, stringIndex.getItems().toArray(new Object[0]));
        }
        charset = charsetNames;
        result.addItem("charset", charset);
        Object encoding = null;
        String[] encodingNames;
        // Encoding values 0 and 1 select the built-in standard and expert lists; any other value
        // is an offset from the table start.
        if (TypeCasts.checkNotNull(((Object[]) topDict.get_Item("encoding"))[0], int.class).intValue() == 0) {
            encodingNames = StandardEncodings.getStandardEncoding();
        } else if (TypeCasts.checkNotNull(((Object[]) topDict.get_Item("encoding"))[0], int.class).intValue() == 1) {
            encodingNames = StandardEncodings.getExpertEncoding();
        } else {
            long encodingOffset = (offset & 4294967295L) + ((Integer) ((Object[]) topDict.get_Item("encoding"))[0]).intValue() & 4294967295L;
            encodingNames = CffTables.readEncoding(data, encodingOffset & 4294967295L);
        }
        encoding = encodingNames;
        result.addItem("encoding", encoding);
        List<GlyphInfo> glyphEntries = new List<GlyphInfo>();
        long i = 0;
        // Glyph i is named charset[i], or null when the charset is shorter than the CharStrings
        // INDEX. The finished list replaces the context's glyph entries.
        while ((i & 4294967295L) < (charsCount & 4294967295L)) {
            GlyphInfo charString = CharStringParser.parseGlyph(charStringsIndex.getItems().get_Item((int) i), result, i);
            charString.setName((i & 4294967295L) < charset.length ? charset[(int) i] : null);
            glyphEntries.addItem(charString);
            i++;
        }
        context.setGlyphEntries(glyphEntries.toArray(new GlyphInfo[0]));
        return result;
    }

    /**
     * Accumulates length bytes, most significant first, into an unsigned 32-bit value; for
     * example, bytes 01 02 give 258.
     */
    private long readBigEndian(FontDataReader data, long length) {
        long result = 0;
        for (int i = 0; i < (length & 4294967295L); i++) {
            result = ((result & 4294967295L) << 8 & 4294967295L & 4294967295L) + (data.readByte() & 255) & 4294967295L;
        }
        return result;
    }

    /**
     * Reads the four fixed header bytes from the current position, and sets start to four bytes
     * past the header's offset.
     */
    private CffHeader readHeader(FontDataReader data) {
        CffHeader result = new CffHeader();
        result.setOffset(data.getOffset());
        result.setStart((result.getOffset() & 4294967295L) + 4 & 4294967295L);
        result.setMajorVersion(data.readByte());
        result.setMinorVersion(data.readByte());
        result.setHeaderSize(data.readByte());
        result.setOffSize(data.readByte());
        return result;
    }

    private CffIndex readIndexAt(FontDataReader data, long offset) {
        return readIndex(data, offset, false);
    }

    /**
     * An empty INDEX is just its two-byte count. Otherwise the offset size and count+1 offsets are
     * read, then the items back to back, each as long as the gap between consecutive offsets.
     * Example: count 2, offset size 1 and offsets 1, 4, 6 give items of 3 and 2 bytes in an
     * 11-byte INDEX. A length past the end throws "Wrong offset.", which also catches decreasing
     * offsets, whose masked difference is huge.
     */
    private CffIndex readIndex(FontDataReader data, long offset, boolean isString) {
        data.seek(offset & 4294967295L);
        long indexStartOffset = data.getOffset();
        List<Long> offsets = new List<Long>();
        List<Object> items = new List<Object>();
        int count = data.readUShort();
        if ((count & 65535) != 0) {
            byte offsetSize = data.readByte();
            for (int i = 0; i < (count & 65535) + 1; i++) {
                offsets.addItem(readBigEndian(data, offsetSize & 255));
            }
            for (int i = 0; i < (count & 65535); i++) {
                long length = (offsets.get_Item(i + 1) & 4294967295L) - (offsets.get_Item(i) & 4294967295L) & 4294967295L;
                long available = data.getLength() - data.getOffset();
                if (length > available) {
                    throw new com.aspose.slides.exceptions.Exception("Wrong offset.");
                }
                byte[] buf = data.readBytes(length);
                Object item;
                if (isString) {
                    item = Encoding2.getDefault().decode(buf);
                } else {
                    item = buf;
                }
                items.addItem(item);
            }
        }
        CffIndex result = new CffIndex();
        result.setItems(items);
        result.setOffset(indexStartOffset);
        // End is the reader position after the last item, where read starts the next INDEX.
        result.setEnd(data.getOffset());
        return result;
    }

    /**
     * Subroutine numbers in CharStrings are offset by this bias. Fewer than 1240 entries give 107,
     * fewer than 33900 give 1131 and larger sets give 32768; for example, 1240 subroutines use
     * 1131.
     */
    private long getBias(List<Object> obj) {
        long bias;
        if (obj.size() < 1240) {
            bias = 107;
        } else if (obj.size() < 33900) {
            bias = 1131;
        } else {
            bias = 32768;
        }
        return bias;
    }
}
