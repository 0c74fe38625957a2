package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css6.AbstractLexicalUnit;
import com.aspose.slides.internal.css6.CssException;
import com.aspose.slides.internal.css6.DescriptorHandler;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.termparsers.ColorTermParser;
import com.aspose.slides.internal.termparsers.CompositeTermParser;
import com.aspose.slides.internal.termparsers.NameTermParser;
import com.aspose.slides.internal.termparsers.TermParser;

/**
 * A shorthand whose terms may come in any order, as border, outline, background or font: each term
 * goes to the first longhand (in the given order) whose parser accepts it, unless that longhand
 * already took an earlier, not adjacent term. Type 12 goes to every longhand, a comma stays with
 * the longhand of the term before it, and the term after a slash goes to the longhand that follows
 * the one of the term before the slash (font-size / line-height). A single-valued longhand (a
 * number, keyword, colour or url) takes one term only. A term no longhand accepts makes the declaration
 * invalid. A slot may name several longhands joined by commas, as border: the term goes to each.
 */
public class CssGroupShorthand extends CompositeTermParser {

    private final String name;
    private final int key;
    private final boolean inherited;
    private final String[] longhands;

    /**
     * longhands holds the slots in matching order, separated by spaces; a slot is one longhand
     * name or several joined by commas.
     */
    public CssGroupShorthand(String name, int key, boolean inherited, String longhands) {
        this.name = name;
        this.key = key;
        this.inherited = inherited;
        this.longhands = longhands.split(" ");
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
        String text = value.toString();
        IGenericList<LexicalUnit> units = AbstractLexicalUnit.toList(value);
        List<List<LexicalUnit>> parts = new List<List<LexicalUnit>>();
        for (int i = 0; i < longhands.length; i++) {
            parts.addItem(new List<LexicalUnit>());
        }

        int previous = -1;
        boolean afterSlash = false;
        for (int u = 0; u < units.size(); u++) {
            LexicalUnit unit = units.get_Item(u);
            switch (unit.getType()) {
                case 12:
                    for (int i = 0; i < longhands.length; i++) {
                        parts.get_Item(i).addItem(unit);
                    }
                    previous = -1;
                    continue;
                case 0:
                    if (previous < 0) {
                        throw invalidValueError(text);
                    }
                    parts.get_Item(previous).addItem(unit);
                    continue;
                case 4:
                    if (previous < 0 || previous + 1 >= longhands.length) {
                        throw invalidValueError(text);
                    }
                    afterSlash = true;
                    continue;
            }

            int chosen = -1;
            if (afterSlash) {
                if (accepts(sink, longhands[previous + 1], unit)) {
                    chosen = previous + 1;
                }
                afterSlash = false;
            } else {
                for (int i = 0; i < longhands.length; i++) {
                    if ((parts.get_Item(i).size() == 0 || (i == previous && !isSingleValued(sink, longhands[i])))
                            && accepts(sink, longhands[i], unit)) {
                        chosen = i;
                        break;
                    }
                }
            }
            if (chosen < 0) {
                throw invalidValueError(text);
            }
            parts.get_Item(chosen).addItem(unit);
            previous = chosen;
        }

        for (int i = 0; i < longhands.length; i++) {
            for (String longhand : longhands[i].split(",")) {
                addPropertyList(target, longhand, parts.get_Item(i), important);
            }
        }
    }

    private static TermParser parserOf(StyleSink sink, String slot) {
        int comma = slot.indexOf(',');
        int index = sink.getPropertyIndex(comma < 0 ? slot : slot.substring(0, comma));
        return index < 0 ? null : sink.getParser(index);
    }

    private static boolean isSingleValued(StyleSink sink, String slot) {
        TermParser parser = parserOf(sink, slot);
        return parser instanceof CssNumberProperty || parser instanceof CssKeywordProperty
                || parser instanceof NameTermParser || parser instanceof ColorTermParser;
    }

    /**
     * True when the longhand's parser reads the (detached) unit without an error.
     */
    private static boolean accepts(StyleSink sink, String slot, LexicalUnit unit) {
        TermParser parser = parserOf(sink, slot);
        if (parser == null || parser instanceof CompositeTermParser) {
            return false;
        }
        try {
            parser.parseTerm(unit, sink);
            return true;
        } catch (CssException e) {
            return false;
        }
    }
}
