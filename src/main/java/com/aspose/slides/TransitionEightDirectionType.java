/*
 * Registers Integer-valued EnumBase constants for the eight directions a transition can come from.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Side or corner a transition comes from.
 */
public final class TransitionEightDirectionType extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(TransitionEightDirectionType.class, Integer.class)
        {
            {
                addConstant("LeftDown", 0L);
                addConstant("LeftUp", 1L);
                addConstant("RightDown", 2L);
                addConstant("RightUp", 3L);
                // Sides are the side type's numbers plus 4 (Right 3 becomes 7), so any value below
                // 4 is a corner.
                addConstant("Left", 4L);
                addConstant("Up", 5L);
                addConstant("Down", 6L);
                addConstant("Right", 7L);
            }
        });
    }

    private TransitionEightDirectionType() {}
}
