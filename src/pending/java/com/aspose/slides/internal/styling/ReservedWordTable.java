package com.aspose.slides.internal.styling;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.css2.AlignmentAdjustProperty;
import com.aspose.slides.internal.css2.AreaChartRenderer;
import com.aspose.slides.internal.css2.AxisContext;
import com.aspose.slides.internal.css2.AxisGeometry;
import com.aspose.slides.internal.css2.AxisMetrics;
import com.aspose.slides.internal.css2.BorderImageRepeatProperty;
import com.aspose.slides.internal.css2.BorderImageSliceProperty;
import com.aspose.slides.internal.css2.BorderRightColorProperty;
import com.aspose.slides.internal.css2.ByteSlice;
import com.aspose.slides.internal.css2.CalcContext;
import com.aspose.slides.internal.css2.ChartElementsDrawer;
import com.aspose.slides.internal.css2.ChartLabelPlacer;
import com.aspose.slides.internal.css2.CompositeGlyph;
import com.aspose.slides.internal.css2.ContourEnd;
import com.aspose.slides.internal.css2.ControlQuad;
import com.aspose.slides.internal.css2.CssBorderBottomLeftRadius;
import com.aspose.slides.internal.css2.CssBorderRadius;
import com.aspose.slides.internal.css2.CssLineStackingStrategy;
import com.aspose.slides.internal.css2.CssListStyle;
import com.aspose.slides.internal.css2.CssListStyleImage;
import com.aspose.slides.internal.css2.CssListStylePosition;
import com.aspose.slides.internal.css2.CssListStyleType;
import com.aspose.slides.internal.css2.CssMarginBottom;
import com.aspose.slides.internal.css2.CssMarginLeft;
import com.aspose.slides.internal.css2.CssMarginRight;
import com.aspose.slides.internal.css2.CssMarqueeDirection;
import com.aspose.slides.internal.css2.CssMarqueePlayCount;
import com.aspose.slides.internal.css2.CssMarqueeSpeed;
import com.aspose.slides.internal.css2.CssMarqueeStyle;
import com.aspose.slides.internal.css2.CssMaxHeight;
import com.aspose.slides.internal.css2.CssMaxWidth;
import com.aspose.slides.internal.css2.CssProperty1;
import com.aspose.slides.internal.css2.CssProperty2;
import com.aspose.slides.internal.css2.CssProperty3;
import com.aspose.slides.internal.css2.CssProperty4;
import com.aspose.slides.internal.css2.CssProperty5;
import com.aspose.slides.internal.css2.CssProperty6;
import com.aspose.slides.internal.css2.CssProperty7;
import com.aspose.slides.internal.css2.CssProperty8;
import com.aspose.slides.internal.css2.CssProperty9;
import com.aspose.slides.internal.css2.CssProperty12;
import com.aspose.slides.internal.css2.CssProperty13;
import com.aspose.slides.internal.css2.CssProperty14;
import com.aspose.slides.internal.css2.CssProperty15;
import com.aspose.slides.internal.css2.CssProperty17;
import com.aspose.slides.internal.css2.CssProperty18;
import com.aspose.slides.internal.css2.CssProperty19;
import com.aspose.slides.internal.css2.CssProperty20;
import com.aspose.slides.internal.css2.CssProperty22;
import com.aspose.slides.internal.css2.CssProperty23;
import com.aspose.slides.internal.css2.CssProperty25;
import com.aspose.slides.internal.css2.CssProperty26;
import com.aspose.slides.internal.css2.CssProperty27;
import com.aspose.slides.internal.css2.CssProperty28;
import com.aspose.slides.internal.css2.CssProperty30;
import com.aspose.slides.internal.css2.CssProperty31;
import com.aspose.slides.internal.css2.CssProperty32;
import com.aspose.slides.internal.css2.CssProperty33;
import com.aspose.slides.internal.css2.CssProperty34;
import com.aspose.slides.internal.css2.CssProperty36;
import com.aspose.slides.internal.css2.CssProperty38;
import com.aspose.slides.internal.css2.CssProperty41;
import com.aspose.slides.internal.css2.CssProperty43;
import com.aspose.slides.internal.css2.CssProperty44;
import com.aspose.slides.internal.css2.CssProperty45;
import com.aspose.slides.internal.css2.CssProperty48;
import com.aspose.slides.internal.css2.CssProperty49;
import com.aspose.slides.internal.css2.CssProperty50;
import com.aspose.slides.internal.css2.CssProperty51;
import com.aspose.slides.internal.css2.CssProperty52;
import com.aspose.slides.internal.css2.CssProperty53;
import com.aspose.slides.internal.css2.CssProperty54;
import com.aspose.slides.internal.css2.CssProperty58;
import com.aspose.slides.internal.css2.CssProperty59;
import com.aspose.slides.internal.css2.CssProperty60;
import com.aspose.slides.internal.css2.CssProperty61;
import com.aspose.slides.internal.css2.CssProperty62;
import com.aspose.slides.internal.css2.CssProperty63;
import com.aspose.slides.internal.css2.CssProperty64;
import com.aspose.slides.internal.css2.CssProperty67;
import com.aspose.slides.internal.css2.CssProperty68;
import com.aspose.slides.internal.css2.CssProperty69;
import com.aspose.slides.internal.css2.CssProperty72;
import com.aspose.slides.internal.css2.CssProperty73;
import com.aspose.slides.internal.css2.CssProperty75;
import com.aspose.slides.internal.css2.CssProperty78;
import com.aspose.slides.internal.css2.CssProperty87;
import com.aspose.slides.internal.css2.CssProperty88;
import com.aspose.slides.internal.css2.CssProperty90;
import com.aspose.slides.internal.css2.CssProperty91;
import com.aspose.slides.internal.css2.CssProperty92;
import com.aspose.slides.internal.css2.CssProperty93;
import com.aspose.slides.internal.css2.CssProperty95;
import com.aspose.slides.internal.css2.CssProperty96;
import com.aspose.slides.internal.css2.CssProperty97;
import com.aspose.slides.internal.css2.CssProperty98;
import com.aspose.slides.internal.css2.CssProperty99;
import com.aspose.slides.internal.css2.CssProperty101;
import com.aspose.slides.internal.css2.CssProperty102;
import com.aspose.slides.internal.css2.CssProperty103;
import com.aspose.slides.internal.css2.CssProperty104;
import com.aspose.slides.internal.css2.CssProperty105;
import com.aspose.slides.internal.css2.CssProperty106;
import com.aspose.slides.internal.css2.CssProperty108;
import com.aspose.slides.internal.css2.CssProperty109;
import com.aspose.slides.internal.css2.CssProperty110;
import com.aspose.slides.internal.css2.CssProperty111;
import com.aspose.slides.internal.css2.CssProperty112;
import com.aspose.slides.internal.css2.CssProperty113;
import com.aspose.slides.internal.css2.CssProperty116;
import com.aspose.slides.internal.css2.CssProperty118;
import com.aspose.slides.internal.css2.CssProperty120;
import com.aspose.slides.internal.css2.CssProperty121;
import com.aspose.slides.internal.css2.CssProperty122;
import com.aspose.slides.internal.css2.CssProperty123;
import com.aspose.slides.internal.css2.CssProperty125;
import com.aspose.slides.internal.css2.CssProperty126;
import com.aspose.slides.internal.css2.CssProperty127;
import com.aspose.slides.internal.css2.CssProperty128;
import com.aspose.slides.internal.css2.CssProperty131;
import com.aspose.slides.internal.css2.CssProperty137;
import com.aspose.slides.internal.css2.CssProperty138;
import com.aspose.slides.internal.css2.CssProperty139;
import com.aspose.slides.internal.css2.CssProperty140;
import com.aspose.slides.internal.css2.CssProperty141;
import com.aspose.slides.internal.css2.CssProperty142;
import com.aspose.slides.internal.css2.CssProperty143;
import com.aspose.slides.internal.css2.CssProperty145;
import com.aspose.slides.internal.css2.CssProperty146;
import com.aspose.slides.internal.css2.CssProperty147;
import com.aspose.slides.internal.css2.CssProperty148;
import com.aspose.slides.internal.css2.CssProperty149;
import com.aspose.slides.internal.css2.CssProperty150;
import com.aspose.slides.internal.css2.CssProperty151;
import com.aspose.slides.internal.css2.CssProperty152;
import com.aspose.slides.internal.css2.CssProperty153;
import com.aspose.slides.internal.css2.CssProperty154;
import com.aspose.slides.internal.css2.CssProperty161;
import com.aspose.slides.internal.css2.CssProperty163;
import com.aspose.slides.internal.css2.CssProperty164;
import com.aspose.slides.internal.css2.CssProperty165;
import com.aspose.slides.internal.css2.CssProperty166;
import com.aspose.slides.internal.css2.CssProperty167;
import com.aspose.slides.internal.css2.CssProperty169;
import com.aspose.slides.internal.css2.CssProperty171;
import com.aspose.slides.internal.css2.CssProperty173;
import com.aspose.slides.internal.css2.CssProperty174;
import com.aspose.slides.internal.css2.CssProperty176;
import com.aspose.slides.internal.css2.CssProperty177;
import com.aspose.slides.internal.css2.CssProperty178;
import com.aspose.slides.internal.css2.CssProperty179;
import com.aspose.slides.internal.css2.CssProperty180;
import com.aspose.slides.internal.css2.CssProperty181;
import com.aspose.slides.internal.css2.CssProperty183;
import com.aspose.slides.internal.css2.CssProperty185;
import com.aspose.slides.internal.css2.CssProperty186;
import com.aspose.slides.internal.css2.CssProperty187;
import com.aspose.slides.internal.css2.CssProperty189;
import com.aspose.slides.internal.css2.CssProperty190;
import com.aspose.slides.internal.css2.CssProperty191;
import com.aspose.slides.internal.css2.CssProperty193;
import com.aspose.slides.internal.css2.CssProperty194;
import com.aspose.slides.internal.css2.CssProperty195;
import com.aspose.slides.internal.css2.CssProperty196;
import com.aspose.slides.internal.css2.CssProperty199;
import com.aspose.slides.internal.css2.CssProperty200;
import com.aspose.slides.internal.css2.CssProperty201;
import com.aspose.slides.internal.css2.CssProperty203;
import com.aspose.slides.internal.css2.CssProperty204;
import com.aspose.slides.internal.css2.CssProperty205;
import com.aspose.slides.internal.css2.CssProperty207;
import com.aspose.slides.internal.css2.CssProperty208;
import com.aspose.slides.internal.css2.CssProperty209;
import com.aspose.slides.internal.css2.CssProperty211;
import com.aspose.slides.internal.css2.CssProperty212;
import com.aspose.slides.internal.css2.CssProperty213;
import com.aspose.slides.internal.css2.CssProperty214;
import com.aspose.slides.internal.css2.CssProperty215;
import com.aspose.slides.internal.css2.CssProperty216;
import com.aspose.slides.internal.css2.CssProperty217;
import com.aspose.slides.internal.css2.CssProperty218;
import com.aspose.slides.internal.css2.CssProperty219;
import com.aspose.slides.internal.css2.CssProperty220;
import com.aspose.slides.internal.css2.CssProperty222;
import com.aspose.slides.internal.css2.CssProperty223;
import com.aspose.slides.internal.css2.CssProperty224;
import com.aspose.slides.internal.css2.CueBeforeProperty;
import com.aspose.slides.internal.css2.CursorProperty;
import com.aspose.slides.internal.css2.CurveSegment;
import com.aspose.slides.internal.css2.CurveSegmenter;
import com.aspose.slides.internal.css2.DirectionProperty;
import com.aspose.slides.internal.css2.ElementUtil;
import com.aspose.slides.internal.css2.FontCollection;
import com.aspose.slides.internal.css2.GeometryPath;
import com.aspose.slides.internal.css2.Glyph;
import com.aspose.slides.internal.css2.GlyphId;
import com.aspose.slides.internal.css2.GlyphSegment;
import com.aspose.slides.internal.css2.LayerCollection;
import com.aspose.slides.internal.css2.LayoutElement;
import com.aspose.slides.internal.css2.LineSegment;
import com.aspose.slides.internal.css2.Logger;
import com.aspose.slides.internal.css2.PointSink;
import com.aspose.slides.internal.css2.Presentation;
import com.aspose.slides.internal.css2.ResultCollection;
import com.aspose.slides.internal.css2.ScatterLayoutElement;
import com.aspose.slides.internal.css2.SeriesGroupElement;
import com.aspose.slides.internal.css2.ShapeBase;
import com.aspose.slides.internal.css2.ShapeFillSource;
import com.aspose.slides.internal.css2.ShapeItem;
import com.aspose.slides.internal.css2.ShapeStyleSource;
import com.aspose.slides.internal.css2.SimpleSegment;
import com.aspose.slides.internal.css2.SizeF;
import com.aspose.slides.internal.css2.TargetProperty;
import com.aspose.slides.internal.css2.TextAlignLastProperty;
import com.aspose.slides.internal.css2.TextAlignProperty;
import com.aspose.slides.internal.css2.TextCombineUprightProperty;
import com.aspose.slides.internal.css2.TextDecorationColorProperty;
import com.aspose.slides.internal.css2.TextDecorationLineProperty;
import com.aspose.slides.internal.css2.TextDecorationProperty;
import com.aspose.slides.internal.css2.TextDecorationSkipProperty;
import com.aspose.slides.internal.css2.TextDecorationStyleProperty;
import com.aspose.slides.internal.css2.TextEmphasisColorProperty;
import com.aspose.slides.internal.css2.Vector3;
import com.aspose.slides.internal.css2.Vector4;
import com.aspose.slides.internal.termparsers.TermParser;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Every instance of this table hands out the same parser objects, because the array is static and
 * built once when the class loads. Any state a parser keeps is therefore shared by all callers.
 * Entries are all TermParser instances whatever their class names suggest, and their position in
 * the array matters.
 */
