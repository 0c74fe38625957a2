/*
 * Defines the three access levels a file stream takes and registers their names with EnumBase, so
 * that each value can be matched to its name.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.ms.System.EnumBase;

/**
 * What a file stream may do with its file.
 */
public final class FileAccess extends EnumBase {
    public static final int Read = 1;
    public static final int Write = 2;
    /**
     * ReadWrite equals Read | Write, because 1 | 2 = 3.
     */
    public static final int ReadWrite = 3;

    static {
        register(new EnumBase.PlainEnumInfo(FileAccess.class, Integer.class) {
            {
                addConstant("Read", 1L);
                addConstant("Write", 2L);
                addConstant("ReadWrite", 3L);
            }
        });
    }

    private FileAccess() {
    }
}
