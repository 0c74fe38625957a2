package com.aspose.slides;

import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.imagecache.CacheKey;
import com.aspose.slides.internal.imagecache.CachedImage;

/**
 * What one rendering pass of a slide shares: the slide, the cache of prepared images, the export
 * settings, and the bounds and clip of the element being drawn.
 */
class SlideRenderState
{
    private final IBaseSlide slide;
    private final LruCache<CacheKey, CachedImage> styleMap;
    private final ExportSettings settings;
    private FloatRectangle transformState = new FloatRectangle();
    private FloatRectangle clipRect;

    SlideRenderState(IBaseSlide slide, LruCache<CacheKey, CachedImage> styleMap, ExportSettings settings)
    {
        this.slide = slide;
        this.styleMap = styleMap;
        this.settings = settings;
    }

    final IBaseSlide getSlide()
    {
        return slide;
    }

    /**
     * Prepared images by key (picture bytes combined with the transforms applied).
     */
    final LruCache<CacheKey, CachedImage> getStyleMap()
    {
        return styleMap;
    }

    final ExportSettings getSettings()
    {
        return settings;
    }

    /**
     * The output resolution in dots per inch.
     */
    final int getDpi()
    {
        return (int) settings.dpi;
    }

    /**
     * The largest pixel area an image is kept at (larger metafiles are scaled down to it).
     */
    final float getOffsetX()
    {
        return settings.zoomFactor;
    }

    /**
     * The resolution (dpi) at which pictures are sharp enough; images are kept no larger than
     * this needs. Infinite for an output without a pixel grid.
     */
    final float getOffsetY()
    {
        return settings.sufficientResolution;
    }

    private boolean visible = true;
    private boolean reversed;
    private final com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.internal.imagecache.CacheKey, CachedImage> imageCache =
            new com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.internal.imagecache.CacheKey, CachedImage>();

    /**
     * False while the pass only measures (nothing is drawn, so pictures need not be decoded).
     */
    final boolean getVisible()
    {
        return visible;
    }

    final void setVisible(boolean value)
    {
        visible = value;
    }

    /**
     * True when the pass draws into a vector output that keeps metafiles as they are.
     */
    final boolean isReversed()
    {
        return reversed;
    }

    final void setReversed(boolean value)
    {
        reversed = value;
    }

    /**
     * Images derived in this pass (shaded pictures and the like), by the key of their source
     * combined with the change applied.
     */
    final com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.internal.imagecache.CacheKey, CachedImage> getImageCache()
    {
        return imageCache;
    }

    /**
     * The key under which the image is kept in this pass's image cache, or null.
     */
    final com.aspose.slides.internal.imagecache.CacheKey findImageKey(com.aspose.slides.internal.drawing2.RasterImageSaver image)
    {
        if (image == null)
            return null;
        for (com.aspose.slides.Collections.Generic.KeyValuePair<com.aspose.slides.internal.imagecache.CacheKey, CachedImage> entry : imageCache)
        {
            if (entry.getValue() != null && entry.getValue().getImage() == image)
                return entry.getKey();
        }
        return null;
    }

    /**
     * The local bounds of the element being drawn.
     */
    final FloatRectangle getTransformState()
    {
        return transformState;
    }

    final void setTransformState(FloatRectangle value)
    {
        transformState = value;
    }

    /**
     * Drawing is clipped to this rectangle from now on.
     */
    final void setClipRect(FloatRectangle value)
    {
        clipRect = value;
    }

    final FloatRectangle getClipRect()
    {
        return clipRect;
    }

    final boolean isClipped()
    {
        return clipRect != null;
    }

    /**
     * The image prepared earlier in this pass under the key, or null (also for no state).
     */
    static CachedImage tryResolveStyle(SlideRenderState state, CacheKey key, PPImage image)
    {
        if (state == null || key == null)
            return null;
        CachedImage[] found = { null };
        return state.styleMap.tryGet(key, found) ? found[0] : null;
    }
}
