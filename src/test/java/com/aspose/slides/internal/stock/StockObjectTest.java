/*
 * Checks which handles EnumBase.isDefined accepts as StockObject values, and what names
 * EnumBase.getName returns for some of them.
 */
package com.aspose.slides.internal.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;
import org.junit.jupiter.api.Test;

class StockObjectTest {
    private static boolean isStock(long handle) {
        // The enum is passed to isDefined through the type object that TypeCasts.typeOf returns.
        return EnumBase.isDefined(TypeCasts.typeOf(StockObject.class), handle);
    }

    @Test
    void stockIndexesRunFromWhiteBrushToDcPenWithoutTheGap() {
        // Of the 20 handles from 0x80000000 to 0x80000013, all are defined except 0x80000009.
        for (long handle = 0x80000000L; handle <= 0x80000013L; handle++)
            assertEquals(handle != 0x80000009L, isStock(handle), Long.toHexString(handle));
        assertFalse(isStock(0x80000014L));
        assertFalse(isStock(0L));
        // Without the high bit a value is not defined, even when its low bits match a defined one,
        // as 7 does.
        assertFalse(isStock(7L));
        assertFalse(isStock(0x7FFFFFFFL));
        assertTrue(isStock(0x80000007L));
        assertEquals("BlackPen", EnumBase.getName(StockObject.class, 0x80000007L));
        assertEquals("NullBrush", EnumBase.getName(StockObject.class, 0x80000005L));
        assertEquals("DefaultPalette", EnumBase.getName(StockObject.class, 0x8000000FL));
    }
}
