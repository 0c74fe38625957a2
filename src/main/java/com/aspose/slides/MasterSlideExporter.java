/*
 * Turns a master slide and each of its layouts that some presentation slide uses into ODF
 * master-page style elements. The master and every exported layout go through the same steps:
 * create a master-page element, name it, point it at the export context's page layout and a
 * drawing-page style, switch off that style's display flags, write the background fill, then add
 * shapes. As a side effect it renames the master and layout objects themselves. Layout style names
 * embed the master's new name, so the master must be named before the loop runs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DocumentStylesParser;
import com.aspose.slides.internal.odf.MasterPageStyle;
import com.aspose.slides.internal.odf.MasterStylesElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PresentationBackgroundElement;
import com.aspose.slides.internal.odf.SlideLayoutTypes;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class MasterSlideExporter {
	public static void exportMasterSlide(MasterSlide slide, MasterStylesElement masterStyles, DocumentStylesParser stylesParser, SlideExportContext exportContext, OdpStyleRegistry styleRegistry)
	{
		int slideIndex = exportContext.getSlideIndex();
        slide.setName(StringHelper.format("Master{0}", slideIndex));
        MasterPageStyle masterPageStyle = (MasterPageStyle)masterStyles.getFactory().create("master-page").getElement();
        masterPageStyle.setPageLayoutName(exportContext.getPageLayoutName());
        masterPageStyle.setStyleName(StringHelper.format("{0}-Slide", slide.getName()));
        StyleElement pageStyle = exportContext.getPageStyle();
        masterPageStyle.setDrawStyleName(pageStyle.getName());
        // This must come before writeSlideBackground, which reuses an existing
        // drawing-page-properties entry on the style and creates one only when none is found.
        resetDrawingPageProperties(pageStyle);
        writeSlideBackground(slide, pageStyle, styleRegistry.getContext());
        SlidePopulator.populateShapes(slide.getShapes(), masterPageStyle.getShapeAdder(), styleRegistry);
        for (int i = 0; i < slide.getLayoutSlides().size(); i++)
        {
            ILayoutSlide slide1 = slide.getLayoutSlides().get_Item(i);
            
            // Checked once per layout, whether exported or not, so a requested interruption throws
            // between layouts rather than part-way through one.
            exportContext.getSerializationContext().getInterruptionToken().throwIfInterruptionRequested();
            
            // only layouts used by at least one slide are exported
            if (isLayoutInUse(slide, slide1, exportContext))
            {
                MasterPageStyle layoutStyle = (MasterPageStyle)masterStyles.getFactory().create("master-page").getElement();
                layoutStyle.setPageLayoutName(masterPageStyle.getPageLayoutName());
                int index = StringHelper.indexOf(slide1.getName(), "-"); 
                // A strictly positive index keeps a name that begins with a hyphen whole; only
                // text after the first hyphen survives otherwise.
                if (index > 0)
                    slide1.setName(StringHelper.substring(slide1.getName(), index + 1)); 
                slide1.setName(StringHelper.format("Layout{0}-{1}-{2}", i + 1, SlideLayoutTypes.formatLayoutType(slide1.getLayoutType()), StringHelper.replace(slide1.getName(), " ", "-")));
                layoutStyle.setStyleName(StringHelper.format("{0}-{1}", slide.getName(), slide1.getName()));
                StyleElement layoutPageStyle = exportContext.getPageStyle();
                layoutStyle.setDrawStyleName((layoutPageStyle).getName());
                resetDrawingPageProperties(layoutPageStyle);
                writeSlideBackground(slide1, layoutPageStyle, styleRegistry.getContext());
                // A slide's master page is its layout's, so the master's shapes the layout shows
                // lie under the layout's own.
                if (slide1.getShowMasterShapes())
                    SlidePopulator.populateShapes(slide.getShapes(), layoutStyle.getShapeAdder(), styleRegistry);
                SlidePopulator.populateShapes(slide1.getShapes(), layoutStyle.getShapeAdder(), styleRegistry);
            }
        }
	}
	
	/**
	 * Creates a drawing-page-properties entry on the style and sets page number, date-time, footer
	 * and background visibility all to 0 (hidden).
	 */
	static void resetDrawingPageProperties(StyleElement styleElement)
	{
		PresentationBackgroundElement drawingProps = (PresentationBackgroundElement)styleElement.getPropertyAdder().create("drawing-page-properties").getElement();
        drawingProps.setDisplayPageNumber((byte)0);
        drawingProps.setDisplayDateTime((byte)0);
        drawingProps.setDisplayFooter((byte)0);
        drawingProps.setBackgroundVisible((byte)0);
	}
	
	/**
	 * A layout whose background type is -1 (not defined) and that has a master borrows the
	 * master's background. The background-objects flag follows getShowMasterShapes, and the
	 * effective fill is written into the drawing-page properties.
	 */
	static void writeSlideBackground(IBaseSlide slide, StyleElement styleElement, OdpSerializationContext context)
	{
		IBackground background = slide.getBackground();
        if (TypeCasts.isInstance2(slide, ILayoutSlide.class) && background.getType() == -1/*BackgroundType::NotDefined*/ && ((ILayoutSlide)slide).getMasterSlide() != null)
            background = ((ILayoutSlide)slide).getMasterSlide().getBackground();
        PresentationBackgroundElement drawingProps = null;
        for (NamedValue namedValue : styleElement.getProperties())
        {
            if ("drawing-page-properties".equals(namedValue.getName()))
            {
                drawingProps = (PresentationBackgroundElement)namedValue.getValue();
                break;
            }
        }

        if (drawingProps == null)
            drawingProps = (PresentationBackgroundElement)styleElement.getPropertyAdder().create("drawing-page-properties").getElement();
        drawingProps.setBackgroundObjectsVisible(slide.getShowMasterShapes() ? (byte)1 : (byte)0);
        FillFormatWriter.writeFill(background.getEffective().getFillFormat(), new PictureFillFormatSerializationContext(drawingProps), context);
	}
	/**
	 * Scans the presentation's slides in order and returns true at the first one whose master and
	 * layout are these exact objects, comparing by reference. An empty slide list gives false. The
	 * finally block disposes a disposable iterator on both return paths.
	 */
	private static boolean isLayoutInUse(MasterSlide slide, ILayoutSlide slide1, SlideExportContext exportContext) {
        Iterator iterator = exportContext.getSerializationContext().getPresentation().getSlides().iterator();
        try {
            Slide slide2;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                slide2 = (Slide) (ISlide) iterator.next();
            } while (slide2.getMasterSlide() != slide || slide2.getLayoutSlideInternal() != slide1);
            return true;
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

}
