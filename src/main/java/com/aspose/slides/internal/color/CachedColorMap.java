/*
 * Wraps a ColorMap and memoizes its color-to-index mapping, while the palette, the maximum value
 * and unmap pass straight through to the wrapped map. The constructor picks one of three caches by
 * the source's maximum value: a hash map for up to 256, a short table for up to 65536, and an int
 * table beyond that. map and getNearestIndex both go through the chosen cache, which calls the
 * source only on a miss.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.HashMap;
import java.util.Map;

/*
 * Color map that caches the colors mapped by the wrapped source map.
 */
public final class CachedColorMap implements ColorMap {

    private final ColorMap source;
    private final ColorCacheBase cache;

    public CachedColorMap(ColorMap source) {
        if (source.getMaxValue() <= 256) {
            cache = new HashColorCache(source);
        } else if (source.getMaxValue() <= 65536) {
            cache = new ShortColorCache(source);
        } else {
            cache = new IntColorCache(source);
        }
        this.source = source;
    }

    @Override
    public int getMaxValue() {
        return source.getMaxValue();
    }

    @Override
    public int[] getPalette() {
        return source.getPalette();
    }

    @Override
    public int map(int argb) {
        return cache.map(argb);
    }

    /**
     * Same as {@link #map(int)}: the palette index of the color nearest to argb, cached.
     */
    public int getNearestIndex(int argb) {
        return map(argb);
    }

    @Override
    public int unmap(int idx) {
        return source.unmap(idx);
    }

    private static abstract class ColorCacheBase {
        protected final ColorMap source;

        protected ColorCacheBase(ColorMap source) {
            this.source = source;
        }

        public abstract int map(int argb);
    }
    private static class HashColorCache extends ColorCacheBase {
        private final Map<Integer, Integer> map = new HashMap<Integer, Integer>();

        public HashColorCache(ColorMap source) {
            super(source);
        }

        @Override
        public int map(int argb) {
            // Keys on the full ARGB value, so colors that differ only in alpha are kept apart
            // here, unlike in the table caches.
            Integer idx = map.get(argb);
            if (idx == null) {
                idx = source.map(argb);
                map.put(argb, idx);
            }
            return idx;
        }

    }

    private static class ShortColorCache extends ColorCacheBase {
        /**
         * Each table has one slot per 24-bit RGB value, 16,777,216 entries; flags marks the filled
         * slots because 0 is a valid cached index.
         */
        private final short[] values = new short[256 * 256 * 256];
        private final byte[] flags = new byte[256 * 256 * 256];

        public ShortColorCache(ColorMap source) {
            super(source);
        }

        @Override
        public int map(int argb) {
            // Only the low 24 bits form the key, so colors differing only in alpha share a slot
            // and get the index cached for the first one mapped.
            int hash = 0xFFFFFF & argb;
            short idx = 0;

            if (TypeCasts.toInt32(flags[hash], 6) > 0) {
                idx = values[hash];
            } else {
                idx = TypeCasts.toInt16(source.map(argb), 9);
                flags[hash] = 1;
                values[hash] = idx;
            }

            // The index is stored as a signed short; masking restores the range 0 to 65535, so a
            // stored 40000 reads back as 40000, not -25536.
            return idx & 0xFFFF;
        }

    }

    private static class IntColorCache extends ColorCacheBase {
        private final int [] values = new int[256 * 256 * 256];
        private final byte [] flags = new byte[256 * 256 * 256];

        public IntColorCache(ColorMap source) {
            super(source);
        }

        @Override
        public int map(int argb) {
            int hash = 0xFFFFFF & argb;
            int idx = 0;

            if (TypeCasts.toInt32(flags[hash], 6) > 0) {
                idx = values[hash];
            } else {
                idx = source.map(argb);
                flags[hash] = 1;
                values[hash] = idx;
            }

            return idx;
        }

    }
 }
