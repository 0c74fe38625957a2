package com.aspose.slides;

import com.aspose.slides.internal.opc.PartType;

/**
 * An immutable record of one package part. Every field is final and set once in the constructor.
 */
class PartEntry
{
    private final String partName;
    private final PartType partType;
    private final String relationshipId;
    private final String contentType;

    /**
     * Null arguments are stored without a check. Equality is by identity, because equals is not
     * overridden.
     */
    public PartEntry(String partName, PartType partType, String relationshipId, String contentType)
    {
        this.partName = partName;
        this.partType = partType;
        this.relationshipId = relationshipId;
        this.contentType = contentType;
    }

    /**
     * Gets the name of the part.
     * 
     */
    public final String getPartName()
    {
        return partName;
    }

    /**
     * Gets the type of the part.
     * 
     */
    public final PartType getPartType()
    {
        return partType;
    }

    /**
     * Gets the relationshipId attribute.
     * 
     */
    public final String getRelationshipId()
    {
        return relationshipId;
    }

    /**
     * Gets the ContentType attribute.
     * 
     */
    public final String getContentType()
    {
        return contentType;
    }
}
