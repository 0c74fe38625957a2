/*
 * Serves as the base for chart-type elements, giving every optional child accessor and creator
 * delegate a null default that a subclass overrides for the children its chart kind has.
 * getChildArray and the name-based helpers such as getChildrenType and getNameType build on those
 * overridable accessors, so their results change only through overrides. checkChildType checks a
 * numeric type code against the set allowed for this object's runtime class, then creates the new
 * child through the factory that getChildrenType supplies.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Every concrete member returns null except getChildArray, getChildrenType, getName, getNameType
 * and checkChildType, which derive their results from the null-default members.
 */
public abstract class ChildElementSet extends ElementBase3
{
    /**
     * No extension by default; a subclass that has one returns it here.
     */
    public BarDirElementData getExtension()
    {
        return null;
    }

    /**
     * The only abstract member, so each concrete chart class must supply its own series children.
     */
    public abstract ChartElementBase[] getChildren();

    /**
     * Creates a series; by default the factory a subclass gives under one of its other names, or
     * null.
     */
    public ChartElementBase.SerBaseFactory getChildrenType()
    {
        // getAddSeriesDelegate wins when a subclass overrides it, and only a null from it falls
        // back to getSerDelegate. With neither overridden the result is null.
        return getAddSeriesDelegate() != null ? getAddSeriesDelegate() : getSerDelegate();
    }

    /**
     * Collects the first, second and third child in that order and stops at the first null, so
     * later children are never looked at once one is missing. Example: first set, second null,
     * third set gives an array of length one; first null gives an empty array whatever the others
     * hold.
     */
    public IntParser[] getChildArray()
    {
        List<IntParser> list = new List();
        if (getFirstChild() != null)
        {
            list.addItem(getFirstChild());

            if (getSecondChild() != null)
            {
                list.addItem(getSecondChild());
                if (getThirdChild() != null)
                {
                    list.addItem(getThirdChild());
                }
            }
        }
        return list.toArray(new IntParser[0]);
    }

    /**
     * Default for the first child's factory; getChildArray does not consult it.
     */
    public IntParser.NodeFactory getFirstChildType()
    {
        return null;
    }

    /**
     * These three child accessors feed getChildArray. A subclass that overrides only
     * getSecondChild still gets an empty array there, because the first child is null.
     */
    public IntParser getFirstChild() {
        return null;
    }

    public IntParser getSecondChild()
    {
        return null;
    }

    public IntParser getThirdChild()
    {
        return null;
    }

    /**
     * The extension list (extLst); by default the one a subclass gives as getExtLst.
     */
    public ElementBase2 getName()
    {
        return getExtLst();
    }

    /**
     * Sets the extension list; by default the setter a subclass gives under one of its other
     * names, or null.
     */
    public ElementBase2.ElementSetter getNameType()
    {
        // getSetExtLstDelegate is tried first, and getExtLstSetterDelegate only when it returns
        // null.
        return getSetExtLstDelegate() != null ? getSetExtLstDelegate() : getExtLstSetterDelegate();
    }

    /**
     * From here on, each element accessor and its factory or creator return null independently.
     * Overriding one member of a pair leaves the other null, so a caller must check each before
     * use.
     */
    public DataLabelsElement getDLbls()
    {
        return null;
    }

    public DataLabelsElement.DataLabelsGetter getDLblsFactory()
    {
        return null;
    }

    public UpDownBarsElementData getUpDownBars()
    {
        return null;
    }

    public UpDownBarsElementData.Adder getUpDownBarsFactory()
    {
        return null;
    }

    public PieTypeElement getPieType()
    {
        return null;
    }

    public RadarStyleElement getRadarStyle()
    {
        return null;
    }

    public BooleanElementData getBooleanData()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory getBooleanFactory()
    {
        return null;
    }

    public UShortDefault150Element getUShortDefault150()
    {
        return null;
    }

    public UShortDefault150Element.Creator getUShortDefault150Factory()
    {
        return null;
    }

