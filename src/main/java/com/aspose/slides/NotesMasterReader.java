package com.aspose.slides;

import com.aspose.slides.internal.opc.PackageItem;

/**
 * Loads the notes master part of a package into the presentation: a new notes master takes the
 * place of any present one, is registered under its part name, and is filled from the part.
 */
class NotesMasterReader
{
	private final PackageItem part;
	private final PresentationLoadState loadState;

	NotesMasterReader(PackageItem part, PresentationLoadState loadState)
	{
		this.part = part;
		this.loadState = loadState;
	}

	final void read(IPresentation presentation)
	{
		IMasterNotesSlide master = presentation.getMasterNotesSlideManager().setDefaultMasterNotesSlide();
		loadState.getSlidesByName().set_Item(part.getName(), master);
		loadState.setRelationships(part.getRelationships());
		new NotesMasterSerializer(part, loadState).readNotesMaster(master);
	}
}
