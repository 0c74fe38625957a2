package com.aspose.slides.internal.rendering;

/**
 * The render item of a brush fill; filters tell it from other items by its type.
 */
public class BrushItem implements RenderItem {
}
