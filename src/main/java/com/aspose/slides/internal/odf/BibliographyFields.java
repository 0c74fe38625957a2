/*
 * Maps the bibliography field names listed below to integer indexes and back, using one static
 * table that is built once when the class loads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class BibliographyFields {

    private static final NameIndexTable NAMES;

    static {
        // Each name's index comes from its place in this array, so inserting or reordering entries
        // changes the indexes of every later name.
        NAMES = new NameIndexTable(1, new String[]{
            "address",
            "annote",
            "author",
            "bibliography-type",
            "booktitle",
            "chapter",
            "custom1",
            "custom2",
            "custom3",
            "custom4",
            "custom5",
            "edition",
            "editor",
            "howpublished",
            "identifier",
            "institution",
            "isbn",
            "issn",
            "journal",
            "month",
            "note",
            "number",
            "organizations",
            "pages",
            "publisher",
            "report-type",
            "school",
            "series",
            "title",
            "url",
            "volume",
            "year"});
    }

    /**
     * Returns 0 for any name the table does not contain, without calling indexOf, so callers get 0
     * as the result for an unknown name.
     */
    public static int toIndex(String name) {
        return NAMES.contains(name) ? NAMES.indexOf(name) : 0;
    }
    
    public static String toName(int index) {
        return NAMES.nameAt(index);
    }
}
