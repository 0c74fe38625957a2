package com.aspose.slides;

/**
 * Export callbacks: one receives the presentation and the chosen slide indices, the other is a
 * per-slide notification.
 */
public interface IExportProgressNotifier
{
	void exportSlides(IPresentation presentation, int[] slideIndices);
	void onSlideExported();
}
