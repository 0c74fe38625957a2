package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.views.DocumentView;

/**
 * Makes the style engine of each document. One factory is shared by all document builders; each
 * engine it makes keeps the style sheets and computed styles of its own document.
 */
public class StyleEngineFactory {
    /**
     * A new style engine for the document, which fetches linked and imported style sheets through
     * the configuration's resource filter and computes styles for its render settings.
     */
    public final StyleContext create(DocumentView view, StyleEngineConfig config) {
        return new StyleEngine(view, config);
    }
}
