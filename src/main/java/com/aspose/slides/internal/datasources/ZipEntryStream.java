/*
 * Presents one zip entry as a lazily read data source. Until load runs, getStream opens the entry
 * directly behind a buffered stream and getLength reports zero. load copies the entry into a
 * CachedStream governed by the memory policy, and getBytes, getStream and getLength then go
 * through that cache; getBytes triggers load itself when needed.
 */
package com.aspose.slides.internal.datasources;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.BufferedStream;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.storage.DataSource;
import com.aspose.slides.internal.de.StreamManager;
import com.aspose.slides.internal.de.StreamOptions;
import com.aspose.slides.internal.de.StreamUtils;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.zip.EntryStream;

public class ZipEntryStream implements DataSource {
    private final StreamManager.MemoryCheck policy;
    private final StreamOptions source;
    private final ZipEntry zipEntry;
    private CachedStream cache;


    public ZipEntryStream(ZipEntry zipEntry, StreamOptions source, StreamManager.MemoryCheck policy) {
        if (zipEntry == null) {
            throw new ArgumentNullException("zipEntry");
        }
        this.zipEntry = zipEntry;
        this.source = source;
        this.policy = policy;
    }

    @Override
    public final byte[] getBytes() {
        if (cache == null) {
            load();
        }

        return cache.getBytes();
    }

    @Override
    public final ByteStream getStream() {
        if (cache != null) {
            return cache.getStream();
        }

        // Each call opens a new entry stream, and closing it is left to the caller.
        return new BufferedStream(zipEntry.openStream(), (int) StreamUtils.BUFFER_SIZE);
    }

    @Override
    public final long getLength() {
        return (cache == null) ? 0 : cache.getLength();
    }

    @Override
    public final void dispose() {
        if (cache != null) {
            cache.dispose();
        }
    }

    public final boolean isNotLoaded() {
        return cache == null;
    }

    public final void load() {
        EntryStream entryStream = zipEntry.openStream();
        try {
            cache = new CachedStream(entryStream, source, policy);
            // The entry is read completely into memory or a temp file here, which is why the entry
            // stream can be disposed right afterwards in the finally block.
            cache.ensureLoaded();
        } finally {
            if (entryStream != null)
                entryStream.dispose();
        }
    }
}
