/*
 * Holds one glyph: its contours, drawing commands, integer indices, bounding box, advance width,
 * glyph index, hint flag and name. The constructor starts all three lists empty, so they are
 * non-null unless a setter stores null. CffTable names each glyph after parsing it, and
 * CffConverter replaces its contours and recomputes its box and advance width.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.List;

public class GlyphInfo {
    private List<Contour> contours;
    private List<GlyphCommand> commands;
    private List<Integer> indices;
    /**
     * CffConverter rounds the bounds to 5 decimals, or sets all four to 0 for a glyph without
     * contours.
     */
    private double minX;
    private double maxX;
    private double minY;
    private double maxY;
    private double advanceWidth;
    private int glyphIndex;
    private boolean hasHints;
    /**
     * Null when the font's charset has no entry at this glyph's position.
     */
    private String name;

    public GlyphInfo() {
        setContours(new List<Contour>());
        setCommands(new List<GlyphCommand>());
        setIndices(new List<Integer>());
    }

    public final List<Contour> getContours() {
        return contours;
    }

    public final void setContours(List<Contour> value) {
        contours = value;
    }

    public final List<GlyphCommand> getCommands() {
        return commands;
    }

    public final void setCommands(List<GlyphCommand> value) {
        commands = value;
    }

    public final List<Integer> getIndices() {
        return indices;
    }

    public final void setIndices(List<Integer> value) {
        indices = value;
    }

    public final double getMinX() {
        return minX;
    }

    public final void setMinX(double value) {
        minX = value;
    }

    public final double getMaxX() {
        return maxX;
    }

    public final void setMaxX(double value) {
        maxX = value;
    }

    public final double getMinY() {
        return minY;
    }

    public final void setMinY(double value) {
        minY = value;
    }

    public final double getMaxY() {
        return maxY;
    }

    public final void setMaxY(double value) {
        maxY = value;
    }

    public final double getAdvanceWidth() {
        return advanceWidth;
    }

    public final void setAdvanceWidth(double value) {
        advanceWidth = value;
    }

    public final int getGlyphIndex() {
        return glyphIndex;
    }

    public final void setGlyphIndex(int value) {
        glyphIndex = value;
    }

    public final boolean getHasHints() {
        return hasHints;
    }

    public final void setHasHints(boolean value) {
        hasHints = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }
}
