/*
 * Holds a text frame format's tab stop array and a nullable tab stop version number. Each setter
 * stores its value and, when the owner is a PVIObject, refreshes that object's link. It keeps no
 * change counter of its own, so TextFrameFormatImpl.getVersion does not see these changes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ole2.TabStop;
import com.aspose.slides.ms.System.Nullable;

class TabStopHolder extends AdjustmentBase
{
	private TabStop[] tabStops;
	private Nullable<Integer> tabStopVersions = new Nullable<Integer>();
	private ITextFrameFormat owner;
	TabStopHolder(ITextFrameFormat owner)
	{
		this.owner = owner;
	}

	public final TabStop[] getTabStops() {
		return tabStops;
	}
	public final void setTabStops(TabStop[] value)
	{
		tabStops = value;
		notifyOwner();
	}
	public final Nullable<Integer> getTabStopVersions() {
		return tabStopVersions;
	}
	public final void linkTabStopVersions(Nullable<Integer> value)
	{
		value.copyTo(tabStopVersions);
		notifyOwner();
	}
	private void notifyOwner()
	{
		if (TypeCasts.isInstance(owner, PVIObject.class))
		{
			((PVIObject) owner).getLink().refresh();
		}
	}
}
