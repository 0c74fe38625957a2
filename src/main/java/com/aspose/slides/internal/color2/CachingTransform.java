/*
 * Memoizes double-precision pixel transforms: transformPixelsDouble looks up a copy of the source
 * array in a hash map, and on a miss runs the inherited pipeline and stores a copy of its output.
 * The float path goes straight to the inherited pipeline with no caching. The class only adds
 * entries, so the map grows with each distinct input.
 */
package com.aspose.slides.internal.color2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CachingTransform extends ColorTransformPipeline {
    /**
     * Keys compare by array content, so two arrays holding equal pixel values share one entry.
     */
    private Map<CacheKey, double[]> cache = new HashMap<>();

    @Override
    public void transformPixels(float[] src, float[] dst) {
        super.transformPixels(src, dst);
    }

    @Override
    public void transformPixelsDouble(double[] src, double[] dst) {
        CacheKey key = new CacheKey(src);

        double[] cachedResult = cache.get(key);
        if (cachedResult == null) {
            super.transformPixelsDouble(src, dst);
            // A copy is stored because the caller owns dst and may overwrite it; storing dst
            // itself would let later writes change the cached result.
            double[] resultCopy = new double[dst.length];
            System.arraycopy(dst, 0, resultCopy, 0, dst.length);
            cache.put(key, resultCopy);
        } else {
            // Copies cachedResult.length values, so dst must be at least as long as the output
            // that first filled this entry.
            System.arraycopy(cachedResult, 0, dst, 0, cachedResult.length);
        }
    }

    private static class CacheKey {
        public double[] values;

        private CacheKey(double[] values) {
            // The source is copied so later edits to the caller's array cannot alter a key already
            // in the map and break its hash.
            this.values = new double[values.length];
            System.arraycopy(values, 0, this.values, 0, values.length);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CacheKey cacheKey = (CacheKey) o;
            return Arrays.equals(values, cacheKey.values);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(values);
        }
    }
}
