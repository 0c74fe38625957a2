/*
 * Parses an extended font description from a byte array. It starts with a wide FontRecord header
 * followed by UTF-16 name fields. One of two layouts is chosen by how many bytes remain from the
 * offset. With 320 or fewer it reads family and style names, numeric attributes and a 10-byte
 * panose. Otherwise it reads family, style and full names. read returns the byte count consumed.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.internal.io.BinaryReader;

public final class FontInfo {
    FontRecord header;
    String familyName;
    String styleName;
    String fullName;
    int weight, flags, charset, pitch, size;
    byte[] panose;

    /**
     * Reads length UTF-16 characters, two bytes each, and cuts the text at the first NUL. For
     * example, "Arial" in a 64-character field yields a 5-character string.
     */
    private String readString(byte[] data, int position, int length) {
        char[] buffer = new char[length];

        int i = 0;
        while (i < length) {
            buffer[i] = BinaryReader.readChar(data, position);
            i++;
            position += 2;
        }

        for (i = 0; i < length; i++) {
            if (buffer[i] == 0) {
                break;
            }
        }

        if (i < length) {
            int j = i;
            char[] trimmed = new char[j];
            for (i = 0; i < j; i++) {
                trimmed[i] = buffer[i];
            }
            buffer = trimmed;
        }

        return new String(buffer);
    }

    public int read(byte[] data, int offset) {
        int position = offset;
        header = new FontRecord();
        position += header.readWide(data, position);
        panose = new byte[10];

        // The layout is picked by the bytes left from offset, not by a flag in the data.
        if (data.length - offset <= 320) {
            familyName = readString(data, position, 64);
            // The field holds 64 characters, which is 128 bytes, so the position moves by twice
            // the character count.
            position += 128;
            styleName = readString(data, position, 32);
            position += 64;
            weight = BinaryReader.readInt32(data, position);
            position += 4;
            flags = BinaryReader.readInt32(data, position);
            position += 4;
            charset = BinaryReader.readInt32(data, position);
            position += 8;
            pitch = BinaryReader.readInt32(data, position);
            position += 4;
            size = BinaryReader.readInt32(data, position);
            position += 4;
            for (int i = 0; i < 10; i++) {
                this.panose[i] = data[position++];
            }
            // The 10 panose bytes are followed by 2 more bytes, which are skipped.
            position += 2;
        } else {
            familyName = readString(data, position, 64);
            position += 128;
            styleName = readString(data, position, 32);
            position += 64;
            fullName = readString(data, position, 32);
            position += 64;
        }

        return position - offset;
    }
}
