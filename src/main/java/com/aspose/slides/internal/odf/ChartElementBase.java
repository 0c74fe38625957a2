package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Base for chart series elements (the ser children of the chart-type elements). The parts every
 * series has are abstract; the optional accessors return null, so a subclass overrides only the
 * parts its series kind has and callers treat null as absent. The accessors named ...Factory and
 * ...Setter return the delegates that add or replace that child.
 */
public abstract class ChartElementBase extends ElementBase3
{
    /**
     * Adds a new series to its chart-type element and returns it.
     */
    public static abstract class SerBaseFactory extends DelegateBase
    {
        public abstract ChartElementBase create();
    }

    public abstract UnsignedIntParser getIdx();

    public abstract UnsignedIntParser getOrder();

    public abstract TextRunParser getTx();

    public abstract TextRunParser.NodeFactory getTxFactory();

    public abstract ShapePropertiesData getSpPr();

    public abstract ShapePropertiesData.Factory getSpPrFactory();

    public abstract ElementBase2 getExtLst();

    public abstract ElementBase2.ElementSupplier getExtLstFactory();

    public abstract ElementBase2.ElementSetter getExtLstSetter();

    /**
     * A child the model does not interpret, kept as read and written back unchanged; a series
     * kind whose element keeps such a child overrides this and its setter.
     */
    public ElementBase2 getPreservedElement()
    {
        return null;
    }

    public ElementBase2.ElementSetter getPreservedElementSetter()
    {
        return null;
    }

    public ChartMarkerData getMarker()
    {
        return null;
    }

    public ChartMarkerData.MarkerCreator getMarkerFactory()
    {
        return null;
    }

    public BooleanElementData getInvertIfNegative()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory getInvertIfNegativeFactory()
    {
        return null;
    }

    public BooleanElementData getSmooth()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory getSmoothFactory()
    {
        return null;
    }

    public DataPointParser[] getDPts()
    {
        return null;
    }

    public DataPointParser.Provider getDPtFactory()
    {
        return null;
    }

    public DataLabelsElement getDLbls()
    {
        return null;
    }

    public DataLabelsElement.DataLabelsGetter getDLblsFactory()
    {
        return null;
    }

    public TrendlineElementData[] getTrendlines()
    {
        return null;
    }

    public TrendlineElementData.Getter getTrendlineFactory()
    {
        return null;
    }

    /**
     * The single errBars child of series kinds that allow at most one.
     */
    public ErrBarsElement getErrBars()
    {
        return null;
    }

    /**
     * The errBars children of series kinds that allow more than one.
     */
    public ErrBarsElement[] getErrBarsList()
    {
        return null;
    }

    public ErrBarsElement.ElementProvider getErrBarsFactory()
    {
        return null;
    }

    public CatElement getCat()
    {
        return null;
    }

    public CatElement.CatFactory getCatFactory()
    {
        return null;
    }

    public NumDataSource getVal()
    {
        return null;
    }

    public NumDataSource.DataSourceFactory getValFactory()
    {
        return null;
    }

    public CatElement getXVal()
    {
        return null;
    }

    public CatElement.CatFactory getXValFactory()
    {
        return null;
    }

    public NumDataSource getYVal()
    {
        return null;
    }

    public NumDataSource.DataSourceFactory getYValFactory()
    {
        return null;
    }

    public NumDataSource getBubbleSize()
    {
        return null;
    }

    public NumDataSource.DataSourceFactory getBubbleSizeFactory()
    {
        return null;
    }
}
