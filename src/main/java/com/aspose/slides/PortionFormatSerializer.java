/*
 * Moves run formatting between an IPortionFormat and a TextCharacterProperties element.
 * deserialize copies the element's attributes, underline choices, fonts and finally the hyperlinks
 * into the format; serialize writes the same set back, skipping formats equal to a fresh default
 * and, for a run placed in a slide, writing a parentless copy filled with effective values. Both
 * directions cast to HyperlinkPortionFormat, so another IPortionFormat implementation fails with
 * ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.FillPropertiesParser;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.TextCharacterProperties;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class PortionFormatSerializer {
    /**
     * A fresh parentless format; serialize writes nothing for a format equal to it.
     */
    static final HyperlinkPortionFormat defaultFormat = new HyperlinkPortionFormat((Portion) null);
    /**
     * Guards the equals call against the shared defaultFormat.
     */
    private static final Object lock = new Object();
    /**
     * Positions 0 and 1 are the underline line choices, 2 and 3 the underline fill choices,
     * matching the switch cases below.
     */
    private static final AttributeNameTable fillTypeNames = new AttributeNameTable("uLnTx", "uLn", "uFillTx", "uFill");

    public static void deserialize(final IPortionFormat portionFormat, TextCharacterProperties props, PresentationLoadState loadState) {
        // No element means the format is left untouched.
        if (props == null)
            return;

        // The line and effect readers take a callback that returns the format's sub-format rather
        // than the sub-format itself.
        LineFormatPPTXSerialization.applyLineFormat(new LineFormatPPTXSerialization.GetLineFormat() {
            @Override
            public ILineFormat invoke() {
                return portionFormat.getLineFormat();
            }
        }, props.getLine());

        FillFormatSerializer.readFillFormat(portionFormat.getFillFormat(), props.getFill(), loadState);
        EffectFormatPPTXSerialization.readEffects(new EffectFormatPPTXSerialization.GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return portionFormat.getEffectFormat();
            }
        }, props.getEffect(), loadState);
        ColorApplier.applyColor(portionFormat.getHighlightColor(), props.getHighlight());

        if (props.getTextUnderlineLine() != null) {
            // Index 0 sets the hard underline line to 0; index 1 reads the attached line
            // properties into the underline line format and sets 1. Any other name, a fill name
            // included, throws.
            switch (fillTypeNames.indexOf(props.getTextUnderlineLine().getName())) {
                case 0:
                    portionFormat.setHardUnderlineLine((byte) 0);
                    break;

                case 1:
                    LineProperties lineProps = (LineProperties) props.getTextUnderlineLine().getValue();
                    LineFormatPPTXSerialization.readLineFormat(portionFormat.getUnderlineLineFormat(), lineProps);
                    portionFormat.setHardUnderlineLine((byte) 1);
                    break;

                default:
                    throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", props.getTextUnderlineLine().getName(), "\""));
            }
        }

        if (props.getTextUnderlineFill() != null) {
            // Mirror of the line case: index 2 sets the hard underline fill to 0, index 3 reads
            // the fill into the underline fill format and sets 1, and anything else throws.
            switch (fillTypeNames.indexOf(props.getTextUnderlineFill().getName())) {
                case 2:
                    portionFormat.setHardUnderlineFill((byte) 0);
                    break;

                case 3:
                    FillPropertiesParser fillProps = (FillPropertiesParser) props.getTextUnderlineFill().getValue();
                    FillFormatSerializer.readFillFormat(portionFormat.getUnderlineFillFormat(), fillProps.getNamedValue(), loadState);
                    portionFormat.setHardUnderlineFill((byte) 1);
                    break;

                default:
                    throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", props.getTextUnderlineFill().getName(), "\""));
            }
        }

        // Every attribute is passed straight to its setter, with no presence check.
        portionFormat.setKumimoji(props.getKumimoji());
        portionFormat.setLanguageId(props.getLang());
        portionFormat.setAlternativeLanguageId(props.getAltLang());
        portionFormat.setFontHeight(props.getFontSize());
        portionFormat.setFontBold(props.getBold());
        portionFormat.setFontItalic(props.getItalic());
        portionFormat.setFontUnderline(props.getUnderline());
        portionFormat.setStrikethroughType(props.getStrike());
        portionFormat.setKerningMinimalSize(props.getKerning());
        portionFormat.setTextCapType(props.getCapitalization());
        portionFormat.setSpacing(props.getSpacing());
        portionFormat.setNormaliseHeight(props.getNormalizeHeight());
        portionFormat.setEscapement(props.getBaseline());
        portionFormat.setProofDisabled(props.getNoProof());
        portionFormat.setSmartTagClean(props.getSmartTagClean());
        portionFormat.setBookmarkId(props.getBookmark());

        ((HyperlinkPortionFormat) portionFormat).setSpellingError(props.getError());
        // A smart tag id whose low 32 bits are all ones is not stored, so the extended flags keep
        // their value.
        if ((props.getSmartTagId() & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            ((HyperlinkPortionFormat) portionFormat).getExtendedFlags().setValue(props.getSmartTagId());

        // Each font slot is filled only when its element is present; an absent one keeps the
        // format's current font.
        if (props.getLatin() != null) {
            FontData font = new FontData();
            FontDataSerializer.read(font, props.getLatin());
            portionFormat.setLatinFont(font);
        }

        if (props.getEa() != null) {
            FontData font = new FontData();
            FontDataSerializer.read(font, props.getEa());
            portionFormat.setEastAsianFont(font);
        }

        if (props.getCs() != null) {
            FontData font = new FontData();
            FontDataSerializer.read(font, props.getCs());
            portionFormat.setComplexScriptFont(font);
        }

        if (props.getSym() != null) {
            FontData font = new FontData();
            FontDataSerializer.read(font, props.getSym());
            portionFormat.setSymbolFont(font);
        }

        // Hyperlinks are read last, after all other properties are set.
        ExtensionSerializer.readHyperlinks(portionFormat, props.getHlinkClick(), props.getHlinkMouseOver(), loadState);
    }

    public static void serialize(IPortionFormat format, TextCharacterProperties.TextCharacterPropertiesFactory factory, PptxMediaExporter exporter) {
        synchronized (lock) {
            // Null or default-equal formats produce no element at all.
            if (format == null || format.equals(defaultFormat))
                return;
        }

        HyperlinkPortionFormat portion = (HyperlinkPortionFormat) format;

        // A run with a Portion parent, a grandparent, a presentation, a slide component and a
        // presentation component is written from effective values while the exporter is
        // initialized. The effective data is read from the placed format first, because the
        // parentless copy that replaces it then pulls in the non-default values and is overwritten
        // with the effective ones.
        if (exporter.isInitialized()
                && TypeCasts.isInstance(portion.getParent_Immediate(), Portion.class) && portion.getPresentation() != null
                && portion.getParent_Immediate().getParent_Immediate() != null && portion.getParent_ISlideComponent() != null
                && portion.getParent_IPresentationComponent() != null) {
            PortionFormatEffectiveData effective = portion.getEffectiveData();
            portion = new HyperlinkPortionFormat((PresentationParent) null);
            portion.copyNonDefaultTo(format);
            portion.copyFrom(effective);
        }

        TextCharacterProperties props = factory.create();

        LineFormatPPTXSerialization.writeDefinedLineFormat(portion.getLineFormat(), props.getLineAdder());
        FillFormatSerializer.writeFillFormat(portion.getFillFormat(), props.getFillAdder(), exporter);
        EffectFormatPPTXSerialization.writeEffectFormat(portion.getEffectFormat(), props.getEffectAdder(), exporter);
        ColorApplier.applyColorIfSet(portion.getHighlightColor(), props.getHighlightAdder());

        // −1 writes no underline line element, 0 writes an empty uLnTx, 1 writes uLn with the
        // underline line format, and any other value throws.
        switch (portion.isHardUnderlineLine()) {
            case -1:
                break;

            case 0:
                props.getTextUnderlineLineAdder().create("uLnTx");
                break;

            case 1:
                LineProperties lineProps = (LineProperties) props.getTextUnderlineLineAdder().create("uLn").getValue();
                LineFormatPPTXSerialization.writeLineFormat(portion.getUnderlineLineFormat(), lineProps);
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        // Same scheme for the underline fill: −1 nothing, 0 uFillTx, 1 uFill with the underline
        // fill format, anything else throws.
        switch (portion.isHardUnderlineFill()) {
            case -1:
                break;

            case 0:
                props.getTextUnderlineFillAdder().create("uFillTx");
                break;

            case 1:
                FillPropertiesParser fillProps = (FillPropertiesParser) props.getTextUnderlineFillAdder().create("uFill").getValue();
                FillFormatSerializer.writeFillFormat(portion.getUnderlineFillFormat(), fillProps.getFactory(), true, exporter);
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        props.setKumimoji(portion.getKumimoji());
        props.setLang(portion.getLanguageId());
        props.setAltLang(portion.getAlternativeLanguageId());
        props.setFontSize(portion.getFontHeight());
        props.setBold(portion.getFontBold());
        props.setItalic(portion.getFontItalic());
        props.setUnderline(portion.getFontUnderline());
        props.setStrike(portion.getStrikethroughType());
        props.setKerning(portion.getKerningMinimalSize());
        props.setCapitalization(portion.getTextCapType());
        props.setSpacing(portion.getSpacing());
        props.setNormalizeHeight(portion.getNormaliseHeight());
        props.setBaseline(portion.getEscapement());
        props.setNoProof(portion.getProofDisabled());
        props.setSmartTagClean(portion.getSmartTagClean());

        // Same all-ones rule as on reading: such a value writes no smart tag id.
        if ((portion.getExtendedFlags().getValue() & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            props.setSmartTagId(portion.getExtendedFlags().getValue());

        props.setBookmark(portion.getBookmarkId());
        props.setError(portion.isSpellingError());

        // All four font slots are handed to the writer, null ones included.
        FontDataSerializer.write(portion.getLatinFont(), props.getLatinAdder());
        FontDataSerializer.write(portion.getEastAsianFont(), props.getEaAdder());
        FontDataSerializer.write(portion.getComplexScriptFont(), props.getCsAdder());
        FontDataSerializer.write(portion.getSymbolFont(), props.getSymAdder());

        ExtensionSerializer.writeHyperlinks(portion, props.getHlinkClickAdder(), props.getHlinkMouseOverAdder(), exporter);
    }
}
