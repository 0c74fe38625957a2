/*
 * Registers Integer-valued EnumBase constants for the four sides a transition can come from.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Side a transition comes from.
 */
public final class TransitionSideDirectionType extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(TransitionSideDirectionType.class, Integer.class)
        {
            {
                addConstant("Left", 0L);
                addConstant("Up", 1L);
                // Down 2 and Right 3 are the reverse of the l/u/r/d codec (r 2, d 3), so
                // TransitionSerializer swaps them.
                addConstant("Down", 2L);
                addConstant("Right", 3L);
            }
        });
    }

    private TransitionSideDirectionType() {}
}
