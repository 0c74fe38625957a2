package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The class of an animation effect preset: how the effect brings the shape in, out, draws
 * attention to it, moves it, or plays or commands it.
 */
public final class EffectPresetClassType extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(EffectPresetClassType.class, Integer.class)
        {
            {
                addConstant("Entrance", 0L);
                addConstant("Exit", 1L);
                addConstant("Emphasis", 2L);
                addConstant("Path", 3L);
                addConstant("MediaCall", 4L);
                addConstant("OLEActionVerbs", 5L);
            }
        });
    }

    private EffectPresetClassType() {}
}
