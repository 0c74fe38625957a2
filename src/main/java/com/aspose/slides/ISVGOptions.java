package com.aspose.slides;

/**
 * Options for saving a slide or a shape as SVG.
 */
public interface ISVGOptions extends ISaveOptions
{
}
