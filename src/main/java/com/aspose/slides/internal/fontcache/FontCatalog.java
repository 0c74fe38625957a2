/*
 * Holds a mutable map from resolved family names to arrays of style variants of a java.awt.Font,
 * plus a family array and a font lookup that setFamilies sets together. addFont and getFonts both
 * pass names through FontFamilyHelper.resolveFamilyName, so an alias and the name it resolves to
 * reach the same entry. getFaceInfo and getFamilyInfo delegate to the lookup, so they need
 * setFamilies to have run since construction or the last clear.
 */
package com.aspose.slides.internal.fontcache;

import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fonts4.FontEntry;
import com.aspose.slides.internal.fonts4.FontLookup;
import com.aspose.slides.internal.fonts4.SubtableIndex;

import java.awt.Font;
import java.util.Locale;
import java.util.Map;

public final class FontCatalog
{
  /**
   * The caller's map is stored as given and handed back by getFontMap, so puts and clear here
   * change the caller's map too.
   */
  private final Map<String, Font[]> fontMap;
  private FontFamily[] fontFamilies;
  private FontLookup fontProvider;

  public FontCatalog(Map<String, Font[]> fontMap)
  {
    this.fontMap = fontMap;
  }

  public FontEntry getFaceInfo(String familyName, int style)
  {
    return this.fontProvider.getEntry(familyName, style);
  }

  public SubtableIndex getFamilyInfo(String familyName)
  {
    return this.fontProvider.getSubtable(familyName);
  }

  public Map<String, Font[]> getFontMap()
  {
    return this.fontMap;
  }

  public FontFamily[] getFontFamilies()
  {
    return this.fontFamilies;
  }

  public void addFont(Font font)
  {
    String familyName = FontFamilyHelper.resolveFamilyName(font.getFamily(Locale.ROOT));
    // Replaces any existing entry for the resolved name with freshly derived plain, bold, italic
    // and bold-italic fonts.
    this.fontMap.put(familyName, FontFamilyHelper.deriveFontStyles(familyName));
  }

  public void setFamilies(FontFamily[] families, FontLookup fontProvider)
  {
    this.fontProvider = fontProvider;
    this.fontFamilies = families;
  }

  public void clear()
  {
    this.fontFamilies = null;
    this.fontProvider = null;
    this.fontMap.clear();
  }

  public Font[] getFonts(String familyName)
  {
    if (familyName == null)
      return null;
    familyName = FontFamilyHelper.resolveFamilyName(familyName);
    return this.fontMap.get(familyName);
  }
}
