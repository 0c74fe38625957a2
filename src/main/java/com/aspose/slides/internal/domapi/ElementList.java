package com.aspose.slides.internal.domapi;

/**
 * A list of elements, such as the result of a search by tag name.
 */
public interface ElementList extends NodeList
{
}
