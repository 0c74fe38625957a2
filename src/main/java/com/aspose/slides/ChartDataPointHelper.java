/*
 * Copies per-point chart settings between an IChartDataPoint and its parsed DataPointParser form.
 * applyDataPoint reads bubble 3D, explosion, format, marker, invert-if-negative and extras into
 * the point. writeDataPoint goes the other way, but only when the point differs from what its
 * series would give, so untouched points emit no element. On write, a custom format is merged with
 * the series format part by part.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DataPointParser;
import com.aspose.slides.internal.odf.ShapePropertiesData;

class ChartDataPointHelper {
	public static void applyDataPoint(IChartDataPoint point, DataPointParser dataPoint,
			PresentationLoadState loadState) {
		// With nothing to read, the point keeps its current values.
		if (dataPoint == null)
			return;

		// Optional values are applied only when present, so absent ones leave the point's settings
		// unchanged.
		if (dataPoint.getBubble3D() != null) {
			point.setBubble3D(dataPoint.getBubble3D().getValue());
		}

		if (dataPoint.getExplosion() != null) {
			point.setExplosion((int) dataPoint.getExplosion().getValue());
		}

		FormatApplier.readFormat(point.getFormat(), dataPoint.getShapeProperties(), loadState);
		MarkerWriter.readMarker(point.getMarker(), dataPoint.getMarker(), loadState);
		applyInvertIfNegative(point, dataPoint, loadState);
	}

	private static void applyInvertIfNegative(IChartDataPoint point, DataPointParser dataPoint,
			PresentationLoadState loadState) {
		DataPointExtras extras = ((ChartDataPoint) point).getExtras();

		if (dataPoint.getInvertIfNegative() != null) {
			point.setInvertIfNegative(dataPoint.getInvertIfNegative().getValue());
		} else {
			// When the element omits the flag, the default depends on the load state: it is true
			// unless SeriesDataConverter reports a legacy app version.
			point.setInvertIfNegative(!SeriesDataConverter.isLegacyAppVersion(loadState));
		}

		extras.setPictureOptions(dataPoint.getPictureOptions());
		extras.setExtensionList(dataPoint.getExtensionList());
	}


	public static void writeDataPoint(IChartDataPoint point, DataPointParser.Provider dataPointProvider,
			long series, long category, PptxMediaExporter exporter) {
		ChartDataPoint chartDataPoint = (ChartDataPoint) point;
		// hasCustomizations decides whether any element is written at all for this point.
		if (dataPointProvider == null || !hasCustomizations(chartDataPoint))
			return;

		DataPointParser dataPoint = dataPointProvider.create();
		dataPoint.getIndex().setValue(series);
		if (point.isBubble3D()) {
			dataPoint.getBubble3DProvider().create();
		}
		// An explosion of -1 means none is set. The mask reads the int as unsigned 32-bit when
		// widening, so non-negative values such as 25 stay 25.
		if (point.getExplosion() != -1) {
			dataPoint.getExplosionProvider().create().setValue(point.getExplosion() & 0xffffffffL);
		}
		if (chartDataPoint.isCustomFormat()) {
			writeFormat(chartDataPoint, dataPoint.getShapePropertiesProvider(), exporter);
		} else {
			FormatApplier.writeFormat(point.getFormat(), dataPoint.getShapePropertiesProvider(), exporter, null, false);
		}
		MarkerWriter.writeMarker(point.getMarker(), dataPoint.getMarkerProvider(), exporter);
		writeExtras(point, dataPoint);
	}

	// Writes the point's own format parts, falling back to the series format for undefined ones.
	private static void writeFormat(ChartDataPoint point, ShapePropertiesData.Factory shapeProperties,
			PptxMediaExporter exporter) {
		IFormat parentFormat = point.getSeriesFormat();
		IFormat currentFormat = point.getFormat();

		// A fill type of -1 counts as undefined and borrows the series fill, and line and effect
		// use their own undefined checks. The 3D test is the other way round: the point's own 3D
		// format is kept only when it is defined.
		IFillFormat fill = currentFormat.getFill().getFillType() == -1
				? parentFormat.getFill()
				: currentFormat.getFill();

		ILineFormat line = currentFormat.getLine().isFormatNotDefined()
				? parentFormat.getLine()
				: currentFormat.getLine();

		IEffectFormat effect = currentFormat.getEffect().isNoEffects()
				? parentFormat.getEffect()
				: currentFormat.getEffect();

		IThreeDFormat effect3D = ThreeDFormatPPTXSerialization.isDefined(currentFormat.getEffect3D(), true) 
				? currentFormat.getEffect3D() 
				: parentFormat.getEffect3D();

		ShapePropertiesData properties = shapeProperties.create();
		FillFormatSerializer.writeFillFormat(fill, properties.getFillFactory(), exporter);
		LineFormatPPTXSerialization.writeDefinedLineFormat(line, properties.getLnFactory());
		EffectFormatPPTXSerialization.writeEffectFormat(effect, properties.getEffectFactory(), exporter);
		ThreeDFormatPPTXSerialization.writeThreeDFormat(effect3D, properties.getScene3dFactory(),
				properties.getSp3dFactory(), null);
		// The extension list comes from the point's own format holder, never from the series, and
		// the cast requires that format to be a ShapeFormat.
		FormatDataHolder copy = ((ShapeFormat) point.getFormat()).getFormatDataHolder();
		properties.getExtLstSetter().set(copy.getFormatData());
	}

	private static void writeExtras(IChartDataPoint point, DataPointParser dataPoint) {
		DataPointExtras extras = ((ChartDataPoint) point).getExtras();

		// The invert-if-negative element is created and set on every written point, even when its
		// value matches the series.
		dataPoint.getInvertIfNegativeProvider().create();
		dataPoint.getInvertIfNegative().setValue(point.getInvertIfNegative());
		dataPoint.getPictureOptionsSetter().invoke(extras.getPictureOptions());
		dataPoint.getExtensionListSetter().set(extras.getExtensionList());
	}

	private static boolean hasCustomizations(ChartDataPoint point) {
		DataPointExtras extras = point.getExtras();
		ChartSeries series = point.getParentCollection().getParentSeries();
		// && binds tighter than ||, so the format and marker overrides count only when they also
		// carry formatting or marker properties. The invert flag counts only when it differs from
		// the parent series' flag.
		return point.isBubble3D()
				|| point.getExplosion() != -1
				|| point.getFormatOverride() != null
						&& FormatApplier.hasFormatting(point.getFormat(), null)
				|| point.isCustomFormat()
				|| point.getMarkerOverride() != null
						&& MarkerWriter.hasMarkerProperties(point.getMarker())
				|| point.getInvertIfNegative() != series.getInvertIfNegative()
				|| extras.getPictureOptions() != null
				|| extras.getExtensionList() != null;
	}
}
