package com.aspose.slides.internal.t;

/**
 * What a document reader or writer works from, such as the text of a selector or a name.
 */
public interface XmlSource {
}