    /**
     * Separate from getUShortDefault150 and its factory: a subclass may fill one pair and not the
     * other, and the base does not link them.
     */
    public UShortDefault150Element getUShortDefault150Value()
    {
        return null;
    }

    public UShortDefault150Element.Creator getUShortDefault150Creator()
    {
        return null;
    }

    public ByteValueElement3 getByteValueElement()
    {
        return null;
    }

    public ByteValueElement3.ElementFactory getByteValueFactory()
    {
        return null;
    }

    public ChartLinesElementDataParser getChartLines()
    {
        return null;
    }

    public ChartLinesElementDataParser.ElementAdderDelegate getChartLinesFactory()
    {
        return null;
    }

    /**
     * A second, independent accessor of the same ChartLinesElementDataParser type; it does not
     * fall back to getChartLines.
     */
    public ChartLinesElementDataParser getChartLinesData()
    {
        return null;
    }

    public ChartLinesElementDataParser.ElementAdderDelegate getChartLinesAdder()
    {
        return null;
    }

    public UShortElement getUShort()
    {
        return null;
    }

    public UShortElement.Creator getUShortCreator()
    {
        return null;
    }

    public ByteDefault10Element getByteDefault10()
    {
        return null;
    }

    public ByteDefault10Element.Creator getByteDefault10Creator()
    {
        return null;
    }

    public EnumValueParser2 getEnumValue()
    {
        return null;
    }

    public EnumValueParser2.ValueFactory getEnumValueFactory()
    {
        return null;
    }

    /**
     * Returns a null array rather than an empty one, so callers must test for null before
     * iterating.
     */
    public ChartLinesElementDataParser[] getChartLinesArray()
    {
        return null;
    }

    public ChartLinesElementDataParser.ElementAdderDelegate getChartLinesDelegate()
    {
        return null;
    }

    /**
     * Like getBooleanElement, getBooleanDefault, getBooleanAlt and getBooleanAlt2, this
     * BooleanElementData accessor stands alone, with no shared backing value in the base.
     */
    public BooleanElementData getBooleanValue()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory getBooleanValueFactory()
    {
        return null;
    }

    public AreaParser getArea()
    {
        return null;
    }

    public AreaParser.NodeFactory getAreaFactory()
    {
        return null;
    }

    public DoubleValElement getDoubleVal()
    {
        return null;
    }

    public DoubleValElement.DoubleValElementFactory getDoubleValFactory()
    {
        return null;
    }

    public AutoParser getAuto()
    {
        return null;
    }

    public AutoParser.NodeFactory getAutoFactory()
    {
        return null;
    }

    public BooleanElementData getBooleanElement()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory createBooleanFactory()
    {
        return null;
    }

    public UnsignedIntParser getElement1()
    {
        return null;
    }

    public UnsignedIntParser.Adder getElement1Factory()
    {
        return null;
    }

    public BooleanElementData getBooleanDefault()
    {
        return null;
    }

    public SecondPiePtListParser getSecondPiePt()
    {
        return null;
    }

    public SecondPiePtListParser.AddSecondPiePtDelegate getSecondPiePtFactory()
    {
        return null;
    }

    /**
     * Single series-lines element, distinct from the getSerLines array; the base does not keep the
     * two in step.
     */
    public ChartLinesElementDataParser getSeriesLines()
    {
        return null;
    }

    public ElementDataBase.ElementSetter getElementSetter()
    {
        return null;
    }

    public IntValueParser getIntValue()
    {
        return null;
    }

    public BoxParser getBox()
    {
        return null;
    }

    public BoxParser.NodeFactory getBoxFactory()
    {
        return null;
    }

    public BooleanElementData getBooleanAlt()
    {
        return null;
    }

    public BooleanElementData getBooleanAlt2()
    {
        return null;
    }

