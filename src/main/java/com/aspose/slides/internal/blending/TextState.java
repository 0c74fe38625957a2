/*
 * Holds a RenderSettings reference, two path segment lists, a rectangle and two matrices behind
 * plain accessors that perform no validation.
 */
package com.aspose.slides.internal.blending;

public class TextState {
    /**
     * Null until setSource is called.
     */
    private com.aspose.slides.internal.metafilerendering.RenderSettings source;
    /**
     * Created per instance, so getSpare and getReserved return non-null lists until a setter
     * stores null; setters store the given reference without copying.
     */
    private com.aspose.slides.internal.drawing2.PathSegmentList spare = new com.aspose.slides.internal.drawing2.PathSegmentList();
    /**
     * Starts from IntRectangle.EMPTY.copy() and has no setter, so getDefaults always returns this
     * same instance.
     */
    private com.aspose.slides.internal.drawing2.IntRectangle defaults = com.aspose.slides.internal.drawing2.IntRectangle.EMPTY.copy();
    private com.aspose.slides.internal.drawing2d.Matrix ascent = new com.aspose.slides.internal.drawing2d.Matrix();
    private com.aspose.slides.internal.drawing2d.Matrix descent = new com.aspose.slides.internal.drawing2d.Matrix();
    private com.aspose.slides.internal.drawing2.PathSegmentList reserved = new com.aspose.slides.internal.drawing2.PathSegmentList();

    public final com.aspose.slides.internal.metafilerendering.RenderSettings getSource() {
        return source;
    }

    public final void setSource(com.aspose.slides.internal.metafilerendering.RenderSettings value) {
        source = value;
    }

    public final com.aspose.slides.internal.drawing2.PathSegmentList getSpare() {
        return spare;
    }

    public final void setSpare(com.aspose.slides.internal.drawing2.PathSegmentList value) {
        spare = value;
    }

    public final com.aspose.slides.internal.drawing2.IntRectangle getDefaults() {
        return defaults;
    }

    /**
     * Calls copyTo on the argument with the held rectangle as target; a null argument throws
     * NullPointerException.
     */
    public final void copyDefaultsTo(com.aspose.slides.internal.drawing2.IntRectangle value) {
        value.copyTo(defaults);
    }

    public final void setAscent(com.aspose.slides.internal.drawing2d.Matrix value) {
        ascent = value;
    }

    public final void setDescent(com.aspose.slides.internal.drawing2d.Matrix value) {
        descent = value;
    }

    public final com.aspose.slides.internal.drawing2.PathSegmentList getReserved() {
        return reserved;
    }

    public final void setReserved(com.aspose.slides.internal.drawing2.PathSegmentList value) {
        reserved = value;
    }
}
