package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.intmap.PictureEntry;
import com.aspose.slides.internal.intmap.ShapeData;
import com.aspose.slides.internal.intmap.TextLine;

/**
 * What parsing one page's content yields: the images placed, the vector drawings rendered to
 * pictures, and the lines of text. An empty page gives empty lists.
 */
public class PathOperand {
    private List<PictureEntry> pictures = new List<PictureEntry>();
    private List<ShapeData> renderedPictures = new List<ShapeData>();
    private List<TextLine> textBoxes = new List<TextLine>();

    public final List<PictureEntry> getPictures() {
        return pictures;
    }

    public final void setPictures(List<PictureEntry> value) {
        pictures = value;
    }

    public final List<ShapeData> getRenderedPictures() {
        return renderedPictures;
    }

    public final void setRenderedPictures(List<ShapeData> value) {
        renderedPictures = value;
    }

    public final List<TextLine> getTextBoxes() {
        return textBoxes;
    }

    public final void setTextBoxes(List<TextLine> value) {
        textBoxes = value;
    }
}
