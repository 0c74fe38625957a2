package com.aspose.slides.internal.pdf2;

/**
 * The catalog's /ViewerPreferences dictionary, written as its own object.
 */
public class ViewerPreferences extends PdfObject {
    private boolean displayDocTitle;
    private boolean fullScreen;

    public ViewerPreferences(DocumentContext context) {
        super(context);
    }

    /**
     * Show the document title, not the file name, in the viewer's title bar.
     */
    public final void setDisplayDocTitle(boolean value) {
        displayDocTitle = value;
    }

    /**
     * The document opens in full-screen mode; on leaving it the viewer shows neither outlines nor
     * thumbnails.
     */
    public final void setFullScreen(boolean value) {
        fullScreen = value;
    }

    @Override
    public void write(XrefWriter writer) {
        writer.setStreamFilter(getStream());
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        if (displayDocTitle) {
            writer.writeEntry("/DisplayDocTitle", "true");
        }
        if (fullScreen) {
            writer.writeEntry("/NonFullScreenPageMode", "/UseNone");
        }
        writer.endDictionary();
        writer.writeObjectFooter();
    }
}
