package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;

/**
 * Runs the operators of a content stream, such as that of a form XObject met while parsing.
 */
public interface OperatorSource {
    void processOperators(StreamBackedAttributeMap map);
}
