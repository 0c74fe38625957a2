package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.TextLine;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Removes transparency from what a page draws, for output that allows none (PDF/A-1): translucent
 * solid colours and images with alpha are composited over white, the page colour they would
 * otherwise show through to.
 */
public class StateRewriter {
    private static final Color2 BACKGROUND = new Color2(255, 255, 255, 255);

    private final PdfOptions options;

    public StateRewriter(PdfOptions options) {
        this.options = options;
    }

    /**
     * Makes the line's pen and brush colours opaque when they are translucent solid colours.
     * Other brushes are left as they are.
     */
    public final void rewriteLine(TextLine line) {
        if (!options.isTransparencyRemoved()) {
            return;
        }

        Pen pen = line.getFormat();
        if (pen != null) {
            Color2 color = translucentColor(pen.getBrush());
            if (color != null) {
                Pen opaque = new Pen(new SolidBrush(Color2.blend(color, BACKGROUND)), pen.getWidth());
                opaque.setStartCap(pen.getStartCap());
                opaque.setEndCap(pen.getEndCap());
                opaque.setDashCap(pen.getDashCap());
                opaque.setJoinStyle(pen.getJoinStyle());
                opaque.setMiterLimit(pen.getMiterLimit());
                opaque.setOffset(pen.getOffset());
                opaque.setAlignment(pen.getAlignment());
                opaque.setDashStyle(pen.getDashStyle());
                opaque.setDashPattern(pen.getDashPattern());
                opaque.setCompoundArray(pen.getCompoundArray());
                line.setFormat(opaque);
            }
        }

        Color2 fill = translucentColor(line.getMetrics());
        if (fill != null) {
            line.setMetrics(new SolidBrush(Color2.blend(fill, BACKGROUND)));
        }
    }

    /**
     * The image of the path composited over white, in a copy of the path. The path itself is
     * returned when its data is no image that can be decoded.
     */
    public final Path rewritePath(Path path) {
        byte[] data = path.getData();
        if (data == null) {
            return path;
        }

        try {
            BufferedImage source = ImageIO.read(new ByteArrayInputStream(data));
            if (source == null || !source.getColorModel().hasAlpha()) {
                return path;
            }

            BufferedImage opaque = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = opaque.createGraphics();
            try {
                g.setColor(java.awt.Color.WHITE);
                g.fillRect(0, 0, source.getWidth(), source.getHeight());
                g.drawImage(source, 0, 0, null);
            } finally {
                g.dispose();
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!ImageIO.write(opaque, "png", out)) {
                return path;
            }

            Path result = new Path(path.getLocation(), path.getSize(), out.toByteArray(), path.getBrush(), path.getStroke());
            result.setStyle(path.getStyle());
            result.setKind(path.getKind());
            result.setLabel(path.getLabel());
            return result;
        } catch (IOException e) {
            return path;
        }
    }

    private static Color2 translucentColor(Brush brush) {
        if (brush instanceof SolidBrush) {
            Color2 color = ((SolidBrush) brush).getColor();
            if (color.getAlpha() < 255) {
                return color;
            }
        }
        return null;
    }
}
