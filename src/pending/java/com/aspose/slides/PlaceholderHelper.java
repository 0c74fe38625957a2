package com.aspose.slides;

/**
 * Placeholder rules of the binary (PPT) slide records.
 */
class PlaceholderHelper
{
    /**
     * Whether a slide takes the placeholder over from its layout or master. Date (4), slide
     * number (5) and footer (6) placeholders are not: the binary format keeps them in the
     * header and footer settings, and the readers drop them from loaded shapes. A null
     * placeholder is not inheritable.
     */
    static boolean isInheritable(Placeholder placeholder)
    {
        if (placeholder == null)
        {
            return false;
        }

        byte type = placeholder.getType();
        return type != 4 && type != 5 && type != 6;
    }

    /**
     * Whether a placeholder of a new layout gets an index of its own: the date, slide number and
     * footer placeholders, which a layout numbers from 10 in master order (10, 11, 12). A null
     * placeholder does not.
     */
    static boolean needsIndex(Placeholder placeholder)
    {
        return placeholder != null && !isInheritable(placeholder);
    }
}
