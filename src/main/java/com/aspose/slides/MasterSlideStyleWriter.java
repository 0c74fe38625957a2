/*
 * Writes a master slide's binary records: text-style slots, master styles, the slide, its
 * master-link fields, a theme-name atom, theme colours and bullet styles. All of these are
 * appended to the node's SlideAtomGroup. writeMasterSlide checks the loader's slide, refreshes
 * overridden records and hands off to SlideSerializer.importSlide. clearUnusedFlags attaches the
 * master's title, body and other text styles to child style links. writeTheme fixes the call
 * order: the theme is applied first, and text styles are written before the slide and its master
 * link.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.ole2.BulletLevelAtom;
import com.aspose.slides.internal.ole2.BulletStyleAtom;
import com.aspose.slides.internal.ole2.NumberedBulletAtom;
import com.aspose.slides.internal.ole2.SlideAtomGroup;
import com.aspose.slides.internal.ole2.SlideIdRef;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.records.TextMasterStyleLevel;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;

class MasterSlideStyleWriter {

	
	public static void writeMasterSlide(SlideLoader loader) {
        // A loader slide that is not a MasterSlide fails the cast here; a null slide gives
        // NullReferenceException.
        if ((MasterSlide) loader.getSlide() == null)
            throw new NullReferenceException("Can't create target DOM MasterSlide!");

        // Records are refreshed only for overridden loaders, and always before importSlide reads
        // them.
        if (loader.isOverridden())
            loader.updateRecords();

        SlideSerializer.importSlide(loader);
    }

    static void clearUnusedFlags (SlideLoader loader)
    {
    	MasterSlide slide = TypeCasts.cast(loader.getSlide(), MasterSlide.class);
        if (slide == null)
            return;

        // Child slots 0, 1 and 4 take the title, body and other styles; slots 2 and 3 are left as
        // they are, and applyTextStyle ignores null links.
        applyTextStyle (loader.getChildSlides()[0], slide.titleTextStyle);
        applyTextStyle (loader.getChildSlides()[1], slide.bodyTextStyle);

        applyTextStyle(loader.getChildSlides()[4], slide.otherTextStyle);
    }

    private static void applyTextStyle (StyleLinkNode styleLink, TextStyleImpl style)
    {
        if (styleLink == null)
            return;

        styleLink.setTextStyle(style);
    }

    static void writeTheme(SlideNode node) {
        MasterSlide slide = (MasterSlide) node.getSlide();
        SlideAtomGroup atomGroup = (SlideAtomGroup) node.getSlideData();

        // The theme is applied before writeTextStyles, whose default level resolves the theme's
        // minor font.
        node.getPresentationContext().applyTheme(slide);
        writeTextStyles(node);
        SlideStyleSerializer.saveMasterStyles(node);
        SlideSerializer.writeSlide(node);
        writeColorMap(node);

        // Besides this fixed "Office Theme" string atom (instance 2, header version 0), the atom
        // group's theme name is set from the override theme's name.
        CStringAtom themeAtom = new CStringAtom("Office Theme", (short) 2);
        themeAtom.getHeader().setVersion(0);
        atomGroup.getRecords().addItem(themeAtom);
        atomGroup.setThemeName(slide.getThemeManager().getOverrideTheme().getName());
        ThemeColorWriter.writeColors(node);
        // Each of the six styles adds a bullet record only when it has a numbered or picture
        // bullet.
        writeBulletStyles(node, (TextStyleImpl) slide.getTitleStyle());
        writeBulletStyles(node, (TextStyleImpl) slide.getBodyStyle());
        writeBulletStyles(node, (TextStyleImpl) slide.getOtherStyle());
        writeBulletStyles(node, (TextStyleImpl) slide.getNotesStyle());
        writeBulletStyles(node, (TextStyleImpl) slide.getHandoutStyle());
        writeBulletStyles(node, (TextStyleImpl) slide.getDefaultStyle());
    }

    static void writeTextStyles(SlideNode node) {
        SlideWriteContext writeContext = node.getPresentationContext();

        MasterSlide slide = TypeCasts.cast(node.getSlide(), MasterSlide.class);

        if (node.getSlideType() == 2) // layout slide
            slide = TypeCasts.cast(((LayoutSlide) node.getSlide()).getMasterSlide(), MasterSlide.class);

        SlideAtomGroup atomGroup = (SlideAtomGroup) node.getSlideData();
        // Each of the nine slots except 3 gets a fresh ParagraphLevelList whose level record is
        // appended to the atom group in slot order.
        ParagraphLevelList[] lists = node.getSlots();
        for (int i = 0; i < 9; i++) {
            if (i != 3) // slot 3 is skipped
            {
                lists[i] = new ParagraphLevelList(i, node);
                atomGroup.addRecord(lists[i].getLevels());
            }
        }

        // Only slots 0, 1, 4, 5 and 6 are filled from styles. The centre title (6) and centre body
        // (5) take the title and body styles, which the library draws those placeholders by
        // (TextFrame.placeholderStyleKind); their text adds only its own and its layout's values.
        // They keep none of the defaults: a style that gives no levels (a master without text
        // styles) is written with one level of what the library draws its text by, 18 pt in the
        // theme's minor font (other readers take a missing size from their own defaults and a
        // missing font as font 0, whichever font the deck registered first).
        for (int i : new int[] {0, 1, 4, 5, 6}) {
            TextMasterStyleLevel first = new TextMasterStyleLevel(0);
            first.getCharacterFormat().setFontSize(new Nullable<Short>((short) 18));
            first.getCharacterFormat().setFontRef(new Nullable<Integer>(ComponentCaches.getSlideCache(writeContext)
                    .getOrAddFont(0, writeContext.resolveFontName(new FontData("+mn-lt"), null))));
            // Clearing first leaves each filled slot with exactly one default level before the
            // style refresh below overlays it.
            lists[i].getLevels().getLevels().clear();
            lists[i].getLevels().getLevels().addItem(first);
        }
        TextFormatMapper.refreshTextStyleInfo(lists[0].getLevels(), slide.getTitleStyle(), writeContext);
        TextFormatMapper.refreshTextStyleInfo(lists[1].getLevels(), slide.getBodyStyle(), writeContext);
        lists[1].shiftLevels();
        TextFormatMapper.refreshTextStyleInfo(lists[4].getLevels(), slide.getOtherStyle(), writeContext);
        TextFormatMapper.refreshTextStyleInfo(lists[6].getLevels(), slide.getTitleStyle(), writeContext);
        TextFormatMapper.refreshTextStyleInfo(lists[5].getLevels(), slide.getBodyStyle(), writeContext);
    }

     static void writeBulletStyles(SlideNode node, TextStyleImpl style) {
        // Returns with nothing written when there is no style or its level count has no value.
        if (style == null || !style.getLevelKeys().hasValue())
            return;

        SlideAtomGroup atomGroup = (SlideAtomGroup) node.getSlideData();

        boolean save = false;

        BulletStyleAtom bulletStyle = new BulletStyleAtom();

        bulletStyle.setLevelCount((short) style.getLevelKeys().getValue().intValue());

        // Levels 0 to 4 are visited, and null levels are skipped, so the atom can hold fewer level
        // entries than the count set above.
        for (int i = 0; i < 5; i++) {
            IParagraphFormat level = style.getLevel(i);

            if (level == null)
                continue;

            ParagraphBulletFormat bullet = (ParagraphBulletFormat) level.getBullet();

            BulletLevelAtom levelAtom = new BulletLevelAtom();
            // Numbered bullets get bullet type 1 with their numbering style and start value.
            // Picture bullets get type 0 with the image's index from the presentation context. Any
            // other bullet type still adds a level with default flags.
            if (bullet.getType() == 2 /* BulletType.Numbered */) {
                levelAtom.getFlags().setBulletType((byte) 0x01);
                levelAtom.getFlags()
                        .setNumbering(new NumberedBulletAtom(bullet.getNumberedBulletStyle(), bullet.getNumberedBulletStartWith()));
                save = true;
            }

            if (bullet.getType() == 3 /* BulletType.Picture */) {
                levelAtom.getFlags().setBulletType((byte) 0x00);
                levelAtom.getFlags()
                        .setPictureIndex(new Nullable<Short>(Short.valueOf((short) node.getPresentationContext().getImageIndex(bullet.getPicture().getImage()).getIndex())));
                save = true;
            }
            bulletStyle.getLevels().addItem(levelAtom);
        }

        // With no numbered or picture level the built atom is dropped entirely.
        if (save)
            atomGroup.addRecord(bulletStyle);
    }

    
    static void writeColorMap(SlideNode node)	{
        SlideIdRef idRef = node.getMasterLink();
        // The master link is reset to ids 0 with no master objects, scheme or background followed.
        idRef.setMasterIdRef(0);
        idRef.setNotesIdRef((0));
        idRef.setMasterObjectsFollowed(false);
        idRef.setMasterSchemeFollowed(false);
        idRef.setMasterBackgroundFollowed(false);

        if (!node.getPresentationContext().hasGeometry(idRef))
            idRef.setGeometry(16);

        idRef.setGeometry(1);
        // Placeholder slots 0 to 4 get the fixed type codes 1, 2, 7, 9 and 8.
        idRef.getPlaceholderTypes()[0] = 1;
        idRef.getPlaceholderTypes()[1] = 2;
        idRef.getPlaceholderTypes()[2] = 7;
        idRef.getPlaceholderTypes()[3] = 9;
        idRef.getPlaceholderTypes()[4] = 8;
    }
}
