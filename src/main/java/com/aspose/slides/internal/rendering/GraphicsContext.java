package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.render4.TextRunRenderer;

import java.awt.Graphics2D;

/**
 * The Java2D target that metafile fonts are built for and selected into.
 */
public class GraphicsContext {
    private final Graphics2D graphics;

    public GraphicsContext(Graphics2D graphics) {
        this.graphics = graphics;
    }

    public final Graphics2D getGraphics2D() {
        return graphics;
    }

    /**
     * The face name that a font record stores as bytes, decoded in the code page of the record's
     * character set and cut at the first NUL. No bytes, or a NUL first, give "".
     */
    public final String resolveFamilyName(int charset, byte[] faceNameBytes) {
        if (faceNameBytes == null) {
            return "";
        }
        int length = 0;
        while (length < faceNameBytes.length && faceNameBytes[length] != 0) {
            length++;
        }
        if (length == 0) {
            return "";
        }
        return TextRunRenderer.charsetForCodePage((byte) charset).decode(faceNameBytes, 0, length);
    }
}
