package com.aspose.slides.internal.markup;

/**
 * Turns XML character data taken straight from markup back into plain text.
 */
public final class MarkupEscaper
{
    private MarkupEscaper()
    {
    }

    /**
     * Replaces the five predefined entities (&amp;lt; &amp;gt; &amp;amp; &amp;quot; &amp;apos;) and
     * decimal or hexadecimal character references with the characters they stand for. Anything
     * that is not a complete, known reference is kept as written. A null value gives null.
     */
    public static String unescape(String text)
    {
        if (text == null || text.indexOf('&') < 0)
            return text;
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length())
        {
            char c = text.charAt(i);
            int semi = c == '&' ? text.indexOf(';', i + 1) : -1;
            if (semi < 0)
            {
                sb.append(c);
                i++;
                continue;
            }
            String name = text.substring(i + 1, semi);
            int codePoint = resolve(name);
            if (codePoint < 0)
            {
                sb.append(c);
                i++;
                continue;
            }
            sb.appendCodePoint(codePoint);
            i = semi + 1;
        }
        return sb.toString();
    }

    private static int resolve(String name)
    {
        switch (name)
        {
            case "lt":
                return '<';
            case "gt":
                return '>';
            case "amp":
                return '&';
            case "quot":
                return '"';
            case "apos":
                return '\'';
            default:
                break;
        }
        if (name.length() < 2 || name.charAt(0) != '#')
            return -1;
        boolean hex = name.charAt(1) == 'x' || name.charAt(1) == 'X';
        String digits = name.substring(hex ? 2 : 1);
        if (digits.isEmpty() || digits.length() > 8)
            return -1;
        try
        {
            int value = Integer.parseInt(digits, hex ? 16 : 10);
            return Character.isValidCodePoint(value) ? value : -1;
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }
}
