package com.aspose.slides.internal.ole2;

/**
 * A child record of a slide container that carries a paint, as the slide's render state keeps its
 * fill and line paint. The code shows no record type of this kind and reads no member of it, so
 * nothing more is shown: no record implements it yet.
 */
public interface PaintValue
{
}
