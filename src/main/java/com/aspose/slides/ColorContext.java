package com.aspose.slides;

/**
 * An object that owns color resolutions (ColorResolution): the effective data whose colors are
 * resolved against a slide's color scheme.
 */
interface ColorContext
{
}
