/*
 * Fills a presentation from a parsed ODF office body. applyLayout first makes sure there is a
 * slide, then clones slide 0 once for each page after the first. It then walks the pages in order:
 * for each one it picks a layout slide by master page name through findLayoutSlide, builds the
 * slide's content and refreshes its shapes. Pages map to slides by index, so page i always goes
 * into slide i.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.OfficeBody;
import com.aspose.slides.internal.odf.PageElementData;
import com.aspose.slides.internal.odf.PresentationElementParser;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class PresentationLayoutApplier
{
    public static void applyLayout(Presentation presentation, OfficeBody officeBody, OdpStyleContext styleContext)
    {
        // A body without content is left unchanged, and content with any name other than
        // presentation is skipped as well.
        if (officeBody.getContent() == null)
            return;
        if ("presentation".equals(officeBody.getContent().getName()))
        {
            PresentationElementParser presentationElement = TypeCasts.cast(officeBody.getContent().getValue(), PresentationElementParser.class);
            // Content named presentation must hold a PresentationElementParser, otherwise loading
            // stops with InvalidOperationException.
            if (presentationElement == null)
                throw new InvalidOperationException();
            // A presentation being loaded holds no slide yet: the first page gets a new one.
            if (presentation.getSlides().size() == 0 && presentationElement.getPages().length > 0)
                presentation.getSlides().addEmptySlide(presentation.getLayoutSlides().getByType((byte) 11));
            //check presentation
            if (presentationElement.getPages().length > 1)
            {
                //create slides
                int indexOfPage = 1;
                // Each clone copies slide 0. With three pages and one starting slide, the loop
                // runs for indexes 1 and 2 and leaves three slides.
                while (indexOfPage < presentationElement.getPages().length)
                {
                    presentation.getSlides().addClone(presentation.getSlides().get_Item(0));
                    indexOfPage++;
                }
            }
            int idx = 0;
            while (idx < presentationElement.getPages().length)
            {
                // Checked once per page, so a requested interruption stops loading between pages.
                styleContext.getPresentationContext().getInterruptionToken().throwIfInterruptionRequested();
                Slide slide = (Slide)presentation.getSlides().get_Item(idx);
                PageElementData pageElement = presentationElement.getPages()[idx];
                // When no layout name matches, the slide keeps the layout it already has.
                ILayoutSlide layoutSlide = findLayoutSlide(pageElement.getMasterPageName(), presentation.getLayoutSlides());
                if (layoutSlide != null)
                    slide.setLayoutSlide(layoutSlide);

                SlideBuilder.buildSlide(slide, pageElement, presentationElement.getPresentationDecls(), styleContext);

                presentation.getSlides().refreshShapes(slide.getShapes());
                idx++;
            }
        }
    }

    /**
     * Returns the first layout slide whose name equals masterName by ordinal comparison, or null.
     * The finally block disposes the iterator on both the early-return and the not-found path.
     */
    private static ILayoutSlide findLayoutSlide(String masterName, IGlobalLayoutSlideCollection layoutSlides)
    {
        Iterator iterator = layoutSlides.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ILayoutSlide layoutSlide = (ILayoutSlide)iterator.next();
                if (StringHelper.equalsOrdinal(layoutSlide.getName(), masterName))
                    return layoutSlide;
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        return null;
    }
}
