/*
 * Buffers a stream's content, plus an optional prefix already read from it, either in memory or in
 * a temp file whose path comes from the options' temp file service. materialize chooses between
 * them: in in-memory mode it fills result, otherwise it writes the prefix and the remaining stream
 * to the temp file. getBytes and getStream materialize lazily. getBytes also pulls a file's
 * contents into result and deletes the file, after which both methods serve from memory. dispose
 * deletes any temp file still present.
 */
package com.aspose.slides.internal.datasources;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.storage.DataSource;
import com.aspose.slides.internal.de.StreamOptions;
import com.aspose.slides.internal.storage.StorageException;
import com.aspose.slides.internal.de.StreamUtils;
import com.aspose.slides.ms.System.StringHelper;

public class TempFileBuffer implements DataSource {
    private final StreamOptions sourceHolder;
    private final ByteStream sourceStream;
    /**
     * Prefix read before this buffer took over; it is written first so the output keeps the
     * original byte order.
     */
    private byte[] initialData;
    /**
     * In-memory content; null until loadInMemory or getBytes fills it.
     */
    private byte[] result;
    /**
     * Set by createTempFile and cleared only when deletion succeeds.
     */
    private PathSource tempFile;

    public TempFileBuffer(StreamOptions sourceHolder, ByteStream sourceStream, byte[] initialData) {
        if (sourceStream == null) {
            throw new ArgumentNullException("sourceStream");
        }
        this.sourceHolder = sourceHolder;
        this.initialData = initialData;
        this.sourceStream = sourceStream;
    }

    @Override
    public final void dispose() {
        if (hasTempFile()) {
            deleteTempFile();
        }
    }

    @Override
    public final byte[] getBytes() {
        if (result == null) {
            // Lazy read if not yet materialized
            if (!hasTempFile()) {
                // materialize fills result only in in-memory mode; otherwise the temp file now
                // exists and is read below.
                materialize();
                if (result != null) {
                    return result;
                }
            }
            result = tempFile.getBytes();
            // Once the contents are in result the file is no longer needed; a failed delete is
            // only logged and leaves tempFile set.
            deleteTempFile();
        }
        return result;
    }

    @Override
    public final ByteStream getStream() {
        if (result == null) {
            // Lazy read if not yet materialized
            if (!hasTempFile()) {
                materialize();
                if (result != null) {
                    return new MemoryStream(result);
                }
            }
            // Each call opens a new stream on the file, and the file stays on disk until getBytes
            // or dispose deletes it.
            return tempFile.getStream();
        }
        return new MemoryStream(result);
    }

    @Override
    public final long getLength() {
        // Zero while the data lives only in the temp file.
        return TypeCasts.toInt64Clamped(result == null ? 0 : result.length, 9);
    }

    /**
     * Consumes the source stream in both modes. A StorageException from here is what lets
     * CachedStream fall back to memory.
     */
    public final void materialize() {
        // Load into memory instead of a temp file when the context asks for it
        if (sourceHolder.isInMemoryEnabled()) {
            loadInMemory();
            return;
        }

        // Create temp file and write data (may throw StorageException or java.lang.RuntimeException)
        createTempFile();
        final FileStream[] fileHolder = { null };
        try {
            // A failure to open the file is wrapped in StorageException with the path, so callers
            // can tell temp-file trouble apart from other errors.
            fileHolder[0] = new FileStream(tempFile.getPath(), 1, 2);
        } catch (java.lang.RuntimeException e) {
            if (fileHolder[0] != null)
                fileHolder[0].dispose();
            throw new StorageException(StringHelper.format("Temp file '{0}' could not be created", tempFile.getPath()), e);
        }

        try {
            // Write lookahead data if provided
            if (initialData != null) {
                fileHolder[0].write(initialData, 0, initialData.length);
            }

            // Stream remaining data to temp file
            StreamUtils.readChunks(sourceStream, new StreamUtils.ChunkHandler() {
                @Override
                public boolean handle(byte[] chunk, int count) {
                    // Each chunk is written and the handler never asks to stop, so the whole
                    // remaining stream goes to the file.
                    fileHolder[0].write(chunk, 0, count);
                    return true;
                }
            }, sourceHolder.getBufferSize());
        } finally {
            // The file stream is closed even when a write throws.
            fileHolder[0].dispose();
        }
    }

    private void deleteTempFile() {
        try {
            // tempFile is cleared only after the delete succeeds; on failure a warning is logged
            // and the reference is kept.
            FileHelper.delete(tempFile.getPath());
            tempFile.dispose();
            tempFile = null;
        } catch (java.lang.RuntimeException e) {
            sourceHolder.getErrorHandler().warning(e.getMessage());
        }
    }

    private boolean hasTempFile() {
        // Also checks the disk, so a file removed elsewhere counts as absent and getBytes or
        // getStream will materialize again.
        return tempFile != null && tempFile.exists();
    }

    private void createTempFile() {
        if (tempFile != null) {
            return;
        }
        // The temp file service is initialised on first use, before a path is requested.
        if (!sourceHolder.getTempFileService().getInitialized()) {
            sourceHolder.getTempFileService().init();
        }
        java.lang.String nextTempFilePath = sourceHolder.getTempFileService().getNextTempFilePath();
        tempFile = new PathSource(nextTempFilePath);
    }

    private void loadInMemory() {
        MemoryStream memoryStream = new MemoryStream();
        try {
            if (initialData != null) {
                memoryStream.write(initialData, 0, initialData.length);
            }
            byte[] bytes = StreamUtils.readAllBytes(sourceStream);
            memoryStream.write(bytes, 0, bytes.length);
            result = memoryStream.toArray();
            // The prefix is released once it has been copied into result.
            initialData = null;
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
    }
}
