package com.aspose.slides.internal.wmf2;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * A Windows metafile (WMF) or an enhanced metafile (EMF) read from a file: its size and
 * resolution, its records and its drawing onto a Canvas.
 */
public abstract class MetafileBase implements Cloneable {
    /** Format32bppArgb, the pixel format of the images getImage draws. */
    private static final int FORMAT_32BPP_ARGB = 2498570;

    /**
     * Reads a metafile: an EMF when the stream starts with an EMR_HEADER record carrying the
     * " EMF" signature, a WMF otherwise.
     */
    public static MetafileBase fromStream(InputStream stream) throws WmfFormatException {
        byte[] data;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) > 0) {
                bytes.write(buffer, 0, read);
            }
            data = bytes.toByteArray();
        } catch (IOException e) {
            throw new WmfFormatException("IOException occured during metafile reading", e);
        }
        if (isEmf(data)) {
            return new HeaderlessMetafile(data);
        }
        return new WmfMetafile(new ByteArrayInputStream(data));
    }

    public static MetafileBase fromFile(String fileName) throws IOException, WmfFormatException {
        try (InputStream stream = new FileInputStream(fileName)) {
            return fromStream(stream);
        }
    }

    private static boolean isEmf(byte[] data) {
        return data.length >= 44 && data[0] == 1 && data[1] == 0 && data[2] == 0 && data[3] == 0
                && data[40] == ' ' && data[41] == 'E' && data[42] == 'M' && data[43] == 'F';
    }

    /**
     * The metafile type: 1 WMF, 2 placeable WMF, 3 EMF, 4 EMF+ only, 5 EMF+ dual.
     */
    public abstract int getMetafileType();

    public final boolean isWmf() {
        return getMetafileType() == 1 || getMetafileType() == 2;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract float getLeft();

    public abstract float getTop();

    public abstract float getHorizontalDpi();

    public abstract float getVerticalDpi();

    /**
     * The bounds of the drawing in pixels at 96 dpi, the space render draws in.
     */
    public abstract Rectangle2D.Float getBounds2D();

    /**
     * Starts an incremental render: the records still to be played one by one with renderRecord.
     */
    public abstract Iterator<WmfRecord> enumerateRecords(Canvas canvas);

    public abstract void renderRecord(int position, WmfRecord record, Canvas canvas);

    public abstract void renderTransformed(Canvas canvas, AffineTransform transform) throws WmfFormatException;

    public abstract void addRecord(WmfRecord record);

    public final void render(Canvas canvas) {
        renderTransformed(canvas, null);
    }

    /**
     * The drawing as an image of its size in pixels.
     */
    public final BufferedImage getImage() {
        Rectangle2D.Float bounds = getBounds2D();
        int width = Math.max(1, (int) Math.ceil(bounds.width));
        int height = Math.max(1, (int) Math.ceil(bounds.height));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            renderTransformed(Canvas.fromGraphics(graphics), AffineTransform.getTranslateInstance(-bounds.x, -bounds.y));
        } finally {
            graphics.dispose();
        }
        return image;
    }

    public final int getPixelFormat() {
        return FORMAT_32BPP_ARGB;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
