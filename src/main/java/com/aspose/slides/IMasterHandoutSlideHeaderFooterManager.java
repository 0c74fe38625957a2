package com.aspose.slides;

/**
 * Declares no methods and extends no other type; it is an empty named type.
 */
public interface IMasterHandoutSlideHeaderFooterManager
{
}
