package com.aspose.slides.internal.pixelsink;

/**
 * A sink that can start again from its first part.
 */
public interface Resettable
{
    /**
     * Starts again from the first part, dropping what is not passed on yet.
     */
    void reset();
}
