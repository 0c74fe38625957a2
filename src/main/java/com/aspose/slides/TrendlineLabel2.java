/*
 * Gathers the display data for a chart trendline's label: color, font, rotation, legend-style text
 * and optional override text. All of it is resolved in the constructor from the trendline, its
 * owning series and that series' chart. getLabel builds the caption on demand from the trendline's
 * type or its explicit name, and setVisible passes visibility changes on to the owning series.
 */
package com.aspose.slides;

class TrendlineLabel2 {
	public TrendlineLabel2(Trendline trendline, ChartSeriesWrapper owner) {
		this.trendline = trendline;
		ChartAxisModel axisModel = owner.getChartGroup();
		Chart chart = axisModel.getChart();
		this.owner = owner;
		TextFrame textFrameForOverriding = (TextFrame)trendline.getTextFrameForOverriding();
		// The theme color index is 1 when style + 1 exceeds 40, otherwise 0. Style 40 gives 41 and
		// picks 1; style 39 picks 0. The trendline's text format may then replace that color.
		this.setFormat(chart.resolveThemeColor(axisModel.getChart().getStyle() + 1 > 40 ? (byte) 1 : (byte) 0).copy());
		this.setFormat(chart.resolveFillColor(trendline.getTextFormat(), this.getFormat().copy()).copy());
		this.label = owner.getName();

		this.labelFormat = chart.resolveFont(trendline.getTextFormat());

		// Field initializers run before this body, so rotation is still NaN here; the override
		// frame's angle is therefore used whenever such a frame exists.
		if (com.aspose.slides.ms.System.FloatHelper.isNaN(rotation) && textFrameForOverriding != null) {
			rotation = ((TextFrameFormatImpl) textFrameForOverriding.getTextFrameFormat()).getRotationAngle();
		}
		// Stores the negated angle, so 30 becomes -30, and a missing angle becomes 0.
		rotation = com.aspose.slides.ms.System.FloatHelper.isNaN(rotation) ? 0 : -1 * rotation;

		this.text = (textFrameForOverriding != null && !"".equals(textFrameForOverriding.getText()))
				? com.aspose.slides.ms.System.StringHelper.replace(textFrameForOverriding.getRawText(),
				"\r", com.aspose.slides.ms.System.EnvironmentInfo.getEmptyString())
				: "";

	}

	private ChartSeriesWrapper owner;

	final ChartSeriesWrapper getOwner() {
		return owner;
	}

	private com.aspose.slides.internal.drawing2.ArgbColor format = new com.aspose.slides.internal.drawing2.ArgbColor();

	public final com.aspose.slides.internal.drawing2.ArgbColor getFormat() {
		return format.copy();
	}

	public final void setFormat(com.aspose.slides.internal.drawing2.ArgbColor value) {
		format = value.copy();
	}

	private Trendline trendline;

	public final Trendline getTrendline() {
		return trendline;
	}

	private String label;

	/**
	 * An explicit trendline name always wins. Otherwise the type picks the caption, so type 1 with
	 * series name Sales gives Linear(Sales), and type 3 with period 2 gives 2 per. Mov.
	 * Avg.(Sales). Any type outside 0 to 5 gives an empty string.
	 */
	public final String getLabel() {
		if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(this.trendline.getTrendlineName())) {
			switch (trendline.getTrendlineType()) {
				case 0:
					return com.aspose.slides.ms.System.StringHelper.concat("Expon.(", label, ")");
				case 1:
					return com.aspose.slides.ms.System.StringHelper.concat("Linear(", label, ")");
				case 2:
					return com.aspose.slides.ms.System.StringHelper.concat("Log.(", label, ")");
				case 3:
					return com.aspose.slides.ms.System.StringHelper.concat(com.aspose.slides.ms.System.ByteUtils.formatByte((byte) trendline.getPeriod()),
							" per. Mov. Avg.(", label, ")");
				case 4:
					return com.aspose.slides.ms.System.StringHelper.concat("Poly.(", label, ")");
				case 5:
					return com.aspose.slides.ms.System.StringHelper.concat("Power(", label, ")");
			}
			return "";
		} else {
			return this.trendline.getTrendlineName();
		}
	}

	private boolean visible = true;

	/**
	 * Acts only on a real change, and updates the owning series only when its visibility differs
	 * from the new value.
	 */
	final void setVisible(boolean value) {
		if (visible != value) {
			visible = value;
			if (getOwner() != null) {
				if (getOwner().getVisible() != value) {
					getOwner().setVisible(value);
				}
			}
		}
	}

	private com.aspose.slides.internal.drawing2.ManagedFont labelFormat;

	public final com.aspose.slides.internal.drawing2.ManagedFont getLabelFormat() {
		return labelFormat;
	}

	private String text;

	private float rotation = Float.NaN;

	public final float getRotation() {
		return rotation;
	}

	com.aspose.slides.internal.drawing2.PointD defaultFormat = com.aspose.slides.internal.drawing2.PointD.Empty.Clone();
}
