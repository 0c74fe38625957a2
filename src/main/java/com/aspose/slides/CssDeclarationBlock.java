package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The declarations of one CSS block or of an inline style attribute, in source order.
 */
final class CssDeclarationBlock
{
    private final CssDeclaration[] declarations;

    CssDeclarationBlock(CssDeclaration[] declarations)
    {
        this.declarations = declarations;
    }

    final CssDeclaration[] getDeclarations()
    {
        return declarations;
    }

    /**
     * Reads "name: value; name: value". Comments are skipped; a part without a colon or with an
     * empty name is left out. Semicolons inside quotes or parentheses (as in url(...)) do not end
     * a declaration.
     */
    static CssDeclarationBlock parse(String text)
    {
        List<CssDeclaration> result = new List<CssDeclaration>();
        String source = CssStyleSheet.stripComments(text == null ? "" : text);
        int start = 0;
        int depth = 0;
        char quote = 0;
        for (int i = 0; i <= source.length(); i++)
        {
            char c = i < source.length() ? source.charAt(i) : ';';
            if (quote != 0)
            {
                if (c == quote)
                    quote = 0;
                continue;
            }
            if (c == '"' || c == '\'')
                quote = c;
            else if (c == '(')
                depth++;
            else if (c == ')' && depth > 0)
                depth--;
            else if (c == ';' && depth == 0)
            {
                addDeclaration(result, source.substring(start, Math.min(i, source.length())));
                start = i + 1;
            }
        }
        return new CssDeclarationBlock(result.toArray(new CssDeclaration[0]));
    }

    private static void addDeclaration(List<CssDeclaration> result, String part)
    {
        int colon = part.indexOf(':');
        if (colon <= 0)
            return;
        String name = part.substring(0, colon).trim();
        if (name.length() == 0)
            return;
        result.addItem(new CssDeclaration(name, part.substring(colon + 1)));
    }
}
