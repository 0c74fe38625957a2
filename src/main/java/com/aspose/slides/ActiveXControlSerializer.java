/*
 * Reads and writes an ActiveX control's mc:AlternateContent markup on a slide. readActiveX picks
 * the Choice or Fallback control element, registers its shape id, loads the related ActiveX part
 * through ActiveXPartSerializer, and copies the substitute picture, frame and image size onto the
 * control. writeActiveX goes the other way. It first creates and writes the ActiveX part and its
 * relationship, then fills a Choice element and a Fallback element whose picture carries the
 * substitute image and frame. The relationship must exist before either element gets its
 * relationship id.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.AlternateContent;
import com.aspose.slides.internal.odf.BlipFillPropertiesElementData;
import com.aspose.slides.internal.odf.ControlElement;
import com.aspose.slides.internal.odf.PicElementBase;
import com.aspose.slides.internal.odf.PresetGeometry2DElement;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.opc.DocumentFormatBase;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.PartCreationOptions;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.markup.MarkupConstants;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

class ActiveXControlSerializer {

    private static boolean isWriteEnabled() {
        return true;
    }

    /**
     * Fills an already created control from markup; the control must be a Control, since its
     * ControlInfo is reached through a cast.
     */
    public static void readActiveX(IControl control, AlternateContent mce, ShapeRegistry context) {
        ControlElement alternateControl = null;

        // The Choice is used only when the VML namespace is among the supported ones and a Choice
        // is present; in every other case the Fallback is read.
        if (MarkupConstants.supportedNamespaces.contains("urn:schemas-microsoft-com:vml")) {
            if (mce.getChoice() != null) {
                alternateControl = mce.getChoice();
            } else {
                alternateControl = mce.getFallback();
            }
        } else {
            alternateControl = mce.getFallback();
        }

        ControlInfo controlInfo = ((Control) control).getControlInfo();
        PresentationLoadState loadWrapper = context.getOwner();

        // A non-empty shape id is registered in the shape registry, so the control can later be
        // found by that id.
        String aspId = alternateControl.getShapeId();
        if (!StringHelper.isNullOrEmpty(aspId)) {
            context.addNamedComponent(aspId, control);
        }

        String controlName = alternateControl.getName();
        control.setName(controlName);

        controlInfo.setVisible(alternateControl.isShowAsIcon());

        // The relationship id is resolved against the load state's relationships to find the
        // ActiveX part, and that part's contents are then read into the control.
        String axId = alternateControl.getRelId();
        if (!StringHelper.isNullOrEmpty(axId)) {
            PackageItem axPart = loadWrapper.getRelationships().getById(axId).getTargetPart();
            ActiveXPartSerializer axSerializer = new ActiveXPartSerializer(axPart, loadWrapper);
            try {
                axSerializer.readControl(control);
            } catch (XmlException e) {
                context.getOwner().sendWarning3(StringHelper.concat(axPart.getName(),
                        " is not valid ActiveX control: ", e.getMessage()), 1);
            }
        }

        // The substitute picture sits in the Fallback of the control's pic element; when there is
        // none, the picture format and frame are left as they were.
        PicElementBase form = alternateControl.getPic() != null ? alternateControl.getPic().getFallback() : null;
        if (form != null) {
            BlipFillPropertiesElementData diElement = form.getBlipFill();
            PictureFillFormatXmlConverter.readXml(control.getSubstitutePictureFormat(), diElement, loadWrapper);
        }

        if (form != null) {
            ShapePropertiesData sp = form.getSpPr();
            if (sp != null) {
                // The xfrm is converted into a ShapeTransform first, and then into a ShapeFrame
                // with position, size, flips and rotation.
                ShapeTransform psdt = new ShapeTransform();
                Transform2DPPTXSerialization.copyTransformFixed(psdt, sp.getXfrm());
                control.setFrame(new ShapeFrame(psdt.getX(), psdt.getY(), psdt.getWidth(), psdt.getHeight(), psdt.getHorizontalFlip(), psdt.getVerticalFlip(), psdt.getRotation()));
            }
        }

        // The image size is stored last, on ControlInfo; it is the size that writeActiveX puts
        // back into both elements.
        controlInfo.setHeight(alternateControl.getImgHeight());
        controlInfo.setWidth(alternateControl.getImgWidth());
    }

    /**
     * Writes a control into the given AlternateContent, using the slide context's media exporter
     * to create parts and relationships.
     */
    public static void writeActiveX(IControl control, AlternateContent mce, final SlideContext context) {
        ControlInfo controlInfo = ((Control) control).getControlInfo();
        final PptxMediaExporter exporter = context.getHandler();
        Relationship axRel = null;
        // An ActiveX part is made only when the control has binary data, at least one property, or
        // a non-empty class id.
        if (((Control) control).getActiveXControlBinary() != null || (control.getProperties() != null && ((Control) control).getProperties().size() > 0) || Guid.notEquals(((Control) control).getClassId(), Guid.EMPTY)) {
            // The probe passes createPart a number from the exporter's nextStaticId, with a
            // delegate id keyed on this exporter's identity hash.
            PackageItem partActiveX = exporter.getContext().createPart("/ppt/activeX/activeX{0}.xml", new DocumentFormatBase.FormatProbe() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(exporter) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextActiveXFileNumber()";
                }

                @Override
                public int detect() {
                    return exporter.nextStaticId();
                }
            }, new PartCreationOptions());
            // The part's content is written before the relationship to it is added to the
            // exporter's id map; the returned relationship supplies the id used by both elements.
            new ActiveXPartSerializer(partActiveX, exporter).writeControl(control);
            axRel = exporter.getIdMap().addRelationship(partActiveX);
        }

        //= first choice mc:AlternateContent = //
        if (isWriteEnabled()) {
            ControlElement choiceControl = mce.choiceFactory.create();
            choiceControl.setName(control.getName());
            // Sizes are in points; the element writes them as EMU (12700 per point), as for the
            // fallback.
            choiceControl.setImgHeight(controlInfo.getHeight());
            choiceControl.setImgWidth(controlInfo.getWidth());

            // The Choice element cannot be written without an ActiveX part, so a control with no
            // binary data, no properties and an empty class id stops here with an exception.
            if (axRel == null) {
                throw new NullReferenceException("ActiveX couldn't be empty.");
            }
            choiceControl.setRelId(axRel.getId());
            // The shape id is the component index assigned by the slide context, zero-padded to
            // four digits by "D4"; for example, index 7 gives "0007".
            choiceControl.setShapeId(Int32Helper.format(context.assignComponentIndex(control), "D4"));
        }
        //= first choice mc:AlternateContent = =//

        //= fallback mc:AlternateContent = //
        ControlElement fallbackControl = mce.fallbackFactory.create();
        // The Fallback repeats the Choice's name, size and relationship id.
        fallbackControl.setName(control.getName());
        fallbackControl.setImgHeight(controlInfo.getHeight());
        fallbackControl.setImgWidth(controlInfo.getWidth());
        fallbackControl.setRelId(axRel.getId());

        // The picture is created inside the Fallback of a new pic element, which is where
        // readActiveX looks for the substitute image.
        PicElementBase picture = fallbackControl.getPicFactory().create().fallbackAddDelegate.create();
        // Its non-visual properties get id 0, the control's name, and locks against aspect change
        // and grouping.
        picture.getNvPicPr().getCNvPr().setId(0L);
        picture.getNvPicPr().getCNvPr().setName(control.getName());
        picture.getNvPicPr().getCNvPicPr().getPicLocksAdder().create().setNoChangeAspect(true);
        picture.getNvPicPr().getCNvPicPr().getPicLocks().setNoGroup(true);
        // The substitute picture format is written as the picture's blip fill, and readActiveX
        // reads it back into the same format.
        PictureFillFormatXmlConverter.writeXml(control.getSubstitutePictureFormat(), picture.getBlipFill(), exporter);

        ShapePropertiesData shapeProperties = picture.getSpPr();
        // The control's frame becomes the xfrm, followed by a preset geometry, no fill and an
        // empty line element.
        Transform2DPPTXSerialization.setFrameTransform(control.getFrame(), shapeProperties.getXfrmFactory().get());
        ((PresetGeometry2DElement) shapeProperties.getGeometryFactory().create("prstGeom").getElement()).setPreset(5);
        shapeProperties.getFillFactory().create("noFill");
        shapeProperties.getLnFactory().create();
        //= fallback mc:AlternateContent = =//

    }
}
