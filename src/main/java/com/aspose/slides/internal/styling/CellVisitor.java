package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.PropertyMap;

/**
 * Receives parsed property values by property index and keeps them in a declaration block sized
 * to the sink. As in a CSS declaration block, a later value replaces an earlier one unless the
 * earlier one is important and the later one is not.
 */
public class CellVisitor implements PropertyMap {

    private final Declarations declarations;

    public CellVisitor(StyleSink sink) {
        this.declarations = new Declarations(sink);
    }

    public void visitCell(int index, IdentifiedItem value, boolean important) {
        if (declarations.isImportant(index) && !important) {
            return;
        }
        declarations.setValue(index, value);
        declarations.setImportant(index, important);
    }

    public final void setValue(int index, IdentifiedItem value, boolean important) {
        visitCell(index, value, important);
    }

    public final void setPropertyValue(int index, IdentifiedItem value, boolean important) {
        visitCell(index, value, important);
    }

    /**
     * The block the values are kept in.
     */
    public final Declarations getDeclarations() {
        return declarations;
    }

    /**
     * The value declared for the property at the index, or null when none is.
     */
    @Override
    public final IdentifiedItem getProperty(int index) {
        return declarations.getValue(index);
    }
}
