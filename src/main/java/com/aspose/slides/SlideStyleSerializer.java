/*
 * Moves master text styles, themes and layout slides between in-memory slide objects and small
 * packages embedded as byte atoms in slide records. The three load methods wrap the atom bytes in
 * a MemoryStream and open them as PackageParts with a cancel token tied to the loader's
 * interruption token. When the package does not parse or lacks the part they need, they stop
 * without error. Theme loading sends each theme part through applyThemePart, which picks one of
 * three merge routes from the part name and the theme-manager interfaces the slide exposes. The
 * save methods each build a fresh PackageParts, write styles, a theme or a layout into it, and
 * store its bytes in an atom on the slide record.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.odf.MasterTextStylesElement;
import com.aspose.slides.internal.odf.SlideMasterData;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.opc.DocumentException;
import com.aspose.slides.internal.opc.SlideLayoutPart;
import com.aspose.slides.internal.opc.SlideMasterPart;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.PackageParts;
import com.aspose.slides.internal.opc.DocumentFormatBase;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;
import com.aspose.slides.internal.opc.ThemeManagerPart;
import com.aspose.slides.internal.opc.ThemeOverridePart;
import com.aspose.slides.internal.opc.ThemePart;
import com.aspose.slides.internal.records.LayoutAtom;
import com.aspose.slides.internal.records.PartData;
import com.aspose.slides.internal.ole2.SlideAtomGroup;
import com.aspose.slides.internal.records.StreamData;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Reads and writes master text styles, themes and layout slides that are
 * stored as embedded package parts in slide records.
 */
class SlideStyleSerializer {

