/*
 * Holds the per-level text formatting records for one text type, whose number sits in the record
 * header's instance field, and moves them between this object and a binary stream. Levels arrive
 * either from read, which takes an unsigned 16-bit count and then that many level records, or from
 * initLevels. initLevels clears the list and fills hard-coded defaults for a placeholder type from
 * one of two tables chosen by a boolean. write and getDataSize walk the same list with the same
 * index and instance arguments, so the reported size matches the bytes written. updateFrom merges
 * another atom's levels into this one, and getLevelCount prefers a count taken from the stream
 * over the list size.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Record node whose header type is set to 4003 by both constructors and whose header instance
 * selects the text type. Its body, as write emits it, is only a 16-bit level count followed by the
 * level records.
 */
public class TextMasterStyleAtom extends Node2 {
    /**
     * Starts true, is cleared only at the end of a completed read and is set again by initLevels
     * or setDirty. updateFrom and direct edits to the list leave it as it is.
     */
    boolean dirty = true;
    // 65535 means no level count has been read yet
    private int levelCount = 65535;
    /**
     * Ordered by indent level, with index 0 the first level. The list object is created once; read
     * and initLevels clear and refill it rather than replacing it.
     */
    private final List<TextMasterStyleLevel> levels = new List<TextMasterStyleLevel>();

    /**
     * Returns the count read from the stream when there is one, otherwise the current list size.
     * initLevels and updateFrom never touch levelCount, so after a read of 3 levels this keeps
     * returning 3 even if the list later holds 5. Example: a new atom after initLevels(7, true)
     * still stores 65535, so this returns the list size 5.
     */
    public final int getLevelCount() {
        // The mask keeps the test on the low 16 bits. A stream that itself holds 65535 also lands
        // here, and then the list size, which read filled to 65535 entries, is returned.
        if ((levelCount & 0xffff) == 65535) {
            // The size is masked to the unsigned 16-bit range, the same width write stores.
            return getLevels().size() & 0xffff;
        }
        return levelCount;
    }

    public final boolean isDirty() {
        return dirty;
    }

    /**
     * No method in this class reads the flag except isDirty, so setting it only affects what
     * callers of isDirty see.
     */
    public final void setDirty(boolean value) {
        dirty = value;
    }

    /**
     * Returns the field itself, so changes made through it are what write, getDataSize, updateFrom
     * and toString work on.
     */
    public final List<TextMasterStyleLevel> getLevels() {
        return levels;
    }

    /**
     * Builds an atom with no levels; unlike the other constructor it does not call initLevels, so
     * getLevelCount returns 0 until levels are added or read.
     */
    public TextMasterStyleAtom() {
        getHeader().setType(4003);
        getHeader().setVersion((byte) 0);
        // Instance 4 matches the value initLevels would store for type 4, but none of that type's
        // default levels are created here.
        getHeader().setInstance((short) 4);
    }

    /**
     * Sets type and version, then lets initLevels store placeholderType as the header instance and
     * fill defaults from the first table, the one chosen by t being true.
     */
    public TextMasterStyleAtom(int placeholderType) {
        getHeader().setType(4003);
        getHeader().setVersion((byte) 0);
        initLevels(placeholderType, true);
    }

