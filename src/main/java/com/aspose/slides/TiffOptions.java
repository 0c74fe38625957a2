/*
 * Save options for TIFF output, adding notes and comments layout settings to the shared save
 * options.
 */
package com.aspose.slides;

/**
 * Options for saving a presentation as TIFF.
 */
public class TiffOptions extends SaveOptions {
    private final NotesCommentsLayoutingOptions notesCommentsLayouting = new NotesCommentsLayoutingOptions();

    public TiffOptions() {
    }

    /**
     * Always returns the same instance, so settings changed on it apply to these options.
     */
    public final INotesCommentsLayoutingOptions getNotesCommentsLayouting() {
        return notesCommentsLayouting;
    }
}