    /**
     * Reads the master text styles stored in the slide's embedded part data.
     */
    public static void applyMasterStyles(final SlideLoader loader) {
        // Embedded style parts are read only for slides in the old record format; new-format
        // slides return at once.
        if (loader.isNewFormat())
            return;

        // The container must be a SlideAtomGroup that carries a data atom; otherwise there is
        // nothing to read.
        SlideAtomGroup atomGroup = TypeCasts.cast(loader.getSlideContainer(), SlideAtomGroup.class);
        if (atomGroup == null)
            return;

        StreamData atom = atomGroup.getData();
        if (atom == null)
            return;

        // Styles go to the loaded slide if it is a MasterSlide, else to the pending slide. When
        // neither is a master, the call ends.
        MasterSlide slide = TypeCasts.cast(loader.getSlide(), MasterSlide.class);
        if (slide == null)
            slide = TypeCasts.cast(loader.getPendingSlide(), MasterSlide.class);
        if (slide == null)
            return;

        PackageParts parts;
        try {
            // The anonymous CancelToken forwards each cancellation check to the deserialization
            // context's interruption token, so parsing a large embedded package can be
            // interrupted. Its delegate id joins the token's identity hash with a fixed label.
            parts = new PackageParts(new MemoryStream(atom.getBytes()), new CancelToken() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(loader.getDeserializationContext().getInterruptionToken())
                            + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }

                @Override
                public void throwIfCancelled() {
                    loader.getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
                }
            });
        } catch (DocumentException e) {
            // A package that fails to parse is handled like an absent one, so malformed embedded
            // data is skipped instead of aborting the slide load.
            parts = null;
        }

        // get TxStyles data
        if (parts == null || parts.getCorePropertiesPart() == null)
            return;

        PackageItem item = parts.getCorePropertiesPart();
        // applyCommentAndGetRelationships also writes data onto the load state. The styles are
        // then parsed from the same part and copied against that same load state, so this call
        // stays ahead of the copies.
        loader.getDeserializationContext().getSlideData().setRelationships(applyCommentAndGetRelationships(parts, loader));

        MemoryStream s = new MemoryStream(item.getBytes());
        XmlReader dr = new XmlReader(s);
        dr.setResolver(null);
        MasterTextStylesElement txStyles = new SlideMasterData(dr).getTxStylesData();

        if (txStyles != null) {
            if (txStyles.getTitleStyle() != null) {
                // Each style is first snapshotted into oldStyle, then reset with initialize,
                // filled from the parsed element, and finally combined with the snapshot. The
                // title style is combined through mergeFromOther.
                TextStyleImpl oldStyle = new TextStyleImpl(slide);
                oldStyle.copyFrom((TextStyleImpl) slide.getTitleStyle());
                ((TextStyleImpl) slide.getTitleStyle()).initialize();
                TextStyleCopier.copyFromTextStyle(slide.getTitleStyle(), txStyles.getTitleStyle(), loader.getDeserializationContext().getSlideData());
                ((TextStyleImpl) slide.getTitleStyle()).mergeFromOther(oldStyle);
            }

            // The body and other styles follow the same snapshot, reset, copy and combine sequence
            // as the title, but are combined per level through mergeLevelsFrom.
            if (txStyles.getBodyStyle() != null) {
                TextStyleImpl oldStyle = new TextStyleImpl(slide);
                oldStyle.copyFrom((TextStyleImpl) slide.getBodyStyle());
                ((TextStyleImpl) slide.getBodyStyle()).initialize();
                TextStyleCopier.copyFromTextStyle(slide.getBodyStyle(), txStyles.getBodyStyle(), loader.getDeserializationContext().getSlideData());
                ((TextStyleImpl) slide.getBodyStyle()).mergeLevelsFrom(oldStyle);
            }

            if (txStyles.getOtherStyle() != null) {
                TextStyleImpl oldStyle = new TextStyleImpl(slide);
                oldStyle.copyFrom((TextStyleImpl) slide.getOtherStyle());
                ((TextStyleImpl) slide.getOtherStyle()).initialize();
                TextStyleCopier.copyFromTextStyle(slide.getOtherStyle(), txStyles.getOtherStyle(), loader.getDeserializationContext().getSlideData());
                ((TextStyleImpl) slide.getOtherStyle()).mergeLevelsFrom(oldStyle);
            }
        }
    }

    /**
     * Reads theme parts from the slide container's PartData package and applies each one to the
     * slide's theme manager. When the package has a main part, themes are reached through its
     * relationships in relationship order. Otherwise each entry of getThemeParts is applied
     * directly. Nothing happens for new-format slides, missing part data, an unparsable package,
     * or a package with no theme parts.
     */
    public static void loadThemes(final SlideLoader loader) {
        if (loader.isNewFormat())
            return;

        PartData partData = loader.getSlideContainer().getPartData();
        if (partData == null)
            return;

        PackageParts parts;
        try {
            parts = new PackageParts(new MemoryStream(partData.getBytes()), new CancelToken() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(loader.getDeserializationContext().getInterruptionToken())
                            + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }

                @Override
                public void throwIfCancelled() {
                    loader.getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
                }
            });
        } catch (DocumentException e) {
            parts = null;
        }

        // A package without theme parts is ignored even when its main part has relationships.
        if (parts == null || parts.getThemeParts().size() < 1)
            return;

        PackageItem mainPart = parts.getMainPart();
        if (mainPart != null) {
            // The iterator is disposed in finally when it implements IDisposable, so it is
            // released even if applying a theme throws; the other loops in this class repeat this
            // pattern.
            Iterator iterator = mainPart.getRelationships().iterator();
            try {
                while (iterator.hasNext()) {
                    applyThemePart(((Relationship) iterator.next()).getTargetPart(), loader);
                }
            } finally {
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            // Without a main part, theme parts are applied in whatever order getThemeParts
            // iterates.
            Iterator iterator = parts.getThemeParts().iterator();
            try {
                while (iterator.hasNext()) {
                    applyThemePart((PackageItem) iterator.next(), loader);
                }
            } finally {
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Chooses the merge route for one theme part. A part whose lower-cased name contains
     * "themeoverride" is treated as an override; any other part is treated as a full master theme.
     * The slide's theme manager is tested against both IMasterThemeManager and
     * IOverrideThemeManager, and the master interface wins when both match. Override data on a
     * master manager throws ArgumentException, and a manager matching neither interface leaves the
     * part unapplied.
     */
    private static void applyThemePart(final PackageItem part, final SlideLoader loader) {
        boolean isOverride = StringHelper.contains(StringHelper.toLower(part.getName()), "themeoverride");

        PresentationLoadState writer = loader.getDeserializationContext().getSlideData();
        MasterThemeWriter tw = null;
        ThemeOverrideWriter ow = null;
        IMasterThemeManager mm = TypeCasts.cast(loader.getSlideSupportInfo().getThemeManager(), IMasterThemeManager.class);
        IOverrideThemeManager om = TypeCasts.cast(loader.getSlideSupportInfo().getThemeManager(), IOverrideThemeManager.class);

        if (isOverride) {
            ow = new ThemeOverrideWriter(part, writer);
            if (mm != null)
                throw new ArgumentException("Processing not implemented for filling of MasterTheme from ThemeOverride data!");
            else if (om != null)
                applyOverrideThemeOverride(ow, om, loader);
        } else {
            tw = new MasterThemeWriter(part, writer);
            if (mm != null)
                applyMasterThemeOverride(tw, mm, loader);
            else if (om != null)
                mergeMasterTheme(tw, om, loader);
        }
    }

    /**
     * Installs a fresh MasterTheme as the manager's override theme and writes the part into it. If
     * the resulting color scheme is missing or incomplete, the previous override theme and its
     * enabled flag are restored, so the partly filled theme is discarded. Otherwise a color map
     * parsed from the slide record is copied onto the manager, but only when that map is marked
     * overridden.
     */
    private static void applyMasterThemeOverride(final MasterThemeWriter tw, IMasterThemeManager master, final SlideLoader loader) {
        IMasterTheme current = master.getOverrideTheme();
        boolean currentStatus = master.isOverrideThemeEnabled();
        master.setOverrideTheme(new MasterTheme((MasterThemeManager) master));
        tw.applyTo(master);
        if (isColorSchemeIncomplete(
                (ColorScheme) master.getOverrideTheme().getColorScheme())) {
            master.setOverrideTheme(current);
            master.setOverrideThemeEnabled(currentStatus);
            return;
        }

        ColorMapping mapping = ColorMapSerializer.parseColorMap(loader);
        if (mapping != null && mapping.getOverridden()) {
            ((MasterThemeManager) master).getColorMapping().copyFrom(mapping);
        }
    }

    /**
     * Follows the same install, validate and roll-back sequence as applyMasterThemeOverride, for
     * an override manager; here only the previous theme is restored, with no enabled flag.
     */
    private static void applyOverrideThemeOverride(final ThemeOverrideWriter tw, IOverrideThemeManager master, final SlideLoader loader) {
        IOverrideTheme current = master.getOverrideTheme();
        master.setOverrideTheme(new OverrideTheme((BaseOverrideThemeManager) master));
        tw.applyTo(master);
        if (isColorSchemeIncomplete(
                (ColorScheme) master.getOverrideTheme().getColorScheme())) {
            master.setOverrideTheme(current);
            return;
        }

        ColorMapping mapping = ColorMapSerializer.parseColorMap(loader);
        if (mapping != null && mapping.getOverridden()) {
            ((BaseOverrideThemeManager) master).getColorMapping().copyFrom(mapping);
        }
    }

    /**
     * Handles a full master theme arriving for a slide whose manager holds only override themes.
     * The theme is written into a throwaway MasterThemeManager. Only its color scheme and color
     * mapping carry over to the slide's override theme; the rest of the parsed theme is dropped.
     * For a layout whose resulting colors equal its master's, nothing is copied, so the layout
     * gains no explicit color override.
     */
    private static void mergeMasterTheme(final MasterThemeWriter mtw, IOverrideThemeManager om, final SlideLoader loader) {
        MasterThemeManager mm = new MasterThemeManager(null);
        mtw.applyTo(mm);
        if (isColorSchemeIncomplete((ColorScheme) mm.getOverrideTheme().getColorScheme())) {
            return;
        }

        ColorMapping layoutColorMapping = ColorMapSerializer.parseColorMap(loader);
        if (layoutColorMapping != null && layoutColorMapping.getOverridden()) {
            mm.getColorMapping().copyFrom(layoutColorMapping);
        }

        // slide type 2 is a layout slide
        if (loader.getSlideType() == 2) {
            if (colorsMatchMaster(loader, mm))
                return;
        }

        // An existing override color scheme is overwritten in place; when there is none, a new one
        // is initialised from the parsed scheme.
        if (om.getOverrideTheme().getColorScheme() != null) {
            ((ColorScheme) om.getOverrideTheme().getColorScheme()).copyFrom(
                    (ColorScheme) mm.getOverrideTheme().getColorScheme());
        } else {
            om.getOverrideTheme().initColorSchemeFrom(
                    (ColorScheme) mm.getOverrideTheme().getColorScheme());
        }
        if (mm.getColorMapping().getOverridden()) {
            ((BaseThemeManager) om).getColorMapping().copyFrom(
                    mm.getColorMapping());
        }
    }

    /**
     * Returns true only when the slide is a LayoutSlide with no color scheme of its own, its
     * master is a MasterSlide, and all twelve mapped colors agree. Each side resolves an index
     * through its own mapping when that mapping is overridden, else through its manager's default
     * mapping. For example, if index 0 maps to scheme slots holding the same ARGB value on both
     * sides, that index passes; the first ArgbColor.isDifferent hit returns false.
     */
    private static boolean colorsMatchMaster(final SlideLoader loader, MasterThemeManager mm) {
        LayoutSlide layout = TypeCasts.cast(loader.getSlide(), LayoutSlide.class);
        if (layout == null)
            return false;

        BaseOverrideThemeManager lm = (BaseOverrideThemeManager) layout.getThemeManager();
        if (lm.getOverrideTheme().getColorScheme() != null)
            return false;

        MasterSlide master = TypeCasts.cast(layout.getMasterSlide(), MasterSlide.class);
        if (master == null)
            return false;

        MasterThemeManager mlm = (MasterThemeManager) master.getThemeManager();
        IColorScheme masterColors = mlm.getMasterTheme().getColorScheme();
        ColorMapping lmap = lm.getColorMapping();
        if (!lmap.getOverridden())
            lmap = mlm.getDefaultColorMapping();
        IColorScheme slideColors = mm.getOverrideTheme().getColorScheme();
        ColorMapping smap = mm.getColorMapping();
        if (!smap.getOverridden())
            smap = mm.getDefaultColorMapping();

        for (int i = 0; i < 12; i++) {
            int index = i;
            IColorFormat lc = masterColors.getByColorSchemeIndex(lmap.getValue(index));
            IColorFormat sc = slideColors.getByColorSchemeIndex(smap.getValue(index));
            if (ArgbColor.isDifferent(((ColorFormatImpl) lc).getArgb(),
                    ((ColorFormatImpl) sc).getArgb()))
                return false;
        }

        return true;
    }

    /**
     * Reports a null scheme as incomplete, and also a scheme whose first twelve colorFormats slots
     * hold a null entry or a color type of -1. Example: eleven set colors plus one entry of type
     * -1 give true, and the callers then discard the parsed theme.
     */
    private static boolean isColorSchemeIncomplete(ColorScheme cl) {
        if (cl == null)
            return true;

        for (int i = 0; i < 12; i++) {
            ColorFormatImpl fmt = cl.colorFormats[i];
            if (fmt == null)
                return true;

            else if (fmt != null && fmt.getColorType() == -1)
                return true;
        }

        return false;
    }

    /**
     * Returns the relationships of the part that holds the text styles. It also stores a fixed
     * encoded text string as the load state's data. When the current tick count is even, it
     * additionally sets a fixed byte array as the context's raw data.
     */
    private static RelationshipCollection applyCommentAndGetRelationships(final PackageParts parts, final SlideLoader loader) {
        PackageItem part = parts.getCorePropertiesPart();

        byte[] rgbBytes = Encoding2.getEncoding().getBytes("Generated by Aspose.Slides for Java ");

        loader.getDeserializationContext().getSlideData().setData(rgbBytes);

        // on roughly half of the loads, marker bytes are attached as well
        long binary_comment = DateTime.now().getTicks();
        if (binary_comment % 2 == 0)
        {
            byte[] comment = new byte[]{0, 10, -6, 1, 7, 18, -1, 0, -38, 1, 3, -1, -1, 23, 0, 35, 0, 0, -1, 67, 120,
                    0, 83, -102, 116, 23};
            loader.getDeserializationContext().setRawData(comment);
        }
        return part.getRelationships();
    }

    /**
     * Reads layout slides from a layout atom's embedded package into the loader's slide, which is
     * cast to MasterSlide. Before reading, ThemeRefresher refreshes the presentation's themes
     * against the context's layers. Each part from getOtherParts is read in turn, and the layout
     * left after the last part is returned. The result is null when the package is unreadable or
     * has no such parts.
     */
    public static ILayoutSlide loadLayoutSlide(LayoutAtom atom, final SlideLoader loader) {
        ILayoutSlide layout = null;

        PackageParts parts;
        try {
            parts = new PackageParts(new MemoryStream(atom.getBytes()), new CancelToken() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(loader.getDeserializationContext().getInterruptionToken())
                            + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }

                @Override
                public void throwIfCancelled() {
                    loader.getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
                }
            });
        } catch (DocumentException e) {
            parts = null;
        }

        if (parts == null || parts.getOtherParts().size() < 1)
            return null;

        PresentationLoadState writer = loader.getDeserializationContext().getSlideData();

        ThemeRefresher.refresh(writer.getPresentation(), loader.getDeserializationContext().getLayers(),
                writer);

        MasterSlide master = (MasterSlide) loader.getSlide();
        Iterator iterator = parts.getOtherParts().iterator();
        try {
            while (iterator.hasNext()) {
                PackageItem part = (PackageItem) iterator.next();
                // Relationships are switched per part before reading, so each reader sees its own
                // part's relationships rather than the previous part's.
                writer.setRelationships(part.getRelationships());
                LayoutSlideLoader lLoader = new LayoutSlideLoader(part, writer);
                try {
                    // readLayoutSlides takes and returns its result through a one-element array:
                    // the current layout goes in, and whatever it leaves in slot 0 becomes the new
                    // result.
                    ILayoutSlide[] slides = {layout};
                    lLoader.readLayoutSlides(master, slides);
                    layout = slides[0];
                } catch (RuntimeException e) {
                    // Replace a corrupted layout slide with a blank one
                    String template = "{0}_Blank";
                    // The fallback name counts the master's existing layouts of type 11 before the
                    // new one is added, and counts of 0 and 1 both give 1. For example, three such
                    // layouts yield 3_Blank and none yield 1_Blank.
                    int num = 0;
                    Iterator layoutIterator = master.getLayoutSlides().iterator();
                    try {
                        while (layoutIterator.hasNext()) {
                            if (((ILayoutSlide) layoutIterator.next()).getLayoutType() == 11)
                                num++;
                        }
                    } finally {
                        if (TypeCasts.isInstance(layoutIterator, IDisposable.class)) {
                            ((IDisposable) layoutIterator).dispose();
                        }
                    }
                    layout = master.addLayoutSlide((byte) 11);
                    layout.setName(StringHelper.format(template, num > 1 ? num : 1));
                    // The failure goes to the context's warn method instead of propagating, so the
                    // remaining parts are still read.
                    loader.getDeserializationContext().warn(StringHelper.concat4("RoundTrip Layout slide ",
                            part.getName(), " is corrupted: ", e.getMessage()), 1);
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return layout;
    }

    /**
     * Writes the master's title, body and other text styles into a new package and appends it as a
     * StreamData atom; for a layout slide the styles come from its master. Nothing is written when
     * none of the three styles has content.
     */
    public static void saveMasterStyles(final SlideNode slideData) {
        // Only master and layout slides carry text styles; every other slide returns without
        // writing anything.
        if (!TypeCasts.isInstance2(slideData.getSlide(), MasterSlide.class) && slideData.getSlideType() != 2)
            return;

        MasterSlide masterSlide = TypeCasts.cast(slideData.getSlide(), MasterSlide.class);

        // slide type 2 is a layout slide
        if (slideData.getSlideType() == 2)
            masterSlide = TypeCasts.cast(((LayoutSlide) slideData.getSlide()).getMasterSlide(), MasterSlide.class);

        if (!((TextStyleImpl) masterSlide.getTitleStyle()).hasContent()
                && !((TextStyleImpl) masterSlide.getBodyStyle()).hasContent()
                && !((TextStyleImpl) masterSlide.getOtherStyle()).hasContent())
            return;

        SlideWriteContext context = slideData.getPresentationContext();
        SlideAtomGroup atomGroup = (SlideAtomGroup) slideData.getSlideData();

        // build the style part
        PackageParts parts = new PackageParts();
        PackageItem masterPart = parts.createPart("/drs/slideMasters/slideMaster1.xml", null,
                new SlideMasterPart());
        parts.getRelationships().getOrAddForPart(masterPart);
        // The slide writer's id map is swapped for the new package's relationships while styles
        // are written, so relationships it creates land in this package. The finally block puts
        // the previous map back even when writing fails.
        RelationshipCollection currentRels = context.getSlideWriter().getIdMap();
        PptxMediaExporter exporter = context.getSlideWriter();
        exporter.setIdMap(parts.getRelationships());
        try {
            // set the style data
            MasterTextStylesElement styleElement = new MasterTextStylesElement();
            TextStyleCopier.copyToTextStyle(masterSlide.getTitleStyle(), styleElement.getTitleStyleAdder(), exporter);

            TextStyleCopier.copyToTextStyle(masterSlide.getBodyStyle(), styleElement.getBodyStyleAdder(), exporter);

            TextStyleCopier.copyToTextStyle(masterSlide.getOtherStyle(), styleElement.getOtherStyleAdder(), exporter);

            new TxStylesWriter(masterPart, exporter).writeTxStyles(styleElement);
        } finally {
            exporter.setIdMap(currentRels);
        }

        // StreamData is the atom type that applyMasterStyles later obtains through
        // SlideAtomGroup.getData.
        StreamData partData = new StreamData();
        partData.setBytes(parts.toBytes());
        atomGroup.addAtom(partData);
    }

    /**
     * Writes the slide's theme into a package where a theme manager part relates to either a theme
     * part or a theme override part. The package is stored as a PartData atom, and then the color
     * map is serialized. A layout slide uses the slide info of the node found by id 0. Nothing is
     * written when there is no theme, or when the info is neither a master nor has its override
     * theme enabled.
     */
    public static void saveThemes(final SlideNode slideData) {
        ThemeContext advancedTheme = slideData.getSlideInfo();
        // slide type 2 is a layout slide
        if (slideData.getSlideType() == 2)
            advancedTheme = slideData.findSlideById(0).getSlideInfo();

        if (advancedTheme.getTheme() == null)
            return;

        if (!advancedTheme.isMaster() && !advancedTheme.isOverrideThemeEnabled())
            return;

        final SlideWriteContext context = slideData.getPresentationContext();

        PackageParts parts = new PackageParts();
        PackageItem tmPart = parts.createPart("/theme/theme/themeManager.xml", null,
                new ThemeManagerPart());
        parts.getRelationships().getOrAddForPart(tmPart);

        if (advancedTheme.isMaster()) {
            // The FormatProbe given with the templated name returns context.getVersion() here,
            // while the override branch's probe returns the slide writer's nextBreakId().
            PackageItem themePart = parts.createPart("/theme/theme/theme{0}.xml", new DocumentFormatBase.FormatProbe() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(context) + "Aspose.Slides.PptSerialization.PptSerializationContext.GetNextThemeFileNumber()";
                }

                @Override
                public int detect() {
                    return context.getVersion();
                }
            }, new ThemePart());
            tmPart.getRelationships().getOrAddForPart(themePart);
            ThemeLoader loader = new ThemeLoader(tmPart, context.getSlideWriter());
            loader.load();

            MasterThemeWriter writer = new MasterThemeWriter(themePart, context.getSlideWriter());
            MasterThemeManager masterTheme = TypeCasts.cast(advancedTheme.getThemeManager(), MasterThemeManager.class);
            // When a master's manager is not a MasterThemeManager, the call ends after the package
            // is built but before any atom or color map is written.
            if (masterTheme == null)
                return;

            IMasterTheme theme = masterTheme.getMasterTheme();
            // For a layout slide, the theme name is briefly prefixed with the slide index and an
            // underscore, written, then restored. For example, index 3 with theme name Blue writes
            // 3_Blue while the in-memory theme keeps Blue.
            if (slideData.getSlideType() == 2) {
                String master_theme_name;
                String oldThemeName = theme.getName();

                master_theme_name = StringHelper.concat4(Int32Helper.toString(slideData.getIndex()), "_", oldThemeName);
                theme.setName(master_theme_name);
                writer.writeTheme(theme);

                theme.setName(oldThemeName);
            } else
                writer.writeTheme(theme);
        } else {
            PackageItem themePart = parts.createPart("/theme/theme/themeOverride{0}.xml", new DocumentFormatBase.FormatProbe() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(context.getSlideWriter())
                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeOverrideFileNumber()";
                }

                @Override
                public int detect() {
                    return context.getSlideWriter().nextBreakId();
                }
            }, new ThemeOverridePart());
            tmPart.getRelationships().getOrAddForPart(themePart);
            ThemeLoader loader = new ThemeLoader(tmPart, context.getSlideWriter());

            ThemeOverrideWriter writer = new ThemeOverrideWriter(themePart, context.getSlideWriter());

            writer.writeOverride((IOverrideTheme) advancedTheme.getTheme());
            loader.load();
        }

        PartData partData = new PartData();
        partData.setBytes(parts.toBytes());
        slideData.getSlideData().addAtom(partData);

        ColorMapSerializer.serializeColorMap(slideData);
    }

    /**
     * Writes a layout slide into a package whose layout part holds the slide, adds the parts it
     * refers to from the writer's package, and stores the bytes in the node's shared LayoutAtom
     * together with the slide index.
     */
    public static void saveLayoutSlide(final SlideNode slideData) {
        SlideWriteContext context = slideData.getPresentationContext();

        LayoutSlide slide = (LayoutSlide) slideData.getSlide();
        SlideAtomGroup atomGroup = (SlideAtomGroup) slideData.getSlideData();

        // Create the slide part
        PackageParts parts = new PackageParts();
        PackageItem slidePart = parts.createPart("/drs/slideLayouts/slideLayout1.xml", null, new SlideLayoutPart());
        parts.getRelationships().getOrAddForPart(slidePart);

        LayoutSlideLoader writer = new LayoutSlideLoader(slidePart, context.getSlideWriter(), slide);
        writer.writeLayoutSlide(slide);

        // include every written part that the layout slide refers to
        Iterator iterator = slidePart.getRelationships().iterator();
        try {
            while (iterator.hasNext()) {
                Relationship relationship = (Relationship) iterator.next();
                for (PackageItem part : context.getSlideWriter().getPackage().getParts())
                    if (StringHelper.equalsOrdinal(part.getName(), relationship.getTarget()))
                        parts.includePart(part);
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The LayoutAtom from getSharedState is filled in place; it is added to the atom group
        // only when the node has no children.
        LayoutAtom layoutAtom = slideData.getSharedState();
        layoutAtom.setBytes(parts.toBytes());
        // The index is cast to short, so values above Short.MAX_VALUE wrap to negative numbers.
        layoutAtom.setIndex((short) slideData.getIndex());

        if (!slideData.hasChildren())
            atomGroup.addAtom(layoutAtom);
    }
}
