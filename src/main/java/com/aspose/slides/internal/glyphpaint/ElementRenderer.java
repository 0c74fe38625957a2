package com.aspose.slides.internal.glyphpaint;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.geometry5.SvgTreeRenderer;
import com.aspose.slides.internal.svg3.CssStyleElement;

/**
 * Paints the content of a container element, such as a pattern tile, onto the renderer's canvas.
 */
public final class ElementRenderer {
    private ElementRenderer() {
    }

    /**
     * Renders the child elements of element with the given viewport size and no clip. The
     * container itself draws nothing.
     */
    public static void render(SvgTreeRenderer renderer, CssStyleElement element, SizeF viewport) {
        renderer.renderChildren(element, viewport.copy(), null);
    }
}
