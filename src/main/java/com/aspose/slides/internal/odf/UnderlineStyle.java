/*
 * Converts underline style names to byte codes and back, using each of the 18 names' position in
 * one table as its code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class UnderlineStyle
{
  private static final NameIndexTable underlineNames = new NameIndexTable(new String[] { "none", "words", "sng", "dbl", "heavy", "dotted", "dottedHeavy", "dash", "dashHeavy", "dashLong", "dashLongHeavy", "dotDash", "dotDashHeavy", "dotDotDash", "dotDotDashHeavy", "wavy", "wavyHeavy", "wavyDbl" });

  public static byte toCode(String style)
  {
    return (byte)underlineNames.indexOf(style);
  }

  public static String toName(byte style) {
    return underlineNames.nameAt(style);
  }
}
