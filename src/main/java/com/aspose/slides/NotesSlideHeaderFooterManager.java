package com.aspose.slides;

/**
 * Header and footer manager of a notes slide. A missing placeholder is made as a copy of the
 * master notes slide's placeholder of the same type.
 */
final class NotesSlideHeaderFooterManager extends BaseHandoutNotesSlideHeaderFooterManager {
    private final NotesSlide notesSlide;

    NotesSlideHeaderFooterManager(NotesSlide notesSlide) {
        super(notesSlide);
        this.notesSlide = notesSlide;
    }

    /**
     * Does nothing when the placeholder exists or the master notes slide has none to copy.
     */
    @Override
    void createPlaceholder(byte placeholderType) {
        if (hasPlaceholder(placeholderType)) {
            return;
        }
        Presentation presentation = notesSlide.getParentPresentation();
        IMasterNotesSlide master = presentation != null
                ? presentation.getMasterNotesSlideManager().getMasterNotesSlide() : null;
        Shape source = master != null ? ((BaseSlide) master).findShapeByType(placeholderType) : null;
        if (source != null) {
            notesSlide.getShapes().addClone(source);
        }
    }
}
