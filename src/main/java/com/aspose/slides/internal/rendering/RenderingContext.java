package com.aspose.slides.internal.rendering;

/**
 * The document being rendered as seen by the renderer: the base path that relative URLs in it
 * are resolved against. A null or empty base path leaves URLs as written.
 */
public class RenderingContext {
    private final String basePath;

    public RenderingContext(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }
}
