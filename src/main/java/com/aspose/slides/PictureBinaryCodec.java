/*
 * Reads and writes a picture's image, link path and link flags as properties of a binary shape
 * property set, each found by a property id the caller passes in. readPicture looks up the image
 * index in the deserialization context's picture map and decodes the link text as UTF-16LE. A
 * linked slide-data image can then replace the embedded one. writePicture removes the three ids
 * and adds back only those the picture needs. Both finish with the image transforms, applied on
 * read and written on write.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.StringHelper;

class PictureBinaryCodec {

    /**
     * Each of the three properties is optional. A missing one just skips its step, and
     * ImageTransformsKt.applyTransforms still runs at the end.
     */
    static void readPicture(ISlidesPicture picture,
                               int imageProperty,
                               int linkProperty,
                               int flagsProperty, SlideComponentWrapper containerWrapper) {
        com.aspose.slides.internal.ole2.OleDocumentSummaryProperty shapeProperties = containerWrapper.getDrawingSpec();

        com.aspose.slides.internal.ole2.ShapeProperty shapeProperty = com.aspose.slides.internal.xmlnames.TypeCasts.as(
                shapeProperties.getSection().getPropertySet().getProperty(imageProperty), com.aspose.slides.internal.ole2.ShapeProperty.class);
        if (shapeProperty != null) {
            // Both masks keep only the high 16 bits as a non-negative long, so a value 0xFFFF0003
            // gives 0xFFFF0000.
            long mhi = shapeProperty.getValue() & 0xffff0000L & 0xffffffffL;

            // a value whose high word is all ones keeps the image index in its low word
            int imageIndex = 0;
            // 4294901760 equals 0xFFFF0000, so 0xFFFF0003 yields index 3; any other value, such as
            // 7, is cast whole and used as index 7.
            if (mhi == 4294901760L) {
                imageIndex = (int) (shapeProperty.getValue() & 0xffffL & 0xffffffffL);
            } else {
                imageIndex = (int) shapeProperty.getValue();
            }

            SortedList imageMap = containerWrapper.getPresentationContext().getDeserializationContext().getPictures();
            // An index missing from the map leaves the image as it was and does not set the
            // embedded flag, and the linked-image override further down runs only when that flag
            // is set.
            if (imageMap.containsKey(imageIndex)) {
                picture.setImage(((PictureItem) imageMap.get_Item(imageIndex)).getImageData());
                ((Picture) picture).getLinkInfo().setEmbedded(true);
            }
        }

        com.aspose.slides.internal.ole2.OleBytesProperty textProperty = com.aspose.slides.internal.xmlnames.TypeCasts.as(
                shapeProperties.getSection().getPropertySet().getProperty(linkProperty), com.aspose.slides.internal.ole2.OleBytesProperty.class);

        com.aspose.slides.internal.ole2.ShapeProperty flagsShapeProperty = com.aspose.slides.internal.xmlnames.TypeCasts.as(
                shapeProperties.getSection().getPropertySet().getProperty(flagsProperty), com.aspose.slides.internal.ole2.ShapeProperty.class);
        // Both the link text and the flags must be present with the expected types; TypeCasts.as
        // gives null otherwise and the link step is skipped.
        if (textProperty != null && flagsShapeProperty != null) {
            // Either bit 0 or bit 1 enables the link; writePicture always sets bit 1 for a linked
            // picture, so links it writes pass this test.
            if ((flagsShapeProperty.getValue() & 1L & 0xffffffffL) != 0L
                    || (flagsShapeProperty.getValue() & 2L & 0xffffffffL) != 0L) {
                com.aspose.slides.internal.gf.Utf16LeEncoding stringEncoding = new com.aspose.slides.internal.gf.Utf16LeEncoding();
                char[] bytes = stringEncoding.getChars(textProperty.getBytes());
                String stringProperty = null;
                if (bytes != null) {
                    if (bytes.length > 0) {
                        // A single trailing NUL character is dropped, so the chars of a.png
                        // followed by NUL become a.png; an empty array leaves stringProperty null
                        // and skips the rest.
                        if (bytes[bytes.length - 1] == '\0') {
                            stringProperty = StringHelper.fromChars(bytes, 0, bytes.length - 1);
                        } else {
                            stringProperty = StringHelper.fromCharArray(bytes);
                        }
                    }
                }
                if (!StringHelper.isNullOrEmpty(stringProperty)) {
                    try {
                        // If the text does not parse as a URI, the raw text becomes the link path
                        // unless LinkTexts.cannotBePath returns true for it.
                        com.aspose.slides.ms.System.LinkUri uri = new com.aspose.slides.ms.System.LinkUri(stringProperty);

                        ((Picture) picture).setLinkPathLong(uri.isFile()
                                ? uri.getLocalPath() : uri.getAbsoluteUri());
                    } catch (RuntimeException ex) {
                        if (!com.aspose.slides.internal.of.LinkTexts.cannotBePath(stringProperty)) {
                            ((Picture) picture).setLinkPathLong(stringProperty);
                        }
                        // The parse failure is logged and not rethrown, so reading goes on to the
                        // embedded-image check and the transforms.
                        com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
                    }
                    // This must run after the link path is set. A linked image from the slide data
                    // replaces the embedded one unless it is the collection's empty image.
                    if (((Picture) picture).getLinkInfo().isEmbedded() && !StringHelper.isNullOrEmpty(picture.getLinkPathLong())) {
                        IPPImage link = containerWrapper.getPresentationContext().getDeserializationContext().getSlideData()
                                .getImageByName(picture.getLinkPathLong());
                        // The comparison is by reference, so only the collection's own empty-image
                        // instance is refused.
                        if (link != null && link != ((ImageCollection) picture.getPresentation().getImages())
                                .getEmptyImage()) {
                            picture.setImage(link);
                        }
                    }
                }
            }
        }
        ImageTransformsKt.applyTransforms(picture, containerWrapper);
    }

    /**
     * Removing all three ids first keeps stale values from an earlier write from surviving; a null
     * picture therefore ends with none of them and no transforms written.
     */
    static void writePicture(ISlidesPicture picture,
                            com.aspose.slides.internal.ole2.PropertyContainer content,
                            int imageProperty,
                            int linkProperty,
                            int flagsProperty,
                            SlideWriteContext slideWriter) {

        content.getProperties().removeProperty(imageProperty);
        content.getProperties().removeProperty(linkProperty);
        content.getProperties().removeProperty(flagsProperty);

        if (picture == null) {
            return;
        }

        // A linked picture writes its path and flags, and adds the image property only when it is
        // also marked embedded and has an image.
        if (!StringHelper.isNullOrEmpty(picture.getLinkPathLong())) {
            com.aspose.slides.internal.ole2.OleBytesProperty stringProperty = new com.aspose.slides.internal.ole2.OleBytesProperty(linkProperty,
                    ShapeRecordBuilder.toNullTerminatedBytes(picture.getLinkPathLong()));
            content.getProperties().addProperty(stringProperty);

            // Bits 2 and 8 are always set and 4 is added when there is no image, so flags is 10
            // with an image and 14 without.
            long flags = (2L | (picture.getImage() == null ? 4L : 0L) | 8L) & 0xffffffffL;

            com.aspose.slides.internal.ole2.ShapeProperty shapeProperty = new com.aspose.slides.internal.ole2.ShapeProperty(flagsProperty, flags);

            content.getProperties().addProperty(shapeProperty);

            if (((Picture) picture).getLinkInfo().isEmbedded()) {
                if (picture.getImage() != null) {
                    // The property value is 0; the image itself is bound to the property through
                    // setNativeData.
                    com.aspose.slides.internal.ole2.ShapeProperty imageShapeProperty = new com.aspose.slides.internal.ole2.ShapeProperty(
                            imageProperty, true, 0L);
                    content.getProperties().addProperty(imageShapeProperty);
                    slideWriter.setNativeData(imageShapeProperty, picture.getImage());
                }
            }
        } else {
            // An unlinked picture gets no link text or flags property, so reading it back skips
            // the link step.
            if (picture.getImage() != null) {
                com.aspose.slides.internal.ole2.ShapeProperty imageShapeProperty = new com.aspose.slides.internal.ole2.ShapeProperty(
                        imageProperty, true, 0L);
                content.getProperties().addProperty(imageShapeProperty);

                slideWriter.setNativeData(imageShapeProperty, picture.getImage());
            } else {
                // With no image, the collection's empty image is written instead, so an unlinked
                // picture always carries an image property.
                com.aspose.slides.internal.ole2.ShapeProperty imageShapeProperty = new com.aspose.slides.internal.ole2.ShapeProperty(
                        imageProperty, true, 0L);
                content.getProperties().addProperty(imageShapeProperty);

                slideWriter.setNativeData(
                        imageShapeProperty,
                        ((ImageCollection) picture.getPresentation().getImages()).getEmptyImage());
            }
        }
        // Runs for every non-null picture, whichever branch was taken.
        ImageTransformsKt.writeTransforms(picture.getImageTransform(), content, slideWriter);
    }
}
