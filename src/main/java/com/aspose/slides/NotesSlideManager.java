package com.aspose.slides;

/**
 * Holds the notes slide of one slide and makes it on demand.
 */
final class NotesSlideManager implements INotesSlideManager, PresentationParent {
    /**
     * Placeholder types a new notes slide takes from the master notes slide: the slide image
     * (14) and the notes body (1).
     */
    private static final byte[] NOTES_PLACEHOLDERS = { 14, 1 };

    private final Slide slide;
    private NotesSlide notesSlide;

    NotesSlideManager(Slide slide) {
        this.slide = slide;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return slide;
    }

    /**
     * The notes slide, or null when the slide has none yet.
     */
    @Override
    public final INotesSlide getNotesSlide() {
        return notesSlide;
    }

    /**
     * An empty notes slide in place of any present one, for a reader to fill from a notes part.
     */
    final NotesSlide createNotesSlide() {
        notesSlide = new NotesSlide(this);
        return notesSlide;
    }

    /**
     * Returns the notes slide, making it first when there is none: the master notes slide is set
     * up when the presentation has none, and the new page gets copies of its slide image and
     * notes body placeholders, the body left empty.
     */
    @Override
    public final INotesSlide addNotesSlide() {
        if (notesSlide != null) {
            return notesSlide;
        }
        notesSlide = new NotesSlide(this);
        Presentation presentation = slide.getParentPresentation();
        if (presentation != null) {
            IMasterNotesSlideManager masterManager = presentation.getMasterNotesSlideManager();
            if (masterManager.getMasterNotesSlide() == null) {
                masterManager.setDefaultMasterNotesSlide();
                ((NotesMasterSlideManager) masterManager).setupNotesMaster();
            }
            BaseSlide master = (BaseSlide) masterManager.getMasterNotesSlide();
            for (byte type : NOTES_PLACEHOLDERS) {
                Shape source = master.findShapeByType(type);
                if (source != null) {
                    notesSlide.getShapes().addClone(source);
                }
            }
            ITextFrame body = notesSlide.getNotesTextFrame();
            if (body != null) {
                body.setText("");
            }
        }
        return notesSlide;
    }
}