class ReservedWordTable {
    // One shared instance of every term parser, in lookup order.
    private static TermParser[] keywordClasses = {new CssProperty1(), new CssProperty2(), new CssProperty3(),
            new CssProperty4(), new CssProperty5(), new CssProperty6(), new CssProperty7(), new CssProperty8(),
            new CssProperty9(), new ByteSlice(), new BorderImageRepeatProperty(), new CssProperty12(),
            new CssProperty13(), new CssProperty14(), new CssProperty15(), new BorderRightColorProperty(),
            new CssProperty17(), new CssProperty18(), new CssProperty19(), new CssProperty20(), new CurveSegmenter(),
            new CssProperty22(), new CssProperty23(), new LayerCollection(), new CssProperty25(), new CssProperty26(),
            new CssProperty27(), new CssProperty28(), new ShapeItem(), new CssProperty30(), new CssProperty31(),
            new CssProperty32(), new CssProperty33(), new CssProperty34(), new BorderImageSliceProperty(),
            new CssProperty36(), new ResultCollection(), new CssProperty38(), new CssBorderBottomLeftRadius(),
            new CssBorderRadius(), new CssProperty41(), new SeriesGroupElement(), new CssProperty43(),
            new CssProperty44(), new CssProperty45(),
            new Presentation(), new SizeF(), new CssProperty48(), new CssProperty49(), new CssProperty50(),
            new CssProperty51(), new CssProperty52(), new CssProperty53(), new CssProperty54(), new CssMarginRight(),
            new CssMarginBottom(), new CssMarginLeft(), new CssProperty58(), new CssProperty59(), new CssProperty60(),
            new CssProperty61(), new CssProperty62(), new CssProperty63(), new CssProperty64(), new CssMaxWidth(),
            new CssMaxHeight(), new CssProperty67(), new CssProperty68(), new CssProperty69(), new Logger(),
            new Glyph(), new CssProperty72(), new CssProperty73(), new DirectionProperty(), new CssProperty75(),
            new ControlQuad(), new LineSegment(), new CssProperty78(), new AxisGeometry(), new TextAlignProperty(),
            new TextDecorationProperty(), new TextDecorationLineProperty(), new TextDecorationStyleProperty(),
            new TextDecorationColorProperty(), new TextDecorationSkipProperty(), new SimpleSegment(),
            new CssProperty87(), new CssProperty88(), new TextEmphasisColorProperty(), new CssProperty90(),
            new CssProperty91(), new CssProperty92(), new CssProperty93(), new ShapeBase(), new CssProperty95(),
            new CssProperty96(), new CssProperty97(), new CssProperty98(), new CssProperty99(), new TextAlignLastProperty(),
            new CssProperty101(), new CssProperty102(), new CssProperty103(), new CssProperty104(), new CssProperty105(),
            new CssProperty106(), new GlyphSegment(), new CssProperty108(), new CssProperty109(), new CssProperty110(),
            new CssProperty111(), new CssProperty112(), new CssProperty113(), new PointSink(), new GlyphId(),
            new CssProperty116(), new GeometryPath(), new CssProperty118(), new ElementUtil(), new CssProperty120(),
            new CssProperty121(), new CssProperty122(), new CssProperty123(), new Vector3(), new CssProperty125(),
            new CssProperty126(), new CssProperty127(), new CssProperty128(), new Vector4(), new FontCollection(),
            new CssProperty131(), new CssMarqueeDirection(), new CssMarqueeStyle(), new CssMarqueeSpeed(),
            new CssMarqueePlayCount(), new CursorProperty(), new CssProperty137(), new CssProperty138(), new CssProperty139(),
            new CssProperty140(), new CssProperty141(), new CssProperty142(), new CssProperty143(), new AreaChartRenderer(),
            new CssProperty145(), new CssProperty146(), new CssProperty147(), new CssProperty148(), new CssProperty149(),
            new CssProperty150(), new CssProperty151(), new CssProperty152(), new CssProperty153(), new CssProperty154(),
            new ShapeStyleSource(), new CurveSegment(), new CssListStyleImage(), new CssListStylePosition(),
            new CssListStyleType(), new CssListStyle(), new CssProperty161(), new ShapeFillSource(), new CssProperty163(),
            new CssProperty164(), new CssProperty165(), new CssProperty166(), new CssProperty167(), new AlignmentAdjustProperty(),
            new CssProperty169(), new AxisMetrics(), new CssProperty171(), new AxisContext(), new CssProperty173(),
            new CssProperty174(),
            new ContourEnd(), new CssProperty176(), new CssProperty177(), new CssProperty178(), new CssProperty179(),
            new CssProperty180(), new CssProperty181(), new CssLineStackingStrategy(), new CssProperty183(),
            new TextCombineUprightProperty(), new CssProperty185(), new CssProperty186(), new CssProperty187(),
            new LayoutElement(), new CssProperty189(), new CssProperty190(), new CssProperty191(), new TargetProperty(),
            new CssProperty193(), new CssProperty194(), new CssProperty195(), new CssProperty196(), new ChartElementsDrawer(),
            new CueBeforeProperty(), new CssProperty199(), new CssProperty200(), new CssProperty201(), new CompositeGlyph(),
            new CssProperty203(), new CssProperty204(), new CssProperty205(), new ScatterLayoutElement(), new CssProperty207(),
            new CssProperty208(), new CssProperty209(), new CalcContext(), new CssProperty211(), new CssProperty212(),
            new CssProperty213(), new CssProperty214(), new CssProperty215(), new CssProperty216(), new CssProperty217(),
            new CssProperty218(), new CssProperty219(), new CssProperty220(), new ChartLabelPlacer(), new CssProperty222(),
            new CssProperty223(), new CssProperty224()
    };

    /**
     * Exposes the shared parser array as a generic list in array order. Callers should treat it as
     * read-only, since the elements are the shared instances.
     */
    public final IGenericList<TermParser> getKeywordClasses() {
        return SystemArray2.asList(keywordClasses);
    }
}
