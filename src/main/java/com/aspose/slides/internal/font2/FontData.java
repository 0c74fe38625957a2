/*
 * Holds the values parsed from a Type 1 font program: name, font matrix, bounding box, metrics,
 * private dictionary, raw bytes and several font-dictionary integers. The members are plain
 * getters and setters with no validation. The constructor creates every sub-object held in a field
 * with no setter, so those getters never return null. It also seeds the matrix and the box with
 * defaults until a parser overwrites them. The font name and raw bytes stay null until set.
 */
package com.aspose.slides.internal.font2;

public class FontData {
    private AxisContext headerInfo;
    private NameInfo nameInfo;
    /**
     * Null until setFontName is called; FontProgram.getFontName returns this value unchanged.
     */
    private String fontName;
    @Deprecated
    private IndexedValueMap glyphMap;
    private int ascent;
    private int descent;
    private AxisGeometry fontMatrix;
    private BoundingBox fontBBox;
    private int unitsPerEm;
    private FontMetrics metrics;
    private double italicAngle;
    private TextMetrics extra;
    private TransformContext transform;
    /**
     * Stored by reference, so later changes to the caller's array show up here.
     */
    private byte[] rawBytes;
    private int uniqueId;
    private int strokeWidth;
    private int paintType;
    private int fontType;
    private String metricsDict;
    /**
     * Final and created inline, so the same private-dictionary instance lives as long as this
     * object and callers fill it in place.
     */
    private final PrivateDictData privateDict = new PrivateDictData();

    public FontData() {
        headerInfo = new AxisContext();
        nameInfo = new NameInfo();
        glyphMap = new IndexedValueMap();
        fontMatrix = new AxisGeometry();
        fontBBox = new BoundingBox();
        metrics = new FontMetrics();
        extra = new TextMetrics();
        transform = new TransformContext();

        // Identity values 1 0 0 1 0 0: unit scale, no rotation or skew, zero offset, so a font
        // with no matrix of its own leaves glyph coordinates unchanged.
        getFontMatrix().setValues(new double[]{1, 0, 0, 1, 0, 0});
        // Empty box at the origin until real bounds are set through the returned object.
        getFontBBox().setValues(new double[]{0.0, 0.0, 0.0, 0.0});
    }

    /** The Private dictionary of a Type 1 font program. */
    public final PrivateDictData getPrivateDict() {
        return privateDict;
    }

    public final byte[] getRawBytes() {
        return rawBytes;
    }

    public final void setRawBytes(byte[] value) {
        rawBytes = value;
    }

    public final NameInfo getNameInfo() {
        return nameInfo;
    }

    public final String getFontName() {
        return fontName;
    }

    public final void setFontName(String value) {
        fontName = value;
    }

    public final void setAscent(int value) {
        ascent = value;
    }

    public final void setDescent(int value) {
        descent = value;
    }

    public final AxisGeometry getFontMatrix() {
        return fontMatrix;
    }

    public final BoundingBox getFontBBox() {
        return fontBBox;
    }

    public final void setUnitsPerEm(int value) {
        unitsPerEm = value;
    }

    public final FontMetrics getMetrics() {
        return metrics;
    }

    public final void setItalicAngle(double value) {
        italicAngle = value;
    }

    public final TextMetrics getExtra() {
        return extra;
    }

    public final TransformContext getTransform() {
        return transform;
    }

    /** The UniqueID of the font dictionary. */
    public final void setUniqueId(int value) {
        uniqueId = value;
    }

    /** The StrokeWidth of the font dictionary (for PaintType 2 fonts). */
    public final void setStrokeWidth(int value) {
        strokeWidth = value;
    }

    /** The PaintType of the font dictionary: 0 filled, 2 stroked. */
    public final void setPaintType(int value) {
        paintType = value;
    }

    /** The FontType of the font dictionary (1 for Type 1). */
    public final void setFontType(int value) {
        fontType = value;
    }

    /** The Metrics dictionary of the font dictionary (glyph widths replacing the charstrings' ones), as read. */
    public final void setMetricsDict(String value) {
        metricsDict = value;
    }
}
