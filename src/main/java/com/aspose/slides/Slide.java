package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * A slide of the presentation: it follows a layout slide, which follows a master slide.
 */
public final class Slide extends BaseSlide implements ISlide {
    private boolean hidden;
    private LayoutSlide layoutSlide;
    private final BaseOverrideThemeManager themeManager;
    private final NotesSlideManager notesSlideManager;
    private final SlideShowTransition slideShowTransition;
    private final SlideHeaderFooterManager headerFooterManager;
    private final SlideRenderState2 renderState = new SlideRenderState2();
    private Integer displayNumber;
    private com.aspose.slides.internal.ole2.ExHyperlinkContainer slideKey;

    Slide(SlideCollection collection) {
        super(collection);
        this.themeManager = new BaseOverrideThemeManager(this);
        this.notesSlideManager = new NotesSlideManager(this);
        this.slideShowTransition = new SlideShowTransition(this);
        this.headerFooterManager = new SlideHeaderFooterManager(this);
    }

    /**
     * Shows, hides and fills the footer, slide number and date placeholders of this slide.
     */
    final SlideHeaderFooterManager getHeaderFooterManager() {
        return headerFooterManager;
    }

    /**
     * The fill, line and shadow values a binary presentation keeps for this slide's master
     * reference, kept for saving.
     */
    final SlideRenderState2 getRenderState() {
        return renderState;
    }

    @Override
    public final boolean getHidden() {
        return hidden;
    }

    public final void setHidden(boolean value) {
        hidden = value;
    }

    @Override
    public final ILayoutSlide getLayoutSlide() {
        return layoutSlide;
    }

    final LayoutSlide getLayoutSlideInternal() {
        return layoutSlide;
    }

    public final void setLayoutSlide(ILayoutSlide value) {
        layoutSlide = (LayoutSlide) value;
        // The background inherits from the layout, so its cached effective data is renewed.
        ((BackgroundImpl) getBackground()).incrementVersion();
    }

    /**
     * The master of this slide's layout, or null without a layout.
     */
    final MasterSlide getMasterSlide() {
        return layoutSlide != null ? TypeCasts.cast(layoutSlide.getMasterSlide(), MasterSlide.class) : null;
    }

    /**
     * The number shown for this slide: its place in the presentation counted from the first
     * slide number.
     */
    @Override
    public final int getSlideNumber() {
        if (displayNumber != null) {
            return displayNumber.intValue();
        }
        Presentation presentation = getParentPresentation();
        if (presentation == null) {
            return 0;
        }
        return presentation.getSlides().indexOf(this) + presentation.getFirstSlideNumber();
    }

    /**
     * Called each time a shape of this slide has been drawn (see ProgressNotifier).
     */
    abstract static class ProgressHandler extends com.aspose.slides.ms.System.DelegateBase {
        public abstract void onProgress();
    }

    private ProgressHandler progressHandler;

    final void setProgressHandler(ProgressHandler value) {
        progressHandler = value;
    }

    /**
     * How many progress steps drawing this slide reports: one per shape of its own.
     */
    final int getProgressWeight() {
        return getShapes().size();
    }

    /**
     * Reports one drawn shape to the progress handler, if one is set.
     */
    final void notifyShapeRendered() {
        if (progressHandler != null) {
            progressHandler.onProgress();
        }
    }

    /**
     * What the text laid out for this slide depends on beyond the shape itself: the slide number
     * its fields show. A text frame drawn for another slide (a layout or master placeholder) is
     * laid out anew when this key differs.
     */
    final int getLayoutKey() {
        return getSlideNumber();
    }

    /**
     * Makes the slide show the given number instead of its place (a copy of a slide on a notes
     * page keeps the number of the original); null goes back to the place.
     */
    final void setDisplayNumber(Integer value) {
        displayNumber = value;
    }

    /**
     * The place of this slide in the presentation, counted from 0; -1 when it is in none.
     */
    final int getIndex() {
        Presentation presentation = getParentPresentation();
        return presentation != null ? presentation.getSlides().indexOf(this) : -1;
    }

    /**
     * The hyperlink record a jump to this slide (a zoom frame's target) is keyed by in a binary
     * presentation; made on first use and then kept.
     */
    final com.aspose.slides.internal.ole2.ExHyperlinkContainer getSlideKey() {
        if (slideKey == null) {
            slideKey = new com.aspose.slides.internal.ole2.ExHyperlinkContainer();
        }
        return slideKey;
    }

    @Override
    public final IOverrideThemeManager getThemeManager() {
        return themeManager;
    }

    @Override
    public final IThemeEffectiveData createThemeEffective() {
        return themeManager.createThemeEffective();
    }

    @Override
    public final INotesSlideManager getNotesSlideManager() {
        return notesSlideManager;
    }

    @Override
    public final ISlideShowTransition getSlideShowTransition() {
        return slideShowTransition;
    }

    /**
     * The comments on this slide by the given author, or by every author when author is null.
     */
    @Override
    public final IComment[] getSlideComments(ICommentAuthor author) {
        List<IComment> result = new List<IComment>();
        Presentation presentation = getParentPresentation();
        if (presentation == null) {
            return new IComment[0];
        }
        for (ICommentAuthor commentAuthor : presentation.getCommentAuthors()) {
            if (author != null && commentAuthor != author) {
                continue;
            }
            for (IComment comment : commentAuthor.getComments()) {
                if (((Comment) comment).getSlide() == this) {
                    result.addItem(comment);
                }
            }
        }
        return result.toArray(new IComment[0]);
    }

    @Override
    public final java.awt.image.BufferedImage getThumbnail() {
        return getThumbnail(1f, 1f);
    }

    /**
     * Draws the slide into a new image, one pixel per point of the slide size times the scales.
     */
    @Override
    public final java.awt.image.BufferedImage getThumbnail(float scaleX, float scaleY) {
        if (scaleX <= 0 || scaleY <= 0) {
            throw new IllegalArgumentException("The scales must be positive.");
        }
        com.aspose.slides.internal.drawing2.SizeF page = getPageSize();
        return com.aspose.slides.internal.drawing2.ArcPath.toBufferedImage(renderPage(new com.aspose.slides.internal.drawing2.Size(
                Math.max(1, Math.round(page.getWidth() * scaleX)), Math.max(1, Math.round(page.getHeight() * scaleY)))));
    }

    @Override
    public final void writeAsSvg(java.io.OutputStream stream) {
        writeAsSvg(stream, new SVGOptions());
    }

    @Override
    public final void writeAsSvg(java.io.OutputStream stream, ISVGOptions svgOptions) {
        com.aspose.slides.internal.io2.StringWriter svg = new com.aspose.slides.internal.io2.StringWriter();
        writeSvgTo(svg, (SVGOptions) svgOptions, InterruptionToken.getNone());
        try {
            stream.write(svg.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
