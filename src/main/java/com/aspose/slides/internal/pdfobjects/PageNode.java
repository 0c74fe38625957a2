/*
 * Wraps a page tree node dictionary, walks its kids to collect leaf pages, and climbs to parent
 * nodes for inherited values. The no-argument constructor builds an empty Pages node with no kids
 * and a count of zero. getParent and getMediaBox build their results on first use and cache them.
 * collectPages starts a recursive walk that records each visited object so that none is entered
 * twice.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.LongValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PageNode implements PdfNode {
    private final AttributeMap dictionary;
    private FontResources mediaBox;

    private PageNode parent;

    /**
     * The parent entry is read through getWithFallback with two names; the wrapper is created once
     * and kept.
     */
    public final PageNode getParent() {
        if (parent == null) {
            AttributeMap parentDictionary = (AttributeMap) dictionary.getWithFallback(PdfName.parent(), PdfName.parentKey());
            if (parentDictionary != null) {
                parent = new PageNode(parentDictionary);
            }
        }
        return parent;
    }

    public PageNode() {
        this.dictionary = new AttributeMap();
        dictionary.putOrRemove(PdfName.type(), PdfName.pages());
        dictionary.putOrRemove(PdfName.kids(), new ValueList());
        dictionary.putOrRemove(PdfName.count(), LongValue.zero());
    }

    public PageNode(AttributeMap dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * Built from this node's resources dictionary, or taken from the nearest ancestor that has
     * one; a node with neither gets null, which is not cached, so later calls look again.
     */
    public final FontResources getMediaBox() {
        if (mediaBox == null) {
            AttributeMap mediaBoxArray = (AttributeMap) dictionary.getRaw(PdfName.resources());
            if (mediaBoxArray != null) {
                mediaBox = new FontResources(mediaBoxArray);
            }
            if ((mediaBox == null) && (getParent() != null)) {
                mediaBox = getParent().getMediaBox();
            }
        }
        return mediaBox;
    }

    @Override
    public final PdfObject getDictionary() {
        return dictionary;
    }

    /**
     * The root dictionary is marked as visited up front, so a kid pointing back to it is not
     * walked again.
     */
    public final void collectPages(com.aspose.slides.Collections.Generic.IGenericCollection<PdfPage> pages) {
        Debug.assertTrue(pages != null);

        com.aspose.slides.Collections.Generic.Dictionary<PdfObject, Boolean> parsedObjects = new com.aspose.slides.Collections.Generic.Dictionary<PdfObject, Boolean>();
        parsedObjects.addItem(dictionary, false);
        collectPagesFrom(pages, dictionary, parsedObjects);
    }

    /**
     * Each kid is a leaf page if its Type is Page; any other dictionary is walked as a subtree,
     * and non-dictionary kids are ignored.
     */
    private void collectPagesFrom(com.aspose.slides.Collections.Generic.IGenericCollection<PdfPage> pages, AttributeMap node,
                                  com.aspose.slides.Collections.Generic.Dictionary<PdfObject, Boolean> parsedObjects) {

        if (node == null) {
            return;
        }
        com.aspose.slides.internal.pdf.ValueList kids =
                (com.aspose.slides.internal.pdf.ValueList) node.getRaw(PdfName.kids());
        // A node reached in the walk without a Kids array makes the whole collection fail with
        // InvalidDataException.
        if (kids == null) {
            throw new com.aspose.slides.exceptions.InvalidDataException(
                    "Kids object is not found in a COS dictionary of a page. A PDF file structure is not correct.");
        }
        for (int i = 0; i < kids.size(); i++) {
            // The entry tryGet returns is the visited key, so duplicate or repeated kids are
            // skipped before they are read with get.
            PdfObject kidKey = kids.tryGet(i);
            if (parsedObjects.containsKey(kidKey)) {
                continue;
            }
            parsedObjects.addItem(kidKey, false);

            PdfObject objKid = kids.get(i);

            if (TypeCasts.is(objKid, AttributeMap.class)) {
                AttributeMap child = (AttributeMap) objKid;

                PdfObject objType = child.getRaw(PdfName.type());
                if (PdfName.page().equals(objType)) {
                    pages.addItem(new PdfPage(child));
                } else {
                    // When get returns a different object than tryGet, that object is tracked too,
                    // so two entries that lead to one subtree walk it only once.
                    if (child != kidKey) {
                        if (parsedObjects.containsKey(child)) {
                            continue;
                        }
                        parsedObjects.addItem(child, false);
                    }
                    collectPagesFrom(pages, child, parsedObjects);
                }
            }
        }
    }
}
