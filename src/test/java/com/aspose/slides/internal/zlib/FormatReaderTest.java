/*
 * Exercises the zip archive reader and writer and the raw zlib stream, using the JDK's
 * java.util.zip classes as an independent reference. Archives written by FormatReader are read
 * back with ZipInputStream and again with FormatReader. Archives written by ZipOutputStream have a
 * checksum broken in place, and non-zip bytes must be rejected at load time. The ZStream test
 * drives deflate and inflate by setting the public buffer fields directly, then checks the zlib
 * header byte and the big-endian Adler-32 trailer.
 */
package com.aspose.slides.internal.zlib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io2.MemoryStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.Adler32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class FormatReaderTest {

    private static byte[] randomBytes(int length) {
        byte[] data = new byte[length];
        // Seeding with the length makes the data repeatable across runs, while different sizes get
        // different contents.
        new Random(length).nextBytes(data);
        return data;
    }

    @Test
    void writtenEntriesReadBackAndLookupIgnoresCaseAndSeparators() throws Exception {
        byte[] one = "one".getBytes(StandardCharsets.US_ASCII);
        byte[] two = randomBytes(10000);
        FormatReader archive = new FormatReader();
        archive.addEntry("Dir\\One.txt", null, one);
        archive.addEntry("two.bin", "sub", two);
        // This name differs from the first entry only in case and separator, so the duplicate
        // check normalises both and rejects it.
        assertThrows(ArgumentException.class, () -> archive.addEntry("dir/one.TXT", null, one));
        MemoryStream out = new MemoryStream();
        archive.writeTo(out);
        byte[] zip = out.toArray();

        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // Backslashes in stored names are written as forward slashes, and the directory
            // argument of the second addEntry call becomes the prefix in sub/two.bin.
            assertEquals("Dir/One.txt", in.getNextEntry().getName());
            assertArrayEquals(one, in.readAllBytes());
            assertEquals("sub/two.bin", in.getNextEntry().getName());
            assertArrayEquals(two, in.readAllBytes());
            assertNull(in.getNextEntry());
        }

        FormatReader read = FormatReader.fromBytes(zip);
        assertEquals(2, read.getEntryCount());
        // By default, lookup ignores a leading slash, letter case and separator style.
        assertArrayEquals(one, read.getEntry("/dir\\ONE.TXT").getBytes());
        assertArrayEquals(two, read.getEntry("sub\\two.bin").getBytes());
        // A bare file name does not match an entry stored inside a directory.
        assertNull(read.getEntry("one.txt"));
        read.setCaseSensitive(true);
        // Once case sensitivity is on, the lowercase name no longer matches Dir/One.txt.
        assertNull(read.getEntry("dir/one.txt"));
    }

    @Test
    void entryWithWrongCrcThrowsCorruptedData() throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buffer)) {
            zip.putNextEntry(new ZipEntry("good.txt"));
            zip.write("fine".getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(new ZipEntry("bad.txt"));
            zip.write("broken".getBytes(StandardCharsets.US_ASCII));
        }
        byte[] data = buffer.toByteArray();
        // The last central directory signature belongs to bad.txt, the second entry written.
        int central = lastIndexOf(data, new byte[] {0x50, 0x4b, 0x01, 0x02});
        // Offset 16 from a central directory signature is the CRC-32 field, so flipping one bit
        // makes the recorded checksum disagree with the stored data.
        data[central + 16] ^= 0x01;
        // Loading still succeeds; the mismatch only surfaces when that entry's bytes are read,
        // while the intact entry reads normally.
        FormatReader read = FormatReader.fromBytes(data);
        assertArrayEquals("fine".getBytes(StandardCharsets.US_ASCII), read.getEntry("good.txt").getBytes());
        assertThrows(CorruptedDataException.class, () -> read.getEntry("bad.txt").getBytes());
    }

    @Test
    void inputThatIsNotZipThrows() {
        // Neither buffer is a zip archive, so fromBytes itself throws instead of returning a
        // reader.
        assertThrows(FormatException2.class, () -> FormatReader.fromBytes(new byte[10]));
        assertThrows(FormatException2.class, () -> FormatReader.fromBytes(randomBytes(500)));
    }

    @Test
    void zlibDeflateAndInflateRoundTripWithAdler32Trailer() {
        byte[] input = "deflate me, deflate me again, deflate me once more".repeat(40).getBytes(StandardCharsets.US_ASCII);
        ZStream deflate = new ZStream();
        // Level 6 with the flag set produces a zlib-wrapped stream, as the 0x78 header byte and
        // the Adler-32 trailer checked below show.
        deflate.initializeDeflate(6, true);
        deflate.inputBuffer = input;
        deflate.availableBytesIn = input.length;
        // The output buffer is larger than the input, and the repetitive text compresses well, so
        // one call can finish the stream.
        deflate.outputBuffer = new byte[input.length + 64];
        deflate.availableBytesOut = deflate.outputBuffer.length;
        // Flush mode 4 asks zlib to finish the stream in this call, and the result 1 means the end
        // of the stream was reached.
        assertEquals(1, deflate.deflate(4));
        byte[] packed = Arrays.copyOf(deflate.outputBuffer, deflate.nextOut);
        assertEquals(0x78, packed[0] & 0xFF);
        Adler32 adler = new Adler32();
        adler.update(input);
        int n = packed.length;
        // The last four bytes are read big-endian; the first byte is widened with 0xFFL so that a
        // set high bit cannot sign-extend into the long.
        long trailer = (packed[n - 4] & 0xFFL) << 24 | (packed[n - 3] & 0xFF) << 16 | (packed[n - 2] & 0xFF) << 8 | packed[n - 1] & 0xFF;
        assertEquals(adler.getValue(), trailer);

        assertArrayEquals(input, inflate(packed));
        // Flipping a bit of the trailer leaves the compressed data intact, so inflation runs to
        // the end and then fails the checksum, returning zlib's data error -3.
        packed[n - 1] ^= 0x01;
        ZStream bad = new ZStream();
        bad.initializeInflate(true);
        bad.inputBuffer = packed;
        bad.availableBytesIn = n;
        bad.outputBuffer = new byte[input.length];
        bad.availableBytesOut = input.length;
        assertEquals(-3, bad.inflate(0));
    }

    /**
     * Inflates through a 7-byte output window that is reset on each pass, so the decoder has to
     * suspend and resume many times. A result of 0 means progress with more to come, and the loop
     * must end on 1, the end of the stream.
     */
    private static byte[] inflate(byte[] packed) {
        ZStream z = new ZStream();
        z.initializeInflate(true);
        z.inputBuffer = packed;
        z.availableBytesIn = packed.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int result;
        do {
            z.outputBuffer = new byte[7];
            z.nextOut = 0;
            z.availableBytesOut = 7;
            result = z.inflate(0);
            out.write(z.outputBuffer, 0, z.nextOut);
        } while (result == 0);
        assertEquals(1, result);
        return out.toByteArray();
    }

    /**
     * Scans backwards so the match it finds is the last occurrence, and returns -1 when the
     * pattern is absent.
     */
    private static int lastIndexOf(byte[] data, byte[] pattern) {
        for (int i = data.length - pattern.length; i >= 0; i--) {
            if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length)) {
                return i;
            }
        }
        return -1;
    }
}
