package com.aspose.slides.internal.recordlist;

import com.aspose.slides.internal.escaperecords.WmfRecord1574;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.metafile3.PlaceableWmfHeader;
import com.aspose.slides.internal.metafile3.WmfHeader;
import com.aspose.slides.internal.records.WmfRecord;
import com.aspose.slides.internal.staterecords.WmfRecord259;
import com.aspose.slides.internal.staterecords.WmfRecord523;
import com.aspose.slides.internal.staterecords.WmfRecord524;
import com.aspose.slides.internal.wmf2.EmbeddedMetafile;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The records of a Windows metafile with its headers. complete, called once all records are
 * appended, finds the mapping (map mode, window origin and extent) and an enhanced metafile
 * embedded in META_ESCAPE comments (MS-WMF 2.3.6.1, META_ESCAPE_ENHANCED_METAFILE).
 */
public class RecordList {
    /** MFCOMMENT, the escape function of comments. */
    private static final int MFCOMMENT = 0x000F;
    /** "WMFC", the comment identifier of an embedded enhanced metafile. */
    private static final int WMFC = 0x43464D57;
    /** Offset of the EMF data in the escape data of such a comment. */
    private static final int EMF_DATA_OFFSET = 34;

    private final WmfHeader header;
    private final PlaceableWmfHeader placeableHeader;
    private final List<WmfRecord> records = new ArrayList<WmfRecord>();
    private MappingInfo mappingInfo;
    private MappingInfo initialState;
    private EmbeddedMetafile embeddedMetafile;

    public RecordList(WmfHeader header, PlaceableWmfHeader placeableHeader) {
        this.header = header;
        this.placeableHeader = placeableHeader;
    }

    public final WmfHeader getHeader() {
        return header;
    }

    public final PlaceableWmfHeader getPlaceableHeader() {
        return placeableHeader;
    }

    public final void append(WmfRecord record) {
        records.add(record);
    }

    /**
     * Adds a record after loading; it is played with the others.
     */
    public final void addRecord(WmfRecord record) {
        records.add(record);
    }

    public final RecordIterator getIterator() {
        return new RecordIterator(records);
    }

    /**
     * The map mode and window of the file: the last ones its records set; null when no record
     * sets the window extent.
     */
    public final MappingInfo getMappingInfo() {
        return mappingInfo;
    }

    /**
     * The map mode and window set before the first drawing record, which playback starts from.
     */
    public final MappingInfo getInitialState() {
        return initialState;
    }

    public final EmbeddedMetafile getEmbeddedMetafile() {
        return embeddedMetafile;
    }

    public final void complete() {
        MappingInfo current = new MappingInfo();
        boolean hasExtent = false;
        boolean drawn = false;
        ByteArrayOutputStream emf = new ByteArrayOutputStream();
        for (WmfRecord record : records) {
            switch (record.getType()) {
                case WmfRecord259.TYPE:
                    current.mapMode = ((WmfRecord259) record).getMapMode();
                    break;
                case WmfRecord523.TYPE:
                    current.originX = ((WmfRecord523) record).getX();
                    current.originY = ((WmfRecord523) record).getY();
                    break;
                case WmfRecord524.TYPE:
                    current.extentX = ((WmfRecord524) record).getWidth();
                    current.extentY = ((WmfRecord524) record).getHeight();
                    hasExtent = true;
                    break;
                case WmfRecord1574.TYPE:
                    appendEmbeddedData((WmfRecord1574) record, emf);
                    break;
                default:
                    if (!drawn && isDrawing(record.getType())) {
                        drawn = true;
                        initialState = current.copy();
                    }
                    break;
            }
        }
        if (initialState == null) {
            initialState = current.copy();
        }
        mappingInfo = hasExtent ? current : null;
        if (emf.size() > 0) {
            embeddedMetafile = new EmbeddedMetafile(emf.toByteArray());
        }
    }

    /**
     * Drawing records have a function code whose high byte is the parameter count and that is
     * not a state, object or escape record; these are the shapes, text and bitmaps.
     */
    private static boolean isDrawing(int type) {
        switch (type) {
            case 0x0213: // LINETO
            case 0x0324: // POLYGON
            case 0x0325: // POLYLINE
            case 0x0418: // ELLIPSE
            case 0x041B: // RECTANGLE
            case 0x0521: // TEXTOUT
            case 0x0538: // POLYPOLYGON
            case 0x061C: // ROUNDRECT
            case 0x061D: // PATBLT
            case 0x0817: // ARC
            case 0x081A: // PIE
            case 0x0830: // CHORD
            case 0x0922: // BITBLT
            case 0x0940: // DIBBITBLT
            case 0x0A32: // EXTTEXTOUT
            case 0x0B23: // STRETCHBLT
            case 0x0B41: // DIBSTRETCHBLT
            case 0x0F43: // STRETCHDIB
                return true;
            default:
                return false;
        }
    }

    private static void appendEmbeddedData(WmfRecord1574 record, ByteArrayOutputStream emf) {
        byte[] data = record.getEscapeData();
        if (record.getEscapeFunction() != MFCOMMENT || data.length < EMF_DATA_OFFSET
                || BinaryReader.readInt32(data, 0) != WMFC || BinaryReader.readInt32(data, 4) != 1) {
            return;
        }
        int size = Math.min(BinaryReader.readInt32(data, 22), data.length - EMF_DATA_OFFSET);
        if (size > 0) {
            emf.write(data, EMF_DATA_OFFSET, size);
        }
    }

    /**
     * The map mode with the window origin and extent, in logical units.
     */
    public static final class MappingInfo {
        private int mapMode = 1;
        private int originX;
        private int originY;
        private int extentX;
        private int extentY;

        public int getMapMode() {
            return mapMode;
        }

        public int getOriginX() {
            return originX;
        }

        public int getOriginY() {
            return originY;
        }

        public int getExtentX() {
            return extentX;
        }

        public int getExtentY() {
            return extentY;
        }

        MappingInfo copy() {
            MappingInfo m = new MappingInfo();
            m.mapMode = mapMode;
            m.originX = originX;
            m.originY = originY;
            m.extentX = extentX;
            m.extentY = extentY;
            return m;
        }
    }
}
