package com.aspose.slides.internal.termparsers;

/**
 * Parses a grouped term: a function (type 41) becomes a function value named by the function
 * text without its "(", and a parenthesised sub-expression (type 40) an item list. Each argument
 * between the comma operators (type 0) is parsed by parseTerm, so a subclass's keywords apply to
 * the arguments too. Any other type raises an unknown-token error.
 */
public abstract class GroupTermParser
    extends TermParser
{
    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        switch (value.getType())
        {
            case 41:
            {
                String name = value.getString();
                if (name == null)
                    name = value.getText();
                if (name.endsWith("("))
                    name = com.aspose.slides.ms.System.StringHelper.substring(name, 0, name.length() - 1);
                com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.styles.IdentifiedItem> args = parseArguments(value.getUnit(), sink);
                return new com.aspose.slides.internal.css5.FunctionValue(name, args.toArray(new com.aspose.slides.internal.styles.IdentifiedItem[0]));
            }
            case 40:
                return new com.aspose.slides.internal.styles.ItemList(parseArguments(value.getUnit(), sink));
        }

        throw unknownTokenError(value.getType());
    }

    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.styles.IdentifiedItem> parseArguments(
            com.aspose.slides.internal.css6.LexicalUnit unit,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.styles.IdentifiedItem> args =
                new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.styles.IdentifiedItem>();
        for (; unit != null; unit = unit.getNext())
        {
            if (unit.getType() != 0)
                args.addItem(parseTerm(unit, sink));
        }
        return args;
    }
}
