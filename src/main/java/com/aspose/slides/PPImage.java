/*
 * Wraps a picture's bytes, held by a blob handler, and derives facts from them on demand: the
 * content type from the header, the bounds, the resolution or metafile size, and a CRC. New bytes
 * arrive through a constructor or replaceImage. When the image is attached to a presentation,
 * replacement goes through that presentation's blob manager, which releases the old blob and
 * stores the new one; otherwise a standalone blob is made. Lazy state is tracked by the format
 * holder's part, the initialized flag and a zero CRC, and replacement resets all of them. A
 * version counter, combined with the format cache's version, changes when the presentation or size
 * is set.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.binary.FilePaths;
import com.aspose.slides.internal.binary.ImageLimits;
import com.aspose.slides.internal.blobs.BlobFactory;
import com.aspose.slides.internal.blobs.BlobHandler;
import com.aspose.slides.internal.blobs.StreamCopier;
import com.aspose.slides.internal.cipher.CrcCalculator;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.graphics.ImageInfo;
import com.aspose.slides.internal.o6.ImageTypeDetector;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.imaging2.ImageHelper;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.ImageProcessor;
import com.aspose.slides.internal.metafile3.Metafile;
import com.aspose.slides.internal.opc.OtherImageContentType;
import com.aspose.slides.internal.opc.EmfContentType;
import com.aspose.slides.internal.opc.WmfContentType;
import com.aspose.slides.internal.opc.ImagePart3;
import com.aspose.slides.internal.opc.JpegContentType;
import com.aspose.slides.internal.opc.PngContentType;
import com.aspose.slides.internal.opc.TiffContentType;
import com.aspose.slides.internal.opc.BmpContentType;
import com.aspose.slides.internal.opc.GifContentType;
import com.aspose.slides.internal.opc.VmlDrawingPart2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;

import java.awt.image.BufferedImage;

public class PPImage implements IPPImage, IDisposable
{
    /**
     * Holds the detected content-type part; a null part means detection must run again in
     * loadFormat.
     */
    private final FormatHolder formatHolder = new FormatHolder();
    /**
     * Its version is added to this image's own version in getVersionSum.
     */
    private final FormatCache formatCache = new FormatCache();
    private ISvgImage svgImage;
    /**
     * A fresh Guid per instance, exposed through getLock.
     */
    private final com.aspose.slides.ms.System.Guid lock = com.aspose.slides.ms.System.Guid.newGuid();
    private BlobHandler blobHandler;
    private IPresentation presentation;
    /**
     * For raster images these hold horizontal and vertical DPI; for metafiles they hold width and
     * height in millimeters. getSize returns both.
     */
    private float scaleX;
    private float scaleY;
    private IntRectangle bounds = new IntRectangle();
    /**
     * True for metafiles read by loadImageInfo, or when passed as true to setImageSize.
     */
    private boolean emfBounds = false;
    /**
     * Once true, the size getters stop calling loadImageInfo.
     */
    private boolean initialized = false;
    /**
     * Zero means the CRC has not been computed yet.
     */
    private long crc;
    private long version;

    PPImage(byte[] imgData)
    {
        blobHandler = BlobFactory.create(imgData);
    }

    PPImage(BlobHandler blobHandler)
    {
        this.blobHandler = blobHandler;
    }

    /**
     * The bounds are copied, but initialized stays false, so the first size getter runs
     * loadImageInfo and replaces them. A nonzero crc skips the first computation.
     */
    PPImage(BlobHandler blobHandler, IntRectangle imgFrame, long crc)
    {
        this.blobHandler = blobHandler;
        this.crc = crc;
        imgFrame.copyTo(bounds);
    }
    
    @Override
    public final byte[] getBinaryData()
    {
        // Copies the whole stream into a new array; both streams are disposed even when the copy
        // throws.
        ByteStream stm = blobHandler.openStream();
        try
        {
            MemoryStream ms = new MemoryStream();
            try
            {
                StreamCopier.copy(stm, ms, StreamCopier.DEFAULT_BUFFER_SIZE);
                return ms.toArray();
            }
            finally
            {
                if (ms != null)
                    ms.dispose();
            }
        }
        finally
        {
            if (stm != null)
                stm.dispose();
        }
    }

    @Override
    public final BufferedImage getSystemImage()
    {
        // Decodes the stored bytes, re-encodes them as PNG in memory, then decodes that PNG into a
        // BufferedImage. If the save throws an ArgumentException, a second decoder made from a
        // fresh stream tries once more; any other exception propagates.
        MemoryStream saveStream = new MemoryStream();
        RasterImageSaver img = getStream();
        try
        {
            img.saveToStream(saveStream, com.aspose.slides.internal.imaging3.ImageFormat.png());
        }
        catch (ArgumentException e)
        {
            RasterImageSaver retryImg = getStream();
            try
            {
                retryImg.saveToStream(saveStream, com.aspose.slides.internal.imaging3.ImageFormat.png());
            }
            finally
            {
                if (retryImg != null)
                    retryImg.dispose();
            }
        }
        finally
        {
            if (img != null)
                img.dispose();
        }

        // Rewound: the decoder reads from the current position, which is at the end after the save.
        saveStream.setPosition(0);
        // The cast requires the decoded object to be an ArcPath.
        return ArcPath.toBufferedImage(
            (ArcPath)RasterImageSaver.fromStream(saveStream));
    }

    /**
     * A blob stream that is already a MemoryStream is used directly. Any other stream is copied
     * into a new one and then disposed.
     */
    RasterImageSaver getStream()
    {
        MemoryStream imgStream = new MemoryStream();

        ByteStream resourceStream = blobHandler.openStream();

        if (TypeCasts.isInstanceOf(resourceStream, MemoryStream.class))
        {
            imgStream = (MemoryStream)resourceStream;
        }
        else
        {
            StreamCopier.copy(resourceStream, imgStream, StreamCopier.DEFAULT_BUFFER_SIZE);
            resourceStream.dispose();
            resourceStream = null;
        }

        // Rewinding is required because the copy leaves the position at the end.
        imgStream.setPosition(0);
        return RasterImageSaver.fromStream(imgStream);
    }

    @Override
    public final ISvgImage getSvgImage()
    {
        return svgImage;
    }

    @Override
    public final void setSvgImage(ISvgImage value)
    {
        // Only the reference is stored; the blob, bounds and version are left as they are.
        svgImage = value;
    }

    @Override
    public final void replaceImage(byte[] newImageData)
    {
        if (newImageData == null)
        {
            throw new ArgumentNullException("newImageData");
        }

        MemoryStream imgStream = new MemoryStream(newImageData);
        try {
            // The image is decoded only to learn its format, which is compared by the GUID of the
            // decoded format.
            RasterImageSaver sysImg = RasterImageSaver.fromStream(imgStream);
            byte[] newImageData1 = newImageData;
            try
            {
                if (ObjectUtil.guidEquals(sysImg.getImageFormat().getGuid(),
                        ImageFormat.emf().getGuid()) ||
                    ObjectUtil.guidEquals(sysImg.getImageFormat().getGuid(),
                        ImageFormat.wmf().getGuid()))
                {
                    // Metafiles are stored as given
                }
                else if (ObjectUtil.guidEquals(sysImg.getImageFormat().getGuid(),
                                ImageFormat.jpeg().getGuid()))
                {
                    // A JPEG is re-saved through a wrapper in the same format, so the stored bytes
                    // are the re-encoded output. Any format other than metafile or JPEG stores the
                    // input stream's array.
                    MemoryStream jpgStream = new MemoryStream();
                    try
                    {
                        ArcPath ia = new ArcPath(sysImg);
                        try
                        {
                            ia.saveToStream(jpgStream, sysImg.getImageFormat());
                        }
                        finally
                        {
                            if (ia != null)
                                ia.dispose();
                        }
                        newImageData1 = jpgStream.toArray();
                    }
                    finally
                    {
                        if (jpgStream != null)
                            jpgStream.dispose();
                    }
                }
                else
                    newImageData1 = imgStream.toArray();
            }
            finally
            {
                if (sysImg != null)
                    sysImg.dispose();
            }

            // Release comes before store. Without a presentation, a standalone blob is created
            // from the bytes.
            if (getPresentation() != null)
            {
                // Remove previous resource and add a new one
                ((Presentation)getPresentation()).getBlobManager().release(blobHandler);
                blobHandler = ((Presentation)getPresentation()).getBlobManager().store(newImageData1);
            }
            else
                blobHandler = BlobFactory.create(newImageData1);
        }
        finally
        {
            if (imgStream != null)
                imgStream.dispose();
        }

        // Clearing the part and the CRC forces the content type to be detected again and the CRC
        // to be recomputed on next use. loadImageInfo refreshes the bounds and scale right away.
        getFormatHolder().setPart(null);
        crc = 0;
        loadImageInfo();
    }

    @Override
    public final void replaceImage(IPPImage newImage)
    {
        if (newImage == null)
        {
            throw new ArgumentNullException("newImage");
        }

        if (getPresentation() != null)
        {
            // Remove previous resource and add a new one
            ((Presentation)getPresentation()).getBlobManager().release(blobHandler);
            // Unlike the byte-array overload, the other image's bytes are stored without being
            // decoded or re-encoded.
            blobHandler = ((Presentation)getPresentation()).getBlobManager().store(newImage.getBinaryData());
        }
        else
            blobHandler = BlobFactory.create(newImage.getBinaryData());

        getFormatHolder().setPart(null);
        crc = 0;
        loadImageInfo();
    }

    final VmlDrawingPart2 getFormat()
    {
        // Detects the format lazily from the header; getContentType uses the same check.
        if (getFormatHolder().getPart() == null)
            loadFormat();

        return getFormatHolder().getPart();
    }

    @Override
    public final String getContentType()
    {
        if (getFormatHolder().getPart() == null)
            loadFormat();

        return getFormatHolder().getPart().getContentType();
    }

    @Override
    public final int getWidth()
    {
        // Bounds come from setImageSize or loadImageInfo, whichever ran first; the other size
        // getters follow the same pattern.
        if (!initialized)
            loadImageInfo();

        return bounds.getWidth();
    }

    @Override
    public final int getHeight()
    {
        if (!initialized)
            loadImageInfo();

        return bounds.getHeight();
    }

    @Override
    public final int getX()
    {
        if (!initialized)
            loadImageInfo();
        return bounds.getX();
    }

    @Override
    public final int getY()
    {
        if (!initialized)
            loadImageInfo();
        return bounds.getY();
    }

    final FormatHolder getFormatHolder()
    {
        return formatHolder;
    }

    final FormatCache getFormatCache()
    {
        return formatCache;
    }

    final BlobHandler getBlobHandler()
    {
        return blobHandler;
    }

    final long getCrc()
    {
        // A computed CRC of zero is recomputed on every call, because zero is the marker for a CRC
        // that has not been computed yet.
        if ((this.crc & 0xffffffffL) == 0)
            this.crc = CrcCalculator.computeCrc(getRawData());
        return this.crc;
    }

    final byte[] getRawData()
    {
        return blobHandler.getBytes();
    }

    /**
     * Whether the picture is an EMF or WMF metafile, judged from its bytes.
     */
    final boolean isMetafile()
    {
        // Null bytes give false; otherwise the EMF and WMF byte checks decide.
        byte[] data = getRawData();
        return data != null && (ImageProcessor.isEmf(data) || ImageProcessor.isWmf(data));
    }

    final RasterImageSaver getStreamFromBytes()
    {
        byte[] imgData = getRawData();
        // Decodes from the raw byte array, whereas getStream works from the blob stream.
        return ImageProcessor.loadImage(imgData);
    }

    final PointD getSize()
    {
        if (!initialized)
            loadImageInfo();

        // Returns DPI for rasters and millimeters for metafiles, as stored by setImageSize or
        // loadImageInfo.
        return new PointD(scaleX, scaleY);
    }

    final boolean hasEmfBounds()
    {
        if (!initialized)
            loadImageInfo();

        return emfBounds;
    }

    final IPresentation getPresentation()
    {
        return presentation;
    }

    final void setPresentation(IPresentation value)
    {
        presentation = value;
        // Changing the presentation moves the version, which getVersionSum exposes.
        incrementVersion();
    }

    final com.aspose.slides.ms.System.Guid getLock()
    {
        return lock;
    }

    final long getVersionSum()
    {
        // Both versions are masked to 32 bits and summed modulo 2^32. Example: version 3 and a
        // cache version of 4 give 7.
        return (version & 0xffffffffL) + (formatCache.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    /**
     * EMF and WMF content returns the matrix unchanged. For raster images, a width is estimated
     * from the metafile's pixel width times getSize's width divided by 96. Only when that estimate
     * exceeds the default image limit, and the matrix is not empty, are the crop percentages
     * rescaled to the limit.
     */
    final AffineMatrix computeAutoCrop(PictureFillEffectiveData contentBitmap, AffineMatrix bitmapCropMatrix)
    {
        Metafile mfmtf = new Metafile(getBinaryData());

        if ("image/x-emf".equals(getContentType())
            || "image/x-wmf".equals(getContentType()))
            return bitmapCropMatrix;

        com.aspose.slides.internal.drawing2.Size slidesImageLimits = ImageLimits.getDefault().getMaxSize();

        int sourceImageSizeW = TypeCasts.toInt32(mfmtf.getPixelSize().getWidth() * getSize().getWidth() / 96.0F, 13);
        if (sourceImageSizeW > slidesImageLimits.getWidth())
        {
            sourceImageSizeW = slidesImageLimits.getWidth();
            int sourceImageSizeH = slidesImageLimits.getHeight();

            IPPImage _origImage = contentBitmap.getPicture().getImage();
            if (!bitmapCropMatrix.isEmpty())
            {
                double safeDelta = 0.98;

                double cropUpdT = 0;
                double cropUpdB = 0;
                double cropUpdL = 0;
                double cropUpdR = 0;

                // Stretch is the limit divided by the picture's own width or height; for example,
                // a limit of 8000 and a width of 10000 give 0.8.
                double stretchX = (float)sourceImageSizeW / contentBitmap.getPicture().getImage().getWidth();
                double stretchY = (float)sourceImageSizeH / contentBitmap.getPicture().getImage().getHeight();

                // Scale the crop values to the limited image size
                if (stretchX < safeDelta)
                {
                    // Left crop scales by the stretch, and right crop is set so the visible span
                    // shrinks by the same factor. Example: crops of 10 and 20 with a stretch of
                    // 0.8 give 8 on the left, and 100 − 8 − 70 × 0.8 = 36 on the right.
                    cropUpdL = contentBitmap.getCropLeft() * stretchX;
                    cropUpdR = 100 - cropUpdL
                               - (100 - contentBitmap.getCropLeft() - contentBitmap.getCropRight()) *
                               stretchX;

                    if (stretchY < safeDelta)
                    {
                        // Vertical crops are rescaled only when both stretches are below 0.98, and
                        // then with an extra 0.98 factor.
                        cropUpdT = contentBitmap.getCropTop() * (stretchY * safeDelta);
                        cropUpdB = 100 - cropUpdT
                                   - (100 - contentBitmap.getCropTop() - contentBitmap.getCropBottom()) *
                                   (stretchY * safeDelta);
                    }

                    // Percentages are divided by 100 to give fractions; the vertical values stay 0
                    // when the vertical branch was skipped.
                    bitmapCropMatrix = new AffineMatrix
                        (cropUpdL / 100, cropUpdR / 100, cropUpdT / 100, cropUpdB / 100);
                }
            }
        }

        return bitmapCropMatrix;
    }

    /**
     * Performs the same limit check and crop rescaling as computeAutoCrop, but reads the crops
     * from a picture fill format.
     */
    final AffineMatrix computeAutoCropFor(PictureFillFormatImpl contentBitmap, AffineMatrix bitmapCropMatrix)
    {
        Metafile mfmtf = new Metafile(getBinaryData());

        if ("image/x-emf".equals(getContentType())
            || "image/x-wmf".equals(getContentType()))
            return bitmapCropMatrix;

        com.aspose.slides.internal.drawing2.Size slidesImageLimits = ImageLimits.getDefault().getMaxSize();

        int sourceImageSizeW = TypeCasts.toInt32(mfmtf.getPixelSize().getWidth() * getSize().getWidth() / 96.0F, 13);
        if (sourceImageSizeW > slidesImageLimits.getWidth())
        {
            sourceImageSizeW = slidesImageLimits.getWidth();
            int sourceImageSizeH = slidesImageLimits.getHeight();

            IPPImage _origImage = contentBitmap.getPicture().getImage();
            if (!bitmapCropMatrix.isEmpty())
            {
                double safeDelta = 0.98;

                double cropUpdT = 0;
                double cropUpdB = 0;
                double cropUpdL = 0;
                double cropUpdR = 0;

                double stretchX = (float)sourceImageSizeW / contentBitmap.getPicture().getImage().getWidth();
                double stretchY = (float)sourceImageSizeH / contentBitmap.getPicture().getImage().getHeight();

                // Scale the crop values to the limited image size
                if (stretchX < safeDelta)
                {
                    cropUpdL = contentBitmap.getCropLeft() * stretchX;
                    cropUpdR = 100 - cropUpdL
                               - (100 - contentBitmap.getCropLeft() - contentBitmap.getCropRight()) *
                               stretchX;

                    if (stretchY < safeDelta)
                    {
                        cropUpdT = contentBitmap.getCropTop() * (stretchY * safeDelta);
                        cropUpdB = 100 - cropUpdT
                                   - (100 - contentBitmap.getCropTop() - contentBitmap.getCropBottom()) *
                                   (stretchY * safeDelta);
                    }

                    bitmapCropMatrix = new AffineMatrix
                        (cropUpdL / 100, cropUpdR / 100, cropUpdT / 100, cropUpdB / 100);
                }
            }
        }

        return bitmapCropMatrix;
    }
    private void incrementVersion()
    {
        version++;
    }

    /**
     * Marks the image as initialized, so later getters no longer call loadImageInfo.
     */
    final void setImageSize(int width, int height, float scaleX, float scaleY, boolean emfBounds)
    {
        this.initialized = true;

        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.emfBounds = emfBounds;
        // For EMF with emfBounds set, the bounds come from the file via ImageHelper. If that
        // throws a RuntimeException, it is logged and a rectangle at the origin with the given
        // size is used instead.
        if (emfBounds && "image/x-emf".equals(getContentType()))
        {
            try
            {
                ImageInfo imgInfo = ImageHelper.readImageInfo(getBinaryData());
                bounds = new IntRectangle(imgInfo.getX(), imgInfo.getY(), imgInfo.getWidth(),
                        imgInfo.getHeight());
            }
            catch(RuntimeException ex)
            {
                ExceptionLogger.logException(ex);
                bounds = new IntRectangle(0, 0, width, height);
            }
        }
        else
            bounds = new IntRectangle(0, 0, width, height);

        // Every call moves the version, including calls made from loadImageInfo's raster path.
        incrementVersion();
    }

    private void loadImageInfo()
    {
        // A Metafile type of 0 means the data is treated as raster: the stream is rewound so the
        // decoder starts at the first byte, and size and DPI go through setImageSize.
        MemoryStream st = new MemoryStream(blobHandler.getBytes());
        try
        {
            Metafile mtf = new Metafile(st);
            if (mtf.getType() == 0)
            {
                st.setPosition(0);
                RasterImageSaver img = RasterImageSaver.fromStream(st);
                
                try
                {
                    int height = img.getHeight4();
                    setImageSize(img.getWidth4(),
                            height,
                            FilePaths.getHorizontalDpi(img),
                            FilePaths.getVerticalDpi(img),
                            false);
                }
                finally
                {
                    if (img != null)
                        img.dispose();
                }
            }
            else
            {
                // The metafile path sets the fields directly, storing millimeter size and bounds
                // rounded up from floats, so the version does not move here.
                initialized = true;
                scaleX = mtf.getWidthMm();
                scaleY = mtf.getHeightMm();
                emfBounds = true;
                IntRectangle.fromFloatRoundUp(mtf.getBounds()).copyTo(bounds);
            }
        }
        finally
        {
            if (st != null)
                st.dispose();
        }
    }

    private void loadFormat()
    {
        // Only the first buffer's worth of bytes is read for detection. A shorter blob leaves the
        // rest of the buffer zero.
        byte[] buf4Type = new byte[(int)StreamCopier.DEFAULT_BUFFER_SIZE];
        ByteStream stm = blobHandler.openStream();

        try
        {
            stm.read(buf4Type, 0, buf4Type.length);
        }
        finally
        {
            if (stm != null)
                stm.dispose();
        }

        // The detector's code picks the content-type part; any code outside 1 to 8 falls to
        // OtherImageContentType.
        int format = ImageTypeDetector.detect(buf4Type);

        switch (format)
        {
        default:
            getFormatHolder().setPart(new OtherImageContentType());
            break;
        case 1:
            getFormatHolder().setPart(new EmfContentType());
            break;
        case 2:
            getFormatHolder().setPart(new WmfContentType());
            break;
        case 3:
            getFormatHolder().setPart(new ImagePart3());
            break;
        case 4:
            getFormatHolder().setPart(new JpegContentType());
            break;
        case 5:
            getFormatHolder().setPart(new PngContentType());
            break;
        case 6:
            getFormatHolder().setPart(new TiffContentType());
            break;
        case 7:
            getFormatHolder().setPart(new BmpContentType());
            break;
        case 8:
            getFormatHolder().setPart(new GifContentType());
            break;
        }
    }

    @Override
    public int hashCode()
    {
        // Truncates the CRC to an int, so images with identical bytes share a hash; the CRC is
        // computed on first use.
        return (int)getCrc();
    }

    @Override
    public final void dispose()
    {
        // Remove resource
        if (blobHandler != null)
        {
            // Releases the blob handler; the other fields stay as they are.
            blobHandler.dispose();
        }
    }
}
