package com.aspose.slides;

/**
 * Base of the plain settings holders (header and footer records, text body and paragraph indent
 * settings): each keeps values read from a file for the model or for saving.
 */
abstract class SettingsBase
{
}
