/*
 * Registers an integer-backed enumeration with EnumBase, from NotDefined at 0 to fChart at 12; the
 * class itself only carries these registered constants.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

public final class ObjectKind extends EnumBase {
    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(ObjectKind.class, Integer.class) {
            {
                addConstant("NotDefined", (long)0);
                // Values 1 to 12 follow the same order as the names listed in StyleFamilyMap.
                addConstant("fText", (long)1);
                addConstant("fParagraph", (long)2);
                addConstant("fSection", (long)3);
                addConstant("fRuby", (long)4);
                addConstant("fTable", (long)5);
                addConstant("fTableColumn", (long)6);
                addConstant("fTableRow", (long)7);
                addConstant("fTableCell", (long)8);
                addConstant("fGraphic", (long)9);
                addConstant("fPresentation", (long)10);
                addConstant("fDrawingPage", (long)11);
                addConstant("fChart", (long)12);
            }
        });
    }

    /**
     * Private, so no instance is ever created.
     */
    private ObjectKind() {
    }
}
