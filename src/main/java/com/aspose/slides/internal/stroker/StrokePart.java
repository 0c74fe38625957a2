package com.aspose.slides.internal.stroker;

/**
 * A cap or join drawn at one end of a stroke. updateStart trims and merges the contour items
 * already collected, updateEnd adds the trim points, render draws the part's own outline; every
 * part is updated at its start before any part is updated at its end.
 */
public interface StrokePart {
    void updateStart();

    void updateEnd();

    void render();
}
