package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * The tab stops of a paragraph format, kept in the order of their positions; at most one tab
 * stands at a position. A change to a tab or to the list raises the version.
 */
final class TabCollection implements ITabCollection, IVersioned {
    private final PresentationParent parent;
    private final List<ITab> tabs = new List<ITab>();
    private IPresentationComponent parentComponent;
    private long version;

    TabCollection(PresentationParent parent) {
        this.parent = parent;
    }

    @Override
    public final int size() {
        return tabs.size();
    }

    @Override
    public final ITab get_Item(int index) {
        return tabs.get_Item(index);
    }

    /**
     * Puts the tab in its place by position. The same tab object already in the list and any
     * other tab at the same position are taken out first.
     */
    @Override
    public final void add(ITab tab) {
        tabs.removeItem(tab);
        removeByPosition(tab.getPosition());
        int i = 0;
        while (i < tabs.size() && DoubleHelper.compare(tabs.get_Item(i).getPosition(), tab.getPosition()) < 0) {
            i++;
        }
        tabs.insertItem(i, tab);
        if (tab instanceof Tab) {
            ((Tab) tab).registerIn(this);
        }
        notifyChanged();
    }

    @Override
    public final void add(double position, int alignment) {
        add(new Tab(position, alignment));
    }

    /**
     * Removes the tab standing at the given position, if there is one.
     */
    final void removeByPosition(double position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get_Item(i).getPosition() == position) {
                tabs.removeAt(i);
                notifyChanged();
                return;
            }
        }
    }

    final void clear() {
        if (tabs.size() > 0) {
            tabs.clear();
            notifyChanged();
        }
    }

    /**
     * Makes this list hold copies of the other list's tabs.
     */
    final void copyFrom(TabCollection other) {
        tabs.clear();
        for (int i = 0; i < other.size(); i++) {
            ITab tab = other.get_Item(i);
            add(new Tab(tab.getPosition(), tab.getAlignment()));
        }
        notifyChanged();
    }

    final void notifyChanged() {
        version++;
    }

    @Override
    public final IGenericEnumerator<ITab> iterator() {
        return tabs.iterator();
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (parentComponent == null) {
            IPresentationComponent[] components = new IPresentationComponent[] { parentComponent };
            ParentLookup.findAncestor(IPresentationComponent.class, parent, components);
            parentComponent = components[0];
        }
        return parentComponent;
    }

    @Override
    public final long getVersion() {
        return version;
    }

    /**
     * Equal to another tab list with the same positions and alignments in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        ITabCollection other = obj instanceof ITabCollection ? (ITabCollection) obj : null;
        if (other == null || other.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            ITab a = get_Item(i);
            ITab b = other.get_Item(i);
            if (a.getPosition() != b.getPosition() || a.getAlignment() != b.getAlignment()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
