package com.aspose.slides.internal.pdfcontent;

/**
 * What content operators read from the parser that runs them.
 */
public interface ContentHandler {
    /**
     * The scale of the current page's user space.
     */
    float getLineWidth();
}
