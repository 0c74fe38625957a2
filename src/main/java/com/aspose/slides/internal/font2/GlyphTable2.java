/*
 * Reads TrueType-style glyph records (simple outlines and composites) into GlyphSet objects,
 * attaching bounds and the horizontal metrics from the hmtx table. It also encodes GlyphSet
 * objects back into glyph records, which writeTable later concatenates as the table body.
 * encodeGlyph appends each new record to glyphData and records its slot in glyphIndexMap under a
 * "sourceHash-glyphIndex" key, so a glyph that is encoded twice reuses its first record. Composite
 * records look up their components' slots in that map, so each component has to be encoded before
 * any composite that refers to it. isInitialized() picks where reads come from: the original
 * table, or the records cached by encodeGlyph.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class GlyphTable2 extends FontTableWriter {
    private final List<OutlineSource> sources = new List<OutlineSource>();

    public GlyphTable2(FontTableSet source, FontOptions options) {
        super(source, options);
        // Both constructors start with an empty encoding cache; only encodeGlyph fills glyphData
        // and glyphIndexMap.
        this.glyphData = new List<byte[]>();
        this.glyphIndexMap = new Dictionary<String, Integer>();
    }

    public GlyphTable2(OutlineSource reader, long offset, long length, long checksum) {
        super(reader, offset, length, checksum);
        this.glyphData = new List<byte[]>();
        this.glyphIndexMap = new Dictionary<String, Integer>();
    }

    /** The sources of further outline data registered for this table. */
    public final List<OutlineSource> getSources() {
        return sources;
    }

    /**
     * The glyph is parsed again on every call; nothing returned here is cached.
     */
    public GlyphSet getGlyph(int index) {
        return buildGlyph(index);
    }

    /**
     * Walks one composite glyph's component list and hands each component index the notifier does
     * not yet hold to addGlyph. Empty and simple glyphs add nothing.
     */
    public final void readComponents(int index, GlyphChangeNotifier notifier) {
        BinaryReader reader = new BinaryReader(this.getTable().getGlyph(index));
        try {
            // The loca entries for index and index + 1 bound the glyph's record, so a zero
            // difference means the glyph has no data.
            long dataOffset = this.getTables().getLocaTable().getRules().getValue(index);
            if (SystemMath.abs(
                    (int) this.getTables().getLocaTable().getRules().getValue(index + 1) - (int) dataOffset) <= 0)
                return;
            // The record starts at getLength() plus the loca offset, each masked to an unsigned
            // 32-bit value.
            reader.seek((this.getLength() & 4294967295L) + (dataOffset & 4294967295L) & 4294967295L);
            // only composite glyphs (negative contour count) reference other glyphs
            if (reader.readInt16() >= 0)
                return;
            long glyphStart = reader.getPosition();
            // skip the bounding box
            reader.seek(glyphStart + 8);
            while (true) {
                int flags = reader.readUInt16();
                // The component glyph index is read as an unsigned 16-bit value.
                GlyphIndex subIndex = new GlyphIndex(reader.readUInt16() & 65535);
                if (!notifier.containsGlyph(subIndex)) {
                    notifier.addGlyph(subIndex);
                }
                // The last component's arguments are never needed, so the walk ends once the 0x20
                // "more components" bit is clear.
                if (((flags & 65535) & 0x20) == 0)
                    return;
                // Works out how many argument bytes to skip before the next component. Flags
                // 0x0021 give 4 (word offsets). Flags 0x0028 give 2 for byte offsets plus 2 for a
                // single scale, also 4. Flags 0x00A0 give 2 + 8 = 10.
                int len = 0;
                if (((flags & 65535) & 0x1) != 0) {
                    len += 4;
                } else {
                    len += 2;
                }
                if (((flags & 65535) & 0x8) != 0) {
                    len += 2;
                } else if (((flags & 65535) & 0x40) != 0) {
                    len += 4;
                }
                if (((flags & 65535) & 0x80) != 0) {
                    len += 8;
                }
                reader.seek(reader.getPosition() + len);
                if (((flags & 65535) & 0x20) == 0)
                    return;
            }
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    /**
     * Parses one glyph into a GlyphSet and stamps it with the head table's units-per-em. A
     * truncated record yields a placeholder instead of an exception.
     */
    private GlyphSet buildGlyph(int index) {
        GlyphSet glyphSet = null;
        StreamSource source;
        // Before initialization the bytes come from the source table. Afterwards they come from
        // the record that encodeGlyph stored at the same index in glyphData.
        if (!isInitialized()) {
            source = this.getTable().getGlyph(index);
        } else {
            source = new ByteSlice(this.glyphData.get_Item(index));
        }

        BinaryReader reader = new BinaryReader(source);
        try {
            GlyphSet[] glyphRef = new GlyphSet[] {glyphSet};
            int[] contourCount = new int[1];
            readGlyph(reader, index, glyphRef, contourCount);
            glyphSet = glyphRef[0];
            int count = contourCount[0];
            glyphSet.setUnitsPerEm((int) this.getTables().getHeadTable().getUnitsPerEm());
        } catch (EndOfStreamException ex) {
            FontLogger.log(StringHelper.format("parsing of glyph#{0} failed. exception: {1}", index, ex.toString()));
            glyphSet = new GlyphSet();
            glyphSet.setUnitsPerEm((int) this.getTables().getHeadTable().getUnitsPerEm());
            glyphSet.setVersion(1);
        } finally {
            if (reader != null)
                reader.dispose();
        }
        return glyphSet;
    }

    /**
     * Fills glyphSetRef[0] with a simple glyph, a composite GlyphDataSource or an empty glyph,
     * then copies metrics and bounds onto it. contourCountRef is passed on to readCompositeGlyph
     * as its nesting counter.
     */
    private void readGlyph(BinaryReader reader, int index, GlyphSet[] glyphSetRef, int[] contourCountRef) {
        long dataOffset = 0;
        long dataEnd = 0;
        // When the reader covers just this glyph (a GlyfFont table, or cached records after
        // initialization), the glyph spans the whole stream. Otherwise its range comes from the
        // loca table.
        if (TypeCasts.isInstance2(this.getTable(), GlyfFont.class)) {
            dataOffset = 0;
            dataEnd = reader.getLength() & 4294967295L;
        } else if (!isInitialized()) {
            dataOffset = this.getTables().getLocaTable().getRules().getValue(index);
            dataEnd = this.getTables().getLocaTable().getRules().getValue(index + 1);
        } else {
            dataOffset = 0;
            dataEnd = reader.getLength() & 4294967295L;
        }

        double ascent = 0.0;
        double descent = 0.0;
        BoundingBox bbox = new BoundingBox();
        double avgWidth = 0.0;
        double maxWidth = 0.0;

        // The advance width is what goes to setAscent and the left side bearing to setAvgWidth;
        // maxWidth stays 0. With a single metric, every glyph shares its advance width and takes
        // the first entry of the separate bearing array.
        if (this.getTables().getHmtxTable() != null) {
            if (this.getTables().getHmtxTable().getMetrics().size() == 1) {
                ascent = this.getTables().getHmtxTable().getMetrics().get(0).getAdvanceWidth()
                        & (long) 0xFFFF;
                if (this.getTables().getHmtxTable().getLeftSideBearings().length > 0) {
                    avgWidth = (double) this.getTables().getHmtxTable().getLeftSideBearings()[0];
                }
            } else if (index <= this.getTables().getHmtxTable().getMetrics().size() - 1) {
                ascent = this.getTables().getHmtxTable().getMetrics().get(index).getAdvanceWidth()
                        & (long) 0xFFFF;
                avgWidth = (double) this.getTables().getHmtxTable().getMetrics().get(index).getLeftSideBearing();
            } else if (this.getTables().getHheaTable() != null) {
                ascent = this.getTables().getHmtxTable().getMetrics()
                        .get(this.getTables().getHmtxTable().getMetrics().size() - 1).getAdvanceWidth()
                        & (long) 0xFFFF;
                int i = index - this.getTables().getHmtxTable().getMetrics().size();
                if (i >= 0 && i < this.getTables().getHmtxTable().getLeftSideBearings().length)
                    avgWidth = (double) this.getTables().getHmtxTable().getLeftSideBearings()[i];
            }
        }

        // A record of nonzero length starts with a signed contour count followed by xMin, yMin,
        // xMax, yMax.
        if (SystemMath.abs((int) dataEnd - (int) dataOffset) > 0) {
            reader.seek((this.getLength() & 4294967295L) + (dataOffset & 4294967295L) & 4294967295L);
            short contourCount = reader.readInt16();
            short xmin = reader.readShort();
            short ymin = reader.readShort();
            short xmax = reader.readShort();
            short ymax = reader.readShort();
            bbox = new BoundingBox();
            bbox.setXMin(xmin);
            bbox.setXMax(xmax);
            bbox.setYMin(ymin);
            bbox.setYMax(ymax);
            // The descent is the box's minimum y, so it is zero or negative for glyphs that reach
            // below the baseline.
            descent = ymin;

            // A non-negative contour count means a simple outline; a negative one means a
            // composite.
            if (contourCount > -1) {
                glyphSetRef[0] = new GlyphSet();
                readSimpleGlyph(reader, index, glyphSetRef[0], dataOffset, contourCount);
            } else {
                GlyphDataSource ds = new GlyphDataSource();
                glyphSetRef[0] = ds;
                readCompositeGlyph(reader, index, contourCountRef, ds);
                // A nesting counter that has reached 50 marks the composite as version 1, which
                // encodeGlyph writes as an empty record.
                if (contourCountRef[0] >= 50) {
                    glyphSetRef[0].setVersion(1);
                }
            }
        } else {
            // An empty record becomes a glyph with no bytes and an empty outline, but it still
            // receives the metrics set below.
            glyphSetRef[0] = new GlyphSet();
            glyphSetRef[0].setFontData(new GlyphSet.FontData(this.getTable(),
                    new GlyphIndex(index), new byte[0]));
            GlyphOutline g = GlyphOutline.createEmpty();
            glyphSetRef[0].setFontProgram(g);
        }
        glyphSetRef[0].setAvgWidth(avgWidth);
        glyphSetRef[0].setMaxWidth(maxWidth);
        glyphSetRef[0].setAscent(ascent);
        glyphSetRef[0].setDescent(descent);
        glyphSetRef[0].setBounds(bbox);
    }

    /**
     * Decodes a simple outline into absolute point coordinates. It also keeps the record's raw
     * bytes, so encodeGlyph can copy them back unchanged.
     */
    private void readSimpleGlyph(BinaryReader reader, int index, GlyphSet glyph, long dataOffset, short contourCount) {
        if (contourCount == 0) {
            glyph.setFontProgram(GlyphOutline.createEmpty());
            return;
        }
        GlyphOutline g = GlyphOutline.create();
        glyph.setFontProgram(g);
        // Go by the code: pointCount holds the number of contours, and contourCount, computed
        // below, holds the number of points.
        g.pointCount = contourCount;

        g.contourEnds = new int[contourCount];
        for (int k = 0; k < contourCount; k++) {
            g.contourEnds[k] = reader.readUInt16();
        }

        // The hinting instructions are read only to move the reader on to the flag bytes.
        int instructionCount = reader.readUInt16();
        byte[] instructions = new byte[instructionCount & 0xFFFF];
        for (int k = 0; k < (instructionCount & 0xFFFF); k++) {
            instructions[k] = reader.readUnsignedByte();
        }

        // The point count is the largest contour end index plus one. Ends [3, 7] give 8 points.
        g.contourCount = 0;
        for (int val : g.contourEnds) {
            if (g.contourCount < (val & 0xFFFF)) {
                g.contourCount = val & 0xFFFF;
            }
        }
        g.contourCount += 1;

        g.marked = new boolean[g.contourCount];
        g.visited = new boolean[g.contourCount];
        g.onCurve = new byte[g.contourCount];

        // With the 0x8 repeat bit, the next byte says how many following points reuse the flag.
        // Flags 0x01, 0x09, 0x03 set point 0 to 0x01 and points 1 through 4 to 0x09.
        for (int k = 0; k < g.contourCount; k++) {
            byte onCurveFlag = reader.readUnsignedByte();
            g.onCurve[k] = onCurveFlag;
            // repeat flag: the next byte tells how often this flag repeats
            if (((g.onCurve[k] & 0xFF) & 0x8) != 0) {
                byte count = reader.readUnsignedByte();
                // Repeats are cut off at the last point, so a count that is too large cannot
                // overrun the array.
                for (int n = 0; n < (count & 0xFF) && k + 1 < g.contourCount; n++) {
                    k++;
                    g.onCurve[k] = onCurveFlag;
                }
            }
        }

        short[] deltaX = new short[g.contourCount];
        g.xs = new double[g.contourCount];
        // Bit 0x02 means a one-byte delta, with 0x10 giving its sign (set is positive). Without
        // 0x02, a set 0x10 repeats the previous x and a clear one reads a signed 16-bit delta.
        for (int k = 0; k < g.contourCount; k++) {
            if (((g.onCurve[k] & 0xFF) & 0x02) != 0) {
                if (((g.onCurve[k] & 0xFF) & 0x10) != 0) {
                    deltaX[k] = (short) (reader.readUnsignedByte() & 0xFF);
                } else {
                    deltaX[k] = (short) -(reader.readUnsignedByte() & 0xFF);
                }
            } else {
                if (((g.onCurve[k] & 0xFF) & 0x10) != 0) {
                    deltaX[k] = 0;
                } else {
                    deltaX[k] = reader.readInt16();
                }
            }
            // Deltas are summed into absolute positions. Deltas 10, -3, 0 give x values 10, 7, 7.
            if (k == 0) {
                g.xs[k] = deltaX[k];
            } else {
                g.xs[k] = deltaX[k] + g.xs[k - 1];
            }
        }

        short[] deltaY = new short[g.contourCount];
        g.ys = new double[g.contourCount];
        // Y values are decoded the same way, using bits 0x04 and 0x20 instead of 0x02 and 0x10.
        for (int k = 0; k < g.contourCount; k++) {
            if (((g.onCurve[k] & 0xFF) & 0x04) != 0) {
                if (((g.onCurve[k] & 0xFF) & 0x20) != 0) {
                    deltaY[k] = (short) (reader.readUnsignedByte() & 0xFF);
                } else {
                    deltaY[k] = (short) -(reader.readUnsignedByte() & 0xFF);
                }
            } else {
                if (((g.onCurve[k] & 0xFF) & 0x20) != 0) {
                    deltaY[k] = 0;
                } else {
                    deltaY[k] = reader.readInt16();
                }
            }
            if (k == 0) {
                g.ys[k] = deltaY[k];
            } else {
                g.ys[k] = deltaY[k] + g.ys[k - 1];
            }
        }

        // Rewinds to the record start and captures every byte up to the end of the y data as the
        // glyph's raw FontData.
        long end = reader.getPosition() & 4294967295L;
        reader.seek((this.getLength() & 4294967295L) + (dataOffset & 4294967295L) & 4294967295L);
        byte[] glyphBytes = reader
                .readBytes((int) ((end & 4294967295L) - (((this.getLength() & 4294967295L)
                        + (dataOffset & 4294967295L) & 4294967295L) & 4294967295L)));
        glyph.setFontData(new GlyphSet.FontData(this.getTable(), new GlyphIndex(index), glyphBytes));
    }

    /**
     * Glyphs without font data have no key and so never count as encoded.
     */
    public final boolean hasGlyphKey(GlyphSet item) {
        if (item.getFontData() != GlyphSet.FontData.DEFAULT) {
            String key = getGlyphKey(item);
            return this.glyphIndexMap.containsKey(key);
        }
        return false;
    }

    /**
     * Returns the glyphData slot that encodeGlyph recorded for this glyph; hasGlyphKey tells
     * whether such a slot exists.
     */
    public final int getGlyphIndex(GlyphSet item) {
        String key = getGlyphKey(item);
        return this.glyphIndexMap.get_Item(key);
    }

    /**
     * Parses the composite's components into GlyphSegment entries, each an inner glyph plus an
     * AxisGeometry. Supported components are read recursively through readGlyph.
     */
    private void readCompositeGlyph(BinaryReader reader, int index, int[] nestLevel, GlyphDataSource ds) {
        // The counter is shared with every recursive call and never decremented. It therefore
        // counts every composite visited under the top glyph, not only the depth.
        nestLevel[0]++;
        int flags;
        while (true) {
            flags = reader.readUInt16();
            int glyphIndex = reader.readUInt16();
            AxisGeometry matrix = new AxisGeometry();
            short dx = 0, dy = 0;
            // Flag 0x1 selects signed 16-bit offsets; otherwise they are signed bytes.
            if (((flags & 65535) & 0x1) != 0) {
                dx = reader.readInt16();
                dy = reader.readInt16();
            } else {
                dx = reader.readSByte();
                dy = reader.readSByte();
            }
            // 0x8 gives one scale used for both A and D, 0x40 gives separate A and D, and 0x80
            // gives a full A, B, C, D matrix.
            if (((flags & 65535) & 0x8) != 0) {
                matrix.setA(reader.readFixedDouble());
                matrix.setD(matrix.getA());
            } else if (((flags & 65535) & 0x40) != 0) {
                matrix.setA(reader.readFixedDouble());
                matrix.setD(reader.readFixedDouble());
            } else if (((flags & 65535) & 0x80) != 0) {
                matrix.setA(reader.readFixedDouble());
                matrix.setB(reader.readFixedDouble());
                matrix.setC(reader.readFixedDouble());
                matrix.setD(reader.readFixedDouble());
            }
            // E and F become scale factors for the offsets, doubled when the absolute values
            // match. A = 1, B = C = 0, D = 1 give E = F = 1. A = C = D = 0.5 give E = 1 and F = 1
            // by doubling.
            matrix.setE(SystemMath.max(SystemMath.abs(matrix.getA()), SystemMath.abs(matrix.getB())));
            matrix.setF(SystemMath.max(SystemMath.abs(matrix.getC()), SystemMath.abs(matrix.getD())));
            if (SystemMath.abs(SystemMath.abs(matrix.getA())
                    - SystemMath.abs(matrix.getC())) <= 0) {
                matrix.setE(2 * matrix.getE());
            }
            if (SystemMath.abs(SystemMath.abs(matrix.getC())
                    - SystemMath.abs(matrix.getD())) <= 0) {
                matrix.setF(2 * matrix.getF());
            }
            // With 0x2 the offsets are x/y values, so they are multiplied into E and F. From E = F
            // = 1 with dx = 100 and dy = -20, the result is E = 100 and F = -20.
            if (((flags & 65535) & 0x2) != 0) {
                matrix.setE(matrix.getE() * dx);
                matrix.setF(matrix.getF() * dy);
            }
            // The inner readGlyph may move the shared reader, so the position after this component
            // is saved and restored below.
            long nextOffset = reader.getPosition();

            // guards against deeply nested or cyclic composites
            if (nestLevel[0] >= 50)
                break;
            // A component that names its own glyph is skipped, which prevents direct
            // self-recursion.
            if (index != (glyphIndex & 65535)) {
                GlyphSet inner = null;
                // A GlyfFont table hands out each glyph as its own stream, read with a separate
                // reader.
                if (TypeCasts.isInstance2(this.getTable(), GlyfFont.class)) {
                    StreamSource src = ((GlyfFont) this.getTable()).getGlyph(glyphIndex & 65535);
                    if (src != null) {
                        BinaryReader subReader = new BinaryReader(src);
                        try {
                            GlyphSet[] innerRef = new GlyphSet[] {inner};
                            readGlyph(subReader, glyphIndex & 65535, innerRef, nestLevel);
                            inner = innerRef[0];
                        } finally {
                            if (subReader != null)
                                subReader.dispose();
                        }
                    }
                } else {
                    // Other tables share this reader; readGlyph seeks through loca to the
                    // component and the seek below returns to the list.
                    GlyphSet[] innerRef = new GlyphSet[] {inner};
                    readGlyph(reader, glyphIndex & 65535, innerRef, nestLevel);
                    inner = innerRef[0];
                }
                if (inner != null) {
                    ds.getSources().addItem(new GlyphSegment(inner, matrix));
                }
            }

            reader.seek(nextOffset);
            if (!(((flags & 65535) & 0x20) != 0))
                break;
        }

        // Only the last component's flags decide whether a hinting program follows the list.
        if (((flags & 65535) & 0x100) != 0) {
            short instructionLen = reader.readInt16();
            byte[] program = new byte[instructionLen];
            for (int k = 0; k < program.length; k++) {
                program[k] = reader.readUnsignedByte();
            }
            ((GlyphOutline) ds.getFontProgram()).tags = program;
            try {
                // For CJK fonts the prep program runs first, and its resulting state is then used
                // to run the glyph's own program over ds.
                if (this.getTable().getFontOptions().isCjkFont()) {
                    GlyphWriter runWriter = new GlyphWriter(this.getTables().getPrepTable().getData(),
                            this.getTable());
                    runWriter.run();
                    runWriter.state.bindSource(ds);
                    new GlyphWriter(ds, this.getTable(), runWriter.state).run();
                }
            } catch (RuntimeException ex) {
                if (FontSettings.getInstance().getMode() == 1)
                    FontLogger.warn(ex.toString());
                else
                    throw ex;
            }

        }
        // Composite font data carries no raw bytes; encodeGlyph rebuilds composites from their
        // segments.
        ds.setFontData(new GlyphSet.FontData(this.getTable(), new GlyphIndex(index), null));
    }

    /**
     * Encoded glyph records in the order encodeGlyph added them. writeTable concatenates them, and
     * after initialization buildGlyph reads them by index.
     */
    private List<byte[]> glyphData;
    /**
     * Maps a glyph key ("sourceHash-glyphIndex") to the record's slot in glyphData, masked to 16
     * bits.
     */
    private Dictionary<String, Integer> glyphIndexMap;

    /**
     * Returns the glyph's encoded record in encodedRef[0]. cachedRef[0] is true only when this
     * call appended a new record and false when an earlier record was reused.
     */
    public final void encodeGlyph(GlyphSet glyph, byte[][] encodedRef, boolean[] cachedRef) {
        int idx;
        String dictKey = getGlyphKey(glyph);
        if (dictKey != null && this.glyphIndexMap.containsKey(dictKey)) {
            idx = this.glyphIndexMap.get_Item(dictKey);
            encodedRef[0] = this.glyphData.get_Item(idx & 65535);
            cachedRef[0] = false;
        } else {
            // Placeholder glyphs (version 1) take a slot with an empty record, so composite and
            // index lookups still resolve.
            if (glyph.getVersion() == 1) {
                encodedRef[0] = new byte[0];

                this.glyphData.addItem(encodedRef[0]);
                cachedRef[0] = true;

                if (dictKey != null)
                    this.glyphIndexMap.set_Item(dictKey, this.glyphData.size() - 1 & 65535);
                return;
            }

            List<Contour> contours = new List<Contour>();
            Contour current = null;

            int cx = 0;
            int cy = 0;
            GlyphDataSource ds = TypeCasts.cast(glyph, GlyphDataSource.class);
            // A glyph read from this same table, and not a composite, is copied back from its raw
            // bytes.
            if (ds == null && this.getTable() != null
                    && glyph.getFontData() != GlyphSet.FontData.DEFAULT
                    && this.getTable() == glyph.getFontData().getSource()) {
                MemoryStream memoryStream = new MemoryStream();
                try {
                    BinaryWriter writer = new BinaryWriter(memoryStream);
                    try {
                        encodedRef[0] = glyph.getFontData().getValue();
                        writer.writeBytes(encodedRef[0]);
                    } finally {
                        if (writer != null)
                            writer.dispose();
                    }
                } finally {
                    if (memoryStream != null)
                        memoryStream.dispose();
                }
            } else if (ds != null && ds.getSources().size() > 0) {
                MemoryStream memoryStream = new MemoryStream();
                try {
                    BinaryWriter writer = new BinaryWriter(memoryStream);
                    try {
                        writer.writeInt16((short) -1);
                        writer.writeInt16(TypeCasts.toShort(glyph.getBounds().getXMin(), 14));
                        writer.writeInt16(TypeCasts.toShort(glyph.getBounds().getYMin(), 14));
                        writer.writeInt16(TypeCasts.toShort(glyph.getBounds().getXMax(), 14));
                        writer.writeInt16(TypeCasts.toShort(glyph.getBounds().getYMax(), 14));
                        for (int i = 0; i < ds.getSources().size(); i++) {
                            GlyphSegment seg = ds.getSources().get_Item(i);
                            // Every component is written with 16-bit offsets (0x1), a full 2x2
                            // matrix (0x80) and x/y offsets (0x2). The 0x20 bit is set on all but
                            // the last component.
                            int flags = 0;
                            flags = (flags & 65535) | 1;
                            flags = (flags & 65535) | 128;
                            flags = (flags & 65535) | 2;
                            if (i < ds.getSources().size() - 1)
                                flags = (flags & 65535) | 0x20;
                            writer.writeUInt16(flags);
                            // The component's slot comes from glyphIndexMap, so that component
                            // must already have been encoded.
                            String subkey = getGlyphKey(ds.getSources().get_Item(i).getGlyph());
                            writer.writeUInt16(this.glyphIndexMap.get_Item(subkey));
                            // The offsets written are the matrix's E and F, converted to integers
                            // and then narrowed to 16 bits.
                            int dx = TypeCasts.toInt32(seg.getMatrix().getE(), 14);
                            int dy = TypeCasts.toInt32(seg.getMatrix().getF(), 14);
                            writer.writeInt16((short) dx);
                            writer.writeInt16((short) dy);
                            writer.writeFixedDouble(seg.getMatrix().getA());
                            writer.writeFixedDouble(seg.getMatrix().getB());
                            writer.writeFixedDouble(seg.getMatrix().getC());
                            writer.writeFixedDouble(seg.getMatrix().getD());
                        }
                    } finally {
                        if (writer != null)
                            writer.dispose();
                    }
                    memoryStream.close();
                    encodedRef[0] = memoryStream.toArray();
                } finally {
                    if (memoryStream != null)
                        memoryStream.dispose();
                }
            } else {
                // Any other glyph is encoded from its path segments as a simple outline.
                for (Transformable command : (Iterable<Transformable>) glyph.getGlyphs().getSegments()) {
                    if (TypeCasts.isInstance2(command, CloseSegment.class)) {
                        current = null;
                        continue;
                    }
                    // A close segment ends the contour; the next drawing command starts a new one.
                    if (current == null) {
                        current = new Contour();
                        contours.addItem(current);
                    }

                    MoveSegment moveTo;
                    // Moves and lines each add one on-curve point (flag 1) relative to the current
                    // position, which then moves to that point.
                    if ((moveTo = TypeCasts.cast(command, MoveSegment.class)) != null) {
                        addSegment(current, TypeCasts.toInt32(moveTo.getX(), 14),
                                TypeCasts.toInt32(moveTo.getY(), 14), (byte) 1, new int[] {cx}, new int[] {cy});
                        cx = TypeCasts.toInt32(moveTo.getX(), 14);
                        cy = TypeCasts.toInt32(moveTo.getY(), 14);
                        continue;
                    }
                    LineSegment lineTo;
                    if ((lineTo = TypeCasts.cast(command, LineSegment.class)) != null) {
                        addSegment(current, TypeCasts.toInt32(lineTo.getX(), 14),
                                TypeCasts.toInt32(lineTo.getY(), 14), (byte) 1, new int[] {cx}, new int[] {cy});
                        cx = TypeCasts.toInt32(lineTo.getX(), 14);
                        cy = TypeCasts.toInt32(lineTo.getY(), 14);
                        continue;
                    }
                    AffineMatrix bezier;
                    // From start (0,0) with controls (40,80), (80,80) and end (100,0), the
                    // off-curve points are (30,60) and (85,60), and the on-curve end is (100,0).
                    // Sharing xRef and yRef chains the three deltas.
                    if ((bezier = TypeCasts.cast(command, AffineMatrix.class)) != null) {
                        int ox = cx;
                        int oy = cy;
                        int[] xRef = new int[] {cx};
                        int[] yRef = new int[] {cy};
                        // the cubic curve is approximated by two off-curve points and an on-curve end point
                        addSegment(current, TypeCasts.toInt32((3.0 * bezier.getElementA() + ox) / 4.0, 14),
                                TypeCasts.toInt32((3.0 * bezier.getElementB() + oy) / 4.0, 14),
                                (byte) 0, xRef, yRef);
                        addSegment(current, TypeCasts.toInt32(
                                        (3.0 * bezier.getElementC() + bezier.getElementE()) / 4.0, 14),
                                TypeCasts.toInt32(
                                        (3.0 * bezier.getElementD() + bezier.getElementF()) / 4.0, 14),
                                (byte) 0, xRef, yRef);
                        addSegment(current, TypeCasts.toInt32(bezier.getElementE(), 14),
                                TypeCasts.toInt32(bezier.getElementF(), 14), (byte) 1,
                                xRef, yRef);
                        cx = xRef[0];
                        cy = yRef[0];
                        continue;
                    }
                }
                MemoryStream localMemoryStream2 = new MemoryStream();
                try {
                    BinaryWriter writer = new BinaryWriter(localMemoryStream2);
                    try {
                        // A glyph with no contours encodes as an empty record.
                        if (contours.size() > 0) {
                            writer.writeInt16((short) contours.size());
                            writer.writeInt16(TypeCasts.toShort(glyph.getBounds().getXMin(), 14));
                            writer.writeInt16(TypeCasts.toShort(glyph.getBounds().getYMin(), 14));
                            writer.writeInt16(TypeCasts.toShort(glyph.getBounds().getXMax(), 14));
                            writer.writeInt16(TypeCasts.toShort(glyph.getBounds().getYMax(), 14));
                            // End indices are cumulative point counts minus one. Contours of 3 and
                            // 4 points give 2 and 6.
                            int total = 0;
                            Iterator<Contour> endIterator = contours.iterator();
                            try {
                                while (endIterator.hasNext()) {
                                    total += endIterator.next().getPointCount();
                                    writer.writeUInt16(total - 1 & 0xFFFF);
                                }
                            } finally {
                                if (TypeCasts.isInstance(endIterator, IDisposable.class))
                                    ((IDisposable) endIterator).dispose();
                            }
                            // An instruction length of 0 follows, so no hinting is written.
                            writer.writeUInt16(0);
                            Iterator<Contour> flagIterator = contours.iterator();
                            try {
                                while (flagIterator.hasNext()) {
                                    Contour c = flagIterator.next();
                                    for (int i = 0; i < c.getPointCount(); i++) {
                                        // Flags carry only the on-curve bit, with no short-vector
                                        // bits, so every delta below is written as a full 16-bit
                                        // value.
                                        writer.putByte(c.getPoint(i).copy().flags);
                                    }
                                }
                            } finally {
                                if (TypeCasts.isInstance(flagIterator, IDisposable.class))
                                    ((IDisposable) flagIterator).dispose();
                            }
                            Iterator<Contour> xIterator = contours.iterator();
                            try {
                                while (xIterator.hasNext()) {
                                    Contour c = xIterator.next();
                                    for (int i = 0; i < c.getPointCount(); i++) {
                                        writer.writeInt16((short) c.getPoint(i).copy().dx);
                                    }
                                }
                            } finally {
                                if (TypeCasts.isInstance(xIterator, IDisposable.class))
                                    ((IDisposable) xIterator).dispose();
                            }
                            Iterator<Contour> yIterator = contours.iterator();
                            try {
                                while (yIterator.hasNext()) {
                                    Contour c = yIterator.next();
                                    for (int i = 0; i < c.getPointCount(); i++) {
                                        writer.writeInt16((short) c.getPoint(i).copy().dy);
                                    }
                                }
                            } finally {
                                if (TypeCasts.isInstance(yIterator, IDisposable.class))
                                    ((IDisposable) yIterator).dispose();
                            }
                        }
                    } finally {
                        if (writer != null)
                            writer.dispose();
                    }
                    localMemoryStream2.close();
                    encodedRef[0] = localMemoryStream2.toArray();
                } finally {
                    if (localMemoryStream2 != null)
                        localMemoryStream2.dispose();
                }
            }

            // The new record's slot is its position in glyphData, which is also its index in the
            // written table.
            this.glyphData.addItem(encodedRef[0]);
            cachedRef[0] = true;
            if (dictKey != null)
                this.glyphIndexMap.set_Item(dictKey, this.glyphData.size() - 1 & 65535);
        }
    }

    /**
     * Builds the key from the source's hash code and the glyph index; a source hash of 42 and
     * glyph 7 give "42-7". Glyphs with the DEFAULT font data get null, so they are never found in
     * or added to the map.
     */
    private static String getGlyphKey(GlyphSet glyph) {
        String dictKey = null;
        if (glyph.getFontData() != GlyphSet.FontData.DEFAULT) {
            int sourceId = glyph.getFontData().getSource().hashCode();
            int glyphId = ((GlyphIndex) glyph.getFontData().getEncoding()).getIndex();
            dictKey = StringHelper.format("{0}-{1}", sourceId, glyphId);
        }
        return dictKey;
    }

    // stores the point relative to the previous one and advances the current position
    private static void addSegment(Contour contour, int x, int y, byte flags, int[] currentXRef, int[] currentYRef) {
        GlyphPoint pt = new GlyphPoint();
        pt.flags = (byte) ((pt.flags & 0xff) | (flags & 0xff));
        // Deltas carry across contours, because the current position is not reset. Adding (15,5)
        // at current (10,20) stores dx 5 and dy -15.
        pt.dx = x - currentXRef[0];
        pt.dy = y - currentYRef[0];
        contour.addPoint(pt.copy());
        currentXRef[0] = x;
        currentYRef[0] = y;
    }

    @Override
    public void writeTable(byte[][] stream, long[] offset, long[] length) {
        if (!isInitialized()) {
            super.writeTable(stream, offset, length);
        } else {
            MemoryStream memoryStream = new MemoryStream();
            try {
                BinaryWriter writer = new BinaryWriter(memoryStream, true);
                try {
                    Iterator<byte[]> iterator = this.glyphData.iterator();
                    try {
                        while (iterator.hasNext()) {
                            writer.writeBytes(iterator.next());
                        }
                    } finally {
                        if (TypeCasts.isInstance(iterator, IDisposable.class))
                            ((IDisposable) iterator).dispose();
                    }
                    finishTable(writer, memoryStream, stream, offset, length);
                } finally {
                    if (writer != null)
                        writer.dispose();
                }
            } finally {
                if (memoryStream != null)
                    memoryStream.dispose();
            }
        }
    }

    /**
     * One encoded outline point: an on-curve flag and deltas from the previous point. Points are
     * copied by value through copy and copyTo.
     */
    private static class GlyphPoint extends com.aspose.slides.internal.xmlnames.ValueBase {
        public byte flags;
        public int dx;
        public int dy;

        public GlyphPoint() {
        }

        public void copyTo(GlyphPoint target) {
            target.flags = this.flags;
            target.dx = this.dx;
            target.dy = this.dy;
        }

        public GlyphPoint copy() {
            GlyphPoint copy = new GlyphPoint();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean sameAs(GlyphPoint serialized) {
            return serialized.flags == this.flags && serialized.dx == this.dx && serialized.dy == this.dy;
        }

        /**
         * Two points are equal when their flags and both deltas match.
         */
        @Override
        public boolean equals(Object obj) {
            if (ObjectUtil.areSame(null, obj))
                return false;
            if (ObjectUtil.areSame(this, obj))
                return true;
            if (!(obj instanceof GlyphPoint))
                return false;

            return sameAs((GlyphPoint) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((GlyphPoint) target);
        }
    }

    private static class Contour {
        private List<GlyphPoint> points;

        public Contour() {
            this.points = new List<GlyphPoint>();
        }

        /**
         * The contour keeps its own copy, so later changes to the caller's point do not affect it.
         */
        public final void addPoint(GlyphPoint point) {
            this.points.addItem(point.copy());
        }

        public final int getPointCount() {
            return this.points.size();
        }

        public final GlyphPoint getPoint(int index) {
            return this.points.get_Item(index);
        }
    }
}
