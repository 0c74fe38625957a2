package com.aspose.slides.internal.rendering;

/**
 * Decides, item by item, what a renderer draws; an item for which accept returns false is
 * skipped.
 */
public interface RenderItemFilter {
    boolean accept(RenderItem renderItem);
}
