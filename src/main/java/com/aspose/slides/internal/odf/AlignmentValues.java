/*
 * Maps the nine position names, from top-left through bottom-right, to integer codes kept in a
 * NameIndexTable and back again; parseAlignment yields 0 for any name the table does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class AlignmentValues {
    private static final NameIndexTable ALIGNMENTS = new NameIndexTable(1,new String[]{
            "top-left", "top", "top-right", "left", "center", "right", "bottom-left", "bottom", "bottom-right"
    });

    public static int parseAlignment(String s) {
        return ALIGNMENTS.contains(s) ? ALIGNMENTS.indexOf(s) : 0;
    }

    public static String formatAlignment(int i) {
        return ALIGNMENTS.nameAt(i);
    }
}
