/*
 * Recognises MP4-style data by the four-character box type "ftyp" in bytes 4 to 7, ignoring the
 * box size in the first four. Detection runs once in the constructor, and the MIME type and
 * extension are fixed strings.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.BitConverter;

class Mp4Detector {
    private final byte[] data;
    private boolean found;

    public Mp4Detector(byte[] bytes) {
        data = bytes;
        detectFtyp();
    }

    public final boolean isMp4() {
        return found;
    }

    public final String getMimeType() {
        return "video/mp4";
    }

    public final String getExtension() {
        return "mp4";
    }

    private void detectFtyp() {
        // Fewer than eight bytes cannot hold both size and type, so found stays false.
        if (data.length < 8)
            return;

        MemoryStream stream = new MemoryStream(data);
        try {
            BinaryReader reader = new BinaryReader(stream);

            try {
                // skip the box size
                reader.readUInt32();
                long boxType = reader.readUInt32();
                if (isFtypBox(boxType)) {
                    found = true;
                }
            } finally {
                if (reader != null)
                    reader.dispose();
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    private boolean isFtypBox(long value) {
        // Turns the read value back into its four bytes and compares them as ASCII text with
        // "ftyp".
        return "ftyp".equals(Encoding2.getAscii().getString(BitConverter.getBytesUInt32(value)));
    }
}
