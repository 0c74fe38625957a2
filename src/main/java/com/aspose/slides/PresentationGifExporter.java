/*
 * Writes slides of a presentation as an animated GIF. export checks its arguments, picks the frame
 * size, configures a TransitionFrameRenderer from the optional GifOptions and opens a GifWriter on
 * the output stream. An exporter instance then chooses the slides, subscribes reportFrame to the
 * renderer's frame event and renders. Each frame the renderer raises, whether a slide image or a
 * transition step, is appended to the GIF and may trigger the progress callback. The writer and
 * then the renderer are disposed in finally blocks, so both are released even when rendering
 * throws.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.gifexport.FrameEventArgs;
import com.aspose.slides.internal.gifexport.GifWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.GenericDelegate;
import com.aspose.slides.ms.System.SystemArray2;

@SuppressWarnings("unchecked")
class PresentationGifExporter {

    private final TransitionFrameRenderer renderer;
    private final GifOptions options;
    private final GifWriter gifWriter;
    /**
     * Share of total progress that one slide stands for; set by exportSlides before rendering
     * starts.
     */
    private double progressPerSlide = 0;
    /**
     * Slide index last reported to the progress callback; starting at -1 makes the very first
     * frame report.
     */
    private int lastPercent;

    private PresentationGifExporter(TransitionFrameRenderer renderer, GifOptions options, GifWriter gifWriter) {
        this.renderer = renderer;
        this.options = options;
        this.gifWriter = gifWriter;
    }

    /**
     * A null options keeps the renderer defaults, and a null slideIndexes exports every slide.
     */
    public static void export(Presentation presentation, ByteStream gifOutput, IGenericList<Integer> slideIndexes, GifOptions options) {
        if (presentation == null) throw new ArgumentNullException("presentation");
        if (gifOutput == null) throw new ArgumentNullException("gifOutput");

        Size size = new Size();
        // An empty frame size in the options falls back to the presentation's slide size.
        if (options != null && !options.getFrameSizeContext().isEmpty()) {
            options.getFrameSizeContext().copyTo(size);
        } else {
            presentation.getSlideSize().getSizeData().toSize().copyTo(size);
        }

        TransitionFrameRenderer renderer = new TransitionFrameRenderer(presentation, size.copy());
        if (options != null)
        {
            renderer.setExportHiddenSlides(options.getExportHiddenSlides());
            renderer.setTransitionFps(options.getTransitionFps());
            renderer.setDefaultDelay(options.getDefaultDelay());
        }
        try {
            GifWriter gifWriter = new GifWriter(gifOutput, renderer.frameSize.copy());
            try {
                new PresentationGifExporter(renderer, options, gifWriter).exportSlides(slideIndexes);
            } finally {
                if (gifWriter != null) gifWriter.dispose();
            }
        } finally {
            if (renderer != null) renderer.dispose();
        }
    }

    private void exportSlides(IGenericList<Integer> indexes) {
        IGenericEnumerable<ISlide> selectedSlides;
        int slideCount;
        Presentation presentation = renderer.presentation;
        if (indexes == null) {
            selectedSlides = presentation.getSlides();
            slideCount = presentation.getSlides().size();
        } else {
            ISlide[] arr = new ISlide[indexes.size()];
            for (int i = 0; i < indexes.size(); i++) {
                // Slide indexes are 1-based.
                int slideIndex = indexes.get_Item(i) - 1;
                // An out-of-range number fails here, before any frame is rendered or written.
                arr[i] = presentation.getSlides().get_Item(slideIndex);
            }
            selectedSlides = SystemArray2.asList(arr);
            slideCount = indexes.size();
        }
        // With four slides each one counts 0.25; zero selected slides gives 0 instead of dividing
        // by zero.
        this.progressPerSlide = slideCount > 0 ? 1d / slideCount : 0;
        this.lastPercent = -1;
        renderer.frameEvent.add(new GenericDelegate<FrameEventArgs>() {
                                      @Override
                                      public String getDelegateId() {
                                          return "Aspose.Slides.Export.Gif.PresentationToGifExporter.OnNewFrame(Aspose.Foundation.Gif.Gdi.FrameEventArgs)";
                                      }

                                      @Override
                                      public void invoke(FrameEventArgs ev) {
                                          reportFrame(ev);
                                      }
                                  }
        );
        try {
            renderer.renderSlides(selectedSlides);
        } finally {
            // Unsubscribes, after rendering ends or throws, with a new delegate object that
            // carries the same id string as the one added.
            renderer.frameEvent.remove(new GenericDelegate<FrameEventArgs>() {
                                          @Override
                                          public String getDelegateId() {
                                              return "Aspose.Slides.Export.Gif.PresentationToGifExporter.OnNewFrame(Aspose.Foundation.Gif.Gdi.FrameEventArgs)";
                                          }

                                          @Override
                                          public void invoke(FrameEventArgs ev) {
                                              reportFrame(ev);
                                          }
                                }
            );
        }
    }

    /**
     * Frames are written in the order raised. Progress is reported once per change of the
     * renderer's slide index, as a fraction: with four slides the callback receives 0, 0.25, 0.5
     * and 0.75, because the index counts slides already finished when a slide's frames are raised.
     */
    private void reportFrame(FrameEventArgs args) {
        gifWriter.addFrame(args.toFrame());
        if (options != null && options.getProgressCallback() != null) {
            int slideIndex = renderer.getSlideIndex();
            if (slideIndex != lastPercent) {
                double percent = this.progressPerSlide * slideIndex;
                this.lastPercent = slideIndex;
                options.getProgressCallback().reporting(percent);
            }
        }
    }
}
