/*
 * Encodes one image as PNG in memory through ImageIO, then wraps it in an icon header and one
 * directory entry written to the ImageOutputStream set as output. The four metadata methods return
 * null, and write ignores its metadata and param arguments, using only the rendered image. Output
 * must be set before write is called.
 */
package com.aspose.slides.internal.icon;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes a Windows icon (.ico) of one image, stored as PNG in the single directory entry.
 */
public class IconImageWriter extends ImageWriter {
    public IconImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    /**
     * Writes the icon header, one directory entry (a width or height of 256 or more is stored as
     * 0, as the format says) and the image as PNG.
     */
    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        // Any output that is not an ImageOutputStream, including none, fails here before any
        // encoding.
        if (!(output instanceof ImageOutputStream)) {
            throw new IllegalStateException("No output is set.");
        }
        RenderedImage rendered = image.getRenderedImage();
        // The PNG is encoded first because the directory entry needs its byte length before the
        // image bytes follow.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        if (!ImageIO.write(rendered, "png", png)) {
            throw new IOException("The image cannot be encoded as PNG.");
        }
        byte[] data = png.toByteArray();
        ImageOutputStream stream = (ImageOutputStream) output;
        // Icon fields are little-endian, so writeShort(1) puts the bytes 01 00.
        stream.setByteOrder(java.nio.ByteOrder.LITTLE_ENDIAN);
        // These three shorts are the reserved zero, the type 1 (icon) and an image count of 1.
        stream.writeShort(0);
        stream.writeShort(1);
        stream.writeShort(1);
        // A width of 300 is stored as 0, and widths from 1 to 255 fit the byte as they are.
        stream.writeByte(rendered.getWidth() >= 256 ? 0 : rendered.getWidth());
        stream.writeByte(rendered.getHeight() >= 256 ? 0 : rendered.getHeight());
        // These two bytes are the palette colour count, 0, and a reserved zero.
        stream.writeByte(0);
        stream.writeByte(0);
        // These are one colour plane and 32 bits per pixel.
        stream.writeShort(1);
        stream.writeShort(32);
        stream.writeInt(data.length);
        // The PNG starts right after the 6-byte header and the single 16-byte entry, at offset 22.
        stream.writeInt(6 + 16);
        stream.write(data);
        stream.flush();
    }
}
