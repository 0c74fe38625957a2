/*
 * Holds the options the renderers read: background color, the size used for empty bounds, scale,
 * resolution and page limits, and the canvas quality values, each optional value kept as a
 * Nullable<Integer>. getInstance supplies the shared default that MetafileRenderer.create uses
 * when no settings are given. The copy...From methods keep their field object and pass the new
 * value in through copyTo, while the quality setters replace the field reference with the given
 * object.
 */
package com.aspose.slides.internal.metafilerendering;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.ms.System.Nullable;

public class RenderSettings {

	/**
	 * Fixed at 1600 by 900; the private constructor uses it as the default empty size.
	 */
	private final Size canvasSize = new Size(1600, 900);
	/**
	 * Starts empty, and the renderers clear the target canvas with it only once it is not empty.
	 */
	private ArgbColor backgroundColor = ArgbColor.Empty.copy();
	private Size emptySize = Size.Empty.copy();
	/**
	 * Public and also returned by getScale, so callers can change it directly.
	 */
	public SizeF scale = new SizeF(1F, 1F);

	/**
	 * When set, metafiles without a placeable header are measured at 72 units per inch instead of
	 * from their bounds.
	 */
	public static boolean fixedHeaderlessScale;

	private Nullable<Integer> dpi = new Nullable<Integer>();

	private Nullable<Integer> pageWidth = new Nullable<Integer>();
	private Nullable<Integer> pageHeight = new Nullable<Integer>();
	private Nullable<Integer> minWidth = new Nullable<Integer>();
	private Nullable<Integer> minHeight = new Nullable<Integer>();
	private Nullable<Integer> maxWidth = new Nullable<Integer>();
	private Nullable<Integer> maxHeight = new Nullable<Integer>();

	private static RenderSettings instance;

	/**
	 * The only place canvasSize reaches emptySize, so every constructor that chains here starts
	 * from 1600 by 900.
	 */
	private RenderSettings() {
		canvasSize.copyTo(emptySize);
	}

	public RenderSettings(ArgbColor backgroundColor) {
		this();
		backgroundColor.copyTo(this.backgroundColor);
	}

	/**
	 * Does not chain to the private constructor. emptySize starts as Size.Empty and then receives
	 * the passed size, and the background color stays empty.
	 */
	public RenderSettings(Size emptySize) {
		emptySize.copyTo(this.emptySize);
	}

	/**
	 * Chains through the background constructor, so the 1600 by 900 default is set first and then
	 * replaced by the given size.
	 */
	public RenderSettings(ArgbColor backgroundColor, Size emptySize) {
		this(backgroundColor.copy());

		emptySize.copyTo(this.emptySize);
	}

	/**
	 * The first call creates the default instance, and later calls return that same object.
	 * Changes made to it therefore reach every renderer built with create(Metafile).
	 */
	public static RenderSettings getInstance() {
		RenderSettings settings = instance;

		if (settings == null) {
			settings = instance = new RenderSettings();
		}

		return settings;
	}

	public final SizeF getScale() {
		return scale;
	}

	public final void copyScaleFrom(SizeF value) {
		value.copyTo(scale);
	}

	public final ArgbColor getBackgroundColor() {
		return backgroundColor;
	}

	public final Size getEmptySize() {
		return emptySize;
	}

	public final Nullable<Integer> getDpi() {
		return dpi;
	}

	/**
	 * The field object is kept and copyTo moves the value into it; the page, minimum and maximum
	 * size methods below follow the same pattern.
	 */
	public final void copyDpiFrom(Nullable<Integer> value) {
		value.copyTo(dpi);
	}

	public final Nullable<Integer> getPageWidth() {
		return pageWidth;
	}

	public final void copyPageWidthFrom(Nullable<Integer> value) {
		value.copyTo(pageWidth);
	}

	public final Nullable<Integer> getPageHeight() {
		return pageHeight;
	}

	public final void copyPageHeightFrom(Nullable<Integer> value) {
		value.copyTo(pageHeight);
	}

	public final Nullable<Integer> getMinWidth() {
		return minWidth;
	}

	public final void copyMinWidthFrom(Nullable<Integer> value) {
		value.copyTo(minWidth);
	}

	public final Nullable<Integer> getMinHeight() {
		return minHeight;
	}

	public final void copyMinHeightFrom(Nullable<Integer> value) {
		value.copyTo(minHeight);
	}

	public final Nullable<Integer> getMaxWidth() {
		return maxWidth;
	}

	public final void copyMaxWidthFrom(Nullable<Integer> value) {
		value.copyTo(maxWidth);
	}

	public final Nullable<Integer> getMaxHeight() {
		return maxHeight;
	}

	public final void copyMaxHeightFrom(Nullable<Integer> value) {
		value.copyTo(maxHeight);
	}

	// Drawing quality of the target canvas; an unset value leaves the canvas default.
	private Nullable<Integer> smoothingMode = new Nullable<Integer>();
	private Nullable<Integer> compositingMode = new Nullable<Integer>();
	private Nullable<Integer> compositingQuality = new Nullable<Integer>();
	private Nullable<Integer> textRenderingHint = new Nullable<Integer>();
	private Nullable<Integer> interpolationMode = new Nullable<Integer>();
	private Nullable<Integer> pixelOffsetMode = new Nullable<Integer>();
	private Nullable<Integer> textContrast = new Nullable<Integer>();
	private Nullable<Integer> renderingQuality = new Nullable<Integer>();
	private Nullable<Integer> colorDepth = new Nullable<Integer>();

	public final Nullable<Integer> getSmoothingMode() {
		return smoothingMode;
	}

	/**
	 * Replaces the reference itself. MetafileRenderer.applyCanvasSettings applies a value only
	 * when Nullable.notEquals reports it differs from null.
	 */
	public final void setSmoothingMode(Nullable<Integer> value) {
		smoothingMode = value;
	}

	public final Nullable<Integer> getCompositingMode() {
		return compositingMode;
	}

	public final void setCompositingMode(Nullable<Integer> value) {
		compositingMode = value;
	}

	public final Nullable<Integer> getCompositingQuality() {
		return compositingQuality;
	}

	public final void setCompositingQuality(Nullable<Integer> value) {
		compositingQuality = value;
	}

	public final Nullable<Integer> getTextRenderingHint() {
		return textRenderingHint;
	}

	public final void setTextRenderingHint(Nullable<Integer> value) {
		textRenderingHint = value;
	}

	public final Nullable<Integer> getInterpolationMode() {
		return interpolationMode;
	}

	public final void setInterpolationMode(Nullable<Integer> value) {
		interpolationMode = value;
	}

	public final Nullable<Integer> getPixelOffsetMode() {
		return pixelOffsetMode;
	}

	public final void setPixelOffsetMode(Nullable<Integer> value) {
		pixelOffsetMode = value;
	}

	public final Nullable<Integer> getTextContrast() {
		return textContrast;
	}

	public final void setTextContrast(Nullable<Integer> value) {
		textContrast = value;
	}

	public final Nullable<Integer> getRenderingQuality() {
		return renderingQuality;
	}

	public final void setRenderingQuality(Nullable<Integer> value) {
		renderingQuality = value;
	}

	public final Nullable<Integer> getColorDepth() {
		return colorDepth;
	}

	public final void setColorDepth(Nullable<Integer> value) {
		colorDepth = value;
	}
}
