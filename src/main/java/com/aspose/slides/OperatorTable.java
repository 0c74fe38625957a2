package com.aspose.slides;

/**
 * Tells which characters of math text are written as MathML operators (mo): the mathematical
 * symbols, the dashes, brackets and the ASCII operator and punctuation signs.
 */
final class OperatorTable
{
    private static final String ASCII_OPERATORS = "+-*/=<>()[]{}|,;:!?.%&^~'\"\\";

    private OperatorTable()
    {
    }

    static OperatorTable create()
    {
        return new OperatorTable();
    }

    /**
     * The length in chars of the operator that starts at start, or 0 when the character there is
     * no operator. A symbol outside the basic plane counts as one operator of two chars.
     */
    final int findLength(String text, int start)
    {
        if (text == null || start < 0 || start >= text.length())
        {
            return 0;
        }
        int cp = text.codePointAt(start);
        return isOperator(cp) ? Character.charCount(cp) : 0;
    }

    private static boolean isOperator(int cp)
    {
        if (cp < 128)
        {
            return ASCII_OPERATORS.indexOf(cp) >= 0;
        }
        switch (Character.getType(cp))
        {
            case Character.MATH_SYMBOL:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
                return true;
            default:
                // invisible operators (function application, times, separator, plus)
                return cp >= 0x2061 && cp <= 0x2064;
        }
    }
}
