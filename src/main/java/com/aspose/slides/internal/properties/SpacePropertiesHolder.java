package com.aspose.slides.internal.properties;

/**
 * A formatting object that carries space-before, space-after and the other space properties.
 */
public interface SpacePropertiesHolder {
    SpaceProperties getSpaceProperties();
}
