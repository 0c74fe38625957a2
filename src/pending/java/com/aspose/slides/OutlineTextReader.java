package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.ole2.CStringRecord;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.records.OutlineAtom;
import com.aspose.slides.internal.records.OutlineBoundsRecord;
import com.aspose.slides.internal.records.OutlineBoundsRecordAlt;
import com.aspose.slides.internal.records.OutlineIndexRecord;
import com.aspose.slides.internal.records.OutlineTextRecord;
import com.aspose.slides.internal.records.RecordHeader;
import com.aspose.slides.internal.text.TextNormalizer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class OutlineTextReader {
    private BinaryReader records;
    private OutlineAtom outline;
    private IntRectangle bounds = new IntRectangle(0, 0, 0, 0);
    private String text = null;
    private GeometryTransform context;

    OutlineTextReader(GeometryTransform slide, BinaryReader reader) {
        java.lang.Object tempVar = slide;
        context = tempVar instanceof GeometryTransform ? (GeometryTransform) tempVar : null;
        records = reader;
    }

    final void readBounds(RecordHeader atom) {
        switch (atom.getRecordType()) {
            case 61455: {
                OutlineBoundsRecord extent = new OutlineBoundsRecord();
                extent.read(records, atom);

                IntRectangle rectangle = new IntRectangle(context.offset(extent.getExtent().getOffset().copy()).copy(),
                        extent.getExtent().getSize().getValue());
                bounds = rectangle;
                break;
            }
            case 61456: {
                OutlineBoundsRecordAlt alt = new OutlineBoundsRecordAlt();
                alt.read(records, atom);

                IntRectangle rectangle = new IntRectangle(alt.getExtent().getOffset().copy(),
                        alt.getExtent().getSize().getValue());
                bounds = rectangle;
                break;
            }
            default:

                break;
        }
    }

    final void readOutline(RecordHeader textAtom) {
        RecordReader reader = new RecordReader(textAtom, records);
        try {
            RecordHeader child = reader.findRecord(TypeCasts.toUInt16(3011, 9));
            if (child != null) {
                outline = new OutlineAtom();
                outline.read(records, child);
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    final void readOutlinedText(RecordHeader outlineAtom, List<Node2> textChildren) {
        RecordReader recordReader = new RecordReader(outlineAtom, records);
        try {
            RecordHeader reader = recordReader.readNext();
            while (reader != null) {
                switch (reader.getRecordType()) {
                    case 3998: {
                        OutlineIndexRecord index = new OutlineIndexRecord(null);
                        index.read(records, reader);

                        if (index.getIndex() < textChildren.size()) {
                            Node2 node = textChildren.get_Item(index.getIndex());
                            if (TypeCasts.toUInt16(Integer.valueOf(node.getRecordType()), 8) == 4000) {
                                text = ((OutlineTextRecord) node).getText();
                            } else {
                                text = ((CStringRecord) node).getString();
                            }

                            return;
                        }

                        throw new IndexOutOfRangeException("No outlined text!");
                    }
                    case 4000: {
                        OutlineTextRecord outlineText = new OutlineTextRecord(null);
                        outlineText.read(records, reader);

                        text = outlineText.getText();
                        return;
                    }
                    case 4008: {
                        CStringRecord record = new CStringRecord(null);
                        record.read(records, reader);

                        text = record.getString();
                        return;
                    }
                    default:

                        break;
                }

                reader = recordReader.readNext();
            }
        } finally {
            if (recordReader != null) {
                recordReader.dispose();
            }
        }
    }

    final String getText() {
        return text;
    }

    final int computeCharsPerLine(boolean removeWhiteSpace) {
        if (removeWhiteSpace) {
            text = TextNormalizer.normalize(text);
        }

        int count = 0;
        int length = -1;
        int width = bounds.getWidth();

        String[] tokens = StringHelper.split(getText(), new char[] {' ', '\r', '\u000b'}, (short) 1);

        if (tokens.length == 0) {
            return length;
        }

        for (String token : tokens) {
            if (count < token.length()) {
                count = token.length();
            }
        }

        if (count > 0) {
            length = width / count;
        }

        return length;
    }

    final IntPoint2 getBounds() {
        return bounds.getLocation();
    }

    final boolean hasOutline() {
        return outline != null && outline.getTextIndex() >= 0;
    }

    final OutlineAtom getOutline() {
        return outline;
    }
}
