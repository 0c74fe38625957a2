package com.aspose.slides.internal.o6;

import com.aspose.slides.exceptions.ArgumentException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * The pixel size of encoded image data, read from the image headers without decoding the pixels.
 */
public final class ImageSize {
    private final int width;
    private final int height;

    private ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Reads the size of the first image in the data; data no image reader accepts is an ArgumentException. */
    public static ImageSize read(byte[] data) {
        try (ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            Iterator<ImageReader> readers = input == null ? null : ImageIO.getImageReaders(input);
            if (readers != null && readers.hasNext()) {
                ImageReader reader = readers.next();
                try {
                    reader.setInput(input, true, true);
                    return new ImageSize(reader.getWidth(0), reader.getHeight(0));
                } finally {
                    reader.dispose();
                }
            }
        } catch (IOException e) {
            throw new ArgumentException("The image data cannot be read.", e);
        }
        throw new ArgumentException("The data is not an image of a known format.");
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
