/*
 * Wraps a PDF dictionary as a form object: the constructor stamps its Subtype entry with "Form",
 * and getForm exposes the Resources entry as FontResources.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdfobjects.FontResources;

public class FormImage extends ColorSpaceWrapper {
    public static String getTypeName() {
        return "Form";
    }

    public FormImage(StreamBackedAttributeMap pdfObject) {
        super(pdfObject);
        getArrayObject().putString(PdfName.subtype(), getTypeName());
    }

    final public FontResources getForm() {
        StreamBackedAttributeMap dict = getArrayObject();
        AttributeMap pdfResources = dict.getAttributes(PdfName.resources());
        if (pdfResources != null) {
            return new FontResources(pdfResources);
        }
        // Resources is present but getAttributes gave no dictionary, so an empty FontResources is
        // returned; null means the key is absent altogether.
        if (dict.containsKey3(PdfName.resources())) {
            return new FontResources();
        }
        return null;
    }
}
