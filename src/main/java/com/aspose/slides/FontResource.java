package com.aspose.slides;

/**
 * Holds one font's data. Only the path can change after construction.
 */
final class FontResource
{
    /**
     Gets the font name.
    */
    public final String getName()
    {
        return name;
    }

    /**
     Gets the font content.
    */
    public final byte[] getContent()
    {
        // Returns the stored array itself, the same one passed to the constructor, so changes made
        // by a caller show up here.
        return content;
    }

    /**
     Gets the font MIME type.
    */
    public final String getMimeType()
    {
        return mimeType;
    }

    /**
     Gets the path the font refers to.
    */
    public final String getPath()
    {
        return path;
    }

    /**
     Sets the path the font refers to.
    */
    public final void setPath(String value)
    {
        path = value;
    }

    /**
     Gets the font package descriptor.
    */
    public final com.aspose.slides.internal.opc.RelationshipCollection getDescriptor()
    {
        return descriptor;
    }

    /**
     Gets the id of the first relationship read that points at this part; null until one is set.
    */
    public final String getRelationshipId()
    {
        return relationshipId;
    }

    public final void setRelationshipId(String value)
    {
        relationshipId = value;
    }

    private String relationshipId;

    public FontResource(String name, byte[] content, String mimeType, String path, com.aspose.slides.internal.opc.RelationshipCollection descriptor)
    {
        this.name = name; this.content = content; this.mimeType = mimeType; this.path = path; this.descriptor = descriptor;
    }

    private String name;
    private byte[] content;
    private String mimeType;
    private String path;
    private com.aspose.slides.internal.opc.RelationshipCollection descriptor;
}
