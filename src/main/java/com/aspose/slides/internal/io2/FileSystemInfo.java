package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A file or directory named by a path: the path as given and as a full path.
 */
public abstract class FileSystemInfo
{
    /**
     * The absolute path.
     */
    protected String fullPath;

    /**
     * The path as the caller gave it.
     */
    protected String originalPath;

    /**
     * The file name as the caller gave it.
     */
    protected String fileName;

    protected FileSystemInfo()
    {
    }

    /**
     * The last part of the path.
     */
    public String getName()
    {
        return Path.getFileName(fullPath);
    }

    /**
     * The absolute path.
     */
    public String getFullName()
    {
        return fullPath;
    }

    /**
     * Throws ArgumentNullException for null, ArgumentException for an empty or illegal path.
     */
    protected static void checkPath(String path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        if (path.trim().length() == 0)
        {
            throw new ArgumentException("The path is not of a legal form.", "path");
        }
        Path.validatePath(path);
    }

    protected static void validatePath(String path)
    {
        checkPath(path);
    }
}
