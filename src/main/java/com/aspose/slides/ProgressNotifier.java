/*
 * Reports export progress to an IProgressCallback as a percentage. exportSlides weighs the
 * selected slides and hooks each into notifySlideProgress; each hook call and each onSlideExported
 * call advances one shared counter. exportSlides must come first, since it resets the counter and
 * the total.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ProgressNotifier implements IExportProgressNotifier
{
    private final IProgressCallback callback;

    public ProgressNotifier(IProgressCallback callback)
    {
        if (callback == null)
        {
            throw new NullReferenceException("progressCallback");
        }
        this.callback = callback;
    }

    @Override
    public final void exportSlides(IPresentation presentation, int[] slideIndices)
    {
        if (presentation == null)
        {
            throw new NullReferenceException("presentation");
        }
        if (slideIndices == null)
        {
            throw new NullReferenceException("slideIndices");
        }

        this.processedSlides = 0;
        // The total starts at 1 and gains each slide's weight, e.g. weights 3 and 4 give 8, and
        // the first hook call reports 100 × 1 / 8 = 12.5.
        this.totalWeight = 1;

        for (final int slideIndex : slideIndices)
        {
            // Indices are 1-based and out-of-range ones are skipped; a repeated index adds its
            // weight again, and each slide in range must be a Slide for the cast.
            if (slideIndex >= 1 && slideIndex <= presentation.getSlides().size())
            {
                final Slide slide = TypeCasts.cast(presentation.getSlides().get_Item(slideIndex - 1), Slide.class);
                this.totalWeight += slide.getProgressWeight();
                slide.setProgressHandler(new Slide.ProgressHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.Export.DrawingProgressNotifier.NotifyProgress()";
                    }

                    @Override
                    public void onProgress() {
                        notifySlideProgress();
                    }
                });
            }
        }

        this.callback.reporting(0);
    }

    @Override
    public final void onSlideExported()
    {
        this.processedSlides++;
        // Reports 100 whatever the counter holds.
        this.callback.reporting(100);
    }

    private int processedSlides;

    private int totalWeight;

    private void notifySlideProgress()
    {
        this.processedSlides++;
        final double currentProgress = 100d * this.processedSlides / this.totalWeight;
        this.callback.reporting(currentProgress);
    }
}
