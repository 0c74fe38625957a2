/*
 * Turns one character into bytes for a font charset code: a table filled once when the class loads
 * maps codes to encoding names, and encodeChar encodes through the named encoding, or through
 * ASCII when the code has no entry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.encoding.Encoding2;

class CharsetTable {
    // Maps font charset codes to encoding names.
    private static final Dictionary<Byte, String> charsetNames = new Dictionary<Byte, String>();

    static {
        // Codes from 0x80 up become negative bytes after the cast, so callers must pass the same
        // signed byte value for a lookup to match.
        charsetNames.addItem((byte) 0x00, "ISO-8859-1");
        charsetNames.addItem((byte) 0x4d, "shift_jis");
        charsetNames.addItem((byte) 0x80, "shift_jis");
        charsetNames.addItem((byte) 0x81, "ks_c_5601-1987");
        charsetNames.addItem((byte) 0x82, "Johab");
        charsetNames.addItem((byte) 0x86, "gb2312");
        charsetNames.addItem((byte) 0x88, "big5");
        charsetNames.addItem((byte) 0xA1, "windows-1253");
        charsetNames.addItem((byte) 0xA2, "iso-8859-9");
        charsetNames.addItem((byte) 0xA3, "windows-1258");
        charsetNames.addItem((byte) 0xB1, "windows-1255");
        charsetNames.addItem((byte) 0xB2, "windows-1256");
        charsetNames.addItem((byte) 0xBA, "windows-1257");
        charsetNames.addItem((byte) 0xCC, "windows-1251");
        charsetNames.addItem((byte) 0xDE, "windows-874");
        charsetNames.addItem((byte) 0xEE, "windows-1250");
    }

    public static byte[] encodeChar(char ch, byte encoding) {
        byte[] defaultBytes = Encoding2.ascii().getBytes(new char[]{ch});
        // Two codes, 0x4d and 0x80, share one name; any code absent from the table gets the ASCII
        // bytes computed above.
        if (!charsetNames.containsKey(encoding))
            return defaultBytes;
        String name = charsetNames.get_Item(encoding);
        // The character is encoded directly in the target encoding.
        return Encoding2.getEncoding(name).getBytes(new char[]{ch});
    }
}
