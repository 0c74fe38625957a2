package com.aspose.slides.internal.pdftags;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfObject;
import com.aspose.slides.internal.pdf2.XrefWriter;

/**
 * A structure element of a tagged PDF (PDF 1.7, 14.7.2): a /StructElem dictionary with its
 * structure type (/P, /H1, /L, /LI, /Lbl, /LBody, /Figure, /Link ...), its parent and its kids.
 * Kids are child elements and object references (such as a link annotation). The id that the page's parent tree refers to is the object number.
 */
public class StructElement extends PdfObject {
    private final String name;
    private final StructElement parent;
    private final List<StructElement> children = new List<StructElement>();
    private String actualText;
    private String language;
    private String altText;
    private FloatRectangle bbox;
    private String objectReference;
    /** The object number of the page whose /Part this element is; 0 for other elements. */
    private int pageObject;
    private final StringBuilder markedContent = new StringBuilder();

    public StructElement(DocumentContext document, String name, StructElement parent) {
        super(document);
        this.name = name;
        this.parent = parent;
    }

    public final int getId() {
        return getObjectNumber();
    }

    /**
     * The structure type with its leading slash, e.g. "/P".
     */
    public final String getName() {
        return name;
    }

    public final StructElement getParent() {
        return parent;
    }

    /**
     * Returns the last child of the given type, adding one when the last child is of another type
     * (so consecutive list items or headers share one element).
     */
    public final StructElement getOrCreate(String type) {
        if (children.size() > 0) {
            StructElement last = children.get_Item(children.size() - 1);
            if (type.equals(last.name) && last.objectReference == null) {
                return last;
            }
        }
        return addChild(type, null);
    }

    /**
     * Adds a child of the given type; a non-null text becomes its /ActualText.
     */
    public final StructElement addChild(String type, String text) {
        StructElement child = new StructElement(document, type, this);
        child.actualText = text;
        children.addItem(child);
        return child;
    }

    /**
     * The language of the element's content (/Lang), e.g. "en-US".
     */
    public final void setAttribute(String lang) {
        language = lang;
    }

    /**
     * Returns the /Link child that holds the given annotation reference, adding it on first use.
     */
    public final StructElement getOrCreateChild(String annotationReference) {
        for (int i = 0; i < children.size(); i++) {
            StructElement child = children.get_Item(i);
            if (annotationReference.equals(child.objectReference)) {
                return child;
            }
        }
        StructElement link = addChild("/Link", null);
        link.objectReference = annotationReference;
        return link;
    }

    public final void setPage(int pageObjectNumber) {
        pageObject = pageObjectNumber;
    }

    /**
     * Adds the page's marked-content sequence mcid to the kids, as a reference to the page of the
     * /Part this element is under.
     */
    public final void addMarkedContent(int mcid) {
        StructElement part = this;
        while (part.parent != null && part.pageObject == 0) {
            part = part.parent;
        }
        markedContent.append("<</Type /MCR /Pg ").append(part.pageObject).append(" 0 R /MCID ").append(mcid).append(">> ");
    }

    /**
     * This element or the descendant with the given id, or null.
     */
    public final StructElement find(int id) {
        if (getId() == id) {
            return this;
        }
        for (int i = 0; i < children.size(); i++) {
            StructElement found = children.get_Item(i).find(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Adds a /Figure child with its alternate description and its bounding box on the page.
     */
    public final StructElement addFigure(String alt, FloatRectangle bounds) {
        StructElement figure = addChild("/Figure", null);
        figure.altText = alt;
        figure.bbox = bounds;
        return figure;
    }

    /**
     * Writes this element, then its children.
     */
    @Override
    public void write(XrefWriter writer) {
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/StructElem");
        writer.writeEntry("/S", name);
        if (parent != null) {
            writer.writeReference("/P", parent.getReference());
        }
        StringBuilder kids = new StringBuilder("[");
        for (int i = 0; i < children.size(); i++) {
            kids.append(children.get_Item(i).getReference()).append(' ');
        }
        kids.append(markedContent);
        if (objectReference != null) {
            kids.append("<</Type /OBJR /Obj ").append(objectReference).append(">>");
        }
        writer.writeEntry("/K", kids.toString().trim() + "]");
        writer.writeTextEntry("/ActualText", actualText);
        writer.writeTextEntry("/Alt", altText);
        writer.writeTextEntry("/Lang", language);
        if (bbox != null) {
            writer.writeKey("/A");
            writer.beginDictionary();
            writer.writeEntry("/O", "/Layout");
            writer.writeRect("/BBox", bbox);
            writer.endDictionary();
        }
        writer.endDictionary();
        writer.writeObjectFooter();
        for (int i = 0; i < children.size(); i++) {
            children.get_Item(i).write(writer);
        }
    }
}
