package com.aspose.slides.ms.System;

/**
 * How rounding treats a value halfway between two numbers: ToEven (0) picks the even neighbour,
 * AwayFromZero (1) the one farther from zero.
 */
public final class MidpointRounding extends EnumBase {
    public static final short ToEven = 0;
    public static final short AwayFromZero = 1;

    static {
        register(new EnumBase.PlainEnumInfo(MidpointRounding.class, Short.class) {
            {
                addConstant("ToEven", 0L);
                addConstant("AwayFromZero", 1L);
            }
        });
    }

    private MidpointRounding() {
    }
}
