/*
 * Maps the six CSS system font keywords of the font shorthand to the matching platform fonts from
 * SystemFonts. The constructor fills a keyword table with one factory per keyword. Each factory
 * wraps a supplier whose create call asks SystemFonts for the font at that moment, so nothing is
 * fetched until getFont is called. getFont calls create on whatever the table returns without
 * checking it first, so test containsFont before calling it.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.cssom.FontFactory;
import com.aspose.slides.internal.cssom.FontSupplier;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SystemFonts;

public class SystemFontRegistry {

    /**
     * Keyed by keyword text; it is filled once in the constructor and not changed afterwards.
     */
    private KeywordTable<FontFactory<ManagedFont>> fonts;

    public SystemFontRegistry() {
        fonts = new KeywordTable<FontFactory<ManagedFont>>();
        fonts.put("caption", new FontFactory<ManagedFont>(new FontSupplier() {
            public ManagedFont getFont() {
                return SystemFonts.getCaptionFont();
            }

            @Override
            public Object create() {
                return getFont();
            }
        }));
        // icon maps to the icon title font and status-bar to the status font; each other keyword
        // maps to the font of the same name.
        fonts.put("icon", new FontFactory<ManagedFont>(new FontSupplier() {
            public ManagedFont getFont() {
                return SystemFonts.getIconTitleFont();
            }

            @Override
            public Object create() {
                return getFont();
            }
        }));
        fonts.put("menu", new FontFactory<ManagedFont>(new FontSupplier() {
            public ManagedFont getFont() {
                return SystemFonts.getMenuFont();
            }

            @Override
            public Object create() {
                return getFont();
            }
        }));
        fonts.put("message-box", new FontFactory<ManagedFont>(new FontSupplier() {
            public ManagedFont getFont() {
                return SystemFonts.getMessageBoxFont();
            }

            @Override
            public Object create() {
                return getFont();
            }
        }));
        fonts.put("small-caption", new FontFactory<ManagedFont>(new FontSupplier() {
            public ManagedFont getFont() {
                return SystemFonts.getSmallCaptionFont();
            }

            @Override
            public Object create() {
                return getFont();
            }
        }));
        fonts.put("status-bar", new FontFactory<ManagedFont>(new FontSupplier() {
            public ManagedFont getFont() {
                return SystemFonts.getStatusFont();
            }

            @Override
            public Object create() {
                return getFont();
            }
        }));
    }

    public final boolean containsFont(String p) {
        return fonts.containsKey(p);
    }

    public final ManagedFont getFont(String p) {
        // Each call builds the font anew through the supplier; nothing is cached here.
        return fonts.get(p).create();
    }
}
