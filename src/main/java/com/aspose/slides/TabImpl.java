/*
 * Represents one editable tab stop held by a TabCollection. Each setter, and setOwner, increments
 * a version counter and forwards the change to the owner, so the collection learns of edits to its
 * tabs. Parent lookups go through the owner, and the presentation component is found once and then
 * cached.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DoubleHelper;

class TabImpl implements ITab, IVersioned {
    TabImpl(double position, int alignment) {
        this.position = position;
        this.alignment = alignment;
    }

    private double position;

    @Override
    public final double getPosition() {
        return position;
    }

    @Override
    public final void setPosition(double value) {
        position = value;
        notifyChanged();
    }

    private int alignment;

    @Override
    public final int getAlignment() {
        return alignment;
    }

    @Override
    public final void setAlignment(int value) {
        alignment = value;
        notifyChanged();
    }

    private TabImpl() {
        position = 0f;
        alignment = 0;
    }

    /**
     * Shared instance at position 0 and alignment 0 with no owner; calling a setter on it changes
     * the one object every user of EMPTY sees.
     */
    static final TabImpl EMPTY = new TabImpl();

    @Override
    public final int compareTo(Object x) {
        // The argument must be a Tab; any other type fails with a cast exception.
        return DoubleHelper.compare(getPosition(), ((Tab) x).getPosition());
    }

    private TabCollection owner;

    final void setOwner(TabCollection value) {
        owner = value;
        notifyChanged();
    }

    private long version;

    @Override
    public final long getVersion() {
        return version;
    }

    /**
     * Version starts at 0 and grows by one per change; a tab with no owner only bumps its own
     * counter.
     */
    private void notifyChanged() {
        version++;
        if (owner != null) owner.notifyChanged();
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return owner;
    }

    private IPresentationComponent parentComponent;

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The one-element array serves as an out parameter for findAncestor. If the result stays
        // null, the lookup runs again on the next call. Once it is set, the value is kept even
        // after setOwner assigns another owner.
        if (parentComponent == null) {
            {
                IPresentationComponent[] components = new IPresentationComponent[]{parentComponent};
                ParentLookup.findAncestor(IPresentationComponent.class, owner, components);
                parentComponent = components[0];
            }
        }
        return parentComponent;
    }
}
