/*
 * Stores a string as a byte array with a 4-byte length header followed by text in the Unicode
 * encoding, padded so the total size is a multiple of four.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.StringHelper;

public class LengthPrefixedString {
    private byte[] data;

    public final int getLength() {
        return ByteConverter.readInt(data, 0);
    }

    public final byte[] getData() {
        return data;
    }


    public LengthPrefixedString() {
        this.data = new byte[]{0, 0, 0, 0};
    }

    public LengthPrefixedString(byte[] data) {
        this.data = new byte[data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);
    }

    @Override
    public String toString() {
        return StringHelper.trimEnd(Encoding2.getUnicode().getString(data, 4, getLength()),'\0');
    }

    public final void setString(String value) {
        value = StringHelper.trimEnd(value,'\0');
        int length = 4 + value.length() * 2 + 2;
        // pad to a multiple of 4 bytes
        if (length % 4 != 0) {
            // Example: "ab" gives 4 + 4 + 2 = 10; Java's -10 % 4 is -2, so 2 is added, making 12
            // bytes, and the header stores 8, covering the text, the terminator and the padding.
            length += (-length % 4) + 4;
        }

        this.data = new byte[length];
        System.arraycopy(Encoding2.getUnicode().getBytes(value), 0, data, 4, value.length() * 2);
        ByteConverter.writeInt(this.data, 0, length - 4);
    }
}
