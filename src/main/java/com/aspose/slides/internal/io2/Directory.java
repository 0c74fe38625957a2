package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.DirectoryNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.ms.System.StringHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;
import java.util.regex.Pattern;

public class Directory
{
    /**
     * Creates a directory.
     *
     * @param path The directory path to create.
     * @return A {@link FilePath} object.
     */
    public static FilePath create(String path)
    {
        if (path == null)
            throw new ArgumentNullException("path");
        if (path.length() == 0)
            throw new ArgumentException("Path is empty");

        if (StringHelper.trim(path).length() == 0)
            throw new ArgumentException("Only blank characters in path");

        File dir = new File(path);
        // mkdirs also returns false when the directory already exists. Failure is reported only if
        // the path is not a directory afterwards, for example when a file of that name exists.
        if (!dir.mkdirs())
            if (!dir.isDirectory() || !dir.exists())
                throw new IOException("DirectoryInfo was not created");

        return new FilePath(path, true);
    }

    /**
     * Creates the directory and any missing parents, as create.
     */
    public static FilePath createDirectory(String path)
    {
        return create(path);
    }

    /**
     * Deletes an empty directory.
     *
     * @param path The name of the empty directory to remove.
     * This directory must be writable and empty.
     * Exceptions can be caught for greater error handling.
     */
    public static void delete(String path)
    {
        // A blank path is rejected the same way as null.
        if (path == null || StringHelper.trim(path).equals(StringHelper.EMPTY))
            throw new ArgumentNullException("path");

        File directory = new File(path);

        if (!directory.exists())
            throw new DirectoryNotFoundException("Directory was not found");

        if (!directory.isDirectory())
            throw new IOException("Target path is not directory");

        // File.delete removes only empty directories, so a non-empty one ends up here.
        if (!directory.delete())
            throw new IOException("Directory was not deleted");
    }

    /**
     * Deletes a directory, optionally together with its contents.
     *
     * @param path The name of the directory to remove.
     * This directory must be writable.
     * Exceptions can be caught for greater error handling.
     * @param recursive If true, deletes the directory, any subdirectories,
     * and all included files, i.e.performs a recursive deletion.
     */
    public static void delete(String path, boolean recursive)
    {
        File directory = new File(path);
        // The recursive branch skips the checks of delete(String) and reports no failures.
        if (recursive)
        {
            deleteRecursive(directory);
        }
        else
        {
            delete(path);
        }
    }

    static void deleteRecursive(File path)
    {
        // Children are removed before the directory itself, since only an empty directory can be
        // deleted. Failed deletions are ignored.
        if (path.isDirectory() && !Files.isSymbolicLink(path.toPath()))
        {
            File[] children = path.listFiles();
            if (children != null)
            for (File child : children)
                if (child.isDirectory())
                    deleteRecursive(child);
                else
                    child.delete();
        }
        path.delete();
    }

    /**
     * Returns a value indicating whether the given path refers to an existing directory on disk.
     *
     * @param path The path to test.
     * @return <b>true</b> if path refers to an existing directory; <b>false</b> if the directory does
     * not exist or an error occurs when trying to determine if the specified directory exists.
     */
    public static boolean exists(String path)
    {
        // Returns false for files, null, empty paths and when access is denied.
        if (path == null || path.length() == 0)
            return false;
        try
        {
            File dir = new File(path);
            return dir.isDirectory();
        }
        catch (SecurityException e)
        {
            return false;
        }
    }

    /**
     * Gets the current working directory of the application.
     *
     * @return A string containing the path of the current working directory.
     */
    public static String getCurrentDirectory()
    {
        File f = new File(".");
        // The absolute form of "." ends in a "." segment, and its parent is the working directory
        // itself.
        return new File(f.getAbsolutePath()).getParent();
    }

    /**
     * Gets the names of subdirectories in the specified directory.
     *
     * @param path The fully qualified name of the directory for which to retrieve subdirectory names.
     * @return A String array of fully qualified subdirectory names, or an empty array
     * if no subdirectory names match the specified directory.
     */
    public static String[] getDirectories(String path)
    {
        return getDirectories(path, "*");
    }

    /**
     * Gets the names of subdirectories in the specified directory that match the specified search pattern.
     *
     * @param path The fully qualified name of the directory for which to retrieve subdirectory names.
     * @param pattern The search string to match against the names of subdirectories in path.
     * @return A String array of fully qualified subdirectory names that match search, or an empty array
     * if no subdirectory names match the specified directory.
     */
    public static String[] getDirectories(String path, String pattern)
    {
        if (path == null)
            throw new ArgumentNullException("path");
        File dir = new File(path);
        FilenameFilter filter = new PatternFilenameFilter(pattern, false);
        String[] result = new String[0];
        // list returns null when path is not a directory or cannot be read, which yields an empty
        // array. Names are joined to path as given, so relative input gives relative results.
        String[] children = dir.list(filter);
        if (children != null)
        {
            result = new String[children.length];

            for (int i = 0; i < result.length; i++)
                result[i] = Path.combine(path, children[i]);
        }
        return result;
    }

