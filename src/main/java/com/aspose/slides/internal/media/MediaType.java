package com.aspose.slides.internal.media;

/**
 * A media type of a query, such as "screen", "print" or "all".
 */
public class MediaType extends MediaCondition
{
    private final String type;

    public MediaType(String type)
    {
        this.type = type;
    }

    public final String getType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        return type;
    }
}
