package com.aspose.slides.internal.ole2;

/**
 * The connector rule of a connector shape as a shape writer holds it. Writers read no member of it,
 * so it only marks the classes that carry it.
 */
public interface ConnectionData
{
}
