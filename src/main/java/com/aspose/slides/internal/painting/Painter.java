package com.aspose.slides.internal.painting;

/**
 * Fills the shape of a render context with the context's paint.
 */
public interface Painter {
    void render(RenderContext context);
}
