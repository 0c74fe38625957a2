/*
 * Builds OLE object frames on a shape collection from parsed ODF frame elements while a
 * presentation loads. addEmbeddedOleObject handles elements that carry inline binary data or an
 * href, and addOleObject handles object elements whose href names a sub-document folder in the
 * package. Package entries come from the load context's getImageKeys collection.
 * loadEmbeddedObjectData looks up one entry by exact name, while extractPackageData gathers every
 * entry under a folder, adds a manifest and serialises them through a FormatReader into one byte
 * array. Class ids become ProgId strings through getProgId, problems end as context warnings or
 * logged exceptions, and an optional child named "image" becomes the frame's substitute picture.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.zlib.FormatReader;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.opc.OpenDocumentWriter;
import com.aspose.slides.internal.opc.PackageEntry;
import com.aspose.slides.internal.odf.FileEntryElement;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.ImageProcessor;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;

import java.util.Iterator;

/**
 * Holds only static helpers and no fields, so calls share nothing but the shapes and context
 * passed in.
 */
class OleObjectImporter {

    /**
     * Creates a frame when the element has inline data or, failing that, an href; with neither it
     * returns null and adds nothing to shapes. frameElement is required but is not null-checked
     * here.
     */
    public static OleObjectFrame addEmbeddedOleObject(
            ShapeCollection shapes,
            com.aspose.slides.internal.odf.FrameElement2 frameElement,
            com.aspose.slides.internal.odf.BinaryDataElementData oleObjectElement,
            PresentationLoadContext context) {

        if (shapes == null) throw new ArgumentNullException("shapes");
        if (oleObjectElement == null) throw new ArgumentNullException("oleObjectElement");

        OleObjectFrame oleFrame = null;
        FloatRectangle frameRect = OdpHelpers.parseColorComponents(
                frameElement.getX(), frameElement.getY(),
                frameElement.getWidth(), frameElement.getHeight()).copy();

        // Inline data takes precedence, so when both data and href are present the href is ignored
        // and the frame is always unlinked.
        if (OdpHelpers.hasText(oleObjectElement.getData())) {
            oleFrame = shapes.createBlankOleFrame();
            oleFrame.setFrame(new ShapeFrame(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(), (byte) 0, (byte) 0, 0));
            oleFrame.setLinked(false);

            Guid.EMPTY.clone();
            // Without a class id the ProgId is left as the blank frame has it; with one, getProgId
            // maps it, giving "package" for ids it does not list.
            if (oleObjectElement.getClassId() != null) {
                Guid clsId = new Guid(oleObjectElement.getClassId());
                String progId = getProgId(clsId.clone());
                oleFrame.setObjectProgId(progId);
            }

            // A FormatException from either call only produces a level-1 warning, and the frame is
            // still returned with its geometry and ProgId.
            try {
                byte[] rawData = ByteBoxing.toByteArray(oleObjectElement.getData());
                applyEmbeddedObjectData(rawData, oleFrame, context);
            }
            catch (FormatException fe) {
                context.reportWarning(StringHelper.format("Embedded OLE-object binary data is not valid."), 1);
            }
        }
        else if (OdpHelpers.hasText(oleObjectElement.getHref())) {
            oleFrame = shapes.createBlankOleFrame();
            oleFrame.setFrame(new ShapeFrame(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(), (byte) 0, (byte) 0, 0));

            Guid clsId = Guid.EMPTY.clone();
            if (oleObjectElement.getClassId() != null) {
                clsId = new Guid(oleObjectElement.getClassId());
                String progId = getProgId(clsId.clone());
                oleFrame.setObjectProgId(progId);
            }

            // Only "./Object N" and "Object N" are read from the package; any other href becomes a
            // linked object.
            if (StringHelper.startsWith(oleObjectElement.getHref(), "./Object")
                    || StringHelper.startsWith(oleObjectElement.getHref(), "Object")) {

                // Linked is set after loading, so the frame is unlinked even when the entry was
                // missing or corrupted and no data was applied.
                loadEmbeddedObjectData(oleObjectElement.getHref(), oleFrame, clsId.clone(), context);
                oleFrame.setLinked(false);
            }
            else {
                setLinkPath(oleObjectElement.getHref(), oleFrame);
                oleFrame.setLinked(true);
            }

            // An actuate value of 0 turns off automatic update; any other value leaves the frame's
            // default.
            if (oleObjectElement.getActuate() == 0) {
                oleFrame.updateAutomatic = false;
            }
        }

        // The icon lookup runs for frames from either branch, including those whose data failed to
        // load.
        if (oleFrame != null) {
            com.aspose.slides.internal.odf.ImageDataElement iconImageElement =
                    OdpHelpers.findNamedObject(
                            com.aspose.slides.internal.odf.ImageDataElement.class, "image",
                            frameElement.getChildren());

            if (iconImageElement != null) {
                applyIconImage(oleFrame, iconImageElement, context);
            }
        }

        return oleFrame;
    }

