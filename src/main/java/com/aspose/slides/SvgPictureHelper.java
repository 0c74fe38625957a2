/*
 * Reads and writes the SVG form of a picture, kept in an svgBlip element inside a blip-fill
 * extension. On load, applyBlipImage either replaces the picture's image with an SVG image built
 * from the embedded part's bytes, or records an external link's target as the file name. On save,
 * saveSvgImage reuses or creates an SVG package part, gets a relationship for it, and writes its
 * id into an existing svgBlip or a newly built one. findSvgBlip is the lookup both paths share.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binary.ArrayUtils;
import com.aspose.slides.internal.odf.DiagramHelper;
import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.ExtensionData;
import com.aspose.slides.internal.odf.ExtensionList2;
import com.aspose.slides.internal.odf.ExtensionLookup;
import com.aspose.slides.internal.opc.DocumentFormatBase;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.SvgPart;
import com.aspose.slides.internal.opc.VmlDrawingPart2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;
import com.aspose.slides.ms.System.Xml.XmlElement;

class SvgPictureHelper {
    /**
     * Embed wins over link: the link attribute is read only when embed is absent.
     */
    public static void applyBlipImage(ISlidesPicture picture, ElementBase2 blipFill,
            PresentationLoadState state) {
        XmlElement blip = findSvgBlip(blipFill);
        if (blip != null) {

            if (blip.hasAttribute("embed",
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                String svgId = blip.getAttribute("embed",
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                if (svgId != null && svgId.length() > 0) {
                    Relationship relationship = state.getRelationships().getById(svgId);
                    // The target part's content type must be image/svg+xml or image/svg; otherwise
                    // the picture keeps its current image.
                    if (relationship != null && relationship.getTargetPart() != null
                            && ("image/svg+xml".equals(relationship.getTargetPart().getContentType().getValue())
                                    || "image/svg".equals(relationship.getTargetPart().getContentType().getValue()))) {
                        ((Picture) picture).getLinkInfo().setSourceData(relationship.getTargetPart().getData());
                        SvgImage svgImage = new SvgImage(relationship.getTargetPart().getData());
                        ((ImageCollection) picture.getPresentation().getImages()).removeImage(picture.getImage());
                        picture.setImage(picture.getPresentation().getImages().addImage(svgImage));
                        // The part is marked used once its data has been taken.
                        relationship.getTargetPart().setUsed(true);
                    }
                }
            } else if (blip.hasAttribute("link",
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                String id = blip.getAttribute("link",
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                if (!StringHelper.isNullOrEmpty(id)) {
                    Relationship relationship = state.getRelationships().getById(id);
                    // A link only records the relationship's target as the picture's file name; no
                    // image data is loaded.
                    if (relationship != null && !StringHelper.isNullOrEmpty(relationship.getTarget())) {
                        ((Picture) picture).getLinkInfo().setFileName(relationship.getTarget());
                    }
                }
            }
        }
    }

    public static void saveSvgImage(ISlidesPicture picture, PictureSerializationState state,
            final PptxMediaExporter exporter) {
        // Writes nothing unless the picture's image carries SVG data.
        if (picture.getImage() == null || picture.getImage().getSvgImage() == null)
            return;

        PackageItem item = null;
        // Reusing a part with byte-identical SVG data lets pictures with the same SVG share one
        // media part.
        for (PackageItem i : exporter.getContext().getParts()) {
            // found for equal image data
            if (TypeCasts.isInstance2(i.getContentType(), SvgPart.class)
                    && ArrayUtils.bytesEqual(i.getData(), picture.getImage().getSvgImage().getSvgData())) {
                item = i;
                break;
            }
        }

        if (item == null) {
            // Otherwise a new SVG part is created from the name template with this probe, whose
            // detect asks the exporter for its next image file number and whose delegate id is
            // tied to this exporter instance by identity hash.
            item = exporter.getContext().createPart("/ppt/media/image{0}.svg", new DocumentFormatBase.FormatProbe() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(exporter)
                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
                }

                @Override
                public int detect() {
                    return exporter.nextImageFileNumber();
                }
            }, new SvgPart());
            item.setData(picture.getImage().getSvgImage().getSvgData());
        }

        // Gets the relationship for the part's name, adding one if absent; the blip references its
        // id.
        Relationship r = exporter.getIdMap().getOrAdd(VmlDrawingPart2.ImageTypes.getImage(), item.getName());

        // A shape node is created when absent so the extension can be stored on it.
        if (state.getShapeNode() == null) {
            state.setShapeNode(new ExtensionList2());
        }

        ExtensionData ext;
        XmlElement blip = findSvgBlip(state.getShapeNode());

        if (blip == null) {
            // The extension keeps its XML text in the part name: the text is parsed into a
            // fragment, an asvg:svgBlip carrying r:embed is appended to the fragment's first node,
            // and the whole fragment is written back.
            ext = DiagramHelper.getOrCreateExt(state.getShapeNode(), "{96DAC541-7B7A-43D3-8B79-37D633B846F1}");
            XmlDocument xmlDocument = new XmlDocument();
            XmlDocumentFragment documentFragment = xmlDocument.createDocumentFragment();
            documentFragment.setInnerXml(ext.getPartName());

            blip = documentFragment.getChildNodes().get_Item(0).getOwnerDocument().createElement("asvg",
                    "svgBlip", "http://schemas.microsoft.com/office/drawing/2016/SVG/main");

            XmlAttribute attribute = xmlDocument.createAttribute("r", "embed",
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

            attribute.setValue(r.getId());
            blip.getAttributes().setNamedItem(attribute);

            documentFragment.getChildNodes().get_Item(0).appendChild(blip);
            ext.setPartName(documentFragment.getOuterXml());

        } else {

            // An existing blip keeps its form: embed is rewritten only if already present, never
            // added.
            if (blip.hasAttribute("embed",
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                blip.setAttribute("embed",
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships", r.getId());
            }
            // A non-empty linked file name adds a further image relationship for that name and
            // points the blip's link attribute at it.
            if (!StringHelper.isNullOrEmpty(((Picture) picture).getLinkInfo().getFileName())) {
                Relationship relationship2 = exporter.getIdMap().addRelationship(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image",
                        ((Picture) picture).getLinkInfo().getFileName(), (byte) 1);
                blip.setAttribute("link",
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships", relationship2.getId());
            }

        }
    }

    /**
     * Returns null for a null or childless fill, or for a missing extension document or root;
     * otherwise it returns the root's svgBlip child in the SVG namespace as selectChildElement
     * finds it.
     */
    private static XmlElement findSvgBlip(ElementBase2 blipFill) {
        if (blipFill == null || blipFill.getChildren().length == 0)
            return null;
        XmlDocument xmlDocument = ExtensionLookup.findExtDocument(blipFill,
                "{96DAC541-7B7A-43D3-8B79-37D633B846F1}");
        if (xmlDocument == null || xmlDocument.getDocumentElement() == null)
            return null;
        return (XmlElement) XmlNodeHelper.selectChildElement(xmlDocument.getDocumentElement(), "svgBlip", "http://schemas.microsoft.com/office/drawing/2016/SVG/main");
    }
}
