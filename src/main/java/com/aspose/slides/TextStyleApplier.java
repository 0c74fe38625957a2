/*
 * Copies legacy text style records into a TextStyleImpl, whose slot 0 is the default format and
 * whose slots 1 to 5 are the outline levels. applyParagraphProperties loads tab stops, default tab
 * size and indents from a ruler record. applyBulletLevels and applyLevelDefaults both walk a style
 * link's five level slots. The first replaces each level's format; the second applies effects to
 * formats already in place.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.BulletSettings;
import com.aspose.slides.internal.records.IndentLevel;
import com.aspose.slides.internal.records.TextMasterStyleLevel;
import com.aspose.slides.internal.records.ParagraphFormatRecord;
import com.aspose.slides.internal.ole2.SlideAtomGroup;
import com.aspose.slides.internal.ole2.BulletLevelAtom;
import com.aspose.slides.internal.ole2.BulletStyleAtom;
import com.aspose.slides.internal.ole2.TabStop;
import com.aspose.slides.internal.ole2.TextCharFormat;
import com.aspose.slides.internal.records.TextRuler;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

/**
 * Applies text style records to a {@link TextStyle}: tab stops, default
 * tab size, indents and level styles.
 */
class TextStyleApplier {
    // ── Paragraph properties (tab stops, default tab size, indents) ─────────────

