package com.aspose.slides.internal.area;

/**
 * A block that only wraps another block: its first child is the block that holds the content, and
 * changes to the content's size are made on that child.
 */
public class SectionGoto extends BlockArea {
}