    /**
     * Accepts the call only when this object's runtime class appears in the chain below and type
     * lies in that class's allowed set; otherwise it throws an Exception with no message. Classes
     * are tested in the order written, and only the first match decides. The type value is not
     * passed on: the element created comes only from getChildrenType().create(). Example: a
     * BubbleChart called with 68 passes and gets a new child; the same object called with 66
     * throws, since 66 belongs to DoughnutChartElement.
     */
    public final ChartElementBase checkChildType(int type)
    {
        if (TypeCasts.isInstance2(this, Area3DChart.class)) {
            switch (type) {
            case 50:
            case 51:
            case 52:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, AreaChart.class)) {
            switch (type) {
            case 47:
            case 48:
            case 49:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, Bar3DChartElement.class)) {
            // Bar3DChartElement has the widest set: 3 to 18, 33, and 36 to 46. Across all branches
            // the sets do not overlap and together cover every code from 0 to 72, so a code
            // outside that range throws for every class.
            switch (type) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 33:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, BarChartElementParser.class)) {
            // BarChartElementParser's codes 0 to 2, 32, 34 and 35 sit between Bar3DChartElement's,
            // so neighbouring codes can belong to different classes.
            switch (type) {
            case 0:
            case 1:
            case 2:
            case 32:
            case 34:
            case 35:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, BubbleChart.class)) {
            switch (type) {
            case 68:
            case 69:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, DoughnutChartElement.class)) {
            switch (type) {
            case 66:
            case 67:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, Line3DChartDataParser.class)) {
            switch (type) {
            case 25:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, LineChartElement.class)) {
            switch (type) {
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, OfPieChartElementData.class)) {
            switch (type) {
            case 28:
            case 31:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, PieChart3DElementData.class)) {
            switch (type) {
            case 27:
            case 30:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, PieChartElementData.class)) {
            // The pie codes interleave: 26 and 29 are PieChartElementData's, 27 and 30 are
            // PieChart3DElementData's, and 28 and 31 are OfPieChartElementData's.
            switch (type) {
            case 26:
            case 29:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, RadarChartElement.class)) {
            switch (type) {
            case 70:
            case 71:
            case 72:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, ScatterChart.class)) {
            switch (type) {
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, StockChartData.class)) {
            switch (type) {
            case 58:
            case 59:
            case 60:
            case 61:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, Surface3DChartElementDataParser.class)) {
            switch (type) {
            case 62:
            case 63:
                break;
            default:
                throw new Exception();
            }
        } else if (TypeCasts.isInstance2(this, SurfaceChartElementDataParser.class)) {
            switch (type) {
            case 64:
            case 65:
                break;
            default:
                throw new Exception();
            }
        } else {
            throw new Exception();
        }

