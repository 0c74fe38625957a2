/*
 * Maps the bibliography entry type names below to integer indexes and back, using a static table
 * built once when the class loads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class BibliographyTypes {

    private static final NameIndexTable NAMES;

    static {
        NAMES = new NameIndexTable(1, new String[]{
            "article",
            "book",
            "booklet",
            "conference",
            "custom1",
            "custom2",
            "custom3",
            "custom4",
            "custom5",
            "email",
            "inbook",
            "incollection",
            "inproceedings",
            "journal",
            "manual",
            "mastersthesis",
            "misc",
            "phdthesis",
            "proceedings",
            "techreport",
            "unpublished",
            "www"});
    }

    /**
     * Any name missing from the table yields 0 rather than the table's own lookup result, so 0
     * stands for an unknown type.
     */
    public static int toIndex(String name) {
        return NAMES.contains(name) ? NAMES.indexOf(name) : 0;
    }
    
    public static String toName(int index) {
        return NAMES.nameAt(index);
    }
}
