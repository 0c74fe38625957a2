package com.aspose.slides.internal.de;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.Directory;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Guid;

/**
 * Hands out temporary file paths inside one directory per instance. A ".pid" file held open in
 * that directory marks it as in use. While it is held, cleanupStale in another instance keeps the
 * directory.
 */
public final class DefaultTempFileService
        implements TempFileService {
    private final ErrorHandler errorHandler;
    private final Object lock = new Object();
    private final TempFileInfo tempFileInfo;
    private String pidPath;
    private boolean initialized = false;
    private FileStream pidStream;

    /**
     * Creates temporary file service that uses default system's temporary directory
     * to allocate temporary files.
     */
    public DefaultTempFileService() {
        this.errorHandler = new DefaultErrorHandler();
        this.tempFileInfo = new DefaultTempFileInfo();
    }

    /**
     * Creates temporary file service that uses custom temporary directory
     * to allocate temporary files.
     *
     * @param rootPath root directory that contain temp directories
     */
    public DefaultTempFileService(String rootPath) {
        this.errorHandler = new DefaultErrorHandler();
        this.tempFileInfo = new DefaultTempFileInfo(rootPath);
    }

    /**
     * Creates temporary file service.
     *
     * @param errorHandler  handler for errors in service instance
     * @param tmpFileInfo fetch temporary file information
     * @throws ArgumentNullException errorHandler is null, tempFileInfo is null
     */
    public DefaultTempFileService(ErrorHandler errorHandler, TempFileInfo tmpFileInfo) {
        if (errorHandler == null) {
            throw new ArgumentNullException("errorHandler");
        }
        if (tmpFileInfo == null) {
            throw new ArgumentNullException("tempFileInfo");
        }
        this.errorHandler = errorHandler;
        this.tempFileInfo = tmpFileInfo;
    }

    /**
     * Get next free temporary file path.
     *
     * @return next free temporary file path.
     * @throws InvalidOperationException if service was not initialized using {@link #init()}
     */
    @Override
    public final String getNextTempFilePath() {
        // The name is generated outside the lock; only the initialized check and path building are
        // guarded. Each call yields a new name, and no file is created.
        String filename = Guid.generate().format("N");
        synchronized (lock) {
            if (!initialized) {
                throw new InvalidOperationException("Blob temp file service is not initialized successfully");
            }
            return Path.combine(this.tempFileInfo.getTempDirectory(), filename);
        }
    }

    /**
     * Status of initialization. Initialization is succeeded if temporary
     * directory successfully created.
     */
    @Override
    public final boolean getInitialized() {
        synchronized (lock) {
            return this.initialized;
        }
    }

    public final TempFileInfo getTempFileInfo() {
        return tempFileInfo;
    }

    /**
     * Initialize the service. Create temporary directory, cleanup stale temporary directories from previous
     * instances in the same root path.
     *
     * @throws InvalidOperationException {@link #initialized} is true
     */
    @Override
    public final void init() {
        synchronized (lock) {
            if (this.initialized) {
                throw new InvalidOperationException("Already initialized");
            }
            // Runs before this instance creates its own directory, so that directory is never a
            // cleanup candidate.
            this.cleanupStale();

            this.pidPath = Path.combine(this.tempFileInfo.getTempDirectory(), ".pid");

            // On failure the error goes to the handler and the service stays uninitialized. init
            // may be called again, and getNextTempFilePath keeps throwing until it succeeds.
            try {
                Directory.create(this.tempFileInfo.getTempDirectory());

                // This stream stays open until dispose. The open handle keeps other instances from
                // deleting the directory.
                this.pidStream = new FileStream(this.pidPath, 1);
            } catch (RuntimeException e) {
                this.errorHandler.error(e.toString());
                return;
            }

            this.initialized = true;
        }
    }

    @Override
    public final void dispose() {
        synchronized (lock) {
            // Without a successful init no pid file was opened, so only an existing directory is
            // removed.
            if (!this.initialized) {
                if (Directory.exists(this.tempFileInfo.getTempDirectory())) {
                    Directory.delete(this.tempFileInfo.getTempDirectory());
                }
                return;
            }

            // The pid file is closed and released before its directory is deleted.
            if (this.pidStream != null) {
                this.pidStream.close();
                FileHelper.release(this.pidPath);
            }

            Directory.delete(this.tempFileInfo.getTempDirectory());
        }
    }

    private void cleanupStale() {
        // Every directory under the root whose name starts with the prefix is checked, including
        // those of other running instances.
        for (String directory : Directory.getDirectories(this.tempFileInfo.getRootPath(), StringHelper.format("{0}*", this.tempFileInfo.getPrefix()))) {
            String pp = Path.combine(directory, ".pid");

            try {
                // If this open throws, the outer catch keeps the directory.
                IDisposable file = FileHelper.open(pp, 3, 3, 0);

                if (file != null) {
                    file.dispose();
                }

                try {
                    // Recursive delete. A failure is reported but does not stop the scan of the
                    // other directories.
                    Directory.delete(directory, true);
                } catch (RuntimeException e) {
                    this.errorHandler.error(e.toString());
                }
            } catch (RuntimeException e) {
                // pid file missing or still held by another instance: keep the directory
            }
        }
    }
}
