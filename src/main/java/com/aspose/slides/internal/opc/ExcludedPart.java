package com.aspose.slides.internal.opc;

/**
 * Base of the part types that belong to the package itself rather than to the document: the
 * content types part and the relationships parts. The package writes them anew on saving, so
 * readers that keep unknown parts to write back skip parts of these types.
 */
public class ExcludedPart extends ContentTypeBase
{
}
