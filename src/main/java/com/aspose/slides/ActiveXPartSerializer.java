package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.odf.ActiveXOcx;
import com.aspose.slides.internal.odf.FontElement3;
import com.aspose.slides.internal.opc.MediaType;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes an ActiveX control part (/ppt/activeX/activeXN.xml, root ax:ocx): the class id
 * of the control, its ocxPr name/value properties and the relationship to the part holding the
 * control's persisted binary data (/ppt/activeX/activeXN.bin).
 */
class ActiveXPartSerializer extends ChartParserBase {

    private static final String ACTIVEX_NAMESPACE = "http://schemas.microsoft.com/office/2006/activeX";

    private static final String BINARY_RELATIONSHIP_TYPE = "http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary";

    private static final String BINARY_CONTENT_TYPE = "application/vnd.ms-office.activeX";

    /** ax:persistence codes of ValueConverter. */
    private static final int PERSIST_PROPERTY_BAG = 0;
    private static final int PERSIST_STREAM_INIT = 2;
    private static final int PERSIST_STORAGE = 3;

    public ActiveXPartSerializer(PackageItem part, PresentationLoadState loadState) {
        super(part, loadState);
    }

    public ActiveXPartSerializer(PackageItem part, PptxMediaExporter exporter) {
        super(part, exporter);
    }

    /**
     * Copies the class id, the properties and the binary data of the part's ocx element into the
     * control.
     */
    final void readControl(IControl control) {
        Control sdkControl = (Control) control;
        beginRead();
        try {
            while (getReader().read()) {
                if (getReader().getNodeType() == XmlReader.ELEMENT
                        && ACTIVEX_NAMESPACE.equals(getReader().getNamespaceURI())
                        && "ocx".equals(getReader().getLocalName())) {
                    ActiveXOcx ocx = new ActiveXOcx(getReader());
                    if (!StringHelper.isNullOrEmpty(ocx.getClassId())) {
                        sdkControl.setClassId(new Guid(ocx.getClassId()));
                    }
                    Dictionary<String, String> properties = sdkControl.getProperties();
                    for (FontElement3 property : ocx.getParts()) {
                        if (property.getName() != null) {
                            properties.set_Item(property.getName(), property.getValue());
                        }
                    }
                    if (!StringHelper.isNullOrEmpty(ocx.getRelId())) {
                        Relationship rel = getLoadState().getRelationships().getById(ocx.getRelId());
                        PackageItem binary = rel != null ? rel.getTargetPart() : null;
                        if (binary != null) {
                            binary.setLoaded(true);
                            sdkControl.setControlBinary(binary.getData());
                        }
                    }
                }
            }
        } finally {
            endRead();
        }
    }

    /**
     * Writes the ocx element of the control. The binary data, when there is any, goes to a part
     * named after this one with the .bin extension.
     */
    final void writeControl(IControl control) {
        Control sdkControl = (Control) control;
        beginWrite();
        ActiveXOcx ocx = new ActiveXOcx();
        ocx.setClassId(StringHelper.toUpper(sdkControl.getClassId().format("B")));

        byte[] data = sdkControl.getActiveXControlBinary();
        if (data != null) {
            String name = getPart().getPartName();
            int dot = name.lastIndexOf('.');
            PackageItem binary = getExporter().getContext().createPartWithData(
                    StringHelper.concat(dot < 0 ? name : name.substring(0, dot), ".bin"), null,
                    new MediaType(BINARY_CONTENT_TYPE, null), data);
            binary.setReferenced(true);
            ocx.setRelId(getExporter().getIdMap().createRelationship(BINARY_RELATIONSHIP_TYPE, binary.getPartName()).getId());
            // Data in the compound file format is a storage; any other data a stream.
            ocx.setPersistence(isCompoundFile(data) ? PERSIST_STORAGE : PERSIST_STREAM_INIT);
        } else {
            ocx.setPersistence(PERSIST_PROPERTY_BAG);
        }

        for (KeyValuePair<String, String> property : sdkControl.getProperties()) {
            FontElement3 ocxPr = ocx.childFactory.create();
            ocxPr.setName(property.getKey());
            ocxPr.setValue(property.getValue());
        }

        ocx.writeElement("ax", getWriter(), "ocx");
        endWrite();
    }

    private static boolean isCompoundFile(byte[] data) {
        return data.length >= 4 && (data[0] & 0xFF) == 0xD0 && (data[1] & 0xFF) == 0xCF
                && (data[2] & 0xFF) == 0x11 && (data[3] & 0xFF) == 0xE0;
    }
}
