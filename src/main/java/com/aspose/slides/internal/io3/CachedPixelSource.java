/*
 * Speeds up color-to-palette-index lookups by putting a memoizing layer in front of a ColorSource.
 * The constructor scans the source's packed ARGB entries. If every alpha byte is 255 it picks a
 * cache keyed on the RGB bits only, otherwise one keyed on the full ARGB value. The cache's value
 * width follows the entry count: byte for up to 256 entries, short up to 65536, int beyond.
 * getIndex, lookupIndex and source all go through that cache, while the count, entries, arrays and
 * alpha flag come straight from the wrapped source; each cache class answers only lookupIndex and
 * throws NotImplementedException for its other ColorSource members.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.imagecore.ColorSource;

public final class CachedPixelSource implements ColorSource {

    /**
     * The wrapped palette; every member except the index lookups delegates here.
     */
    private final ColorSource source;
    /**
     * Either a cache class wrapping source or, when a tryWrap constructor ran out of memory,
     * source itself, in which case lookups go straight to the source uncached.
     */
    private final ColorSource cache;

    public CachedPixelSource(final ColorSource source) {

        // Becomes true on the first entry whose top byte is below 255; an empty source leaves it
        // false, and its count of 0 then selects the RGB-keyed byte cache.
        boolean alpha = false;
        for (int color : source.toArray()) {
            // Example: 0x80FF0000 has alpha 0x80, so the source counts as translucent, while
            // 0xFFFF0000 does not.
            if (((color >> 24) & 0xFF) != 255) {
                alpha = true;
                break;
            }
        }

        // Opaque palettes key their cache on the RGB part only.
        if (source.getCount() <= 256) {

            if (alpha) {
                // Full-ARGB keys; if building the cache throws OutOfMemoryError, the source itself
                // is used instead.
                cache = ByteCache.tryWrap(source);
            } else {
                // The masked caches are created directly, without the OutOfMemoryError fallback
                // that the alpha branches use.
                cache = new MaskedByteCache(source);
            }
        } else if (source.getCount() <= 65536) {
            if (alpha) {
                cache = ShortCache.tryWrap(source);
            } else {
                cache = new MaskedShortCache(source);
            }
        } else {
            if (alpha) {
                cache = IntCache.tryWrap(source);
            } else {
                cache = new MaskedIntCache(source);
            }
        }

        this.source = source;
    }

    @Override
    public final int getCount() {
        return source.getCount();
    }

    @Override
    public final int[] toArray() {
        return source.toArray();
    }

    @Override
    public final ArgbColor[] toColorArray() {
        return source.toColorArray();
    }

    @Override
    public final boolean isAlpha() {
        return source.isAlpha();
    }

    /**
     * Returns a cached index when this key was seen before; on a miss the wrapped source computes
     * it once and the cache stores it for later calls.
     */
    public final int getIndex(int argb) {
        return cache.lookupIndex(argb);
    }

    @Override
    public final int getEntry(int index) {
        return source.getEntry(index);
    }

    /**
     * The palette index of a color, as getIndex.
     */
    @Override
    public final int lookupIndex(int argb) {
        return getIndex(argb);
    }

    /**
     * Another entry point for the same cached lookup that getIndex performs.
     */
    public final int source(int argb) {
        return getIndex(argb);
    }

    /**
     * The number of palette entries, as getCount.
     */
    public final int getEntryCount() {
        return getCount();
    }

    /**
     * Shared base for the caches: holds the wrapped source, which each subclass asks only on a
     * cache miss, and rejects every other ColorSource member with NotImplementedException.
     */
    private abstract static class CacheBase implements ColorSource {
        protected final ColorSource source;

        protected CacheBase(ColorSource source) {
            this.source = source;
        }

        @Override
        public final int getCount() {
            throw new NotImplementedException();
        }

        @Override
        public final int[] toArray() {
            throw new NotImplementedException();
        }

        @Override
        public final ArgbColor[] toColorArray() {
            throw new NotImplementedException();
        }

        @Override
        public final boolean isAlpha() {
            throw new NotImplementedException();
        }

        @Override
        public final int getEntry(int i) {
            throw new NotImplementedException();
        }
    }

    private static class ByteCache extends CacheBase {
        private final Dictionary<Integer, Byte> cache = new Dictionary<Integer, Byte>();

        public ByteCache(ColorSource source) {
            super(source);
        }

        /**
         * Returns the cache, or the unwrapped source if allocation throws OutOfMemoryError, so the
         * caller still gets a working lookup.
         */
        public static ColorSource tryWrap(ColorSource source) {
            try {
                return new ByteCache(source);
            } catch (OutOfMemoryError ignored) {
                return source;
            }
        }

        @Override
        public int lookupIndex(int argb) {
            // One-element holder that tryGetValue fills on a hit; its initial 0 is overwritten on
            // a miss before it is returned.
            Byte[] result = {(byte) 0};
            boolean missing = !cache.tryGetValue(argb, result);
            byte value = result[0];
            if (missing) {
                // Narrowed to a byte, which holds every index below 256; the mask on return
                // restores it, e.g. index 200 is stored as -56 and returned as 200.
                value = (byte) source.lookupIndex(argb);
                cache.addItem(argb, value);
            }

            return value & 0xFF;
        }
    }

    private static class ShortCache extends CacheBase {
        private Dictionary<Integer, Short> cache = new Dictionary<Integer, Short>();

        public ShortCache(ColorSource source) {
            super(source);
        }

        public static ColorSource tryWrap(ColorSource source) {
            try {
                return new ShortCache(source);
            } catch (OutOfMemoryError ignored) {
                return source;
            }
        }

        @Override
        public int lookupIndex(int argb) {
            Short[] result = {(short) 0};
            boolean missing = !cache.tryGetValue(argb, result);
            short value = result[0];
            if (missing) {
                // Index 40000 is stored as the short -25536, and the 0xFFFF mask below gives back
                // 40000.
                value = (short) source.lookupIndex(argb);
                cache.addItem(argb, value);
            }

            return value & 0xFFFF;
        }
    }

    private static class IntCache extends CacheBase {
        private Dictionary<Integer, Integer> cache = new Dictionary<Integer, Integer>();

        private IntCache(ColorSource source) {
            super(source);
        }

        public static ColorSource tryWrap(ColorSource source) {
            try {
                return new IntCache(source);
            } catch (OutOfMemoryError ignored) {
                return source;
            }
        }

        @Override
        public int lookupIndex(int argb) {
            Integer[] result = {0};
            boolean missing = !cache.tryGetValue(argb, result);
            int value = result[0];
            if (missing) {
                // Stored as a full int, so no masking is needed on return.
                value = source.lookupIndex(argb);
                cache.addItem(argb, value);
            }

            return value;
        }
    }

    /**
     * Used only when every source entry is opaque, so the alpha byte is dropped from the key:
     * 0x7F112233 and 0xFF112233 share the key 0x112233.
     */
    private static class MaskedByteCache extends CacheBase {
        private Dictionary<Integer, Byte> cache = new Dictionary<Integer, Byte>();

        public MaskedByteCache(ColorSource source) {
            super(source);
        }

        @Override
        public int lookupIndex(int argb) {
            int alphaMask = 0xFFFFFF;
            int num = argb & alphaMask;
            Byte[] result = {(byte) 0};
            boolean missing = !cache.tryGetValue(num, result);
            byte value = result[0];
            if (missing) {
                // The first caller's full ARGB value goes to the source, and its answer is then
                // returned for every later color with the same RGB bits, whatever their alpha.
                value = (byte) source.lookupIndex(argb);
                cache.addItem(num, value);
            }

            return value & 0xFF;
        }
    }

    private static class MaskedShortCache extends CacheBase {
        private Dictionary<Integer, Short> cache = new Dictionary<Integer, Short>();

        public MaskedShortCache(ColorSource source) {
            super(source);
        }

        @Override
        public int lookupIndex(int argb) {
            int alphaMask = 0xFFFFFF;
            int num = argb & alphaMask;
            Short[] result = {(short) 0};
            boolean missing = !cache.tryGetValue(num, result);
            short value = result[0];
            if (missing) {
                value = (short) source.lookupIndex(argb);
                cache.addItem(num, value);
            }

            return value & 0xFFFF;
        }
    }

    private static class MaskedIntCache extends CacheBase {
        private Dictionary<Integer, Integer> cache = new Dictionary<Integer, Integer>();

        public MaskedIntCache(ColorSource source) {
            super(source);
        }

        @Override
        public int lookupIndex(int argb) {
            int alphaMask = 0xFFFFFF;
            int num = argb & alphaMask;
            Integer[] result = {0};
            boolean missing = !cache.tryGetValue(num, result);
            int value = result[0];
            if (missing) {
                value = source.lookupIndex(argb);
                cache.addItem(num, value);
            }

            return value;
        }
    }
}
