/*
 * Escape record for a PostScript feature-setting query; it keeps the requested feature as an int
 * set through setFeatureSetting and passes its container to ShapeContext.
 */
package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The GET_PS_FEATURESETTING escape: asks for a PostScript feature setting.
 */
public class GetPsFeatureSettingChunk extends ShapeContext
{
    private int featureSetting;

    public GetPsFeatureSettingChunk(InputNode container)
    {
        super(container);
    }

    public final void setFeatureSetting(int value)
    {
        featureSetting = value;
    }
}
