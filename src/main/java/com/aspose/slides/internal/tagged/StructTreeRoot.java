package com.aspose.slides.internal.tagged;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfObject;
import com.aspose.slides.internal.pdf2.XrefWriter;
import com.aspose.slides.internal.pdftags.StructElement;

/**
 * The /StructTreeRoot of a tagged document: one /Document element with one /Part per page, and
 * the parent tree that maps marked content and annotations back to their elements.
 */
public class StructTreeRoot extends PdfObject {
    private final StructElement root;
    private final ParentTree parentTree = new ParentTree();
    private final Dictionary<Integer, StructElement> pageElements = new Dictionary<Integer, StructElement>();

    public StructTreeRoot(DocumentContext context) {
        super(context);
        root = new StructElement(context, "/Document", null);
    }

    public final StructElement getRoot() {
        return root;
    }

    public final ParentTree getParentTree() {
        return parentTree;
    }

    /**
     * A new parent tree key for a page's marked content.
     */
    public final int getTag() {
        return parentTree.addPage();
    }

    /**
     * The element under which the page with the given object number is tagged, created on
     * first use as a /Part child of the root.
     */
    public final StructElement getStructRoot(int pageObjectNumber) {
        StructElement[] found = { null };
        if (!pageElements.tryGetValue(pageObjectNumber, found)) {
            found[0] = root.addChild("/Part", null);
            found[0].setPage(pageObjectNumber);
            pageElements.addItem(pageObjectNumber, found[0]);
        }
        return found[0];
    }

    /**
     * Records the element elementId as owner of the page's next marked-content sequence and
     * returns that sequence's MCID.
     */
    public final int writeStructNumber(int pageKey, int elementId) {
        int mcid = parentTree.addContent(pageKey, elementId);
        // The element lists the sequence among its kids, so the tree reaches the content.
        StructElement element = root.find(elementId);
        if (element != null) {
            element.addMarkedContent(mcid);
        }
        return mcid;
    }

    /**
     * A new parent tree key for an annotation that belongs to the element elementId; the
     * annotation writes it as its /StructParent.
     */
    public final int getName(int elementId) {
        return parentTree.addObject(elementId);
    }

    @Override
    public void write(XrefWriter writer) {
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/StructTreeRoot");
        writer.writeReference("/K", root.getReference());
        writer.writeEntry("/ParentTree", "<</Nums " + parentTree.toNumsArray() + ">>");
        writer.writeEntry("/ParentTreeNextKey", parentTree.getNextKey());
        writer.endDictionary();
        writer.writeObjectFooter();
        root.write(writer);
    }
}
