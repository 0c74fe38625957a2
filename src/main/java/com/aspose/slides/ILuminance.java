package com.aspose.slides;

/**
 * Empty type returned by addLuminanceEffect, which takes brightness and contrast.
 */
public interface ILuminance
{
}
