/*
 * Checks two byte-level sniffers. ImageTypeDetector.detect maps header signatures to integer type
 * codes, with 0 for null, empty, too short or unknown data. EmbeddedColorProfile.detect reports
 * whether a JPEG, PNG, TIFF or BMP header carries a color profile. The helpers build minimal
 * files: bytes casts ints, concat joins parts, and pngChunk and jpegSegment add each format's
 * length framing. As a result, each positive case differs from its negative twin only in the
 * detail under test.
 */
package com.aspose.slides.internal.o6;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class ImageTypeDetectorTest {

    /**
     * Each cast keeps the low eight bits, so values such as 0x89 and 0xFF can be written as plain
     * ints.
     */
    private static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    private static byte[] concat(byte[]... parts) {
        // The parts must total at most 1024 bytes, or put throws BufferOverflowException; only the
        // written prefix up to position() is copied out.
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        for (byte[] part : parts) {
            buffer.put(part);
        }
        byte[] data = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, data, 0, data.length);
        return data;
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static final byte[] PNG_SIGNATURE = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A);

    private static byte[] pngChunk(String type, int length) {
        // A chunk is a 4-byte big-endian length (ByteBuffer's default order), the 4-character
        // type, then length zero bytes plus 4 more zeros where the CRC goes.
        return concat(ByteBuffer.allocate(4).putInt(length).array(), ascii(type), new byte[length + 4]);
    }

    private static byte[] jpegSegment(int marker, byte[] payload) {
        // The segment length counts its own two bytes plus the payload; the 14-byte JFIF payload
        // gives 16, written as bytes 0 and 16 after 0xFF and the marker.
        int length = payload.length + 2;
        return concat(bytes(0xFF, marker, length >> 8, length), payload);
    }

    @Test
    void signaturesGiveTheTypeCodes() {
        // EMF form: little-endian ints of 1 at offset 0, 88 at offset 4 and a fixed value at
        // offset 40 of an 88-byte buffer.
        ByteBuffer emf = ByteBuffer.allocate(88).order(ByteOrder.LITTLE_ENDIAN);
        emf.putInt(0, 1).putInt(4, 88).putInt(40, 0x464D4520);
        // Both WMF forms, with the four-byte placeable lead and without it, give code 2.
        byte[] placeable = bytes(0xD7, 0xCD, 0xC6, 0x9A, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        byte[] standardWmf = bytes(1, 0, 9, 0, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The PICT version bytes sit 10 bytes into the picture: at 522 = 512 + 10 in the file form
        // and at offset 10 in pictV1, so both layouts are checked.
        byte[] pictFile = new byte[540];
        pictFile[522] = 0x00;
        pictFile[523] = 0x11;
        pictFile[524] = 0x02;
        pictFile[525] = (byte) 0xFF;
        byte[] pictV1 = bytes(0, 0, 0, 0, 0, 0, 0, 0x10, 0, 0x10, 0x11, 0x01, 0, 0);

        assertEquals(1, ImageTypeDetector.detect(emf.array()));
        assertEquals(2, ImageTypeDetector.detect(placeable));
        assertEquals(2, ImageTypeDetector.detect(standardWmf));
        assertEquals(3, ImageTypeDetector.detect(pictFile));
        assertEquals(3, ImageTypeDetector.detect(pictV1));
        // Four JPEG bytes are enough, but the two-byte FF D8 prefix alone gives 0 further down.
        assertEquals(4, ImageTypeDetector.detect(bytes(0xFF, 0xD8, 0xFF, 0xE0)));
        assertEquals(5, ImageTypeDetector.detect(PNG_SIGNATURE));
        // TIFF is recognized in both the II and MM byte orders.
        assertEquals(6, ImageTypeDetector.detect(bytes('I', 'I', 0x2A, 0, 8, 0, 0, 0)));
        assertEquals(6, ImageTypeDetector.detect(bytes('M', 'M', 0, 0x2A, 0, 0, 0, 8)));
        assertEquals(7, ImageTypeDetector.detect(ascii("BM6\0\0\0")));
        assertEquals(8, ImageTypeDetector.detect(ascii("GIF89a")));

        // Null, empty, truncated and 64 zero bytes all give 0 instead of an exception.
        assertEquals(0, ImageTypeDetector.detect(null));
        assertEquals(0, ImageTypeDetector.detect(new byte[0]));
        assertEquals(0, ImageTypeDetector.detect(bytes(0xFF, 0xD8)));
        assertEquals(0, ImageTypeDetector.detect(new byte[64]));
    }

    @Test
    void embeddedProfilesAreFoundInJpegPngTiffAndBmpHeaders() {
        byte[] soi = bytes(0xFF, 0xD8);
        byte[] app0 = jpegSegment(0xE0, ascii("JFIF\0\1\1\0\0\1\0\1\0\0"));
        byte[] sos = jpegSegment(0xDA, new byte[10]);
        // An ICC profile counts only in an APP2 segment whose payload starts with "ICC_PROFILE\0"
        // and that comes before SOS; an APP2 with another tag, or one placed after SOS, is not
        // found.
        byte[] iccApp2 = jpegSegment(0xE2, concat(ascii("ICC_PROFILE\0"), bytes(1, 1), new byte[16]));
        byte[] otherApp2 = jpegSegment(0xE2, concat(ascii("FPXR\0"), new byte[8]));
        assertTrue(EmbeddedColorProfile.detect(concat(soi, app0, iccApp2, sos)).isEmbedded());
        assertFalse(EmbeddedColorProfile.detect(concat(soi, app0, otherApp2, sos)).isEmbedded());
        assertFalse(EmbeddedColorProfile.detect(concat(soi, app0, sos, iccApp2)).isEmbedded());

        byte[] ihdr = pngChunk("IHDR", 13);
        // In PNG, the iCCP chunk must come before the first IDAT.
        assertTrue(EmbeddedColorProfile.detect(concat(PNG_SIGNATURE, ihdr, pngChunk("iCCP", 20), pngChunk("IDAT", 4))).isEmbedded());
        assertFalse(EmbeddedColorProfile.detect(concat(PNG_SIGNATURE, ihdr, pngChunk("IDAT", 4), pngChunk("iCCP", 20))).isEmbedded());

        // Little-endian TIFF: an 8-byte header pointing to offset 8, a count of 2, then two
        // 12-byte entries; the second entry's tag 34675 marks the profile.
        ByteBuffer tiff = ByteBuffer.allocate(8 + 2 + 24 + 4).order(ByteOrder.LITTLE_ENDIAN);
        tiff.put(ascii("II")).putShort((short) 42).putInt(8).putShort((short) 2);
        tiff.putShort((short) 256).putShort((short) 3).putInt(1).putInt(1);
        tiff.putShort((short) 34675).putShort((short) 7).putInt(0).putInt(0);
        assertTrue(EmbeddedColorProfile.detect(tiff.array()).isEmbedded());
        // Offset 22 = 8 header + 2 count + 12 for the first entry, which is the second entry's
        // tag; changing it to 262 removes the profile.
        tiff.putShort(22, (short) 262);
        assertFalse(EmbeddedColorProfile.detect(tiff.array()).isEmbedded());

        // BMP: a 14-byte file header, an info header of size 124 at offset 14, and the int at 14 +
        // 56 decides the result; one value reads as embedded and the other does not.
        ByteBuffer bmp = ByteBuffer.allocate(14 + 124).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put(ascii("BM")).putInt(14, 124).putInt(14 + 56, 0x4D424544);
        assertTrue(EmbeddedColorProfile.detect(bmp.array()).isEmbedded());
        bmp.putInt(14 + 56, 0x73524742);
        assertFalse(EmbeddedColorProfile.detect(bmp.array()).isEmbedded());

        // Null input gives a result that reports no profile rather than throwing.
        assertFalse(EmbeddedColorProfile.detect(null).isEmbedded());
    }
}
