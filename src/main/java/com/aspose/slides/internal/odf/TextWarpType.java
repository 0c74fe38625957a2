/*
 * Converts text warp preset names to byte codes and back through one name table. toCode narrows
 * the looked-up index to a byte, and toName maps a stored byte back to its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class TextWarpType
{
  /**
   * The order of these 41 names defines the codes, so changing it changes the meaning of bytes
   * already held elsewhere.
   */
  private static final NameIndexTable textWarpNames = new NameIndexTable(new String[] { "textNoShape", "textPlain", "textStop", "textTriangle", "textTriangleInverted", "textChevron", "textChevronInverted", "textRingInside", "textRingOutside", "textArchUp", "textArchDown", "textCircle", "textButton", "textArchUpPour", "textArchDownPour", "textCirclePour", "textButtonPour", "textCurveUp", "textCurveDown", "textCanUp", "textCanDown", "textWave1", "textWave2", "textDoubleWave1", "textWave4", "textInflate", "textDeflate", "textInflateBottom", "textDeflateBottom", "textInflateTop", "textDeflateTop", "textDeflateInflate", "textDeflateInflateDeflate", "textFadeRight", "textFadeLeft", "textFadeUp", "textFadeDown", "textSlantUp", "textSlantDown", "textCascadeUp", "textCascadeDown" });

  public static byte toCode(String warpType)
  {
    return (byte)textWarpNames.indexOf(warpType);
  }

  public static String toName(byte warpType) {
    return textWarpNames.nameAt(warpType);
  }
}
