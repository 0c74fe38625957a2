package com.aspose.slides;

/**
 * Groups of the placeholder kinds of the binary (PPT) format ({@link com.aspose.slides.internal.ole2.PlaceholderKind}).
 */
final class PlaceholderKinds
{
    private PlaceholderKinds()
    {
    }

    /**
     * Whether the kind is one of the master's date, slide number, footer and header placeholders
     * (7 to 10), whose text has no bullets or indents.
     */
    static boolean isPlaceholderStyle(int kind)
    {
        return kind >= 7 && kind <= 10;
    }
}
