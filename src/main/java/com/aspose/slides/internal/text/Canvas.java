package com.aspose.slides.internal.text;

/**
 * The target that an export is drawn for, handed to the package renderer when the export starts.
 * Its callers only create it and hand it on, so it carries nothing of its own yet.
 */
public class Canvas
{
}
