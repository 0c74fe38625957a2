/*
 * Each visibility and text accessor forwards to the base class with its placeholder type (6
 * footer, 5 slide number, 4 date). createPlaceholder supplies a placeholder the slide lacks by
 * searching its layout first, then its master.
 */
package com.aspose.slides;

/**
 * Header and footer placeholders (4 date, 5 slide number, 6 footer) of a normal slide. A missing
 * placeholder is copied from the slide's layout, or from the master when the layout has none.
 */
final class SlideHeaderFooterManager extends BaseSlideHeaderFooterManager {
    private final Slide slide;

    SlideHeaderFooterManager(Slide slide) {
        super(slide);
        this.slide = slide;
    }

    @Override
    void createPlaceholder(byte placeholderType) {
        // An existing placeholder of this type returns early, so repeated calls never add a second
        // clone.
        if (hasPlaceholder(placeholderType)) {
            return;
        }
        LayoutSlide layout = slide.getLayoutSlideInternal();
        Shape source = layout != null ? layout.findShapeByType(placeholderType) : null;
        // Reached both when the slide has no layout and when the layout lacks this type.
        if (source == null) {
            MasterSlide master = slide.getMasterSlide();
            source = master != null ? master.findShapeByType(placeholderType) : null;
        }
        // With no match on the layout or the master, the slide stays unchanged.
        if (source != null) {
            slide.getShapes().addClone(source);
        }
    }

    final boolean isFooterVisible() {
        return isPlaceholderVisible((byte) 6);
    }

    final void setFooterVisibility(boolean isVisible) {
        setPlaceholderVisibility((byte) 6, isVisible);
    }

    final void setFooterText(String text) {
        setPlaceholderText((byte) 6, text, false);
    }

    final boolean isSlideNumberVisible() {
        return isPlaceholderVisible((byte) 5);
    }

    final void setSlideNumberVisibility(boolean isVisible) {
        setPlaceholderVisibility((byte) 5, isVisible);
    }

    final void setSlideNumberText(String text) {
        setPlaceholderText((byte) 5, text, false);
    }

    final boolean isDateTimeVisible() {
        return isPlaceholderVisible((byte) 4);
    }

    final void setDateTimeVisibility(boolean isVisible) {
        setPlaceholderVisibility((byte) 4, isVisible);
    }

    final void setDateTimeText(String text) {
        // Of the three text setters, only the date one passes true to setPlaceholderText.
        setPlaceholderText((byte) 4, text, true);
    }
}