    /**
     * Gets the names of files in the specified directory.
     *
     * @param path Path to a directory to search.
     * @return String array of files in directory.
     */
    public static String[] getFiles(String path)
    {
        if (path == null)
            throw new ArgumentNullException("path");
        return getFiles(path, "*.*");
    }

    /**
     * Gets the names of files in the specified directory that match the specified search pattern.
     *
     * @param path The fully qualified name of the directory for which to retrieve file names.
     * @param pattern The search string to match against the names of files in path.
     * @return A String array of fully qualified file names that match search, or an empty array
     * if no file names match.
     */
    public static String[] getFiles(String path, String pattern)
    {
        if (path == null)
            throw new ArgumentNullException("path");
        File dir = new File(path);
        FilenameFilter filter = new PatternFilenameFilter(pattern, true);
        String[] result = new String[0];
        String[] children = dir.list(filter);
        if (children != null)
        {
            result = new String[children.length];

            for (int i = 0; i < result.length; i++)
                result[i] = Path.combine(path, children[i]);
        }
        return result;
    }

    /**
     * Gets a value indicating whether string is root or not.
     *
     * @param path Path to directory or file.
     * @return Value indicating whether string is root
     */
    static boolean isRoot(String path)
    {
        boolean status = false;
        if("/".equals(path))
        {
            status = true;
        }
        if(
            (path.length() == 3 )&&
                (StringHelper.startsWith(path.substring(1), ":\\")))
        {
            // e.g. 'F:\'
            status = true;
        }
        return status;
    }

    /**
     * Gets the parent directory of a specified directory including both absolute and relative paths.
     *
     * @param path The absolute or relative path for which to retrieve the parent directory.
     * @return The parent directory, or null if path is a root directory.
     */
    public static FilePath getParent3(String path)
    {
        if (path == null)
            throw new ArgumentNullException("path");
        if (isRoot(path))
            return null;

        String sParentDir = Path.getDirectoryName(path);

        // A bare name has no directory part and resolves to the working directory.
        if (sParentDir == null || sParentDir.length() == 0)
        {
            sParentDir = getCurrentDirectory();
        }

        return new FilePath(sParentDir);
    }

    private static class PatternFilenameFilter implements FilenameFilter
    {
        private Pattern pattern;
        private boolean filesOnly;

        private static String escapeRegex(String s)
        {
            StringBuilder sb = new StringBuilder();
            for (char c : s.toCharArray())
            {
                if ("\\^$.|+()[]{}".indexOf(c) >= 0)
                    sb.append('\\');
                sb.append(c);
            }
            return sb.toString();
        }

        public PatternFilenameFilter(String pattern, boolean filesOnly)
        {
            if (pattern == "*.*")
            {
                // Matches every name, including those without a dot.
                this.pattern = Pattern.compile("^.*$");
            }
            else
            {
                // Dots are escaped before "*" becomes ".*", or the dot of ".*" would be escaped
                // too. Example: "*.txt" becomes "^.*\.txt$", matched case-insensitively.
                String s1 = escapeRegex(pattern);
                String s2 = s1.replace("*", ".*");
                String s3 = s2.replace("?", ".");
                this.pattern = Pattern.compile("^" + s3 + "$", Pattern.CASE_INSENSITIVE);
            }
            this.filesOnly = filesOnly;
        }

        @Override
        public boolean accept(File dir, String name)
        {
            String path = Path.combine(dir.getAbsolutePath(), name);
            File f = new File(path);
            // With filesOnly only regular files pass, otherwise only directories.
            if ((!filesOnly || !f.isFile()) &&
                    (filesOnly || !f.isDirectory()))
                return false;

            if (!f.isFile() || StringHelper.contains(name, "."))
            {
                // The pattern is anchored, so find matches the whole name.
                return pattern.matcher(f.getName()).find();
            }
            // A file without an extension: relax a trailing "\..*" or "\." in the pattern.
            String patStr = pattern.pattern();
            // Example: "^data\..*$" becomes "^data$", which matches a file named data.
            if (patStr.endsWith("\\..*$"))
            {
                patStr = StringHelper.replace(patStr, "\\..*$", "$");
            }
            // Example: "^name\.$" becomes "^name$".
            if (patStr.endsWith("\\.$"))
            {
                patStr = StringHelper.replace(patStr, "\\.$", "$");
            }

            boolean b = Pattern.compile(patStr, pattern.flags()).matcher(name).find();

            return b;
        }
    }
}
