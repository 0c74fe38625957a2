/*
 * Caches finished Pattern2 objects for image brushes, keyed on the image's content and a matrix,
 * so the same image under the same matrix reuses one pattern. contains, get and addToCache each
 * build a key from a brush and a matrix. Only brush type 2, the type isPattern accepts, can form a
 * key; any other type raises NotSupportedException in all three. addToCache refuses a key that is
 * already present, and get returns null on a miss. Every key construction hashes the full image
 * data.
 */
package com.aspose.slides.internal.content;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.digest.HashAlgorithm;
import com.aspose.slides.internal.drawing.BrushType;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Arrays;

public class PatternCache
{
    /**
     * Equality for keys is cast-and-delegate: equals casts the argument and leaves the decision to
     * matches.
     */
    private abstract static class CacheKey
    {
        @Override
        public boolean equals(Object obj)
        {
            return matches(TypeCasts.cast(obj, CacheKey.class));
        }

        //if 'key' equals to this, this should also be equal to 'key'
        protected abstract boolean matches(CacheKey key);
    }

    /**
     * Pairs a key with its pattern. Hashing and equality defer to the key, and equals accepts
     * either a bare key or another entry.
     */
    private static class CacheEntry
    {
        public CacheEntry(CacheKey key, Pattern2 b)
        {
            this.key = key;
            brush = b;
        }

        public final Pattern2 getBrush()
        {
            return this.brush;
        }

        public final CacheKey getKey()
        {
            return this.key;
        }

        @Override
        public int hashCode()
        {
            return this.key.hashCode();
        }

        @Override
        public boolean equals(Object obj)
        {
            CacheKey key = TypeCasts.cast(obj, CacheKey.class);
            if (!ObjectUtil.areSame(null, key))
            {
                return getKey().equals(key);
            }
            CacheEntry entry = TypeCasts.cast(obj, CacheEntry.class);
            if (!ObjectUtil.areSame(null, entry))
            {
                return getKey().equals(entry.getKey());
            }
            return false;
        }

        private CacheKey key;
        private Pattern2 brush;
    }

    /**
     * Key for image brushes. The hash mixes the format, a digest of the image bytes, the opacity,
     * the image transform, the supplied matrix, the wrap mode and the frame colors.
     */
    private static class ImageCacheKey extends CacheKey
    {
        private ImageSource image;
        private Matrix matrix;
        private int hash;

        public ImageCacheKey(ImageSource src, Matrix matrix)
        {
            image = src;
            this.matrix = matrix;

            int hCode;
            int lspHC;
            int opacityHC;
            int matrixHC;
            int imgFmtHC;
            int imgPropHC;
            int imgFrameHC;

            hCode = src.getFormat().hashCode();

            HashAlgorithm dsf = HashAlgorithm.create();
            try {
                byte[] data = dsf.computeHash(src.getData());
                // Each part is folded the same way: start at 0x89, then for every value take 13
                // times the running value XOR the value, in int arithmetic that wraps on overflow.
                // Example: folding bytes 1 then 2 gives (13*137)^1 = 1780, then (13*1780)^2 =
                // 23142.
                lspHC = 0x89;
                for (byte tOb : data)
                {
                    lspHC = (13 * lspHC) ^ ByteUtils.toUnsignedInt(tOb);
                }
            } finally {
                if (dsf != null) dsf.dispose();
            }

            opacityHC = FloatHelper.hashCode2(src.getOpacity());
            imgPropHC = src.getTransform().hashCode();

            matrixHC = matrix.hashCode();
            imgFmtHC = EnumFormatter.intValue(src.getWrapMode());

            if (src.getFrames() != null)
            {
                imgFrameHC = 0x89;
                for (Color2 f : src.getFrames())
                {
                    imgFrameHC = (13 * imgFrameHC) ^ f.hashCode();
                }
            }
            else
            {
                // A brush with no frames contributes -1 rather than the seed 0x89 that an empty
                // frame list would give, so the two hash differently.
                imgFrameHC = -1;
            }

            hash = 0x89;
            hash = (13 * hash) ^ hCode;
            hash = (13 * hash) ^ lspHC;
            hash = (13 * hash) ^ opacityHC;
            hash = (13 * hash) ^ imgPropHC;
            hash = (13 * hash) ^ matrixHC;
            hash = (13 * hash) ^ imgFmtHC;
            hash = (13 * hash) ^ imgFrameHC;
        }

        @Override
        public int hashCode()
        {
            return hash;
        }

        @Override
        protected boolean matches(CacheKey key)
        {
            ImageCacheKey ik = TypeCasts.cast(key, ImageCacheKey.class);
            if (ObjectUtil.areSame(null, ik))
            {
                return false;
            }

            // Keys match when their combined hashes, the image bytes and the matrices are equal. The
            // image references themselves are not compared.
            return Int32Helper.areEqual(hash, ik.hash) && Arrays.equals(image.getData(), ik.image.getData())
                    && matrix.equals(ik.matrix);
        }
    }

    private final Dictionary<CacheKey, CacheEntry> cache = new Dictionary<CacheKey, CacheEntry>();

    /**
     * Only brush type 2 counts as a pattern here, the same type that createKey accepts.
     */
    public static boolean isPattern(Brush brush)
    {
        if (2 == brush.getBrushType())
        {
            return true;
        }

        return false;
    }

    public final void clear()
    {
        cache.clear();
    }

    public final boolean contains(Brush brush, Matrix matrix)
    {
        CacheKey key = createKey(brush, matrix);

        return cache.containsKey(key);
    }

    /**
     * Stores the pattern under a key for the brush and matrix; a duplicate key raises
     * ArgumentException instead of replacing the entry.
     */
    public final void addToCache(Brush brush, Pattern2 pattern, Matrix matrix)
    {
        if (2 == brush.getBrushType())
        {
            CacheKey key = createKey(brush, matrix);

            if (cache.containsKey(key))
            {
                throw new ArgumentException("An element with the same key already exists.");
            }

            cache.addItem(key, new CacheEntry(key, pattern));
        }
        else
        {
            throw new NotSupportedException(StringHelper.format("{0} is not supported for caching.", EnumFormatter.formatEnum(BrushType.class, brush.getBrushType())));
        }
    }

    /**
     * Returns the cached pattern for an equal key, or null when none is stored.
     */
    public final Pattern2 get(Brush brush, Matrix matrix)
    {
        CacheKey key = createKey(brush, matrix);

        CacheEntry[] tempRef_entry = new CacheEntry[] { null };
        boolean tempVar = cache.tryGetValue(key, tempRef_entry);
        CacheEntry entry = tempRef_entry[0];
        if (tempVar)
        {
            return entry.getBrush();
        }

        return null;
    }

    private static CacheKey createKey(Brush brush, Matrix matrix)
    {
        if (2 == brush.getBrushType())
        {
            return new ImageCacheKey((ImageSource) brush, matrix);
        }
        throw new NotSupportedException(StringHelper.format("{0} is not supported for caching.", EnumFormatter.formatEnum(BrushType.class, brush.getBrushType())));
    }
}
