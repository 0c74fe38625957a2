/*
 * Fills the child elements of a presentation frame for an OLE object frame. writeOleObject looks
 * up the object child, stamps it with a class id derived from the frame's ProgID, and then follows
 * one of two paths chosen by the serialization context. When the context is dirty, the object
 * bytes and the substitute picture bytes are stored inline. Otherwise both elements get href
 * references obtained from the context or the frame's link path. getClsidForProgId supplies the
 * class id from a fixed table.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

class OleFrameHelper {
    public static void writeOleObject(OleObjectFrame oleFrame,
                                      com.aspose.slides.internal.odf.FrameElement2 frameElement,
                                      OdpSerializationContext context) {
        // Only the frame and element are checked; context is dereferenced below without a check.
        if (oleFrame == null) throw new ArgumentNullException("oleFrame");
        if (frameElement == null) throw new ArgumentNullException("frameElement");
        com.aspose.slides.internal.odf.BinaryDataElementData objectElement = (com.aspose.slides.internal.odf.BinaryDataElementData)frameElement.findChild("object-ole");

        // The lookup can return the shared Guid.Empty instance itself (on a null or empty ProgID),
        // so the value is taken through copy() before use.
        Guid objectClsid = getClsidForProgId(oleFrame.getObjectProgId()).copy();
        // The class id is written only for a known ProgID and is uppercased, so a table entry with
        // lowercase hex such as "8c3d" comes out as "8C3D".
        if (Guid.notEquals(objectClsid, Guid.Empty))
            objectElement.setClassId(StringHelper.toUpper(objectClsid.toString()));

        // A dirty context takes the inline path: raw bytes go into the elements instead of href
        // references.
        if (context.isDirty()) {
            objectElement.setData(ByteBoxing.toObjectArray(oleFrame.getObjectData()));
            ISlidesPicture iSlidesPicture = oleFrame.getSubstitutePictureFormat().getPicture();
            // A linked picture whose image is not loaded yet is loaded from its link path first,
            // so the image element below can still receive bytes.
            if (!StringHelper.isNullOrEmpty(iSlidesPicture.getLinkPathLong()) && iSlidesPicture.getImage() == null) {
                iSlidesPicture.setImage(((ImageCollection)iSlidesPicture.getPresentation().getImages()).loadLinkedImage(iSlidesPicture.getLinkPathLong(), null));
            }
            // With no image at all, the image element is left untouched.
            if (iSlidesPicture.getImage() != null) {
                ((com.aspose.slides.internal.odf.ImageDataElement)frameElement.findChild("image")).setBinaryData
                        (ByteBoxing.toObjectArray(iSlidesPicture.getImage().getBinaryData()));
            }
        }
        else {
            // The reference path: the object element gets type, show and actuate values plus an
            // href to where the object lives.
            objectElement.setType(1);
            if (oleFrame.isBinary) objectElement.setShow(1);
            // A linked object points at its external link path, while an embedded one gets a path
            // from the context for its object bytes.
            if (oleFrame.isObjectLink()) objectElement.setHref(com.aspose.slides.internal.markup.ExceptionLogger.getLinkHref(oleFrame.getLinkPathLong()));
            else {
                objectElement.setHref(context.getOleObjectPath(oleFrame.getObjectData()));
                objectElement.setActuate(1);
            }
            // The substitute image is cast to PPImage because the context builds its replacement
            // path from that type.
            PPImage iSlidesImage = (PPImage) oleFrame.getSubstitutePictureFormat().getPicture().getImage();
            if (iSlidesImage != null) {
                com.aspose.slides.internal.odf.ImageDataElement imageElement = (com.aspose.slides.internal.odf.ImageDataElement)frameElement.findChild("image");
                imageElement.setHref(context.getObjectReplacementPath(iSlidesImage));
                imageElement.setShow(1);
                imageElement.setActuate(1);
            }
        }
    }

    // Maps a ProgID to its CLSID; unknown ProgIDs give an empty GUID.
    private static Guid getClsidForProgId(String progId) {
        if (StringHelper.isNullOrEmpty(progId)) return Guid.Empty;
        // Starts as a copy of the empty GUID, so a ProgID that matches no branch returns empty and
        // no class id is written.
        Guid oleobjectclsid = Guid.Empty.copy();
        // Each branch compares the lowercased ProgID, so the match ignores case: "Paint.Picture"
        // and "paint.picture" both take the first branch.
        if (StringHelper.areEqual(StringHelper.toLower(progId), "paint.picture"))
            oleobjectclsid = new Guid("D3E34B21-9D75-101A-8c3d-00aa001a1652");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "excel.sheet.8"))
            oleobjectclsid = new Guid("00020820-0000-0000-C000-000000000046");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "excel.chart.8"))
            oleobjectclsid = new Guid("00020821-0000-0000-C000-000000000046");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "excel.sheet.12"))
            oleobjectclsid = new Guid("00020830-0000-0000-C000-000000000046");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "excel.sheetmacroenabled.12"))
            oleobjectclsid = new Guid("00020832-0000-0000-C000-000000000046");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "excel.sheetbinarymacroenabled.12"))
            oleobjectclsid = new Guid("00020833-0000-0000-C000-000000000046");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "word.document.8"))
            oleobjectclsid = new Guid("00020906-0000-0000-C000-000000000046");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "word.document.12"))
            oleobjectclsid = new Guid("F4754C9B-64F5-4B40-8AF4-679732AC0607");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "powerpoint.show.12"))
            oleobjectclsid = new Guid("CF4F55F4-8F87-4D47-80BB-5808164BB3F8");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "powerpoint.show.8"))
            oleobjectclsid = new Guid("64818D10-4F9B-11CF-86EA-00AA00B929E8");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "powerpoint.slide.12"))
            oleobjectclsid = new Guid("048EB43E-2059-422F-95E0-557DA96038AF");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "word.opendocumenttext.12"))
            oleobjectclsid = new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "excel.opendocumentspreadsheet.12"))
            oleobjectclsid = new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "powerpoint.opendocumentpresentation.12"))
            oleobjectclsid = new Guid("C282417B-2662-44B8-8A94-3BFF61C50900");
        else if (StringHelper.areEqual(StringHelper.toLower(progId), "msphotoed.3"))
            oleobjectclsid = new Guid("11943940-36DE-11CF-953E-00C0A84029E9");
        return oleobjectclsid;
    }
}
