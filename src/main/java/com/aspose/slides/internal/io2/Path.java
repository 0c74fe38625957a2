package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;

/**
 * Operations on path strings. Both '/' and '\' separate directories, and a leading drive such as
 * "C:" is a root; parts are left in the separators they were given, and new ones are joined with
 * the platform separator. Only getFullPath, normalize, validatePath and ensureParentDirectory
 * look at the file system's idea of a path.
 */
public final class Path {
    /** The platform separator. */
    public static final char DIRECTORY_SEPARATOR_CHAR = File.separatorChar;
    public static final char directorySeparatorChar = DIRECTORY_SEPARATOR_CHAR;

    private static final char[] invalidPathChars = {'"', '<', '>', '|', '\0'};

    private Path() {
    }

    private static boolean isSeparator(char c) {
        return c == '/' || c == '\\';
    }

    /**
     * Length of the root: a drive ("C:"), a drive and separator ("C:\"), a UNC share
     * ("\\server\share\") or a single leading separator; 0 for a relative path.
     */
    private static int rootLength(String path) {
        int length = path.length();
        if (length >= 2 && path.charAt(1) == ':' && Character.isLetter(path.charAt(0))) {
            return length >= 3 && isSeparator(path.charAt(2)) ? 3 : 2;
        }
        if (length >= 2 && isSeparator(path.charAt(0)) && isSeparator(path.charAt(1))) {
            // UNC: \\server\share
            int i = 2;
            int parts = 0;
            while (i < length && parts < 2) {
                if (isSeparator(path.charAt(i))) {
                    parts++;
                }
                i++;
            }
            return i;
        }
        if (length >= 1 && isSeparator(path.charAt(0))) {
            return 1;
        }
        return 0;
    }

    private static void checkInvalidPathChars(String path) {
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c < 32) {
                throw new ArgumentException("Illegal characters in path.", "path");
            }
            for (char invalid : invalidPathChars) {
                if (c == invalid) {
                    throw new ArgumentException("Illegal characters in path.", "path");
                }
            }
        }
    }

    /**
     * Joins the parts with a separator where the previous part does not end in one. Null or empty
     * parts are skipped, and a rooted part discards what came before it.
     */
    public static String combine(String... paths) {
        if (paths == null) {
            throw new ArgumentNullException("paths");
        }
        StringBuilder sb = new StringBuilder();
        for (String part : paths) {
            if (part == null) {
                throw new ArgumentNullException("paths");
            }
            if (part.length() == 0) {
                continue;
            }
            checkInvalidPathChars(part);
            if (isPathRooted(part)) {
                sb.setLength(0);
                sb.append(part);
                continue;
            }
            if (sb.length() > 0) {
                char last = sb.charAt(sb.length() - 1);
                if (!isSeparator(last) && last != ':') {
                    sb.append(DIRECTORY_SEPARATOR_CHAR);
                }
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The path without its last part: null for null or a root, "" when there is no directory part.
     */
    public static String getDirectoryName(String path) {
        if (path == null) {
            return null;
        }
        if (path.trim().length() == 0) {
            throw new ArgumentException("The path is not of a legal form.", "path");
        }
        checkInvalidPathChars(path);
        int root = rootLength(path);
        int i = path.length();
        if (i <= root) {
            return null;
        }
        while (i > root && !isSeparator(path.charAt(i - 1))) {
            i--;
        }
        if (i <= root) {
            return path.substring(0, root);
        }
        // drop the separators that end the directory part
        int end = i - 1;
        while (end > root && isSeparator(path.charAt(end - 1))) {
            end--;
        }
        return path.substring(0, end);
    }

    /**
     * The directory part of the path, or "" when it has none, so that repeated calls end in "".
     */
    public static String getParent(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        String parent = getDirectoryName(stripTrailingSeparators(path));
        return parent == null ? "" : parent;
    }

    private static String stripTrailingSeparators(String path) {
        int root = rootLength(path);
        int end = path.length();
        while (end > root && isSeparator(path.charAt(end - 1))) {
            end--;
        }
        return path.substring(0, end);
    }

    /**
     * The separator the path already uses ('\' when it has a backslash and no slash), otherwise
     * the platform separator, as a string.
     */
    public static String getSeparator(String path) {
        if (path != null) {
            boolean slash = path.indexOf('/') >= 0;
            boolean backslash = path.indexOf('\\') >= 0;
            if (slash != backslash) {
                return slash ? "/" : "\\";
            }
        }
        return String.valueOf(DIRECTORY_SEPARATOR_CHAR);
    }

    /**
     * The extension with its dot, "" when there is none (or the name ends in a dot), null for null.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        checkInvalidPathChars(path);
        for (int i = path.length() - 1; i >= 0; i--) {
            char c = path.charAt(i);
            if (c == '.') {
                return i == path.length() - 1 ? "" : path.substring(i);
            }
            if (isSeparator(c) || c == ':') {
                break;
            }
        }
        return "";
    }

    /**
     * The part after the last separator or drive colon; null for null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        checkInvalidPathChars(path);
        for (int i = path.length() - 1; i >= 0; i--) {
            char c = path.charAt(i);
            if (isSeparator(c) || c == ':') {
                return path.substring(i + 1);
            }
        }
        return path;
    }

    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * True when the path starts at a root: a separator or a drive letter and colon.
     */
    public static boolean isPathRooted(String path) {
        if (path == null) {
            return false;
        }
        checkInvalidPathChars(path);
        return rootLength(path) > 0;
    }

    /**
     * The absolute path, with "." and ".." parts resolved against the working directory.
     */
    public static String getFullPath(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (path.trim().length() == 0) {
            throw new ArgumentException("The path is not of a legal form.", "path");
        }
        checkInvalidPathChars(path);
        try {
            return Paths.get(path).toAbsolutePath().normalize().toString();
        } catch (InvalidPathException e) {
            throw new ArgumentException("The path is not of a legal form.", "path");
        }
    }

    /**
     * The full path, so that two spellings of one file compare equal.
     */
    public static String normalize(String path) {
        return getFullPath(path);
    }

    /**
     * Throws ArgumentException when the path is not a legal path for the file system.
     */
    public static void validatePath(String path) {
        getFullPath(path);
    }

    /**
     * Checks that the full path is legal and has a parent directory, and returns that directory.
     */
    public static String ensureParentDirectory(String path) {
        String fullPath = getFullPath(path);
        String parent = getDirectoryName(fullPath);
        if (parent == null || parent.length() == 0) {
            throw new ArgumentException("The path has no parent directory.", "path");
        }
        return parent;
    }

    /**
     * The file: URL of the path, made absolute first.
     */
    public static String toUrl(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        try {
            return Paths.get(path).toAbsolutePath().normalize().toUri().toString();
        } catch (InvalidPathException e) {
            throw new ArgumentException("The path is not of a legal form.", "path");
        }
    }

    /**
     * The directory for temporary files, ending in a separator.
     */
    public static String getTempDirectory() {
        String dir = System.getProperty("java.io.tmpdir");
        if (dir.length() > 0 && !isSeparator(dir.charAt(dir.length() - 1))) {
            dir += DIRECTORY_SEPARATOR_CHAR;
        }
        return dir;
    }
}
