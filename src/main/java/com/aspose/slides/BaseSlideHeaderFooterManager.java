package com.aspose.slides;

/**
 * Shows, hides and fills the header and footer placeholders (types 4 date, 5 slide number, 6
 * footer, 7 header) of one slide. A subclass knows how to create a missing placeholder.
 */
abstract class BaseSlideHeaderFooterManager {
    private final BaseSlide slide;

    BaseSlideHeaderFooterManager(BaseSlide slide) {
        this.slide = slide;
    }

    /**
     * Adds the placeholder of the given type to the slide unless it is already there.
     */
    abstract void createPlaceholder(byte placeholderType);

    final boolean hasPlaceholder(byte placeholderType) {
        return slide.findShapeByType(placeholderType) != null;
    }

    final boolean isPlaceholderVisible(byte placeholderType) {
        Shape shape = slide.findShapeByType(placeholderType);
        return shape != null && !shape.getHidden();
    }

    /**
     * Showing a placeholder creates it when it is missing; hiding leaves a missing one missing.
     */
    void setPlaceholderVisibility(byte placeholderType, boolean isVisible) {
        if (isVisible) {
            createPlaceholder(placeholderType);
        }
        Shape shape = slide.findShapeByType(placeholderType);
        if (shape != null) {
            shape.setHidden(!isVisible);
        }
    }

    /**
     * Puts the text into the placeholder. With sync a missing placeholder is created (hidden) so
     * that the text is kept; without it a missing placeholder is left out.
     */
    void setPlaceholderText(byte placeholderType, String text, boolean sync) {
        if (sync && !hasPlaceholder(placeholderType)) {
            createPlaceholder(placeholderType);
            Shape created = slide.findShapeByType(placeholderType);
            if (created != null) {
                created.setHidden(true);
            }
        }
        IAutoShape shape = slide.findShapeByType(placeholderType) instanceof IAutoShape
                ? (IAutoShape) slide.findShapeByType(placeholderType) : null;
        if (shape != null && shape.getTextFrame() != null) {
            shape.getTextFrame().setText(text);
        }
    }
}
