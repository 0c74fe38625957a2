/*
 * Effect type declaring no members of its own.
 */
package com.aspose.slides;

public interface IRotationEffect
{
}
