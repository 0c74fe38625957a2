/*
 * Moves embedded fonts between a presentation package and an EmbeddedFontCollection. On load,
 * installEmbeddedFonts walks the font list and skips typefaces the collection already has. For
 * each remaining font it resolves each style's relationship to its package part and passes the
 * part bytes to addFont through installFont, which turns runtime failures into warnings. On save,
 * writeFontDataParts sets up a part factory that numbers parts with a running counter. writeFonts
 * then adds one list entry per font with its charset, panose, pitch family and typeface, writes
 * each style's bytes as a part, and links it from the matching style slot.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.drawing2.FontStyle;
import com.aspose.slides.internal.odf.EmbeddedFontList;
import com.aspose.slides.internal.odf.EmbeddedFontListData;
import com.aspose.slides.internal.opc.DefaultContentType;
import com.aspose.slides.internal.opc.DocumentFormatBase;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

class EmbeddedFontHelper {
    /**
     * A null list leaves the collection unchanged. The interruption token is checked before each
     * font, so a cancelled load stops between fonts rather than inside one.
     */
    public static void installEmbeddedFonts(FontsManager fontHolder, EmbeddedFontListData fontList, PresentationLoadState state) {
        if (fontList == null)
            return;

        RelationshipCollection relCollection = state.getRelationships();

        EmbeddedFontList[] embeddedFonts = fontList.getEmbeddedFonts();
        if (embeddedFonts != null && embeddedFonts.length > 0) {
            for (EmbeddedFontList embeddedFont : embeddedFonts) {
                state.getInterruptionToken().throwIfInterruptionRequested();

                String fontName = embeddedFont.getFontElement().getTypeface();
                // A typeface that is already present, from an earlier list entry or earlier
                // loading, is skipped with all its styles.
                if (fontHolder.getFontData().findFont(fontName) == null) {
                    Relationship relationship;
                    // Style values: 0 regular, 1 bold, 2 italic, 3 bold italic
                    if (embeddedFont.getRegular() != null) {
                        // A relationship whose target part is null is skipped without a warning,
                        // so a font may end up with only some of its styles.
                        relationship = relCollection.getById(embeddedFont.getRegular().getRelationshipId());
                        if (relationship.getTargetPart() != null)
                            installFont(fontHolder.getFontData(), relationship.getTargetPart(), fontName, embeddedFont.getFontElement().getCharset(), EmbeddedDataCodec.decodeBytes(embeddedFont.getFontElement().getPanose()), embeddedFont.getFontElement().getPitchFamily(), 0, state);
                    }
                    if (embeddedFont.getBold() != null) {
                        relationship = relCollection.getById(embeddedFont.getBold().getRelationshipId());
                        if (relationship.getTargetPart() != null)
                            installFont(fontHolder.getFontData(), relationship.getTargetPart(), fontName, embeddedFont.getFontElement().getCharset(), EmbeddedDataCodec.decodeBytes(embeddedFont.getFontElement().getPanose()), embeddedFont.getFontElement().getPitchFamily(), 1, state);
                    }
                    if (embeddedFont.getItalic() != null) {
                        relationship = relCollection.getById(embeddedFont.getItalic().getRelationshipId());
                        if (relationship.getTargetPart() != null)
                            installFont(fontHolder.getFontData(), relationship.getTargetPart(), fontName, embeddedFont.getFontElement().getCharset(), EmbeddedDataCodec.decodeBytes(embeddedFont.getFontElement().getPanose()), embeddedFont.getFontElement().getPitchFamily(), 2, state);
                    }
                    if (embeddedFont.getBoldItalic() != null) {
                        relationship = relCollection.getById(embeddedFont.getBoldItalic().getRelationshipId());
                        if (relationship.getTargetPart() != null)
                            installFont(fontHolder.getFontData(), relationship.getTargetPart(), fontName, embeddedFont.getFontElement().getCharset(), EmbeddedDataCodec.decodeBytes(embeddedFont.getFontElement().getPanose()), embeddedFont.getFontElement().getPitchFamily(), 3, state);
                    }
                }
            }
        }
    }

    private static void installFont(EmbeddedFontCollection fonts, PackageItem part, String fontName, byte charset, byte[] fontData, int flags, int style, PresentationLoadState state) {
        // The part is marked loaded before installing, so it counts as loaded even when addFont
        // fails.
        part.setLoaded(true);
        try {
            // Registered with isSystemFont false. The presentation's load options let addFont send
            // its own warning when the face cannot be loaded into the cache.
            fonts.addFont(fontName, charset, fontData, flags, style, part.getData(), false, state.getPresentation().getLoadOptions());
        } catch (RuntimeException ex) {
            // Any runtime failure from addFont becomes a warning that names the font and formats
            // its style as a FontStyle value. Loading then continues with the next style.
            state.sendWarning3(StringHelper.concat("Embedded font \"", fontName, " ", EnumFormatter.formatEnum(FontStyle.class, style), "\" cannot be installed: General failure"), 1);
        }
    }

    public static void writeFontDataParts(EmbeddedFontCollection fonts, EmbeddedFontListData.EmbeddedFontListFactory factory, final PptxMediaExporter exporter) {
        final RelationshipCollection relationships = exporter.getIdMap();

        // The {0} placeholder is left for part creation to fill; the probe below supplies a
        // running number starting at 1.
        final String path = "/ppt/fonts/font{0}.fntdata";
        // Held in a one-element array so the anonymous probe can increment it. Each detect call
        // returns the current value and then advances it, giving 1, 2, 3 and so on across all
        // fonts and styles of this save.
        final int[] nextId = new int[] {1};
        // A fresh list comes from the factory, and writeFonts adds one entry to it per font.
        EmbeddedFontListData fontList = factory.create();
        writeFonts(fonts, new FontPartFactory() {
            @Override
            public PackageItem createPart(PptxMediaExporter exporter, byte[] data) {
                return exporter.getContext().createPart(path,
                        new DocumentFormatBase.FormatProbe() {
                            @Override
                            public int detect() {
                                return nextId[0]++;
                            }
                        }, new DefaultContentType(), data);
            }
        }, fontList, relationships, exporter);
    }

    /**
     * The part factory is called for each face before its style slot is chosen, so every entry of
     * the chosen byte map becomes a package part.
     */
    private static void writeFonts(EmbeddedFontCollection fonts, FontPartFactory factory, EmbeddedFontListData fontList, RelationshipCollection relationships, PptxMediaExporter exporter) {
        IGenericEnumerator<KeyValuePair<String, EmbeddedFont>> enumerator = fonts.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<String, EmbeddedFont> font = enumerator.next();
                EmbeddedFontList embfont = fontList.getItemAdder().invoke();
                embfont.getFontElement().setCharset(font.getValue().getCharset());
                embfont.getFontElement().setPanose(EmbeddedDataCodec.encodeBytes(font.getValue().getFontData()));
                // Only the low eight bits of the flags survive the byte cast: flags 0x122 is
                // written as 0x22.
                embfont.getFontElement().setPitchFamily((byte) font.getValue().getFlags());
                embfont.getFontElement().setTypeface(font.getValue().getFontName());

                IGenericDictionary<Integer, byte[]> fontMap = null;
                // System fonts take their bytes from FontsManager.getFontBytes for the slides
                // being exported. Each face is passed through decodeFontData, and a face that
                // fails is written with its original bytes.
                if (font.getValue().isSystemFont()) {
                    fontMap = exporter.getPresentation().getFontsManager().getFontBytes(font.getValue(), exporter.getSlideIndices());
                    Dictionary<Integer, byte[]> ttfMap = new Dictionary<Integer, byte[]>();
                    IGenericEnumerator<KeyValuePair<Integer, byte[]>> fontEnum = fontMap.iterator();
                    try {
                        while (fontEnum.hasNext()) {
                            KeyValuePair<Integer, byte[]> pair = fontEnum.next();
                            try {
                                FontData[] fontData = new FontData[]{null};
                                byte[] buff = FontsManager.decodeFontData(pair.getValue(), fontData);
                                ttfMap.addItem(pair.getKey(), buff);
                            } catch (RuntimeException ex) {
                                ttfMap.addItem(pair.getKey(), pair.getValue());
                            }
                        }
                    } finally {
                        if (TypeCasts.isDisposableIterator(fontEnum, IDisposable.class)) {
                            ((IDisposable) fontEnum).dispose();
                        }
                    }
                    fontMap = ttfMap;
                } else {
                    // Other fonts write their stored EOT map as it is. Only when that map is empty
                    // is one built from the TrueType map through decodeFontData, and here a
                    // decoding failure is not caught and propagates out of writeFonts.
                    fontMap = font.getValue().getEotDataMap();
                    if (fontMap.size() == 0) {
                        Dictionary<Integer, byte[]> ttfMap = new Dictionary<Integer, byte[]>(font.getValue().getTrueTypeDataMap().size());
                        IGenericEnumerator<KeyValuePair<Integer, byte[]>> fontEnum = font.getValue().getTrueTypeDataMap().iterator();
                        try {
                            while (fontEnum.hasNext()) {
                                KeyValuePair<Integer, byte[]> pair = fontEnum.next();
                                FontData[] fontData = new FontData[]{null};
                                byte[] buff = FontsManager.decodeFontData(pair.getValue(), fontData);

                                ttfMap.addItem(pair.getKey(), buff);
                            }
                        } finally {
                            if (TypeCasts.isDisposableIterator(fontEnum, IDisposable.class)) {
                                ((IDisposable) fontEnum).dispose();
                            }
                        }
                        fontMap = ttfMap;
                    }
                }

                IGenericEnumerator<KeyValuePair<Integer, byte[]>> fontEnum = fontMap.iterator();
                try {
                    while (fontEnum.hasNext()) {
                        KeyValuePair<Integer, byte[]> item = fontEnum.next();

                        // Style bits: 1 bold, 2 italic
                        PackageItem fontPart = factory.createPart(exporter, item.getValue());
                        // Example: key 0 links the regular slot, 3 has both bits and links bold
                        // italic, 1 links bold, and 2 links italic. Bold italic is tested first
                        // because 3 would also pass each single-bit test.
                        if (item.getKey().intValue() == 0) {
                            embfont.getAddRegularDelegate().get().setRelationshipId(relationships.getOrAddForPart(fontPart).getId());
                        } else {
                            if (((item.getKey().intValue() & 1) == 1) && ((item.getKey().intValue() & 2) == 2)) {
                                embfont.getAddBoldItalicDelegate().get().setRelationshipId(
                                        relationships.getOrAddForPart(fontPart).getId());
                            } else if ((item.getKey().intValue() & 1) == 1) {
                                embfont.getAddBoldDelegate().get().setRelationshipId(
                                        relationships.getOrAddForPart(fontPart).getId());
                            } else if ((item.getKey().intValue() & 2) == 2) {
                                embfont.getAddItalicDelegate().get().setRelationshipId(
                                        relationships.getOrAddForPart(fontPart).getId());
                            }
                        }
                    }
                } finally {
                    if (TypeCasts.isDisposableIterator(fontEnum, IDisposable.class)) {
                        ((IDisposable) fontEnum).dispose();
                    }
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }
    }

    /**
     * Lets writeFonts create parts without knowing how they are named; writeFontDataParts supplies
     * the implementation as an anonymous class.
     */
    private static abstract class FontPartFactory extends Delegate {
        public abstract PackageItem createPart(PptxMediaExporter exporter, byte[] data);
    }
}
