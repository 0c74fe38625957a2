package com.aspose.slides.internal.aps;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimplementation.FontKey;

/**
 * Gives renderers the drawing font of a font key at a size, read from the font cache that the
 * renderer was handed through setOutput.
 */
public class FontFactory {
	private final FontCache fontCache;

	public FontFactory(FontCache fontCache) {
		if (fontCache == null)
			throw new ArgumentNullException("fontCache");
		this.fontCache = fontCache;
	}

	/**
	 * The size is in thousandths of a point, as the FONT_SIZE trait stores it. The cache keeps one
	 * entry per key, size and height, so repeated calls share it.
	 */
	public final MetricsProvider createMetricsProvider(FontKey fontKey, int fontSize, int height) {
		return new MetricsProvider(fontCache.getFontMetrics(fontKey, fontSize, height));
	}

	/**
	 * The cached metrics of one font key at one size.
	 */
	public static final class MetricsProvider {
		private final com.aspose.slides.internal.fontimplementation.FontMetrics2 metrics;

		MetricsProvider(com.aspose.slides.internal.fontimplementation.FontMetrics2 metrics) {
			this.metrics = metrics;
		}

		/**
		 * The drawing font at the size in points; the cached metrics build it once.
		 */
		public final FontMetrics2 getMetrics() {
			return metrics.getFont();
		}
	}
}
