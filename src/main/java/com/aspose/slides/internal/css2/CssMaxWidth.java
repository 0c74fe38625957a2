/*
 * Parses max-width with the fallback term parser, whose keyword table holds only none, which is
 * also the initial value. The overridden parseTerm runs the inherited parsing first and then
 * checks the sign of the result. Results that are not UnitValue or IntUnitValue instances are
 * returned without that check.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.css6.CssUtils;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.termparsers.FallbackTermParser;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.css5.AbstractValue;
import com.aspose.slides.internal.css5.IntUnitValue;
import com.aspose.slides.internal.css5.UnitValue;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class CssMaxWidth extends FallbackTermParser
{
    /**
     * The table is static, built once, and returned as the same instance by createKeywordTable on
     * every call.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("none", Keywords.NONE);
    }

    @Override
    public String getKeyword()
    {
        return "max-width";
    }

    @Override
    public int getPriority()
    {
        return 174;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.NONE;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }

    @Override
    public IdentifiedItem parseTerm(LexicalUnit lexem, StyleSink styleSink)
    {
        // Parsing is delegated first, so any error the inherited parser raises comes before the
        // sign check below.
        IdentifiedItem item = super.parseTerm(lexem, styleSink);

        // negative lengths are rejected
        AbstractValue width = TypeCasts.cast(item, AbstractValue.class);
        // The null test covers items that the cast does not turn into an AbstractValue. Only the
        // two unit value types are checked for sign.
        if (width != null && (TypeCasts.isInstance2(width, UnitValue.class) || TypeCasts.isInstance2(width, IntUnitValue.class)))
        {
            // The number is read through getFloat with the value's getSize result, and only its
            // sign is tested. A value of -5 throws, while 0 and any positive value are returned
            // unchanged.
            float value = width.getFloat(width.getSize());
            if (value < 0)
                throw CssUtils.invalidPropertyValue(width.getLabel());
        }
        return item;
    }
}
