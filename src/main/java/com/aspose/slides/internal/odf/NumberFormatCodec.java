/*
 * Maps option names to integer codes through a NameIndexTable; codeOf returns 0 for a name not in
 * the table, and nameOf looks up a code.
 */
package com.aspose.slides.internal.odf;

public class NumberFormatCodec {
    private static final com.aspose.slides.internal.markup.NameIndexTable NAMES = new com.aspose.slides.internal.markup.NameIndexTable(1, new String[]{"into-default-style-data-style", "into-english-number", "keep-text"});

    public static int codeOf(String name) {
        return NAMES.contains(name) ? NAMES.indexOf(name) : 0;
    }

    public static String nameOf(int code) {
        return NAMES.nameAt(code);
    }
}
