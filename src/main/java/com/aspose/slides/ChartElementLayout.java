package com.aspose.slides;

/**
 * The root of a chart's layout tree. It holds the chart model that every node below it reads;
 * nodes reach it through getOwnerOfType.
 */
abstract class ChartElementLayout extends SceneNode
{
    private final ChartAxisModel chartAxisModel;

    protected ChartElementLayout(ChartAxisModel chartAxisModel)
    {
        this.chartAxisModel = chartAxisModel;
    }

    public final ChartAxisModel getChartAxisModel()
    {
        return chartAxisModel;
    }
}
