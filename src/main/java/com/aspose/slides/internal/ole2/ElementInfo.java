package com.aspose.slides.internal.ole2;

/**
 * What a shape writer keeps of the element a shape is written from. The code shows no record of
 * this kind and reads no member of it, so nothing more is shown: no record implements it yet.
 */
public interface ElementInfo
{
}
