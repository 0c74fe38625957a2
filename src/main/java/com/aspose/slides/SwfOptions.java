package com.aspose.slides;

import com.aspose.slides.internal.viewer.DocumentOptions;

/**
 * Options for saving a presentation as SWF.
 */
public class SwfOptions extends SaveOptions {
    private boolean showHiddenSlides;
    private final NotesCommentsLayoutingOptions notesCommentsLayouting = new NotesCommentsLayoutingOptions();
    private final DocumentOptions writerOptions = new DocumentOptions();

    public SwfOptions() {
    }

    public final boolean getShowHiddenSlides() {
        return showHiddenSlides;
    }

    public final void setShowHiddenSlides(boolean value) {
        showHiddenSlides = value;
    }

    public final INotesCommentsLayoutingOptions getNotesCommentsLayouting() {
        return notesCommentsLayouting;
    }

    /**
     * The settings of the viewer writer; they can be changed in place.
     */
    final DocumentOptions getWriterOptions() {
        return writerOptions;
    }
}
