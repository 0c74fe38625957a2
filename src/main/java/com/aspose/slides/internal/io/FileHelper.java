package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.io2.FileStream;

import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Operations on whole files by path. FileStream modes: 1 CreateNew, 2 Create, 3 Open, 4
 * OpenOrCreate, 5 Truncate, 6 Append; access: 1 Read, 2 Write, 3 ReadWrite; share: 0 None, 1 Read,
 * 2 Write, 3 ReadWrite.
 */
public final class FileHelper {
    private FileHelper() {
    }

    /**
     * True when the path names an existing file (not a directory); false for null, empty or
     * illegal paths.
     */
    public static boolean exists(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        try {
            return Files.isRegularFile(Paths.get(path));
        } catch (InvalidPathException e) {
            return false;
        }
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    /**
     * Deletes the file; a file that does not exist is not an error.
     */
    public static void delete(String path) {
        checkPath(path);
        try {
            Files.deleteIfExists(Paths.get(path));
        } catch (InvalidPathException e) {
            throw new ArgumentException("The path is not of a legal form.", "path");
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Deletes the file once it is no longer in use, as {@link #delete(String)}.
     */
    public static void release(String path) {
        delete(path);
    }

    /**
     * Moves the file; with overwrite an existing target is replaced, otherwise it is an error.
     */
    public static void move(String sourceFileName, String destFileName, boolean overwrite) {
        checkPath(sourceFileName);
        checkPath(destFileName);
        if (!exists(sourceFileName)) {
            throw new FileNotFoundException("Could not find file '" + sourceFileName + "'.");
        }
        try {
            if (overwrite) {
                Files.move(Paths.get(sourceFileName), Paths.get(destFileName), StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.move(Paths.get(sourceFileName), Paths.get(destFileName));
            }
        } catch (InvalidPathException e) {
            throw new ArgumentException("The path is not of a legal form.", "path");
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public static byte[] readAllBytes(String path) {
        checkPath(path);
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (InvalidPathException e) {
            throw new ArgumentException("The path is not of a legal form.", "path");
        } catch (NoSuchFileException e) {
            throw new FileNotFoundException("Could not find file '" + path + "'.");
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Opens an existing file for reading, shared for reading.
     */
    public static FileStream openRead(String path) {
        checkPath(path);
        return new FileStream(path, 3, 1, 1);
    }

    public static FileStream open(String path) {
        return openRead(path);
    }

    public static FileStream openFile(String path) {
        return openRead(path);
    }

    public static FileStream open(String path, int mode, int access, int share) {
        checkPath(path);
        return new FileStream(path, mode, access, share);
    }

    /**
     * The path as a file path object, resolved to a full path.
     */
    public static com.aspose.slides.internal.io2.FilePath toPath(String path) {
        return new com.aspose.slides.internal.io2.FilePath(path);
    }

    private static void checkPath(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (path.trim().length() == 0) {
            throw new ArgumentException("Empty file name is not legal.", "path");
        }
    }
}
