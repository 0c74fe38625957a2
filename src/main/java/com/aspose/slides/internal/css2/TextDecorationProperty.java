/*
 * Splits the text-decoration shorthand into its color, style and line parts. The keyword tables
 * come from the parsers at priorities 245, 248 and 246, which are the priorities reported by this
 * package's color, style and line classes. Each term is routed into one or more of three lists,
 * and the lists are then added as text-decoration-color, text-decoration-style and
 * text-decoration-line, in that order, with the caller's significance flag.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css6.AbstractLexicalUnit;
import com.aspose.slides.internal.css6.DescriptorHandler;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.termparsers.CompositeTermParser;
import com.aspose.slides.internal.termparsers.KeywordTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class TextDecorationProperty extends CompositeTermParser {

    @Override
    public String getKeyword() {
        return "text-decoration";
    }

    @Override
    public int getPriority() {
        return 244;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    /// <summary>
    /// The property applier.
    /// </summary>
    @Override
    public void applyProperty(StyleSink sink, DescriptorHandler toDeclarations, LexicalUnit value, boolean significant) {
        // Each of these parsers must be a KeywordTermParser, or the cast throws before any term is
        // sorted.
        KeywordTable<IdentifiedItem> colorKeywords = ((KeywordTermParser) sink.getParser(245)).createKeywordTable();
        KeywordTable<IdentifiedItem> styleKeywords = ((KeywordTermParser) sink.getParser(248)).createKeywordTable();
        KeywordTable<IdentifiedItem> lineKeywords = ((KeywordTermParser) sink.getParser(246)).createKeywordTable();
        List<LexicalUnit> colors = new List<LexicalUnit>();
        List<LexicalUnit> styles = new List<LexicalUnit>();
        List<LexicalUnit> lines = new List<LexicalUnit>();

        Iterator iterator = AbstractLexicalUnit.toList(value).iterator();
        try {
            while (iterator.hasNext()) {
                LexicalUnit term = (LexicalUnit) iterator.next();
                switch (term.getType()) {
                    // A type 12 term is copied into all three lists, so every part receives it.
                    case 12:
                        colors.addItem(term);
                        styles.addItem(term);
                        lines.addItem(term);
                        break;
                    // Type 27 terms are routed to the color part only.
                    case 27:
                        colors.addItem(term);
                        break;
                    case 35:
                        // The keyword is lower-cased before lookup. The checks form an else-if
                        // chain, so a keyword found in several tables goes only to the first match
                        // in the order color, style, line. For example, underline reaches the line
                        // list only if neither the color nor the style table holds it.
                        String keyword = StringHelper.toLowerInvariant(term.getStringValue());

                        if (colorKeywords.get(keyword) != null) {
                            colors.addItem(term);
                        } else if (styleKeywords.get(keyword) != null) {
                            styles.addItem(term);
                        } else if (lineKeywords.get(keyword) != null) {
                            lines.addItem(term);
                        } else {
                            // A keyword found in none of the three tables aborts the whole
                            // shorthand, and no part is added.
                            throw invalidValueError(keyword);
                        }

                        break;
                    // Other term types are ignored and reach no list.
                    default:
                        break;
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        addPropertyList(toDeclarations, "text-decoration-color", colors, significant);
        addPropertyList(toDeclarations, "text-decoration-style", styles, significant);
        addPropertyList(toDeclarations, "text-decoration-line", lines, significant);
    }
}
