/*
 * Registers the four image colour management modes, valued 1 to 4, as integer constants with the
 * shared enum registry when the class is first loaded.
 */
package com.aspose.slides.internal.gdi;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Image colour management switch of a metafile playback.
 */
public final class IcmMode extends EnumBase {
    static {
        // A plain enum, not a flag enum, so each value stands for one mode.
        register(new PlainEnumInfo(IcmMode.class, Integer.class) {
            {
                addConstant("ICM_OFF", 0x01L);
                addConstant("ICM_ON", 0x02L);
                addConstant("ICM_QUERY", 0x03L);
                addConstant("ICM_DONE_OUTSIDEDC", 0x04L);
            }
        });
    }
}
