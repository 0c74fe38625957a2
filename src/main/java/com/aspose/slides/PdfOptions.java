package com.aspose.slides;

/**
 * Options for saving a presentation as PDF.
 */
public class PdfOptions extends SaveOptions {
    private int jpegQuality = 95;
    private float sufficientResolution = 96f;
    private boolean showHiddenSlides;
    private boolean saveMetafilesAsPng = true;
    private final NotesCommentsLayoutingOptions notesCommentsLayouting = new NotesCommentsLayoutingOptions();

    public PdfOptions() {
    }

    /**
     * JPEG quality of written pictures, 0 to 100.
     */
    public final int getJpegQuality() {
        return jpegQuality;
    }

    public final void setJpegQuality(int value) {
        if (value < 0 || value > 100) {
            throw new IllegalArgumentException("JPEG quality must be between 0 and 100.");
        }
        jpegQuality = value;
    }

    /**
     * Pictures above this resolution (dpi) are scaled down to it.
     */
    public final float getSufficientResolution() {
        return sufficientResolution;
    }

    public final void setSufficientResolution(float value) {
        sufficientResolution = value;
    }

    public final boolean getShowHiddenSlides() {
        return showHiddenSlides;
    }

    public final void setShowHiddenSlides(boolean value) {
        showHiddenSlides = value;
    }

    public final boolean getSaveMetafilesAsPng() {
        return saveMetafilesAsPng;
    }

    public final void setSaveMetafilesAsPng(boolean value) {
        saveMetafilesAsPng = value;
    }

    public final INotesCommentsLayoutingOptions getNotesCommentsLayouting() {
        return notesCommentsLayouting;
    }

    /**
     * The settings of the PDF writer made from these options.
     */
    final com.aspose.slides.internal.pdf2.PdfOptions getWriterOptions() {
        com.aspose.slides.internal.pdf2.PdfOptions writerOptions = new com.aspose.slides.internal.pdf2.PdfOptions();
        writerOptions.setJpegQuality(jpegQuality);
        writerOptions.validate();
        return writerOptions;
    }
}
