package com.aspose.slides;

/**
 * Where a placeholder identity of a binary presentation was read from: a placeholder atom, a placeholder type record or a placeholder type entry.
 */
final class PlaceholderSource extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(PlaceholderSource.class, Integer.class) {
            { ; addConstant("Atom", 0L); addConstant("TypeRecord", 1L); addConstant("TypeEntry", 2L); }
        });
    }

    /**
     * Never instantiated.
     */
    private PlaceholderSource() {
    }
}