    /**
     * Replaces the levels with hard-coded defaults for placeholderType from one of two tables
     * chosen by t. With t true, types 0, 1, 2, 5, 6 and 8 get one fully specified level and types
     * 4 and 7 get five. With t false, types 0 and 6 get one level and types 1, 2, 4, 5, 7 and 8
     * get five. Any other value, such as 3, leaves the list empty. Later levels set only a few
     * fields and keep the rest as the no-argument TextMasterStyleLevel constructor leaves them.
     */
    public final void initLevels(int placeholderType, boolean t) {
        // The instance is stored before the levels are built, and write and getDataSize pass this
        // same value to every level afterwards.
        getHeader().setInstance((short) placeholderType);
        // Clearing first means a second call replaces the levels instead of appending another set.
        getLevels().clear();
        // Reassigned for each level; the list keeps every added object, so this variable is only a
        // builder slot.
        TextMasterStyleLevel level = null;
        if (t) {
            switch (placeholderType) {
                // First table, type 0: one level with no bullet, alignment 1, no space before,
                // font size 44 and character colour 0x03000000. It sets the setEastAsianFontRef,
                // setAnsiFontRef and setSymbolFontRef values to 65535 but never calls setFontRef.
                case 0:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(1));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 44));
                    level.getCharacterFormat().setColor(new ColorIndex(0x03000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    // Each case ends with one addItem per level in order, so list position equals
                    // indent level before the renumbering loop runs.
                    getLevels().addItem(level);
                    break;
                // Type 1 turns the bullet on, uses left margin 216, space before 20 and font size
                // 32, and calls none of the four font reference setters.
                case 1:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 1);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(0));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 216));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 32));
                    level.getCharacterFormat().setColor(new ColorIndex(0x01000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                // Type 2 builds a single bulleted level with space before 30, left margin 0, font
                // size 12 and setFontRef 0, plus the other three font references at 65535.
                case 2:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 1);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(0));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 30));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setFontRef(new Nullable<Integer>(0));
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 12));
                    level.getCharacterFormat().setColor(new ColorIndex(0x01000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                // Type 4: a bulletless first level with font size 18 and setFontRef 0, followed by
                // four levels that set only left margin and indent, both stepping by 288: 288,
                // 576, 864 and 1152.
                case 4:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(0));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setFontRef(new Nullable<Integer>(0));
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 18));
                    level.getCharacterFormat().setColor(new ColorIndex(0x01000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);

                    // Only left margin and indent are set on these levels; every other field stays
                    // as the constructor leaves it.
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 288));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 288));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 576));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 864));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 864));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 1152));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 1152));

                    getLevels().addItem(level);
                    break;
                // Type 5 sets the same values as type 0 except space before 20 and font size 32.
                case 5:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(1));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 32));
                    level.getCharacterFormat().setColor(new ColorIndex(0x03000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                // Type 6 sets exactly the same values as type 0 of this table.
                case 6:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(1));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 44));
                    level.getCharacterFormat().setColor(new ColorIndex(0x03000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                // Type 7: a bulleted first level like type 1 but with setFontRef 0, the other
                // three font references at 65535 and font size 28, then four levels that each set
                // bullet character, left margin, indent and font size.
                case 7:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 1);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(0));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 216));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setFontRef(new Nullable<Integer>(0));
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 28));
                    level.getCharacterFormat().setColor(new ColorIndex(0x01000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);

                    // Worked numbers across the five levels: left margins 216, 468, 720, 1008,
                    // 1296 and indents 0, 288, 576, 864, 1152, so margin minus indent is 216, 180,
                    // 144, 144, 144; font sizes run 28, 24, 20, 18, 18.
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8211));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 468));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 288));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 24));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 720));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 576));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 20));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8211));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 1008));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 864));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 18));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    // Level 4 repeats font size 18 from level 3 while using a bullet character
                    // value different from the levels above.
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 187));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 1296));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 1152));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 18));

                    getLevels().addItem(level);
                    break;
                // Type 8 repeats type 7's first level with font size 24 and adds no further
                // levels.
                case 8:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 1);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(0));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 216));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setFontRef(new Nullable<Integer>(0));
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 24));
                    level.getCharacterFormat().setColor(new ColorIndex(0x01000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
            }

        } else {
            // Second table, used when t is false; several types here extend or slightly change the
            // first table's levels for the same type.
            switch (placeholderType) {
                // Type 0 sets the same values as type 0 in the first table.
                case 0:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(1));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 44));
                    level.getCharacterFormat().setColor(new ColorIndex(0x03000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                // Type 1 starts from the first table's type 7 first level at font size 32 and adds
                // four sub-levels with the same bullet characters, margins and indents. Sizes run
                // 28, 24 and 20, and the last sub-level sets no font size at all.
                case 1:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 1);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(0));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 216));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setFontRef(new Nullable<Integer>(0));
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 32));
                    level.getCharacterFormat().setColor(new ColorIndex(0x01000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8211));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 468));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 288));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 28));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 720));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 576));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 24));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8211));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 1008));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 864));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 20));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 187));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 1296));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 1152));

                    getLevels().addItem(level);
                    break;
                // Compared with the first table's type 2, every bullet flag is 0, the default tab
                // size is 288 instead of 576, and setCharWrap and setOverflow get 0. Four
                // margin-and-indent levels follow, stepping by 288 as in type 4.
                case 2:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 0);
                    level.getParagraphFormat().setBulletHasColor((byte) 0);
                    level.getParagraphFormat().setBulletHasSize((byte) 0);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(0));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 30));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 288));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 0);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 0);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setFontRef(new Nullable<Integer>(0));
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 12));
                    level.getCharacterFormat().setColor(new ColorIndex(0x01000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 288));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 288));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 576));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 864));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 864));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 1152));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 1152));

                    getLevels().addItem(level);

                    break;
                // Type 4 matches the first table's type 4 except that setFontRef gets 65535
                // instead of 0.
                case 4:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 1);
                    level.getParagraphFormat().setBulletHasColor((byte) 1);
                    level.getParagraphFormat().setBulletHasSize((byte) 1);
                    level.getParagraphFormat().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getParagraphFormat().setBulletFontRef(new Nullable<Integer>(0));
                    level.getParagraphFormat().setBulletSize(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(0));
                    level.getParagraphFormat().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getParagraphFormat().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
                    level.getParagraphFormat().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setTabStops(new TabStops());
                    level.getParagraphFormat().setFontAlign(new Nullable<Integer>(0));
                    level.getParagraphFormat().setCharWrap((byte) 1);
                    level.getParagraphFormat().setWordWrap((byte) 1);
                    level.getParagraphFormat().setOverflow((byte) 1);
                    level.getParagraphFormat().setTextDirection(new Nullable<Integer>(0));

                    level.getCharacterFormat().setBold((byte) 0);
                    level.getCharacterFormat().setItalic((byte) 0);
                    level.getCharacterFormat().setUnderline((byte) 0);
                    level.getCharacterFormat().setShadow((byte) 0);
                    level.getCharacterFormat().setFeHint((byte) 0);
                    level.getCharacterFormat().setKumi((byte) 0);
                    level.getCharacterFormat().setEmboss((byte) 0);
                    level.getCharacterFormat().setFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setAnsiFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setSymbolFontRef(new Nullable<Integer>(65535));
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 18));
                    level.getCharacterFormat().setColor(new ColorIndex(0x01000000L));
                    level.getCharacterFormat().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 288));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 288));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 576));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 576));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 864));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 864));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 1152));
                    level.getParagraphFormat().setIndent(new Nullable<Short>((short) 1152));

                    getLevels().addItem(level);
                    break;
                // Type 5 builds five levels that each set alignment 1 and left margins 0, 288,
                // 576, 864 and 1152, with no indent. Every level except the second also sets the
                // four bullet flags to 0.
                case 5:
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 0);
                    level.getParagraphFormat().setBulletHasColor((byte) 0);
                    level.getParagraphFormat().setBulletHasSize((byte) 0);
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(1));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);

                    // This second level leaves all bullet flags at their constructor values.
                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(1));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 288));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 0);
                    level.getParagraphFormat().setBulletHasColor((byte) 0);
                    level.getParagraphFormat().setBulletHasSize((byte) 0);
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(1));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 576));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 0);
                    level.getParagraphFormat().setBulletHasColor((byte) 0);
                    level.getParagraphFormat().setBulletHasSize((byte) 0);
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(1));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 864));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getParagraphFormat().setHasBullet((byte) 0);
                    level.getParagraphFormat().setBulletHasFont((byte) 0);
                    level.getParagraphFormat().setBulletHasColor((byte) 0);
                    level.getParagraphFormat().setBulletHasSize((byte) 0);
                    level.getParagraphFormat().setAlignment(new Nullable<Integer>(1));
                    level.getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 1152));

                    getLevels().addItem(level);
                    break;
                // Type 6 is a single level with no field set.
                case 6:
                    level = new TextMasterStyleLevel();

                    // The empty level still counts, so getLevelCount on an atom built this way
                    // returns 1.
                    getLevels().addItem(level);
                    break;
                // Types 7 and 8 give five levels that set only font size: 28, 24, 20, 18, 18 for
                // type 7 and 24, 20, 18, 16, 16 for type 8.
                case 7:
                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 28));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 24));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 20));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 18));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 18));

                    getLevels().addItem(level);
                    break;
                case 8:
                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 24));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 20));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 18));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 16));

                    getLevels().addItem(level);

                    level = new TextMasterStyleLevel();
                    level.getCharacterFormat().setFontSize(new Nullable<Short>((short) 16));

                    getLevels().addItem(level);
                    break;
            }
        }

        // each level stores its own position in the list
        for (int i = 0; i < getLevels().size(); i++) {
            // Running after the switch means no case sets indexes itself; each level gets 0 to n-1
            // in list order, and the mask keeps values in the unsigned 16-bit range, which for at
            // most five levels leaves them unchanged.
            getLevels().get_Item(i).setLevelIndex(i & 0xffff);
        }

        // Marks the atom as changed even right after a read. levelCount is not reset here, so
        // getLevelCount still reports a count taken earlier from the stream.
        dirty = true;
    }

    /**
     * Reads an unsigned 16-bit count, then that many level records back to back. Each level's read
     * receives the header instance, so the header must already hold this record's instance before
     * this runs.
     */
    @Override
    protected void read(BinaryReader reader) {
        // Storing the raw count is what makes getLevelCount prefer it over the list size from here
        // on.
        levelCount = reader.readUInt16();
        // Old levels are dropped so reading again into the same atom does not append to them.
        getLevels().clear();

        // Example: a count of 3 reads levels 0, 1 and 2 in sequence; a count of 0 reads nothing
        // and leaves the list empty.
        for (int i = 0; i < (levelCount & 0xffff); i++) {
            TextMasterStyleLevel level = new TextMasterStyleLevel();
            level.read(reader, getHeader().getInstance());
            getLevels().addItem(level);
        }

        // Set only after every level is read; if a level's read throws, the flag keeps its earlier
        // value and the list holds the levels read so far.
        dirty = false;
    }

    /**
     * Writes the list size, then each level with its list position and the header instance.
     * getDataSize passes the same argument pair to getSize, so the sizes it reports agree with
     * what is written here.
     */
    @Override
    public void write(BinaryWriter writer) {
        int count = getLevels().size();
        // The cast keeps the low 16 bits, matching the width read takes back with readUInt16.
        // levelCount is not consulted; only the current list size is written.
        writer.writeShort((short) count);
        for (int i = 0; i < count; i++) {
            // The list position i is passed, not any index stored inside the level.
            getLevels().get_Item(i).write(writer, i, getHeader().getInstance());
        }
    }

    /**
     * Counts 2 bytes for the level count, then adds each level's getSize for its position and the
     * header instance. Example: two levels sized 10 and 14 give 2 + 10 + 14 = 26.
     */
    @Override
    public int getDataSize() {
        int result = 2;
        int count = getLevels().size();
        for (int i = 0; i < count; i++) {
            // Uses the same (i, instance) pair as write, so a change to one loop needs the same
            // change in the other.
            result += getLevels().get_Item(i).getSize(i, getHeader().getInstance());
        }

        return result;
    }

    /**
     * Copies formatting from another atom's levels into this one position by position, appending
     * levels this atom lacks. A null source does nothing. With fromMaster false, both atoms must
     * share a header instance of 0, 1 or 4; with fromMaster true, neither check runs. dirty and
     * levelCount are left as they were.
     */
    public final void updateFrom(TextMasterStyleAtom textMasterAtom, boolean fromMaster) {
        if (textMasterAtom == null) {
            return;
        }

        if (!fromMaster) {
            if (getHeader().getInstance() != textMasterAtom.getHeader().getInstance()) {
                // The instance match is checked before the type restriction, so a mismatch throws
                // ArgumentException even when the type is also outside 0, 1 and 4.
                throw new ArgumentException("Current and specified TextMasterStyle atoms have different text types.");
            }

            // The instances are equal at this point, so testing this atom's instance covers the
            // source as well.
            if (getHeader().getInstance() != 0 && getHeader().getInstance() != 1 && getHeader().getInstance() != 4) {
                throw new InvalidOperationException("Only Title, Body and Other text tipes can be updated.");
            }
        }

        // The bound is the source's getLevelCount, which is its read count after a read and its
        // list size otherwise. Example: one level here and five in the source updates level 0 and
        // appends four; five here and one in the source leaves levels 1 to 4 untouched.
        for (int i = 0; i < (textMasterAtom.getLevelCount() & 0xffff); i++) {
            if (getLevels().size() > i) {
                // Existing levels are updated in place, so any other holder of these level objects
                // sees the new values.
                getLevels().get_Item(i).updateFrom(textMasterAtom.getLevels().get_Item(i));
            } else {
                // New levels come from the int constructor with argument 0 and then take their
                // values from the source level at the same position.
                TextMasterStyleLevel level = new TextMasterStyleLevel(0);
                level.updateFrom(textMasterAtom.getLevels().get_Item(i));
                getLevels().addItem(level);
            }
        }
    }

    /**
     * Builds a header line with the instance and list size, then one line per level as its
     * position and the level's own text. Every line break is then indented by two spaces, for
     * example "TextMasterStyleAtom: Header.Instance: 4; Levels count: 2" followed by indented
     * lines starting "0: " and "1: ".
     */
    @Override
    public String toString() {
        MutableString result = new MutableString();

        // The count shown is the list size, not getLevelCount, so it can differ from a count read
        // from the stream.
        result.appendString(StringHelper.format("TextMasterStyleAtom: Header.Instance: {0}; Levels count: {1}", getHeader().getInstance(), getLevels().size()));

        for (int i = 0; i < getLevels().size(); i++) {
            // The line break comes before each level rather than after it, so the result has no
            // trailing line break.
            result.appendLine();
            result.appendString(StringHelper.format("{0}: {1}", i, getLevels().get_Item(i)));
        }

        // Replacing each newline with a newline plus two spaces indents the level lines and any
        // line breaks inside a level's own text alike.
        return StringHelper.replace(result.toString(), "\n", "\n  ");
    }
}
