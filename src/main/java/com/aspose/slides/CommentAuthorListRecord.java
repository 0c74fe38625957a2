/*
 * Reads and writes a presentation's comment author list. Reading scans the XML for cmAuthorLst
 * elements and adds each listed author to the presentation by name and initials. It then copies
 * each author's id, color index and extension data and registers the author by id in the load
 * state. Writing builds one entry per presentation author in iteration order, assigns color
 * indexes along the way, and writes them as a single cmAuthorLst element. Each pass is bracketed
 * by its begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentAuthorListElementData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

class CommentAuthorListRecord extends ChartParserBase {

    void readCommentAuthors(IPresentation presentation) {
        beginRead();
        while (getReader().read()) {
            if (getReader().getNodeType() == XmlReader.ELEMENT) {

                String elementName = getReader().getLocalName();
                if (elementName.equals("cmAuthorLst")) {
                    CommentAuthorListElementData data = new CommentAuthorListElementData(getReader());
                    com.aspose.slides.internal.odf.CommentAuthor[] authors = data.getCmAuthors();

                    for (int i = 0; i < authors.length; i++) {
                        ICommentAuthor author = presentation.getCommentAuthors().addAuthor(authors[i].getName(),
                                authors[i].getInitials());
                        loadAuthor(author, authors[i]);
                    }

                }
            }
        }
        endRead();
    }

    private void loadAuthor(ICommentAuthor author, com.aspose.slides.internal.odf.CommentAuthor ar) {
        CommentAuthorInfo info = ((CommentAuthor) author).getCommentAuthorInfo();
        info.setAuthorId(ar.getId());
        getLoadState().getCommentAuthorsById().addItem(ar.getId(), author);

        // Keeps the low 32 bits as an int; a value that turns negative is treated as unset when
        // saving.
        info.setColorIndex((int) (ar.getClrIdx() & 0xFFFFFFFFL));
        info.setExtensionData(ar.getExtLst());
    }

    void writeCommentAuthors(IPresentation presentation) {
        beginWrite();
        CommentAuthorListElementData data = new CommentAuthorListElementData();

        // index carries the highest color index written so far from one author to the next through
        // index_ref.
        int index = 0;
        for (ICommentAuthor author : presentation.getCommentAuthors()) {
            com.aspose.slides.internal.odf.CommentAuthor ar = data.getCmAuthorAdder().add();
            ar.setName(author.getName());
            ar.setInitials(author.getInitials());

            int[] index_ref = new int[] { index };
            saveAuthor(author, ar, index_ref);
            index = index_ref[0];
        }

        data.writeElement(null, getWriter(), "cmAuthorLst");
        endWrite();
    }

    private void saveAuthor(ICommentAuthor author, com.aspose.slides.internal.odf.CommentAuthor ar, int[] index) {
        CommentAuthorInfo info = ((CommentAuthor) author).getCommentAuthorInfo();
        ar.setId(info.getAuthorId());

        int colorIndex = info.getColorIndex();
        // Unset indexes get one past the highest so far, and explicit indexes raise that highest;
        // -1, 5, -1 become 1, 5, 6.
        if (colorIndex < 0) {
            colorIndex = index[0] + 1;
        }

        if (colorIndex > index[0]) {
            index[0] = colorIndex;
        }

        ar.setClrIdx(colorIndex);
        ar.setLastIdx(info.getDateTime());
        ar.getExtLstSetter().set(info.getExtensionData());
    }

    public CommentAuthorListRecord(PackageItem partItem, PresentationLoadState state) {
        super(partItem, state);
    }

    public CommentAuthorListRecord(PackageItem partItem, PptxMediaExporter exporter) {
        super(partItem, exporter);
    }
}
