package com.aspose.slides.internal.area;

/**
 * An area that stacks its children across lines, such as a paragraph block.
 */
public class BlockArea extends Area {
}
