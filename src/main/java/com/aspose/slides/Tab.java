/*
 * Represents a tab stop whose position and alignment live in a TabImpl held by the link of the
 * PVIObject base. Getters fall back to TabImpl.EMPTY when the link holds no value. Every setter
 * records the change on the link first. A position change also tells the owning TabCollection, so
 * its entries stay keyed and ordered by position.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public final class Tab extends PVIObject implements ITab {
    public Tab(double position, int align)
    {
        // Created with no parent; the link is initialized and filled with a value immediately,
        // because lazy creation through getState is not supported.
        super(null);
        getLink().initialize();
        getLink().setValue(new TabImpl(position, align));
    }

    @Override
    void refresh() {
    }

    @Override
    Object getState() {
        throw new NotImplementedException("Can not create Tab object with lazy initialization, use instant constructor instead.");
    }

    final TabImpl getTabData()
    {
        return (TabImpl) getLink().getValue();
    }

    @Override
    public final double getPosition()
    {
        if (getLink().hasValue()) return getTabData().getPosition();
        else return TabImpl.EMPTY.getPosition();
    }

    @Override
    public final void setPosition(double value)
    {
        // Returns early when the position is unchanged. Otherwise removeByPosition is called with
        // the new position before the value changes, and this tab is added back to the owning
        // collection afterwards.
        getLink().recordChange(TabImpl.EMPTY.getPosition(), value);
        if (getLink().hasValue())
        {
            if (getTabData().getPosition() == value) {
                return;
            }
            TabCollection parent = (TabCollection)getParent_Immediate();
            if (parent != null) parent.removeByPosition(value);
            getTabData().setPosition(value);
            if (parent != null) parent.add(this);
        }
    }

    @Override
    public final int getAlignment()
    {
        if (getLink().hasValue()) return getTabData().getAlignment();
        else return TabImpl.EMPTY.getAlignment();
    }

    @Override
    public final void setAlignment(int value)
    {
        getLink().recordChange(TabImpl.EMPTY.getAlignment(), value);
        if (getLink().hasValue()) getTabData().setAlignment(value);
    }

    @Override
    public final int compareTo(Object obj)
    {
        // Orders tabs by position; an argument that is not a Tab fails the cast.
        return com.aspose.slides.ms.System.DoubleHelper.compare(getPosition(), ((Tab)obj).getPosition());
    }

    final void registerIn(TabCollection parent)
    {
        // Loads the link before setting the owner, because getTabData reads the link's value.
        getLink().ensureLoaded();
        getTabData().setOwner(parent);
    }
}
