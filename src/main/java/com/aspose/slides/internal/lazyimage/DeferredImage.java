package com.aspose.slides.internal.lazyimage;

import com.aspose.slides.internal.imaging.BufferedImages;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;

/**
 * An image of known size and pixel format whose pixels a subclass makes only when they are first
 * used. Every pixel, raster and drawing access goes to that image, made once; when its image type
 * is not the one of the pixel format, it is first drawn onto a new image of that format.
 */
public abstract class DeferredImage extends BufferedImage {
    protected final int width;
    protected final int height;
    protected final int pixelFormat;
    private BufferedImage image;

    protected DeferredImage(int width, int height, int pixelFormat) {
        // The base holds a 1x1 placeholder only; all access goes to the made image.
        super(1, 1, BufferedImage.TYPE_INT_ARGB);
        this.width = width;
        this.height = height;
        this.pixelFormat = pixelFormat;
    }

    /**
     * Makes the pixels; called once, on first use.
     */
    protected abstract BufferedImage createImage();

    /**
     * The same deferred image in another pixel format.
     */
    public abstract DeferredImage withPixelFormat(int pixelFormat);

    public final int getPixelFormat() {
        return this.pixelFormat;
    }

    /**
     * The made image, in the pixel format.
     */
    protected final synchronized BufferedImage getImage() {
        if (this.image == null) {
            BufferedImage created = this.createImage();
            // A 1x1 image of the format tells its image type without allocating the full size.
            int formatType = BufferedImages.create(1, 1, this.pixelFormat).getType();
            if (created.getType() == formatType && formatType != BufferedImage.TYPE_CUSTOM) {
                this.image = created;
            } else {
                BufferedImage target = BufferedImages.create(this.width, this.height, this.pixelFormat);
                Graphics2D graphics = target.createGraphics();
                try {
                    graphics.drawImage(created, 0, 0, null);
                } finally {
                    graphics.dispose();
                }
                this.image = target;
            }
        }
        return this.image;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth(ImageObserver observer) {
        return this.width;
    }

    @Override
    public int getHeight(ImageObserver observer) {
        return this.height;
    }

    @Override
    public int getType() {
        return this.getImage().getType();
    }

    @Override
    public ColorModel getColorModel() {
        return this.getImage().getColorModel();
    }

    @Override
    public SampleModel getSampleModel() {
        return this.getImage().getSampleModel();
    }

    @Override
    public WritableRaster getRaster() {
        return this.getImage().getRaster();
    }

    @Override
    public WritableRaster getAlphaRaster() {
        return this.getImage().getAlphaRaster();
    }

    @Override
    public Raster getData() {
        return this.getImage().getData();
    }

    @Override
    public Raster getData(Rectangle rect) {
        return this.getImage().getData(rect);
    }

    @Override
    public WritableRaster copyData(WritableRaster outRaster) {
        return this.getImage().copyData(outRaster);
    }

    @Override
    public void setData(Raster r) {
        this.getImage().setData(r);
    }

    @Override
    public Raster getTile(int tileX, int tileY) {
        return this.getImage().getTile(tileX, tileY);
    }

    @Override
    public WritableRaster getWritableTile(int tileX, int tileY) {
        return this.getImage().getWritableTile(tileX, tileY);
    }

    @Override
    public int getRGB(int x, int y) {
        return this.getImage().getRGB(x, y);
    }

    @Override
    public int[] getRGB(int startX, int startY, int w, int h, int[] rgbArray, int offset, int scansize) {
        return this.getImage().getRGB(startX, startY, w, h, rgbArray, offset, scansize);
    }

    @Override
    public void setRGB(int x, int y, int rgb) {
        this.getImage().setRGB(x, y, rgb);
    }

    @Override
    public void setRGB(int startX, int startY, int w, int h, int[] rgbArray, int offset, int scansize) {
        this.getImage().setRGB(startX, startY, w, h, rgbArray, offset, scansize);
    }

    @Override
    public BufferedImage getSubimage(int x, int y, int w, int h) {
        return this.getImage().getSubimage(x, y, w, h);
    }

    @Override
    public Graphics getGraphics() {
        return this.getImage().getGraphics();
    }

    @Override
    public Graphics2D createGraphics() {
        return this.getImage().createGraphics();
    }

    @Override
    public ImageProducer getSource() {
        return this.getImage().getSource();
    }

    @Override
    public boolean isAlphaPremultiplied() {
        return this.getImage().isAlphaPremultiplied();
    }

    @Override
    public int getTransparency() {
        return this.getImage().getTransparency();
    }
}
