/*
 * Holds a PDF string as raw bytes and converts it to and from Java text. Text whose every
 * character fits in one byte is stored one byte per character in ISO-8859-1. Any wider character
 * switches the whole string to a two-byte marker followed by encoding 1201. Hex input is parsed
 * pair by pair, and reading back uses the default encoding.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PdfString extends PdfObject {
    private byte[] bytes;

    public final byte[] getBytes() {
        return bytes;
    }

    /**
     * The input array is deep-cloned, so later changes to the caller's array do not reach this
     * string.
     */
    public PdfString(byte[] bytes) {
        this.bytes = TypeCasts.cast(com.aspose.slides.ms.System.SystemArray2.wrap(bytes).deepClone(), byte[].class);
    }

    /**
     * Starts from an empty array because the encode helpers append to the current bytes.
     */
    public PdfString(String value) {
        bytes = new byte[0];
        if (isWide(value)) {
            encodeUnicode(value);
        } else {
            encodeLatin1(value);
        }
    }

    /**
     * True as soon as one character is above 0xFF; for example "é" (0xE9) stays one byte.
     */
    private boolean isWide(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    private void encodeUnicode(String value) {
        // Appends the bytes 0xFE and 0xFF, then the whole value encoded with encoding 1201.
        bytes = toByteArray(com.aspose.slides.internal.util.ArrayUtils.append(Byte.class, StreamUtils.toByteObjects(bytes), (byte) 0xFE));
        bytes = toByteArray(com.aspose.slides.internal.util.ArrayUtils.append(Byte.class, StreamUtils.toByteObjects(bytes), (byte) 0xFF));
        byte[] unicodeBytes = com.aspose.slides.internal.encoding.Encoding2.getEncoding(1201).getBytes(value);
        bytes = toByteArray(com.aspose.slides.internal.util.ArrayUtils.concat(Byte.class, StreamUtils.toByteObjects(bytes), StreamUtils.toByteObjects(unicodeBytes)));
    }

    private void encodeLatin1(String value) {
        byte[] latinBytes = com.aspose.slides.internal.encoding.Encoding2.getEncoding("ISO-8859-1").getBytes(value);
        bytes = toByteArray(com.aspose.slides.internal.util.ArrayUtils.concat(Byte.class, StreamUtils.toByteObjects(bytes), StreamUtils.toByteObjects(latinBytes)));
    }

    private byte[] toByteArray(Byte[] byteObjects) {
        byte[] rv = new byte[byteObjects.length];
        for (int i = 0; i < rv.length; i++) {
            rv[i] = byteObjects[i];
        }
        return rv;
    }

    /**
     * Trims the text and pads odd lengths with a trailing '0', so "ABC" becomes bytes 0xAB and
     * 0xC0; a pair that throws FormatException is stored as '?'.
     */
    public static PdfString fromHex(String value) {
        com.aspose.slides.Collections.Generic.List<Byte> bytesList = new com.aspose.slides.Collections.Generic.List<Byte>();
        String hex = com.aspose.slides.ms.System.StringHelper.trim(value);
        if ((hex.length() % 2) != 0) {
            hex = com.aspose.slides.ms.System.StringHelper.concat(hex, '0');
        }

        for (int i = 0, n = hex.length(); i < n; i += 2) {
            try {
                String bh = com.aspose.slides.ms.System.StringHelper.substring(hex, i, 2);
                bytesList.addItem(com.aspose.slides.ms.System.ByteBoxing.parseByte(bh, 16));
            } catch (FormatException e) {

                bytesList.addItem((byte) '?');
            }

        }
        return new PdfString(StreamUtils.toByteArray(bytesList));
    }

    /**
     * Decodes with the default encoding, whatever marker or encoding the bytes were written with.
     */
    public final String toText() {
        return com.aspose.slides.internal.encoding.Encoding2.defaultEncoding().decode(bytes);
    }

    @Override
    public String toString() {
        String value = com.aspose.slides.internal.encoding.Encoding2.defaultEncoding().decode(bytes);
        return com.aspose.slides.ms.System.StringHelper.format("({0})", value);
    }

}
