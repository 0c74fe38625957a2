package com.aspose.slides.internal.dom2;

/**
 * Handler registered with a piece of data on an ElementNode (ElementNode.setAttribute); no caller
 * calls it through this type yet.
 */
public interface AttributeHandler
{
}
