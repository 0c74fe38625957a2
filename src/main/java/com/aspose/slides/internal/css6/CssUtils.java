/*
 * Static helpers for hex digit tests and for building CssException objects with formatted
 * messages; the factory methods return the exception instead of throwing it, leaving the caller to
 * throw or report it.
 */
package com.aspose.slides.internal.css6;

public class CssUtils
{
    private static final long[] hexMaskLow = new long[]{
            0L, 0L, 2281701374L, 134217726L
    };

    private static final long[] hexMaskHigh = new long[]{
            0L, 67051520L, 2281701374L, 134217726L
    };


    /**
     * Accepts only ASCII 0-9, a-f and A-F.
     */
    public static boolean isHexDigit(char c)
    {
        return (((c >= '0') && (c <= '9'))
                || ((c >= 'a') && (c <= 'f'))
                || ((c >= 'A') && (c <= 'F')));
    }

    /**
     * Digits map to 0-9, and any other char is counted from 'a' plus 10, so 'c' gives 12.
     */
    public static int hexValue(char c)
    {
        return (c >= '0') && (c <= '9') ? (int) c - '0' : ((int) c - 'a') + 10;
    }

    /**
     * Keeps only the message; the throwable itself and its stack trace are not chained.
     */
    public static CssException fromException(Throwable e)
    {
        return new CssException(e.getMessage());
    }

    public static CssException invalidValue(String value)
    {
        return new CssException(value);
    }

    /**
     * The message carries the token text followed by its line and column, written as
     * "line:column".
     */
    public static CssException invalidColor(com.aspose.slides.internal.tokens.LexerToken token)
    {
        return new CssException(
                com.aspose.slides.ms.System.StringHelper.format("Invalid color '{0}' at line {1}:{2}",
                        token.getText(), Integer.valueOf(token.getLine()), Integer.valueOf(token.getColumn())));
    }

    public static CssException invalidIdentifier(String identifier)
    {
        String message = com.aspose.slides.ms.System.StringHelper.format("Invalid identifier '{0}'.", identifier);
        return new CssException(message);
    }

    public static CssException invalidToken(com.aspose.slides.internal.tokens.LexerToken token)
    {
        return invalidTokenText(token.getKind(), token.getText());
    }

    public static CssException invalidTokenText(int tokenType, String tokenText)
    {
        String message = com.aspose.slides.ms.System.StringHelper.format("Invalid token '{0}'.", tokenText);

        return new CssException(message);
    }

    public static CssException unsupportedUnit(short unit)
    {
        String message = com.aspose.slides.ms.System.StringHelper.format("Lexical unit '{0}' is not supported.", unit);

        return new CssException(message);
    }

    public static CssException invalidPropertyValue(String value)
    {
        String message = com.aspose.slides.ms.System.StringHelper.format("Invalid property value '{0}'.", value);

        return new CssException(message);
    }

    /**
     * Plural form used by CssTreeBuilder.setProperty when extra lexical units follow a single-term
     * value.
     */
    public static CssException invalidPropertyValues(String value)
    {
        String message = com.aspose.slides.ms.System.StringHelper.format("Invalid property values '{0}'.", value);

        return new CssException(message);
    }

    public static CssException malformedFunction(String name)
    {
        String message = com.aspose.slides.ms.System.StringHelper.format("Malformed function '{0}'.", name);

        return new CssException(message);
    }
}
