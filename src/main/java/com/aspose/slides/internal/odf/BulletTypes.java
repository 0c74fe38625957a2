/*
 * Maps bullet type names to positions in a fixed name table and back: parse gives a name's index,
 * format gives the name at an index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class BulletTypes {

    public BulletTypes() {
    }

    /**
     * Indices follow this order, from "circle" at 0 to "x" at 10.
     */
    static final NameIndexTable VALUES = new NameIndexTable(new String[]{
            "circle", "dash", "diamond", "dot", "none", "picture", "plus", "square", "star", "triangle", "x"});

    // "auto" has no entry in the table and maps to -1
    public static int parse(String value) {
        return "auto".equals(value) ? -1 : VALUES.indexOf(value);
    }

    public static String format(int index) {
        return VALUES.nameAt(index);
    }

}
