/*
 * Writes a BufferedImage as PNG through the JDK's PNGImageWriter after adjusting pixels and
 * metadata. write reads bit depth and pixel-format hints from image properties and converts or
 * normalizes the pixels in convertImage. When the result is a four-component non-indexed image,
 * write rewrites the PNG colour-type flags. It then merges dpi properties into the metadata in
 * addDpiMetadata before delegating. setOutput must be called first, because it gives the wrapped
 * writer its destination.
 */
package com.aspose.slides.internal.png;

import java.awt.color.ICC_ColorSpace;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.imaging.ImageUtils;
import com.aspose.slides.internal.metadata.ImageMetadata;
import com.sun.imageio.plugins.png.PNGImageWriter;
import com.sun.imageio.plugins.png.PNGMetadata;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;

import javax.imageio.IIOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageWriteParam;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class PngWriter {
    private PNGImageWriter writer;

    ImageOutputStream output = null;

    public PngWriter(ImageWriterSpi originatingProvider) {
        writer = new PNGImageWriter(originatingProvider);
    }

    public void setOutput(Object output) {
        writer.setOutput(output);
        this.output = (ImageOutputStream) output;
    }

    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IIOException {
        // The rendered image must be a BufferedImage; the bitspPixel property, when set, overrides
        // the colour model's pixel size as the depth passed to convertImage.
        BufferedImage bufferedImage = (BufferedImage) image.getRenderedImage();
        Object propbitsp = bufferedImage.getProperty("bitspPixel");
        Integer bpp = (Integer) (propbitsp.equals(BufferedImage.UndefinedProperty) ? bufferedImage.getColorModel()
                .getPixelSize() : propbitsp);
        Object propPF = bufferedImage.getProperty("pixelFormat");
        int pixelFormat = (Integer) (propPF.equals(BufferedImage.UndefinedProperty) ? 0 : propPF);

        IIOMetadata metadata = image.getMetadata();
        // Metadata wrapped in ImageMetadata is swapped for its PNG form so the PNGMetadata branch
        // below can edit it.
        if (metadata instanceof ImageMetadata) {
            metadata = ((ImageMetadata) metadata).getPngMetadata();
        }

        BufferedImage indexedImage = convertImage(bufferedImage, bpp);

        if ((metadata != null) && (metadata instanceof PNGMetadata)) {
            PNGMetadata pngMetadata = (PNGMetadata) metadata;
            // For a four-component direct-colour result, the colour-type fields are set to match
            // that layout, and the sRGB, PLTE, tRNS and pHYs chunks are marked absent.
            if (!(indexedImage.getColorModel() instanceof IndexColorModel)) {
                if (indexedImage.getColorModel().getNumComponents() == 4) {
                    if (pngMetadata.IHDR_present) {
                        pngMetadata.IHDR_colorType = 6;
                    }

                    if (pngMetadata.bKGD_present) {
                        pngMetadata.bKGD_colorType = 2;
                    }

                    if (pngMetadata.sBIT_present) {
                        pngMetadata.sBIT_colorType = 6;
                    }

                    pngMetadata.sRGB_present = false;
                    pngMetadata.PLTE_present = false;
                    pngMetadata.tRNS_present = false;
                    pngMetadata.pHYs_present = false;
                }
            }
        }

        // Runs on the converted image, so the dpi properties come from indexedImage; when metadata
        // is null, a new PNGMetadata may be created here.
        metadata = addDpiMetadata(indexedImage, metadata);

        IIOImage iioImage = new IIOImage(indexedImage, image.getThumbnails(), metadata);
        writer.write(streamMetadata, iioImage, param);
    }

    private IIOMetadata addDpiMetadata(BufferedImage img, IIOMetadata metadata) {
        try {
            // A missing dpi property comes back as UndefinedProperty, so the Float cast throws and
            // the catch logs a warning, leaving metadata as passed in.
            float dpiX = (Float) img.getProperty("dpiX");
            float dpiY = (Float) img.getProperty("dpiY");

            final int pixelsInMeter = 10;
            final double millimetersInInch = 2.54;
            // Divides dpi by 10 and then by 2.54, that is by 25.4: 96 dpi gives about 3.78.
            final double dots_per_mm_by_horz = 1.0 * dpiX / pixelsInMeter / millimetersInInch;
            final double dots_per_mm_by_vert = 1.0 * dpiY / pixelsInMeter / millimetersInInch;

            IIOMetadataNode horiz = new IIOMetadataNode("HorizontalPixelSize");
            horiz.setAttribute("value", Double.toString(dots_per_mm_by_horz));

            IIOMetadataNode vert = new IIOMetadataNode("VerticalPixelSize");
            vert.setAttribute("value", Double.toString(dots_per_mm_by_vert));

            IIOMetadataNode dim = new IIOMetadataNode("Dimension");
            dim.appendChild(horiz);
            dim.appendChild(vert);

            IIOMetadataNode root = new IIOMetadataNode("javax_imageio_1.0");
            root.appendChild(dim);

            // The sizes go in through the standard javax_imageio_1.0 tree, whichever metadata
            // object receives them.
            if (metadata != null) {
                metadata.mergeTree("javax_imageio_1.0", root);
            } else {
                metadata = new PNGMetadata();
                metadata.mergeTree("javax_imageio_1.0", root);
            }
        } catch (Exception e) {
            Debug.writeWarning("PNG dpi metadata was not saved");
        }
        return metadata;
    }

    private BufferedImage convertImage(BufferedImage bufferedImage, int bpp) {
        BufferedImage result = bufferedImage;
        // An absent pixelFormat property defaults to 139273, which also satisfies the 32-bit test
        // below.
        Integer pixelFormat = (Integer) (bufferedImage.getProperty("pixelFormat").equals(
                BufferedImage.UndefinedProperty) ? 139273 : bufferedImage.getProperty("pixelFormat"));

        ColorModel colorModel = bufferedImage.getColorModel();
        // 16-bit images, 32-bit images with three colour components and pixel format 139273, and
        // images with pixel format 8207 go to ImageUtils.normalize; everything else is at most
        // colour-converted.
        if (bpp == 16 || ((bpp == 32) && (colorModel.getNumColorComponents() == 3) && (pixelFormat == 139273))
                || pixelFormat == 8207) {
            result = ImageUtils.normalize(bufferedImage);
        } else {
            ColorSpace toConvert = colorModel.getColorSpace();
            // Any other image with an IccColorSpace is converted into a new sRGB image; the
            // rest pass through unchanged.
            if (toConvert instanceof ICC_ColorSpace) {
                // The built-in sRGB space is itself an ICC_ColorSpace, so sRGB images also pass
                // through this conversion into a new image.
                ColorSpace dstCS = java.awt.color.ColorSpace.getInstance(java.awt.color.ColorSpace.CS_sRGB);
                ColorConvertOp colorOp = new ColorConvertOp(toConvert, dstCS, null);
                result = colorOp.filter(bufferedImage, null);
            }
        }

        return result;
    }
}