    static void applyParagraphProperties(TextStyleImpl ts, TextRuler props) {
        // A missing ruler leaves the style untouched.
        if (props == null)
            return;

        // Tab stops at level 0
        if (props.getTabStops() != null) {
            Iterator iterator = props.getTabStops().iterator();
            try {
                while (iterator.hasNext()) {
                    TabStop stop = (TabStop) iterator.next();
                    // Tab positions are divided by 8 before they are stored, so a raw position of
                    // 96 is added at 12.0; alignment is mapped through checkTabAlignment.
                    double positionPt = stop.getPosition() / 8.0;
                    int tabAlign = TextFormatMapper.checkTabAlignment(stop.getAlignment());
                    ts.getLevels()[0].getTabs().add(positionPt, tabAlign);
                }
            } finally {
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Default tab size at level 0
        if (Nullable.valueNotEquals(props.getDefaultTabSize(), null)) {
            short defaultTabSizeTwips = props.getDefaultTabSize().getValue();
            ts.getLevels()[0].setDefaultTabSize(TextFormatMapper.twipsToPoints(defaultTabSizeTwips));
        }

        float defaultTabSizePt;
        // When the ruler has no default tab size, level 0's default tab size is set to NaN and any
        // earlier value is lost. When it has one, the value just set is written back unchanged.
        defaultTabSizePt = Nullable.valueNotEquals(props.getDefaultTabSize(), null)
                ? ts.getLevels()[0].getDefaultTabSize()
                : Float.NaN;
        ts.getLevels()[0].setDefaultTabSize(defaultTabSizePt);

        // Indent correction for levels 1-5
        for (int levelIdx = 0; levelIdx < 5; levelIdx++) {
            IndentLevel indent = props.getIndentLevel(levelIdx);

            // Ensure the paragraph format exists for this level
            if (ts.getLevels()[levelIdx + 1] == null) {
                // Makes sure the level slot exists, so its current margin and indent can serve as
                // defaults below.
                ts.resetLevel(levelIdx + 1);
            }

            // Snapshot the raw indents of this level from the record.
            TextFormatMapper.IndentState indentState = new TextFormatMapper.IndentState();
            indent.getRawMarginLeft().copyTo(indentState.rawMarginLeft);
            indent.getRawMarginLeftPlusIndent().copyTo(indentState.rawMarginLeftPlusIndent);

            // When the ruler sets one raw value or none, the missing ones are derived from the
            // level's current margin and indent. A partly set ruler therefore keeps the level's
            // existing value for the other field.
            if (ts.getLevels()[levelIdx + 1] != null &&
                    (!indentState.rawMarginLeft.hasValue() || !indentState.rawMarginLeftPlusIndent.hasValue())) {
                TextFormatMapper.IndentState localDefaultRawIndent = new TextFormatMapper.IndentState();

                // Snapshot the current margin and indent of the level
                localDefaultRawIndent.marginLeft = ts.getLevels()[levelIdx + 1].getMarginLeft();
                localDefaultRawIndent.indent = ts.getLevels()[levelIdx + 1].getIndent();

                // Compute raw from those defaults
                TextFormatMapper.computeRawIndent(localDefaultRawIndent);

                // Take the computed raw values only for the fields that the
                // record does not set.
                if (!indent.getRawMarginLeft().hasValue()) {
                    localDefaultRawIndent.rawMarginLeft.copyTo(indentState.rawMarginLeft);
                }

                if (!indent.getRawMarginLeftPlusIndent().hasValue()) {
                    localDefaultRawIndent.rawMarginLeftPlusIndent.copyTo(indentState.rawMarginLeftPlusIndent);
                }
            }

            // Compute final marginLeft/indent from the raw values
            TextFormatMapper.computeIndentFromRaw(indentState);

            // Assign to ParagraphFormat directly.
            ts.getLevels()[levelIdx + 1].setMarginLeft(indentState.marginLeft);
            // Margin and indent are always rewritten from the raw pair, even when the ruler sets
            // no indent for this level.
            ts.getLevels()[levelIdx + 1].setIndent(indentState.indent);

            // Share tabs + DefaultTabSize from level 0 when the record sets
            // either raw indent
            if (indent.getRawMarginLeft().hasValue() || indent.getRawMarginLeftPlusIndent().hasValue()) {
                ts.getLevels()[levelIdx + 1].getTabsInternal()
                        .copyFrom((TabCollection) ts.getLevels()[0].getTabs());
                ts.getLevels()[levelIdx + 1].setDefaultTabSize(ts.getLevels()[0].getDefaultTabSize());
            }
        }
    }

    static void applyLevelStyle(int levelNumber, ParagraphFormatRecord paragraphStyle, BulletSettings characterStyle, TextCharFormat charFormat, StyleLinkNode styleLink) {
        TextStyleImpl ts = styleLink.getTextStyle();
        // Replaces the slot outright with a new format, so anything set on that level before is
        // discarded. levelNumber is a raw slot index, 1 to 5 when called from applyBulletLevels.
        ts.getLevels()[levelNumber] = TextFormatMapper.createParagraphFormat(ts, paragraphStyle, characterStyle, charFormat, styleLink.getContainer());
    }

    static void applyBulletLevels(StyleLinkNode styleLink) {
        TextStyleImpl ts = styleLink.getTextStyle();
        TextMasterStyleLevel[] bulletStyles = styleLink.getSlots();
        // Does nothing without slots or without a text style. Otherwise the level keys are set to
        // the link's level before any format is built.
        if (bulletStyles.length < 1 || ts == null)
            return;

        ts.copyLevelKeysTo(new Nullable<Integer>(styleLink.getLevel()));

        // Bullet character styles come from the owner's level styles for this level when the owner
        // and those styles exist; otherwise each level gets a null character style.
        SlideAtomGroup owner = styleLink.getOwner() != null
                ? TypeCasts.cast(styleLink.getOwner().getSlideContainer(), SlideAtomGroup.class)
                : null;
        BulletStyleAtom levelStyles = (owner != null) ? owner.getLevelStyles(styleLink.getLevel()) : null;

        // Reads slots 0 to 4 into levels 1 to 5 and stops at the first empty slot, so later slots
        // are ignored. The array needs five entries unless an empty slot ends the loop sooner.
        for (int i = 0; i < 5; i++) {
            TextMasterStyleLevel bulletStyle = bulletStyles[i];
            BulletSettings characterStyle = (levelStyles != null && levelStyles.getEntries().size() > i)
                    ? levelStyles.getEntries().get_Item(i).getCharacterStyle()
                    : null;
            if (bulletStyle == null)
                break;

            applyLevelStyle(i + 1, bulletStyle.getParagraphFormat(), characterStyle, bulletStyle.getCharacterFormat(), styleLink);
        }
    }

    /**
     * Applies each of the five level records to the matching level (1-5) of the text style.
     */
    static void applyLevelDefaults(StyleLinkNode stylelink) {
        TextStyleImpl ts = stylelink.getTextStyle();
        TextMasterStyleLevel[] bulletStyles = stylelink.getSlots();
        // Unlike applyBulletLevels, this loop checks nothing: it expects five slots and expects
        // formats already present in levels 1 to 5.
        for (int i = 0; i < 5; i++) {
            TextFormatMapper.applyLevelEffects(bulletStyles[i], ts.getLevels()[i + 1]);
        }
    }

}
