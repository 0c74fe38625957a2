/*
 * Turns media-query lexer tokens into media condition objects. parseValue dispatches on the root
 * token's kind, parseValueList folds a list of media types and queries into one condition by
 * chaining and, and parseSingleValue builds one media feature from a name and up to three value
 * tokens. parseMediaCondition converts each value token first into a lexical unit and then into a
 * typed value object chosen by the unit type.
 */
package com.aspose.slides.internal.css6;

class CssValueParser
{

    /**
     * Only token types 27 and 28 are accepted; 27 is handled by parseValueList and 28 is parsed
     * directly as a single feature. Anything else throws.
     */
    public final com.aspose.slides.internal.media.MediaQuery parseValue(com.aspose.slides.internal.tokens.LexerToken tokens)
    {
        if (tokens.getKind() == 27)
            return parseValueList(tokens);

        if (tokens.getKind() == 28)
            return parseSingleValue(tokens);

        throw new CssException(
                com.aspose.slides.ms.System.StringHelper.format("Token type '{0}' is not valid.", Integer.valueOf(tokens.getKind())));
    }

    /**
     * Children are read left to right and each recognized one is combined with the running result
     * through and, so type, query, query yields type.and(q1).and(q2). Kind 44 children become
     * media types, kind 28 children are parsed as features directly, and kind 56 children are
     * passed over. The result stays null when no child is recognized.
     */
    public final com.aspose.slides.internal.media.MediaCondition parseValueList(com.aspose.slides.internal.tokens.LexerToken tokens)
    {
        com.aspose.slides.internal.media.MediaCondition result = null;

        for (int i = 0; i < tokens.getChildCount(); i++) {
            com.aspose.slides.internal.tokens.LexerToken token = tokens.getChild(i);

            if (token.getKind() == 44) {
                if (result == null) {
                    result = new com.aspose.slides.internal.media.MediaType(token.getText());
                } else {
                    result = result.and(new com.aspose.slides.internal.media.MediaType(token.getText()));
                }
            } else if (token.getKind() == 55) {
                // the token after the marker holds the query
                i++;
                com.aspose.slides.internal.tokens.LexerToken query = tokens.getChild(i);

                // A query that parses to null aborts the whole list with an exception naming its
                // full text.
                if (result == null) {
                    result = parseSingleValue(query);

                    if (result == null)
                        throw new CssException(
                                com.aspose.slides.ms.System.StringHelper.format("Invalid media query '{0}' is not valid.",
                                        query.getFullText()));
                } else {
                    com.aspose.slides.internal.media.MediaCondition queryItem = parseSingleValue(query);

                    if (queryItem == null)
                        throw new CssException(
                                com.aspose.slides.ms.System.StringHelper.format("Invalid media query '{0}' is not valid.",
                                        query.getFullText()));

                    result = result.and(queryItem);
                }
            } else if (token.getKind() == 28) {
                if (result == null) {
                    result = parseSingleValue(token);
                } else {
                    result = result.and(parseSingleValue(token));
                }
            } else if (token.getKind() == 56) {
                //Not implemented.
            }
        }

        return result;
    }

    /**
     * The shape is chosen by child count: one child is a bare feature name; two are a name and one
     * value; four are a name and three values, collected in order into an ItemList. Any other
     * count, such as three, throws with the text of the child at index 2.
     */
    private com.aspose.slides.internal.media.MediaCondition parseSingleValue(com.aspose.slides.internal.tokens.LexerToken tokens)
    {
        if (tokens.getChildCount() == 1)
            return com.aspose.slides.internal.media.MediaFeatures.createFeature(tokens.getChild(0).getText());

        if (tokens.getChildCount() == 2) {
            com.aspose.slides.internal.styles.IdentifiedItem value = parseMediaCondition(tokens.getChild(1));
            return com.aspose.slides.internal.media.MediaFeatures.createFeatureWithValue(tokens.getChild(0).getText(), value);
        }

        if (tokens.getChildCount() == 4) {
            com.aspose.slides.internal.styles.ItemList items = new com.aspose.slides.internal.styles.ItemList();
            items.add(parseMediaCondition(tokens.getChild(1)));
            items.add(parseMediaCondition(tokens.getChild(2)));
            items.add(parseMediaCondition(tokens.getChild(3)));

            return com.aspose.slides.internal.media.MediaFeatures.createFeatureWithValue(tokens.getChild(0).getText(), items);
        }

        throw new CssException(
                com.aspose.slides.ms.System.StringHelper.format("Token '{0}' is not valid.", tokens.getChild(2).getText()));
    }

    /**
     * Works in two steps: the token kind decides how the lexical unit is built (44 string, 53
     * identifier, 61 operator with type 4, 67 and 69 parsed as numbers), then the unit's type
     * decides the value class. An unknown token kind or unit type returns null instead of
     * throwing, and parseSingleValue passes that null on as the feature's value.
     */
    private com.aspose.slides.internal.styles.IdentifiedItem parseMediaCondition(com.aspose.slides.internal.tokens.LexerToken token)
    {
        LexicalUnit unit = null;
        switch (token.getKind()) {
            case 44:
                unit = AbstractLexicalUnit.ofString(null, token.getText());
                break;
            case 53:
                unit = AbstractLexicalUnit.ofIdentifier(null, token.getText());
                break;
            case 61:
                unit = AbstractLexicalUnit.ofOperator(null, (short) 4, token.getText());
                break;
            case 67:
            case 69:
                unit = AbstractLexicalUnit.parseNumber(null, token);
                break;
            default:
                break;
        }

        com.aspose.slides.internal.styles.IdentifiedItem result = null;

        if (unit != null) {
            // Numeric unit types become UnitValue with a fixed unit code; for example a type 15
            // unit with float 2.5 becomes UnitValue(2.5, 3), and type 13 alone uses the integer
            // value.
            switch (unit.getType()) {
                case 4:
                    result = new com.aspose.slides.internal.css5.StringValue(unit);
                    break;
                case 13:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getIntegerValue(), (short) 1);
                    break;
                case 14:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 1);
                    break;
                case 15:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 3);
                    break;
                case 16:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 4);
                    break;
                case 17:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 5);
                    break;
                case 18:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 8);
                    break;
                case 19:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 6);
                    break;
                case 20:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 7);
                    break;
                case 21:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 9);
                    break;
                case 22:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 10);
                    break;
                case 23:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 2);
                    break;
                case 28:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 11);
                    break;
                case 29:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 13);
                    break;
                case 30:
                    result = new com.aspose.slides.internal.css5.UnitValue(unit.getFloatValue(), (short) 12);
                    break;
                // Types 35 and 36 both build keyword values from the unit's string, but through
                // two different KeywordValue factories.
                case 35:
                    result = com.aspose.slides.internal.css5.KeywordValue.fromKeywordWithType(unit.getStringValue());
                    break;
                case 36:
                    result = com.aspose.slides.internal.css5.KeywordValue.fromString(unit.getStringValue());
                    break;
                // Unit types 44 to 46, separate from token kind 44 above, become FloatWithSuffix
                // values carrying "dpi", "dpcm" or "dppx" as suffix text.
                case 44:
                    result = new com.aspose.slides.internal.css5.FloatWithSuffix(unit.getFloatValue(), "dpi");
                    break;
                case 45:
                    result = new com.aspose.slides.internal.css5.FloatWithSuffix(unit.getFloatValue(), "dpcm");
                    break;
                case 46:
                    result = new com.aspose.slides.internal.css5.FloatWithSuffix(unit.getFloatValue(), "dppx");
                    break;
                default:
                    break;
            }
        }

        return result;
    }
}
