package com.aspose.slides.internal.resources;

/**
 * Loads the resource a key names on behalf of a requester, such as a renderer that inlines
 * images and files.
 */
public interface ResourceLoader
{
    /**
     * Never returns null; a failed load is reported through the lookup's error.
     */
    ResourceLookup load(Object requester, ResourceKey key);
}
