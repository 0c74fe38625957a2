/*
 * Extends keyword parsing with function values: type 12 yields NONE, type 35 is lowercased and
 * looked up in the keyword table, types 24 and 36 become a UrlValue of the text, type 41 goes to
 * the subclass's parseGradientFunction, and any other type throws unsupportedUnit.
 */
package com.aspose.slides.internal.termparsers;

public abstract class FunctionTermParser
        extends KeywordTermParser {
    /**
     * Called from parseTerm only for type-41 units, with the same sink.
     */
    protected abstract com.aspose.slides.internal.styles.IdentifiedItem parseGradientFunction(com.aspose.slides.internal.css6.LexicalUnit value, com.aspose.slides.internal.styling.StyleSink sink);

    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink) {
        com.aspose.slides.internal.styles.IdentifiedItem result = null;

        switch (value.getType()) {
            case 12:
                return com.aspose.slides.internal.cssitems.ValueConstants.Keywords.NONE;

            case 35:
                if ((result = createKeywordTable().lookup(com.aspose.slides.ms.System.StringHelper.toLowerInvariant(value.getText()))) != null) {
                    return result;
                }

                // The error carries the original text, not the lowercased key.
                throw invalidValueError(value.getText());

            case 24:
            case 36:
                return new com.aspose.slides.internal.css5.UrlValue(value.getText());

            case 41: // Function
                return parseGradientFunction(value, sink);

            default:
                throw com.aspose.slides.internal.css6.CssUtils.unsupportedUnit(value.getType());
        }
    }
}
