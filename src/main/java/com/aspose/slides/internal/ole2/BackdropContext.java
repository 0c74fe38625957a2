package com.aspose.slides.internal.ole2;

/**
 * The backdrop of a shape as a shape writer holds it. The code shows no record of this kind and
 * reads no member of it, so nothing more is shown: no record implements it yet.
 */
public interface BackdropContext
{
}
