/*
 * Represents a chart shape. The constructor creates its data, axes, title, walls, legend, data
 * table, 3D rotation, plot area and theme helpers, each with this chart as parent. The chart type
 * is not simply stored: getType recomputes it from the distinct types of the series, and setType
 * pushes one type onto every series and refreshes the axes. Rendering lays out through
 * ChartLayout2 for auto-layout types, draws the alternate shape for type 81, or hands 3D types to
 * Chart3DRenderer, then draws user shapes inside the chart frame. Helper methods resolve fonts,
 * fill colors and scheme colors from effective formatting and the slide's master.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class Chart extends GraphicalObject implements IChart {

  /**
   * Order matters here: chartData and axes must exist before setType runs, because setType
   * iterates the series of chartData and then calls axes.update(); either field still null there
   * would throw a NullPointerException.
   */
  Chart(ShapeCollection parent, int chartType) {
    super(parent, new ChartShapeRecord());

    this.setLineFormat(new LineFormatImpl(this));

    this.chartData = new ChartData(this);

    this.axes = new AxesManager(this);

    // setType rejects SeriesOfMixedTypes, so a chart can never be constructed with that type.
    this.setType(chartType);

    this.themeManager = new ChartThemeManager(this);
    this.chartTitle = new ChartTitle(this);
    this.backWall = new ChartWall(this);
    this.sideWall = new ChartWall(this);
    this.floor = new ChartWall(this);
    this.legend = new Legend(this);
    this.dataTable = new DataTable(this);
    this.rotation3D = new Rotation3D(this);
    this.plotArea = new ChartPlotArea(this);
    this .chartThemeResolver = new ColorMapping(this);
    this.chartRenderer = new ChartStyleState(this);
  }

  /**
   * Calls the base createSlideFrame explicitly; calling this class's own override would loop back
   * into this method. createSlideFrame and createShapeBounds both return this same record.
   */
  final ChartShapeRecord getChartFrameInternal() {
    return (ChartShapeRecord)super.createSlideFrame();
  }

  /**
   * The result starts as a copy, so defaultValue itself is never changed. The effective solid
   * color replaces it only when the fill type is Solid and that color differs from EMPTY; any
   * other fill type returns the default.
   */
  final ArgbColor resolveFillColor(IChartTextFormat textFormat, ArgbColor defaultValue) {
    ArgbColor tempFillColor = defaultValue.copy();
    ChartPortionEffectiveData p = ((ChartPortionFormat)textFormat.getPortionFormat()).getEffective();

    if (p.getFillFormat().getFillType() == FillType.Solid) {
      if (ArgbColor.notEquals(((FillFormatData)p.getFillFormat()).getSolidColor(), ArgbColor.EMPTY)) {
        ((FillFormatData)p.getFillFormat()).getSolidColor().copyTo(tempFillColor);
      }
    }

    return tempFillColor;
  }

  final ManagedFont resolveFont(IChartTextFormat textFormat) {
    ChartPortionEffectiveData p = ((ChartPortionFormat)textFormat.getPortionFormat()).getEffective();

    // Style flags: 1 is bold, 2 is italic.
    int fontFontStyle = 0;
    if (p.getFontBold()) {
      fontFontStyle |= 1;
    }

    if (p.getFontItalic()) {

      fontFontStyle |= 2;
    }

    ManagedFont font = ((Presentation)this.getPresentation()).getFontsManager().getGlyphMetrics(p.getLatinFont().getFontName(),
      p.getFontHeight(), fontFontStyle);

    // When the requested font is not registered and another font was picked instead,
    // the substitution candidates are tried and the first one that resolves to itself is returned.
    // Otherwise the font provided by the font cache is returned.
    if (((Presentation)getPresentation()).getFontsManager().getFontData().findFont(p.getLatinFont().getFontName()) ==
      null && !StringHelper.equalsOrdinal(font.getName(), p.getLatinFont().getFontName())) {
      // The effective Latin font is cast to FontData so that its panose, charset and
      // pitch-and-family, together with the language id, can select substitution candidates.
      FontData fontData = (FontData)p.getLatinFont();

      // The charset is masked with 0xff to keep only its low eight bits, so a signed value such as
      // -1 becomes 255.
      for(String name : FontFallbackList.getCandidateFonts(fontData.getPanose(),
        fontData.getCharset() & 0xff, fontData.getPitchAndFamily(),
        p.getLanguageId())) {
        ManagedFont f = ((Presentation)getPresentation()).getFontsManager().getGlyphMetrics(name,
          p.getFontHeight(), fontFontStyle);

        // A candidate is accepted only when the family name of the returned font matches the
        // requested name exactly (ordinal comparison). If no candidate matches, the font first
        // returned by the cache is kept.
        if (StringHelper.equalsOrdinal(f.getFamily().getName(), name)) {
          font = f;
          break;
        }
      }
    }

    return font;
  }

  @Override
  void render(BaseRenderer stack, SlideRenderState slideState, InterruptionToken token) {
    // A hidden chart draws nothing, not even its user shapes.
    if (getHidden())
      return;

    token.throwIfInterruptionRequested();

    // Workbooks of source type 2 are flagged while the chart is drawn.
    if (((ChartData)getChartData()).getWorkbookBinding().getSourceType() == 2) {
      ((ChartDataWorkbook)getChartData().getChartDataWorkbook()).setRenderingMode(true);
    }

    // The finally block clears the rendering mode on every exit path, including the early returns
    // for NaN or empty frames and thrown exceptions.
    try {
      ChartAxisModel axis = new ChartAxisModel(this, stack, slideState);

      ShapeFrame frame = this.getShapeFrame();

      float x = frame.getX();
      float y = frame.getY();
      float cx = frame.getWidth();
      float cy = frame.getHeight();

      // A frame with any NaN coordinate or size is skipped. No transform has been pushed yet at
      // this point, so nothing needs to be popped.
      if (FloatHelper.isNaN(x) || FloatHelper.isNaN(y) || FloatHelper.isNaN(cx) || FloatHelper.isNaN(cy)) {
        return;
      }

      // Only a frame with both width and height zero is skipped; for example, width 0 with height
      // 50 still renders.
      if (frame.getWidth() == 0 && frame.getHeight() == 0) {
        return;
      }

      // Everything below, including user shapes, is drawn in frame coordinates; popTransform at
      // the end removes this transform again.
      stack.multiplyTransform(getFrameTransform(frame));

      if (usesAutoLayout()) {
        // An auto-layout chart with no series draws no chart body, but its user shapes are still
        // rendered.
        if (axis.getAllSeries().size() != 0) {
          ChartLayout2 renderer = new ChartLayout2(axis);

          renderer.render();
        }
      } else if (getType() == 81) {
        if (getAlternateShape() != null) {
          getAlternateShape().render(stack, slideState, token);
        }
      } else {
        // Every remaining type that is not 3D ends here with NotImplementedException.
        if (!ChartTypeCharacterizer.is3DChart(getType()))
          throw new NotImplementedException("Chart type is not supported for rendering");

        if (ChartTypeUtils.isSimple3D(this)) {
          Chart3DRenderer.render(axis);
        } else {
          Chart3DRenderer.render(axis);
        }
      }

      renderUserShapes(stack, slideState, token);

      stack.popTransform();
    } finally {
      if (((ChartData)getChartData()).getWorkbookBinding().getSourceType() == 2) {
        ((ChartDataWorkbook)getChartData().getChartDataWorkbook()).setRenderingMode(false);
      }
    }
  }

  @Override
  void updateLayoutFromPlaceholder() {
    super.updateLayoutFromPlaceholder();

    applyPlaceholder();
  }

  /**
   * Goes through getType, so the type is first recomputed from the current series.
   */
  final boolean usesAutoLayout() {
    return isAutoLayoutChartType(getType());
  }

  /**
   * Returns true for an empty series collection. The iterator is disposed whenever it implements
   * IDisposable, even after an early return.
   */
  final boolean hasOnlyAutoLayoutSeries() {
    Iterator iterator = getChartData().getSeries().iterator();
    try {
      while (iterator.hasNext()) {
        if (!isAutoLayoutChartType(((IChartSeries)iterator.next()).getType())) {
          return false;
        }
      }
    } finally {
      if (TypeCasts.is(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose();
      }
    }

    return true;
  }

  @Override
  public final void validateChartLayout() {
    if (usesAutoLayout()) {
      // The model is built without a renderer or slide state, because only the layout calculation
      // runs here and nothing is drawn.
      ChartAxisModel model = new ChartAxisModel(this, null, null);

      ChartLayout2 renderer = new ChartLayout2(model);

      renderer.calculateLayout();
    } else {
      throw new NotSupportedException("Calculation of automatic values and chart layout is not supported for this chart type");
    }
  }

  /**
   * Decides whether a type goes through ChartLayout2. The listed codes return true,
   * SeriesOfMixedTypes depends on its series, and any other code returns false.
   */
  final boolean isAutoLayoutChartType(int chartType) {
    switch (chartType) {
      case 0:
      case 1:
      case 2:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 26:
      case 28:
      case 29:
      case 31:
      case 32:
      case 34:
      case 35:
      case 47:
      case 48:
      case 49:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 66:
      case 67:
        return true;

      case 58:
      case 59:
      case 60:
      case 61:
        return true;

      case 68:
      case 69:
        return true;

      case 70:
      case 71:
      case 72:
        return true;

      // A mixed chart qualifies only when every series type does. For example, series of types 0
      // and 47 give true, while 0 and 3 give false because 3 is not listed.
      case ChartType.SeriesOfMixedTypes:
        return hasOnlyAutoLayoutSeries();

      case 74:
      case 75:
        return true;
      case 76:
      case 77:
        return true;

      case 78:
        return true;
      case 79:
        return true;
      case 80:
        return true;

    }

    return false;
  }

  final ArgbColor[] getColorSchemes() {
    // The style is shifted by one before it reaches the palette, so the default style 1 requests
    // palette 2.
    return ChartColorPalette.createColors(this, getStyle() + 1);
  }

  /**
   * The mapped index from the resolver is used only with an override theme that is enabled and has
   * a non-null color scheme. Every other case falls through to the master's scheme color for
   * realColorIndex.
   */
  final ArgbColor resolveThemeColor(byte colorIndex) {
    // Maps the chart color index to the slide color scheme index.
    int realColorIndex = ColorMapping.extendedValues.getFirst(colorIndex).intValue();
    // Index 13 falls back to 1 and index 15 falls back to 3.
    if (realColorIndex == 13)
    {
      realColorIndex = 1;
    }

    if (realColorIndex == 15)
    {
      realColorIndex = 3;
    }

    if (getThemeColorResolver().getOverridden()) {
      byte mappedIndex = getThemeColorResolver().getValue(realColorIndex);

      if (getThemeManager().isOverrideThemeEnabled()) {
        IColorScheme o = getThemeManager().getOverrideTheme().getColorScheme();
        if (o != null) {
          return ((ColorFormatImpl)o.getByColorSchemeIndex(mappedIndex)).getResolvedColor();
        }
      }
    }

    // A master slide uses its own scheme, and a layout slide or a normal slide uses its master's
    // scheme. A slide without a master yields EMPTY.
    if (TypeCasts.isInstanceOf(getSlide(), MasterSlide.class)) {
      return TypeCasts.cast(getSlide(), MasterSlide.class).getSchemeColorFormat(realColorIndex).getResolvedColor();
    } else if (TypeCasts.isInstanceOf(getSlide(), LayoutSlide.class)) {
      return TypeCasts.cast(TypeCasts.cast(getSlide(), LayoutSlide.class).getMasterSlide(), MasterSlide.class).getSchemeColorFormat(realColorIndex).getResolvedColor();
    } else if (TypeCasts.cast(getSlide(), Slide.class).getMasterSlide() != null) {
      return TypeCasts.cast(TypeCasts.cast(getSlide(), Slide.class).getMasterSlide(), MasterSlide.class).getSchemeColorFormat(realColorIndex).getResolvedColor();
    } else {
      return ArgbColor.EMPTY;
    }
  }

  private void renderUserShapes(BaseRenderer stack, SlideRenderState slideState, InterruptionToken
    token) {
    // User shapes exist only once getUserShapes has created them; otherwise nothing is drawn.
    // Their bounds are refreshed first so that the group follows the chart's current position,
    // size, rotation and flips.
    if (userShapes != null) {
      updateUserShapesBounds();

      // The context is passed in an array so that the linker can replace it.
      ShapeChainLinker linker = new ShapeChainLinker();
      BaseRenderer[] contexts = {stack};
      // The linker receives the chart frame rectangle. The context it places in the array draws
      // the user shapes and is then handed back so that restoreLink can undo the link.
      linker.linkShape(contexts, ((ShapeFrame)getFrame()).toRectangle());
      BaseRenderer linked = contexts[0];
      userShapes.render(linked, slideState, token);
      contexts[0] = linked;
      linker.restoreLink(contexts);
      BaseRenderer restored = contexts[0];
    }
  }

  @Override
  public final boolean getPlotVisibleCellsOnly() {
    return plotVisibleCellsOnly;
  }

  @Override
  public final void setPlotVisibleCellsOnly(boolean value) {
    plotVisibleCellsOnly = value;
  }

  @Override
  public final int getDisplayBlanksAs() {
    return displayBlanksAs;
  }

  @Override
  public final void setDisplayBlanksAs(int value) {
    displayBlanksAs = value;
  }

  @Override
  public final IChartData getChartData() {
    return chartData;
  }

  @Override
  public final boolean hasTitle() {
    return hasTitle;
  }

  @Override
  public final void setTitle(boolean value) {
    hasTitle = value;
  }

  @Override
  public final IChartTitle getChartTitle() {
    return chartTitle;
  }

  @Override
  public final boolean hasDataTable(){
    return hasDataTable;
  }

  @Override
  public final void setDataTable(boolean value) {
    hasDataTable = value;
  }

  @Override
  public final boolean hasLegend() {
    return hasLegend;
  }

  @Override
  public final void setLegend(boolean value) {
    hasLegend = value;
  }

  @Override
  public final ILegend getLegend() {
    return legend;
  }

  @Override
  public final IDataTable getChartDataTable() {
    return dataTable;
  }

  @Override
  public final int getStyle() {
    return style;
  }

  @Override
  public final void setStyle(int value) {
    style = value;
  }

  /**
   * Not a plain getter: the stored type is recomputed from the series first. A value set earlier
   * can therefore be replaced when the series carry other types, and with no series the stored
   * value is kept.
   */
  @Override
  public final int getType() {
    updateChartType();

    return type;
  }

  @Override
  public final void setType(int value) {
    if (value == ChartType.SeriesOfMixedTypes) {
      throw new InvalidOperationException("It's meaningless to assign ChartType.SeriesOfMixedTypes value to Chart.Type.");
    }

    // The value is stored and then copied onto every series, so the next getType finds a single
    // distinct type and returns this value.
    type = value;

    Iterator iterator = getChartData().getSeries().iterator();
    try {
      while (iterator.hasNext()) {
        ((ChartSeries)iterator.next()).setType(value);
      }
    } finally {
      if (TypeCasts.is(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose();
      }
    }

    // The axes are refreshed after the series types change.
    axes.update();
  }

  /**
   * Collects the distinct series types in encounter order. One distinct type becomes the chart
   * type, and two or more make it SeriesOfMixedTypes. For example, series of types 0, 0 and 47
   * yield two distinct values and therefore the mixed type. No series leaves the type unchanged.
   */
  final void updateChartType() {
    IChartSeriesCollection series = getChartData().getSeries();

    List<Integer> types = new List<Integer>();
    Iterator iterator = series.iterator();
    try {
      while (iterator.hasNext()) {
        ChartSeries chartSeries = (ChartSeries)iterator.next();
        if (!types.containsItem(chartSeries.getType())) {
          types.addItem(chartSeries.getType());
        }
      }
    } finally {
      if (TypeCasts.is(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose();
      }
    }

    if (types.size() == 1) {
      type = types.get_Item(0);
    } else if (types.size() > 1) {
      type = ChartType.SeriesOfMixedTypes;
    }
  }

  @Override
  public final IChartPlotArea getPlotArea() {
    return plotArea;
  }

  @Override
  public final IRotation3D getRotation3D() {
    return rotation3D;
  }

  @Override
  public final IChartWall getBackWall() {
    return backWall;
  }

  @Override
  public final IChartWall getSideWall() {
    return sideWall;
  }

  @Override
  public final IChartWall getFloor() {
    return floor;
  }

  @Override
  public final IChartTextFormat getTextFormat() {
    // Created lazily on first access; later calls return the same instance.
    if (textFormat == null) {
      textFormat = new ChartTextFormat(this);
    }

    return textFormat;
  }

  @Override
  public final IThemeEffectiveData createThemeEffective() {
    return getThemeManager().createThemeEffective();
  }

  @Override
  public final IOverrideThemeManager getThemeManager() {
    return themeManager;
  }

  final ColorMapping getThemeColorResolver() {
    return chartThemeResolver;
  }

  @Override
  public final IGroupShape getUserShapes() {
    // The group is created lazily, but every call re-syncs its frame with the chart's position,
    // size, rotation and flips.
    if (userShapes == null) {
      userShapes = new GroupShape(this);
    }

    updateUserShapesBounds();

    return userShapes;
  }

  private void updateUserShapesBounds() {
    ShapeTransform t = getShapeTransform();
    userShapes.getGroupFrame().update(getX(), getY(), getWidth(), getHeight(),
                   t.getRotation(), t.getHorizontalFlip(), t.getVerticalFlip());
  }

  @Override
  public final IAxesManager getAxes() {
    return axes;
  }

  final ChartStyleState getChartRenderer() {
    return chartRenderer;
  }

  @Override
  public final boolean getShowDataLabelsOverMaximum() {
    return showDataLabelsOverMaximum;
  }

  @Override
  public final void setShowDataLabelsOverMaximum(boolean value) {
    showDataLabelsOverMaximum = value;
  }

  @Override
  public final boolean hasRoundedCorners() {
    return roundedCorners;
  }

  @Override
  public final void setRoundedCorners(boolean value) {
    roundedCorners = value;
  }

  @Override
  Shape renderToPicture() {
    PPImage ppImage;

    // For type 81 with an alternate shape, the image of that shape is reused, and the cast assumes
    // the shape is a PictureFrame. Otherwise the chart is rendered to PNG and the bytes become a
    // new image added to the presentation's images.
    if (getType() == 81 && getAlternateShape() != null) {
      ppImage = TypeCasts.cast(TypeCasts.cast(getAlternateShape(), PictureFrame.class).getPictureFormat().getPicture().getImage(), PPImage.class);
    } else {
      RasterImageSaver image = renderImage();
      MemoryStream ms = new MemoryStream();
      byte[] imageData;

      try {
        image.saveToStream(ms, ImageFormat.png());
        imageData = ms.toArray();
      }
      finally {
        if (ms != null) {
          ms.dispose();
        }
      }

      ppImage = new PPImage(imageData);
      ((ImageCollection)getPresentation().getImages()).addImage(ppImage);
    }

    PictureFrame frame = new PictureFrame((PresentationParent)getSlide().getShapes());
    frame.getPictureFormat().setPictureFillMode(1);
    // The picture frame copies the chart's position and size, with no rotation or flips passed.
    frame.setFrame(new ShapeFrame(getX(), getY(), getWidth(), getHeight(), (byte) 0, (byte) 0, 0.0F));
    frame.getPictureFormat().getPicture().setImage(ppImage);

    return frame;
  }

  /**
   * The chart drawn into an image the size of the box around its turned frame, one pixel per
   * point.
   */
  private RasterImageSaver renderImage() {
    return new com.aspose.slides.internal.drawing2.ArcPath(getThumbnail(1, 1f, 1f));
  }

  @Override
  public final IChart getChart() {
    return this;
  }

  @Override
  ShapeLockTarget createSlideFrame() {
    // The same chart record serves as both the slide frame and the shape bounds.
    return getChartFrameInternal();
  }

  @Override
  ShapeRecord createShapeBounds() {
    return getChartFrameInternal();
  }

  /**
   * Defaults: visible cells only, a legend shown, no title and no data table.
   */
  private boolean plotVisibleCellsOnly = true;
  private int displayBlanksAs = 2;
  private ChartData chartData;
  private boolean hasTitle = false;
  private final ChartTitle chartTitle;
  private boolean hasDataTable = false;
  private DataTable dataTable;
  private boolean hasLegend = true;
  private Legend legend;
  private boolean showDataLabelsOverMaximum = true;
  private Rotation3D rotation3D;
  private ChartWall backWall;
  private ChartWall sideWall;
  private ChartWall floor;
  private ChartPlotArea plotArea;
  private final ChartThemeManager themeManager;
  private ChartTextFormat textFormat;
  private GroupShape userShapes;
  private final AxesManager axes;
  private int style = 1;
  /**
   * Package-private and possibly stale until getType recomputes it from the series.
   */
  int type;
  private final ChartStyleState chartRenderer;
  private ColorMapping chartThemeResolver;
  private boolean roundedCorners;
  private static final Object[] EMPTY_ARGS = new Object[0];
}
