package com.aspose.slides.internal.cssdom;

/**
 * The style sheet side of a document's DOM implementation: it makes the empty style sheets that
 * parsed rules are added to.
 */
public interface CssImplementation
{
    /**
     * A new, empty style sheet with the given title and media text (for example "all").
     */
    CssStyleSheet createStyleSheet(String title, String media);
}
