package com.aspose.slides.internal.imageio;

import com.aspose.slides.internal.io2.MemoryStream;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * Bridges ImageIO streams to the library's streams.
 */
public final class ImageStreamUtils {
    private ImageStreamUtils() {
    }

    /**
     * Reads the ImageIO stream from its current position to its end into a new memory stream,
     * which is returned positioned at its start.
     */
    public static MemoryStream toMemoryStream(ImageInputStream input) throws IOException {
        MemoryStream result = new MemoryStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer, 0, buffer.length)) > 0) {
            result.write(buffer, 0, count);
        }
        result.setPosition(0L);
        return result;
    }
}
