package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * A CSS style sheet as a map from selector to its declarations. A rule with a selector list
 * ("h1, .a") is stored under each selector; the declarations of a selector that occurs again are
 * appended to the earlier ones. At-rules (@media, @font-face, ...) are skipped.
 */
final class CssStyleSheet
{
    private final Dictionary<String, CssDeclaration[]> rules = new Dictionary<String, CssDeclaration[]>();

    CssStyleSheet(String css)
    {
        parse(stripComments(css == null ? "" : css));
    }

    final Dictionary<String, CssDeclaration[]> getRules()
    {
        return rules;
    }

    private void parse(String css)
    {
        int i = 0;
        while (i < css.length())
        {
            int open = css.indexOf('{', i);
            if (open < 0)
                break;
            int close = findBlockEnd(css, open);
            String selectorText = css.substring(i, open).trim();
            String body = css.substring(open + 1, Math.max(open + 1, close));
            i = close < 0 ? css.length() : close + 1;
            // Statement at-rules such as @import end with ';' before the next rule.
            int semicolon = selectorText.lastIndexOf(';');
            if (semicolon >= 0)
                selectorText = selectorText.substring(semicolon + 1).trim();
            if (selectorText.length() == 0 || selectorText.charAt(0) == '@')
                continue;
            CssDeclaration[] declarations = CssDeclarationBlock.parse(body).getDeclarations();
            for (String selector : selectorText.split(","))
            {
                String key = selector.trim();
                if (key.length() == 0)
                    continue;
                CssDeclaration[] previous = rules.containsKey(key) ? rules.get_Item(key) : null;
                if (previous == null)
                {
                    rules.set_Item(key, declarations);
                }
                else
                {
                    CssDeclaration[] joined = new CssDeclaration[previous.length + declarations.length];
                    System.arraycopy(previous, 0, joined, 0, previous.length);
                    System.arraycopy(declarations, 0, joined, previous.length, declarations.length);
                    rules.set_Item(key, joined);
                }
            }
        }
    }

    /**
     * The index of the '}' that closes the block opened at open (nested blocks counted), or -1.
     */
    private static int findBlockEnd(String css, int open)
    {
        int depth = 0;
        char quote = 0;
        for (int i = open; i < css.length(); i++)
        {
            char c = css.charAt(i);
            if (quote != 0)
            {
                if (c == quote)
                    quote = 0;
            }
            else if (c == '"' || c == '\'')
                quote = c;
            else if (c == '{')
                depth++;
            else if (c == '}' && --depth == 0)
                return i;
        }
        return -1;
    }

    /**
     * The text without its comments (slash-star to star-slash); an unclosed comment runs to the end.
     */
    static String stripComments(String text)
    {
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length())
        {
            int start = text.indexOf("/*", i);
            if (start < 0)
            {
                sb.append(text, i, text.length());
                break;
            }
            sb.append(text, i, start);
            int end = text.indexOf("*/", start + 2);
            i = end < 0 ? text.length() : end + 2;
        }
        return sb.toString();
    }
}
