package com.aspose.slides.internal.datatypes;

/**
 * A typed value that an FO property list hands out through getDatatype, such as the character
 * entities and text nodes of an extension element.
 */
public interface Datatype
{
}
