package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.rendering.RenderSettings;
import com.aspose.slides.internal.resources.ResponseFilter;

/**
 * What a style engine is made with: the filter that fetches imported and linked style sheets, and
 * the settings of the output the styles are computed for.
 */
public class StyleEngineConfig {
    private final ResponseFilter resourceFilter;
    private final RenderSettings renderSettings;

    public StyleEngineConfig(ResponseFilter resourceFilter, RenderSettings renderSettings) {
        this.resourceFilter = resourceFilter;
        this.renderSettings = renderSettings;
    }

    public final ResponseFilter getResourceFilter() {
        return resourceFilter;
    }

    public final RenderSettings getRenderSettings() {
        return renderSettings;
    }
}
