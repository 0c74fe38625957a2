package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ChartTitleFormatter extends ChartLabelBase {

	/**
	 * Gets the priority.
	 */
	@Override
	public int getPriority() {
		return 10;
	}

	/**
	 * Gets a value indicating whether visible.
	 */
	@Override
	public boolean isVisible() {
		return this.chart.getChart().hasTitle();
	}

	public final boolean collectTree() {
		return getChartTitle2().getOverlay();
	}

	private final ChartAxisModel chart;
	private int position;
	private int alignment;
	private com.aspose.slides.internal.odf.ExtensionListElement2 extensionList;

	/**
	 * Initializes a new instance of the {@link ChartTitleFormatter} class.
	 * 
	 * @param chart The chart layout.
	 */
	public ChartTitleFormatter(ChartAxisModel chart) {
		this.chart = chart;
	}

	/**
	 * Gets the font style.
	 */
	@Override
	protected ManagedFont getFontStyle() {
		return this.chart.getTitleRenderer().getLayout();
	}

	/**
	 * Gets the color scheme.
	 */
	@Override
	protected ArgbColor getColorScheme() {
		return this.chart.getTitleRenderer().measureFont();
	}

	/**
	 * Gets the rotation.
	 */
	@Override
	protected float getRotation() {
		return this.chart.getTitleRenderer().getRotation();
	}

	/**
	 * Attaches the shape.
	 * 
	 * @param shape The shape.
	 */
	@Override
	protected void attachShape(AutoShape shape) {
		// Copies the underline from the title's text format before the shape's text frame may be
		// replaced.
		copyUnderline(getChartTitle2().getTextFormat());
		IChartTitle title = getChartTitle2();

		ITextFrame textFrame = title.getTextFrameForOverriding();
		// The shape keeps its own text frame unless the override has non-empty text.
		if ((textFrame != null) && !StringHelper.isNullOrEmpty(textFrame.getText())) {
			shape.ensureTextFrame().copyFrom2(textFrame);
		}

		// Axisless charts get zero margins. Otherwise the side margins are 4 × 0.72 = 2.88 and the
		// top and bottom margins are 0.72.
		float scale = ChartTypeCharacterizer.isAxisless(title.getChart().getType()) ? 0f : 0.72f;

		ITextFrameFormat shapeFormat = shape.getTextFrame().getTextFrameFormat();
		shapeFormat.setCenterText((byte) 1);
		shapeFormat.setMarginLeft(scale * 4);
		shapeFormat.setMarginRight(scale * 4);
		shapeFormat.setMarginTop(scale);
		shapeFormat.setMarginBottom(scale);

		// line spacing is set from the font's ascent and descent
		int ascentCell = this.getFontStyle().getFamily().getCellAscent(this.getFontStyle().getStyle());
		int descentCell = this.getFontStyle().getFamily().getCellDescent(this.getFontStyle().getStyle());

		// Worked example: size 20, descent 500, ascent 2000 gives 20 × 500 / 2000 = 5, which is
		// rounded and negated to -5 for each paragraph.
		float diff = (this.getFontStyle().getSize() * (descentCell)) / ascentCell;
		shapeFormat.setAnchoringType((byte) 1);
		Iterator iterator = this.shape.getTextFrame().getParagraphs().iterator();
		try {
			while (iterator.hasNext()) {
				((IParagraph) iterator.next()).getParagraphFormat()
						.setSpaceWithin(-(float) SystemMath.round(diff, 0));
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		((FillFormat) shape.getFillFormat()).copyFrom((FillFormat) title.getFormat().getFill());
		((LineFormatImpl) shape.getLineFormat()).copyFrom((LineFormatImpl) title.getFormat().getLine());
	}

	/**
	 * Applies the chart title size.
	 * 
	 * @param szChartArea The chart area size.
	 */
	@Override
	protected void applySize(PointF szChartArea) {

		SizeF size = measureText(getTitleText(), szChartArea.getX(), szChartArea.getY()).copy();
		// A NaN measurement becomes 0 so that the overflow check below compares real numbers.
		setWidth(FloatHelper.isNaN(size.getWidth()) ? 0 : size.getWidth());
		setHeight(FloatHelper.isNaN(size.getHeight()) ? 0 : size.getHeight());

		this.chart.getAllSeries().get_Item(0).getName();

		// If the text is too large for the chart area, it is reformatted to fit and then measured
		// again.
		if (getWidth() > szChartArea.getX() || getHeight() > szChartArea.getY()) {
			String txt = formatLabel(szChartArea.getX(), szChartArea.getY());
			measureText(txt, szChartArea.getX(), szChartArea.getY()).copyTo(size);
			setWidth(size.getWidth());
			setHeight(size.getHeight());
		}
	}

	/**
	 * Layouts the self.
	 */
	@Override
	protected void layoutSelf() {
		LineFormatRenderer.renderLineAndFill(ArgbColor.TRANSPARENT.copy(), ArgbColor.TRANSPARENT.copy(), this.chart,
				this.getBounds(),
				(LineFormatImpl) this.chart.getChart().getChartTitle().getFormat().getLine(),
				(FillFormat) this.chart.getChart().getChartTitle().getFormat().getFill(),
				this.chart.getChart().getChartTitle().getFormat().getEffect());
		super.layoutSelf();
	}

	/**
	 * Gets the caption.
	 * 
	 * @return The caption.
	 */
	private String getTitleText() {
		// Only a single series on a chart with axes supplies its name. Every other case uses the
		// fixed caption.
		if (this.chart.getAllSeries().size() == 1) {
			if (ChartTypeCharacterizer.isAxisless(this.chart.getAllSeries().get_Item(0).getSeries().getType()))
				return "Chart Title";

			return this.chart.getAllSeries().get_Item(0).getName();
		}

		return "Chart Title";
	}

	private ChartTitle getChartTitle2() {
		return (ChartTitle) this.chart.getChart().getChartTitle();
	}

	/** The title position read from a chartex title element, written back on save. */
	final int getPosition() {
		return position;
	}

	final void setPosition(int value) {
		position = value;
	}

	/** The title alignment read from a chartex title element, written back on save. */
	final int getAlignment() {
		return alignment;
	}

	final void setAlignment(int value) {
		alignment = value;
	}

	/** The extension list of the chartex title element as read. */
	final com.aspose.slides.internal.odf.ExtensionListElement2 getExtensionList() {
		return extensionList;
	}

	final void setExtensionList(com.aspose.slides.internal.odf.ExtensionListElement2 value) {
		extensionList = value;
	}
}
