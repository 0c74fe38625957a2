package com.aspose.slides.internal.compoundfile;

/**
 * A file that is not a compound file, or not one of the formats read here.
 */
public class UnsupportedFormatException extends com.aspose.slides.exceptions.Exception
{
    public UnsupportedFormatException(String message)
    {
        super(message);
    }
}
