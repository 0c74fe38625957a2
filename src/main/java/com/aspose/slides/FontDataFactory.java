package com.aspose.slides;

/**
 * Makes the font data of fonts named in imported documents.
 */
final class FontDataFactory
{
    FontDataFactory()
    {
    }

    /**
     * New font data for the font of the given name; charset and pitch family stay unset for the
     * caller to fill in.
     */
    final IFontData createFontData(String fontName)
    {
        return new FontData(fontName);
    }
}
