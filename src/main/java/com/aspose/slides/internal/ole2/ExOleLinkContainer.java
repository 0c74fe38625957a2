package com.aspose.slides.internal.ole2;

/**
 * Record type 4046: a linked OLE object, opened by an {@link ExOleLinkAtom}.
 */
public class ExOleLinkContainer extends ExOleObjContainer
{
	public ExOleLinkContainer()
	{
		super(4046, new ExOleLinkAtom());
	}

	public final ExOleLinkAtom getLinkAtom()
	{
		return (ExOleLinkAtom)findChild(4049, -1);
	}
}
