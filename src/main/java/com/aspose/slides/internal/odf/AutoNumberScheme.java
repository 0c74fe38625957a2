/*
 * Maps list auto-numbering scheme names to byte codes and back through one shared name table.
 * toCode looks a name up and narrows its index to a byte, and toName turns a stored byte back into
 * its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class AutoNumberScheme
{
  /**
   * The order of these 41 names fixes the codes, so inserting or reordering entries changes what
   * already-stored bytes mean. Every position fits in a byte.
   */
  static final NameIndexTable autoNumberNames = new NameIndexTable(new String[] { "alphaLcPeriod", "alphaUcPeriod", "arabicParenR", "arabicPeriod", "romanLcParenBoth", "romanLcParenR", "romanLcPeriod", "romanUcPeriod", "alphaLcParenBoth", "alphaLcParenR", "alphaUcParenBoth", "alphaUcParenR", "arabicParenBoth", "arabicPlain", "romanUcParenBoth", "romanUcParenR", "ea1ChsPlain", "ea1ChsPeriod", "circleNumDbPlain", "circleNumWdWhitePlain", "circleNumWdBlackPlain", "ea1ChtPlain", "ea1ChtPeriod", "arabic1Minus", "arabic2Minus", "hebrew2Minus", "ea1JpnKorPlain", "ea1JpnKorPeriod", "arabicDbPlain", "arabicDbPeriod", "thaiAlphaPeriod", "thaiAlphaParenR", "thaiAlphaParenBoth", "thaiNumPeriod", "thaiNumParenR", "thaiNumParenBoth", "hindiAlphaPeriod", "hindiNumPeriod", "ea1JpnChsDbPeriod", "hindiNumParenR", "hindiAlpha1Period" });

  public static byte toCode(String name)
  {
    return (byte)autoNumberNames.indexOf(name);
  }

  public static String toName(byte value) {
    return autoNumberNames.nameAt(value);
  }
}
