package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.metafiles.MetafileGraphics;

/**
 * Turns an EMF or EMF+ metafile into layout elements: its records are drawn into a bitmap of the
 * metafile's own size, which becomes one image element.
 */
public class MetafileRenderer {
    private final MetafileGraphics metafile;
    private final RenderContext context;

    public MetafileRenderer(MetafileGraphics metafile, RenderContext context) {
        this.metafile = metafile;
        this.context = context;
    }

    /**
     * The metafile drawn into a box of the given size, with frame (in metafile units) mapped onto
     * the whole box; parts of the metafile outside the frame lie outside the box.
     */
    public final ShapeNode render(SizeF size, FloatRectangle frame) {
        ArcPath bitmap = com.aspose.slides.internal.metafilerendering.MetafileRenderer
                .create(metafile, context.getSettings()).createDefaultPath();
        byte[] png;
        try {
            MemoryStream ms = new MemoryStream();
            try {
                bitmap.save(ms, ImageFormat.png());
                png = ms.toArray();
            } finally {
                ms.dispose();
            }
        } finally {
            bitmap.dispose();
        }

        IntRectangle bounds = metafile.getRectangle();
        float scaleX = frame.getWidth() == 0 ? 1f : size.getWidth() / frame.getWidth();
        float scaleY = frame.getHeight() == 0 ? 1f : size.getHeight() / frame.getHeight();
        PointD location = new PointD((bounds.getX() - frame.getX()) * scaleX, (bounds.getY() - frame.getY()) * scaleY);
        SizeF extent = new SizeF(bounds.getWidth() * scaleX, bounds.getHeight() * scaleY);

        ShapeNode root = new ShapeNode();
        root.addPath(new Path(location, extent, png));
        return root;
    }
}
