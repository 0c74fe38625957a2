/*
 * Walks the text frames of chosen slides through a renderer that draws nothing and only records
 * which fonts the text uses, one entry per font name. collectFonts gathers the frames, skips table
 * cells, SmartArt text and layout or master placeholders, and runs each remaining frame's text
 * transform and math rendering with this object as the target. drawString is the only override
 * that keeps anything, so the result is whatever portions reach it. The drawing overrides are
 * empty and the query overrides return type defaults.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class FontCollector extends BaseRenderer {
    /**
     * Keyed by font name, so each distinct name yields one entry no matter how many portions use
     * it.
     */
    private final IGenericDictionary<String, MappingEntry> fonts = new Dictionary();
    private Presentation presentation;
    /**
     * Holds whatever applyTransform last stored so that getBaseTransform can return it; the
     * constructor seeds it with a fresh Matrix.
     */
    private Matrix state;

    public FontCollector(Presentation presentation) {
        // The base renderer gets a null path; the collector produces no drawing output.
        super((ArcPath)null);
        if (presentation == null) {
            throw new ArgumentNullException("presentation");
        } else {
            this.presentation = presentation;
            this.applyTransform(new Matrix());
        }
    }

    /**
     * The map is never cleared, so fonts found by earlier calls on the same collector are returned
     * again along with the new ones.
     */
    public final MappingEntry[] collectFonts(int[] slideIndices) {
        ITextFrame[] textFrames = SlideUtil.getTextFrames(this.presentation, slideIndices, true);
        int cnt = textFrames.length;

        for(int i = 0; i < cnt; ++i) {
            // Every frame is cast to TextFrame, so a frame of any other ITextFrame implementation
            // would throw ClassCastException here.
            TextFrame tf = (TextFrame)textFrames[i];
            // Skip table cells, SmartArt text and placeholders on layout or master slides
            if (!TypeCasts.isInstance2(tf.getSlideComponent(), Cell.class) && (!TypeCasts.isInstance2(tf.getSlideComponent(), AutoShape.class) || !TypeCasts.isInstance2(((AutoShape)tf.getSlideComponent()).getParentShape(), SmartArt.class) && (!((AutoShape)tf.getSlideComponent()).isTextHolder() || !TypeCasts.isInstance2(((AutoShape)tf.getSlideComponent()).getSlide(), LayoutSlide.class) && !TypeCasts.isInstance2(((AutoShape)tf.getSlideComponent()).getSlide(), MasterSlide.class)))) {
                // Both calls are made only for their effect on this renderer; their return values
                // are ignored.
                tf.getTextTransform(null);
                tf.tryRenderMath(this, null);
            }
        }

        MappingEntry[] result = new MappingEntry[this.fonts.size()];
        // Values are copied into an array sized from the map count, so the result has exactly one
        // entry per recorded font name.
        this.fonts.getValues().copyToTArray(result, 0);
        return result;
    }

    @Override
    protected Matrix getBaseTransform() {
        return this.state;
    }

    @Override
    protected void applyTransform(Matrix transform) {
        this.state = transform;
    }

    @Override
    public float getDefaultFontSize() {
        // The size, spacing and mode queries answer with TypeCasts' default for the primitive type
        // instead of real rendering settings.
        return (Float)TypeCasts.createDefaultOrNull(Float.TYPE);
    }

    @Override
    public float getGlyphSpacing() {
        return (Float)TypeCasts.createDefaultOrNull(Float.TYPE);
    }

    @Override
    public int getFillMode() {
        return (Integer)TypeCasts.createDefaultOrNull(Integer.TYPE);
    }

    @Override
    public int getStrokeMode() {
        return (Integer)TypeCasts.createDefaultOrNull(Integer.TYPE);
    }

    @Override
    public void renderSegment(CompositeShape segment, LineStyler styler, ShapeFillParams shapeFillParams) {
    }

    @Override
    public void drawPathSegment(RasterImageSaver img, int fill, int stroke) {
    }

    @Override
    public void drawRectangleSegment(RasterImageSaver img, int width, int height, int colorMode, int pixelFormat) {
    }

    @Override
    public void drawString(String str, FloatRectangle rect, PortionProperties portionProperties) {
        // The first portion seen with a name decides the entry; later portions with the same font
        // name but a different original name or font are ignored.
        if (!this.fonts.containsKey(portionProperties.getFontName())) {
            FontFaceCandidate font = portionProperties.getFont();
            MappingEntry mappingEntry = new MappingEntry(font.getFontDescriptor(), portionProperties.getOriginalName(), portionProperties.getFontName());
            this.fonts.addItem(portionProperties.getFontName(), mappingEntry);
        }

    }

    @Override
    public void drawImage(IPPImage image, FloatRectangle sourceRect, FloatRectangle destRect, ImageOptions options) {
    }

    @Override
    FloatRectangle getBounds() {
        // The bounds are a default value and setBounds discards its argument, so no area is
        // tracked.
        return (FloatRectangle)TypeCasts.createDefaultOrNull(FloatRectangle.class);
    }

    @Override
    void setBounds(FloatRectangle rect) {
    }
}
