/*
 * Defines what each term parser supplies: metadata, parseTerm turning one lexical unit into an
 * IdentifiedItem, and an initial value, plus shared helpers. orDefault falls back to the initial
 * value, the error helpers build CssException objects through CssUtils for callers to throw, and
 * expandToFourSides spreads one to four values over four slots.
 */
package com.aspose.slides.internal.termparsers;

public abstract class TermParser
{
    public abstract String getKeyword();

    public abstract int getPriority();

    public abstract boolean isOptional();

    public abstract com.aspose.slides.internal.styles.IdentifiedItem parseTerm(com.aspose.slides.internal.css6.LexicalUnit value, com.aspose.slides.internal.styling.StyleSink sink);

    public abstract com.aspose.slides.internal.styles.IdentifiedItem getInitialValue();

    public com.aspose.slides.internal.styles.IdentifiedItem orDefault(com.aspose.slides.internal.values.DeclarationCache kind, com.aspose.slides.internal.styling.StyleSink sink,
                                        String term, com.aspose.slides.internal.css5.Declarations decls, com.aspose.slides.internal.styles.IdentifiedItem currentValue,
                                        int defaultTag)
    {
        // A null current value is replaced by getInitialValue(); any other value is returned
        // unchanged.
        if (currentValue == null)
            return getInitialValue();

        return currentValue;
    }

    /**
     * Each error helper returns the exception instead of throwing it, so callers write throw
     * invalidValueError(text) and the compiler sees that branch end.
     */
    protected final com.aspose.slides.internal.css6.CssException invalidValueError(String value)
    {
        return com.aspose.slides.internal.css6.CssUtils.invalidIdentifier(value);
    }

    protected final com.aspose.slides.internal.css6.CssException unknownTokenError(short type)
    {
        return com.aspose.slides.internal.css6.CssUtils.unsupportedUnit(type);
    }

    protected final com.aspose.slides.internal.css6.CssException unexpectedInputError(com.aspose.slides.internal.css6.LexicalUnit value)
    {
        return com.aspose.slides.internal.css6.CssUtils.invalidPropertyValue(value.toString());
    }

    protected final com.aspose.slides.internal.css6.CssException unknownIdentError(String value)
    {
        return com.aspose.slides.internal.css6.CssUtils.invalidPropertyValue(value);
    }

    protected final com.aspose.slides.internal.css6.CssException syntaxError(String identifier)
    {
        return com.aspose.slides.internal.css6.CssUtils.malformedFunction(identifier);
    }

    protected final boolean isNumberTerm(com.aspose.slides.internal.styles.IdentifiedItem item)
    {
        // Items whose id is not 1 return false before the Token cast is reached.
        if (item.getId() != 1)
            return false;
        return ((com.aspose.slides.internal.styles.Token) item).getSize() == 21;
    }

    // Expands one to four values to four sides, CSS shorthand style.
    protected <T> com.aspose.slides.Collections.Generic.IGenericList<T> expandToFourSides(com.aspose.slides.Collections.Generic.IGenericList<T> items, Class<T> type)
    {
        // A new four-element array of the element type is built, and the given items are copied
        // into its first slots.
        T[] result = (T[]) com.aspose.slides.ms.System.SystemArray2.unwrap(com.aspose.slides.ms.System.SystemArray2.newArray(com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(type), 4));
        items.copyToTArray(result, 0);

        // Missing slots are filled from earlier items: [a] gives [a,a,a,a], [a,b] gives [a,b,a,b],
        // [a,b,c] gives [a,b,c,b], and four items stay as they are.
        switch (items.size())
        {
            case 1:
                result[3] = result[2] = result[1] = items.get_Item(0); break;
            case 2:
                result[3] = items.get_Item(1);
                result[2] = items.get_Item(0); break;
            case 3:
                result[3] = items.get_Item(1); break;
        }

        return com.aspose.slides.ms.System.SystemArray2.asList(result);
    }
}
