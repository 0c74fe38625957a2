package com.aspose.slides.internal.fontimport;

/**
 * Identifies the data behind a FontDescriptor (FontDescriptor.getExtraData).
 */
public class FontDataHandle
{
}
