package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Whether a transition runs to the left or to the right.
 */
public final class TransitionLeftRightDirectionType extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(TransitionLeftRightDirectionType.class, Integer.class)
        {
            {
                addConstant("Left", 0L);
                addConstant("Right", 1L);
            }
        });
    }

    private TransitionLeftRightDirectionType() {}
}
