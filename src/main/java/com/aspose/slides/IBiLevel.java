/*
 * Empty interface with no members declared.
 */
package com.aspose.slides;

public interface IBiLevel
{
}
