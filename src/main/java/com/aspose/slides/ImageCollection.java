package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.blobs.BlobHandler;
import com.aspose.slides.internal.blobs.StreamCopier;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.geometry5.SvgDocumentLoader;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/**
 * The images of a presentation. Images added here are attached to the presentation, and while the
 * presentation is a Presentation their bytes are kept by its blob manager.
 */
public class ImageCollection implements IImageCollection
{
    private final IPresentation presentation;
    private final List<IPPImage> imageList = new List<IPPImage>();
    private final List<String> skippedImages = new List<String>();
    private final List<String> failedImages = new List<String>();
    private PPImage emptyImage;

    ImageCollection(IPresentation presentation)
    {
        this.presentation = presentation;
    }

    final List<IPPImage> getImageList()
    {
        return imageList;
    }

    @Override
    public final int size()
    {
        return imageList.size();
    }

    /**
     * The image's size is read at once, so data that is no image fails here and not on first use;
     * loaders catch those errors around this call.
     */
    @Override
    public final IPPImage addImage(byte[] buffer)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException("buffer");
        }

        PPImage image;
        if (presentation instanceof Presentation)
        {
            BlobHandler blob = ((Presentation)presentation).getBlobManager().store(buffer);
            image = new PPImage(blob);
            try
            {
                image.getWidth();
            }
            catch (RuntimeException e)
            {
                ((Presentation)presentation).getBlobManager().release(blob);
                throw e;
            }
        }
        else
        {
            image = new PPImage(buffer);
            image.getWidth();
        }

        return addImage(image);
    }

    /**
     * The image registered under the name in the given map (images read from a package by part
     * name), or null when there is none.
     */
    final IPPImage findImage(String name, com.aspose.slides.Collections.Generic.Dictionary<String, IPPImage> imagesByName)
    {
        IPPImage[] found = { null };
        return name != null && imagesByName.tryGetValue(name, found) ? found[0] : null;
    }

    final IPPImage addImageFromData(byte[] data)
    {
        return addImage(data);
    }

    /**
     * Reads the stream from its current position to the end.
     */
    final IPPImage addImage(ByteStream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }

        MemoryStream ms = new MemoryStream();
        try
        {
            StreamCopier.copy(stream, ms, StreamCopier.DEFAULT_BUFFER_SIZE);
            return addImage(ms.toArray());
        }
        finally
        {
            ms.dispose();
        }
    }

    /**
     * The image is stored as PNG.
     */
    final IPPImage addImage(RasterImageSaver image)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        MemoryStream ms = new MemoryStream();
        try
        {
            image.saveToStream(ms, ImageFormat.png());
            return addImage(ms.toArray());
        }
        finally
        {
            ms.dispose();
        }
    }

    /**
     * The SVG is drawn at its own size into a PNG, which is the image's raster data; the SVG stays
     * on the image as its SVG image.
     */
    @Override
    public final IPPImage addImage(ISvgImage svgImage)
    {
        if (svgImage == null)
        {
            throw new ArgumentNullException("svgImage");
        }

        SvgDocumentLoader loader = new SvgDocumentLoader();
        String content = svgImage.getSvgContent();
        ArcPath bitmap = loader.renderImage(svgImage.getBaseUri(), loader.parseDocument(content), 0, 0);
        if (bitmap == null)
        {
            throw new ArgumentException("The SVG document has no root element.", "svgImage");
        }

        IPPImage image;
        try
        {
            image = addImage(bitmap);
        }
        finally
        {
            bitmap.dispose();
        }

        image.setSvgImage(svgImage);
        return image;
    }

    /**
     * As addImage(svgImage), but the raster is drawn at width x height points.
     */
    final IPPImage addImage(ISvgImage svgImage, int width, int height)
    {
        if (svgImage == null)
        {
            throw new ArgumentNullException("svgImage");
        }

        SvgDocumentLoader loader = new SvgDocumentLoader();
        ArcPath bitmap = loader.renderImage(svgImage.getBaseUri(), loader.parseDocument(svgImage.getSvgContent()), width, height);
        if (bitmap == null)
        {
            throw new ArgumentException("The SVG document has no root element.", "svgImage");
        }

        IPPImage image;
        try
        {
            image = addImage(bitmap);
        }
        finally
        {
            bitmap.dispose();
        }

        image.setSvgImage(svgImage);
        return image;
    }

    /**
     * The listed image whose id is id, or null.
     */
    final IPPImage findById(com.aspose.slides.ms.System.Guid id)
    {
        for (IPPImage image : imageList)
        {
            if (image instanceof PPImage && ((PPImage) image).getLock().equals(id))
            {
                return image;
            }
        }
        return null;
    }

    /**
     * Adds the given image itself; an image already in the collection is not added twice.
     */
    final IPPImage addImage(PPImage image)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        if (!imageList.containsItem(image))
        {
            imageList.addItem(image);
        }

        registerImage(image);
        return image;
    }

    /**
     * Attaches the image to this collection's presentation.
     */
    final void registerImage(PPImage image)
    {
        image.setPresentation(presentation);
    }

    /**
     * Takes the image out of the collection only; pictures that still show it keep it.
     */
    final boolean removeImage(IPPImage image)
    {
        return imageList.removeItem(image);
    }

    /**
     * A transparent 1 x 1 PNG, made once per collection and attached to the presentation but not
     * listed, for places that need an image where there is none.
     */
    final IPPImage getEmptyImage()
    {
        if (emptyImage == null)
        {
            BufferedImage pixel = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try
            {
                ImageIO.write(pixel, "png", png);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }

            emptyImage = new PPImage(png.toByteArray());
            registerImage(emptyImage);
        }

        return emptyImage;
    }

    /**
     * The image that blank pictures are scaled from; it is the empty image.
     */
    final IPPImage getDefaultImage()
    {
        return getEmptyImage();
    }

    /**
     * Reads the picture a link points at (a local file path or file: URI; other schemes are not
     * fetched) through resolver, or the default resolver when it is null, and adds it. Null when
     * the target is missing or no image; the link is then recorded as failed.
     */
    final IPPImage loadLinkedImage(String linkPath, IExternalResourceResolver resolver)
    {
        if (linkPath == null || linkPath.length() == 0)
        {
            return null;
        }

        IExternalResourceResolver linkResolver = resolver != null ? resolver : new ExternalResourceResolver();
        try (InputStream stream = openLink(linkResolver, linkPath))
        {
            if (stream != null)
            {
                return addImage(stream.readAllBytes());
            }
        }
        catch (IOException | RuntimeException e)
        {
            // unreadable file or data that is no image: recorded below like a missing target
        }

        registerFailedImage(linkPath);
        return null;
    }

    /**
     * Reads the SVG image a link points at, as loadLinkedImage reads a picture. Null when the
     * target is missing or unreadable; the link is then recorded as failed.
     */
    final ISvgImage loadSvgImage(String linkPath)
    {
        if (linkPath == null || linkPath.length() == 0)
        {
            return null;
        }

        IExternalResourceResolver linkResolver = new ExternalResourceResolver();
        try (InputStream stream = openLink(linkResolver, linkPath))
        {
            if (stream != null)
            {
                return new SvgImage(stream.readAllBytes());
            }
        }
        catch (IOException | RuntimeException e)
        {
            // unreadable file or data that is no SVG: recorded below like a missing target
        }

        registerFailedImage(linkPath);
        return null;
    }

    /**
     * Opens the target of a link through resolver, null when it resolves to nothing. A relative
     * link path is joined to the folder of the file the presentation was read from, as
     * OleObjectSerializer joins a relative OLE link; rooted paths, links with a scheme (file:,
     * http:) and links of a presentation not read from a file stay as they are.
     */
    private InputStream openLink(IExternalResourceResolver resolver, String linkPath)
    {
        String fileName = presentation instanceof Presentation ? ((Presentation)presentation).fileName : null;
        if (fileName != null && fileName.length() != 0 && linkPath.indexOf(':') < 0
                && !com.aspose.slides.internal.io2.Path.isPathRooted(linkPath))
        {
            linkPath = com.aspose.slides.internal.io2.Path.combine(com.aspose.slides.internal.io2.Path.getDirectoryName(fileName), linkPath);
        }
        String uri = resolver.resolveUri(null, linkPath);
        return uri == null ? null : resolver.getEntity(uri);
    }

    final void registerSkippedImage(String name)
    {
        skippedImages.addItem(name);
    }

    final void registerFailedImage(String name)
    {
        failedImages.addItem(name);
    }

    /**
     * File extension for an image content type, without the dot. Unknown types give "bin".
     */
    static String getFileExtension(String contentType)
    {
        if (contentType == null)
        {
            return "bin";
        }

        switch (contentType)
        {
            case "image/png":
                return "png";
            case "image/jpeg":
            case "image/jpg":
                return "jpg";
            case "image/gif":
                return "gif";
            case "image/bmp":
            case "image/x-bmp":
                return "bmp";
            case "image/tiff":
                return "tif";
            case "image/x-emf":
                return "emf";
            case "image/x-wmf":
                return "wmf";
            case "image/svg+xml":
            case "image/svg":
                return "svg";
            case "image/x-icon":
                return "ico";
            default:
                return "bin";
        }
    }
}
