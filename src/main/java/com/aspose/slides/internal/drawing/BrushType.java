package com.aspose.slides.internal.drawing;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The kinds of render brush, as returned by a brush's type code.
 */
public final class BrushType extends EnumBase {
    static {
        register(new PlainEnumInfo(BrushType.class, Integer.class) {
            {
                // 1 is the hatch (BlendBrush), 2 the image (ImageSource), 3 the linear gradient
                // (GradientBrush) and 4 the path gradient (RenderState).
                addConstant("Solid", 0L);
                addConstant("Hatch", 1L);
                addConstant("Image", 2L);
                addConstant("LinearGradient", 3L);
                addConstant("PathGradient", 4L);
            }
        });
    }
}
