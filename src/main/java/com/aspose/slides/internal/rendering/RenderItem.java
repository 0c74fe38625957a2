package com.aspose.slides.internal.rendering;

/**
 * One drawable item passed through a RenderItemFilter.
 */
public interface RenderItem {
}
