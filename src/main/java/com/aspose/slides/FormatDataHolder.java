/*
 * Stores a format's extension-list element. Every time the element is set, it calls update on the
 * owner's link if the owner is a PVIObject; other owners receive no notification.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class FormatDataHolder extends AdjustmentBase
{

	public FormatDataHolder(IFormat owner)
	{
		this.owner = owner;
	}

	private ElementBase2 formatData;
	private IFormat owner;

	public final ElementBase2 getFormatData()
	{
		return this.formatData;
	}

	public final void setFormatData(ElementBase2 value)
	{
		this.formatData = value;
		notifyOwner();
	}

	private void notifyOwner()
	{
		if (TypeCasts.instanceOf(owner, PVIObject.class))
		{
			((PVIObject) owner).getLink().update();
		}
	}
}
