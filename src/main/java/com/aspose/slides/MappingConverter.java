package com.aspose.slides;

/**
 * Copies an ink mapping between InkMappingData and the mapping element: id, mapping type,
 * mapping reference and the text content (for example a matrix).
 */
class MappingConverter {
    /**
     * A null element leaves the mapping untouched.
     */
    public static void readMapping(Ink ink, InkMappingData mapping, com.aspose.slides.internal.odf.ChannelMappingElement element) {
        if (element == null)
            return;
        mapping.setId(element.getId());
        mapping.setMappingType(element.getMappingType());
        mapping.setMappingRef(element.getMappingRef());
        mapping.setContent(element.getContent());
    }

    public static void writeMapping(InkMappingData mapping, com.aspose.slides.internal.odf.ChannelMappingElement element) {
        element.setId(mapping.getId());
        element.setMappingType(mapping.getMappingType());
        element.setMappingRef(mapping.getMappingRef());
        element.setContent(mapping.getContent());
    }
}
