/*
 * Lays out a source document into pages sized like the destination presentation's slides. For each
 * page it inserts an empty slide at the running index and fills it by walking the page's box tree
 * with a ShapeEventCollector. Each page's shape commands are then placed row by row and applied,
 * and the collector's per-page lists are cleared before the next page. The created slides are
 * returned in insertion order.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.importing.ImportLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.layout.LayoutEngine;
import com.aspose.slides.internal.layout.LayoutOptions;
import com.aspose.slides.internal.layout.LayoutPages;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.layout.PageSize;
import com.aspose.slides.internal.elements.Box;

class SlideImporter {
    public static ISlide[] importSlides(Presentation destPresentation, int destSlideIndex, ExternalResourceResolution resolution, String sourceFile, String sourceSlideSelector) {
        LayoutOptions settings = new LayoutOptions();
        float slideWidth = destPresentation.getSlideSize().getRawSize().getWidth();
        float slideHeight = destPresentation.getSlideSize().getRawSize().getHeight();
        PageSize size = new PageSize(new Length(slideWidth, 9), new Length(slideHeight, 9));
        settings.getPageOptions().getPageSetup().setSize(size);
        // The same margin of 12 is applied on all four sides and reused below as the x position
        // and the first row's y for placed shapes.
        float margin = 12f;
        Length remainingMargin = new Length(margin, 9);
        settings.getPageOptions().getPageSetup().getMargins().setTop(remainingMargin);
        settings.getPageOptions().getPageSetup().getMargins().setLeft(remainingMargin);
        settings.getPageOptions().getPageSetup().getMargins().setBottom(remainingMargin);
        settings.getPageOptions().getPageSetup().getMargins().setRight(remainingMargin);

        ImportLogger importLogger = new ImportLogger();
        importLogger.setSource(sourceSlideSelector);
        // The logger is tagged with the slide selector, and the resolution serves both layout
        // resources and shape collection.
        LayoutPages result = new LayoutEngine(importLogger, new ResourceLoader(resolution)).layout(sourceFile, settings);
        ShapeEventCollector collector = new ShapeEventCollector(destPresentation, resolution, null, result.getResources());
        for (int i = 0; i < result.getPages().length; i++) {
            Box slide = result.getPages()[i];
            // Insert and get_Item use the same index, which is incremented afterwards, so pages
            // keep their source order from destSlideIndex onward.
            destPresentation.getSlides().insertEmptySlide(destSlideIndex, collector.getLayoutSlide());
            collector.setCurrentSlide((Slide) destPresentation.getSlides().get_Item(destSlideIndex++));
            // The collector's level is set to the page number i.
            collector.setLevel(i);
            collector.setSettings(slide);
            slide.accept(collector);
            collector.getSlides().addItem(collector.getCurrentSlide());

            if (collector.hasPendingEvents()) {
                collector.flushPendingEvents(HtmlConversionContext.get(collector));
            }

            // Shapes on the same line share a row; a new line moves down by the previous shape's height.
            PointD location = PointD.EMPTY.copy();
            // Trace: the first command gets (12, 12); a command on the same line keeps that point,
            // since x never advances. If the previous command had height 40 and the line changes,
            // the next gets (12, 52); only the immediately previous command's height is added.
            for (int shapeIndex = 0; shapeIndex < collector.getCommands().size(); shapeIndex++) {
                HtmlBlock shapeEvent = collector.getCommands().get_Item(shapeIndex);
                if (shapeIndex != 0) {
                    HtmlBlock prevShapeEvent = collector.getCommands().get_Item(shapeIndex - 1);
                    if (prevShapeEvent.getLineIndex() != shapeEvent.getLineIndex()) {
                        location = new PointD(margin, location.getY() + prevShapeEvent.getShapeHeight());
                    }
                } else {
                    location = new PointD(margin, margin);
                }
                if (TypeCasts.isInstanceOf(shapeEvent, TransformedShapeBase.class)) {
                    ((TransformedShapeBase) shapeEvent).setLocation(location.copy());
                }
                // applyDefault runs for every command, positioned or not.
                shapeEvent.applyDefault();
            }

            // Per-page lists are cleared so the next page starts empty, while the collected slides
            // keep accumulating for the result.
            collector.getCommands().clear();
            collector.getShapeRecords().clear();
            collector.getConnectorRecords().clear();
        }

        // The array holds every slide inserted by this call.
        Slide[] resultSlides = new Slide[collector.getSlides().size()];
        collector.getSlides().copyTo(resultSlides);
        return resultSlides;
    }
}
