/*
 * Registers with the enum base the names of the stock GDI objects and their values; each value is
 * 0x80000000 combined with a small index, so BlackPen's 0x80000007 is index 7 with the stock bit
 * set.
 */
package com.aspose.slides.internal.stock;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The predefined GDI objects an EMF record can select by index instead of by a handle from the
 * object table; the high bit marks a stock object.
 */
public final class StockObject extends EnumBase {
    static {
        // Long holds these as positive numbers; as int, every value from 0x80000000 up would be
        // negative.
        register(new EnumInfo(StockObject.class, Long.class) {
            {
                addConstant("WhiteBrush", 0x80000000L);
                addConstant("LightGrayBrush", 0x80000001L);
                addConstant("GrayBrush", 0x80000002L);
                addConstant("DarkGrayBrush", 0x80000003L);
                addConstant("BlackBrush", 0x80000004L);
                addConstant("NullBrush", 0x80000005L);
                addConstant("WhitePen", 0x80000006L);
                addConstant("BlackPen", 0x80000007L);
                addConstant("NullPen", 0x80000008L);
                // The run skips 0x80000009: after NullPen at 8 the next constant sits at 0x0A.
                addConstant("OemFixedFont", 0x8000000AL);
                addConstant("AnsiFixedFont", 0x8000000BL);
                addConstant("AnsiVarFont", 0x8000000CL);
                addConstant("SystemFont", 0x8000000DL);
                addConstant("DeviceDefaultFont", 0x8000000EL);
                addConstant("DefaultPalette", 0x8000000FL);
                addConstant("SystemFixedFont", 0x80000010L);
                addConstant("DefaultGuiFont", 0x80000011L);
                addConstant("DcBrush", 0x80000012L);
                addConstant("DcPen", 0x80000013L);
            }
        });
    }

    private StockObject() {
    }
}
