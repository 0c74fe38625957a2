/*
 * Loads a picture from a blip element and writes it back, using package relationships to resolve
 * embedded parts, link targets and two extension elements. loadPicture sets the embedded image,
 * then the link path, then the effects. It keeps the blip's extension list on the picture's link
 * info, and loadImageRelations reads an image-layer part and a source-URL description from that
 * list. savePicture reverses this with new relationships. It passes the stored list to
 * saveImageRelations, which rewrites the list's relationship ids in place before the list is set
 * on the blip. Each rewritten id is either one made by the current exporter or empty.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;

class PictureXmlSerializer {

    static void loadPicture(ISlidesPicture picture, com.aspose.slides.internal.odf.BlipElementData blip, PresentationLoadState loadState) {
        // A null blip returns before anything is set, so effects and the extension list are left
        // as they were.
        if (blip == null) return;

        com.aspose.slides.internal.opc.RelationshipCollection rels = loadState.getRelationships();

        // When no relationship matches the embed id, the image is not changed and the embedded
        // flag is not set.
        if (blip.getEmbedId() != null && blip.getEmbedId().length() > 0) {
            com.aspose.slides.internal.opc.Relationship rel = rels.getById(blip.getEmbedId());
            if (rel != null) {
                picture.setImage(loadState.getImageByPart(rel.getTargetPart()));
                ((Picture) picture).getLinkInfo().setEmbedded(true);
            }
        }
        if (!StringHelper.isNullOrEmpty(blip.getLinkId())) {
            ((Picture) picture).setLinkPathLong(blip.getLinkId());
            // The link id is stored as the path first so the lookups below can use it. If the
            // lookup or the URI parse throws, the catch uses the raw relationship target, or keeps
            // the link id when no relationship exists. A parsed file URI becomes a local path, any
            // other an absolute URI.
            try {
                com.aspose.slides.ms.System.LinkUri uri = new com.aspose.slides.ms.System.LinkUri(
                        rels.getById(picture.getLinkPathLong()).getTarget());
                ((Picture) picture).setLinkPathLong(uri.isFile()
                        ? uri.getLocalPath() : uri.getAbsoluteUri());
            } catch (RuntimeException ex) {
                com.aspose.slides.internal.opc.Relationship linkRel = rels.getById(picture.getLinkPathLong());
                if (linkRel != null) {
                    ((Picture) picture).setLinkPathLong(linkRel.getTarget());
                }
                com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
            }
            // A linked image from the load state replaces the embedded one unless it is the
            // collection's empty image.
            if (((Picture) picture).getLinkInfo().isEmbedded()) {
                // The lookup uses the final link path, so it has to follow the try block above;
                // the empty-image test is by reference.
                IPPImage link = loadState.getImageByName(picture.getLinkPathLong());
                if (link != null && link != ((ImageCollection) picture.getPresentation().getImages()).getEmptyImage())
                    picture.setImage(link);
            }
        }

        // Effects are applied next. The extension list is then stored on the link info before
        // loadImageRelations reads it, so savePicture can later write the same node back with
        // refreshed ids.
        ImageEffectsSerializer.applyEffects(picture.getImageTransform(), blip.getEffects(), loadState);

        ((Picture) picture).getLinkInfo().setShapeNode(blip.getExtLst());
        loadImageRelations(picture, blip.getExtLst(), loadState);
    }

    static void loadImageRelations(ISlidesPicture picture, com.aspose.slides.internal.odf.ElementBase2 extLst, PresentationLoadState loadState) {

        // SVG data is handled first. An optional image-layer part then has its data kept on the
        // link info and is marked used, and an optional source-URL target becomes the description.
        SvgPictureHelper.applyBlipImage(picture, extLst, loadState);

        com.aspose.slides.ms.System.Xml.XmlElement imgLayer = findImgPropsElement(extLst);
        if (imgLayer != null
                && imgLayer.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
            String rId = imgLayer.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            if (!StringHelper.isNullOrEmpty(rId)) {
                com.aspose.slides.internal.opc.Relationship rel = loadState.getRelationships().getById(rId);
                // A relationship without a target part is skipped, leaving any earlier image data
                // in place.
                if (rel != null && rel.getTargetPart() != null) {
                    ((Picture) picture).getLinkInfo().setImageData(rel.getTargetPart().getData());
                    rel.getTargetPart().setUsed(true);
                }
            }
        }

        com.aspose.slides.ms.System.Xml.XmlElement picAttrSrcElement = findPicAttrSrcUrlElement(extLst);
        if (picAttrSrcElement != null
                && picAttrSrcElement.hasAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
            String rId = picAttrSrcElement.getAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            if (!StringHelper.isNullOrEmpty(rId)) {
                com.aspose.slides.internal.opc.Relationship rel = loadState.getRelationships().getById(rId);
                // Only a non-empty target is stored, so an empty one leaves the description as it
                // was.
                if (rel != null && !StringHelper.isNullOrEmpty(rel.getTarget())) {
                    ((Picture) picture).getLinkInfo().setDescription(rel.getTarget());
                }

            }
        }
    }

    /**
     * blipRecord.add() is reached only for a non-null picture, so a null picture adds no blip.
     */
    static void savePictureRecord(ISlidesPicture picture, com.aspose.slides.internal.odf.BlipElementData.BlipAdder blipRecord, PptxMediaExporter exporter) {
        if (picture == null) return;
        savePicture(picture, blipRecord.add(), exporter);
    }

    static void savePicture(ISlidesPicture picture, com.aspose.slides.internal.odf.BlipElementData blip, PptxMediaExporter exporter) {
        if (picture == null) return;
        com.aspose.slides.internal.opc.PackageItem imagePart;
        // A linked picture gets an external link relationship. It also embeds its image only when
        // marked embedded and an image exists, the same rule writePicture follows for the binary
        // format.
        if (!StringHelper.isNullOrEmpty(picture.getLinkPathLong())) {
            blip.setLinkId(exporter.getIdMap()
                    .createRelationship(
                            com.aspose.slides.internal.opc.VmlDrawingPart2.ImageTypes.getImage(),
                            com.aspose.slides.internal.markup.ExceptionLogger.normalizePath(picture.getLinkPathLong()),
                            (byte) 1)
                    .getId());
            if (((Picture) picture).getLinkInfo().isEmbedded()) {
                if (picture.getImage() != null) {
                    imagePart = exporter.getImagePart(picture.getImage());
                    blip.setEmbedId(exporter.getIdMap().getOrAddForPart(imagePart).getId());
                }
            }
        } else {
            if (picture.getImage() != null) {
                ISvgImage svgImage = null;
                // For an SVG image, the frame's own SVG is used when the picture's grandparent is
                // a PictureFrame and returns one; otherwise the image's SVG is used. The chosen
                // SVG is added to the image collection with the image's width and height, and that
                // new image is exported.
                if (picture.getImage().getSvgImage() != null) {
                    PictureFrame pictureFrame = com.aspose.slides.internal.xmlnames.TypeCasts.as(
                            ((Picture) picture).getParent_Immediate().getParent_Immediate(),
                            PictureFrame.class);

                    svgImage = pictureFrame == null
                            ? picture.getImage().getSvgImage()
                            : pictureFrame.getSvgImage();

                    if (svgImage == null) {
                        svgImage = picture.getImage().getSvgImage();
                    }

                    imagePart = exporter.getImagePart(
                            ((ImageCollection) picture.getPresentation().getImages()).addImage(
                                    svgImage,
                                    picture.getImage().getWidth(),
                                    picture.getImage().getHeight()));
                } else {
                    imagePart = exporter.getImagePart(picture.getImage());
                }
                blip.setEmbedId(exporter.getIdMap().getOrAddForPart(imagePart).getId());
            } else {
                // With no image, the collection's empty image is embedded, so the blip always
                // carries an embed.
                blip.setEmbedId(exporter.getIdMap().getOrAddForPart(
                        exporter.resolveImagePart(((ImageCollection) picture.getPresentation().getImages())
                                .getEmptyImage())).getId());
            }
        }

        ImageEffectsSerializer.exportEffects(picture.getImageTransform(), blip.getEffectAdder(), exporter);

        SvgPictureHelper.saveSvgImage(picture, ((Picture) picture).getLinkInfo(), exporter);

        // saveImageRelations rewrites ids inside the stored node before the node is set on the
        // blip, so the blip carries the updated ids.
        saveImageRelations(picture, ((Picture) picture).getLinkInfo().getShapeNode(), exporter);
        blip.getExtLstSetter().set(((Picture) picture).getLinkInfo().getShapeNode());
    }

    /**
     * Each extension is rewritten only when found in the list; a missing one is left alone, and
     * for a found one the attribute is always replaced.
     */
    static void saveImageRelations(ISlidesPicture picture, com.aspose.slides.internal.odf.ElementBase2 extLst, PptxMediaExporter exporter) {
        com.aspose.slides.ms.System.Xml.XmlElement imgLayer = findImgPropsElement(extLst);
        if (imgLayer != null) {
            byte[] svgBinaryData = ((Picture) picture).getLinkInfo().getImageData();
            if (svgBinaryData != null) {
                com.aspose.slides.internal.opc.WdpImagePart svgImageIdHolder = new com.aspose.slides.internal.opc.WdpImagePart();
                String svgImagePath = null;
                // reuse a part that already holds the same data
                for (com.aspose.slides.internal.opc.PackageItem part : exporter.getContext().getParts()) {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.is(part.getContentType(), com.aspose.slides.internal.opc.WdpImagePart.class)) {
                        // Equality here is by array reference, so a separate array with equal
                        // bytes still creates a new part.
                        if (part.getData() == svgBinaryData) {
                            svgImagePath = part.getName();
                            break;
                        }
                    }
                }
                if (svgImagePath == null) {
                    // Parts are named /ppt/media/image{0}.wdp, numbered by exporter.nextImageFileNumber().
                    // The delegate id includes the exporter's identity so numbering stays per
                    // exporter.
                    com.aspose.slides.internal.opc.PackageItem svgPart = exporter.getContext().createPart("/ppt/media/image{0}.wdp",
                            new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                                @Override
                                public String getDelegateId() {
                                    return System.identityHashCode(exporter)
                                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
                                }

                                @Override
                                public int detect() {
                                    return exporter.nextImageFileNumber();
                                }
                            },
                            svgImageIdHolder);
                    svgPart.setData(svgBinaryData);
                    // If detect returns 3 the part is named /ppt/media/image3.wdp, and that name
                    // becomes the relationship target below.
                    svgImagePath = svgPart.getName();
                }
                // A new relationship is created on every save, including when an existing part is
                // reused; its type comes from the WdpImagePart holder made above.
                imgLayer.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        exporter.getIdMap().createRelationship(svgImageIdHolder.getRelationshipType().getValue(), svgImagePath).getId());
            } else {
                // With no image data, the attribute is overwritten with the empty string, replacing
                // whatever id the loaded node carried.
                imgLayer.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        StringHelper.Empty);
            }
        }

        com.aspose.slides.ms.System.Xml.XmlElement picAttrSrcElement = findPicAttrSrcUrlElement(extLst);
        if (picAttrSrcElement != null) {
            String urlHyperlinkText = ((Picture) picture).getLinkInfo().getDescription();
            if (!StringHelper.isNullOrEmpty(urlHyperlinkText)) {
                // The stored description, read from the source-URL relationship on load, becomes
                // the target of a new hyperlink relationship.
                picAttrSrcElement.setAttribute(
                        "id",
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        exporter.getIdMap().createRelationship(
                                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink",
                                urlHyperlinkText,
                                (byte) 1)
                                .getId());
            } else {
                // With no description, the id attribute is likewise overwritten with the empty string.
                picAttrSrcElement.setAttribute(
                        "id",
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        StringHelper.Empty);
            }

        }
    }

    /**
     * Returns the imgLayer child of imgProps in the extension with the given id, or null when the
     * extension or either element is absent.
     */
    private static com.aspose.slides.ms.System.Xml.XmlElement findImgPropsElement(com.aspose.slides.internal.odf.ElementBase2 extLst) {
        com.aspose.slides.ms.System.Xml.XmlElement imgProps = findExtensionElement(extLst, "imgProps",
                "{BEBA8EAE-BF5A-486C-A8C5-ECC9F3942E4B}",
                "http://schemas.microsoft.com/office/drawing/2010/main");
        if (imgProps == null) return null;
        return (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeHelper.selectChildElement(imgProps, "imgLayer",
                "http://schemas.microsoft.com/office/drawing/2010/main");
    }

    private static com.aspose.slides.ms.System.Xml.XmlElement findPicAttrSrcUrlElement(com.aspose.slides.internal.odf.ElementBase2 extLst) {
        return findExtensionElement(
                extLst,
                "picAttrSrcUrl",
                "{837473B0-CC2E-450A-ABE3-18F120FF3D39}",
                "http://schemas.microsoft.com/office/drawing/2016/11/main");
    }

    /**
     * Returns null for a null or childless list, when no extension document has the given uri, or
     * when that document has no root element; otherwise it returns the root's child with the given
     * local name and namespace.
     */
    private static com.aspose.slides.ms.System.Xml.XmlElement findExtensionElement(com.aspose.slides.internal.odf.ElementBase2 extLst,
            String localName, String extensionUri, String namespaceUrl) {
        if (extLst == null || extLst.getChildren().length == 0) return null;
        XmlDocument extDoc = com.aspose.slides.internal.odf.ExtensionLookup.findExtDocument(extLst, extensionUri);
        if (extDoc == null || extDoc.getDocumentElement() == null) return null;
        return (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeHelper.selectChildElement(extDoc.getDocumentElement(), localName, namespaceUrl);
    }
}
