/*
 * Builds PDF tiling patterns either from an image source or from the 8 by 8 hatch mask of a
 * BlendBrush. Each constructor stores the content bytes, the cell size and the tile step. write
 * draws that content through the inherited contentWriter with drawXObject and then runs the
 * inherited write, while writeExtra adds the tiling dictionary entries, the resources and the
 * matrix. The transform that getMatrix reports comes from the image and stays null for hatch
 * patterns.
 */
package com.aspose.slides.internal.content;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.imaging2.HatchMasks;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.XrefWriter;
import com.aspose.slides.internal.transform.ByteReader;
import com.aspose.slides.internal.transform.GlyphRenderer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class TilingPattern extends Pattern2 {
    private byte[] content;
    private int width;
    private int height;
    private boolean colored;
    private Matrix matrix2;
    private int xStep;
    private int yStep;

    public TilingPattern(DocumentContext ctx, ImageSource image) {
        super(ctx);
        // The boolean result of tryLoadObject decides whether a GlyphRenderer is used instead of a
        // plain ByteReader.
        ArcPath[] shape = new ArcPath[]{null};
        boolean hasShape = this.getDocument().tryLoadObject(image.getData(), shape);
        ArcPath unused = shape[0];

        ByteReader reader = hasShape ? new GlyphRenderer(image) : new ByteReader(image);
        try {
            // Data that is already of kind 4 or 5 is kept as is; any other kind is re-encoded as
            // kind 5 through a memory stream.
            if (reader.getKind() == 4 || reader.getKind() == 5) {
                content = image.getData();
            } else {
                MemoryStream ms = new MemoryStream();
                reader.writeStream(ms, 5);
                content = StreamUtils.readAllBytes(ms);
            }

            if (ByteReader.needsTransform(reader.getFilter())) {
                content = this.transformContent(content);
            }

            width = reader.readWidth();
            height = reader.readHeight();
            // Image patterns are marked colored, which makes drawXObject flip the y axis when
            // write draws the cell.
            colored = true;
            matrix2 = image.getTransform();

            // Wrap mode 4 spaces the tiles at twice the larger of the page layout's maximum
            // dimension and the image size; e.g. a maximum width of 800 and an image width of 100
            // give an x step of 1600. Other modes place tiles edge to edge at the image size.
            if (image.getWrapMode() == 4) {
                xStep = TypeCasts.toInt32(SystemMath.max(ctx.getDocument().getPageLayout().getMaxWidth(), (float) width) * 2.0F, 13);
                yStep = TypeCasts.toInt32(SystemMath.max(ctx.getDocument().getPageLayout().getMaxHeight(), (float) height) * 2.0F, 13);
            } else {
                xStep = width;
                yStep = height;
            }
        } finally {
            // Runs even when reading or conversion throws.
            reader.dispose();
        }
    }

    public TilingPattern(DocumentContext ctx, BlendBrush brush) {
        super(ctx);
        // The hatch cell is always 8 by 8 with equal steps. colored stays false, so drawXObject
        // does not flip it, and matrix2 stays null.
        content = HatchMasks.getMaskBytes(brush);
        content = this.transformContent(content);
        width = 8;
        xStep = 8;
        height = 8;
        yStep = 8;
    }

    @Override
    public void writeExtra(XrefWriter xref) {
        super.writeExtra(xref);
        xref.writeEntry("/PaintType", 1);
        xref.writeEntry("/TilingType", 3);
        // The bounding box covers exactly one cell, from the origin to the stored width and
        // height.
        xref.writeEntry("/BBox", new FloatRectangle(0.0F, 0.0F, (float) width, (float) height));
        xref.writeEntry("/XStep", xStep);
        xref.writeEntry("/YStep", yStep);
        xref.writeKey("/Resources");
        xref.beginDictionary();
        transform.writeAll(xref);
        xref.endDictionary();
        writeMatrix(xref);
    }

    @Override
    public void write(XrefWriter xref) {
        // Draws the content into the cell box with no extra image matrix or mask; for an 8 by 8
        // hatch the transform is (8, 0, 0, 8, 0, 0), and an image cell is flipped because colored
        // is true.
        contentWriter.drawXObject(content, null, new FloatRectangle(0.0F, 0.0F, (float) width, (float) height), null, colored);
        super.write(xref);
    }

    @Override
    protected int getPatternType() {
        return 1;
    }

    @Override
    protected Matrix getMatrix() {
        return matrix2;
    }

    /**
     * Rewrites the bytes only when getMatrix is null or the identity: the content is read again,
     * the transform applied, and the result re-encoded, keeping kind 4 and using kind 5 for
     * anything else. For any other matrix the input is returned unchanged.
     */
    private byte[] transformContent(byte[] content) {
        Matrix tiling = getMatrix();
        if (tiling == null || tiling.isIdentity()) {
            ByteReader reader = new ByteReader(content);
            try {
                reader.applyTransform(tiling);
                MemoryStream ms = new MemoryStream();
                try {
                    if (reader.getKind() == 4) {
                        reader.writeStream(ms, 4);
                    } else {
                        reader.writeStream(ms, 5);
                    }

                    content = ms.toArray();
                } finally {
                    ms.dispose();
                }
            } finally {
                reader.dispose();
            }
        }

        return content;
    }
}
