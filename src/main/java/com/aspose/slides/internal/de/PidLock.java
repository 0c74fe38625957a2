/*
 * Writes output to a path that the source stream may itself be reading. If it is, open first loads
 * pending archive entries through the StreamManager and writes to a temporary file instead.
 * dispose then closes the source, moves the temporary file over the target, reopens the target and
 * hands the new stream to the callback.
 */
package com.aspose.slides.internal.de;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

public class PidLock implements IDisposable {
    private final StreamManager manager;
    private final String pidPath;
    private final Callback callback;

    private ByteStream stream;
    private String tempPath;
    private FileStream fileStream;

    public PidLock(StreamManager manager, ByteStream stream, String pidPath, Callback callback) {
        this.manager = manager;
        this.stream = stream;
        this.callback = callback;
        // Normalized once so isHeld can compare it ordinally with the source stream's normalized
        // path.
        this.pidPath = Path.normalize(pidPath);
    }

    /**
     * Opens the output file stream; a temporary file is used while the source stream holds the target path.
     */
    public final FileStream open() {
        if (!this.isHeld()) {
            return openFileStream(pidPath);
        }

        // Pending entries are loaded while the source still holds the original content, before
        // that file is replaced.
        this.manager.loadPending();
        createTempPath();

        return openFileStream(this.tempPath);
    }

    /**
     * True if the source stream is a file stream opened on the target path.
     */
    private boolean isHeld() {
        if (!TypeCasts.isInstance2(stream, FileStream.class)) {
            return false;
        }
        if (!StringHelper.equalsOrdinal(Path.normalize(((FileStream) stream).getPath()), pidPath)) {
            return false;
        }

        return true;
    }

    @Override
    public final void dispose() {
        // Still null if open was never called.
        if (fileStream != null) {
            this.fileStream.dispose();
        }

        if (isTempOwned()) {
            // The source is open on the target path, so it is closed before the move overwrites
            // that file.
            this.stream.dispose();

            FileHelper.move(this.tempPath, pidPath, true);
            FileHelper.release(this.tempPath);

            reopenPid(this.pidPath);
        }
    }

    /**
     * True if a temporary file was created.
     */
    private boolean isTempOwned() {
        return !StringHelper.isNullOrEmpty(this.tempPath) && FileHelper.exists(this.tempPath);
    }

    private FileStream openFileStream(String filePath) {
        fileStream = new FileStream(filePath, 2, 2);
        return fileStream;
    }

    /**
     * Takes the next temporary file path, initializing the temporary file service if needed.
     */
    private void createTempPath() {
        if (!this.manager.getTempFileService().getInitialized()) {
            // init throws if already initialized, so it runs only when getInitialized is false.
            this.manager.getTempFileService().init();
        }
        tempPath = this.manager.getTempFileService().getNextTempFilePath();
    }

    private void reopenPid(String pidPath) {
        this.stream = new FileStream(pidPath, 3, 1, 1);
        // The callback receives the reopened stream, which replaces the disposed source.
        this.callback.accept(this.stream);
    }

    public static abstract class Callback extends Delegate {
        public abstract void accept(ByteStream stream);
    }
}
