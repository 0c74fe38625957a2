/*
 * Empty interface declaring no members of any kind.
 */
package com.aspose.slides;

public interface IAlphaInverse
{
}
