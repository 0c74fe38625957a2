/*
 * Reads OLE object frames and ActiveX controls from binary slide records into shape objects, and
 * writes them back as external-object containers with their storage records. On read,
 * readOleObject checks the handler's container and storage and fills common shape, picture and
 * format data. It then dispatches on the container record type to readOleEmbedded or readOleLink,
 * and readOleControl does the same for controls. On write, writeOleObject and writeControl each
 * append a new container to the slide's external object list, store the payload in a new storage
 * record, take the next object id from the list's counter and return it. Values kept in
 * OleObjectState while reading (draw aspect, embed fields, clsid, label, description) are what the
 * write path puts back, so a loaded object keeps its atoms.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;

/**
 * Extends ShapeRecordBuilder, whose writeShape and writeShapeProperties fill common shape data
 * during reads; every member here is static.
 */
class OleObjectSerializer extends ShapeRecordBuilder {
    /**
     * Sixteen class-id strings in upper case. The position of each string is the case number
     * getProgIdForClassId switches on, so their order must stay in step with that switch and with
     * the literal GUIDs in getClassIdForProgId.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable classIds = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[] {
            "6BF52A52-394A-11D3-B153-00C04F79FAA6",
            "D27CDB6E-AE6D-11CF-96B8-444553540000",
            "8BD21D10-EC42-11CE-9E0D-00AA006002F3",
            "8BD21D20-EC42-11CE-9E0D-00AA006002F3",
            "8BD21D30-EC42-11CE-9E0D-00AA006002F3",
            "8BD21D40-EC42-11CE-9E0D-00AA006002F3",
            "8BD21D50-EC42-11CE-9E0D-00AA006002F3",
            "8BD21D60-EC42-11CE-9E0D-00AA006002F3",
            "79176FB0-B7F2-11CE-97EF-00AA006D2776",
            "DFD181E0-5E2F-11CE-A449-00AA004A803D",
            "D7053240-CE69-11CD-A777-00DD01143C57",
            "978C9E23-D4B0-11CE-BF2D-00AA003F40D0",
            "4C599241-6926-101B-9992-00000B65C6F9",
            "EAE50EB0-4A62-11CE-BED6-00AA00611080",
            "6E182020-F460-11CE-9BCD-00AA00608E01",
            "C62A69F0-16DC-11CE-9E98-00AA00574A4F" });

    /**
     * Builds an OleObjectFrame from the record handler, which must be an ExContainerHandler that
     * already holds a container, a storage record and a created frame; each missing piece throws
     * before the frame is touched.
     */
    static void readOleObject(ShapeRecordContext context) {
        ExContainerHandler ch = (ExContainerHandler)context.getHandler();

        if (ch.getExObjContainer() == null)
            throw new InvalidDataException("No linked ExOleContainer for OleObject shape!");
        if (ch.getStorage() == null)
            throw new InvalidDataException("No ExStg data for OleObject shape!");

        // A null cast result, meaning the handler's shape is not an OleObjectFrame, is reported as
        // NullReferenceException.
        OleObjectFrame frame = com.aspose.slides.internal.xmlnames.TypeCasts.cast(ch.getShape(), OleObjectFrame.class);
        if (frame == null)
            throw new NullReferenceException("OleObjectFrame isn't created!");

        // read of common shape info:
        writeShape(context);

        com.aspose.slides.internal.ole2.ExOleObjContainer oleObject = ch.getExObjContainer();

        // read picture for OleObjectFrame:
        frame.substitutePictureFillFormat = new PictureFillFormatImpl(frame);
        // A fresh substitute picture fill is created first so the frame's preview image comes only
        // from this shape's records; initPictureFill also throws PptException when the shape lacks
        // a drawing spec, client data or shape ref.
        initPictureFill(frame.substitutePictureFillFormat, ch);

        // Copies property 267 of the drawing spec, when present, into the OLE state through
        // copySizesInto.
        readObjectId(frame, ch);

        // Absent prog-id and name atoms become empty strings rather than null.
        frame.setObjectProgId(oleObject.getProgIdAtom() != null ? oleObject.getProgIdAtom().getText() : "");
        frame.setObjectName(oleObject.getNameAtom() != null ? oleObject.getNameAtom().getText() : "");
        // Any draw aspect other than 1 marks the object as shown as an icon; for example a draw
        // aspect of 4 makes isObjectIcon true.
        frame.setObjectIcon(oleObject.getObjAtom().getDrawAspect() != 1);

        // The raw draw aspect is also kept in the state so writeOleObject can write the same value
        // back whenever it is above zero.
        frame.getOleState().setPosition(oleObject.getObjAtom().getDrawAspect());
        frame.getOleState().setName(oleObject.getUserTypeAtom() != null ? oleObject.getUserTypeAtom().getText() : "");

        // read of connected ShapeRecords
        com.aspose.slides.FillFormatApplier2.apply((FillFormat)frame.getFillFormat(), ch);
        com.aspose.slides.LineFormatApplier.apply(frame.getLineFormat(), (byte)2, false, ch);
        com.aspose.slides.EffectFormatApplier2.apply(frame.getEffectFormat(), ch);

        // 4044: embedded object, 4046: linked object
        switch (ch.getExObjContainer().getRecordType() & 0xFFFF) {
            // Only the low 16 bits of the record type are compared; any other value throws
            // ArgumentOutOfRangeException after the formats above were already applied to the
            // frame.
            case 4044:
                readOleEmbedded(ch);
                break;
            case 4046:
                readOleLink(ch);
                break;
            default:
                throw new ArgumentOutOfRangeException("Unknown ExContainer for OleObjectFrame!");
        }

        // The icon label is derived only after the embedded or linked data is read, and only for
        // icon objects whose substitute picture is a metafile.
        PPImage ppImage = (PPImage)frame.getSubstitutePictureFormat().getPicture().getImage();
        if (frame.isObjectIcon() && ppImage != null && ppImage.isMetafile()) {
            // Stays empty for metafiles whose content type is neither WMF nor EMF.
            String imageExtension = "";

            if ("image/x-wmf".equals(ppImage.getContentType())) {
                // The converter reports its string result through this one-element array, which is
                // copied back into imageExtension after the call.
                String[] tempSplit = { imageExtension };
                com.aspose.slides.internal.markup.ImageProcessor.convertBytes(ppImage.getBinaryData(), tempSplit);
                imageExtension = tempSplit[0];
            }
            else if ("image/x-emf".equals(ppImage.getContentType())) {
                // EMF data goes through the name-aware conversion; its result comes back through
                // the array the same way.
                String[] tempSplit = { imageExtension };
                com.aspose.slides.internal.markup.ImageProcessor.convertBytesWithNames(ppImage.getBinaryData(), tempSplit);
                imageExtension = tempSplit[0];
            }

            frame.iconLabel = imageExtension;
            // The icon size is taken from the picture itself, not from the shape frame.
            frame.iconSize = ppImage.getSize();
        }
    }

