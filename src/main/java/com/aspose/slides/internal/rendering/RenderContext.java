package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.metafilerendering.RenderSettings;

/**
 * The settings metafiles are drawn with when they are turned into layout elements.
 */
public class RenderContext {
    private final RenderSettings settings;

    public RenderContext(RenderSettings settings) {
        this.settings = settings;
    }

    /**
     * A context with the shared default render settings.
     */
    public static RenderContext getDefault() {
        return new RenderContext(RenderSettings.getInstance());
    }

    public final RenderSettings getSettings() {
        return settings;
    }
}
