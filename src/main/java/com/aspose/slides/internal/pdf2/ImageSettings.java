package com.aspose.slides.internal.pdf2;

/**
 * The image options of a PDF document, owned by its PdfOptions. The writer reads none of them
 * yet, so an instance carries no settings.
 */
public class ImageSettings
{
}
