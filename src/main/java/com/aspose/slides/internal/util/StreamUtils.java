/*
 * Copies data between ByteStream instances in fixed-size chunks; toByteArray builds on copy to
 * read a whole stream into a byte array.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

public class StreamUtils {
    /**
     * Always rewinds input first, so the whole stream is copied whatever its position. output is
     * written from its current position, and the loop ends when read returns 0.
     */
    public static void copy(ByteStream input, ByteStream output, int bufferLength) {
        Debug.assertTrue(input != null);
        Debug.assertTrue(input.canRead());
        Debug.assertTrue(output != null);
        Debug.assertTrue(output.canWrite());

        input.seek(0, 0);
        byte[] bytes = new byte[bufferLength];
        int count;
        while ((count = input.read(bytes, 0, bytes.length)) > 0) {
            output.write(bytes, 0, count);
        }
    }

    public static byte[] toByteArray(ByteStream input) {
        Debug.assertTrue(input != null);
        Debug.assertTrue(input.canRead());

        // Copies with a 16 KiB buffer. The temporary stream is disposed in finally, after toArray
        // has already taken its bytes.
        MemoryStream output = new MemoryStream();
        try {
            copy(input, output, 16 * 1024);
            return output.toArray();
        } finally {
            if (output != null)
                output.dispose();
        }
    }
}
