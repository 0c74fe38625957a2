/*
 * Wraps a seekable stream as a data source that rewinds the stream to the start before each read.
 * getBytes reads it once and caches the bytes. getStream hands out a wrapper over the shared
 * stream and allows only one undisposed wrapper at a time. dispose disposes any outstanding
 * wrapper and forgets it.
 */
package com.aspose.slides.internal.datasources;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.storage.DataSource;
import com.aspose.slides.internal.de.StreamUtils;
import com.aspose.slides.internal.streams.StreamWrapper;

public class SeekableSource implements DataSource {
    private final ByteStream stream;
    private byte[] bytes;
    private StreamWrapper openedStream;

    public SeekableSource(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("sourceStream");
        }
        if (!stream.canSeek()) {
            throw new ArgumentException("Stream should be seekable", "sourceStream");
        }
        this.stream = stream;
    }

    @Override
    public final byte[] getBytes() {
        if (bytes == null) {
            rewind();
            bytes = StreamUtils.readAllBytes(stream);
        }
        return bytes;
    }

    @Override
    public final ByteStream getStream() {
        // A second wrapper would rewind the shared position under the first one, so a new wrapper
        // is refused until the previous one has been disposed.
        if (openedStream != null && !openedStream.getDisposed()) {
            throw new InvalidOperationException("Stream is already opened and not closed");
        }
        rewind();
        openedStream = new StreamWrapper(stream);
        return openedStream;
    }

    @Override
    public final long getLength() {
        // Zero until getBytes has cached the content.
        return TypeCasts.toInt64Clamped((bytes == null) ? 0 : bytes.length, 9);
    }

    @Override
    public final void dispose() {
        if (openedStream != null && !openedStream.getDisposed()) {
            openedStream.dispose();
        }
        openedStream = null;
    }

    private void rewind() {
        stream.seek(0, 0);
    }
}
