package com.aspose.slides.internal.codegen;

/**
 * Marks the sections of inline-level content (text, characters, leaders, graphics, page numbers,
 * floats, inline containers and the inline stacks), as against block-level sections, which may
 * also take part in the word handling of LayoutNode: an inline section hands its parent sequences
 * of inline elements, a block section a list of block elements.
 */
public interface InlineLevelSection {
}
