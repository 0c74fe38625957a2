/*
 * Parses the value of border-bottom-left-radius into a list of unit terms, one for each lexical
 * unit in the value chain. Its initial value is a list holding the single zero keyword.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.termparsers.UnitTermParser;
import com.aspose.slides.internal.styling.StyleSink;

public class CssBorderBottomLeftRadius extends UnitTermParser
{

    @Override
    public String getKeyword()
    {
        return "border-bottom-left-radius";
    }

    @Override
    public int getPriority()
    {
        return 35;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return new ItemList(Keywords.ZERO);
    }


    @Override
    public IdentifiedItem parseTerm(LexicalUnit lexem, StyleSink styleSink)
    {
        // Follows the linked chain of lexical units through getNext and parses each with the
        // inherited unit parser, keeping the results in input order. A null lexem gives an empty
        // list.
        ItemList list = new ItemList();
        while (lexem != null)
        {
            list.add(super.parseTerm(lexem, styleSink));
            lexem = lexem.getNext();
        }
        return list;
    }
}
