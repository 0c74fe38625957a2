/*
 * Caches font collections so that font metrics can be resolved to a font family. resolveFont first
 * loads the font source the metrics refer to. A file-backed entry becomes its own collection keyed
 * by file path, while embedded font bytes are added to one shared fallback collection. It then
 * searches those collections and the fallback one by name, without regard to case. The cached
 * collections are owned here and released by dispose.
 */
package com.aspose.slides.internal.transform;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.handles.ObjectHandle;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.fontcollection.PrivateFontCollection;
import com.aspose.slides.internal.font3.FontCollectionEntry;
import com.aspose.slides.internal.font3.FontFileData;
import com.aspose.slides.internal.font3.FontFileReference;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * FontCache is a cache of fonts.
 */
public class FontCache implements IDisposable {
    /**
     * Set once disposeResources has run, so that later dispose calls do nothing.
     */
    private boolean disposed = false;

    /**
     * Cached font sources.
     */
    private Dictionary<String, PrivateFontCollection> fontsByName;

    /**
     * Cached fallback font source.
     */
    private PrivateFontCollection fallbackFont;

    /**
     * Checked by loadFontSource, where a reference found here skips all loading.
     */
    private final Dictionary<FontFileReference, Integer> glyphSizes;

    public FontCache() {
        fontsByName = new Dictionary<String, PrivateFontCollection>();
        fallbackFont = new PrivateFontCollection();
        glyphSizes = new Dictionary<FontFileReference, Integer>();
    }

    @Override
    public final void dispose() {
        disposeResources(true);
        GarbageCollector.suppressFinalize(this);
    }

    /**
     * Disposes each cached path collection and then the fallback collection. The values iterator
     * is disposed in a finally block when it is disposable, so it is released even if a
     * collection's dispose throws.
     */
    protected void disposeResources(boolean disposing) {
        if (disposed)
            return;
        if (fontsByName != null) {
            Iterator<PrivateFontCollection> iterator = fontsByName.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    PrivateFontCollection f = iterator.next();
                    f.dispose();
                }
            }
            finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            fallbackFont.dispose();
        }
        disposed = true;
    }

    /**
     * Resolves the font from the font metrics.
     * @param metrics The font metrics.
     * @return The resolved <see cref="FontFamily" /> or <c>null</c> if font is not found.
     */
    public final FontFamily resolveFont(FontMetrics2 metrics) {
        // Loading must come before the lookup, because findFont only sees collections that are
        // already cached.
        loadFontSource(metrics.getFont().getGlyphs());
        return findFont(metrics.getFontName(), metrics.getFont().getFamilyName());
    }

    private void loadFontSource(FontFileReference reference) {
        if (glyphSizes.containsKey(reference))
            return;

        FontCollectionEntry fontCollectionEntry = TypeCasts.cast(reference, FontCollectionEntry.class);
        if (fontCollectionEntry != null) {
            // A path is loaded at most once, and later references to the same path reuse the
            // cached collection.
            if (!fontsByName.containsKey(fontCollectionEntry.getFilePath())) {
                PrivateFontCollection f = new PrivateFontCollection();
                try {
                    f.addFontFile(fontCollectionEntry.getFilePath());
                    // The collection is cached only after the file was added. A missing file
                    // therefore leaves no entry, and a later call tries that path again.
                    fontsByName.addItem(fontCollectionEntry.getFilePath(), f);
                }
                catch (FileNotFoundException e) {
                    //ignore
                    f.dispose();
                }
            }
            // File entries return here and never reach the embedded-font branch below.
            return;
        }

        FontFileData fontFileData = TypeCasts.cast(reference, FontFileData.class);
        if (fontFileData != null) {
            // References of any other type load nothing.
            loadEmbeddedFont(fontFileData);
        }
    }

    private void loadEmbeddedFont(FontFileData embeddedFont) {
        byte[] bytes = embeddedFont.getData();
        // The byte array is wrapped in a handle so the collection can be given a view over it. The
        // finally block releases the handle even if adding the font fails.
        ObjectHandle arr = ObjectHandle.of(bytes);
        try {
            fallbackFont.addFontMemory(arr.createView(), bytes.length);
        }
        finally {
            // Released only after loadBytes finishes, because the view it was given comes from
            // this handle.
            arr.release();
        }
    }

    /**
     * Returns the first family whose name matches without regard to case. It searches the path
     * collections in the dictionary's value order, then the fallback collection, and returns null
     * when nothing matches.
     */
    private FontFamily findFontInFamilies(String fontName) {
        Iterator<PrivateFontCollection> iterator = fontsByName.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                PrivateFontCollection cachedFont = iterator.next();
                for (FontFamily fontFamily : cachedFont.getFonts()) {
                    if (StreamUtils.equalsIgnoreCase(fontFamily.getName4(), fontName)) {
                        return fontFamily;
                    }
                }
            }
        }
        finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        for (FontFamily fontFamily : fallbackFont.getFonts()) {
            if (StreamUtils.equalsIgnoreCase(fontFamily.getName4(), fontName)) {
                return fontFamily;
            }
        }
        return null;
    }

    private FontFamily findFont(String fontName, String familyName /* can be empty */) {
        FontFamily fontFamily;
        // When familyName is a cache key, only that collection is searched, and a miss returns
        // null without trying the others. An empty name, or one that is not a key, searches
        // everything through findFontInFamilies.
        if (!StringHelper.isNullOrEmpty(familyName) && fontsByName.containsKey(familyName)) {
            Iterator<FontFamily> iterator = java.util.Arrays.asList(fontsByName.get_Item(familyName).getFonts()).iterator();
            while (iterator.hasNext()) {
                fontFamily = iterator.next();
                if (StreamUtils.equalsIgnoreCase(fontFamily.getName4(), fontName)) {
                    return fontFamily;
                }
            }
            return null;
        }
        return findFontInFamilies(fontName);
    }
}
