/*
 * Declares a single untyped getValue accessor that returns Object.
 */
package com.aspose.slides;

public interface ICategoryTreeNode
{
	Object getValue();
}
