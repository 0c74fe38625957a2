package com.aspose.slides.internal.imageinfo;

/**
 * The size and sample layout of an image written to PDF: width and height in pixels, bits per
 * component and the colour model (0 RGB, 1 paletted, 2 gray).
 */
public final class ImageSize {
    private final int width;
    private final int height;
    private final int bitsPerComponent;
    private final int colorType;

    private ImageSize(int width, int height, int bitsPerComponent, int colorType) {
        this.width = width;
        this.height = height;
        this.bitsPerComponent = bitsPerComponent;
        this.colorType = colorType;
    }

    public static ImageSize of(int width, int height, int bitsPerComponent, int colorType) {
        return new ImageSize(width, height, bitsPerComponent, colorType);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitsPerComponent() {
        return bitsPerComponent;
    }

    public int getColorType() {
        return colorType;
    }
}
