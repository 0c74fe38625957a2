/*
 * Captures seven fill-image values from either a shape's graphic properties or a presentation
 * background element into immutable fields, so callers can read both kinds of source through one
 * set of getters. Both constructors use the same mapping: name takes the fill image name, kind the
 * repeat, xmlNamespace and xmlLocalName the width and height, defaultValue and description the
 * reference point X and Y, and order the reference point.
 */
package com.aspose.slides;

class OdpDrawingAttributes {
    public OdpDrawingAttributes(com.aspose.slides.internal.odf.GraphicProperties properties) {
        name = properties.getFillImageName();
        kind = properties.getRepeat();
        xmlNamespace = properties.getFillImageWidth();
        xmlLocalName = properties.getFillImageHeight();
        defaultValue = properties.getFillImageRefPointX();
        description = properties.getFillImageRefPointY();
        order = properties.getFillImageRefPoint();
    }

    public OdpDrawingAttributes(com.aspose.slides.internal.odf.PresentationBackgroundElement properties) {
        name = properties.getFillImageName();
        kind = properties.getRepeat();
        xmlNamespace = properties.getFillImageWidth();
        xmlLocalName = properties.getFillImageHeight();
        defaultValue = properties.getFillImageRefPointX();
        description = properties.getFillImageRefPointY();
        order = properties.getFillImageRefPoint();
    }

    public final String getName() {
        return name;
    }

    public final int getKind() {
        return kind;
    }

    public final String getXmlNamespace() {
        return xmlNamespace;
    }

    public final String getXmlLocalName() {
        return xmlLocalName;
    }

    public final String getDefaultValue() {
        return defaultValue;
    }

    public final String getDescription() {
        return description;
    }

    public final int getOrder() {
        return order;
    }

    /**
     * All fields are final and are set only in the constructors, so an instance keeps the values
     * its source held at construction time.
     */
    private final String name;
    private final int kind;
    private final String xmlNamespace;
    private final String xmlLocalName;
    private final String defaultValue;
    private final String description;
    private final int order;
}
