package com.aspose.slides.internal.ole;

import java.util.Comparator;

/**
 * Orders entry names of a compound file storage as the format's directory tree does: a shorter
 * name sorts first, names of equal length compare by their upper-case characters.
 */
public class OleNameComparer implements Comparator<String>
{
    public int compare(String x, String y)
    {
        if (x == null || y == null)
            return x == null ? (y == null ? 0 : -1) : 1;
        if (x.length() != y.length())
            return x.length() < y.length() ? -1 : 1;
        return x.toUpperCase(java.util.Locale.ROOT).compareTo(y.toUpperCase(java.util.Locale.ROOT));
    }
}
