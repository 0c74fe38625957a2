package com.aspose.slides.internal.parts;

import com.aspose.slides.internal.binary.StreamUtils;

/**
 * The relationships whose source is one part, identified by that part's URI.
 */
public class PartRelationships
{
    private final String sourceUri;

    public PartRelationships(String sourceUri)
    {
        StreamUtils.checkNotNullOrEmpty(sourceUri, "sourceUri");
        this.sourceUri = sourceUri;
    }

    /**
     * The URI of the part that these relationships start from.
     */
    public final String getSourceUri()
    {
        return sourceUri;
    }
}
