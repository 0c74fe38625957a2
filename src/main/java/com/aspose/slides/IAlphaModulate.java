/*
 * Empty interface with no declared members.
 */
package com.aspose.slides;

public interface IAlphaModulate
{
}
