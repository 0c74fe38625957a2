package com.aspose.slides.internal.font2;

/**
 * The naming data of a Type 1 font (its names are kept in FontMetrics and FontData).
 */
public class NameInfo
{
}
