/*
 * Holds the paragraph style element of a text frame format and counts its changes. Setting or
 * copying the style raises the version and, when the owner is a PVIObject, refreshes its link.
 * TextFrameFormatImpl adds this version into its own getVersion.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.ElementBase2;

class ParagraphStyleHolder extends AdjustmentBase
{
	private ElementBase2 paragraphStyle;
	private ITextFrameFormat owner;
	private  long version;
	ParagraphStyleHolder(ITextFrameFormat owner)
	{
		this.owner = owner;
	}
	final ElementBase2 getParagraphStyle()
	{
		return paragraphStyle;
	}
	final void setParagraphStyle(ElementBase2 value)
	{
		paragraphStyle = value;
		bumpVersion();
	}
	final void copyFrom(ParagraphStyleHolder holder)
	{
		if (holder.paragraphStyle != null)
		{
			paragraphStyle = holder.paragraphStyle.copy();
		}
		bumpVersion();
	}
	final boolean isSameAs(ParagraphStyleHolder holder)
	{
		// Compares the two styles by reference, not by content.
		if (this.paragraphStyle != holder.paragraphStyle)
		{
			return false;
		}
		return true;
	}
	private void bumpVersion()
	{
		version++;
		if (TypeCasts.isInstance(owner, PVIObject.class))
		{
			((PVIObject) owner).getLink().refresh();
		}
	}
	final long getVersion()
	{
		return version;
	}
}
