package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontSource;
import com.aspose.slides.internal.font3.FontTableEntry;
import com.aspose.slides.internal.fontfiles.FontFileProvider;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Resolves font requests against one font source and keeps the candidates found, so a repeated
 * request is answered without a new lookup. Only hits are kept.
 */
class FontSourceCache implements IDisposable
{
    private final FontSource source;
    /** Most candidates kept; 0 keeps all. When full, the oldest candidate is dropped. */
    private final int capacity;
    private final List<FontFaceCandidate> candidates = new List<FontFaceCandidate>();
    private final Object syncLock = new Object();

    public FontSourceCache(FontSource source)
    {
        this.source = source;
        this.capacity = 0;
    }

    /**
     * A cache over fonts served by a provider, such as the fonts embedded in a document, keeping
     * at most capacity candidates.
     */
    public FontSourceCache(int capacity, FontFileProvider provider)
    {
        this.source = new ProviderFontSource(provider);
        this.capacity = capacity;
    }

    /**
     * The candidate for the request, or null when the source has no such font.
     */
    public final FontFaceCandidate lookupFont(String requestedFont, byte charset, int family, float relativeSize, int variation, boolean specializeForLatin)
    {
        synchronized (syncLock)
        {
            for (int i = 0; i < candidates.size(); i++)
            {
                FontFaceCandidate candidate = candidates.get_Item(i);
                if (FontFaceCandidate.matches(candidate, requestedFont, charset, family, variation, relativeSize, specializeForLatin))
                    return candidate;
            }

            FontFaceCandidate found = findFontCandidate(source, requestedFont, charset, family, relativeSize, variation, specializeForLatin);
            if (found != null)
            {
                if (capacity > 0 && candidates.size() >= capacity)
                    candidates.removeAt(0);
                candidates.addItem(found);
            }
            return found;
        }
    }

    /**
     * The font of the source for the name, size and style, or null; not cached.
     */
    public final ManagedFont findFontInfo(String requestedFont, float relativeSize, int variation)
    {
        return source.createFont(requestedFont, relativeSize, variation);
    }

    /**
     * Builds the candidate for a request that is not cached yet.
     */
    protected FontFaceCandidate findFontCandidate(FontSource fontQuery, String name, byte charset, int family, float relativeSize, int variation, boolean specializeForLatin)
    {
        return new FontCandidateFactory(name, variation).createFontEntry(fontQuery, specializeForLatin, relativeSize, charset, family, false);
    }

    /** Drops the cached candidates. */
    public final void clear()
    {
        synchronized (syncLock)
        {
            candidates.clear();
        }
    }

    @Override
    public void dispose()
    {
        clear();
    }

    /**
     * Serves a provider's faces as a font source; the provider falls back to another style of the
     * family itself.
     */
    private static final class ProviderFontSource extends FontSource
    {
        private final FontFileProvider provider;

        ProviderFontSource(FontFileProvider provider)
        {
            super(null, null);
            this.provider = provider;
        }

        @Override
        public ManagedFont createFont(String familyName, float emSize, int style)
        {
            return provider.getFont(familyName, emSize, style);
        }

        @Override
        public FontFile findFace(String familyName, int style)
        {
            return provider.getFontFile(familyName, style);
        }

        @Override
        public FontTableEntry[] getFaces()
        {
            return new FontTableEntry[0];
        }

        @Override
        public FontFile findFaceExact(String familyName, int style)
        {
            return provider.getFontFile(familyName, style);
        }

        @Override
        public FontFile findFaceOrEquivalent(String familyName, int style)
        {
            return provider.getFontFile(familyName, style);
        }

        @Override
        public FontFile findFaceByIndex(int index)
        {
            return null;
        }

        @Override
        protected void addNames(IGenericDictionary<String, String> fontNameTable)
        {
            // a provider maps no further names
        }
    }
}
