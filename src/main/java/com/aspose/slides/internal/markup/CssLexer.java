package com.aspose.slides.internal.markup;

/**
 * Reads identifiers, numbers and lengths one after another from a single CSS property value, as
 * in "x y", "45" or "10.5pt".
 */
public class CssLexer
{
    private final String text;
    private int position;

    public CssLexer(String text)
    {
        this.text = text == null ? "" : text;
    }

    /**
     * The next run of letters, digits, '-' and '_' after any blanks and commas; "" at the end of
     * the value or when the next character starts no identifier.
     */
    public String readIdentifier()
    {
        skipSeparators();
        int start = position;
        while (position < text.length())
        {
            char c = text.charAt(position);
            if (!Character.isLetterOrDigit(c) && c != '-' && c != '_')
                break;
            position++;
        }
        return text.substring(start, position);
    }

    /**
     * The next number (optional sign, digits, decimal point, exponent). A value with no number at
     * this place gives 0 and consumes nothing.
     */
    public float readNumber()
    {
        skipSeparators();
        int start = position;
        int p = position;
        if (p < text.length() && (text.charAt(p) == '+' || text.charAt(p) == '-'))
            p++;
        int digits = 0;
        while (p < text.length() && Character.isDigit(text.charAt(p)))
        {
            p++;
            digits++;
        }
        if (p < text.length() && text.charAt(p) == '.')
        {
            p++;
            while (p < text.length() && Character.isDigit(text.charAt(p)))
            {
                p++;
                digits++;
            }
        }
        if (digits == 0)
            return 0;
        if (p < text.length() && (text.charAt(p) == 'e' || text.charAt(p) == 'E'))
        {
            int q = p + 1;
            if (q < text.length() && (text.charAt(q) == '+' || text.charAt(q) == '-'))
                q++;
            if (q < text.length() && Character.isDigit(text.charAt(q)))
            {
                while (q < text.length() && Character.isDigit(text.charAt(q)))
                    q++;
                p = q;
            }
        }
        position = p;
        return Float.parseFloat(text.substring(start, p));
    }

    /**
     * The next length in points: a number followed by an optional unit (pt, px, in, cm, mm, pc).
     * A number without a unit is taken as pixels, as CSS renderers do; an unknown unit leaves the
     * number as it is.
     */
    public float readCoordinate()
    {
        float value = readNumber();
        int start = position;
        while (position < text.length() && Character.isLetter(text.charAt(position)))
            position++;
        String unit = text.substring(start, position).toLowerCase();
        switch (unit)
        {
            case "":
            case "px":
                return value * 0.75f;
            case "in":
                return value * 72f;
            case "cm":
                return value * 72f / 2.54f;
            case "mm":
                return value * 72f / 25.4f;
            case "pc":
                return value * 12f;
            default:
                return value;
        }
    }

    private void skipSeparators()
    {
        while (position < text.length() && (text.charAt(position) <= ' ' || text.charAt(position) == ','))
            position++;
    }
}