    /**
     * Fills an ActiveX Control from an ExOleHandler; the container must be an ExControlContainer
     * and a storage record must exist, otherwise the cast or the checks below fail.
     */
    static void readOleControl(ShapeRecordContext context) {
        ExOleHandler ch = (ExOleHandler)context.getHandler();

        if (ch.getExObjContainer() == null)
            throw new InvalidDataException("No linked ExOleContainer for OleControl shape!");
        if (ch.getStorage() == null)
            throw new InvalidDataException("No ExStg data for OleControl shape!");

        Control control = ch.getControl();

        com.aspose.slides.internal.ole2.ExControlContainer oleObject = (com.aspose.slides.internal.ole2.ExControlContainer)ch.getExObjContainer();

        // read some shape info for control:
        ControlInfo shapeInfo = control.getControlInfo();

        com.aspose.slides.internal.ole2.OleDocumentSummaryProperty rec = context.getDataContainer();
        // Position, size, flips and rotation come from the shape's drawing record, not from the
        // control container.
        ShapeTransform transform = ShapeTransformFactory.createTransform(rec);

        control.setFrame(new ShapeFrame(transform.getX(), transform.getY(), transform.getWidth(), transform.getHeight(), transform.getHorizontalFlip(),
                transform.getVerticalFlip(), transform.getRotation()));
        // The raw storage bytes become the control binary as they are. The class id set next is
        // derived from the prog id text and is the empty GUID for a prog id not in the
        // sixteen-entry list.
        control.setControlBinary(ch.getStorage().getData());

        // accept ClassId:
        control.setClassId(getClassIdForProgId(oleObject.getProgIdAtom().getText()).copy());

        // read picture for ClsControl:
        initPictureFill(control.getSubstitutePictureFormat(), ch);
        control.setName(oleObject.getNameAtom() != null ? oleObject.getNameAtom().getText() : com.aspose.slides.ms.System.StringHelper.EMPTY);

        // Copies shape properties from the same drawing record into the control's property set.
        writeShapeProperties(control.getControlProperties(), rec);

        // The atom, prog id, user type and container are kept in ControlInfo so writeControl can
        // reuse the prog id and user type instead of deriving them from the class id.
        shapeInfo.setObjAtom(oleObject.getObjAtom());
        shapeInfo.setProgId(oleObject.getProgIdAtom().getText());
        shapeInfo.setUserType(oleObject.getUserTypeAtom().getText());
        shapeInfo.setContainerData(oleObject);
    }

