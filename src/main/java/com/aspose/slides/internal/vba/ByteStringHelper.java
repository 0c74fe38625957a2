/*
 * Turns raw bytes into strings for the record classes, using either a given Encoding2 or one
 * looked up by code page, and strips trailing NUL characters so padded byte runs decode to their
 * text alone.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.StringHelper;

class ByteStringHelper {
    public static String decode(byte[] byteArray, Encoding2 encoding) {
        if (byteArray == null) {
            throw new ArgumentNullException("byteArray");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        
        char[] chars = encoding.getChars(byteArray);
        if (chars != null) {
            // Only trailing char 0 is removed, and NULs inside the text stay; with a single-byte
            // encoding, the bytes 0x41 0x42 0x00 0x00 give "AB".
            return StringHelper.trimEnd(StringHelper.fromCharArray(chars), (char)0);
        }
        return null;
    }
    
    public static String decodeWithCodePage(byte[] byteArray, int codePage) {
        if (byteArray == null) {
            throw new ArgumentNullException("byteArray");
        }
        return decode(byteArray, Encoding2.getEncoding(codePage));
    }
}
