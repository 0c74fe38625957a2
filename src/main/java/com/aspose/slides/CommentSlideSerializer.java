/*
 * Reads and writes one slide's comment list. Loading walks the XML for cmLst elements and turns
 * each parsed entry into a Comment on the slide, attached to its author. It then restores reply
 * threading from an extension element. Saving does the reverse for an array of comments and writes
 * one cmLst. Positions are multiplied by 12700/8 on load and by 8/12700 on save, so a value
 * round-trips. Threading is stored in the extension keyed by a fixed GUID, as a threadingInfo
 * element with a time-zone bias and an optional parentCm reference given by author id and idx.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlReader;

class CommentSlideSerializer extends ChartParserBase {
    /**
     * Authors must already be known to the load state by id. A comment whose author id is missing
     * stops loading with an exception that names the id.
     */
    final void loadComments(Slide slide) {
        startReading();
        while (getReader().read()) {
            // node type 1 is an element node
            if (getReader().getNodeType() != XmlReader.ELEMENT || !"cmLst".equals(getReader().getLocalName())) {
                continue;
            }

            // Only cmLst elements reach the list parser. Every other node the reader yields is
            // skipped.
            for (com.aspose.slides.internal.odf.Comment comment : new com.aspose.slides.internal.odf.CommentListElementData(getReader())
                    .getComments()) {
                ICommentAuthor[] authorBox = {null};
                getLoadState().getCommentAuthorsById().tryGetValue(comment.getAuthorId(), authorBox);
                ICommentAuthor author = authorBox[0];
                if (author == null) {
                    throw new com.aspose.slides.exceptions.Exception(
                            com.aspose.slides.ms.System.StringHelper.concat4("Comment by nonexistent author. AuthorId = ",
                                    com.aspose.slides.ms.System.UInt32.toText(comment.getAuthorId()), "."));
                }

                // Position example: a stored x of 80 becomes 80 * 12700 / 8 = 127000 before the
                // float cast.
                Comment pptxComment = (Comment) author.getComments().addCommentInternal(comment.getText(), slide,
                        new com.aspose.slides.internal.drawing2.PointD(
                                (float) (comment.getPos().getX() * 12700.0 / 8.0),
                                (float) (comment.getPos().getY() * 12700.0 / 8.0)),
                        comment.getDt().copy());
                // Threading is applied after the comment exists, because it writes into that
                // comment's pptx data and may set its parent.
                applyThreadingInfo(pptxComment, comment);
            }
        }

        endReading();
    }

    /**
     * Stores idx and the raw extension list on the comment first, then reads threadingInfo from
     * that stored list. If the extension, threadingInfo or parentCm is missing, the method returns
     * early and keeps only what it has already applied.
     */
    private void applyThreadingInfo(Comment pptxComment, com.aspose.slides.internal.odf.Comment comment) {
        PptxCommentData slidesCommentData = pptxComment.getPptxData();
        slidesCommentData.setIdx(comment.getIdx());
        slidesCommentData.setExtLst(comment.getExtLst());

        com.aspose.slides.internal.odf.ElementBase2 xmlNode = slidesCommentData.getExtLst();
        com.aspose.slides.ms.System.Xml.XmlElement threadingInfo = extractThreadingInfo(xmlNode);
        if (threadingInfo == null) {
            return;
        }

        // The bias attribute is optional. Without it, this method does not set a bias.
        if (threadingInfo.hasAttribute("timeZoneBias")) {
            pptxComment.setTimeZoneBias(
                    com.aspose.slides.ms.System.Int32Helper.parse(threadingInfo.getAttribute("timeZoneBias")));
        }

        com.aspose.slides.ms.System.Xml.XmlElement parentCm = (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeHelper
                .selectChildElement(threadingInfo, "parentCm",
                        "http://schemas.microsoft.com/office/powerpoint/2012/main");
        if (parentCm == null) {
            return;
        }

        // Setting a parent link needs both attributes, a numeric authorId, an author with that id
        // in the presentation's collection, and a numeric idx. If any check fails, no parent is
        // set here.
        if (parentCm.hasAttribute("authorId") && parentCm.hasAttribute("idx")) {
            int[] authorId = {0};
            if (com.aspose.slides.ms.System.Int32Helper.tryParse(parentCm.getAttribute("authorId"), authorId)) {
                CommentAuthorCollection commentAuthors = ((CommentAuthorCollection) pptxComment.getSlide().getPresentation()
                        .getCommentAuthors());
                ICommentAuthor parentCommentAuthor = commentAuthors.findAuthorById(authorId[0]);
                int[] idx = {0};
                if (parentCommentAuthor != null && com.aspose.slides.ms.System.Int32Helper.tryParse(parentCm.getAttribute("idx"), idx)) {
                    CommentCollection comments = parentCommentAuthor.getComments();
                    pptxComment.setParentComment(comments.findCommentByIdx(idx[0]));
                }
            }
        }
    }

    /**
     * Every element of comments must be a Comment whose author is a CommentAuthor, because both
     * are cast. Positions convert back with 8/12700, so 127000 becomes 80.
     */
    final void saveComments(IComment[] comments) {
        startWriting();

        com.aspose.slides.internal.odf.CommentListElementData commentList = new com.aspose.slides.internal.odf.CommentListElementData();
        for (IComment commentIface : comments) {
            Comment comment = (Comment) commentIface;
            com.aspose.slides.internal.odf.Comment newCm = commentList.getAddCmDelegate().add();
            newCm.getPos().setX(comment.getPositionInternal().getX() * 8.0 / 12700);
            newCm.getPos().setY(comment.getPositionInternal().getY() * 8.0 / 12700);
            newCm.setText(commentIface.getText());
            newCm.setAuthorId(((CommentAuthor) commentIface.getAuthor()).getCommentAuthorInfo().getAuthorId());
            newCm.setDt(comment.getCreatedTimeInternal().copy());

            writeThreadingInfo(comment, newCm);
        }
        // The whole list is written once as cmLst, after all entries are filled.
        commentList.writeElement(null, getWriter(), "cmLst");

        endWriting();
    }

    /**
     * Writes idx, then replaces the stored extension list with a new one and gets or creates the
     * threading extension in it. A list kept from loading is therefore not written back as it was.
     */
    private void writeThreadingInfo(Comment comment, com.aspose.slides.internal.odf.Comment newCm) {
        PptxCommentData slidesCommentData = comment.getPptxData();
        newCm.setIdx(slidesCommentData.getIdx());
        slidesCommentData.setExtLst(
                new com.aspose.slides.internal.odf.ExtensionListModifyParser());
        com.aspose.slides.internal.odf.ExtensionData extData = com.aspose.slides.internal.odf.ExtensionLocator.getOrCreateExtension(
                slidesCommentData.getExtLst(), "{C676402C-5697-4E1C-873F-D02D1690AC5C}");

        // The extension's XML text is parsed into a fragment of a scratch document, so a
        // threadingInfo element can be added under its first node. The text must yield at least
        // one node for item(0) to exist.
        XmlDocument fakeDoc = new XmlDocument();
        com.aspose.slides.ms.System.Xml.XmlDocumentFragment frag = fakeDoc.createDocumentFragment();
        frag.setInnerXml(extData.getPartName());
        com.aspose.slides.ms.System.Xml.XmlElement threadingInfo = frag.getChildNodes().item(0).getOwnerDocument()
                .createElement("p15", "threadingInfo", "http://schemas.microsoft.com/office/powerpoint/2012/main");
        // timeZoneBias is always written. parentCm is written only when a parent exists, and it
        // carries the parent's author id and idx, the same pair applyThreadingInfo reads back.
        threadingInfo.setAttribute("timeZoneBias", com.aspose.slides.ms.System.Int32Helper.toString(comment.getTimeZoneBias()));
        if (comment.getParentComment() != null) {
            com.aspose.slides.ms.System.Xml.XmlElement parentCm = fakeDoc.createElement("p15", "parentCm",
                    "http://schemas.microsoft.com/office/powerpoint/2012/main");
            parentCm.setAttribute("authorId",
                    com.aspose.slides.ms.System.UInt32.toText(((CommentAuthor) comment.getParentComment().getAuthor()).getCommentAuthorInfo().getAuthorId()));
            parentCm.setAttribute("idx",
                    com.aspose.slides.ms.System.UInt32.toText(((Comment) comment.getParentComment()).getPptxData().getIdx()));
            threadingInfo.appendChild(parentCm);
        }
        frag.getChildNodes().item(0).appendChild(threadingInfo);

        // The edited fragment is serialized back into the extension, and the updated list is then
        // set on the outgoing entry.
        extData.setPartName(frag.getOuterXml());
        newCm.getExtLstSetter().set(slidesCommentData.getExtLst());
    }

    /**
     * Returns null when the list is null or has no children, when the GUID extension is absent, or
     * when it has no root element. Otherwise it returns the threadingInfo child in the 2012
     * namespace, which can itself be null.
     */
    static com.aspose.slides.ms.System.Xml.XmlElement extractThreadingInfo(com.aspose.slides.internal.odf.ElementBase2 extLst) {
        if (extLst == null || extLst.getChildren().length == 0)
            return null;

        XmlDocument extDoc = com.aspose.slides.internal.odf.ExtensionLookup.findExtDocument(extLst,
                "{C676402C-5697-4E1C-873F-D02D1690AC5C}");
        if (extDoc == null) {
            return null;
        }

        com.aspose.slides.ms.System.Xml.XmlElement documentElement = extDoc.getDocumentElement();
        if (documentElement == null)
            return null;

        com.aspose.slides.ms.System.Xml.XmlElement threadingInfo = (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeHelper
                .selectChildElement(documentElement, "threadingInfo",
                        "http://schemas.microsoft.com/office/powerpoint/2012/main");
        return threadingInfo;
    }

    /**
     * Takes a media exporter, which is passed to the base class together with the package item.
     */
    public CommentSlideSerializer(com.aspose.slides.internal.opc.PackageItem uri, PptxMediaExporter exporter) {
        super(uri, exporter);
    }

    /**
     * Takes a presentation load state, which is passed to the base class together with the package
     * item.
     */
    public CommentSlideSerializer(com.aspose.slides.internal.opc.PackageItem uri, PresentationLoadState loadState) {
        super(uri, loadState);
    }
}
