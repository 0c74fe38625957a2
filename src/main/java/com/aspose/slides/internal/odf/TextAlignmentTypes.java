/*
 * Converts text alignment names such as ctr or outEnd to table indexes and back; a name missing
 * from the table parses as 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class TextAlignmentTypes {
   private static final NameIndexTable ALIGNMENT_MAP = new NameIndexTable(1, new String[]{"bestFit", "b", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t"});

   public static int parseAlignment(String value) {
      return ALIGNMENT_MAP.contains(value) ? ALIGNMENT_MAP.indexOf(value) : 0;
   }

   public static String formatAlignment(int index) {
      return ALIGNMENT_MAP.nameAt(index);
   }
}
