package com.aspose.slides.internal.cmap2;

public class SegmentCmap extends com.aspose.slides.internal.cmap2.CmapSubtable {

    static {
        com.aspose.slides.internal.xmlnames.TypeCasts.cacheFactory(Segment.class, new com.aspose.slides.internal.xmlnames.InstanceFactory() {
            public Segment create() {
                return new Segment();
            }

            @Override
            public Object createInstance() {
                return create();
            }
        });
    }

    public SegmentCmap(int platformId, int encodingId, com.aspose.slides.internal.font3.FontTable table) {
        super(platformId, encodingId, table);
    }

    private Segment[] segments;
    private int[] subHeaderKeys = new int[256];
    private int[] glyphIds;
    private long glyphTableStart;

    @Override
    public void read(com.aspose.slides.internal.binary.BinaryReader reader) {
        int length = reader.readUInt16();
        int language = reader.readUInt16();

        com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> subHeaderIndexes = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
        for (int i = 0; i < 256; i++) {
            subHeaderKeys[i] = reader.readUInt16() & 0xffff;
            subHeaderIndexes.set_Item((Integer) subHeaderKeys[i], null);
        }

        segments = (Segment[]) com.aspose.slides.ms.System.SystemArray2.unwrap(com.aspose.slides.ms.System.SystemArray2.newArray(com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(Segment.class), subHeaderIndexes.size()));

        glyphTableStart = reader.getBaseStream().getLength() - 1;
        long glyphTableEnd = 0;
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new Segment();
            segments[i].startCode = reader.readUInt16();
            segments[i].glyphCount = reader.readUInt16();
            segments[i].idDelta = reader.readInt16();
            segments[i].idRangeOffset = reader.readUInt16();
            segments[i].glyphOffset = reader.getBaseStream().getPosition() - 2;

            long start = segments[i].glyphOffset + (segments[i].idRangeOffset & 0xffff);
            long end = (segments[i].glyphOffset + (segments[i].idRangeOffset & 0xffff)) + ((segments[i].glyphCount & 0xffff) * 2);

            if (start < glyphTableStart) {
                glyphTableStart = start;
            }
            if (end > glyphTableEnd) {
                glyphTableEnd = end;
            }
        }

        glyphIds = new int[(int) ((glyphTableEnd - glyphTableStart) / 2)];

        reader.getBaseStream().seek(glyphTableStart, 0);
        for (long i = 0; i < glyphIds.length; i += 1) {
            glyphIds[(int) i] = reader.readUInt16();
        }

        super.read(reader);
    }

    @Override
    public int getGlyph(int charCode) {
        int segmentIndex;
        byte c0;
        byte[] chars = (charCode & 0xffff) > 0xff ? new byte[] { (byte) (charCode >> 8), (byte) charCode } : new byte[] { (byte) charCode };
        if (!isNotBig5()) {
            chars = encodeChar(charCode);
        }

        byte c1 = chars[0];
        if (chars.length > 1) {
            segmentIndex = subHeaderKeys[c1 & 0xff] / 8;
            if (segmentIndex == 0) {
                c0 = c1;
            } else {
                c0 = chars[1];
            }
        } else {
            segmentIndex = 0;
            c0 = c1;
        }

        Segment s = segments[segmentIndex].copy();
        if ((s.startCode & 0xffff) <= (c0 & 0xff) && (c0 & 0xff) < ((s.startCode & 0xffff) + (s.glyphCount & 0xffff))) {
            int g = glyphIds[(int) ((((s.glyphOffset + (s.idRangeOffset & 0xffff)) - glyphTableStart) / 2) + ((c0 & 0xff) - (s.startCode & 0xffff)))] & 0xffff;

            // the delta is applied only to a non-zero stored value
            if (g != 0) {
                g += s.idDelta;

                g %= 65536;
            }

            return g;
        }

        return 0;
    }

    @Override
    public com.aspose.slides.internal.font3.GlyphCache mapCharacters(com.aspose.slides.internal.font3.HmtxTable hmtx) {
        com.aspose.slides.internal.font3.GlyphCache cache = new com.aspose.slides.internal.font3.GlyphCache(((com.aspose.slides.internal.font3.GlyphTable) getTable()).getGlyphCount());

        for (char charCode = '\u0000'; charCode <= '\uffff'; charCode++) {
            int glyphId = getGlyph(charCode);
            if (glyphId <= 0) {
                if (charCode >= '\uffff') {
                    break;
                }

                continue;
            }

            com.aspose.slides.internal.font3.IndexedOffset metric = hmtx.getHMetric(glyphId).copy();
            com.aspose.slides.internal.font3.ShapeItem glyph = new com.aspose.slides.internal.font3.ShapeItem(charCode, glyphId, metric.offset & 0xffff, metric.index);

            cache.addGlyph(glyph);

            if (glyph.getKey() == 0) {
                cache.setDefaultGlyph(glyph);
            }

            if (charCode >= '\uffff') {
                break;
            }
        }

        return cache;
    }

    private static class Segment extends com.aspose.slides.internal.xmlnames.ValueBase {
        public int startCode;
        public int glyphCount;
        public short idDelta;
        public int idRangeOffset;
        public long glyphOffset;

        public Segment() {
        }

        // not overriden
        public void copyTo(Segment dest) {
            dest.startCode = startCode;
            dest.glyphCount = glyphCount;
            dest.idDelta = idDelta;
            dest.idRangeOffset = idRangeOffset;
            dest.glyphOffset = glyphOffset;
        }

        public Segment copy() {
            Segment dest = new Segment();
            copyTo(dest);
            return dest;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean sameAs(Segment other) {
            return other.startCode == startCode && other.glyphCount == glyphCount && other.idDelta == idDelta && other.idRangeOffset == idRangeOffset && other.glyphOffset == glyphOffset;
        }

        @Override
        public boolean equals(Object obj) {
            if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
                return false;

            if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
                return true;

            if (!(obj instanceof Segment))
                return false;

            return sameAs((Segment) obj);
        }


        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object dest) {
            copyTo((Segment) dest);
        }
    }
}
