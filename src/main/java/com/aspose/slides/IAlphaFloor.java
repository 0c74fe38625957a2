/*
 * Empty interface with no members, so implementers gain no methods.
 */
package com.aspose.slides;

public interface IAlphaFloor
{
}
