/*
 * Maps requested family names to the family names Java actually resolves, caching aliases, and
 * builds per-family arrays of the four style variants. Such arrays are kept in a case-insensitive
 * sorted map, whose keys createFontFamilies turns into FontFamily objects.
 */
package com.aspose.slides.internal.fontcache;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fontcollection.FontSourceBase;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StringComparer;

import java.awt.Font;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class FontFamilyHelper
{
  private static final HashMap<String, String> fontNameCache = new HashMap();
  /**
   * The family the platform reports for a font requested with an empty name; resolveFamilyName
   * treats a result equal to it as a name that did not resolve.
   */
  private static final String defaultFamilyName = new Font("", 0, 1).getFamily(Locale.ROOT);

  public static FontFamily[] createFontFamilies(Map<String, Font[]> map, FontSourceBase fontSource)
  {
    List families = new List();
    String[] names = map.keySet().toArray(new String[map.size()]);
    for (int i = 0; i < map.size(); i++)
    {
      try
      {
        families.add(new FontFamily(names[i], fontSource));
      }
      catch (RuntimeException ex)
      {
        // A family that fails to construct is logged and skipped, so the result can be shorter
        // than the map.
        Debug.log(new StringBuilder().append("Unable to crate FontFamily for :").append(names[i]).append(StringHelper.EmptyString).append(ex.getMessage()).toString());
      }
    }
    return (FontFamily[])families.toArray(new FontFamily[0]);
  }

  public static Map<String, Font[]> buildFontMap(String[] familyNames)
  {
    TreeMap fontMap = createSortedFontMap();
    for (String name : familyNames)
      fontMap.put(name, deriveFontStyles(name));
    return fontMap;
  }

  public static TreeMap<String, Font[]> createSortedFontMap()
  {
    // Keys compare ordinally ignoring case, so names that differ only in case share one entry and
    // the later put wins.
    return new TreeMap(StringComparer.ordinalIgnoreCase());
  }

  static Font[] deriveFontStyles(String familyName)
  {
    // Index i is the style passed to the Font constructor, plain, bold, italic and bold-italic for
    // 0 to 3, all at size 1.
    Font[] fonts = new Font[4];
    for (int i = 0; i <= 3; i++)
      fonts[i] = new Font(familyName, i, 1);
    Font matchingFont = null;
    for (int j = 0; j <= 3; j++)
    {
      if (!familyName.equals(fonts[j].getFamily(Locale.ROOT)))
        continue;
      matchingFont = fonts[j];
      break;
    }
    if (matchingFont == null)
      return fonts;
    // Styles that resolved to another family are derived from the matching one.
    for (int j = 0; j <= 3; j++)
      if (!familyName.equals(fonts[j].getFamily(Locale.ROOT)))
        fonts[j] = matchingFont.deriveFont(j);
    return fonts;
  }

  public static String resolveFamilyName(String name)
  {
    synchronized (fontNameCache)
    {
      String resolved = fontNameCache.get(name);
      if (resolved == null)
        resolved = new Font(name, 0, 1).getFamily(Locale.ROOT);
      // Names that resolve to themselves or to the default family are returned unchanged and not
      // cached, so they are resolved again on every call.
      if ((resolved.equals(name)) || (resolved.equals(defaultFamilyName)))
        return name;
      fontNameCache.put(name, resolved);
      return resolved;
    }
  }
}
