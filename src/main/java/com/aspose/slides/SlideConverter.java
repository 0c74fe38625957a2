/*
 * Builds slides from a parsed PDF document. The first page sets the slide size, and each page is
 * parsed by one shared ContentParser into a PathOperand. The pictures and rendered pictures of
 * that PathOperand are added in the order of their indices, followed by its text boxes. Each page
 * becomes one new slide on the layout of type 11, and the slides are returned in page order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.intmap.PictureEntry;
import com.aspose.slides.internal.intmap.ShapeData;
import com.aspose.slides.internal.intmap.TextLine;
import com.aspose.slides.internal.pdfcontent.ContentParser;
import com.aspose.slides.internal.pdfcontent.PathOperand;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideConverter
 {
    public static ISlide[] convert(IPresentation presentation, com.aspose.slides.internal.pdfobjects.PdfDocument document)
    {
        List<ISlide> slides = new List<ISlide>();
        int pagesCount = document.getPageCount();

        // The size comes only from the first catalog item, and only when that item is a PdfPage;
        // otherwise the presentation keeps its existing size.
        if (pagesCount > 0 && TypeCasts.isInstance(document.getCatalog().getItems().get_Item(0), com.aspose.slides.internal.pdfobjects.PdfPage.class))
        {
            com.aspose.slides.internal.pdfobjects.PdfPage page = document.getCatalog().getItems().get_Item(0);
            presentation.getSlideSize().setSize(page.getParent().getWidth(), page.getParent().getHeight(), 0);
        }

        ContentParser contentParser = new ContentParser();

        for (int i = 0; i < pagesCount; i++)
        {
            PathOperand pathOperand = contentParser.parseContent(document.getCatalog().getItems().get_Item(i));
            ISlide slide = addSlide(presentation);
            int renderedPictureIndex = 0;
            int imageIndex = 0;

            // Merges two lists by their getIndex values, each slot taking at most one item. This
            // relies on each list being ordered by index. Example: pictures at 0 and 2 and a
            // rendered picture at 1 are added as picture, rendered picture, picture.
            for (int objIndex = 0; objIndex < (pathOperand.getRenderedPictures().size() + pathOperand.getPictures().size()); objIndex++)
            {
                if (imageIndex < pathOperand.getPictures().size() && pathOperand.getPictures().get_Item(imageIndex).getIndex() == objIndex)
                {
                    SlideShapeConverter.addPicture(slide, pathOperand.getPictures().get_Item(imageIndex));
                    imageIndex++;
                }
                else if (renderedPictureIndex < pathOperand.getRenderedPictures().size() && pathOperand.getRenderedPictures().get_Item(renderedPictureIndex).getIndex() == objIndex)
                {
                    SlideShapeConverter.addRenderedPicture(slide, pathOperand.getRenderedPictures().get_Item(renderedPictureIndex));
                    renderedPictureIndex++;
                }
            }

            // Text boxes are added after every picture of the page.
            Iterator iterator = pathOperand.getTextBoxes().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    SlideShapeConverter.addTextBox(slide, (TextLine) iterator.next());
                }
            }
            finally
            {
                // Runs in finally so a disposable iterator is released even if adding a text box
                // throws.
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
            slides.addItem(slide);
        }

        return slides.toArray(new ISlide[0]);
    }

    private static ISlide addSlide(IPresentation presentation)
    {
        ILayoutSlide slideLayout = presentation.getLayoutSlides().getByType((byte) 11);
        ISlide slide = presentation.getSlides().addEmptySlide(slideLayout);
        return slide;
    }
}
