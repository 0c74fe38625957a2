package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.css6.AbstractLexicalUnit;
import com.aspose.slides.internal.css6.DescriptorHandler;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.termparsers.CompositeTermParser;

/**
 * A shorthand of one to four values for the top, right, bottom and left longhands, as margin,
 * padding, border-width, border-style and border-color: "1px 2px" sets top and bottom to 1px and
 * right and left to 2px.
 */
public class CssBoxShorthand extends CompositeTermParser {

    private final String name;
    private final int key;
    private final boolean inherited;
    private final String[] sides;

    /**
     * sides holds the four longhand names, top, right, bottom and left, separated by spaces.
     */
    public CssBoxShorthand(String name, int key, boolean inherited, String sides) {
        this.name = name;
        this.key = key;
        this.inherited = inherited;
        this.sides = sides.split(" ");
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
        return inherited;
    }

    @Override
    public void applyProperty(StyleSink sink, DescriptorHandler target, LexicalUnit value, boolean important) {
        IGenericList<LexicalUnit> units = AbstractLexicalUnit.toList(value);
        if (units.size() > 4) {
            throw unexpectedInputError(value);
        }
        IGenericList<LexicalUnit> four = expandToFourSides(units, LexicalUnit.class);
        for (int i = 0; i < 4; i++) {
            addProperty(target, sides[i], four.get_Item(i), important);
        }
    }
}
