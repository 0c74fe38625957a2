package com.aspose.slides.internal.scripting;

/**
 * The global object of a document's scripts: the first entry of its scope chain, against which
 * names that no binding after it declares are resolved.
 */
public class GlobalObject
{
}
