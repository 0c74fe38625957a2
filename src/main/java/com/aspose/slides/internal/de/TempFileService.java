package com.aspose.slides.internal.de;

import com.aspose.slides.ms.System.IDisposable;

/**
 * Hands out paths of temporary files. It must be initialized before use; disposing it removes
 * the files and the directory it created.
 */
public interface TempFileService extends IDisposable {
    /**
     * Gets the next free temporary file path.
     */
    String getNextTempFilePath();

    boolean getInitialized();

    void init();
}
