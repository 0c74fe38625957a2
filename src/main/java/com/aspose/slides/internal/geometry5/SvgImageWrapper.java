/*
 * Wraps a drawing surface as an Image2 and forwards each query to one of two backing objects
 * chosen by mode: a BitmapImage for mode 0 or a MetafileGraphics for mode 1. The constructor
 * accepts mode 0 or 1, creates a metafile for either, and leaves mode set to 1; any other mode
 * throws ArgumentOutOfRangeException. Every forwarding method throws the same exception when mode
 * is outside 0 and 1. SvgDocumentLoader creates one in mode 1, draws on it through
 * Graphics.forImage, writes it out with applyTo, and then disposes it.
 */
package com.aspose.slides.internal.geometry5;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.graphics.BitmapImage;
import com.aspose.slides.internal.graphics.Graphics;
import com.aspose.slides.internal.graphics.Image2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.metafiles.MetafileGraphics;

public class SvgImageWrapper extends Image2 {

    /**
     * Chooses the backing object for every overridden method; the constructor only ever stores 1.
     */
    private int mode;
    /**
     * Holds the metafile that is drawn into and serialized in mode 1.
     */
    private MetafileGraphics bitmapImage = null;
    private BitmapImage streamImage = null;
    /**
     * Source of the bytes copied out by applyTo in mode 0; released by dispose.
     */
    private MemoryStream outputStream;

    @Override
    public int getFrameCount() {
        switch (this.mode) {
            case 0:
                return this.streamImage.getFrameCount();
            case 1:
                return this.bitmapImage.getFrameCount();
        }
        throw new ArgumentOutOfRangeException();
    }

    @Override
    public int getActiveFrame() {
        switch (this.mode) {
            case 0:
                return this.streamImage.getActiveFrame();
            case 1:
                return this.bitmapImage.getActiveFrame();
        }
        throw new ArgumentOutOfRangeException();
    }

    @Override
    public int getWidth() {
        switch (this.mode) {
            case 0:
                return this.streamImage.getWidth();
            case 1:
                // The metafile reports an integer width, which is returned as the image width.
                return this.bitmapImage.getIntWidth();
        }
        throw new ArgumentOutOfRangeException();
    }

    @Override
    public int getHeight() {
        switch (this.mode) {
            case 0:
                return this.streamImage.getHeight();
            case 1:
                return this.bitmapImage.getIntHeight();
        }
        throw new ArgumentOutOfRangeException();
    }

    @Override
    public float getHorizontalResolution() {
        switch (this.mode) {
            case 0:
                return this.streamImage.getHorizontalResolution();
            case 1:
                // In mode 1 the resolution is the metafile's horizontal DPI.
                return this.bitmapImage.getDpiX();
        }
        throw new ArgumentOutOfRangeException();
    }

    @Override
    public float getVerticalResolution() {
        switch (this.mode) {
            case 0:
                return this.streamImage.getVerticalResolution();
            case 1:
                return this.bitmapImage.getDpiY();
        }
        throw new ArgumentOutOfRangeException();
    }

    /**
     * With mode 0 and a size of 200 by 100, mode becomes 1 and a 200 by 100 metafile is created;
     * mode 1 creates the same; mode 2 throws before any backing object exists.
     */
    public SvgImageWrapper(int mode, int width, int height) {
        this.mode = mode;
        switch (this.mode) {
            case 0:
                this.mode = 1;
                this.bitmapImage = new MetafileGraphics(width, height);
                break;
            case 1:
                this.bitmapImage = new MetafileGraphics(width, height);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public Graphics createGraphics() {
        switch (this.mode) {
            case 0:
                return Graphics.forImage(this.streamImage);
            case 1:
                // In mode 1 drawing goes through a Graphics that the metafile creates itself.
                return this.bitmapImage.createGraphics();
        }
        throw new ArgumentOutOfRangeException();
    }

    /**
     * The metafile drawn into in mode 1; null in mode 0.
     */
    @Override
    public MetafileGraphics getMetafile() {
        return this.mode == 1 ? this.bitmapImage : null;
    }

    @Override
    public void dispose() {
        // Each backing object is checked for null because only those that were set can be
        // disposed.
        if (this.bitmapImage != null)
            this.bitmapImage.dispose();
        if (this.streamImage != null)
            this.streamImage.dispose();
        if (this.outputStream != null)
            this.outputStream.dispose();
    }

    /**
     * Serializes the image into the given stream: mode 1 renders the metafile into it, and mode 0
     * copies outputStream into it.
     */
    @Override
    public void applyTo(ByteStream stream) {
        switch (this.mode) {
            case 0:
                this.outputStream.writeTo(stream);
                break;
            case 1:
                this.bitmapImage.render(stream);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public ArcPath getNativeImage() {
        switch (this.mode) {
            case 0:
                return this.streamImage.getNativeImage();
            case 1:
                // In mode 1 the native image is the metafile converted by toPath.
                return this.bitmapImage.toPath();
        }
        throw new ArgumentOutOfRangeException();
    }
}
