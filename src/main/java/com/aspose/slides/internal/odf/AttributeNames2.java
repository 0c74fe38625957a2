/*
 * Maps a fixed list of sixty-four short names to integer positions and back, with both lookups
 * reading the one shared static table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class AttributeNames2 {
    /**
     * Array position is the number both lookups use, so inserting or reordering entries shifts
     * every later index; e.g. "b" is 1 and "w" is 61.
     */
    private static final NameIndexTable names =
        new NameIndexTable(new String[] { "alignOff", "b", "begMarg", "begPad", "bendDist", "bMarg", "bOff", "connDist", "ctrX", "ctrXOff", "ctrY", "ctrYOff", "diam", "endMarg", "endPad", "h", "hArH", "hOff", "l", "lMarg", "lOff", "none", "primFontSz", "pyraAcctRatio", "r", "rMarg", "rOff", "secFontSz", "secSibSp", "sibSp", "sp", "stemThick", "t", "tMarg", "tOff", "userA", "userB", "userC", "userD", "userE", "userF", "userG", "userH", "userI", "userJ", "userK", "userL", "userM", "userN", "userO", "userP", "userQ", "userR", "userS", "userT", "userU", "userV", "userW", "userX", "userY", "userZ", "w", "wArH", "wOff" });


    /**
     * Delegates to the shared table; the result for a name not in the list is decided by
     * NameIndexTable.
     */
    public static int indexOf(String name) {
        return AttributeNames2.names.indexOf(name);
    }


    public static String nameAt(int index) {
        return AttributeNames2.names.nameAt(index);
    }


}
