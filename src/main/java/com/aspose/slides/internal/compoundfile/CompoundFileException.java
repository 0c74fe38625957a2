package com.aspose.slides.internal.compoundfile;

/**
 * A compound file that is damaged or not as the format requires.
 */
public class CompoundFileException extends com.aspose.slides.exceptions.Exception
{
    public CompoundFileException(String message)
    {
        super(message);
    }
}
