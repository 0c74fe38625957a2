package com.aspose.slides.internal.termparsers;

/**
 * Parses a color: a hex color (type 27, its red, green and blue chained as integers), an rgb() or
 * rgba() function (type 41) whose channels are integers, numbers or percentages and whose alpha
 * is a number from 0 to 1, or a color name (type 35; "currentcolor" and "initial" stay keywords).
 * Anything else is an error.
 */
public abstract class NameTermParser
    extends KeywordTermParser
{
    /**
     * The colour words as a keyword table, for shorthands that route a term by keyword (as
     * text-decoration does): "currentcolor" and every colour name, each giving the colour it parses
     * to. Any other word is not in it.
     */
    private static final com.aspose.slides.internal.lookup.KeywordTable<com.aspose.slides.internal.styles.IdentifiedItem> colorNames =
            new com.aspose.slides.internal.lookup.KeywordTable<com.aspose.slides.internal.styles.IdentifiedItem>()
    {
        @Override
        public com.aspose.slides.internal.styles.IdentifiedItem get(String keyword)
        {
            if (keyword == null)
                return null;
            if ("currentcolor".equals(keyword))
                return com.aspose.slides.internal.cssitems.ValueConstants.Keywords.CURRENT_COLOR;
            com.aspose.slides.internal.drawing2.ArgbColor color = com.aspose.slides.internal.drawing2.ArgbColor.fromName(keyword);
            return color.toArgb() == 0 ? null : toColorValue(color);
        }

        @Override
        public boolean containsKey(String keyword)
        {
            return get(keyword) != null;
        }
    };

    @Override
    public com.aspose.slides.internal.lookup.KeywordTable<com.aspose.slides.internal.styles.IdentifiedItem> createKeywordTable()
    {
        return colorNames;
    }

    private static com.aspose.slides.internal.styles.IdentifiedItem toColorValue(com.aspose.slides.internal.drawing2.ArgbColor color)
    {
        int alpha = color.getAlpha() & 0xFF;
        int r = color.getR() & 0xFF, g = color.getG() & 0xFF, b = color.getB() & 0xFF;
        return alpha == 255
                ? com.aspose.slides.internal.css5.ColorValue.fromRgb(r, g, b)
                : com.aspose.slides.internal.css5.ColorValue.fromArgb(alpha / 255.0f, r, g, b);
    }

    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        switch (value.getType())
        {
            case 27:
            {
                com.aspose.slides.internal.css6.LexicalUnit red = value.getUnit();
                com.aspose.slides.internal.css6.LexicalUnit green = red.getNext();
                com.aspose.slides.internal.css6.LexicalUnit blue = green.getNext();
                return new com.aspose.slides.internal.css5.ColorValue(
                        new com.aspose.slides.internal.css5.IntUnitValue(red.getInt(), (short)1),
                        new com.aspose.slides.internal.css5.IntUnitValue(green.getInt(), (short)1),
                        new com.aspose.slides.internal.css5.IntUnitValue(blue.getInt(), (short)1));
            }

            case 41:
                return parseColorFunction(value);

            case 35:
            {
                String name = com.aspose.slides.ms.System.StringHelper.toLowerInvariant(value.getText());
                if ("currentcolor".equals(name))
                    return com.aspose.slides.internal.cssitems.ValueConstants.Keywords.CURRENT_COLOR;
                if ("initial".equals(name))
                    return com.aspose.slides.internal.cssitems.ValueConstants.Keywords.INITIAL;

                com.aspose.slides.internal.drawing2.ArgbColor color = com.aspose.slides.internal.drawing2.ArgbColor.fromName(name);
                // An unknown name gives the value 0; "transparent" is white with alpha 0.
                if (color.toArgb() == 0)
                    throw invalidValueError(value.getText());

                return toColorValue(color);
            }
        }

        throw unknownTokenError(value.getType());
    }

    private com.aspose.slides.internal.styles.IdentifiedItem parseColorFunction(com.aspose.slides.internal.css6.LexicalUnit value)
    {
        // The function text ends with its opening parenthesis, e.g. "rgb(".
        String text = com.aspose.slides.ms.System.StringHelper.toLowerInvariant(value.getString());
        String name = text.endsWith("(") ? text.substring(0, text.length() - 1) : text;
        if (!"rgb".equals(name) && !"rgba".equals(name))
            throw unknownIdentError(value.getString());

        java.util.ArrayList<com.aspose.slides.internal.styles.Token> args = new java.util.ArrayList<com.aspose.slides.internal.styles.Token>();
        for (com.aspose.slides.internal.css6.LexicalUnit unit = value.getUnit(); unit != null; unit = unit.getNext())
        {
            switch (unit.getType())
            {
                case 0: // the comma between the arguments
                    break;
                case 13:
                    args.add(new com.aspose.slides.internal.css5.IntUnitValue(unit.getInt(), (short)1));
                    break;
                case 14:
                    args.add(new com.aspose.slides.internal.css5.UnitValue(unit.getFloat(), (short)1));
                    break;
                case 23:
                    args.add(new com.aspose.slides.internal.css5.UnitValue(unit.getFloat(), (short)2));
                    break;
                default:
                    throw syntaxError(name);
            }
        }

        if (args.size() == 3)
            return new com.aspose.slides.internal.css5.ColorValue(args.get(0), args.get(1), args.get(2));
        if (args.size() == 4)
            return new com.aspose.slides.internal.css5.ColorValue(args.get(3), args.get(0), args.get(1), args.get(2));
        throw syntaxError(name);
    }
}
