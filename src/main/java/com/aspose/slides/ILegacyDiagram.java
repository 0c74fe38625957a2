package com.aspose.slides;

/**
 * An empty type that declares no methods and extends nothing.
 */
public interface ILegacyDiagram
{
}
