package com.aspose.slides;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Layout data cached for one table until the table's layout is invalidated. Each cache gets a
 * version of its own, so format versions that add it change whenever the table drops its cache
 * and builds a new one.
 */
final class LayoutCache
{
    private static final AtomicInteger lastVersion = new AtomicInteger();

    private final int version;

    LayoutCache(Table table)
    {
        this.version = lastVersion.incrementAndGet();
    }

    final int getVersion()
    {
        return version;
    }
}