    /**
     * Marks the frame as linked and rebuilds its link path, display name, label and class id from
     * the OleLinkData parsed out of the storage bytes; the update mode and container are set even
     * when parsing fails.
     */
    private static void readOleLink(ExContainerHandler context) {
        com.aspose.slides.internal.ole2.ExOleLinkContainer oleObject = (com.aspose.slides.internal.ole2.ExOleLinkContainer)context.getExObjContainer();
        com.aspose.slides.internal.ole2.ExOleObjStg stg = context.getStorage();
        OleObjectFrame frame = com.aspose.slides.internal.xmlnames.TypeCasts.cast(context.getShape(), OleObjectFrame.class);

        frame.setLinked(true);

        // Stays null when the stream ends early, which skips all moniker handling below.
        com.aspose.slides.internal.ole2.OleLinkData strategy = null;
        try {
            strategy = new com.aspose.slides.internal.ole2.OleLinkData(stg.getData());
        } catch (EndOfStreamException e) {
            // probably the file is corrupted, data will not be loaded
            String s = "OleObject is corrupted: ";
            ISlide slide = com.aspose.slides.internal.xmlnames.TypeCasts.cast(context.getSlideContext().getSlide(), ISlide.class);
            // Without a slide the warning omits the slide number; with one it reads, for example,
            // OleObject on slide #3 is corrupted: followed by the exception message.
            if (slide != null)
                s = com.aspose.slides.ms.System.StringHelper.concat4("OleObject on slide #", com.aspose.slides.ms.System.Int32Helper.toString(slide.getSlideNumber()),
                        " is corrupted: ");
            context.getSlideContext().getDeserializationContext().warn(com.aspose.slides.ms.System.StringHelper.concat4(s, e.getMessage()), 1);
        }

        if (strategy != null && strategy.getLinkInfo() != null) {
            // The third moniker supplies linkPath; whether it is a file moniker or a composite
            // moniker decides how the path is read.
            com.aspose.slides.internal.ole2.MonikerEntry Moniker = strategy.getLinkInfo().getThirdMoniker();
            com.aspose.slides.internal.ole2.FileMoniker fileMoniker =
                    com.aspose.slides.internal.xmlnames.TypeCasts.cast(Moniker.getMoniker(), com.aspose.slides.internal.ole2.FileMoniker.class);

            if (fileMoniker != null) {
                // The Unicode path is preferred and the ANSI path is used only when it is null; an
                // empty Unicode path is kept as it is.
                frame.linkPath = fileMoniker.getUnicodePath();
                if (frame.linkPath == null)
                    frame.linkPath = fileMoniker.getAnsiPath();
                // Only the file-moniker case records the path as the state description, which the
                // write path later prefers as the file moniker's Unicode path.
                frame.getOleState().setDescription(frame.linkPath);
            } else {
                com.aspose.slides.internal.ole2.CompositeMoniker compMoniker =
                        com.aspose.slides.internal.xmlnames.TypeCasts.cast(Moniker.getMoniker(), com.aspose.slides.internal.ole2.CompositeMoniker.class);
                if (compMoniker != null) {
                    // A composite moniker supplies its display name as linkPath and leaves the
                    // description unset.
                    frame.linkPath = compMoniker.getDisplayName();
                }
            }

            // The display name is taken from any moniker type, including ones that are neither
            // file nor composite.
            if (Moniker.getMoniker() != null)
                frame.setLinkDisplayName(Moniker.getMoniker().getDisplayName());

            try {
                // The second moniker supplies a relative source path, which becomes the state
                // label and, when the presentation has a file name, a resolved absolute linkPath.
                Moniker = strategy.getLinkInfo().getSecondMoniker();

                if (Moniker != null) {

                    String s = com.aspose.slides.ms.System.StringHelper.EMPTY;
                    fileMoniker = com.aspose.slides.internal.xmlnames.TypeCasts.cast(Moniker.getMoniker(), com.aspose.slides.internal.ole2.FileMoniker.class);
                    if (fileMoniker != null) {
                        // source : file moniker
                        s = fileMoniker.getUnicodePath();
                        // Here an empty Unicode path also falls back to the ANSI path, unlike the
                        // third-moniker branch above.
                        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(s))
                            s = fileMoniker.getAnsiPath();
                    } else {
                        // source : composite moniker
                        com.aspose.slides.internal.ole2.CompositeMoniker compMoniker =
                                com.aspose.slides.internal.xmlnames.TypeCasts.cast(Moniker.getMoniker(), com.aspose.slides.internal.ole2.CompositeMoniker.class);
                        if (compMoniker != null) {
                            s = compMoniker.getDisplayName();
                        }
                    }

                    // Rooted paths, empty strings and the ??? marker are skipped, so the label
                    // stays unset and linkPath keeps what the third moniker gave.
                    if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(s) && !com.aspose.slides.internal.io2.Path.isPathRooted(s)
                            && !com.aspose.slides.ms.System.StringHelper.areEqual("???", s)) {
                        // Relative paths are anchored one level up: data/b.xls becomes
                        // ../data/b.xls with the platform separator, while ../b.xls is kept as it
                        // is.
                        if (!com.aspose.slides.ms.System.StringHelper.startsWith(s, ".."))
                            s = com.aspose.slides.internal.io2.Path.combine(".." , s);

                        frame.getOleState().setLabel(s);

                        // Try to obtain the full URI:
                        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(context.getSlideContext().getDeserializationContext().getPresentation().fileName)) {
                            // Resolution uses the directory of the presentation's own file, so a
                            // presentation with no file name keeps the third-moniker linkPath.
                            String sUri = com.aspose.slides.internal.io2.Path.getDirectoryName(context.getSlideContext().getDeserializationContext().getPresentation().fileName);

                            // Strips the leading ../ and needs more than three characters, so a
                            // bare ../ is not cut to an empty string; the label already stored
                            // keeps the prefixed form.
                            if (com.aspose.slides.ms.System.StringHelper.startsWith(s,
                                    com.aspose.slides.ms.System.StringHelper.concatObjects("..", com.aspose.slides.internal.io2.Path.DIRECTORY_SEPARATOR_CHAR))
                                    && s.length() > 3)
                                s = com.aspose.slides.ms.System.StringHelper.substringFrom(s, 3);

                            s = com.aspose.slides.ms.System.StringHelper.trim(s, com.aspose.slides.internal.io2.Path.DIRECTORY_SEPARATOR_CHAR);

                            // For a presentation at /docs/deck.ppt and the label ../data/b.xls,
                            // the steps give data/b.xls and then /docs/data/b.xls, whose local
                            // path becomes linkPath.
                            s = com.aspose.slides.internal.io2.Path.combine(sUri, s);

                            frame.linkPath = new com.aspose.slides.ms.System.Uri(s).getLocalPath();
                        }
                    }
                }
            } catch (ArgumentException e) {
                // if we get the exception only for retrieving the file name,
                //	we don't prevent user from getting data
                com.aspose.slides.internal.markup.ExceptionLogger.log(e);
                // An ArgumentException while resolving sets linkPath to the ??? marker, which
                // writeOleObject writes back as the file moniker's ANSI path when no description
                // exists.
                frame.linkPath = "???";
            } catch (RuntimeException e) {
                // Other runtime failures keep the third-moniker linkPath unless a description
                // exists, in which case the description is used.
                com.aspose.slides.internal.markup.ExceptionLogger.log(e);
                if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(frame.getOleState().getDescription()))
                    frame.linkPath = frame.getOleState().getDescription();
            }

            // Runs whenever link info was parsed, whether or not the moniker handling above
            // failed.
            frame.getOleState().copyClsidInto(strategy.getLinkInfo().getClsid().copy());
        }

        // Only update mode 1 counts as automatic; writeOleObject writes 1 for automatic and 3
        // otherwise.
        frame.updateAutomatic = oleObject.getLinkAtom().getUpdateMode() == 1;
        frame.getOleState().setContainer(oleObject);
    }

    /**
     * Reads an embedded object's bytes into the frame, detects their format, copies the embed atom
     * fields into the OLE state and builds the embedded data info.
     */
    private static void readOleEmbedded(ExContainerHandler context) {
        com.aspose.slides.internal.ole2.ExOleEmbedContainer oleObject = (com.aspose.slides.internal.ole2.ExOleEmbedContainer)context.getExObjContainer();
        com.aspose.slides.internal.ole2.ExOleObjStg stg = context.getStorage();
        OleObjectFrame frame = com.aspose.slides.internal.xmlnames.TypeCasts.cast(context.getShape(), OleObjectFrame.class);

        // placeholders of type 4 and 5 are removed from the slide instead of being read
        if (frame.getPlaceholder() != null
                && (frame.getPlaceholder().getType() == 4 || frame.getPlaceholder().getType() == 5)) {
            context.detach();
            // The slide's id table is keyed by the owning record's offset, so this key removes the
            // entry of the shape just detached; nothing else in this method runs for such frames.
            context.getSlideContext().getSlidesById().removeItemByKey(context.getOwner().getRecordOffset());
            return;
        }

        try {
            frame.setObjectData(stg.getData());
        } catch (com.aspose.slides.internal.storage.StorageException e) {
            // probably the file is corrupted, data will not be loaded
            String s = "Embedded OLE-object is corrupted";
            ISlide slide = com.aspose.slides.internal.xmlnames.TypeCasts.cast(context.getSlideContext().getSlide(), ISlide.class);
            if (slide != null)
                s = com.aspose.slides.ms.System.StringHelper.concat4("Embedded OLE-object on slide #", com.aspose.slides.ms.System.Int32Helper.toString(slide.getSlideNumber()),
                        " is corrupted: ");
            context.getSlideContext().getDeserializationContext().warn(s, 1);
            // Marking the state corrupted makes writeOleObject store an empty byte array instead
            // of the object data.
            frame.getOleState().setCorrupted(true);
        }

        // Format detection runs only for non-empty data; a null or empty array leaves content type
        // and extension untouched.
        if (frame.getObjectData() != null && frame.getObjectData().length > 0) {
            com.aspose.slides.internal.io2.MemoryStream gpStream = new com.aspose.slides.internal.io2.MemoryStream(frame.getObjectData());

            try {
                // objects not read as images take content type and extension from their ProgId
                if (!OleObjectFrameHelper.detectAndExtractOleData(gpStream, frame, context.getSlideContext().getDeserializationContext().getSlideData())) {
                    // The prog id is lower-cased before the lookup, so Excel.Sheet.8 is looked up
                    // as excel.sheet.8; an unlisted prog id leaves content type and extension
                    // unset.
                    String progId = com.aspose.slides.ms.System.StringHelper.toLowerInvariant(frame.getObjectProgId());
                    if (OleObjectDataFactory.getProgIdMap().containsKey(progId)) {
                        frame.setContentType(((PartEntry) OleObjectDataFactory.getProgIdMap().get_Item(progId)).getContentType());
                        frame.setEmbeddedFileExtension(((PartEntry) OleObjectDataFactory.getProgIdMap().get_Item(progId)).getPartName());
                    }
                }
            } finally {
                // The stream is disposed even when detection throws.
                if (gpStream != null)
                    gpStream.dispose();
            }
        }

        OleObjectState state = frame.getOleState();

        // These three embed-atom fields are written back unchanged by writeOleObject.
        state.setObjectType(oleObject.getEmbedAtom().getObjectType());
        state.setFlag(oleObject.getEmbedAtom().getFlag());
        state.setMode(oleObject.getEmbedAtom().getMode());
        state.setContainer(oleObject);

        // When detection did not produce a separate embedded file, the whole object data is used
        // as the embedded file, with bin as the fallback extension; null object data gets an empty
        // OleEmbeddedDataInfo instead.
        if(frame.getObjectData() != null){
            if(frame.getEmbeddedFileData() == null)
                frame.setEmbeddedFileData(frame.getObjectData());
            if(com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(frame.getEmbeddedFileExtension()))
                frame.setEmbeddedFileExtension("bin");

            frame.setEmbeddedDataInfo(new OleEmbeddedDataInfo(frame.getEmbeddedFileData(), frame.getEmbeddedFileExtension()));
        }
        else
            frame.setEmbeddedDataInfo(new OleEmbeddedDataInfo());
    }

    /**
     * Appends a new ExControlContainer for the control to the slide's external object list, stores
     * the ActiveX binary in a new storage record, fills the atoms and returns the object id taken
     * from the list's counter.
     */
    static long writeControl(Control control, ShapeEffectHolder shapeHolder) {
        SlideNode slideNode = shapeHolder.getOwnerNode();
        SlideWriteContext context = slideNode.getWriteContext();

        // also append new ExOleShape Atom:
        com.aspose.slides.internal.ole2.ExControlContainer oleObject = new com.aspose.slides.internal.ole2.ExControlContainer();

        com.aspose.slides.internal.ole2.ExternalObjectList oleMgr = context.getActionSetting().getOrCreateActionTable();
        oleMgr.getItems().addItem(oleObject);

        // append new object to ole-manager:
        com.aspose.slides.internal.ole2.ExOleObjStg stg = new com.aspose.slides.internal.ole2.ExOleObjStg();
        stg.setData(control.getActiveXControlBinary());
        // buildVbaStream registers the storage record with the document's records, and its return
        // value is used as the persist id that the object atom references below.
        stg.setPersistId(context.getPptDocument().getRecords().buildVbaStream(stg));

        com.aspose.slides.internal.ole2.ExOleObjAtom shapeInfo = oleObject.getObjAtom();
        // Controls are always written with draw aspect 1 and type 2, whatever was read.
        shapeInfo.setDrawAspect(1);
        shapeInfo.setType(2);

        // set new ShapeId from the list's seed and advance the seed
        long oleShapeId = oleMgr.getIdCounter().getNextId();
        // The counter is advanced right after reading it: a counter at 5 gives this object id 5
        // and leaves 6 for the next object written through this list.
        oleMgr.getIdCounter().setNextId(oleShapeId + 1L);
        shapeInfo.setObjectId(oleShapeId);

        // set OLE-Object- ProgId
        if (control.getControlInfo().getProgId() == null) {
            // A missing prog id is derived from the class id through the sixteen-entry table,
            // giving an empty string for an empty or unlisted class id; the user type is derived
            // only in this branch and only when it is also null.
            control.getControlInfo().setProgId(getProgIdForClassId(control.getClassId().copy()));
            if (control.getControlInfo().getUserType() == null) {
                if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(control.getControlInfo().getProgId())) {
                    control.getControlInfo().setUserType("");
                } else {
                    // The user type uses the second dot-separated part when there is one:
                    // Forms.TextBox.1 gives Microsoft Forms 2.0 TextBox, while MPlayer, having no
                    // dot, gives Microsoft Forms 2.0 MPlayer.
                    String[] temp = com.aspose.slides.ms.System.StringHelper.split(control.getControlInfo().getProgId(), '.');
                    if (temp.length > 1)
                        control.getControlInfo().setUserType(com.aspose.slides.ms.System.StringHelper.concat4("Microsoft Forms 2.0 ", temp[1]));
                    else
                        control.getControlInfo().setUserType(com.aspose.slides.ms.System.StringHelper.concat4("Microsoft Forms 2.0 ", temp[0]));
                }
            }
        }

        // The sub type is the numeric code getOleTypeCode picks by prog id prefix.
        shapeInfo.setSubType(getOleTypeCode(control.getControlInfo().getProgId()));
        shapeInfo.setPersistId(stg.getPersistId());

        oleObject.getNameAtom().setText(control.getName());
        oleObject.getProgIdAtom().setText(control.getControlInfo().getProgId());
        oleObject.getUserTypeAtom().setText(control.getControlInfo().getUserType());
        // The control atom records the slide id of the owning shape entry.
        oleObject.getControlAtom().setSlideId(slideNode.getShapeEntry().getSlideId());

        return shapeInfo.getObjectId();

    }

    /**
     * Appends a new link or embed container for the frame to the slide's external object list and
     * stores either serialized link data or the embedded bytes in a new storage record. It then
     * fills the container's atoms from the frame and its OLE state and returns the assigned object
     * id.
     */
    static long writeOleObject(OleObjectFrame frame, ShapeEffectHolder shapeHolder) {
        SlideNode slideNode = shapeHolder.getOwnerNode();
        SlideWriteContext context = slideNode.getWriteContext();

        com.aspose.slides.internal.ole2.ExternalObjectList oleMgr = context.getActionSetting().getOrCreateActionTable();

        com.aspose.slides.internal.ole2.ExOleObjContainer oleObject;

        if (frame.isObjectLink()) {
            oleObject = (new com.aspose.slides.internal.ole2.ExOleLinkContainer());
        } else {
            oleObject = (new com.aspose.slides.internal.ole2.ExOleEmbedContainer());
        }

        oleMgr.getItems().addItem(oleObject);

        com.aspose.slides.internal.ole2.ExOleObjStg stg;

        if (frame.isObjectLink()) {
            com.aspose.slides.internal.ole2.OleLinkData strategy = (new com.aspose.slides.internal.ole2.OleLinkData());

            strategy.getLinkInfo().setFlags(1);
            // The clsid kept from reading is written back as the link class id.
            strategy.getLinkInfo().setClsid(frame.getOleState().getClsid().copy());

            String pathLong;
            int composit;
            com.aspose.slides.internal.ole2.FileMoniker fileMoniker;
            com.aspose.slides.internal.ole2.ItemMoniker itemMoniker;

            pathLong= "!";
            // The position of the first ! in the long link path decides the moniker shape: only a
            // position above zero builds a composite of a file moniker and an item moniker, so a
            // path starting with ! stays a plain file moniker.
            composit = com.aspose.slides.ms.System.StringHelper.indexOf(frame.getLinkPathLong(),pathLong);

            fileMoniker = null;
            itemMoniker = null;
            if (composit > 0) {
                // File this contains composite moniker!
                com.aspose.slides.internal.ole2.CompositeMoniker compositeMoniker;
                com.aspose.slides.internal.ole2.FileMoniker[] fileMonikerOut = { fileMoniker };
                com.aspose.slides.internal.ole2.ItemMoniker[] itemMonikerOut = { itemMoniker };

                // createCompositeMoniker replaces both array entries with new monikers that sit
                // inside the composite, so the setters below on fileMoniker and itemMoniker fill
                // the composite's parts.
                compositeMoniker = createCompositeMoniker(fileMonikerOut, itemMonikerOut);

                strategy.getLinkInfo().setThirdMoniker(new com.aspose.slides.internal.ole2.MonikerEntry(compositeMoniker));
                fileMoniker = fileMonikerOut[0];
                itemMoniker = itemMonikerOut[0];
            } else {
                // Without a usable ! the third moniker is a lone file moniker, fetched back from
                // its entry so its path can be set below.
                strategy.getLinkInfo().setThirdMoniker(new com.aspose.slides.internal.ole2.MonikerEntry(new com.aspose.slides.internal.ole2.FileMoniker()));

                // File this contains simple FileMoniker
                com.aspose.slides.internal.ole2.MonikerEntry moniker;
                moniker = strategy.getLinkInfo().getThirdMoniker();
                fileMoniker = (com.aspose.slides.internal.ole2.FileMoniker) moniker.getMoniker();
            }

            // Order of choice: a non-empty description is the Unicode path, then the ??? marker
            // goes in as the ANSI path, then a composite path is split, otherwise the whole long
            // path is the Unicode path.
            if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(frame.getOleState().getDescription())) {
                fileMoniker.setUnicodePath(frame.getOleState().getDescription());
            } else if (com.aspose.slides.ms.System.StringHelper.areEqual("???", frame.getLinkPathLong())) {
                fileMoniker.setAnsiPath(frame.getLinkPathLong());
            } else // LinkPathLong seems to be: path + "!" + path
                if (composit > 0) {
                    String narrow0;

                    // Moniker:
                    narrow0 = com.aspose.slides.ms.System.StringHelper.substring(frame.getLinkPathLong(), 0, composit);
                    fileMoniker.setUnicodePath(narrow0);

                    // Item:
                    narrow0 = com.aspose.slides.ms.System.StringHelper.substring(frame.getLinkPathLong(), composit + 1,
                            frame.getLinkPathLong().length() - narrow0.length() - 1);

                    // For C:\a.xls!Sheet1 the ! is at index 8, so the file part is C:\a.xls (8
                    // characters) and the item is the 15 - 8 - 1 = 6 characters from index 9,
                    // Sheet1; the left part holds the ! delimiter.
                    itemMoniker.setLeftPart(pathLong);
                    itemMoniker.setRightPart(narrow0);
                } else {
                    fileMoniker.setUnicodePath(frame.getLinkPathLong());
                }

            // set Temp Pathname:
            if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(frame.getOleState().getLabel())) {
                // The label read earlier from the second moniker goes back into the second moniker
                // with the same ! split; unlike the third moniker, its file part is stored as an
                // ANSI path.
                composit = com.aspose.slides.ms.System.StringHelper.indexOf(frame.getOleState().getLabel(), pathLong);

                if (composit > 0) {
                    // Item:
                    com.aspose.slides.internal.ole2.CompositeMoniker compositeMoniker;
                    com.aspose.slides.internal.ole2.FileMoniker[] fileMonikerOut = { fileMoniker };
                    com.aspose.slides.internal.ole2.ItemMoniker[] itemMonikerOut = { itemMoniker };
                    compositeMoniker = createCompositeMoniker(fileMonikerOut, itemMonikerOut);
                    strategy.getLinkInfo().setSecondMoniker(new com.aspose.slides.internal.ole2.MonikerEntry(compositeMoniker));

                    com.aspose.slides.internal.ole2.FileMoniker anotherFileMoniker;
                    com.aspose.slides.internal.ole2.ItemMoniker anotherItemMoniker;
                    anotherFileMoniker = fileMonikerOut[0];
                    anotherItemMoniker = itemMonikerOut[0];

                    String narrow0;

                    // Moniker:
                    narrow0 = com.aspose.slides.ms.System.StringHelper.substring(frame.getOleState().getLabel(), 0, composit);
                    anotherFileMoniker.setAnsiPath(narrow0);

                    // Item:
                    narrow0 = com.aspose.slides.ms.System.StringHelper.substring(frame.getOleState().getLabel(), composit + 1,
                            frame.getOleState().getLabel().length() - narrow0.length() - 1);
                    anotherItemMoniker.setLeftPart(pathLong);
                    anotherItemMoniker.setRightPart(narrow0);
                } else {
                    // A label with no ! after its first character becomes a lone file moniker
                    // holding the label as its ANSI path.
                    strategy.getLinkInfo().setSecondMoniker(new com.aspose.slides.internal.ole2.MonikerEntry(new com.aspose.slides.internal.ole2.FileMoniker()));
                    com.aspose.slides.internal.ole2.FileMoniker relativeFileMoniker =
                            (com.aspose.slides.internal.ole2.FileMoniker) strategy.getLinkInfo().getSecondMoniker().getMoniker();
                    relativeFileMoniker.setAnsiPath(frame.getOleState().getLabel());
                }
            }

            com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream();
            try {
                // The link data is serialized to memory and the bytes become the storage record's
                // data; the stream is disposed even if saving throws.
                strategy.save(ms);

                // store inside package:
                stg = new com.aspose.slides.internal.ole2.ExOleObjStg();
                stg.setData(ms.toArray());
            }
            finally {
                if (ms != null)
                    ms.dispose();
            }
        } else {
            stg = new com.aspose.slides.internal.ole2.ExOleObjStg();

            // A frame marked corrupted while reading is written with empty data rather than its
            // object data.
            if (frame.getOleState().isCorrupted())
                stg.setData(new byte[0]);
            else
                stg.setData(frame.getObjectData());
        }

        // Both branches register the storage record the same way and take its persist id.
        stg.setPersistId(context.getPptDocument().getRecords().buildVbaStream(stg));

        com.aspose.slides.internal.ole2.ExOleObjAtom shapeInfo = oleObject.getObjAtom();
        // A stored draw aspect above zero is written back as read; otherwise icons get 4 and
        // others 1, which matches the read rule where anything but 1 means icon.
        shapeInfo.setDrawAspect(frame.getOleState().getPosition() > 0 ? frame.getOleState().getPosition() : (frame.isObjectIcon() ? 4 : 1));
        // Type 1 marks a linked object and 0 an embedded one.
        shapeInfo.setType(frame.isObjectLink() ? 1 : 0);

        // set new ShapeId from the list's seed and advance the seed
        long oleShapeId = oleMgr.getIdCounter().getNextId();
        // Same id scheme as writeControl: read the counter, advance it by one, assign the value
        // that was read.
        oleMgr.getIdCounter().setNextId(oleShapeId + 1L);
        shapeInfo.setObjectId(oleShapeId);

        // set OLE-Object- ProgId
        shapeInfo.setSubType(getOleTypeCode(frame.getObjectProgId()));

        OleObjectState state = frame.getOleState();

        shapeInfo.setPersistId(stg.getPersistId());

        if (frame.isObjectLink()) {
            com.aspose.slides.internal.ole2.ExOleLinkAtom a = ((com.aspose.slides.internal.ole2.ExOleLinkContainer) oleObject).getLinkAtom();
            a.setSlideId(slideNode.getShapeEntry().getSlideId());
            // Automatic update is written as 1 and manual as 3; reading treats only 1 as
            // automatic.
            a.setUpdateMode(frame.getUpdateAutomatic() ? 1 : 3);
        } else {
            com.aspose.slides.internal.ole2.ExOleEmbedAtom a = ((com.aspose.slides.internal.ole2.ExOleEmbedContainer) oleObject).getEmbedAtom();
            a.setObjectType(state.getObjectType());
            a.setFlag(state.getFlag());
            a.setMode(state.getMode());
            a.setOptions(state.getOptions());
        }

        oleObject.getNameAtom().setText(frame.getObjectName());
        oleObject.getProgIdAtom().setText(frame.getObjectProgId());
        // The user type atom takes the state name, which readOleObject filled from the user type
        // atom.
        oleObject.getUserTypeAtom().setText(state.getName());

        return shapeInfo.getObjectId();
    }

    /**
     * Checks the shape's drawing record first and discards the result, then sets picture fill mode
     * 1 and reads the picture properties from the shape records.
     */
    private static void initPictureFill(PictureFillFormatImpl pictureFillFormat, SlideComponentWrapper shapeAdapter) {

        if (pictureFillFormat == null)
            throw new ArgumentNullException("pictureFillFormat");

        getOleFrameRecord(shapeAdapter);
        pictureFillFormat.setPictureFillMode(1);

        com.aspose.slides.PictureFillFormatGroupConverter.readPictureProperties(pictureFillFormat, 4294967295L, shapeAdapter);
    }

    /**
     * Looks up property 267 in the drawing spec options; only when it is a ShapeProperty is its
     * value boxed as Nullable<Long> and passed to copySizesInto, so a missing property leaves the
     * state unchanged.
     */
    private static void readObjectId(OleObjectFrame oleFrame, SlideComponentWrapper adapter) {

        if (oleFrame == null)
            throw new ArgumentNullException("pictureFillFormat");

        com.aspose.slides.internal.ole2.OleDocumentSummaryProperty ds = getOleFrameRecord(adapter);
        com.aspose.slides.internal.ole2.ShapeProperty prop = com.aspose.slides.internal.xmlnames.TypeCasts.cast(ds.getOptions().getProperties().getById(267), com.aspose.slides.internal.ole2.ShapeProperty.class);

        if (prop != null) {
            oleFrame.getOleState().copySizesInto(new com.aspose.slides.ms.System.Nullable<Long>(Long.valueOf(prop.getValue())));
        }
    }

    /**
     * Returns the shape's drawing spec only when it has client data with a shape reference;
     * otherwise it throws PptException, which aborts reading the frame.
     */
    private static com.aspose.slides.internal.ole2.OleDocumentSummaryProperty getOleFrameRecord(SlideComponentWrapper shapeAdapter) {

        com.aspose.slides.internal.ole2.OleDocumentSummaryProperty ds = shapeAdapter.getDrawingSpec();
        if (ds == null || com.aspose.slides.internal.ole2.ClientData.of(ds) == null || com.aspose.slides.internal.ole2.ClientData.of(ds).getShapeRef() == null)
            throw new PptException("Frame is not an OleObjectFrame_PPT.");

        return ds;
    }

    /**
     * Builds a two-item composite of a new file moniker followed by a new item moniker and hands
     * both back through the one-element arrays, overwriting what they held, so callers can fill
     * the parts after the composite is attached.
     */
    private static com.aspose.slides.internal.ole2.CompositeMoniker createCompositeMoniker(com.aspose.slides.internal.ole2.FileMoniker[] fileMoniker, com.aspose.slides.internal.ole2.ItemMoniker[] itemMoniker) {
        com.aspose.slides.internal.ole2.CompositeMoniker compositeMoniker = new com.aspose.slides.internal.ole2.CompositeMoniker();

        compositeMoniker.setCount(2L);
        fileMoniker[0] = new com.aspose.slides.internal.ole2.FileMoniker();
        itemMoniker[0] = new com.aspose.slides.internal.ole2.ItemMoniker();
        compositeMoniker.setItems(new com.aspose.slides.internal.ole2.MonikerEntry[] { new com.aspose.slides.internal.ole2.MonikerEntry(fileMoniker[0]), new com.aspose.slides.internal.ole2.MonikerEntry(itemMoniker[0]) });
        return compositeMoniker;
    }

    /**
     * Maps a prog id to a numeric type code by case-insensitive prefix, and the first match wins.
     * Null, empty or unmatched prog ids give 0, Excel.Sheet.8 gives 3 and Excel.Chart.8 gives 14;
     * the three org-chart prefixes all give 5 and the three media prefixes all give 15.
     */
    private static int getOleTypeCode(String progId) {
        int oleTypeCode = 0;

        if (progId == null || com.aspose.slides.ms.System.StringHelper.areEqual(progId, com.aspose.slides.ms.System.StringHelper.EMPTY))
            return oleTypeCode;

        String s = com.aspose.slides.ms.System.StringHelper.toLower(progId);
        if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "word.document") == 0)
            oleTypeCode = 2;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "excel.sheet") == 0)
            oleTypeCode = 3;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "msgraph") == 0)
            oleTypeCode = 4;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "ogrchart") == 0)
            oleTypeCode = 5;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "msorgchart") == 0)
            oleTypeCode = 5;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "orgpluswopx") == 0)
            oleTypeCode = 5;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "equation") == 0)
            oleTypeCode = 6;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "mswordart") == 0)
            oleTypeCode = 7;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "soundrec") == 0)
            oleTypeCode = 8;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "msproject") == 0)
            oleTypeCode = 12;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "note") == 0)
            oleTypeCode = 13;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "excel.chart") == 0)
            oleTypeCode = 14;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "mplayer") == 0)
            oleTypeCode = 15;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "midfile") == 0)
            oleTypeCode = 15;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "avifile") == 0)
            oleTypeCode = 15;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "wordpad") == 0)
            oleTypeCode = 16;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "visio") == 0)
            oleTypeCode = 17;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "word.opendocument") == 0)
            oleTypeCode = 18;
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "excel.opendocument") == 0)
            oleTypeCode = 19;

        return oleTypeCode;
    }

    /**
     * Turns a class id back into a prog id by finding its upper-cased text in classIds; the empty
     * GUID returns an empty string without a lookup, and an index outside 0 to 15 falls to the
     * default empty string.
     */
    private static String getProgIdForClassId(com.aspose.slides.ms.System.Guid clsid) {
        if (com.aspose.slides.ms.System.Guid.areEqual(clsid, com.aspose.slides.ms.System.Guid.EMPTY))
            return "";

        // The GUID text is upper-cased because the table entries are stored in upper case.
        switch (classIds.indexOf(com.aspose.slides.ms.System.StringHelper.toUpper(clsid.toString()))) {
            case 0:
                return "MPlayer";
            case 1:
                return "ShockwaveFlash";
            case 2:
                return "Forms.TextBox.1";
            case 3:
                return "Forms.ListBox.1";
            case 4:
                return "Forms.ComboBox.1";
            case 5:
                return "Forms.CheckBox.1";
            case 6:
                return "Forms.OptionButton.1";
            case 7:
                return "Forms.ToggleButton.1";
            case 8:
                return "Forms.SpinButton.1";
            case 9:
                return "Forms.ScrollBar.1";
            case 10:
                return "Forms.CommandButton.1";
            case 11:
                return "Forms.Label.1";
            case 12:
                return "Forms.Image.1";
            case 13:
                return "Forms.TabStrip.1";
            case 14:
                return "Forms.Frame.1";
            case 15:
                return "Forms.Form.1";
            default:
                return "";
        }
    }

    /**
     * Inverse of getProgIdForClassId for the same sixteen entries, matched as a case-insensitive
     * prefix of the name; null, empty or unmatched names return a copy of the empty GUID.
     * Forms.CheckBox.1 returns the class id at index 5 of classIds, which getProgIdForClassId maps
     * back to Forms.CheckBox.1.
     */
    private static com.aspose.slides.ms.System.Guid getClassIdForProgId(String oleObjectName) {
        com.aspose.slides.ms.System.Guid classId = com.aspose.slides.ms.System.Guid.EMPTY.copy();

        if (oleObjectName == null || com.aspose.slides.ms.System.StringHelper.areEqual(oleObjectName, com.aspose.slides.ms.System.StringHelper.EMPTY))
            return classId;

        String s = com.aspose.slides.ms.System.StringHelper.toLower(oleObjectName);
        if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "mplayer") == 0)
            classId = new com.aspose.slides.ms.System.Guid("6BF52A52-394A-11D3-B153-00C04F79FAA6");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "shockwaveflash") == 0)
            classId = new com.aspose.slides.ms.System.Guid("D27CDB6E-AE6D-11CF-96B8-444553540000");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.textbox.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("8BD21D10-EC42-11CE-9E0D-00AA006002F3");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.listbox.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("8BD21D20-EC42-11CE-9E0D-00AA006002F3");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.combobox.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("8BD21D30-EC42-11CE-9E0D-00AA006002F3");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.checkbox.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("8BD21D40-EC42-11CE-9E0D-00AA006002F3");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.optionbutton.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("8BD21D50-EC42-11CE-9E0D-00AA006002F3");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.togglebutton.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("8BD21D60-EC42-11CE-9E0D-00AA006002F3");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.spinbutton.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("79176FB0-B7F2-11CE-97EF-00AA006D2776");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.scrollbar.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("DFD181E0-5E2F-11CE-A449-00AA004A803D");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.commandbutton.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("D7053240-CE69-11CD-A777-00DD01143C57");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.label.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("978C9E23-D4B0-11CE-BF2D-00AA003F40D0");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.image.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("4C599241-6926-101B-9992-00000B65C6F9");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.tabstrip.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("EAE50EB0-4A62-11CE-BED6-00AA00611080");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.frame.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("6E182020-F460-11CE-9BCD-00AA00608E01");
        else if (com.aspose.slides.ms.System.StringHelper.indexOf(s, "forms.form.1") == 0)
            classId = new com.aspose.slides.ms.System.Guid("C62A69F0-16DC-11CE-9E98-00AA00574A4F");

        return classId;
    }
}
