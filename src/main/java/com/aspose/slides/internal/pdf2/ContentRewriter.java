/*
 * Walks a layout tree as a LayoutVisitor and turns each node into output on the DocumentModel's
 * current page. Boxes open and close pages. Shapes, struct elements, text, paths and images are
 * written through page calls, and form-like elements are added to the AcroForm. When the options
 * ask for transparency removal, each text line passes through a filter that may clear its pen or
 * brush or drop the line. The collecting flag and skippedDepth are shared by beginLine, endLine
 * and the path, polyline and layout-box visits, and keep a dropped line's contents off the page.
 * Every element call writes to getCurrentPage, so it relies on beginBox having started a page.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.ObjectElement;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.ScalarElement;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextBlock;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.elements.TextRun;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.path.GlyphCache;
import com.aspose.slides.internal.exceptions.RenderException;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.transform.ByteReader;

public class ContentRewriter extends LayoutVisitor {

    /**
     * Owns the output: pages, options and the AcroForm are all reached through it.
     */
    private final DocumentModel context;
    /**
     * Passed to every Path.apply call in visitPath, so the same instance is shared by all images
     * of the walk.
     */
    private final GlyphCache pendingState = new GlyphCache();

    /**
     * Whether elements inside the current line are forwarded. It is cleared to drop a line's
     * contents and reset to true at the endLine that matches the dropped line.
     */
    private boolean collecting = true;

    /** Number of lines begun inside the line being dropped and not yet ended. */
    private int skippedDepth = 0;

    /**
     * Builds a fresh DocumentModel over the target stream with the given options.
     */
    public ContentRewriter(ByteStream pdfDocument, PdfOptions options) {
        this(new DocumentModel(pdfDocument, options));
    }

    public ContentRewriter(DocumentModel context) {
        this.context = context;
    }

    /**
     * Runs the visit of one node; a RenderException thrown while visiting it is caught here, so
     * the caller goes on with its next node.
     */
    public final void dispatchFloat(Node2 node, CancelToken token) {
        try {
            node.accept(this, token);
        }
        catch (RenderException ignored) {
        }
    }

    public final void finish() {
        context.finish();
    }

    @Override
    public void beginBox(Box box) {
        // Each box starts a page sized to the box; element callbacks write to this current page
        // until endBox closes it.
        context.startPage(box.getSize());
    }

    @Override
    public void endBox(Box box) {
        context.endPage();
    }

    @Override
    public void beginShape(ShapeNode shape) {
        // A shape is framed by a paint op at its begin and a span at its end, with whatever is
        // visited between them inside that frame.
        context.getCurrentPage().writePaintOp(shape);
    }

    @Override
    public void endShape(ShapeNode shape) {
        context.getCurrentPage().writeSpan(shape);
    }

    @Override
    public boolean beginObject(ObjectElement object) {
        context.getCurrentPage().beginStructElement(object);
        return true;
    }

    @Override
    public void endObject(ObjectElement object) {
        context.getCurrentPage().endStructElement(object);
    }

    @Override
    public void visitTextPortion(ShapeCollection portion) {
        // A portion whose fill or stroke brush is not kind 0 is rebuilt as a TextLine and visited
        // through beginLine, so the transparency rules apply to it. Other portions, and those of a
        // CFF font (whose outlines are not read), are written directly.
        if ((portion.getFill() != null && portion.getFill().getKind() != 0 ||
            portion.getStroke() != null && portion.getStroke().getBrush() != null && portion.getStroke().getBrush().getKind() != 0)
            && !portion.getFont().getFont().isCff()) {
            TextLine line = TextLine.fromRun(portion);
            line.setPrevious(portion.getPrevious());
            line.setSegment(new Matrix());
            // The glyphs are placed at the portion's bounds origin; the line takes the portion's own
            // transform if it has one, the space its brush is given in (as a text element's).
            Matrix location = new Matrix();
            location.translate(portion.getLocation().getX(), portion.getLocation().getY(), 1);
            // Each child line is shifted by the portion's location; for example, a location of
            // (10, 20) translates every child by 10 and 20. The cast expects every child of the
            // built line to be a TextLine.
            for (int i = 0; i < line.getChildCount(); i++) {
                ((TextLine) line.getChild(i)).propagateSegment(location);
            }
            if (portion.getRenderTransform() != null) {
                // The render transform is combined into the line's segment, which started as the
                // identity, after the children were offset.
                line.getSegment().multiply(portion.getRenderTransform(), 1);
            }
            // Clip and tag carry over, so the line keeps the portion's marker, which beginLine
            // records as a struct element if the line ends up with neither pen nor brush.
            line.setMarker(portion.getClip());
            line.setAttributes(portion.getTag());
            // Visiting with a null token runs this visitor's beginLine and endLine, outside
            // dispatchFloat's exception guard.
            line.accept(this, null);
        }
        else {
            context.getCurrentPage().writeTextElement(portion);
        }
    }

    @Override
    public void beginLine(TextLine line) {
        // While a line is being dropped, further beginLine calls do nothing until the matching
        // endLine resets the flag.
        if (!collecting) {
            // Counts the nested line so that endLine can tell its end apart from the end of the
            // dropped line.
            skippedDepth++;
            return;
        }

        // shouldSkip returns true to keep the line. False drops it here, before anything is
        // written and without a struct element for its marker.
        collecting = shouldSkip(line);
        if (collecting) {

            // Without transparency removal, the kept line is written unchanged in the else branch
            // below.
            if (context.getOptions().isTransparencyRemoved()) {
                // drop a pen or brush that is a fully transparent solid colour
                Pen pen = line.getFormat();
                if (pen != null) {
                    // Only kind 0 brushes are cast to SolidBrush and inspected; for example, a
                    // solid pen with alpha 0 is cleared to null, while any other kind keeps the
                    // pen.
                    switch (pen.getBrush().getKind()) {
                    case 0:
                        if (((SolidBrush) pen.getBrush()).getColor().getAlpha() == 0) {
                            line.setFormat(null);
                        }
                        break;
                    default:
                        break;
                    }
                }
                Brush metrics = line.getMetrics();
                // This reads the pen after any clearing, so the brush is checked only when the
                // line has no pen left.
                if (line.getFormat() == null && metrics != null) {
                    switch (metrics.getKind()) {
                    case 0:
                        if (((SolidBrush) metrics).getColor().getAlpha() == 0) {
                            line.setMetrics(null);
                        }

                        break;
                    default:
                        break;
                    }
                }

                // StateRewriter runs after the clearing, so it sees the line with its transparent
                // pen or brush already removed.
                new StateRewriter(getContext().getOptions()).rewriteLine(line);

                // A line left with neither pen nor brush draws nothing, so only its marker is
                // recorded and its contents are dropped as for a skipped line.
                if (line.getMetrics() == null && line.getFormat() == null) {
                    if (line.getMarker() != null) {
                        context.getCurrentPage().createStructElement(line.getMarker());
                    }

                    collecting = false;
                }
                else {
                    context.getCurrentPage().writeShowText(line);
                }
            }
            else {
                context.getCurrentPage().writeShowText(line);
            }
        }
    }

    @Override
    public void endLine(TextLine line) {
        // For a dropped line A holding line B, beginLine(B) raises skippedDepth to 1 and
        // endLine(B) lowers it to 0 and returns. endLine(A) then finds collecting false, writes no
        // link and resets the flag.
        if (skippedDepth > 0) {
            skippedDepth--;
            return;
        }
        if (collecting) {
            // writeLink is the closing call of a kept line, matching the writeShowText made in
            // beginLine.
            context.getCurrentPage().writeLink(line);
        }

        // Reset in every case, so the next sibling line starts collecting again.
        collecting = true;
    }

    @Override
    public void beginPathShape(GlyphWriter shape) {
        // Path shapes, polylines and layout boxes inside a dropped line are left out, while text
        // portions, images, shapes, objects and form fields are written regardless of the flag.
        if (collecting) {
            context.getCurrentPage().addGradient(shape);
        }
    }

    @Override
    public void endPathShape(GlyphWriter shape) {
        if (collecting) {
            context.getCurrentPage().addPattern(shape);
        }
    }

    @Override
    public void visitPolyline(PolylineElement polyline) {
        if (collecting) {
            context.getCurrentPage().addShading(polyline);
        }
    }

    @Override
    public void visitLayoutBoxes(LayoutBoxes layout) {
        if (collecting) {
            context.getCurrentPage().addXObject(layout);
        }
    }

    @Override
    public void visitPath(Path path) {
        if (context.getOptions().isTransparencyRemoved()) {
            // Data lengths 1 and 2 are checked only when image rewriting is enabled; every other
            // length is checked whenever transparency removal is on.
            switch (path.getDataLength()) {
            case 1:
            case 2:
                if (!context.getOptions().getImageSettings().isImageRewriteEnabled()) {
                    break;
                }
                // falls through

            default:
                // The image is read and analysed first, so the rewrite is done only for images
                // whose pixels carry transparency.
                if (needsRewrite(path)) {
                    path = new StateRewriter(context.getOptions()).rewritePath(path);
                }
                break;
            }
        }

        // apply runs on the rewritten path when one was made. It may return null, in which case
        // nothing is drawn.
        path = path.apply(this, pendingState, false, getContext().getOptions().getImageSettings().isImageRewriteEnabled());
        if (path != null) {
            context.getCurrentPage().drawImage(path);
        }
    }

    private static boolean needsRewrite(Path path) {
        // The pixel format is checked first, so images without an alpha channel return false
        // without the analyze pass. The reader is disposed on both returns and on an exception.
        ByteReader reader = new ByteReader(path.getData());
        try {
            if (!RasterImageSaver.hasAlpha(reader.getImage().getPixelFormat())) {
                return false;
            }

            return ByteReader.analyze(reader.getImage(), false, false).hasTransparency();
        }
        finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    @Override
    public void visitTextRun(TextRun run) {
        // Form-like elements are added to the document's AcroForm together with the current page,
        // whatever the line-dropping state.
        context.getAcroForm().addTextField(run, context.getCurrentPage());
    }

    @Override
    public void visitTextBlock(TextBlock block) {
        context.getAcroForm().addListBox(block, context.getCurrentPage());
    }

    @Override
    public void visitScalar(ScalarElement scalar) {
        context.getAcroForm().addCheckBox(scalar, context.getCurrentPage());
    }

    /**
     * Returns false, dropping the line, only when transparency removal is on, colour mode is 1,
     * the line has a pen and no brush, and that pen has zero width or is solid with alpha 0. For
     * example, a pen of width 0.5 and alpha 0 with no brush gives false; the same line with a
     * brush gives true.
     */
    private boolean shouldSkip(TextLine line) {
        if (!context.getOptions().isTransparencyRemoved()) {
            return true;
        }

        if (context.getOptions().getImageSettings().getColorMode() != 1) {
            return true;
        }

        if (line.getFormat() == null || line.getMetrics() != null) {
            return true;
        }

        Pen pen = line.getFormat();

        if (pen.getWidth() == 0f) {
            return false;
        }

        switch (pen.getBrush().getKind()) {
        case 0:
            if (((SolidBrush) pen.getBrush()).getColor().getAlpha() == 0) {
                return false;
            }

            break;
        default:
            break;
        }

        return true;
    }

    public final DocumentModel getContext() {
        return context;
    }
}
