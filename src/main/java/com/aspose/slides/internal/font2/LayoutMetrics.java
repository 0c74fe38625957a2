/*
 * Holds font-wide metrics for a FontProgram on top of a kerning table. Plain values arrive through
 * setters, while the bounding box, font matrix and length are derived lazily from the program's
 * data on first request. A context that is a MetricFont gets default-constructed geometry and a
 * length of 1000 instead. Line spacing is taken from the bounds height, and advances fall back to
 * a glyph lookup when the base table has none.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class LayoutMetrics extends KerningTable {
    /**
     * Source of the font data; whether it is a MetricFont decides between derived and default
     * geometry.
     */
    private FontProgram context;
    /**
     * Cached length; 0 means not yet computed, so a derived result of 0 is recomputed on every
     * call.
     */
    private long timeout;
    private BoundingBox matrix4;
    private AxisGeometry offsets;
    /**
     * Guards the first computation of both the bounds and the length.
     */
    private Object matrixLock;
    private Object offsetsLock;
    private String name;
    private String fontFamily;
    private String fontStyle;
    private double ascent;
    private double descent;
    private double leading;
    private double baseline;
    private double capHeight;
    public double cachedWidth;
    public double lineSpacing;
    private double size;
    private double spacing2;
    private boolean fixedPitch;

    public LayoutMetrics(FontProgram context) {
        this.matrixLock = new Object();
        this.offsetsLock = new Object();
        // -Double.MAX_VALUE marks a value that has not been computed yet
        this.cachedWidth = -1.7976931348623157E308;
        this.lineSpacing = -1.7976931348623157E308;
        this.context = context;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setFontFamily(String value) {
        this.fontFamily = value;
    }

    public final void setFontStyle(String value) {
        this.fontStyle = value;
    }

    public final void setAscent(double value) {
        this.ascent = value;
    }

    public final void setDescent(double value) {
        this.descent = value;
    }

    public final void setLeading(double value) {
        this.leading = value;
    }

    public final void setBaseline(double value) {
        this.baseline = value;
    }

    public final void setCapHeight(double value) {
        this.capHeight = value;
    }

    @Override
    public double getSpacing() {
        // Computed once from getBounds, so the bounds must be set or derivable before the first
        // call. This path takes no lock.
        if (this.lineSpacing == -1.7976931348623157E308) {
            this.lineSpacing = this.getBounds().getHeight();
        }
        return this.lineSpacing;
    }

    public final void setSize(double value) {
        this.size = value;
    }

    /** Whether all glyphs have one advance width (the AFM IsFixedPitch key). */
    public final void setFixedPitch(boolean value) {
        this.fixedPitch = value;
    }

    public final void setSpacing(double value) {
        this.spacing2 = value;
    }

    @Override
    public BoundingBox getBounds() {
        if (this.matrix4 == null) {
            synchronized(this.matrixLock) {
                // Rechecked inside the lock so that two threads racing past the outer check build
                // the box only once.
                if (this.matrix4 == null) {
                    if (!TypeCasts.isInstance2(this.context, MetricFont.class)) {
                        // Copies the four font bounding-box values, in their stored order, from
                        // the program's data.
                        this.matrix4 = new BoundingBox(this.context.getData().getFontBBox().getValues()[0], this.context.getData().getFontBBox().getValues()[1], this.context.getData().getFontBBox().getValues()[2], this.context.getData().getFontBBox().getValues()[3]);
                    } else {
                        this.matrix4 = new BoundingBox();
                    }
                }
            }
        }

        return this.matrix4;
    }

    @Override
    public void setBounds(BoundingBox value) {
        // Replaces the box outright; a line spacing already cached from the old box is kept.
        this.matrix4 = value;
    }

    @Override
    public AxisGeometry getMatrix() {
        if (this.offsets == null) {
            synchronized(this.offsetsLock) {
                if (this.offsets == null) {
                    if (!TypeCasts.isInstance2(this.context, MetricFont.class)) {
                        this.offsets = new AxisGeometry(this.context.getData().getFontMatrix().getValues());
                    } else {
                        this.offsets = new AxisGeometry();
                    }
                }
            }
        }

        return this.offsets;
    }

    @Override
    public long getLength() {
        if (this.timeout == 0L) {
            synchronized(this.matrixLock) {
                if (this.timeout == 0L) {
                    if (!TypeCasts.isInstance2(this.context, MetricFont.class)) {
                        // The length is the reciprocal of the first font matrix entry, so an entry
                        // of 0.001 gives about 1000.
                        this.timeout = TypeCasts.toUInt32(1.0D / this.context.getData().getFontMatrix().getValues()[0], 14);
                    } else {
                        this.timeout = 1000L;
                    }
                }
            }
        }

        return this.timeout;
    }

    @Override
    public int indexOf(Descriptor key) {
        // Glyph-name keys hash by their name string, so two distinct GlyphName objects with equal
        // names get the same index.
        GlyphName gKey = TypeCasts.cast(key, GlyphName.class);
        if (gKey != null) {
            return gKey.getName().hashCode();
        } else {
            return key.hashCode();
        }
    }

    @Override
    public double getAdvance(Descriptor key) {
        double result = super.getAdvance(key);
        // A zero advance from the base table triggers a lookup of the glyph's ascent, except for
        // MetricFont contexts; it stays 0 when no glyph is found.
        if (result == 0.0D && !TypeCasts.isInstance2(this.context, MetricFont.class)) {
            GlyphSet g = this.context.getGlyph(key);
            if (g != null) {
                result = g.getAscent();
            }
        }

        return result;
    }
}