    /**
     * Unlike addEmbeddedOleObject, this reads a whole sub-document folder rather than one entry,
     * and returns null both for an empty href and when that folder yields no supported content.
     */
    public static OleObjectFrame addOleObject(
            ShapeCollection shapes,
            com.aspose.slides.internal.odf.FrameElement2 frameElement,
            com.aspose.slides.internal.odf.ObjectElementData2 objectElement,
            PresentationLoadContext context) {

        if (shapes == null) throw new ArgumentNullException("shapes");
        if (objectElement == null) throw new ArgumentNullException("objectElement");

        FloatRectangle frameRect = OdpHelpers.parseColorComponents(
                frameElement.getX(), frameElement.getY(),
                frameElement.getWidth(), frameElement.getHeight()).copy();

        // Only an href "./Object N" is read from the package; any other non-empty href
        // becomes a linked frame.
        if (OdpHelpers.hasText(objectElement.getHref())) {
            if (StringHelper.startsWith(objectElement.getHref(), "./Object")) {
                // extractPackageData replaces the array element instead of changing clsId, so the
                // chosen id is copied back into clsId once it returns.
                Guid clsId = Guid.EMPTY.clone();
                Guid[] clsIdRef = {clsId};

                // "./Object 1" becomes "/Object 1" for the package lookup.
                byte[] objectData = extractPackageData(StringHelper.replace(objectElement.getHref(), "./", "/"),
                        shapes, context, clsIdRef);
                clsIdRef[0].cloneTo(clsId);

                if (objectData != null) {
                    OleObjectFrame oleFrame;

                    // A recognised content type gives a blank frame with a mapped ProgId and
                    // factory-built object data; otherwise the bytes are added as a generic
                    // "package" object.
                    if (Guid.isNotEqual(clsId, Guid.EMPTY)) {
                        oleFrame = shapes.createBlankOleFrame();
                        oleFrame.setFrame(new ShapeFrame(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(), (byte) 0, (byte) 0, 0));
                        oleFrame.setObjectProgId(getProgId(clsId.clone()));
                        oleFrame.setObjectData(OleObjectDataFactory.createObjectData(objectData, oleFrame.getObjectProgId(), clsId.clone()));
                    }
                    else {
                        OleEmbeddedDataInfo oleDataInfo = new OleEmbeddedDataInfo(objectData, "package");
                        oleFrame = (OleObjectFrame) shapes.addOleObjectFrame(frameRect.getX(), frameRect.getY(),
                                frameRect.getWidth(), frameRect.getHeight(), oleDataInfo);
                    }

                    // Both paths then store the extracted bytes as the embedded file data and mark
                    // the frame unlinked.
                    oleFrame.setEmbeddedFileData(objectData);
                    oleFrame.setLinked(false);

                    com.aspose.slides.internal.odf.ImageDataElement iconImageElement =
                            OdpHelpers.findNamedObject(
                                    com.aspose.slides.internal.odf.ImageDataElement.class, "image",
                                    frameElement.getChildren());

                    if (iconImageElement != null) {
                        applyIconImage(oleFrame, iconImageElement, context);
                    }

                    return oleFrame;
                }
            }
            else {
                // Any href not starting with "./Object", including "Object 1", is treated as a
                // link, and no icon image is applied to these frames.
                OleObjectFrame oleFrame = shapes.createBlankOleFrame();
                oleFrame.setFrame(new ShapeFrame(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(), (byte) 0, (byte) 0, 0));

                setLinkPath(objectElement.getHref(), oleFrame);
                oleFrame.setLinked(true);
                return oleFrame;
            }
        }

        return null;
    }

