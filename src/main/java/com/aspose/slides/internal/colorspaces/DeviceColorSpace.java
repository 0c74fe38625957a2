package com.aspose.slides.internal.colorspaces;

/**
 The device color space an image gets when it names none of its own (a stencil mask, or a
 Pattern, Indexed or Separation fallback): one component, drawn as device gray.
*/
public class DeviceColorSpace extends DeviceGrayColorSpace
{
}
