package com.aspose.slides.internal.records3;

/**
 * Blend data of an EMF+ gradient brush: blend factors or preset colors with their positions. The
 * converters dispatch on the concrete type.
 */
public abstract class Channel {
}
