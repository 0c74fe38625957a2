package com.aspose.slides;

import com.aspose.slides.internal.records.LevelStyleRecord;
import com.aspose.slides.internal.records.LevelStyleSet;
import com.aspose.slides.ms.System.Nullable;

final class ParagraphLevelList {
    private int levelIndex;

    private SlideNode owner;

    private LevelStyleSet levels;

    ParagraphLevelList(int levelIndex, SlideNode owner) {
        this.owner = owner;
        this.levelIndex = levelIndex;
        levels = new LevelStyleSet();
        levels.load(this.levelIndex, false);
        // Only the first level's character format has its flags reset to zero.
        if (levels.getLevels().size() > 0)
        {
            ((LevelStyleRecord) levels.getLevels().get_Item(0)).getCharacterFormat()
                    .setFlags(new Nullable<Byte>((byte) 0));
        }
    }

    // Lets each of the levels 2-5 inherit from the level before it, from the last level upwards.
    final void shiftLevels() {
        // Going from level 5 downwards, each level takes from its parent before that parent
        // inherits in turn. A pair with an empty slot is skipped. The set must hold at least five
        // entries.
        for (int i = 4; i > 0; i--) {
            if (levels.getLevels().get_Item(i) != null && levels.getLevels().get_Item(i - 1) != null) {
                ((LevelStyleRecord) levels.getLevels().get_Item(i))
                        .inheritFrom((LevelStyleRecord) levels.getLevels().get_Item(i - 1));
            }
        }
    }

    final LevelStyleSet getLevels() {
        return levels;
    }
}