        return getChildrenType().create();
    }

    // Accessors of the children that only some chart types have; null where a type has none.

    public DataLabelsElement.DataLabelsGetter getAddDLblsDelegate()
    {
        return null;
    }

    /**
     * The drop-line and high-low-line adders share the ElementAdderDelegate type and are
     * overridden separately.
     */
    public ChartLinesElementDataParser.ElementAdderDelegate getAddDropLinesDelegate()
    {
        return null;
    }

    public ChartLinesElementDataParser.ElementAdderDelegate getAddHiLowLinesDelegate()
    {
        return null;
    }

    /**
     * Preferred series factory for getChildrenType; overriding it hides any getSerDelegate
     * override.
     */
    public ChartElementBase.SerBaseFactory getAddSeriesDelegate()
    {
        return null;
    }

    public UpDownBarsElementData.Adder getAddUpDownBarsDelegate()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory getAddVaryColorsDelegate()
    {
        return null;
    }

    public BandFormatsElementData getBandFmts()
    {
        return null;
    }

    public ElementDataBase.ElementSetter getBandFmtsSetter()
    {
        return null;
    }

    /**
     * getBarDir and getExtension both return a BarDirElementData, and each is overridden on its
     * own.
     */
    public BarDirElementData getBarDir()
    {
        return null;
    }

    public SecondPiePtListParser getCustSplit()
    {
        return null;
    }

    public SecondPiePtListParser.AddSecondPiePtDelegate getCustSplitFactory()
    {
        return null;
    }

    public DataLabelsElement.DataLabelsGetter getDLblsAdder()
    {
        return null;
    }

    public DataLabelsElement.DataLabelsGetter getDLblsDelegate()
    {
        return null;
    }

    public ChartLinesElementDataParser getDropLines()
    {
        return null;
    }

    public ChartLinesElementDataParser.ElementAdderDelegate getDropLinesFactory()
    {
        return null;
    }

    public ElementBase2 getExtLst()
    {
        return null;
    }

    public ElementBase2.ElementSetter getExtLstSetterDelegate()
    {
        return null;
    }

    public UShortElement getFirstSliceAng()
    {
        return null;
    }

    /**
     * The two first-slice-angle creators, getFirstSliceAngAdder and getFirstSliceAngFactory, are
     * overridden separately, and the base ties neither to getFirstSliceAng.
     */
    public UShortElement.Creator getFirstSliceAngAdder()
    {
        return null;
    }

    public UShortElement.Creator getFirstSliceAngFactory()
    {
        return null;
    }

    public UShortDefault150Element getGapDepth()
    {
        return null;
    }

    public UShortDefault150Element.Creator getGapDepthAdder()
    {
        return null;
    }

    public UShortDefault150Element.Creator getGapDepthFactory()
    {
        return null;
    }

    public UShortDefault150Element getGapWidth()
    {
        return null;
    }

    /**
     * Three gap-width creators exist side by side; each returns null until its own override, and
     * getGapWidth reads none of them.
     */
    public UShortDefault150Element.Creator getGapWidthAdder()
    {
        return null;
    }

    public UShortDefault150Element.Creator getGapWidthDelegate()
    {
        return null;
    }

    public UShortDefault150Element.Creator getGapWidthFactory()
    {
        return null;
    }

    public ChartLinesElementDataParser getHiLowLines()
    {
        return null;
    }

    public ByteDefault10Element getHoleSize()
    {
        return null;
    }

    public ByteDefault10Element.Creator getHoleSizeFactory()
    {
        return null;
    }

    public BooleanElementData getMarker()
    {
        return null;
    }

    public OverlapElementData getOverlap()
    {
        return null;
    }

    public OverlapElementData.ElementFactory getOverlapDelegate()
    {
        return null;
    }

    public EnumValueParser2 getSecondPieSize()
    {
        return null;
    }

    public EnumValueParser2.ValueFactory getSecondPieSizeFactory()
    {
        return null;
    }

    /**
     * Fallback series factory, used by getChildrenType only when getAddSeriesDelegate returns
     * null.
     */
    public ChartElementBase.SerBaseFactory getSerDelegate()
    {
        return null;
    }

    /**
     * Null array by default, like getChartLinesArray; the two are not linked.
     */
    public ChartLinesElementDataParser[] getSerLines()
    {
        return null;
    }

    public ChartLinesElementDataParser.ElementAdderDelegate getSerLinesDelegate()
    {
        return null;
    }

    public ChartLinesElementDataParser.ElementAdderDelegate getSerLinesFactory()
    {
        return null;
    }

    /**
     * Preferred extension-list setter for getNameType, ahead of getExtLstSetterDelegate.
     */
    public ElementBase2.ElementSetter getSetExtLstDelegate()
    {
        return null;
    }

    public BoxParser getShape()
    {
        return null;
    }

    public BoxParser.NodeFactory getShapeAdder()
    {
        return null;
    }

    public BooleanElementData getSmooth()
    {
        return null;
    }

    public DoubleValElement getSplitPos()
    {
        return null;
    }

    public DoubleValElement.DoubleValElementFactory getSplitPosFactory()
    {
        return null;
    }

    public AutoParser getSplitType()
    {
        return null;
    }

    public AutoParser.NodeFactory getSplitTypeFactory()
    {
        return null;
    }

    public BooleanElementData getVaryColors()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory getVaryColorsAdder()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory getVaryColorsDelegate()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory getVaryColorsFactory()
    {
        return null;
    }

    public BooleanElementData getWireframe()
    {
        return null;
    }

    public BooleanElementData.VaryColorsFactory getWireframeGetter()
    {
        return null;
    }
}
