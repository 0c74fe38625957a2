/*
 * Registers the five region combine modes, And through Copy numbered 1 to 5, with EnumBase as a
 * plain Long-backed enum, so EnumBase.toString can name each value.
 */
package com.aspose.slides.internal.enums;

/**
 * How a region combines with the current clipping region.
 */
public final class EmfRegionMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(EmfRegionMode.class, Long.class) {
            {
                addConstant("And", 1L); addConstant("Or", 2L); addConstant("Xor", 3L); addConstant("Diff", 4L);
                addConstant("Copy", 5L);
            }
        });
    }

    private EmfRegionMode() {
    }
}
