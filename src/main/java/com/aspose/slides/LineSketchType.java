package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How a line is drawn as a hand-made sketch: not at all (None), curved, freehand or scribbled;
 * NotDefined when the line has no sketch setting.
 */
public final class LineSketchType extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(LineSketchType.class, Integer.class)
        {
            {
                addConstant("NotDefined", -1L);
                addConstant("None", 0L);
                addConstant("Curved", 1L);
                addConstant("Freehand", 2L);
                addConstant("Scribble", 3L);
            }
        });
    }

    private LineSketchType() {}
}
