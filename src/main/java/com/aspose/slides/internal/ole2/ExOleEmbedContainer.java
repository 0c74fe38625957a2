package com.aspose.slides.internal.ole2;

/**
 * Record type 4044: an embedded OLE object, opened by an {@link ExOleEmbedAtom}.
 */
public class ExOleEmbedContainer extends ExOleObjContainer
{
	public ExOleEmbedContainer()
	{
		super(4044, new ExOleEmbedAtom());
	}

	public final ExOleEmbedAtom getEmbedAtom()
	{
		return (ExOleEmbedAtom)findChild(4045, -1);
	}
}
