package com.aspose.slides.internal.graphics;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Where a pen's stroke lies relative to the line it draws.
 */
public final class IndexKind extends EnumBase {
    static {
        register(new PlainEnumInfo(IndexKind.class, Integer.class) {
            {
                // Center straddles the line; Inset draws inside a closed shape and Outset outside
                // it; Left and Right lie on that side of the line's direction.
                addConstant("Center", 0L);
                addConstant("Inset", 1L);
                addConstant("Outset", 2L);
                addConstant("Left", 3L);
                addConstant("Right", 4L);
            }
        });
    }
}
