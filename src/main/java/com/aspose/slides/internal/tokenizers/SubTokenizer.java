package com.aspose.slides.internal.tokenizers;

import com.aspose.slides.internal.css6.CssTokenizer;
import com.aspose.slides.internal.tokens.LexerToken;
import java.util.Locale;

/**
 * Splits the text of one numeric value token into an optional sign and the number. Token codes:
 * 1 '+', 2 '-', 0 end of input; a number is typed by its unit with the lexical unit codes: 13
 * integer, 14 real, 15 em, 16 ex, 17 px, 18 in, 19 cm, 20 mm, 21 pt, 22 pc, 23 %, 28 deg, 29 grad,
 * 30 rad, 31 ms, 32 s, 33 Hz, 34 kHz, 44 dpi, 45 dpcm, 46 dppx and 42 for any other unit. getText
 * gives the number without its unit, except for 42, whose text keeps the unit.
 */
public class SubTokenizer extends CssTokenizer
{
    private static final String[] UNITS = { "em", "ex", "px", "in", "cm", "mm", "pt", "pc", "%", "deg", "grad", "rad", "ms", "s", "hz", "khz", "dpi", "dpcm", "dppx" };
    private static final int[] UNIT_CODES = { 15, 16, 17, 18, 19, 20, 21, 22, 23, 28, 29, 30, 31, 32, 33, 34, 44, 45, 46 };

    /**
     * Characters at the end of the buffer that are not part of the token text: the unit.
     */
    private int unitLength;

    public SubTokenizer(LexerToken token)
    {
        super(token);
    }

    @Override
    protected void scanToken()
    {
        unitLength = 0;
        switch (current)
        {
            case -1:
                tokenType = 0;
                return;
            case '+':
                readChar();
                tokenType = 1;
                return;
            case '-':
                readChar();
                tokenType = 2;
                return;
        }

        boolean real = false;
        while (isDigit(current))
            readChar();
        if (current == '.')
        {
            real = true;
            readChar();
            while (isDigit(current))
                readChar();
        }

        StringBuilder unit = new StringBuilder();
        while (current != -1)
        {
            unit.append((char) current);
            readChar();
        }

        if (unit.length() == 0)
        {
            tokenType = real ? 14 : 13;
            return;
        }

        String name = unit.toString().toLowerCase(Locale.ROOT);
        for (int i = 0; i < UNITS.length; i++)
        {
            if (UNITS[i].equals(name))
            {
                tokenType = UNIT_CODES[i];
                unitLength = unit.length();
                return;
            }
        }
        tokenType = 42;
    }

    /**
     * The unit, and the look-ahead character when one was read, are left out of the token text.
     */
    @Override
    protected int getPrefixLength()
    {
        return unitLength + (current == -1 ? 0 : 1);
    }

    private static boolean isDigit(int c)
    {
        return c >= '0' && c <= '9';
    }
}
