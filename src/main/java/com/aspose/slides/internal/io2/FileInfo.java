package com.aspose.slides.internal.io2;

import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Provides instance methods for inspecting and deleting a file.
 *
 */
@com.aspose.slides.ms.System.StructAttribute()
public final class FileInfo extends FileSystemInfo
{
    public FileInfo(String fileName)
    {
        if (fileName == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("fileName");
        }

        // fullPath is resolved once here; exists2, getLength and delete all use it, while toString
        // returns the name as given.
        validatePath(fileName);

        this.fileName = fileName;
        this.fullPath = Path.getFullPath(fileName);
    }

    /**
     * Gets a value indicating whether the file exists.
     */
    public boolean exists2()
    {
        return new java.io.File(this.fullPath).exists();
    }

    /**
     * Gets the full path of the file.
     */
    @Override
    public String getFullName()
    {
        // Returns the full path resolved in the constructor.
        return this.fullPath;
    }

    /**
     * Gets the size, in bytes, of the current file.
     */
    public long getLength()
    {
        // java.io.File.length() returns 0 for a missing file, so existence is checked first to
        // raise FileNotFoundException instead.
        if (!exists2())
        {
            throw new com.aspose.slides.exceptions.FileNotFoundException(StringHelper.concat("Could not find file \"", this.fileName, "\"."), this.fileName);
        }

        return new java.io.File(this.fullPath).length();
    }

    /**
     * Permanently deletes a file.
     */
    public void delete()
    {
        FileHelper.delete(this.fullPath);
    }

    @Override
    public String toString()
    {
        return this.fileName;
    }
}
