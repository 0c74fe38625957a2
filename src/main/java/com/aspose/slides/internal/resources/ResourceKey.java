package com.aspose.slides.internal.resources;

/**
 * Names a resource to load by its path or URL.
 */
public class ResourceKey
{
    private final String path;

    public ResourceKey(String path)
    {
        this.path = path;
    }

    public final String getPath()
    {
        return path;
    }
}