    /**
     * Finds the single package entry whose name equals the rebuilt path, records an embedded file
     * name made from the object number, and hands the bytes to applyEmbeddedObjectData. A missing
     * entry or a corrupted-data exception ends with a level-1 warning and no object data;
     * corruption also flags the frame's OLE state.
     */
    private static void loadEmbeddedObjectData(String href, OleObjectFrame frame, Guid clsId,
                                               PresentationLoadContext context) {
        // Example: "./Object 1" becomes "Object 1", then fullPath "/Object 1".
        String packagePath = StringHelper.replace(href, "./", "");
        String fullPath = StringHelper.concat4("/", packagePath);

        byte[] rawData = null;

        try {
            // The first entry whose name matches ordinally wins; later entries with the same name
            // are not read.
            Iterator iterator = context.getImageKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    PackageEntry entry = (PackageEntry) iterator.next();
                    if (StringHelper.equalsOrdinal(entry.getName(), fullPath)) {
                        rawData = entry.getData();
                        // For fullPath "/Object 1" the result is "/ppt/embeddings/oleObject1.bin".
                        frame.setEmbeddedFileName(StringHelper.concat4("/ppt/embeddings", "/oleObject",
                                StringHelper.replace(fullPath, "/Object ", ""), ".bin"));
                        break;
                    }
                }
            }
            finally {
                // The iterator is disposed only when it implements IDisposable, whether or not a
                // match was found.
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            if (rawData == null) {
                context.reportWarning(StringHelper.format("Embedded OLE-object data not found: {0}", fullPath), 1);
                return;
            }
        }
        catch (com.aspose.slides.internal.zlib.CorruptedDataException ex) {
            // Corruption raised while reading the entries skips applyEmbeddedObjectData entirely,
            // leaving the frame without object data.
            context.reportWarning(StringHelper.format("Embedded OLE-object is corrupted: {0}", fullPath), 1);
            frame.getOleState().setCorrupted(true);
            return;
        }

