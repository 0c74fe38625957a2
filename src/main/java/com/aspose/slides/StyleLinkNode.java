/*
 * Holds up to five text style levels read from a TextMasterStyleAtom and registers itself under
 * the atom's header instance, either in the owner's child slide array or in the container's
 * indexed items. After load fills the slots, propagate merges lower levels into higher ones within
 * the node. inheritFrom merges from another node's levels, and ensureTextStyle creates the text
 * style and applies bullet levels. load clears the propagated flag, so propagate runs again after
 * each reload and is skipped otherwise.
 */
package com.aspose.slides;

final class StyleLinkNode {
    private int level;
    private SlideLoadContext container;
    private SlideLoader owner;
    /**
     * One slot per level 0 to 4; null marks a level the atom did not define.
     */
    private com.aspose.slides.internal.records.TextMasterStyleLevel[] slots = new com.aspose.slides.internal.records.TextMasterStyleLevel[5];
    private boolean propagated = false;
    private boolean styled = false;
    private TextStyleImpl textStyle;

    StyleLinkNode(com.aspose.slides.internal.records.TextMasterStyleAtom layout, SlideLoader owner) {
        this.owner = owner;
        this.container = this.owner.getDeserializationContext();
        this.level = layout.getHeader().getInstance();
        // The instance indexes the owner's array directly, so it must lie within that array's
        // bounds.
        this.owner.getChildSlides()[this.level] = this;
        load(layout);
    }

    StyleLinkNode(com.aspose.slides.internal.records.TextMasterStyleAtom layout, SlideLoadContext container) {
        this.container = container;
        this.level = layout.getHeader().getInstance();
        // This constructor sets no owner, so getOwner returns null for nodes built this way.
        getContainer().getIndexedItems().addItem(this.level, this);
        load(layout);
    }

    final void load(com.aspose.slides.internal.records.TextMasterStyleAtom glyph) {
        // A null atom leaves the slots and flags as they were.
        if (glyph == null) return;

        // The atom must list at most five levels. Each level is merged into a new level object
        // rather than stored, so later merges change the node's object and not the atom's.
        slots = new com.aspose.slides.internal.records.TextMasterStyleLevel[5];

        for (int c = 0; c < glyph.getLevels().size(); c++) {
            slots[c] = new com.aspose.slides.internal.records.TextMasterStyleLevel();
            slots[c].mergeFrom(glyph.getLevels().get_Item(c));
        }

        propagated = false;
    }

    // Each defined level takes on the formatting of all lower defined levels.
    final void propagate() {
        if (propagated)
            return;

        // Levels are handled from 4 down to 1, and each merges every defined lower level, nearest
        // first. With only levels 0 and 2 defined, level 2 merges level 0 and nothing else
        // changes.
        for (int t = 4; t > 0; t--) {
            if (slots[t] != null)
                for (int parent = t - 1; parent >= 0; parent--)

                {
                    if (slots[parent] != null)
                        slots[t].mergeFrom(slots[parent]);
                }
        }

        propagated = true;
    }

    final void inheritFrom(StyleLinkNode parent) {
        if (parent == null)
            return;

        for (int t = 0; t < 5; t++) {
            if (slots[t] != null) {
                int parentLevel;
                // Each defined level merges only the parent's nearest defined level at or below
                // it, so if the parent defines only level 2, this node's level 3 merges parent
                // level 2. If this node also defines level 0, the search for it finds nothing and
                // the method returns, leaving levels 1 to 4 untouched too.
                for (parentLevel = t; parentLevel >= 0; parentLevel--)

                {
                    if (parent.getSlots()[parentLevel] != null) {
                        slots[t].mergeFrom(parent.getSlots()[parentLevel]);
                        break;
                    }
                }
                // stop once the parent has no level at or below this one
                if (parentLevel < 0)
                    return;
            }
        }
    }

    /**
     * The text style is created only once, but bullet levels are applied and styled is set on
     * every call.
     */
    final void ensureTextStyle() {
        if (this.textStyle == null)
            this.textStyle = new TextStyleImpl(getOwner().getSlide());

        TextStyleApplier.applyBulletLevels(this);
        this.styled = true;
    }

    final SlideLoader getOwner() {
        return owner;
    }

    public final SlideLoadContext getContainer() {
        return container;
    }

    final com.aspose.slides.internal.records.TextMasterStyleLevel[] getSlots() {
        return slots;
    }

    final int getLevel() {
        return level;
    }

    final TextStyleImpl getTextStyle() {
        return textStyle;
    }

    final void setTextStyle(TextStyleImpl value) {
        textStyle = value;
    }

    final int getCategory() {
        // Levels below 5 give -1, level 6 gives 0, and 5 or anything above 6 gives 1.
        return this.level < 5 ? -1 : (this.level == 6) ? 0 : 1;
    }

    public final boolean isStyled() {
        return styled;
    }
}
