package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Makes streams seekable.
 */
public final class SeekableStreams {
    private SeekableStreams() {
    }

    /**
     * The stream itself when it can seek; otherwise its remaining bytes copied into a memory stream
     * positioned at 0.
     */
    public static ByteStream toSeekable(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (stream.canSeek()) {
            return stream;
        }
        MemoryStream copy = new MemoryStream();
        stream.copyTo(copy);
        copy.setPosition(0);
        return copy;
    }
}
