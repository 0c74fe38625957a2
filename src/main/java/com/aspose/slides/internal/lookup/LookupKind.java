package com.aspose.slides.internal.lookup;

/**
 * Kinds of the extra declaration blocks a style node keeps beside its default one (value 0,
 * keyed by null); the name of the kind keys the block.
 */
public final class LookupKind extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(LookupKind.class, Integer.class) {
            {
                addConstant("Default", 0L);
                addConstant("Secondary", 3L);
                addConstant("Alternate", 4L);
                addConstant("Tertiary", 9L);
            }
        });
    }

    private LookupKind() {
    }
}
