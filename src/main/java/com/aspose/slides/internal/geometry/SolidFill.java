/*
 * Fill that gives every sample one constant RGBA color, set once from an ArgbColor.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing2.ArgbColor;

public final class SolidFill implements Fill {
    private Vector4 color = new Vector4();

    public SolidFill(ArgbColor argbColor) {
        // Each channel maps to 0..1. Masking with 0xFF keeps it in 0..255, so 128 gives about
        // 0.502.
        color.setX((argbColor.getR() & 0xFF) / 255.0f);
        color.setY((argbColor.getG() & 0xFF) / 255.0f);
        color.setZ((argbColor.getB() & 0xFF) / 255.0f);
        color.setW((argbColor.getA() & 0xFF) / 255.0f);
    }

    @Override
    public final void begin() {
    }

    @Override
    public final void end() {
    }

    @Override
    public final void setOpacity(float opacity) {
    }

    @Override
    public final void apply(float u, float v, Vector4[] colors) {
        // Texture coordinates are ignored, and the color is copied into the caller's slot.
        color.copyTo(colors[0]);
    }
}
