/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package com.aspose.slides;

public interface IAlphaCeiling
{
}
