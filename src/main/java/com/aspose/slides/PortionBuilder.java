package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PortionBuilder {
    static final char[] newLineChars = new char[]{'\r'};
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementKinds = new com.aspose.slides.internal.xmlnames.AttributeNameTable("fld", "r", "br", "m", "oMathPara", "oMath");

    public static void fillParagraphs(IParagraphCollection paragraphs, com.aspose.slides.internal.odf.TextParagraphParser[] parsers, PresentationLoadState loadState) {
        if (parsers == null) return;

        paragraphs.clear();

        for (int i = 0; i < parsers.length; i++) {
            com.aspose.slides.internal.odf.TextParagraphParser paraParser = parsers[i];
            IParagraph paragraph = ((ParagraphCollection) paragraphs).addNew();
            ParagraphFormatHelper.applyParagraphProperties(paragraph.getParagraphFormat(), paraParser.getPPr(), loadState);

            IPortion lastPortion = null;
            IPortion currentPortion;
            IPortion mathPortion = null;
            PortionCollection portions = (PortionCollection) paragraph.getPortions();
            for (int j = 0; j < paraParser.getChildren().length; j++) {
                com.aspose.slides.internal.odf.NamedValue namedValue = paraParser.getChildren()[j];
                currentPortion = null;

                if (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(namedValue.getName(), "m"))
                    currentPortion = portions.addNew();

                switch (elementKinds.getKind(namedValue.getName())) {
                    case 0: // field
                    case 1: { // run
                        if (currentPortion == null)
                            throw new NullReferenceException("Portion couldn't be empty.");

                        com.aspose.slides.internal.odf.TextCharacterProperties rPr;
                        String text;
                        if ("fld".equals(namedValue.getName())) {
                            com.aspose.slides.internal.odf.TextFieldElementData runTextField = (com.aspose.slides.internal.odf.TextFieldElementData) namedValue.getElement();
                            currentPortion.addField(runTextField.getType());
                            ParagraphFormatHelper.applyParagraphProperties(currentPortion.getField().getParagraph().getFormat(), runTextField.getParagraphProperties(), loadState);
                            currentPortion.getField().setFieldId(runTextField.getFieldId().getValue());

                            rPr = runTextField.getRunProperties();
                            text = runTextField.getText();
                            if (text == null)
                                text = "";
                        } else {
                            com.aspose.slides.internal.odf.TextRun run = (com.aspose.slides.internal.odf.TextRun) namedValue.getElement();
                            rPr = run.getRPr();
                            text = run.getText();
                        }

                        PortionFormatSerializer.deserialize(currentPortion.getPortionFormat(), rPr, loadState);

                        int startPos = 0;
                        String line;
                        int[] refStartPos = new int[]{0};
                        Object delayedAction = null;
                        // every '\r' in the text starts a new paragraph
                        while ((line = nextLine(text, refStartPos)) != null) {
                            startPos = refStartPos[0];
                            currentPortion.setText(line);
                            ((Paragraph) paragraph).setRightToLeft(true);
                            lastPortion = null;

                            paragraph = ((ParagraphCollection) paragraphs).addNew();
                            ParagraphFormatHelper.applyParagraphProperties(paragraph.getParagraphFormat(), paraParser.getPPr(), loadState);
                            portions = (PortionCollection) paragraph.getPortions();
                            currentPortion = portions.addNew();
                            PortionFormatSerializer.deserialize(currentPortion.getPortionFormat(), rPr, loadState);
                        }
                        currentPortion.setText(startPos > 0 ? com.aspose.slides.ms.System.StringHelper.substring(text, startPos) : text);
                        break;
                    }
                    case 2: // br
                    {
                        if (currentPortion == null)
                            throw new NullReferenceException("Portion couldn't be empty.");

                        com.aspose.slides.internal.odf.TextLineBreakElementData lineBreak = (com.aspose.slides.internal.odf.TextLineBreakElementData) namedValue.getElement();
                        currentPortion.setText("\u000B");
                        currentPortion.getPortionFormat().setHyperlinkClick(findHyperlink(portions, lastPortion));
                        PortionFormatSerializer.deserialize(currentPortion.getPortionFormat(), lineBreak.getRunProperties(), loadState);
                        break;
                    }

                    case 3: { // math
                        com.aspose.slides.internal.odf.NamedValue mathContent = ((com.aspose.slides.internal.odf.TextMath) namedValue.getElement()).getMathContent();
                        MathParagraph mathPara = new MathParagraph();
                        switch (elementKinds.getKind(mathContent.getName())) {
                            case 4: // oMathPara
                                MathParagraphMapper.populateParagraph(mathPara, (com.aspose.slides.internal.odf.OMathParagraph) mathContent.getElement(), loadState);
                                break;
                            case 5: { // oMath
                                com.aspose.slides.internal.odf.OMath odfOMath = (com.aspose.slides.internal.odf.OMath) mathContent.getElement();
                                MathBlock mathBlock = new MathBlock();
                                MathBlockSerializer.loadMathBlock(mathBlock, odfOMath, loadState);
                                mathPara.add(mathBlock);
                                break;
                            }
                            default:
                                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", mathContent.getName(), "\""));
                        }
                        currentPortion = mathPortion = new MathPortion(mathPara);
                        portions.add(currentPortion);
                        break;
                    }

                    default:
                        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", namedValue.getName(), "\""));
                }

                if (lastPortion != null
                        && lastPortion.getPortionFormat().equals(currentPortion.getPortionFormat())
                        && lastPortion.getField() == null
                        && currentPortion.getField() == null
                        && !(lastPortion instanceof MathPortion || currentPortion instanceof MathPortion)) {
                    lastPortion.setText(com.aspose.slides.ms.System.StringHelper.concat(((Portion) lastPortion).getRawText(), ((Portion) currentPortion).getRawText()));
                    portions.removeLast();
                } else
                    lastPortion = currentPortion;
            }

            com.aspose.slides.internal.odf.TextCharacterProperties endParaRPr = paraParser.getEndParaRPr();
            Paragraph pp = (Paragraph) paragraph;
            if (endParaRPr != null) {
                Portion p = new Portion();
                p.setParentCollection((PortionCollection) pp.getPortions());
                HyperlinkPortionFormat pf = new HyperlinkPortionFormat(p);
                pp.onEndPortionFormatChanged(pf);
                PortionFormatSerializer.deserialize(pf, endParaRPr, loadState);
                p.setParentCollection(null);
                pf.setParent(null);
                pp.setEndParagraphPortionFormat(pf);

                if (pp.getPortions().getCount() == 0) {
                    HyperlinkPortionFormat portionFormat = pf;
                    p = new Portion(portionFormat);
                    pp.getPortions().add(p);
                } else if (mathPortion != null) {
                    // The paragraph's last math portion is saved with its format as the end's (see
                    // readParagraphs), so it takes that format back.
                    PortionFormatSerializer.deserialize(mathPortion.getPortionFormat(), endParaRPr, loadState);
                }
            } else if ("".equals(((Paragraph) paragraph).joinPortionText())) {
                if (paragraphs.getCount() >= 2) {
                    IParagraph prevParagraph = paragraphs.get_Item(paragraphs.getCount() - 2);
                    if (prevParagraph.getPortions().getCount() > 0) {
                        ((HyperlinkPortionFormat) portions.addNew().getPortionFormat()).copyNonDefaultTo((HyperlinkPortionFormat) prevParagraph.getPortions().get_Item(prevParagraph.getPortions().getCount() - 1).getPortionFormat());
                    }
                }
            }
        }
    }

    public static void readParagraphs(IParagraphCollection paragraphs, com.aspose.slides.internal.odf.TextParagraphParser.ParagraphFactory paraFactory, PptxMediaExporter mediaExporter) {
        if (paragraphs.getCount() == 0) {
            paraFactory.create();
            return;
        }

        Paragraph prevPara = null;
        com.aspose.slides.internal.odf.TextParagraphParser paraParser = null;

        Iterator paragraphIterator = paragraphs.iterator();
        try {
            while (paragraphIterator.hasNext()) {
                Paragraph paragraph = (Paragraph) paragraphIterator.next();
                paragraph.rebuildHyperlinks();
                if (prevPara != null && prevPara.isRightToLeft() && prevPara.getFormat().isSameAs(paragraph.getFormat())) {
                    paraParser.getEndParaRPrSetter().apply(null);
                    if (prevPara.getPortions().getCount() > 0) {
                        Portion lastPortion = (Portion) prevPara.getPortions().get_Item(prevPara.getPortions().getCount() - 1);
                        com.aspose.slides.internal.odf.TextRun r = (com.aspose.slides.internal.odf.TextRun) paraParser.getTextRunFactory().create("r").getElement();
                        PortionFormatSerializer.serialize(lastPortion.getPortionFormat(), r.getAddRPrDelegate(), mediaExporter);
                        r.setText("\r\n");
                    }
                } else {
                    paraParser = paraFactory.create();
                    ParagraphFormatHelper.writeParagraphProperties(paragraph.getParagraphFormat(), paraParser.getPPrFactory(), mediaExporter);
                }

                Iterator portionIterator = paragraph.getPortions().iterator();
                IPortion lastMathPortion = null;
                try {
                    while (portionIterator.hasNext()) {
                        IPortion portionI = (IPortion) portionIterator.next();
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(portionI, MathPortion.class)) {
                            MathPortion mathPortion = com.aspose.slides.internal.xmlnames.TypeCasts.castTo(portionI, MathPortion.class);
                            lastMathPortion = mathPortion;
                            com.aspose.slides.internal.odf.OMathParagraph oMathPara = (com.aspose.slides.internal.odf.OMathParagraph) ((com.aspose.slides.internal.odf.TextMath) paraParser.getTextRunFactory().create("m").getElement()).getAddMathContentDelegate().create("oMathPara").getElement();
                            MathParagraphMapper.exportParagraph((MathParagraph) mathPortion.getMathParagraph(), oMathPara, mediaExporter);
                        } else {
                            if (portionI.getField() != null || !"".equals(((Portion) portionI).getRawText())) {
                                String[] textArr = com.aspose.slides.ms.System.StringHelper.split(((Portion) portionI).getRawText(), '\u000B');
                                for (int i = 0; i < textArr.length; i++) {
                                    if (!"".equals(textArr[i]) || portionI.getField() != null) {
                                        if (portionI.getField() != null) {
                                            com.aspose.slides.internal.odf.TextFieldElementData runTextField = (com.aspose.slides.internal.odf.TextFieldElementData) paraParser.getTextRunFactory().create("fld").getElement();
                                            runTextField.setFieldId(portionI.getField().getFieldId());
                                            if (portionI.getField().getFieldType() != null && portionI.getField().getFieldType().length() != 0)
                                                runTextField.setType(portionI.getField().getFieldType());

                                            ParagraphFormatHelper.writeParagraphProperties(portionI.getField().getParagraph().getFormat(), runTextField.getParagraphPropertiesAdder(), mediaExporter);

                                            PortionFormatSerializer.serialize(portionI.getPortionFormat(), runTextField.getRunPropertiesAdder(), mediaExporter);
                                            runTextField.setText(textArr[i]);
                                        } else {
                                            com.aspose.slides.internal.odf.TextRun r = (com.aspose.slides.internal.odf.TextRun) paraParser.getTextRunFactory().create("r").getElement();
                                            PortionFormatSerializer.serialize(portionI.getPortionFormat(), r.getAddRPrDelegate(), mediaExporter);
                                            r.setText(textArr[i]);
                                        }
                                    }

                                    if (i < textArr.length - 1) {
                                        com.aspose.slides.internal.odf.TextLineBreakElementData lineBreak = (com.aspose.slides.internal.odf.TextLineBreakElementData) paraParser.getTextRunFactory().create("br").getElement();
                                        PortionFormatSerializer.serialize(portionI.getPortionFormat(), lineBreak.getRunPropertiesAdder(), mediaExporter);
                                    }
                                }
                            }
                        }
                    }
                } finally {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.implementsInterface(portionIterator, IDisposable.class)) {
                        ((IDisposable) portionIterator).dispose();
                    }
                }

                if (paragraph.getEndParagraphPortionFormat() != null)
                    PortionFormatSerializer.serialize(paragraph.getEndParagraphPortionFormat(), paraParser.getEndParaRPrFactory(), mediaExporter);
                else if (paragraph.getPortions().getCount() > 0) {
                    // A math portion has no run to hold its format, so the end holds the last one's.
                    IPortion lastPortion = lastMathPortion != null ? lastMathPortion : paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1);
                    if ("".equals(((Portion) lastPortion).getRawText()))
                        PortionFormatSerializer.serialize(lastPortion.getPortionFormat(), paraParser.getEndParaRPrFactory(), mediaExporter);
                }
                prevPara = paragraph;
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.implementsInterface(paragraphIterator, IDisposable.class)) {
                ((IDisposable) paragraphIterator).dispose();
            }
        }
    }

    private static IHyperlink findHyperlink(IPortionCollection col, IPortion lastPortion) {
        if (lastPortion == null || lastPortion.getPortionFormat() == null)
            return null;

        if (lastPortion.getPortionFormat().getHyperlinkClick() != null)
            return lastPortion.getPortionFormat().getHyperlinkClick();

        int idx = col.indexOf(lastPortion);
        if (idx < 1)
            return null;

        return col.get_Item(idx - 1).getPortionFormat().getHyperlinkClick();
    }

    static String nextLine(String text, int[] ref_start) {
        int index = com.aspose.slides.ms.System.StringHelper.indexOfAny(text, newLineChars, ref_start[0]);
        if (index < 0) {
            return null;
        }

        String result = com.aspose.slides.ms.System.StringHelper.substring(text, ref_start[0], index - ref_start[0]);

        if (index < (text.length() - 1)
                && (text.charAt(index) == '\r' && text.charAt(index + 1) == '\n'
                || text.charAt(index) == '\n' && text.charAt(index + 1) == '\r')) {
            index++;
        }

        ref_start[0] = index + 1;
        return result;
    }

}
