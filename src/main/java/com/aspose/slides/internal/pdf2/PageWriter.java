/*
 * Writes one PDF page: its operators go into a single content stream that a GraphicsWriter, a
 * ShapePainter and a PathContentWriter share, and write emits the page dictionary followed by that
 * stream. For PDF/A or UA output it also keeps a current structure element, adds tags under it and
 * wraps content in marked-content sequences numbered through the structure tree root. Links,
 * widgets and annotations collect in a lazily created array written as /Annots. Calls must come in
 * matching pairs so the stream stays balanced: beginStructElement with endStructElement,
 * writeShowText with writeLink, and each save from writeGraphicsState with the restore in
 * endGraphicsState.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.elements.ElementKey;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.NodeChecks;
import com.aspose.slides.internal.elements.ObjectElement;
import com.aspose.slides.internal.elements.SegmentOwner;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.content.PathContentWriter;
import com.aspose.slides.internal.content.ShapePainter;
import com.aspose.slides.internal.pdferrors.PdfException;
import com.aspose.slides.internal.pdferrors.PdfWriteException;
import com.aspose.slides.internal.pdftags.MarkedContentWriter;
import com.aspose.slides.internal.pdftags.StructElement;

public class PageWriter
    extends PdfObject
{

    /**
     * Page size in PDF user units; the constructor's flip transform uses height, and
     * writePageDictionary builds /MediaBox from both.
     */
    private final float width;
    private final float height;
    /**
     * Content stream for the page, shared by resources, graphics and shapePainter so all of them
     * append to the same operator sequence.
     */
    private final StreamWriter contents;
    private final PathContentWriter resources;
    private final GraphicsWriter graphics;
    private final ShapePainter shapePainter;
    private final MarkedContentWriter markedContent;
    /**
     * Struct parent key taken from the structure tree root and used to look up and write
     * marked-content numbers; set only in PDF/A or UA mode.
     */
    private int structParent;
    /**
     * Structure element that new tags are added under; beginStructElement moves it down and
     * endStructElement moves it back up.
     */
    private StructElement currentTag;
    /**
     * Created on first use by ensureStructTree, so a page without links, widgets or annotations
     * writes no /Annots entry.
     */
    private PdfArray annotations;

    public PageWriter(DocumentContext document, float width, float height)
    {
        super(document);

        this.width = width;
        this.height = height;
        this.contents = new StreamWriter(document);
        this.resources = new PathContentWriter(this.contents);
        this.graphics = new GraphicsWriter(document, this.contents);
        this.shapePainter = new ShapePainter(document, document.getDocumentVersion(), this.contents);
        this.markedContent = new MarkedContentWriter();

        // Resets the document's shared object writer before this page's first transform is written
        // with it.
        document.getObjectWriter().reset();

        // Flip the y axis so that content is placed from the top-left corner.
        document.getObjectWriter().writeTransform(new Matrix(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, this.height), contents);

        // Registers a color space reference for this page under one more than the current page
        // count, e.g. key 4 while three pages exist.
        ColorSpaceRef set = createColorSpaceRef(PointD.EMPTY);
        document.getResources().addColorSpace(getDocument().getPages().getPageCount() + 1, set);

        // Struct tree state is fetched only for PDF/A or UA output; otherwise currentTag stays
        // null and every branch that uses it is skipped by the same check.
        if (document.isPdfAOrUa())
        {
            structParent = document.getDocument().getStructTreeRoot().getTag();
            currentTag = document.getDocument().getStructTreeRoot().getStructRoot(getObjectNumber());
        }
    }


    public final void finishContent()
    {
        graphics.flush();
    }

    /**
     * Flushes graphics before writeGraphicsState so whatever graphics holds reaches contents ahead
     * of any save-state and clip operators.
     */
    public final void writePaintOp(SegmentOwner paintable)
    {
        graphics.flush();
        writeGraphicsState(paintable, false);
    }

    /**
     * Restores the graphics state saved under the same condition by writeGraphicsState, then adds
     * a link entry when the node has a key.
     */
    public final void writeSpan(ShapeNode span)
    {
        endGraphicsState(span, false);
        if (span.getKey() != null)
        {
            createStructElement(span.getKey());
        }
    }


    /**
     * Tagging only: Footer and Header open an /Artifact marked-content sequence, ListLabel and
     * ListBody open one named after their tag, and List and ListItem only create the structure
     * element. Other tag names leave currentTag unchanged.
     */
    public final void beginStructElement(ObjectElement obj)
    {
        if (!document.isPdfAOrUa())
        {
            return;
        }

        StructElement tag = null;
        int mcid = 0;

        if ("Footer".equals(obj.getTagName()))
        {
            tag = currentTag.getOrCreate("/Footer");
            mcid = getDocument().getDocument().getStructTreeRoot().writeStructNumber(structParent, tag.getId());
            markedContent.writeMarked("/Artifact", mcid, contents);
        }
        else if ("Header".equals(obj.getTagName()))
        {
            tag = currentTag.getOrCreate("/Header");
            mcid = getDocument().getDocument().getStructTreeRoot().writeStructNumber(structParent, tag.getId());
            markedContent.writeMarked("/Artifact", mcid, contents);
        }
        else if ("List".equals(obj.getTagName()))
        {
            tag = currentTag.getOrCreate("/L");
        }
        else if ("ListItem".equals(obj.getTagName()))
        {
            tag = currentTag.getOrCreate("/LI");
        }
        else if ("ListLabel".equals(obj.getTagName()))
        {
            tag = currentTag.getOrCreate("/Lbl");
            mcid = getDocument().getDocument().getStructTreeRoot().writeStructNumber(structParent, tag.getId());
            markedContent.writeMarked("/Lbl", mcid, contents);
        }
        else if ("ListBody".equals(obj.getTagName()))
        {
            tag = currentTag.getOrCreate("/LBody");
            mcid = getDocument().getDocument().getStructTreeRoot().writeStructNumber(structParent, tag.getId());
            markedContent.writeMarked("/LBody", mcid, contents);
        }

        // The new element becomes the parent for content written until the matching
        // endStructElement.
        if (tag != null)
        {
            currentTag = tag;
        }
    }

    public final void endStructElement(ObjectElement obj)
    {
        if (!document.isPdfAOrUa())
        {
            return;
        }

        // Steps back to the parent only for the list, header and footer tags, and never above a
        // direct child of the root tag.
        if (currentTag.getParent() != getRootTag())
        {
            if ("/L".equals(currentTag.getName()) || "/LI".equals(currentTag.getName())
                || "/LBody".equals(currentTag.getName()) || "/Lbl".equals(currentTag.getName())
                || "/Header".equals(currentTag.getName()) || "/Footer".equals(currentTag.getName()))
            {
                currentTag = currentTag.getParent();
            }
        }

        // Closes marked content only for the four tag names that opened it in beginStructElement;
        // List and ListItem opened none.
        if ("Footer".equals(obj.getTagName()) || "Header".equals(obj.getTagName())
            || "ListLabel".equals(obj.getTagName()) || "ListBody".equals(obj.getTagName()))
        {
            markedContent.endMarked(contents);
        }
    }

    public final void writeTextElement(ShapeCollection region)
    {
        StructElement tag = null;

        // With a clip, endMarkedWithNumber is written with the parent tree's number for
        // structParent; without one, a heading or paragraph element is added and marked content is
        // opened only when currentTag is a direct child of the root.
        if (document.isPdfAOrUa())
        {
            if (region.getClip() != null)
            {
                int numb = getDocument().getDocument().getStructTreeRoot().getParentTree().getStructNumber(structParent);
                markedContent.endMarkedWithNumber(numb, contents);
            }
            else
            {
                // Index 1 gives /H1, 2 gives /H2 and any other index /P.
                String name = headingTagName(region.getIndex());
                tag = currentTag.addChild(name, region.getText());
                tag.setAttribute(region.getLabel());

                if (currentTag.getParent() == getRootTag())
                {
                    int numb = getDocument().getDocument().getStructTreeRoot().writeStructNumber(structParent, tag.getId());
                    markedContent.writeMarked(name, numb, contents);
                }
            }
        }

        writeGraphicsState(region, false);

        if (region.getClip() != null)
        {
            // The clip becomes a link entry; in tagging mode its target is placed under a child
            // element of currentTag, whose id also yields the entry's key.
            ResourceEntry link = createStructElement(region.getClip());
            if (document.isPdfAOrUa())
            {
                tag = currentTag.getOrCreateChild(link.getTarget());
                getDocument().getDocument().getStructTreeRoot().writeStructNumber(structParent, tag.getId());
                link.setKey(getDocument().getDocument().getStructTreeRoot().getName(tag.getId()));
                link.setWidth(region.getText());
            }
        }

        // Text goes out between the save and the restore so the clip and transform written by
        // writeGraphicsState apply only to it.
        graphics.writeText(region);
        endGraphicsState(region, false);

        if (document.isPdfAOrUa())
        {
            // Closes marked content under the same two conditions that wrote marked-content
            // operators above.
            if (region.getClip() != null || currentTag.getParent() == getRootTag())
            {
                markedContent.endMarked(contents);
            }
        }
    }

    public final void writeShowText(final TextLine fragment)
    {
        graphics.flush();

        if (fragment.getFormat() != null)
        {
            // ex1 is a one-slot out parameter that findFallback can fill with the exception it
            // reports.
            PdfException[] ex1 = { null };
            // Throws only when no fallback is found for the format, a fallback font is configured
            // and that font does not match the reported exception; with no fallback font
            // configured nothing is thrown here.
            boolean flag =
                (!getDocument().getDocumentVersion().findFallback(fragment.getFormat(), ex1)
                    && getDocument().getOptions().getFallbackFont() != null
                    && !getDocument().getOptions().getFallbackFont().matches(ex1[0]));

            PdfException ex2 = ex1[0];
            if (flag)
            {
                throw ex2;
            }
        }

        if (document.isPdfAOrUa())
        {
            // A fragment with a marker opens a span sequence under the parent-tree number; any
            // other fragment is marked as an artifact. writeLink later closes either one with
            // endMarked.
            if (fragment.getMarker() != null)
            {
                int numb = getDocument().getDocument().getStructTreeRoot().getParentTree().getStructNumber(structParent);
                markedContent.writeMarkedSpan(numb, contents);
            }
            else
            {
                markedContent.beginArtifact(contents);
            }
        }

        // Marked fragments always get their own save-state, even when isUnused is false.
        writeGraphicsState(fragment, NodeChecks.isMarked(fragment));

        if (fragment.getMetrics() != null)
        {
            shapePainter.writePaint(fragment.getMetrics(), false);
        }

        // A PdfWriteException from the stroke is swallowed only when a fallback font is configured
        // and matches it.
        if (fragment.getFormat() != null)
        {
            try
            {
                shapePainter.writeStroke(fragment.getFormat());
            }
            catch (PdfWriteException exWrite)
            {
                if (getDocument().getOptions().getFallbackFont() == null
                    || !getDocument().getOptions().getFallbackFont().matches(exWrite))
                {
                    throw exWrite;
                }
            }
        }
    }

    public final void writeLink(TextLine fragment)
    {
        contents.writeRaw(buildFillCode(fragment));

        // The marker becomes a link entry; in tagging mode it is tied to a child element of
        // currentTag and takes the marker's label as its width.
        if (fragment.getMarker() != null)
        {
            ResourceEntry link;

            link = createStructElement(fragment.getMarker());

            if (document.isPdfAOrUa())
            {
                StructElement tag = currentTag.getOrCreateChild(link.getTarget());
                getDocument().getDocument().getStructTreeRoot().writeStructNumber(structParent, tag.getId());
                link.setKey(getDocument().getDocument().getStructTreeRoot().getName(tag.getId()));
                link.setWidth(fragment.getMarker().getLabel());
            }
        }

        // Uses the same isMarked flag as writeShowText so this restore matches the save written
        // there.
        endGraphicsState(fragment, NodeChecks.isMarked(fragment));

        if (document.isPdfAOrUa())
        {
            markedContent.endMarked(contents);
        }
    }

    /**
     * Picks the PDF path-painting operator: fill and stroke (b/B), fill only (f) or stroke only
     * (s/S). The lower-case forms also close the path, and '*' selects the even-odd rule when the
     * segment is 0. With metrics and format set, a paragraph end and segment 0, the result is
     * "b*". With neither set, it is "n", which ends the path unpainted.
     */
    private static String buildFillCode(TextLine fragment)
    {
        MutableString code = new MutableString();
        if (fragment.getMetrics() != null && fragment.getFormat() != null)
        {
            code.appendString(fragment.endsParagraph() ? "b" : "B");
            if (fragment.getLineNumber() == 0)
            {
                code.appendString("*");
            }
        }
        else if (fragment.getMetrics() != null)
        {
            code.appendString("f");
            if (fragment.getLineNumber() == 0)
            {
                code.appendString("*");
            }
        }
        else if (fragment.getFormat() != null)
        {
            code.appendString(fragment.endsParagraph() ? "s" : "S");
        }
        else
        {
            // Neither filled nor stroked: the path is ended without painting.
            code.appendString("n");
        }

        return code.toString();
    }

    /**
     * The four add methods below only forward geometry to the PathContentWriter built over
     * contents in the constructor.
     */
    public final void addGradient(GlyphWriter shape)
    {
        resources.beginFigure(shape);
    }

    public final void addPattern(GlyphWriter shape)
    {
        resources.closeFigure(shape);
    }

    public final void addShading(PolylineElement fill)
    {
        resources.writeSegments(fill);
    }

    public final void addXObject(LayoutBoxes form)
    {
        resources.writeCurve(form);
    }

    public final void drawImage(Path img)
    {
        graphics.flush();

        // Works on a copy of the bounds; a non-empty brush matrix transforms it and the result is
        // copied back into loc.
        FloatRectangle loc = img.getBounds().copy();
        if (!AffineMatrix.isNullOrEmpty(img.getBrush()))
        {
            img.getBrush().transformRectF(loc.copy()).copyTo(loc);
        }


        if (document.isPdfAOrUa())
        {
            int numb;
            // Without a style the figure element is created here; with one, only the parent-tree
            // number is used and the figure is added under the link element after drawing.
            if (img.getStyle() == null)
            {
                StructElement tag = currentTag.addFigure(img.getLabel(), loc.copy());
                numb = getDocument().getDocument().getStructTreeRoot().writeStructNumber(structParent, tag.getId());
            }
            else
            {
                numb = getDocument().getDocument().getStructTreeRoot().getParentTree().getStructNumber(structParent);
            }
            markedContent.writeMarkedFigure(numb, contents);
        }

        // Each call here and below receives its own copy of loc.
        shapePainter.drawXObject(img.getData(), img.getBrush(), loc.copy(), null, true);

        // A style turns the image into a link entry whose width is set from the image label.
        if (img.getStyle() != null)
        {
            ResourceEntry link = createStructElement(img.getStyle());
            link.setWidth(img.getLabel());

            if (document.isPdfAOrUa())
            {
                StructElement tag = currentTag.getOrCreateChild(link.getTarget()).addFigure(img.getLabel(), loc.copy());
                getDocument().getDocument().getStructTreeRoot().writeStructNumber(structParent, tag.getId());
            }
        }

        if (document.isPdfAOrUa())
        {
            markedContent.endMarked(contents);
        }
    }

    /**
     * Widget and annotation references both go to the page's annotation array, which is written as
     * /Annots.
     */
    public final void addResource(com.aspose.slides.internal.forms2.WidgetAnnotation widget)
    {
        ensureStructTree().addItem(widget.getReference());
    }

    public final void addAnnotation(PdfObject annot)
    {
        ensureStructTree().addItem(annot.getReference());
    }

    @Override
    public void write(XrefWriter writer)
    {
        // The page dictionary is written first, then the content stream object it references
        // through /Contents.
        writePageDictionary(writer);
        contents.write(writer);
    }
    private void writePageDictionary(XrefWriter writer)
    {
        // The media box spans width by height from the origin, e.g. a 612 by 792 page gives a box
        // from (0, 0) to (612, 792).
        FloatRectangle mediaBox = new FloatRectangle(0.0f, 0.0f, width, height);

        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Page");
        writer.writeEntry("/Parent", document.getPages().getReference());
        writer.writeEntry("/Contents", contents.getReference());
        writer.writeRect("/MediaBox", mediaBox);

        // PDF/A output omits the transparency group entry.
        if (!document.isPdfA())
        {
            writer.writeEntry("/Group", "<</Type/Group/S/Transparency/CS/DeviceRGB>>");
        }

        if (annotations != null)
        {
            writer.writeText("/Annots");
            annotations.write(writer);
        }

        // Tagged output sets /Tabs to /S and links the page to its struct parent entry.
        if (document.isPdfAOrUa())
        {
            writer.writeEntry("/Tabs", "/S");
            writer.writeInt("/StructParents", structParent);
        }

        writer.endDictionary();
        writer.writeObjectFooter();
    }

    /**
     * Saves state only for marked or isUnused entries; endGraphicsState tests the same condition,
     * so both must receive the same entry and flag to keep save and restore balanced.
     */
    private void writeGraphicsState(SegmentOwner entry, boolean marker)
    {
        if (marker || NodeChecks.isUnused(entry))
        {
            // Flushing first keeps output that graphics already holds ahead of the save operator.
            graphics.flush();
            document.getObjectWriter().saveState(contents);

            if (NodeChecks.hasInvalidFill(entry))
            {
                document.getObjectWriter().writeTransform(entry.getSegment(), contents);
            }

            if (NodeChecks.hasVisibleGeometry(entry))
            {
                PathContentWriter writer = new PathContentWriter(contents);

                entry.getPrevious().accept(writer);
                // Use the written path as the clipping path without painting it.
                contents.writeRaw("W n");
            }
        }
    }

    private void endGraphicsState(SegmentOwner entry, boolean marker)
    {
        if (marker || NodeChecks.isUnused(entry))
        {
            graphics.flush();
            document.getObjectWriter().restoreState(contents);
        }
    }

    /**
     * Bounds are converted by the document object writer's transformBounds; the entry's target is
     * then listed in /Annots and the entry itself in the document's object list. Callers set its
     * key and width afterwards.
     */
    public final ResourceEntry createStructElement(ElementKey key)
    {
        ResourceEntry entry = new ResourceEntry(document,
            document.getObjectWriter().transformBounds(key.getBounds()), key);
        ensureStructTree().addItem(entry.getTarget());
        document.getDocument().getObjectList().add(entry);
        return entry;
    }

    private ColorSpaceRef createColorSpaceRef(PointD value)
    {
        return new ColorSpaceRef(getObjectNumber(), document.getObjectWriter().transformPoint(value));
    }

    private static String headingTagName(int level)
    {
        switch (level)
        {
            case 1:
                return "/H1";
            case 2:
                return "/H2";
            default:
                return "/P";
        }
    }

    public final float getWidth()
    {
        return width;
    }

    public final float getHeight()
    {
        return height;
    }

    private PdfArray ensureStructTree()
    {
        if (annotations == null)
        {
            annotations = new PdfArray();
        }
        return annotations;
    }

    /**
     * Root of the document's structure tree; endStructElement and the text methods compare
     * currentTag's parent against it.
     */
    private StructElement getRootTag()
    {
        return contents.getDocument().getDocument().getStructTreeRoot().getRoot();
    }
}
