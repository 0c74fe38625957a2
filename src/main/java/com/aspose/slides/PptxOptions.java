package com.aspose.slides;

/**
 * Options for saving a presentation in the PPTX family of formats.
 */
public class PptxOptions extends SaveOptions implements IPptxOptions
{
    private int conformance;

    /**
     * The conformance class the package is written to: 0 is ECMA-376 (2006), 1 is ISO/IEC 29500
     * transitional and 2 is ISO/IEC 29500 strict. The default is 0.
     */
    @Override
    public final int getConformance()
    {
        return conformance;
    }

    public final void setConformance(int value)
    {
        conformance = value;
    }

    /**
     * A new options object with the same settings.
     */
    final PptxOptions copy()
    {
        PptxOptions result = new PptxOptions();
        result.setConformance(getConformance());
        result.setWarningCallback(getWarningCallback());
        result.setProgressCallback(getProgressCallback());
        return result;
    }
}
