/*
 * Converts audit operation names such as trace-errors to integer codes and back through one static
 * table; parse yields 0 for any name the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class AuditType {
        private static final NameIndexTable values = new NameIndexTable(1, new String[]{"trace-dependents", "remove-dependents", "trace-precedents", "remove-precedents", "trace-errors"});
        
        public static int parse(String value) { return values.contains(value) ? values.indexOf(value) : 0; }
        
        public static String format(int index) { return values.nameAt(index); }
}
