package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.ole2.CStringRecord;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.PlaceholderAtom;
import com.aspose.slides.internal.ole2.AnchorRecord;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.ole2.OutlineTextRefAtom;
import com.aspose.slides.internal.ole2.TextCharsAtom;
import com.aspose.slides.internal.text.TextNormalizer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class OutlineTextReader {
    private BinaryReader records;
    private PlaceholderAtom outline;
    private IntRectangle bounds = new IntRectangle(0, 0, 0, 0);
    private String text = null;
    private GeometryTransform context;

    OutlineTextReader(GeometryTransform slide, BinaryReader reader) {
        java.lang.Object tempVar = slide;
        context = tempVar instanceof GeometryTransform ? (GeometryTransform) tempVar : null;
        records = reader;
    }

    final void readBounds(com.aspose.slides.internal.ole2.RecordReader atom) {
        switch (atom.getRecordType()) {
            case 61455: {
                AnchorRecord extent = new AnchorRecord();
                extent.read(records, atom);

                IntRectangle rectangle = new IntRectangle(context.offset(new IntPoint2(extent.getX(), extent.getY())).copy(),
                        new Size(extent.getWidth(), extent.getHeight()));
                bounds = rectangle;
                break;
            }
            case 61456: {
                AnchorRecord alt = new AnchorRecord();
                alt.read(records, atom);

                IntRectangle rectangle = new IntRectangle(new IntPoint2(alt.getX(), alt.getY()),
                        new Size(alt.getWidth(), alt.getHeight()));
                bounds = rectangle;
                break;
            }
            default:

                break;
        }
    }

    final void readOutline(com.aspose.slides.internal.ole2.RecordReader textAtom) {
        RecordReader reader = new RecordReader(textAtom, records);
        try {
            com.aspose.slides.internal.ole2.RecordReader child = reader.findRecord(TypeCasts.toUInt16(3011, 9));
            if (child != null) {
                outline = new PlaceholderAtom();
                outline.read(records, child);
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    final void readOutlinedText(com.aspose.slides.internal.ole2.RecordReader outlineAtom, List<Node2> textChildren) {
        RecordReader recordReader = new RecordReader(outlineAtom, records);
        try {
            com.aspose.slides.internal.ole2.RecordReader reader = recordReader.readNext();
            while (reader != null) {
                switch (reader.getRecordType()) {
                    case 3998: {
                        OutlineTextRefAtom index = new OutlineTextRefAtom(null);
                        index.read(records, reader);

                        if (index.getIndex() < textChildren.size()) {
                            Node2 node = textChildren.get_Item(index.getIndex());
                            if (TypeCasts.toUInt16(Integer.valueOf(node.getRecordType()), 8) == 4000) {
                                text = ((TextCharsAtom) node).getText();
                            } else {
                                text = ((CStringRecord) node).getString();
                            }

                            return;
                        }

                        throw new IndexOutOfRangeException("No outlined text!");
                    }
                    case 4000: {
                        TextCharsAtom outlineText = new TextCharsAtom(null);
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
        return outline != null && outline.getIndex() >= 0;
    }

    final PlaceholderAtom getOutline() {
        return outline;
    }
}
