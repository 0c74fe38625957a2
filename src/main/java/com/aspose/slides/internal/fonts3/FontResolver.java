/*
 * Resolves a style hint to a font family by choosing a lookup chain from the current platform.
 * Each chain calls its sources in order and stops at the first non-null family. The sources are a
 * platform lookup, the cached FontAliases search, the fallback lookup, and finally a logical Java
 * font name.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fontlookup.DefaultFontLookup;
import com.aspose.slides.internal.fontlookup.FallbackFontLookup;
import com.aspose.slides.internal.fontlookup.PreferredFontLookup;
import com.aspose.slides.ms.System.EnvironmentInfo;

public class FontResolver {
    public static FontFamily resolveFont(int hint) {
        FontFamily fontFamily = null;

        // Windows, and any platform other than the numbers tested below, uses the default chain.
        // Platform 4 starts with the preferred lookup, while 6 and 7 skip the platform lookup
        // entirely.
        if (EnvironmentInfo.isWindows)
            fontFamily = FontResolver.findFontChain(hint);
        else if ((EnvironmentInfo.getPlatformInfo().getPlatform() == 4))
            fontFamily = FontResolver.findFontPreferred(hint);
        else if ((EnvironmentInfo.getPlatformInfo().getPlatform() == 6) ||
                (EnvironmentInfo.getPlatformInfo().getPlatform() == 7))
            fontFamily = FontResolver.findFontAlternate(hint);
        else
            fontFamily = FontResolver.findFontChain(hint);

        return fontFamily;
    }

    private static FontFamily findFontChain(int hint)
    {
        FontFamily family = DefaultFontLookup.find(hint);

        if (family == null)
        {
            family = FontAliases.getCachedFont(hint);
        }

        if (family == null)
        {
            family = FallbackFontLookup.find(hint);
        }

        if (family == null)
        {
            // This is the last step in the chain, and its result is returned as is, with no
            // further null check.
            family = createLogicalFont(hint);
        }

        return family;
    }

    private static FontFamily findFontAlternate(int hint)
    {
        FontFamily family = FontAliases.getCachedFont(hint);

        if (family == null)
        {
            family = FallbackFontLookup.find(hint);
        }

        if (family == null)
        {
            family = createLogicalFont(hint);
        }

        return family;
    }

    private static FontFamily findFontPreferred(int hint)
    {
        FontFamily family = PreferredFontLookup.find(hint);

        if (family == null)
        {
            family = FontAliases.getCachedFont(hint);
        }

        if (family == null)
        {
            family = FallbackFontLookup.find(hint);
        }

        if (family == null)
        {
            family = createLogicalFont(hint);
        }

        return family;
    }

    /**
     * Maps hint 0 to "Serif", hint 1 to "SansSerif" and any other value to "Monospaced". The hint
     * split matches the one FontAliases uses.
     */
    private static FontFamily createLogicalFont(int hint) {
        String logicalName = null;
        switch (hint) {
            case 0: {
                logicalName = "Serif";
                break;
            }
            case 1: {
                logicalName = "SansSerif";
                break;
            }
            default: {
                logicalName = "Monospaced";
                break;
            }
        }
        return FontFamilies.findByName(logicalName);
    }
}
