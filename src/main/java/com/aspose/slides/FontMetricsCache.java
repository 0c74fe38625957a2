/*
 * Resolves a font request (name, charset, family, relative size, variation and a Latin flag) to a
 * FontFaceCandidate by asking an ordered chain of sources, and remembers each answer per name and
 * packed key. The chain is a primary cache that shares this instance's result collection, then a
 * system-font source built from the caller's folders and memory fonts, then a static built-in
 * source and a static fallback provider. A static generation counter links all instances:
 * invalidateAll raises it, and every lookupFont compares it with the instance's own copy and drops
 * the remembered answers when the two differ.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.font3.FontCache;
import com.aspose.slides.internal.font3.SystemFontSource;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

class FontMetricsCache implements IDisposable {
   private int localGeneration;
   private Dictionary<String, Dictionary<Integer, FontFaceCandidate>> entriesByName = new Dictionary<>();
   private EmbeddedFontCollection resultCache = new EmbeddedFontCollection();
   private FontSourceCache primarySource;
   private FontSourceCache secondarySource;
   private static int globalGeneration;
   private static FontSourceCache builtinSource;
   private static FallbackFontProvider fallbackSource;
   private FontSourceCache[] sources;

   public FontMetricsCache(IFontSources sources) {
      this.primarySource = new FontSourceCache(5, this.getResultCache());
      String[] folder = null;
      byte[][] memoryFonts = null;
      if (sources != null) {
         folder = sources.getFontFolders();
         memoryFonts = sources.getMemoryFonts();
      }

      SystemFontSource systemFonts = new SystemFontSource(folder, memoryFonts);
      this.secondarySource = new FontSourceCache(systemFonts);
      // The array order sets the priority, because lookupFont and findFontInfo both stop at the
      // first source that returns non-null.
      this.sources = new FontSourceCache[]{this.primarySource, this.secondarySource, builtinSource, fallbackSource};
   }

   public final EmbeddedFontCollection getResultCache() {
      return this.resultCache;
   }

   public final FontFaceCandidate lookupFont(String requestedFont, byte charset, int family, float relativeSize, int variation, boolean specializeForLatin) {
      this.checkGeneration();
      FontFaceCandidate fromCache = null;
      Dictionary<Integer, FontFaceCandidate> cache = null;
      // Packs charset, family, size, variation and the Latin flag into one key.
      int cacheKey = (((charset & 255) << 8) + (family & 255) << 12) + (TypeCasts.toInt32(relativeSize * 10.0F, 13) & 4095) << 4;
      // Worked key: charset 1, family 2 and size 12.5 (giving 125) make ((1<<8)+2)<<12 = 1056768,
      // plus 125, shifted left by 4 = 16910288; adding variation 3 gives 16910291. The Latin flag
      // then flips every bit, giving -16910292.
      cacheKey += variation;
      if (specializeForLatin) {
         cacheKey = ~cacheKey;
      }

      Dictionary[] cacheOut = new Dictionary[]{cache};
      // If the name has no table yet, cache stays null, and the per-name table is created after
      // the source search.
      boolean found = this.entriesByName.tryGetValue(requestedFont, cacheOut);
      cache = cacheOut[0];
      if (found) {
         FontFaceCandidate[] fontOut = new FontFaceCandidate[]{fromCache};
         found = cache.tryGetValue(cacheKey, fontOut);
         fromCache = fontOut[0];
         if (found) {
            return fromCache;
         }
      }

      FontSourceCache[] allSources = this.sources;
      int index = 0;

      // The first source with a non-null answer wins. If none answers, fromCache ends as null, and
      // that null is still stored below, so repeated identical requests return null straight from
      // the table until the entries are cleared.
      for(int count = allSources.length; index < count; ++index) {
         FontSourceCache source = allSources[index];
         fromCache = source.lookupFont(requestedFont, charset, family, relativeSize, variation, specializeForLatin);
         if (fromCache != null) {
            break;
         }
      }

      if (cache == null) {
         cache = new Dictionary<>();
         this.entriesByName.addItem(requestedFont, cache);
      }

      // The key cannot already be present here, because a table hit returned earlier.
      cache.addItem(cacheKey, fromCache);
      return fromCache;
   }

   /**
    * Walks the same source order as lookupFont, but it neither checks the generation nor stores
    * anything.
    */
   public final ManagedFont findFontInfo(String requestedFont, float relativeSize, int variation) {
      FontSourceCache[] allSources = this.sources;
      int index = 0;

      for(int count = allSources.length; index < count; ++index) {
         FontSourceCache source = allSources[index];
         ManagedFont fromCache = source.findFontInfo(requestedFont, relativeSize, variation);
         if (fromCache != null) {
            return fromCache;
         }
      }

      return null;
   }

   /**
    * Adds the raw font bytes to the shared font cache and then invalidates, since answers cached
    * before the add were computed without this font.
    */
   public static void addMemoryFont(byte[] data) {
      FontCache cache = FontCache.getInstance();
      cache.addFontData2(data);
      invalidateAll();
   }

   /**
    * Clears only the static built-in source right away. Each instance drops its own table lazily,
    * in checkGeneration at its next lookupFont.
    */
   public static void invalidateAll() {
      builtinSource.clear();
      ++globalGeneration;
   }

   /**
    * Only the primary source and this instance's table are cleared; the system, built-in and
    * fallback sources keep their contents.
    */
   public final void clearSourceCaches() {
      this.primarySource.clear();
      this.clearEntries();
   }

   /**
    * fallbackSource is static, so clearing it affects every instance.
    */
   public final void clearFallbackCache() {
      fallbackSource.clear();
   }

   public final void clearEntries() {
      this.entriesByName.clear();
   }

   @Override
   public final void dispose() {
      // Disposes only resources owned by this instance; the static built-in and fallback sources
      // stay usable by other instances.
      this.getResultCache().dispose();
      this.primarySource.dispose();
      this.secondarySource.dispose();
   }

   private void checkGeneration() {
      // A generation mismatch means invalidateAll ran since this instance last looked, so its
      // remembered answers are discarded before use.
      if (this.localGeneration != globalGeneration) {
         this.clearEntries();
         this.localGeneration = globalGeneration;
      }

   }

   static {
      globalGeneration = 0;
      // The built-in and fallback sources are created once per class and shared by every
      // instance's source chain.
      builtinSource = new FontSourceCache(FontCache.getInstance());
      fallbackSource = new FallbackFontProvider();
   }
}
