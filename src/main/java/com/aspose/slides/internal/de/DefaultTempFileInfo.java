package com.aspose.slides.internal.de;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.Directory;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Guid;

/**
 * Default implementation for fetch temporary directory information.
 */
public class DefaultTempFileInfo implements TempFileInfo {
    /**
     * Custom or default system's temporary directory.
     */
    private final String rootPath;
    /**
     * The root path joined with the prefix and the unique suffix. Example: root "/tmp" and suffix
     * "abc" give "/tmp/slides_abc".
     */
    private final String tempDirectory;
    /**
     * Unique directory name suffix. Same for this instance.
     */
    private final String uniqueSuffix;

    /**
     * Creates temporary file info that uses default system's temporary directory for
     * fetch temporary file information.
     */
    public DefaultTempFileInfo() {
        // The suffix is fixed per instance, so all temporary files of one service share one
        // directory. The directory is not created here.
        this.uniqueSuffix = Guid.generate().format("N");
        this.rootPath = Path.getTempDirectory();
        this.tempDirectory = Path.combine(getRootPath(), buildDirectoryName(this.uniqueSuffix));
    }

    /**
     * Creates temporary file info.
     *
     * @param directory root directory for temporary directories
     * @throws ArgumentNullException directory is null
     * @throws ArgumentException     directory does not exist
     */
    public DefaultTempFileInfo(String directory) {
        // The suffix is generated before the argument checks; a thrown exception simply discards
        // it.
        this.uniqueSuffix = Guid.generate().format("N");

        if (directory == null) {
            throw new ArgumentNullException("rootPath");
        }
        if (!Directory.exists(directory)) {
            throw new ArgumentException(StringHelper.format("Directory \"{0}\" does not exist", directory), "rootPath");
        }

        this.rootPath = directory;
        this.tempDirectory = Path.combine(getRootPath(), buildDirectoryName(this.uniqueSuffix));
    }

    @Override
    public final String getTempDirectory() {
        return tempDirectory;
    }

    /**
     * Root directory that contain all temporary directories used by this library.
     */
    @Override
    public final String getRootPath() {
        return rootPath;
    }

    /**
     * Prefix of temporary directory name, default 'slides_'.
     */
    @Override
    public final String getPrefix() {
        return "slides_";
    }

    private String buildDirectoryName(String suffix) {
        // Example: prefix "slides_" and suffix "abc" give "slides_abc".
        // DefaultTempFileService.cleanupStale finds directories by this prefix.
        return StringHelper.format(StringHelper.concat4(getPrefix(), "{0}"), suffix);
    }
}
