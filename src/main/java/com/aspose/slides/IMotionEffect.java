/*
 * Effect type that declares no members of its own.
 */
package com.aspose.slides;

public interface IMotionEffect
{
}
