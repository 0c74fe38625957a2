package com.aspose.slides;

/**
 * An ink mapping: how channel values map to canvas values, given by its type (the codes of
 * MappingTypeCodec), by reference to another mapping, or by its content (for example a matrix).
 */
class InkMappingData
{
    private String id;
    private int mappingType;
    private String mappingRef;
    private String content;

    final String getId() { return id; }

    final void setId(String value) { id = value; }

    final int getMappingType() { return mappingType; }

    final void setMappingType(int value) { mappingType = value; }

    /**
     * The id of the mapping this one refers to, or null.
     */
    final String getMappingRef() { return mappingRef; }

    final void setMappingRef(String value) { mappingRef = value; }

    final String getContent() { return content; }

    final void setContent(String value) { content = value; }
}
