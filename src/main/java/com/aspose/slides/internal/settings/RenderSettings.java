package com.aspose.slides.internal.settings;

/**
 * The rendering settings a resolver context carries for its documents; a context without them
 * renders with the defaults of its output.
 */
public class RenderSettings {
    public RenderSettings() {
    }
}
