/*
 * Process-wide registry that resolves a font face by family name and style. It draws on two
 * ordered lists: font sources (font folders or any CalcContext) and individually added Font2
 * objects. findFont asks the sources first, then the added fonts, then asks the sources for Arial,
 * and returns null if all three fail. If no source is registered when a lookup starts, a Fonts
 * folder derived from an environment special folder is added first. That happens on the first
 * lookup and again after clear.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.font2.CalcContext;
import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.internal.font2.FontFileLoader;
import com.aspose.slides.internal.io2.Directory;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public final class FontRegistry {

    private static volatile FontRegistry instance;
    private static final Object lock = new Object();

    /**
     * The volatile field and the second null check under the lock make sure only one instance is
     * created when several threads call this first at once. They also make each thread see that
     * instance fully built.
     */
    public static FontRegistry getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new FontRegistry();
                }
            }
        }

        return instance;
    }

    private FontRegistry() {
    }


    private List<FontSource> sources = new List<FontSource>();
    /**
     * A missing directory is logged and skipped rather than thrown, leaving the source list
     * unchanged. Sources are searched in the order they were added, so an earlier folder wins over
     * a later one.
     */
    public final void addFontFolder(String path) {
        if (!Directory.exists(path)) {
            ExceptionLogger.logException(new ArgumentException(StringHelper.concat4("Source directory must exist: ", path)));
            return;
        }

        addSource(new FontFileLoader(path));
    }

    /**
     * Unlike addFontFolder, a null source throws ArgumentNullException instead of being logged.
     */
    public final void addSource(CalcContext source) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        sources.addItem(new FontSource(source));
    }


    private List<Font2> fonts = new List<Font2>();
    public final void addFont(Font2 font) {
        if (font == null) {
            throw new ArgumentNullException("font");
        }

        fonts.addItem(font);
    }

    /**
     * With no sources left, the next findFont registers the default Fonts folder again.
     */
    public final void clear() {
        sources.clear();
        fonts.clear();
    }

    public final boolean hasSources() {
        return sources.size() > 0;
    }

    public final boolean hasFonts() {
        return fonts.size() > 0;
    }

    final Font2 findFont(String familyOrName, boolean bold, boolean italic) {

        // without sources, fall back to the "Fonts" folder under the parent of special folder 37
        if (sources.size() == 0) {
            this.addFontFolder(Path.combine(Directory.getParent3(EnvironmentInfo.getSpecialFolder(37)).getFullName(), "Fonts"));
        }

        // The lookup key appends style words. Family "Times" with bold and not italic gives "Times
        // Bold"; with both flags set it gives "Times Bold Italic".
        String name = (StringHelper.format("{0}{1}{2}", familyOrName,  bold ? " Bold" : StringHelper.EMPTY,  italic ? " Italic" : StringHelper.EMPTY));
        Font2 face = null;

        // First pass: sources in insertion order, stopping at the first non-null result. As in the
        // two loops below, the iterator is disposed in finally only if it implements IDisposable.
        Iterator<FontSource> sourceIterator = sources.iterator();

        try {
            while (sourceIterator.hasNext()) {
                FontSource source = sourceIterator.next();
                face = source.find(name);
                if (face != null)
                    break;
            }
        }
        finally {
            if (TypeCasts.isDisposableIterator(sourceIterator, IDisposable.class)) {
                ((IDisposable) sourceIterator).dispose();
            }
        }

        if (face == null) {
            {
                Iterator<Font2> fontIterator = fonts.iterator();

                try {
                    while (fontIterator.hasNext()) {
                        Font2 font = fontIterator.next();
                        // Added fonts match on the full styled key with both sides lowercased, so
                        // a font named "times bold" matches "Times Bold". A match returns at once,
                        // skipping the Arial fallback.
                        if (StringHelper.equalsOrdinal(StringHelper.toLower(font.getName()), StringHelper.toLower(name))) {
                            return font;
                        }
                    }
                }
                finally {
                    if (TypeCasts.isDisposableIterator(fontIterator, IDisposable.class))
                        ((IDisposable) fontIterator).dispose();
                }
            }
        }
        if (face == null) {
            {
                Iterator<FontSource> fallbackIterator = sources.iterator();

                try {
                    while (fallbackIterator.hasNext()) {
                        FontSource source = fallbackIterator.next();
                        // The last resort drops the style words from the key. If no source has
                        // that face, face stays null and null is returned.
                        face = source.find("Arial");
                        if (face != null)
                            break;
                    }
                }
                finally {
                    if (TypeCasts.isDisposableIterator(fallbackIterator, IDisposable.class))
                        ((IDisposable) fallbackIterator).dispose();
                }
            }
        }

        return face;
    }

}
