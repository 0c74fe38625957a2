package com.aspose.slides.internal.dom2;

/**
 * A document fragment node: a parentless container whose children are moved, not copied, when
 * the fragment is inserted.
 */
public interface DocumentFragmentBase
{
}
