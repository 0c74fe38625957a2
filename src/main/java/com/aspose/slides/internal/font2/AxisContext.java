package com.aspose.slides.internal.font2;

/**
 * The header data of a Type 1 font program (its values are kept in FontData).
 */
public class AxisContext
{
}
