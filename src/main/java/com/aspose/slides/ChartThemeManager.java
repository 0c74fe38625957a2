package com.aspose.slides;

/**
 * Theme manager of a chart: a chart can carry a theme of its own (the theme override part of the
 * chart), used instead of the theme of its slide while the override is enabled.
 */
class ChartThemeManager implements IOverrideThemeManager, PresentationParent {
    private final Chart chart;
    private IOverrideTheme overrideTheme;
    private boolean overrideThemeEnabled;

    ChartThemeManager(Chart chart) {
        this.chart = chart;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return chart;
    }

    /** The chart's own theme, or null while the chart has none. */
    @Override
    public final IOverrideTheme getOverrideTheme() {
        return overrideTheme;
    }

    @Override
    public final void setOverrideTheme(IOverrideTheme value) {
        overrideTheme = value;
    }

    @Override
    public final boolean isOverrideThemeEnabled() {
        return overrideThemeEnabled;
    }

    @Override
    public final void setOverrideThemeEnabled(boolean value) {
        overrideThemeEnabled = value;
    }

    /** The chart's own theme when enabled and present, else the theme of the chart's slide. */
    @Override
    public final IThemeEffectiveData createThemeEffective() {
        if (overrideThemeEnabled && overrideTheme != null) {
            return ((Theme) overrideTheme).createThemeEffective();
        }
        IBaseSlide slide = chart.getSlide();
        if (slide == null) {
            throw new IllegalStateException("The chart is on no slide to take its theme from.");
        }
        return slide.createThemeEffective();
    }
}
