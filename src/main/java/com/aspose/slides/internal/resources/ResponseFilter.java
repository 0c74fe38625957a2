package com.aspose.slides.internal.resources;

/**
 * Fetches a resource for a mapping shape and keeps only the responses it accepts.
 */
public interface ResponseFilter
{
    ResultCollection filter(Object source, ShapeItem mappingShape);
}
