package com.aspose.slides;

import com.aspose.slides.internal.geometry.Vector2;

/**
 * The profile of a bevel preset, in units of the bevel's width and height: the points from the
 * face edge (0, 0) to the bevel's inner top (1, 1), and per point whether the profile has a sharp
 * corner there (true) or runs smoothly through it.
 */
class BevelPair {
    private final Vector2[] points;
    private final boolean[] flags;

    BevelPair(Vector2[] points, boolean[] flags) {
        this.points = points;
        this.flags = flags;
    }

    final Vector2[] getPoints() {
        return points;
    }

    final boolean[] getFlags() {
        return flags;
    }
}
