package com.aspose.slides.internal.geometry;

/**
 * The colour source a shader samples at texture coordinates (u, v). Each step has two names; an
 * implementation overrides one name of each pair (begin or releaseTiles, end or resetTiles,
 * setOpacity or selectTile, apply or sample) and the other name calls it.
 */
public interface Fill {
    /**
     * Prepares the fill before drawing starts.
     */
    default void begin() {
        releaseTiles();
    }

    /**
     * Prepares the fill before drawing starts, as begin does.
     */
    default void releaseTiles() {
        begin();
    }

    /**
     * Releases what begin prepared, once drawing is done.
     */
    default void end() {
        resetTiles();
    }

    /**
     * Releases what begin prepared, as end does.
     */
    default void resetTiles() {
        end();
    }

    /**
     * Sets the screen-to-texture scale of the triangle about to be drawn.
     */
    default void setOpacity(float value) {
        selectTile(value);
    }

    /**
     * Sets the screen-to-texture scale of the triangle about to be drawn, as setOpacity does.
     */
    default void selectTile(float scale) {
        setOpacity(scale);
    }

    /**
     * Writes the colour at (u, v) into colors[0], channels from 0 to 1.
     */
    default void apply(float u, float v, Vector4[] colors) {
        sample(u, v, colors);
    }

    /**
     * Writes the colour at (u, v) into colors[0], as apply does.
     */
    default void sample(float u, float v, Vector4[] colors) {
        apply(u, v, colors);
    }

    /**
     * Writes the colour at (u, v) into colors[0], as apply does.
     */
    default void locate(float u, float v, Vector4[] colors) {
        apply(u, v, colors);
    }
}
