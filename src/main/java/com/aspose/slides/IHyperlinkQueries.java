package com.aspose.slides;

/**
 * An empty type that declares no methods and extends no other type.
 */
public interface IHyperlinkQueries
{
}
