package com.aspose.slides.internal.document;

/**
 * The bookmarks (document outline) of an export, which ExportContext holds from its start and
 * lets an exporter replace. Its callers only create and hand it on, so it carries no entries of
 * its own yet.
 */
public class TextContext
{
}
