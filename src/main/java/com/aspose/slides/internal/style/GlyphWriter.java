package com.aspose.slides.internal.style;

import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styling.CellVisitor;
import com.aspose.slides.internal.styling.StyleSink;

/**
 * Receives the values of an element's own declarations (its style attribute). Each value is kept
 * as CellVisitor keeps it and also written, by the same importance rule, into the declaration
 * block that belongs to the element, so the element's block holds what its style attribute
 * declared.
 */
public class GlyphWriter extends CellVisitor
{
    private final Declarations elementDeclarations;
    private final ElementContext element;

    public GlyphWriter(Declarations elementDeclarations, ElementContext element, StyleSink sink)
    {
        super(sink);
        this.elementDeclarations = elementDeclarations;
        this.element = element;
    }

    @Override
    public void visitCell(int index, IdentifiedItem value, boolean important)
    {
        super.visitCell(index, value, important);
        if (elementDeclarations.isImportant(index) && !important)
            return;
        elementDeclarations.setValue(index, value);
        elementDeclarations.setImportant(index, important);
    }

    /**
     * The element whose style attribute the values come from.
     */
    public final ElementContext getElement()
    {
        return element;
    }

    public final Declarations getElementDeclarations()
    {
        return elementDeclarations;
    }
}
