/*
 * Registers eight slide kinds with EnumBase as Integer constants numbered 0 to 7. A binary slide
 * record is loaded as one of these kinds.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Kind of slide a binary (PPT) slide record is loaded as.
 */
final class DeserializedSlideType extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(DeserializedSlideType.class, Integer.class)
        {
            {
                addConstant("Master", 0L);
                addConstant("MasterWithLayouts", 1L);
                addConstant("CompositeMaster", 2L);
                addConstant("Layout", 3L);
                addConstant("Slide", 4L);
                addConstant("NotesMaster", 5L);
                addConstant("Notes", 6L);
                addConstant("HandoutMaster", 7L);
            }
        });
    }

    /**
     * The private constructor means no instances are made; only the registered constants are used.
     */
    private DeserializedSlideType() {}
}
