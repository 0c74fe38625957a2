package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing2d.CompositeShape;

/**
 * Tests on the state of a path.
 */
public final class PathChecks
{
    private PathChecks()
    {
    }

    /**
     * True when the path holds at least one point, so it has a current point to continue from.
     */
    public static boolean hasCurrentPoint(CompositeShape path)
    {
        return path.getPointCount() > 0;
    }
}
