package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The custom XML parts of a presentation, or of a slide's custom data. A part belongs to the
 * presentation's collection and to those of the slides that refer to it (see
 * CustomXmlPart.addToCollection).
 */
public final class CustomXmlPartCollection implements PresentationParent, Iterable<ICustomXmlPart>
{
	private final PresentationParent parent;
	private final List<ICustomXmlPart> parts = new List<ICustomXmlPart>();

	CustomXmlPartCollection(PresentationParent parent)
	{
		this.parent = parent;
	}

	@Override
	public final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	/**
	 * The parts, in the order they were added; CustomXmlPart adds and removes itself here.
	 */
	final List<ICustomXmlPart> getParts()
	{
		return parts;
	}

	public final int size()
	{
		return parts.size();
	}

	public final ICustomXmlPart get_Item(int index)
	{
		return parts.get_Item(index);
	}

	@Override
	public final IGenericEnumerator<ICustomXmlPart> iterator()
	{
		return parts.iterator();
	}
}
