package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.io2.ByteStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens resources bundled with the library.
 */
public final class ResourceLocator {
    private ResourceLocator() {
    }

    /**
     * Reads the resource at the given absolute class-path name (for example "/a/b/c.png") into a
     * seekable in-memory stream positioned at 0. Returns null when there is no such resource.
     */
    public static ByteStream openResource(String name) {
        InputStream input = ResourceLocator.class.getResourceAsStream(name);
        if (input == null) {
            return null;
        }
        try {
            return ByteStream.fromJava(input);
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
                // The content has been read in full; a failing close loses nothing.
            }
        }
    }
}
