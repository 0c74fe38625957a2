package com.aspose.slides;

/**
 * Copies an ink canvas transform between InkCanvasTransformData and its element: the id, the
 * invertible flag and the mapping.
 */
class TransformConverter {
    /**
     * A null element leaves the transform untouched.
     */
    public static void readCanvasTransform(Ink ink, InkCanvasTransformData transform, com.aspose.slides.internal.odf.MappingElement element) {
        if (element == null)
            return;
        transform.setId(element.getXmlId());
        transform.setInvertible(element.isInvertible());
        if (element.getMapping() != null) {
            InkMappingData mapping = new InkMappingData();
            MappingConverter.readMapping(ink, mapping, element.getMapping());
            transform.setMapping(mapping);
        }
    }

    /**
     * Without a mapping the element keeps its default (empty) mapping, which it always writes.
     */
    public static void writeCanvasTransform(InkCanvasTransformData transform, com.aspose.slides.internal.odf.MappingElement element) {
        element.setXmlId(transform.getId());
        element.setInvertible(transform.isInvertible());
        if (transform.getMapping() != null) {
            com.aspose.slides.internal.odf.ChannelMappingElement mapping = new com.aspose.slides.internal.odf.ChannelMappingElement();
            MappingConverter.writeMapping(transform.getMapping(), mapping);
            element.setMapping(mapping);
        }
    }
}
