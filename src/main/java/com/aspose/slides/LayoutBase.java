package com.aspose.slides;

/**
 * Base of the plain holders of a worksheet part's elements (the sheet element references and the
 * table definition values), which keep what was read for the writer.
 */
abstract class LayoutBase
{
}
