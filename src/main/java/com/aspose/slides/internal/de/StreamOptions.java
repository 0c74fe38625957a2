package com.aspose.slides.internal.de;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Settings shared by a stream manager and its sources: error handler, temp file service, memory
 * limit, threshold, buffer size and in-memory mode.
 */
public class StreamOptions {
    /**
     * Default stream options.
     */
    public static final StreamOptions DEFAULT = new StreamOptions(new DefaultTempFileService());

    static {
        // Only this shared instance starts with in-memory mode on. New instances start with it
        // off, which lets register defer loading when force is set.
        DEFAULT.setInMemoryEnabled(true);
    }

    /**
     * Error handler.
     */
    private final ErrorHandler errorHandler;

    /**
     * Service for allocate temporary files.
     */
    private final TempFileService tempFileService;

    /**
     * Memory limit.
     */
    private long memoryLimit = TypeCasts.toInt64Clamped(1024 * 1024 * 1024, 9);
    /**
     * Built from 50 * 1024 * 1024 and exposed only through getThreshold and setThreshold.
     */
    private long threshold = TypeCasts.toInt64Clamped(50 * 1024 * 1024, 9);
    /**
     * Buffer size.
     */
    private long bufferSize = StreamUtils.BUFFER_SIZE;
    /**
     * True if in memory mode enabled.
     */
    private boolean inMemoryEnabled;

    /**
     * Create new options.
     *
     * @param tempFileService service for allocate temporary files
     */
    public StreamOptions(TempFileService tempFileService) {
        if (tempFileService == null) {
            throw new ArgumentNullException("tempFileService");
        }

        // This constructor always uses its own new DefaultErrorHandler.
        this.errorHandler = new DefaultErrorHandler();
        this.tempFileService = tempFileService;
    }

    /**
     * Create new options.
     *
     * @param errorHandler    error handler
     * @param tempFileService service for allocate temporary files
     */
    public StreamOptions(ErrorHandler errorHandler, TempFileService tempFileService) {
        if (errorHandler == null) {
            throw new ArgumentNullException("errorHandler");
        }
        if (tempFileService == null) {
            throw new ArgumentNullException("tempFileService");
        }
        this.errorHandler = errorHandler;
        this.tempFileService = tempFileService;
    }

    public final TempFileService getTempFileService() {
        return tempFileService;
    }

    public final long getThreshold() {
        return this.threshold;
    }

    /**
     * No range check is made; any value is stored.
     */
    public final void setThreshold(long value) {
        this.threshold = value;
    }

    public final ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public final long getBufferSize() {
        return this.bufferSize;
    }

    /**
     * Maximum count of bytes that may be held in memory by registered sources.
     */
    public final long getMemoryLimit() {
        return this.memoryLimit;
    }

    /**
     * No range check is made. A negative limit makes StreamManager refuse every non-negative
     * request.
     */
    public final void setMemoryLimit(long value) {
        this.memoryLimit = value;
    }

    public final boolean isInMemoryEnabled() {
        return this.inMemoryEnabled;
    }

    public final void setInMemoryEnabled(boolean value) {
        this.inMemoryEnabled = value;
    }
}
