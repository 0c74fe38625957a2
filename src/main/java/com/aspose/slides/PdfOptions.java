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
    private int compliance;
    private int textCompression = 3;
    private String password;
    private int accessPermissions = ALL_PERMISSIONS;

    /**
     * The permission bits of the PDF /P entry (PDF 1.7, table 22): 4 print, 8 modify contents,
     * 16 copy text and graphics, 32 add or modify annotations, 256 fill in form fields, 512 extract
     * for accessibility, 1024 assemble, 2048 print at high quality.
     */
    private static final int ALL_PERMISSIONS = 0xF3C;

    /**
     * The bits of /P that the standard security handler requires set (7, 8 and 13 to 32).
     */
    private static final int RESERVED_PERMISSIONS = 0xFFFFF0C0;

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
     * The standard the document complies with: 0 PDF 1.5, 1 PDF/A-1a, 2 PDF/A-1b, 3 PDF/UA.
     */
    public final int getCompliance() {
        return compliance;
    }

    public final void setCompliance(int value) {
        if (value < 0 || value > 3) {
            throw new IllegalArgumentException("Compliance must be 0 (PDF 1.5), 1 (PDF/A-1a), 2 (PDF/A-1b) or 3 (PDF/UA).");
        }
        compliance = value;
    }

    /**
     * The filter of text and other content streams: 0 none, 1 Flate, 2 LZW, 3 run-length.
     * PDF/A documents are written unfiltered.
     */
    public final int getTextCompression() {
        return textCompression;
    }

    public final void setTextCompression(int value) {
        if (value < 0 || value > 3) {
            throw new IllegalArgumentException("Text compression must be 0 (none), 1 (Flate), 2 (LZW) or 3 (run-length).");
        }
        textCompression = value;
    }

    /**
     * The user password the document is encrypted with, or null (not encrypted). Encryption
     * cannot be combined with PDF/A compliance.
     */
    public final String getPassword() {
        return password;
    }

    public final void setPassword(String value) {
        password = value;
    }

    /**
     * What a reader of an encrypted document may do: a sum of the permission bits of the PDF /P
     * entry (4 print, 8 modify contents, 16 copy, 32 annotations, 256 fill in forms, 512 extract
     * for accessibility, 1024 assemble, 2048 high-quality print); all of them by default.
     */
    public final int getAccessPermissions() {
        return accessPermissions;
    }

    public final void setAccessPermissions(int value) {
        accessPermissions = value & ALL_PERMISSIONS;
    }

    /**
     * The settings of the PDF writer made from these options.
     */
    final com.aspose.slides.internal.pdf2.PdfOptions getWriterOptions() {
        com.aspose.slides.internal.pdf2.PdfOptions writerOptions = new com.aspose.slides.internal.pdf2.PdfOptions();
        writerOptions.setJpegQuality(jpegQuality);
        writerOptions.setComplianceLevel(compliance);
        writerOptions.setTextCompression(textCompression);
        if (password != null && password.length() > 0) {
            com.aspose.slides.internal.security.PasswordSettings passwords =
                    new com.aspose.slides.internal.security.PasswordSettings(password, null);
            writerOptions.setPasswords(passwords);
            // Algorithm 1, RC4 with a 128-bit key, is the one the writer's /Encrypt dictionary uses.
            writerOptions.setEncryption(new com.aspose.slides.internal.encryption.EncryptionSettings(
                    passwords, accessPermissions | RESERVED_PERMISSIONS, 1));
        }
        writerOptions.validate();
        return writerOptions;
    }
}
