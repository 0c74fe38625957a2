package com.aspose.slides.internal.io2;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How a file stream opens its file.
 */
public final class FileMode extends EnumBase {
    /** Creates a new file; an existing one is an error. */
    public static final int CreateNew = 1;
    /** Creates a new file, replacing an existing one. */
    public static final int Create = 2;
    /** Opens an existing file. */
    public static final int Open = 3;
    /** Opens the file, creating it if missing. */
    public static final int OpenOrCreate = 4;
    /** Opens an existing file and empties it. */
    public static final int Truncate = 5;
    /** Opens or creates the file and writes at its end. */
    public static final int Append = 6;

    static {
        register(new EnumBase.PlainEnumInfo(FileMode.class, Integer.class) {
            {
                addConstant("CreateNew", 1L);
                addConstant("Create", 2L);
                addConstant("Open", 3L);
                addConstant("OpenOrCreate", 4L);
                addConstant("Truncate", 5L);
                addConstant("Append", 6L);
            }
        });
    }

    private FileMode() {
    }
}
