package com.aspose.slides;

/**
 * Empty interface with no members; it adds nothing to implementers.
 */
public interface IAlphaReplace
{
}
