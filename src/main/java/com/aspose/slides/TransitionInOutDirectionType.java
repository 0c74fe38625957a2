/*
 * Registers Integer-valued EnumBase constants for a transition's in/out direction.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Whether a transition runs inward or outward.
 */
public final class TransitionInOutDirectionType extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(TransitionInOutDirectionType.class, Integer.class)
        {
            {
                // The in/out codec numbers out 0 and in 1, so TransitionSerializer swaps the two
                // values each way.
                addConstant("In", 0L);
                addConstant("Out", 1L);
            }
        });
    }

    private TransitionInOutDirectionType() {}
}
