/*
 * Converts show-as mode names such as running-total to integer codes and back through one static
 * name table; parse yields 0 for any name the table does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class DataFieldShowAs {
        private static final NameIndexTable values = new NameIndexTable(1, new String[]{"none", "member-difference", "member-percentage", "member-percentage-difference", "running-total", "row-percentage", "column-percentage", "total-percentage", "index"});
        
        public static int parse(String value) { return values.contains(value) ? values.indexOf(value) : 0; }
        
        public static String format(int index) { return values.nameAt(index); }
}
