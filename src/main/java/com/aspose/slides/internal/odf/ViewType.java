/*
 * Registers nine named view constants, valued 0 through 8 with Integer as the underlying type, in
 * the EnumBase registry.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

public final class ViewType extends EnumBase
{
    static
    {
        // Registration runs in the static initializer when the class is first loaded.
        register(new PlainEnumInfo(ViewType.class, Integer.class)
        {
            {
                addConstant("NotDefined", 0L);
                addConstant("vtSldView", 1L);
                addConstant("vtSldMasterView", 2L);
                addConstant("vtNotesView", 3L);
                addConstant("vtHandoutView", 4L);
                addConstant("vtNotesMasterView", 5L);
                addConstant("vtOutlineView", 6L);
                addConstant("vtSldSorterView", 7L);
                addConstant("vtSldThumbnailView", 8L);
            }
        });
    }

    /**
     * Private so no instances can be created; only the registered constants are used.
     */
    private ViewType()
    {
    }
}
