/*
 * Wraps a page dictionary that is either passed in or created with a page type and a media box,
 * letterSize by default. Getters build wrapper objects from dictionary entries on first use and
 * cache them; when an entry is missing they return null and look again on the next call.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;

/**
 Provides operations over page of PDF document.
 */
public class PdfPage implements PdfNode {
    private final AttributeMap dictionary;

    private PageNode resources;

    public final PageNode getResources() {
        if (resources == null) {
            // Looks up the resources entry through getWithFallback, passing the parent key as the
            // fallback.
            AttributeMap resourcesDict = (AttributeMap) dictionary.getWithFallback(PdfName.resourcesKey(),
                    PdfName.parentKey());
            if (resourcesDict != null) {
                resources = new PageNode(resourcesDict);
            }
        }

        return resources;
    }

    private PdfRectangle parent;

    public final PdfRectangle getParent() {
        if (parent == null) {
            ValueList mediaBox = (ValueList) dictionary.getRaw(PdfName.mediaBoxKey());
            if (mediaBox != null) {
                parent = new PdfRectangle(mediaBox);
            }
        }

        return parent;
    }

    private FontResources font;

    public final FontResources getFont() {
        if (font == null) {
            // The page's own resources entry is tried first; getMediaBox of getResources is used
            // only if that gives nothing.
            AttributeMap fontDict = (AttributeMap) dictionary.getRaw(PdfName.resourcesKey());
            if (fontDict != null) {
                font = new FontResources(fontDict);
            }
        }

        if (font == null && getResources() != null) {
            font = getResources().getMediaBox();
        }

        return font;
    }

    public final PdfObjectWrapper getDefault() {
        return PdfObjectWrapper.wrap(dictionary.getRaw(PdfName.defaultKey()));
    }

    @Override
    public final PdfObject getDictionary() {
        return dictionary;
    }

    public PdfPage() {
        this(PdfRectangle.letterSize());
    }

    public PdfPage(PdfRectangle mediaBox) {
        // The media box is stored with putValue, while the type goes through putOrRemove.
        dictionary = new AttributeMap();

        dictionary.putOrRemove(PdfName.typeKey(), PdfName.pageValue());
        dictionary.putValue(PdfName.mediaBoxKey(), mediaBox);
    }

    public PdfPage(AttributeMap dictionary) {
        this.dictionary = dictionary;
    }
}
