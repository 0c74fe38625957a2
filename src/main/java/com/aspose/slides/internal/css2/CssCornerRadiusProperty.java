/*
 * Wraps the unit parser so that any corner radius value, whether one term or two, comes back as an
 * ItemList in term order; the property never inherits, since isOptional always returns false.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.termparsers.UnitTermParser;

/**
 * A corner radius longhand (border-top-left-radius...), read as CssBorderBottomLeftRadius reads
 * its corner: always a list of one (circular) or two (horizontal, vertical) lengths, initially 0.
 */
public class CssCornerRadiusProperty extends UnitTermParser {

    private final String name;
    private final int key;

    public CssCornerRadiusProperty(String name, int key) {
        this.name = name;
        this.key = key;
    }

    @Override
    public String getKeyword() {
        return name;
    }

    @Override
    public int getPriority() {
        return key;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public IdentifiedItem getInitialValue() {
        // A new list around the shared zero item is built on each call.
        return new ItemList(Keywords.ZERO);
    }

    @Override
    public IdentifiedItem parseTerm(LexicalUnit value, StyleSink sink) {
        ItemList list = new ItemList();
        // A null first term gives an empty list; nothing here catches a failure of the unit
        // parser, so one bad term ends the whole parse.
        for (; value != null; value = value.getNext()) {
            list.add(super.parseTerm(value, sink));
        }
        return list;
    }
}
