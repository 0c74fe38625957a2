/*
 * Reads a LogFont through BrushReader, wraps it in a FontDescriptor, and then reads a 256-byte
 * block holding three UTF-16 names. DesignVectorReader builds on this result.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.FontDescriptor;
import com.aspose.slides.internal.emf.LogFont;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.ms.System.SystemMath;

public class StringTableReader extends RecordReader {
    public EmfObject parse(BinaryReader recordBinaryReader) {
        LogFont logFont = (LogFont) new BrushReader().parse(recordBinaryReader);
        FontDescriptor lf = new FontDescriptor(logFont);
        lf.setData(recordBinaryReader.readBytesUpTo(256));
        // The block splits into a full name at bytes 0 to 127, a style name at bytes 128 to 191
        // and a script name at bytes 192 to 255.
        lf.setFullName(readString(lf.getData(), 0, 128));
        lf.setStyleName(readString(lf.getData(), 128, 64));
        lf.setScriptName(readString(lf.getData(), 192, 64));
        return lf;
    }

    // Decodes a UTF-16 string that ends at the first two-byte zero or after maxLen bytes.
    public static String readString(byte[] data, int offset, int maxLen) {
        int length = offset + maxLen;

        // The scan checks only pairs at even distances from offset. For example, the bytes
        // B,0,o,0,0,0 at offset 128 stop the scan at 132 and decode as "Bo".
        for (int i = offset; i < SystemMath.min(data.length - 1, offset + maxLen); i += 2) {
            if ((data[i] & 255) == 0 && (data[i + 1] & 255) == 0) {
                length = i;
                break;
            }
        }

        return Encoding2.getUnicode().getString(data, offset, length - offset);
    }
}
