/*
 * Holds one reference per table of a TrueType/OpenType font and records in names the tag of each
 * table as its setter is called. Each table setter appends its tag, so calling a setter twice
 * records the tag twice, and a null value is still recorded. The header setter records nothing.
 * copy builds a subset view that shares most table references with the source, wraps glyf and loca
 * in subset versions and ends up sharing the source's names list object.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class FontTableSet {
    private OffsetTable fontHeader;
    private FontHeadTable headTable;
    private NameTable nameTable;
    private TableSettings maxp;
    private GlyphTable2 glyfTable;
    private SequenceLookup locaTable;
    private LookupSubtableList cmapTable;
    private HheaTable hheaTable;
    private HmtxTable hmtxTable;
    private PostTable postTable;
    private KernTable kernTable;
    private CffTable cffTable;
    private ShortValueTable cvtTable;
    private LazyFontTable fpgmTable;
    private RawTable prepTable;
    private OS2Table os2Table;
    private GposTable gposTable;
    private GsubTable gsubTable;
    private GdefTable gdefTable;
    /**
     * Tags in the order the setters were called, duplicates included; public and mutable, so any
     * holder can change it.
     */
    public List<String> names = new List<String>();

    /**
     * Private: instances come only from create or copy.
     */
    private FontTableSet() {

    }

    public static FontTableSet create() {
        return new FontTableSet();
    }

    public static FontTableSet copy(FontTableSet source) {
        FontTableSet copy = new FontTableSet();
        // Plain reference copies: the copy and the source share these table objects, so changes to
        // one table object show in both sets.
        copy.headTable = source.headTable;
        copy.nameTable = source.nameTable;
        copy.maxp = source.maxp;

        // Only present glyf and loca tables are wrapped; a null one stays null in the copy. The
        // offset-table header is not carried over, so the copy's getFontHeader returns null.
        if (source.getGlyfTable() != null) {
            copy.setGlyfTable(new SubsetGlyfTable(source.getGlyfTable()));
        }

        if (source.getLocaTable() != null) {
            copy.setLocaTable(new SubsetLocaTable(source.getLocaTable()));
        }

        copy.cmapTable = source.cmapTable;
        copy.hheaTable = source.hheaTable;
        copy.hmtxTable = source.hmtxTable;
        copy.postTable = source.postTable;
        copy.kernTable = source.kernTable;
        copy.cffTable = source.cffTable;
        copy.cvtTable = source.cvtTable;
        copy.fpgmTable = source.fpgmTable;
        copy.prepTable = source.prepTable;
        copy.os2Table = source.os2Table;
        copy.gposTable = source.gposTable;
        copy.gsubTable = source.gsubTable;
        copy.gdefTable = source.gdefTable;
        // The glyf and loca tags added above went to the copy's own new list, which this line
        // replaces; from here on both sets append to the same list.
        copy.names = source.names;
        return copy;
    }

    public final OffsetTable getFontHeader() {
        return fontHeader;
    }

    /**
     * Unlike the table setters, this does not append a tag to names.
     */
    public final void setFontHeader(OffsetTable value) {
        fontHeader = value;
    }

    public final FontHeadTable getHeadTable() {
        return headTable;
    }

    public final void setHeadTable(FontHeadTable value) {
        headTable = value;
        // Each table setter appends its tag after storing the value, here head, even for null or a
        // repeated call.
        names.addItem("head");
    }

    public final NameTable getNameTable() {
        return nameTable;
    }

    public final void setNameTable(NameTable value) {
        nameTable = value;
        names.addItem("name");
    }

    public final TableSettings getMaxp() {
        return maxp;
    }

    public final void setMaxp(TableSettings value) {
        maxp = value;
        names.addItem("maxp");
    }

    public final SequenceLookup getLocaTable() {
        return locaTable;
    }

    public final void setLocaTable(SequenceLookup value) {
        locaTable = value;
        names.addItem("loca");
    }

    public final GlyphTable2 getGlyfTable() {
        return glyfTable;
    }

    public final void setGlyfTable(GlyphTable2 value) {
        glyfTable = value;
        names.addItem("glyf");
    }

    public final LookupSubtableList getCmapTable() {
        return cmapTable;
    }

    public final void setCmapTable(LookupSubtableList value) {
        cmapTable = value;
        names.addItem("cmap");
    }

    public final HheaTable getHheaTable() {
        return hheaTable;
    }

    public final void setHheaTable(HheaTable value) {
        hheaTable = value;
        names.addItem("hhea");
    }

    public final HmtxTable getHmtxTable() {
        return hmtxTable;
    }

    public final void setHmtxTable(HmtxTable value) {
        hmtxTable = value;
        names.addItem("hmtx");
    }

    public final PostTable getPostTable() {
        return postTable;
    }

    public final void setPostTable(PostTable value) {
        postTable = value;
        names.addItem("post");
    }

    public final KernTable getKernTable() {
        return kernTable;
    }

    public final void setKernTable(KernTable value) {
        kernTable = value;
        names.addItem("kern");
    }

    public final CffTable getCffTable() {
        return cffTable;
    }

    public final void setCffTable(CffTable value) {
        cffTable = value;
        names.addItem("cff");
    }

    public final ShortValueTable getCvtTable() {
        return cvtTable;
    }

    public final void setCvtTable(ShortValueTable value) {
        cvtTable = value;
        names.addItem("cvt");
    }

    public final LazyFontTable getFpgmTable() {
        return fpgmTable;
    }

    public final void setFpgmTable(LazyFontTable value) {
        fpgmTable = value;
        names.addItem("fpgm");
    }

    public final RawTable getPrepTable() {
        return prepTable;
    }

    public final void setPrepTable(RawTable value) {
        prepTable = value;
        names.addItem("prep");
    }

    public final OS2Table getOs2Table() {
        return os2Table;
    }

    public final void setOs2Table(OS2Table value) {
        os2Table = value;
        names.addItem("OS/2");
    }

    public final GposTable getGposTable() {
        return gposTable;
    }

    public final void setGposTable(GposTable value) {
        gposTable = value;
        names.addItem("GPOS");
    }

    public final GsubTable getGsubTable() {
        return gsubTable;
    }

    public final void setGsubTable(GsubTable value) {
        gsubTable = value;
        names.addItem("GSUB");
    }

    public final GdefTable getGdefTable() {
        return gdefTable;
    }

    public final void setGdefTable(GdefTable value) {
        gdefTable = value;
        names.addItem("GDEF");
    }
}
