/*
 * Represents a Type 1 font program (font type 1) and builds glyph outlines on demand. A lookup by
 * name goes through the transform's name index to an integer id. A lookup by id runs that glyph's
 * stored charstring bytes through a charstring handler, paired with an interpreter that fills a
 * fresh GlyphSet. The character map and the metrics object are created lazily under separate
 * locks. One shared byte stream holds the charstring being decoded, so glyph decoding is
 * serialized under lockA.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class FontProgram extends Font2 {
    private FontData data;
    private CmapTable cmap;
    private LayoutMetrics glyphSource;
    private FontFaceInfo fontFile;
    /**
     * Reused for every glyph decode; loaded, run and reset only while lockA is held.
     */
    private ByteStream matrixHolder;
    /**
     * Returned by reference from getWidths, so callers change this list in place.
     */
    private List<Double> widths;
    private Object lockA = new Object();
    private Object lockB = new Object();
    private Object lockC = new Object();
    private Object lockD = new Object();

    public FontProgram(FontFaceInfo fontFile) {
        data = new FontData();
        matrixHolder = new ByteStream();

        this.fontFile = fontFile;
        widths = new List<>();
    }

    public FontData getData() {
        return data;
    }

    public final List<Double> getWidths() {
        return widths;
    }

    @Override
    public int getFontType() {
        return 1;
    }

    @Override
    public String getFontName() {
        return getData().getFontName();
    }

    @Override
    public KerningTable getMetrics() {
        // Created once, on first request, with this program as its source.
        if (glyphSource == null) {
            synchronized (lockD) {
                if (glyphSource == null) {
                    glyphSource = new LayoutMetrics(this);
                }
            }
        }

        return glyphSource;
    }

    @Override
    public ICmapProvider getCharMap() {
        if (cmap == null) {
            synchronized (lockC) {
                if (cmap == null) {
                    cmap = new CmapTable(this);
                }
            }
        }

        return cmap;
    }

    public GlyphSet getGlyphByName(String glyphName) {
        GlyphSet glyph = null;

        // Unknown names yield null rather than an exception.
        if (getData().getTransform().nameIndex.containsKey(glyphName)) {
            glyph = getGlyphById(TypeCasts.checkNotNull(getData().getTransform().nameIndex.get_Item(glyphName), int.class)
                            .intValue());
        }

        return glyph;
    }

    public final GlyphSet getGlyphById(int glyphId) {
        // glyphId indexes the axes array directly, so an id outside the array throws an index
        // exception before any decoding.
        AxisMetrics axis = getData().getTransform().axes[glyphId];
        GlyphSet nc = new GlyphSet();
        Type2CharStringHandler fh = new Type2CharStringHandler(getData().getExtra().getFontData());
        fh.setContext(new Type1CharStringInterpreter(fh, this, nc));

        // The shared stream is filled and consumed inside the lock; the finally block resets it
        // even when the handler throws, so the next glyph does not start on stale bytes.
        synchronized (lockA) {
            try {
                matrixHolder.setBytes(axis.getBytes());
                fh.run(matrixHolder);
            } finally {
                matrixHolder.reset();
            }
        }
        return nc;
    }

    @Override
    public GlyphSet getGlyph(Descriptor cc) {
        // Name descriptors are tried first, then index descriptors; any other descriptor kind
        // throws.
        GlyphName cp = TypeCasts.cast(cc, GlyphName.class);
        if (cp != null) {
            return getGlyphByName(cp.getName());
        }

        GlyphIndex ch = TypeCasts.cast(cc, GlyphIndex.class);
        if (ch != null) {
            return getGlyphById(ch.getIndex());
        }

        throw new GlyphLookupException("Integer Glyph ID is not supported for this font type.");
    }

    @Override
    public FontFaceInfo getFaceInfo() {
        return fontFile;
    }

    @Override
    public ISubsetter createSubsetFont() {
        // Programs that are also MetricFont instances cannot be subset.
        if (TypeCasts.isInstance2(this, MetricFont.class)) {
            throw new FontSubsetException("Requested font type subsetting is not supported.");
        }

        return new Type1FontContext(this);
    }
}
