/*
 * Produces the image that renders a picture fill: it decodes the picture's bytes, rasterizes
 * metafiles, applies the image transform effects and downsamples the result to fit the target
 * resolution. renderImage drives the work and calls prepareImage, which may swap the shared key
 * holder for one built from the transformed bytes; renderImage then files both the full image and
 * any reduced copy under keys derived from that holder. Results are kept in the render state's
 * style map and, when the presentation reports the key is used more than once, in the
 * presentation's image cache. The image, link path and transform collection are filled by
 * loadFromPicture or copyState before rendering.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.EncoderParameters;
import com.aspose.slides.internal.imaging3.FrameBuffer;
import com.aspose.slides.internal.imaging3.FrameDimension2;
import com.aspose.slides.internal.imaging3.ImageCodecInfo;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.encoding.CodecLookup;
import com.aspose.slides.internal.o6.ImageTypeDetector;

import com.aspose.slides.internal.imagecache.CacheKey;
import com.aspose.slides.internal.imagecache.CachedImage;
import com.aspose.slides.internal.imagecache.ScaleKeyPart;
import com.aspose.slides.internal.imagecache.TextKeyPart;
import com.aspose.slides.internal.markup.ImageProcessor;
import com.aspose.slides.internal.conversion.TransformHelper;
import com.aspose.slides.internal.binary.FilePaths;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class PictureEffectiveData extends BaseEffectiveData implements IPictureEffectiveData {
    
    /**
     * Drops the image and link path and empties the transform list; the presentation reference is
     * kept.
     */
    @Override
    void reset() {
        imageTransform.clear();
        linkPathLong = null;
        image = null;
    }
    
    String linkPathLong = null;
    PPImage image;
    /**
     * Always non-null: created in the constructor and replaced by a fresh collection in copyState
     * and loadFromPicture.
     */
    private ImageTransformOCollectionEffectiveData imageTransform;
    /**
     * Set only by loadFromPicture; while null, renderImage treats every key as used once and skips
     * all presentation caching.
     */
    private Presentation presentation;
    
    PictureEffectiveData()
    {
        initImageTransform();
    }
    
    private void initImageTransform()
    {
        imageTransform = new ImageTransformOCollectionEffectiveData();
    }
    
    @Override
    public final IPPImage getImage()
    {
        return  image;
    }
    
    @Override
    public final String getLinkPathLong()
    {
        return linkPathLong;
    }
    
    @Override
    public final IImageTransformOCollectionEffectiveData getImageTransform()
    {
        return imageTransform;
    }
    
    /**
     * Builds a cache key from the image bytes, the transform string and the render style, returns
     * a shared cached image when the key is used more than twice, and otherwise prepares the image
     * and then shrinks it in steps of the square root of two until it fits the target size at the
     * state's resolution.
     */
    final CachedImage renderImage(BaseRenderer animatedGraphicsState, com.aspose.slides.internal.drawing2.SizeF targetSize, SlideRenderState renderingState)
    {
        // A one-slot array so prepareImage can replace the key when it produces new bytes; every
        // later use of imageKey[0] here sees that replacement.
        final CacheKey[] imageKey = new CacheKey[] { CacheKey.fromBytes(this.image.getRawData()) };
        String pviPart = StringHelper.format("{0}:{1}PVI", String.valueOf(this.image.getCrc()), this.imageTransform.joinStringData());
        // With no effective transform, the CRC and transform text are left out of the base key, so
        // untransformed uses of the same bytes share one entry.
        if (!isIdentityTransform(this.imageTransform))
        {
            imageKey[0] = CacheKey.combine(imageKey[0], new TextKeyPart(pviPart));
        }
        String stylePart = RenderKeyBuilder.buildStyleKey(null, renderingState, targetSize.copy(), false, animatedGraphicsState);
        CacheKey key = CacheKey.combine(imageKey[0], new TextKeyPart(StringHelper.concat(pviPart, stylePart)));
        
        // A null presentation gives 1, which also guarantees presentation is non-null wherever
        // styleCount is above 1 or 2 below.
        int styleCount = this.presentation != null ? presentation.getImageUseCount(key) : 1;
        CachedImage[] refinedResultRef = new CachedImage[] { null };
        boolean hasResult = styleCount > 2 && presentation.getImageCache().tryGet(key, refinedResultRef);
        CachedImage refinedResult = refinedResultRef[0];
        if (hasResult)
            return refinedResult;
        
        CachedImage resultImage = this.prepareImage(renderingState, imageKey);
        
        // prepareImage can return a wrapper that only holds bytes; this decodes it so getImage
        // below is usable.
        if (!resultImage.isLoaded())
        {
            RasterImageSaver maybeScaled = ImageProcessor.loadImage(resultImage.getBytes());
            resultImage = new CachedImage(maybeScaled, resultImage.getBytes());
        }
        
        // Without a state, or with an infinite resolution value, the full-size image is returned
        // and nothing is stored or scaled.
        if (renderingState == null || FloatHelper.isInfinity(renderingState.getOffsetY()))
            return resultImage;
        
        renderingState.getStyleMap().put(imageKey[0], resultImage);
        
        if (styleCount > 1)
        {
            presentation.cacheImage(imageKey[0], key, resultImage);
        }
        
        // Clipped rendering keeps the full-size image as long as it decoded to a valid image.
        if (renderingState.isClipped() && ImageProcessor.isValidImage(resultImage.getImage()))
            return resultImage;
        
        float scaleX = Float.POSITIVE_INFINITY;
        float scaleY = Float.POSITIVE_INFINITY;
        
        // The lengths of the transformed unit vectors give the renderer's scale on each axis;
        // dividing the resolution by them keeps the pixel budget in device terms. Example: a
        // transform that doubles x with an offset value of 144 gives scaleX = 144 / 2 = 72.
        if (animatedGraphicsState != null)
        {
            PointD[] data = (PointD[]) SystemArray2.unwrap(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 2));
            data[0] = new PointD(1.0F, 0.0F);
            data[1] = new PointD(0.0F, 1.0F);
            
            TransformHelper.transformPoints(animatedGraphicsState.getTransform(), data);
            
            scaleX = (float)(renderingState.getOffsetY() / SystemMath.sqrt(data[0].getX() * data[0].getX() + data[0].getY() * data[0].getY()));
            
            scaleY = (float)(renderingState.getOffsetY() / SystemMath.sqrt(data[1].getX() * data[1].getX() + data[1].getY() * data[1].getY()));
        }
        else
        {
            scaleX = renderingState.getOffsetY();
            scaleY = renderingState.getOffsetY();
        }
        
        double divider = 1.0;
        double divider2 = 1.0;
        
        double scale = SystemMath.sqrt(2.0);
        
        // A zero or negative target side is treated as 1 so the boundary stays positive.
        float targetWidth = targetSize.getWidth() > 0 ? targetSize.getWidth() : 1;
        float targetHeight = targetSize.getHeight() > 0 ? targetSize.getHeight() : 1;
        
        // Pixel budget per side: target size in points times resolution over 72, with a
        // square-root-of-two margin. Example: width 100 and scaleX 144 give 100 * 144 / 72 *
        // 1.414, about 283 pixels.
        double widthBoundary = targetWidth * scaleX / 72 * scale;
        double heightBoundary = targetHeight * scaleY / 72 * scale;
        
        Size imageSize;
        // Grows the divider by the square root of two until the scaled width fits. Example: a
        // 1000-pixel width against 283 passes 1000, 707, 500, 354 and stops near 250, with a
        // divider of about 4.
        while ((resultImage.getImage().getWidth() / (float)divider) > widthBoundary)
        {
            divider *= scale;
        }
        
        while ((resultImage.getImage().getHeight() / (float)divider2) > heightBoundary)
        {
            divider2 *= scale;
        }
        
        // When the two dividers are exactly one step apart, both take the smaller one, so the
        // image shrinks evenly and keeps its aspect ratio.
        if (divider == divider2 * scale)
            divider = divider2;
        else
            if (divider2 == divider * scale)
                divider2 = divider;
        
        // Both sides already fit, so the unscaled image is used.
        if (divider == 1 && divider2 == 1)
            return resultImage;
        
        final CacheKey cached = CacheKey.combine(imageKey[0], new ScaleKeyPart(divider, divider2));
        
        CachedImage[] refinedResult2Ref = new CachedImage[] { null };
        // The lookup result is negated, so this flag is true when the style map has no scaled copy
        // yet and the block below must build one.
        boolean hasResult2 = !renderingState.getStyleMap().tryGet(cached, refinedResult2Ref);
        CachedImage refinedResult2 = refinedResult2Ref[0];
        if (hasResult2)
        {
            RasterImageSaver copy = resultImage.getImage();
            // Rounds each divided side and clamps it to at least 1 pixel, so a very large divider
            // cannot produce an empty bitmap.
            imageSize = new Size(TypeCasts.toInt32(Double.valueOf(SystemMath.round(copy.getWidth() / (float)divider)), 14), TypeCasts.toInt32(Double.valueOf(SystemMath.round(copy.getHeight() / (float)divider2)), 14));
            
            if (imageSize.getWidth() < 1)
            {
                imageSize.setWidth(1);
            }
            if (imageSize.getHeight() < 1)
            {
                imageSize.setHeight(1);
            }
            
            ArcPath scaledImage = new ArcPath(copy, imageSize.cloneSize());
            refinedResult2 = new CachedImage(scaledImage);
            renderingState.getStyleMap().put(cached, refinedResult2);
        }
        
        // The scaled copy is also registered with the presentation under the shared style key when
        // that key is used more than once.
        if (styleCount > 1)
        {
            presentation.cacheImage(cached, key, refinedResult2);
        }
        
        return refinedResult2;
    }
    
    /**
     * Returns a cached image for the key when the render state has one; otherwise loads the bytes,
     * rasterizes metafiles to a bounded area, applies the transforms and re-encodes, storing the
     * outcome under a key built from the new bytes.
     */
    private CachedImage prepareImage(SlideRenderState state, final CacheKey[] imageKey)
    {
        // Default area limit of three million pixels for rasterized metafiles; a render state
        // replaces it with its own value.
        float hugeSquare = 3000.0f * 1000.0f;
        CachedImage result = null;
        
        if (state != null)
        {
            hugeSquare = state.getOffsetX();
            final CachedImage[] tempResult = new CachedImage[] { result };
            boolean succeeded = state.getStyleMap().tryGet(imageKey[0], tempResult);
            result = tempResult[0];
            if (succeeded)
            {
                return result;
            }
        }
        
        if (result != null)
        {
            return result;
        }
        
        // Wraps the raw bytes without decoding; it is loaded below only when needed.
        CachedImage normalResult = new CachedImage(this.image.getRawData());
        
        boolean zeroDs = false;
        if (state != null)
        {
            // Loads only for visible, unclipped rendering; zeroDs is set when the decoded result
            // is not a valid image.
            if (state.getVisible() && !state.isClipped())
            {
                normalResult.load(((PPImage)this.getImage()).getStream());
                
                if (!ImageProcessor.isValidImage(normalResult.getImage()))
                    zeroDs = true;
            }
            // For a metafile, zeroDs survives only when the state is reversed.
            if (zeroDs)
            {
                if (ImageProcessor.isMetafile(normalResult.getImage()))
                    zeroDs &= state.isReversed();
            }
        }
        
        // Nothing to transform, so the undecoded wrapper is returned and not stored under a new
        // key.
        if (this.imageTransform.size() == 0 && !zeroDs)
            return normalResult;
        
        if (!normalResult.isLoaded())
        {
            normalResult.load(((PPImage)this.getImage()).getStream());
        }
        
        final RasterImageSaver[] transformedImage = new RasterImageSaver[] { null };
        Size imageSize = normalResult.getImage().getSize().cloneSize();
        boolean isScaled = false;
        boolean isRasterized = false;
        
        if (ImageProcessor.isMetafile(normalResult.getImage()))
        {
            // Keeps the metafile area within the limit by scaling both sides by the square root of
            // limit over area. Example: 4000 x 3000 with a 3,000,000 limit gives a multiplier of
            // 0.5 and 2000 x 1500.
            if ((float) imageSize.getWidth() * imageSize.getHeight() > hugeSquare)
            {
                isScaled = true;
                float multiplier;
                multiplier = (float)SystemMath.sqrt(hugeSquare / imageSize.getWidth() / imageSize.getHeight());
                imageSize = new Size(TypeCasts.toInt32(Double.valueOf(SystemMath.round(imageSize.getWidth() * multiplier)), 14), TypeCasts.toInt32(Double.valueOf(SystemMath.round(imageSize.getHeight() * multiplier)), 14));
                if (imageSize.getWidth() < 1)
                {
                    imageSize.setWidth(1);
                }
                if (imageSize.getHeight() < 1)
                {
                    imageSize.setHeight(1);
                }
            }
            
            ArcPath rasterizedMetafile = new ArcPath(imageSize.getWidth(), imageSize.getHeight(), 2498570);
            
            // Resolution is scaled by the same ratio as the pixel size, so the physical size stays
            // the same. Example: 96 dpi with the width halved becomes 48 dpi.
            if (isScaled)
            {
                rasterizedMetafile.setResolution(FilePaths.getHorizontalDpi(normalResult.getImage()) * rasterizedMetafile.getWidth() / normalResult.getImage().getWidth(), FilePaths.getVerticalDpi(normalResult.getImage()) * rasterizedMetafile.getHeight() / normalResult.getImage().getHeight());
            }
            else
                rasterizedMetafile.setResolution(FilePaths.getHorizontalDpi(normalResult.getImage()), FilePaths.getVerticalDpi(normalResult.getImage()));
            
            Canvas rasterizedMetafileCanvas = Canvas.fromImage(rasterizedMetafile);
            // The canvas is disposed in finally so it is released even if drawing throws.
            try
            {
                rasterizedMetafileCanvas.drawImage(normalResult.getImage(), 0, 0);
            }
            finally
            {
                if (rasterizedMetafileCanvas != null)
                {
                    rasterizedMetafileCanvas.dispose();
                }
            }
            
            transformedImage[0] = rasterizedMetafile;
            isRasterized = true;
        }
        
        boolean isTransformed = false;
        
        if (!isIdentityTransform(this.imageTransform))
        {
            isTransformed = true;
            RasterImageSaver temp = transformedImage[0];
            // Without a rasterized bitmap, the transforms run on the deepClone result rather than
            // on the loaded image itself.
            if (temp == null)
                temp = (RasterImageSaver)normalResult.getImage().deepClone();
            transformedImage[0] = this.imageTransform.applyTo(TypeCasts.cast(temp, ArcPath.class), zeroDs);
        }
        else
        {
            if (transformedImage[0] == null)
                transformedImage[0] = TypeCasts.cast(normalResult.getImage(), ArcPath.class);
        }
        
        CachedImage crushedImage = null;
        // A style resolved by the render state supplies substitute bytes; otherwise the picture's
        // raw data is used for the format check.
        crushedImage = SlideRenderState.tryResolveStyle(state, imageKey[0], this.image);
        byte[] ret = crushedImage != null ? crushedImage.getBytes() : this.image.getRawData();
        
        boolean processedAsJpeg = false;
        byte[] singleResolution;
        // For untransformed images whose bytes the detector classes as 4, the bitmap is saved
        // again with the JPEG encoder and a parameter of 100, and the result is reloaded.
        if (ret != null && ImageTypeDetector.detect(ret) == 4 && !isTransformed)
        {
            MemoryStream jpegStream = new MemoryStream();
            try
            {
                ImageCodecInfo jpegCodecInfo = CodecLookup.findEncoder(ImageFormat.jpeg());
                EncoderParameters transformedImageOptions = new EncoderParameters();
                transformedImageOptions.getParameters()[0] = new FrameBuffer(FrameDimension2.DIMENSION_1D5BE4B5, 100L);
                transformedImage[0].save(jpegStream, jpegCodecInfo, transformedImageOptions);
                singleResolution = jpegStream.toArray();
                transformedImage[0] = ImageProcessor.loadImage(singleResolution);
            }
            finally
            {
                if (jpegStream != null)
                {
                    jpegStream.dispose();
                }
            }
            processedAsJpeg = true;
        }
        else if (!isTransformed && !isRasterized)
        {
            singleResolution = normalResult.getBytes();
        }
        else
        {
            singleResolution = ImageProcessor.toByteArray(transformedImage[0]);
        }
        
        // Any new bytes become a new key, which is written back to the caller's holder so
        // renderImage stores and scales under it.
        if (isTransformed || isRasterized || processedAsJpeg)
        {
            normalResult = new CachedImage(transformedImage[0], singleResolution);
            if (state != null)
            {
                imageKey[0] = CacheKey.fromBytes(singleResolution);
                state.getStyleMap().put(imageKey[0], normalResult);
            }
        }
        
        return normalResult;
    }
    
    /**
     * Counts the effects that change nothing, namely a fixed alpha modulation of exactly 100 and a
     * luminance with zero brightness and contrast, and reports identity when all effects are such.
     * Example: alpha 100 plus luminance 0/0 leaves 0 and gives true; adding any other effect
     * leaves 1 and gives false. Null or empty input gives true.
     */
    static boolean isIdentityTransform(ImageTransformOCollectionEffectiveData imageTransforms)
    {
        if (imageTransforms == null || imageTransforms.size() == 0)
            return true;
        
        int transformCount = imageTransforms.size();
        Iterator iterator = imageTransforms.iterator();
        try
        {
            while (iterator.hasNext())
            {
                IEffectEffectiveData imageTransform = (IEffectEffectiveData) iterator.next();
                if (TypeCasts.isInstance2(imageTransform, AlphaModulateFixedEffectiveData.class))
                {
                    if (TypeCasts.cast(imageTransform, AlphaModulateFixedEffectiveData.class).getAmount() == 100.0f)
                        transformCount--;
                }
                else if (TypeCasts.isInstance2(imageTransform, LuminanceEffectiveData.class))
                {
                    LuminanceEffectiveData lum = TypeCasts.cast(imageTransform, LuminanceEffectiveData.class);
                    if (lum.getBrightness() == 0 && lum.getContrast() == 0)
                        transformCount--;
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally when it implements IDisposable, matching the
            // other loops in this class.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        return transformCount <= 0;
    }
    
    /**
     * Shares the source's image reference and builds a new transform collection by adding each
     * source effect; the presentation field is not touched.
     */
    void copyState(PictureEffectiveData src)
    {
        this.linkPathLong = src.getLinkPathLong();
        
        image = (PPImage)src.getImage();
        imageTransform = new ImageTransformOCollectionEffectiveData();
        
        Iterator iterator = src.getImageTransform().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IEffectEffectiveData imageEffect = (IEffectEffectiveData) iterator.next();
                imageTransform.addEffective(imageEffect);
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }
    
    /**
     * Loads base data first, then the presentation, link path and image, and rebuilds the
     * transforms from the picture's transform operations.
     */
    void loadFromPicture(Picture picture)
    {
        super.loadFrom(picture);
        
        this.presentation = (Presentation) picture.getPresentation();
        linkPathLong = picture.getLinkPathLong();
        image = (PPImage)picture.getImage();
        imageTransform = new ImageTransformOCollectionEffectiveData();
        Iterator iterator = picture.getImageTransform().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ImageTransformOperation imageTransformOp = (ImageTransformOperation) iterator.next();
                imageTransform.addOperation(imageTransformOp);
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }
    
    /**
     * Forwards the slide and style colors to every transform effect in collection order.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColors)
    {
        Iterator iterator = imageTransform.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((EffectEffectiveData) iterator.next()).resolveStyledColors(slide, styleColors);
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }
    
    /**
     * Forwards font resolution to each transform effect in turn.
     */
    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        Iterator iterator = imageTransform.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((EffectEffectiveData) iterator.next()).resolveFontDatas(slide);
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }
    
    /**
     * Equal when images match (both null or equal), transform data match and link paths are
     * ordinally equal; the presentation is not compared. A null argument gives false.
     */
    boolean isEqualTo(PictureEffectiveData data)
    {
        if (data == null)
        {
            return false;
        }
        else if (image == null && data.getImage() != null)
        {
            return false;
        }
        else if (image != null && !image.equals(data.getImage()))
        {
            return false;
        }
        else if (!imageTransform.equalsData(data.imageTransform))
        {
            return false;
        }
        else if (!StringHelper.equalsOrdinal(linkPathLong, data.linkPathLong))
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    /**
     * Casts without checking, so a different effect type throws ClassCastException instead of
     * returning false.
     */
    @Override
    boolean equalsEffect(BaseEffectiveData obj)
    {
        return isEqualTo(((PictureEffectiveData)obj));
    }
    
    /**
     * Expects a Picture; any other object fails the cast.
     */
    @Override
    void loadFrom(Object values)
    {
        loadFromPicture(((Picture)values));
    }
    
    @Override
    void copyFrom(BaseEffectiveData values)
    {
        copyState(((PictureEffectiveData)values));
    }
}
