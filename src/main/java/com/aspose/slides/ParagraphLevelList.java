package com.aspose.slides;

import com.aspose.slides.internal.records.TextMasterStyleLevel;
import com.aspose.slides.internal.records.TextMasterStyleAtom;
import com.aspose.slides.ms.System.Nullable;

final class ParagraphLevelList {
    private int levelIndex;

    private SlideNode owner;

    private TextMasterStyleAtom levels;

    ParagraphLevelList(int levelIndex, SlideNode owner) {
        this.owner = owner;
        this.levelIndex = levelIndex;
        levels = new TextMasterStyleAtom();
        levels.initLevels(this.levelIndex, false);
        // Only the first level's character format has its flags reset to zero.
        if (levels.getLevels().size() > 0)
        {
            levels.getLevels().get_Item(0).getCharacterFormat()
                    .setOptionalLevel(new Nullable<Byte>((byte) 0));
        }
    }

    // Lets each of the levels 2-5 inherit from the level before it, from level 2 onwards.
    final void shiftLevels() {
        // Going from level 2 upwards, each level takes from its parent after that parent
        // has inherited in turn. A pair with an empty slot is skipped. The set must hold at least five
        // entries: levels a style does not define are added empty, so they inherit everything.
        for (int i = levels.getLevels().size(); i < 5; i++) {
            levels.getLevels().addItem(new TextMasterStyleLevel(i));
        }
        for (int i = 1; i < 5; i++) {
            if (levels.getLevels().get_Item(i) != null && levels.getLevels().get_Item(i - 1) != null) {
                levels.getLevels().get_Item(i)
                        .mergeFrom(levels.getLevels().get_Item(i - 1));
            }
        }
    }

    final TextMasterStyleAtom getLevels() {
        return levels;
    }
}