        // Reached only with non-null bytes from a matching entry.
        applyEmbeddedObjectData(rawData, frame, context);
    }

    /**
     * Sets the raw bytes, then lets detectAndExtractOleData inspect them through a memory stream;
     * only when it returns false does the lower-cased ProgId pick content type and extension from
     * the known-entries table. The data info is built last so it uses whatever file data and
     * extension those steps left on the frame.
     */
    private static void applyEmbeddedObjectData(byte[] data, OleObjectFrame oleFrame, PresentationLoadContext context) {
        oleFrame.setObjectData(data);

        MemoryStream oleStream = new MemoryStream(data);
        try {
            if (!OleObjectFrameHelper.detectAndExtractOleData(oleStream, oleFrame, context)) {
                // The lookup key is lower-cased, so a ProgId set as "Package" is looked up as
                // "package".
                String progId = StringHelper.toLowerInvariant(oleFrame.getObjectProgId());
                if (OleObjectDataFactory.getKnownEntries().containsKey(progId)) {
                    oleFrame.setContentType(
                            OleObjectDataFactory.getKnownEntries().get_Item(progId).getContentType());
                    oleFrame.setEmbeddedFileExtension(
                            OleObjectDataFactory.getKnownEntries().get_Item(progId).getPartName());
                }
            }
        }
        finally {
            if (oleStream != null) oleStream.dispose();
        }

        oleFrame.setEmbeddedDataInfo(
                new OleEmbeddedDataInfo(
                        oleFrame.getEmbeddedFileData(),
                        oleFrame.getEmbeddedFileExtension()));
    }

    /**
     * A URI whose normalized path passes validation is stored in normalized form; a
     * RuntimeException from parsing or validation keeps the href unchanged and is only logged, so
     * a bad link does not stop the import.
     */
    private static void setLinkPath(final String href, final OleObjectFrame frame) {
        try {
            Uri lp = new Uri(href);
            Path.validatePath(lp.getNormalizedPath());
            frame.setLinkPathLong(lp.getNormalizedPath());
        }
        catch (RuntimeException ex) {
            frame.setLinkPathLong(href);
            ExceptionLogger.logException(ex);
        }
    }

    /**
     * Collects every entry under packagePath plus "/", re-roots each into a new document writer,
     * and only if their content.xml passes parseContentXml adds a manifest and serialises the
     * result to bytes. clsid[0] is reset to the empty id first and ends with whatever the last
     * parsed content.xml chose.
     */
    private static byte[] extractPackageData(String packagePath, ShapeCollection shapes,
                                             PresentationLoadContext context, Guid[] clsid) {
        OpenDocumentWriter pkgWriter = null;
        PackageEntry infoEntry = null;
        boolean supportedFormat = false;
        Guid.EMPTY.cloneTo(clsid[0]);

        pkgWriter = new OpenDocumentWriter();
        IGenericList<FileEntryElement> pkgFileEntries = new List<FileEntryElement>();

        Iterator iterator = context.getImageKeys().iterator();
        try {
            while (iterator.hasNext()) {
                PackageEntry entry = (PackageEntry) iterator.next();
                // The trailing slash keeps "/Object 1" from also matching entries of "/Object 10".
                if (StringHelper.startsWith(entry.getName(), StringHelper.concat(packagePath, "/"))) {
                    // Each matching content.xml overwrites supportedFormat, so with several of
                    // them the last one decides.
                    if (StringHelper.endsWith(entry.getName(), "/content.xml")) {
                        supportedFormat = parseContentXml(entry, clsid);
                    }

                    // Example: "/Object 1/content.xml" is written as "/content.xml", which makes
                    // the folder the root of the new package.
                    pkgWriter.createEntryWithData(StringHelper.replace(entry.getName(), packagePath, ""),
                            entry.getMediaType(), entry.getData());

                    // The manifest list keeps the original full paths, not the stripped names
                    // written above.
                    FileEntryElement pe = new FileEntryElement();
                    pe.setFullPath(entry.getName());
                    pe.setMediaType(entry.getMediaType());
                    pkgFileEntries.addItem(pe);
                }
            }
        }
        finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The entries matching the package path must include a content.xml that passes the check,
        // otherwise the whole extraction yields null.
        if (!supportedFormat) {
            return null;
        }

        infoEntry = pkgWriter.createEntry("/META-INF/manifest.xml", "text/xml");
        OdpManifest manifest = new OdpManifest(infoEntry, (OdpSerializationContext) null, pkgFileEntries);
        // The manifest is written only after the loop, so it lists every collected entry; the
        // presentation comes from the shapes' parent group.
        manifest.writeManifest((Presentation) shapes.getParentGroup().getPresentation(), false);

        FormatReader fmtReader = null;
        byte[] data;

        try {
            fmtReader = new FormatReader();

            // Entries move from the writer into the reader, which writes them to a memory stream
            // whose array becomes the result; both are disposed even if writing fails.
            pkgWriter.copyEntriesTo(fmtReader);
            MemoryStream oleStream = new MemoryStream();
            try {
                fmtReader.writeTo(oleStream);
                oleStream.setPosition(0);
                data = oleStream.toArray();
            }
            finally {
                if (oleStream != null) oleStream.dispose();
            }
        }
        finally {
            if (fmtReader != null) fmtReader.dispose();
        }

        return data;
    }

    /**
     * Loads the entry as XML and picks a fixed class id from the first of office:text,
     * office:spreadsheet or office:presentation found, in that order; none found leaves the empty
     * id. It returns true only when the root element has children, and any RuntimeException is
     * logged, resets the id and yields false.
     */
    private static boolean parseContentXml(PackageEntry entry, Guid[] clid) {
        try {
            ByteStream stream = entry.getStream();
            try {
                XmlDocument doc = new com.aspose.slides.ms.System.Xml.XmlDocument();
                // A null resolver stops the loader from fetching external resources referenced by
                // the document.
                doc.setXmlResolver(null);
                doc.load(stream);

                if (doc.getElementsByTagName("office:text").getCount() > 0) {
                    // This id and the next two are among those getProgId maps, which addOleObject
                    // relies on once extraction succeeds.
                    clid[0] = new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B");
                }
                else if (doc.getElementsByTagName("office:spreadsheet").getCount() > 0) {
                    clid[0] = new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8");
                }
                else if (doc.getElementsByTagName("office:presentation").getCount() > 0) {
                    clid[0] = new Guid("C282417B-2662-44B8-8A94-3BFF61C50900");
                }
                else {
                    Guid.EMPTY.cloneTo(clid[0]);
                }

                return doc.getDocumentElement().hasChildNodes();
            }
            finally {
                if (stream != null) stream.dispose();
            }
        }
        catch (RuntimeException ex) {
            ExceptionLogger.logException(ex);
            Guid.EMPTY.cloneTo(clid[0]);
        }

        return false;
    }

    /**
     * Inline icon data is tried first and added to the presentation's images; only if that yields
     * nothing is the href looked up among loaded images, with "./" turned into "/" (e.g.
     * "./Pictures/1.png" becomes "/Pictures/1.png"). A failure while adding inline data is only
     * logged.
     */
    private static void applyIconImage(OleObjectFrame frame, com.aspose.slides.internal.odf.ImageDataElement iconImage,
                                       PresentationLoadContext context) {
        IPPImage img = null;

        // Try to extract icon from binary data
        if (OdpHelpers.hasText(iconImage.getBinaryData())) {
            try {
                byte[] imageData = ByteBoxing.toByteArray(iconImage.getBinaryData());
                if (imageData != null && imageData.length > 0) {
                    img = context.getPresentation().getImages().addImage(imageData);
                }
            }
            catch (RuntimeException ex) {
                ExceptionLogger.logException(ex);
            }
        }

        // Fallback to href reference
        if (img == null && OdpHelpers.hasText(iconImage.getHref())) {
            img = context.findImageByName(StringHelper.replace(iconImage.getHref(), "./", "/"));
        }

        // Any found image becomes the substitute picture, but label and CRC are set only for
        // frames shown as icons whose image has EMF bounds.
        if (img != null) {
            frame.getSubstitutePictureFormat().getPicture().setImage(img);
            PPImage ppImage = (PPImage) img;

            // Handle icon for OLE objects
            if (frame.isObjectIcon() && ppImage != null && ppImage.hasEmfBounds()) {
                // Starts empty so content types other than WMF and EMF store an empty label; each
                // converter writes its result into the one-element array.
                String pngImageName = "";

                if ("image/x-wmf".equals(ppImage.getContentType())) {
                    String[] pngImageNameRef = {pngImageName};
                    ImageProcessor.convertBytes(ppImage.getBinaryData(), pngImageNameRef);
                    pngImageName = pngImageNameRef[0];
                }
                else if ("image/x-emf".equals(ppImage.getContentType())) {
                    String[] pngImageNameRef = {pngImageName};
                    ImageProcessor.convertBytesWithNames(ppImage.getBinaryData(), pngImageNameRef);
                    pngImageName = pngImageNameRef[0];
                }

                frame.iconLabel = pngImageName;
                frame.iconCrc = ppImage.getCrc();
            }
        }
    }

    /**
     * Returns the empty string for the empty id, a fixed lower-case ProgId for each listed id, and
     * "package" for any other id.
     */
    private static String getProgId(Guid clsId) {
        if (Guid.isEqual(Guid.EMPTY, clsId)) {
            return StringHelper.EMPTY;
        }

        String progId = "package";

        if (Guid.isEqual(clsId, new Guid("D3E34B21-9D75-101A-8c3d-00aa001a1652"))) {
            progId = "paint.picture";
        }
        else if (Guid.isEqual(clsId, new Guid("00020820-0000-0000-C000-000000000046"))) {
            progId = "excel.sheet.8";
        }
        else if (Guid.isEqual(clsId, new Guid("00020821-0000-0000-C000-000000000046"))) {
            progId = "excel.chart.8";
        }
        else if (Guid.isEqual(clsId, new Guid("00020830-0000-0000-C000-000000000046"))) {
            progId = "excel.sheet.12";
        }
        else if (Guid.isEqual(clsId, new Guid("00020832-0000-0000-C000-000000000046"))) {
            progId = "excel.sheetmacroenabled.12";
        }
        else if (Guid.isEqual(clsId, new Guid("00020833-0000-0000-C000-000000000046"))) {
            progId = "excel.sheetbinarymacroenabled.12";
        }
        else if (Guid.isEqual(clsId, new Guid("00020906-0000-0000-C000-000000000046"))) {
            progId = "word.document.8";
        }
        else if (Guid.isEqual(clsId, new Guid("F4754C9B-64F5-4B40-8AF4-679732AC0607"))) {
            progId = "word.document.12";
        }
        else if (Guid.isEqual(clsId, new Guid("CF4F55F4-8F87-4D47-80BB-5808164BB3F8"))) {
            progId = "powerpoint.show.12";
        }
        else if (Guid.isEqual(clsId, new Guid("64818D10-4F9B-11CF-86EA-00AA00B929E8"))) {
            progId = "powerpoint.show.8";
        }
        else if (Guid.isEqual(clsId, new Guid("048EB43E-2059-422F-95E0-557DA96038AF"))) {
            progId = "powerpoint.slide.12";
        }
        else if (Guid.isEqual(clsId, new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B"))) {
            progId = "word.opendocumenttext.12";
        }
        else if (Guid.isEqual(clsId, new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8"))) {
            progId = "excel.opendocumentspreadsheet.12";
        }
        else if (Guid.isEqual(clsId, new Guid("C282417B-2662-44B8-8A94-3BFF61C50900"))) {
            progId = "powerpoint.opendocumentpresentation.12";
        }
        else if (Guid.isEqual(clsId, new Guid("11943940-36DE-11CF-953E-00C0A84029E9"))) {
            progId = "msphotoed.3";
        }

        return progId;
    }
}
