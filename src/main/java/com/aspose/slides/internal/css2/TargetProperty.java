/*
 * Splits the target shorthand into target-name, target-new and target-position declarations. The
 * parsers registered at priorities 296, 295 and 294 supply the keyword tables used to sort each
 * term. Matching terms are collected into one list per part, and the three lists are then added to
 * the declaration handler in that fixed order with the same significance flag.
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

public class TargetProperty extends CompositeTermParser {

    @Override
    public String getKeyword() {
        return "target";
    }

    @Override
    public int getPriority() {
        return 297;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    /// <summary>
    /// The property applier.
    /// </summary>
    @Override
    public void applyProperty(StyleSink sink, DescriptorHandler toDeclarations, LexicalUnit value, boolean significant) {
        // The sink must hold a KeywordTermParser at each of these three priorities, or the cast
        // throws before any term is read.
        KeywordTable<IdentifiedItem> nameKeywords = ((KeywordTermParser) sink.getParser(296)).createKeywordTable();
        KeywordTable<IdentifiedItem> keywords = ((KeywordTermParser) sink.getParser(295)).createKeywordTable();
        KeywordTable<IdentifiedItem> positionKeywords = ((KeywordTermParser) sink.getParser(294)).createKeywordTable();

        List<LexicalUnit> nameParts = new List<LexicalUnit>();
        List<LexicalUnit> newParts = new List<LexicalUnit>();
        List<LexicalUnit> positionParts = new List<LexicalUnit>();

        Iterator iterator = AbstractLexicalUnit.toList(value).iterator();
        try {
            while (iterator.hasNext()) {
                LexicalUnit term = (LexicalUnit) iterator.next();
                // Terms of any type other than 35 and 36 are skipped without error.
                switch (term.getType()) {
                    case 35:
                        // The keyword is lower-cased with the invariant culture before lookup. The
                        // three checks are independent, so a keyword found in several tables is
                        // added to each matching list, and a keyword found in none is dropped
                        // silently.
                        String keyword = StringHelper.toLowerInvariant(term.getStringValue());
                        if (nameKeywords.get(keyword) != null) {
                            nameParts.addItem(term);
                        }

                        if (keywords.get(keyword) != null) {
                            newParts.addItem(term);
                        }

                        if (positionKeywords.get(keyword) != null) {
                            positionParts.addItem(term);
                        }

                        break;
                    case 36:
                        // Type 36 terms go straight into the name list with no table check.
                        nameParts.addItem(term);
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Disposes the iterator when it supports disposal, even if iteration threw.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        addPropertyList(toDeclarations, "target-name", nameParts, significant);
        addPropertyList(toDeclarations, "target-new", newParts, significant);
        addPropertyList(toDeclarations, "target-position", positionParts, significant);
    }
}
