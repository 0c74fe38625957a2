/*
 * Names the four modes, 1 to 4, of an EMF world transform change: reset to identity, multiply on
 * the left, multiply on the right, or replace. None of them has the value 0.
 */
package com.aspose.slides.internal.emfenums;

/**
 * The modes of the EMF world transform change.
 */
public final class ModifyWorldTransformMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ModifyWorldTransformMode.class, Integer.class) {
            { addConstant("MWT_IDENTITY", 0x1L); addConstant("MWT_LEFTMULTIPLY", 0x2L); addConstant("MWT_RIGHTMULTIPLY", 0x3L); addConstant("MWT_SET", 0x4L); }
        });
    }

    private ModifyWorldTransformMode() {
    }
}
