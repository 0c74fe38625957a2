package com.aspose.slides.internal.opc;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Whether the target of a relationship is a part of the package (Internal) or a resource outside
 * it (External), as written in the TargetMode attribute.
 */
public final class TargetMode extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(TargetMode.class, Byte.class)
        {
            {
                addConstant("Internal", 0L);
                addConstant("External", 1L);
            }
        });
    }

    private TargetMode() {}
}
