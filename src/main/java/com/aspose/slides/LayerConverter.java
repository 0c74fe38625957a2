package com.aspose.slides;

import com.aspose.slides.internal.odf.NamedValue;

/**
 * Copies a textual ink annotation between InkAnnotationData and the annotation element: type,
 * encoding, the other attributes in order, and the text.
 */
class LayerConverter {
    /**
     * A null element leaves the annotation untouched.
     */
    public static void readAnnotation(Ink ink, InkAnnotationData annotation, com.aspose.slides.internal.odf.AnnotationElement2 element) {
        if (element == null)
            return;
        annotation.setType(element.getType());
        annotation.setEncoding(element.getEncoding());
        for (NamedValue attribute : element.getAttributes())
            annotation.getAttributes().addItem(new NamedValue(attribute.getName(), attribute.getValue()));
        annotation.setContent(element.getContent());
    }

    public static void writeAnnotation(InkAnnotationData annotation, com.aspose.slides.internal.odf.AnnotationElement2 element) {
        element.setType(annotation.getType());
        element.setEncoding(annotation.getEncoding());
        for (NamedValue attribute : annotation.getAttributes())
            element.getAttributes().addItem(new NamedValue(attribute.getName(), attribute.getValue()));
        element.setContent(annotation.getContent());
    }
}
