package com.aspose.slides.internal.ole2;

/**
 * The text flags (property 191) of a shape as a shape writer holds them. Writers read no member of
 * it, so it only marks the classes that carry them.
 */
public interface TextStyleData
{
}
