/*
 * Turns a requested font name and style flags into a FontFaceCandidate by finding a font file in a
 * FontSource and creating a ManagedFont from it. findFont tries the name as given, then without a
 * style word (and without a trailing number), or with the flags appended, and finally with "
 * Unicode" appended. On success it rewrites the name and styleFlags fields, which later steps
 * read. createFontEntry then builds metrics, may clear the bold flag to record synthesized bold,
 * creates the font and accepts or rejects it. The state stays in fields, so a later call on the
 * same instance starts from whatever an earlier call left.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fonttable.CffConverter;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.font3.FallbackFontSource;
import com.aspose.slides.internal.font3.FontCache;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontSource;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class FontCandidateFactory {
    /**
     * name and styleFlags can be rewritten by findFont and clearBoldFlag. boldSynthesized is only
     * ever set to true.
     */
    private String name;
    private int styleFlags;
    private boolean boldSynthesized;

    /**
     * Each word starts with a space, so it matches only after a space. splitStyleSuffix takes the
     * first word in list order, not the first in the name: "Foo Light Condensed" yields " light".
     */
    private static List<String> STYLE_WORDS = new List<String>();
    static
    {
        STYLE_WORDS.addItem(" hairline");
        STYLE_WORDS.addItem(" ultralight");
        STYLE_WORDS.addItem(" extralight");
        STYLE_WORDS.addItem(" light");
        STYLE_WORDS.addItem(" normal");
        STYLE_WORDS.addItem(" medium");
        STYLE_WORDS.addItem(" demibold");
        STYLE_WORDS.addItem(" bold");
        STYLE_WORDS.addItem(" ultrabold");
        STYLE_WORDS.addItem(" extrabold");
        STYLE_WORDS.addItem(" heavy");
        STYLE_WORDS.addItem(" condensed");
        STYLE_WORDS.addItem(" semicondensed");
        STYLE_WORDS.addItem(" semibold");
        STYLE_WORDS.addItem(" semilight");
    }

    public FontCandidateFactory(String name, int styleFlags)
    {
        this.name = name;
        this.styleFlags = styleFlags;
    }

    /**
     * The locals capture the request before findFont can rewrite the fields, so the candidate
     * records the requested name and flags. The method returns null when no file is found, or when
     * the created font is rejected and match is false. With match true, the lookup goes through
     * FallbackFontSource and a candidate is returned even if the font could not be created. !match
     * is passed as the scalable argument.
     */
    public final FontFaceCandidate createFontEntry(FontSource fontLookup, boolean bold, float size, byte style, int weight, boolean match)
    {
        float size2 = size;
        byte style2 = style;
        int styleFlags = this.styleFlags;
        String name = this.name;
        int weight2 = weight;
        boolean bold2 = bold;
        FontFile foundFont = findFont(fontLookup, match);

        if (foundFont == null)
        {
            return null;
        }

        // Metrics are built before clearBoldFlag runs, so they use the flags as findFont left
        // them.
        final FontMetrics2 fontInfo = createFontInfo(foundFont, bold, size);

        // Embedded fonts keep the bold flag of the font file.
        if (!(TypeCasts.isInstance2(fontLookup, EmbeddedFontCollection.class)))
        {
            // Clearing the bold bit here makes createFont build a non-bold font, and the bold is
            // recorded as synthesized.
            clearBoldFlag(foundFont);
        }

        ManagedFont font = fontLookup.createFont(fontInfo.getFontName(), size, this.styleFlags);

        if (font == null)
        {
            // Fallback on create font issue
            font = fontLookup.createFont(this.name, size, this.styleFlags);
        }

        // Unless the source is a FontCache or match is set, a font is accepted only when its
        // family name is one of the found file's aliases.
        if ((font != null && (TypeCasts.isInstance2(fontLookup, FontCache.class) || foundFont.hasAlias(font.getFamily().getName()))) || match)
        {
            return new FontFaceCandidate(name, style2, weight2, size2, styleFlags, bold2, !match,
                    fontInfo, font, boldSynthesized);
        }

        // For a rejected font from FallbackFontSource whose display name ends in ".otf" and is not
        // yet loaded, the display name is read as a file path. If the file starts with the
        // OpenType CFF signature "OTTO", it is converted and registered. A RuntimeException is
        // logged and swallowed, and this call still returns null.
        if ((TypeCasts.isInstance2(fontLookup, FallbackFontSource.class)) && StringHelper.endsWith(StringHelper.toLower(foundFont.getDisplayName()), ".otf") && !FontsLoader.isLoaded(foundFont.getFullName()))
        {
            try
            {
                byte[] data = FileHelper.readAllBytes(foundFont.getDisplayName());

                if (("OTTO").equals(Encoding2.getDefault().getString(data, 0, 4)))
                {
                    FontsLoader.loadExternalFont(CffConverter.convert(data));
                }
            }
            catch (RuntimeException e)
            {
                ExceptionLogger.logException(e);
            }
        }

        return null;
    }

    /**
     * A null name is stored back as "". Names without a space skip straight to the " Unicode"
     * attempt.
     */
    private FontFile findFont(FontSource fontLookup, boolean forceLoad)
    {
        FontFile fontFile;

        if (name == null)
        {
            name = "";
        }

        fontFile = lookupFont(fontLookup, forceLoad, name, styleFlags);

        if (fontFile != null)
        {
            return fontFile;
        }

        if (StringHelper.contains(name, " "))
        {
            String styleName = null;
            int styleIndex = 0;
            {
                String[] styleNameOut = {styleName};
                int[] styleIndexOut = {styleIndex};
                boolean found = splitStyleSuffix(name, styleNameOut, styleIndexOut);
                styleName = styleNameOut[0];
                styleIndex = styleIndexOut[0];

                if (found)
                {
                    // For example, "Foo Bold" matches " bold" at index 3, leaves "Foo" and sets
                    // bit 1 in the flags before the lookup.
                    String nameWithoutStyle = StringHelper.remove(name, styleIndex, styleName.length());

                    int fontStyleFlags = styleFlags;

                    // Any matched word containing "bold" sets bit 1, including demibold, semibold,
                    // ultrabold and extrabold.
                    if (StringHelper.contains(styleName, "bold"))
                    {
                        fontStyleFlags |= 1;
                    }

                    fontFile = lookupFont(fontLookup, forceLoad, nameWithoutStyle, fontStyleFlags);

                    if (fontFile != null)
                    {
                        name = nameWithoutStyle;
                        styleFlags = fontStyleFlags;
                        return fontFile;
                    }

                    // Next, a trailing numeric word is dropped: "Foo 55 Light" reduces to "Foo
                    // 55", and if the text from the last space, " 55", parses as an integer, the
                    // lookup is retried with "Foo".
                    int spaceIndex = StringHelper.lastIndexOf3(nameWithoutStyle, ' ');
                    if (spaceIndex > -1)
                    {
                        String extraOptions = StringHelper.substring(nameWithoutStyle, spaceIndex);

                        {
                            int[] parsedNumber = {0};
                            found = Int32Helper.tryParse(extraOptions, parsedNumber);
                            if (found)
                            {
                                nameWithoutStyle = StringHelper.removeFrom(nameWithoutStyle, spaceIndex);
                                fontFile = lookupFont(fontLookup, forceLoad, nameWithoutStyle, fontStyleFlags);

                                if (fontFile != null)
                                {
                                    name = nameWithoutStyle;
                                    styleFlags = fontStyleFlags;
                                    return fontFile;
                                }
                            }
                        }
                    }
                }
                else
                {
                    // With no style word, the flags number is appended and every comma is removed.
                    // For example, "Foo, Bar" with flags 1 becomes "Foo Bar 1".
                    MutableString fullNameBuilder = new MutableString();
                    fullNameBuilder.appendString(name);
                    fullNameBuilder.appendChar(' ');
                    fullNameBuilder.appendInt(styleFlags);

                    for (int i = 0; i < fullNameBuilder.getLength(); i++)
                    {
                        if (fullNameBuilder.charAt(i) == ',')
                        {
                            // Stepping i back keeps the character that shifts into the removed
                            // slot from being skipped.
                            fullNameBuilder.remove(i--, 1);
                        }
                    }

                    String fullName = fullNameBuilder.toString();
                    fontFile = lookupFont(fontLookup, forceLoad, fullName, styleFlags);

                    if (fontFile != null)
                    {
                        name = fullName;
                        return fontFile;
                    }
                }
            }
        }

        // Last resort, skipped when the name already starts with "unicode" in any letter case. For
        // example, "Foo" is tried as "Foo Unicode".
        if (!StringHelper.startsWith(StringHelper.toLower(name), "unicode"))
        {
            String candidate = StringHelper.concat(name, " Unicode");
            fontFile = lookupFont(fontLookup, forceLoad, candidate, styleFlags);

            if (fontFile != null)
            {
                name = StringHelper.concatStrings(name, " Unicode");
                return fontFile;
            }
        }

        return null;
    }

    /**
     * With forceLoad, the given source is ignored and the FallbackFontSource singleton is searched
     * instead.
     */
    private FontFile lookupFont(FontSource source, boolean forceLoad, String name, int flags)
    {
        return (forceLoad) ? FallbackFontSource.getInstance().findFaceWithFallback(name, flags, null)
                : source.findFace(name, flags);
    }

    private FontMetrics2 createFontInfo(FontFile fontFile, boolean bold, float size)
    {
        // The size is scaled by 4/3, so 12 becomes 16. The last argument is 2 for bold and 1
        // otherwise.
        return new FontMetrics2(size * 4.0f / 3.0f, styleFlags, fontFile, bold ? 2 : 1);
    }

    private void clearBoldFlag(FontFile fontFile)
    {
        // True when the file's bold bit differs from the requested one. Only the case "bold
        // requested, file not bold" acts: file style 0 with flags 1 gives (0^1)&1 = 1, so the
        // flags become 0 and bold is marked synthesized. A bold file with flags 0 changes nothing.
        if (((fontFile.getStyle() ^ styleFlags) & 3 & 1) == 1)
        {
            if ((styleFlags & 1) == 1)
            {
                boldSynthesized = true;
                styleFlags &= ~1;
            }
        }
    }

    /**
     * Matching is case-insensitive because the name is lowercased first. The outputs are the first
     * list word found and its first index, or null and -1 when no word matches.
     */
    private static boolean splitStyleSuffix(String name, String[] suffix, int[] index)
    {
        suffix[0] = null;
        index[0] = -1;

        String source = StringHelper.toLower(name);

        Iterator<String> enumerator = STYLE_WORDS.iterator();
        try
        {
            String value;
            while (enumerator.hasNext())
            {
                value = enumerator.next();

                if (StringHelper.contains(source, value))
                {
                    suffix[0] = value;
                    index[0] = StringHelper.indexOf(source, value);
                    return true;
                }
            }
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
            {
                ((IDisposable) enumerator).dispose();
            }
        }

        return false;
    }
}
