/*
 * Picks the builder for a pair of cap types: StandardPathBuilder when both caps are among 0, 1, 2,
 * 3 and 16, otherwise GeneralPathBuilder.
 */
package com.aspose.slides.internal.path3;

import java.awt.geom.Path2D;

public class PathFactory {
    public static PathSink create(float lineWidth, Path2D output, int startCap, int endCap, int joinType) {
        if (isPairSupported(startCap, endCap))
            return new StandardPathBuilder(lineWidth, output, startCap, endCap, joinType);

        return new GeneralPathBuilder(lineWidth, output, startCap, endCap, joinType);
    }

    public static boolean isPairSupported(int startCap, int endCap) {
        return isSupportedType(startCap) && isSupportedType(endCap);
    }

    public static boolean isSupportedType(int type) {
        // For example caps (0, 16) pass, while (0, 4) fall back to the general builder.
        return type == 16 || type == 0 || type == 1 || type == 2 || type == 3;
    }
}
