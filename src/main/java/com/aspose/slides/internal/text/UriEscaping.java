package com.aspose.slides.internal.text;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

public class UriEscaping
{
    /**
     * Used only by needsEscape. '%' is left out here because a '%' that already starts a valid %XX
     * sequence must not force escaping; stray '%' signs are checked separately below.
     */
    private static final char[] unsafeChars = new char[] { ' ', '<', '>', '{', '}', '|', '^', '[', ']', '`', '\"' };
    private static final char[] pathSeparators = new char[] { '/', '\\' };

    /**
     Determines whether the specified value is an absolute path.
    
     @param value The value to check.
     @return If the value represents an absolute path; otherwise, <c>false</c>.
    */
    public static boolean isAbsolutePath(String value)
    {
        return hasDriveLetter(value) || isUncPath(value);
    }

    /**
     Determines whether the specified value has a drive letter.
    
     @param value The value to check.
     @return If the value has a drive letter; otherwise, <c>false</c>.
    */
    public static boolean hasDriveLetter(String value)
    {
        // Needs at least three characters, so "C:" alone is false while "C:\" and "c:/" are true.
        return value.length() > 2
                && isAsciiLetter(value.charAt(0))
                && value.charAt(1) == ':'
                && (value.charAt(2) == '\\' || value.charAt(2) == '/');
    }

    /**
     Determines whether the specified value is a UNC path.
    
     @param value The value to check.
     @return If the value is a UNC path; otherwise, <c>false</c>.
    */
    public static boolean isUncPath(String value)
    {
        return StringHelper.startsWith(value, "\\\\");
    }

    /**
     Determines whether the specified character is an ASCII letter.
    
     @param c The character to check.
     @return If the character is an ASCII letter; otherwise, <c>false</c>.
    */
    private static boolean isAsciiLetter(char c)
    {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     Combines a path with a relative path.
    
     @param path The base path.
     @param other The relative path to combine with the base path.
     @return The combined path.
    */
    public static String combinePath(String path, String other)
    {
        // An empty base gives back other unchanged.
        if (!StreamUtils.isNotEmpty(path))
        {
            return other;
        }

        // A single backslash anywhere in the base makes backslash the separator; otherwise forward
        // slash is used.
        String separator = StringHelper.indexOf(path, "\\") != -1 ? "\\" : "/";

        return path.endsWith(separator)
                ? StringHelper.concat(path, other)
                : StringHelper.concat(path, separator, other);
    }

    /**
     Determines whether the specified value is the fragment character <c>'#'</c>.
    
     @param value The value to check.
     @return If the value is the fragment character; otherwise, <c>false</c>.
    */
    public static boolean isFragment(String value)
    {
        return StringHelper.equals(value, "#");
    }

    /**
     Escapes the specified value if needed.
    
     @param value The value to escape.
     @return The escaped value, or <c>value</c> if no escaping is needed.
    */
    public static String escapeIfNeeded(String value)
    {
        return needsEscape(value) ? escape(value) : value;
    }

    /**
     Escapes the specified value.
    
     @param value The value to escape.
     @return The escaped value.
    */
    public static String escape(String value)
    {
        MutableString sb = new MutableString();
        // Every unsafe character is encoded, '%' included, so "a b" becomes "a%20b" and an
        // existing "%20" would become "%2520". Callers avoid that double encoding through
        // escapeIfNeeded.
        for (int i = 0; i < value.length(); i++)
        {
            char currentChar = value.charAt(i);
            if (isUnsafeChar(currentChar))
            {
                appendPercentEncoded(sb, currentChar);
            }
            else
            {
                sb.appendChar(currentChar);
            }
        }

        return sb.toString();
    }

    /**
     Determines whether the specified character is unsafe.
    
     @param c The character to check.
     @return If the character is unsafe; otherwise, <c>false</c>.
    */
    private static boolean isUnsafeChar(char c)
    {
        return StringHelper.indexOf(" <>{}|^[]`\"%", c) >= 0;
    }

    // Paths with a drive letter or UNC prefix are never escaped.
    private static boolean needsEscape(String value)
    {
        if (!StreamUtils.isNotEmpty(value))
        {
            return false;
        }

        // Drive-letter values are returned as is, even when they hold spaces or other unsafe
        // characters.
        if (hasDriveLetter(value) || isUncPath(value))
        {
            return false;
        }

        if (StringHelper.indexOfAny(value, unsafeChars) >= 0)
        {
            return true;
        }

        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // A '%' is checked only when at least two characters follow it. "50%zz" needs
            // escaping, but a trailing "100%" or "%A" does not.
            if (c == '%' && i + 2 < value.length() && !isPercentEncoded(StringHelper.substring(value, i, 3)))
            {
                return true;
            }
        }

        return false;
    }

    /**
     Determines whether the specified string is a percent-encoded sequence.
    
     @param value The string to check.
     @return If the string is a percent-encoded sequence; otherwise, <c>false</c>.
    */
    private static boolean isPercentEncoded(String value)
    {
        return value.length() == 3
                && value.charAt(0) == '%'
                && StreamUtils.isHexDigit(value.charAt(1))
                && StreamUtils.isHexDigit(value.charAt(2));
    }

    /**
     Appends a percent-encoded character value to the specified <see cref="MutableString"/>.
    
     @param sb The <see cref="MutableString"/> to append to.
     @param c The character to append.
    */
    private static void appendPercentEncoded(MutableString sb, char c)
    {
        sb.appendChar('%');
        // Only the low 8 bits of the character are kept. Every character that reaches here is
        // ASCII, so ' ' becomes "%20" exactly.
        sb.appendChars(StreamUtils.byteToHexChars((byte) c));
    }
}
