/*
 * Loads a VBA project from raw bytes into a Presentation, and on save writes the bytes from the
 * presentation's VbaProjectReader into a package item. When there are no bytes, or no reader,
 * nothing is done.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.vba.VbaProjectReader;

class VbaProjectSerializer
{
	void loadVbaProject(byte[] vbaProj, IPresentation pres)
	{
		// Without project bytes the presentation keeps its current reader and project.
		if (vbaProj == null)
			return;
		Presentation presentation = (Presentation)pres;
		VbaProjectReader vbaProjReader = new VbaProjectReader(vbaProj);
		presentation.setVbaProjectReader(vbaProjReader);
		// The VbaProject is built from the reader just set on the presentation.
		presentation.setVbaProject(new VbaProject(presentation.getVbaProjectReader()));
	}

	void saveVbaProject(PackageItem vbaProj, IPresentation pres)
	{
		Presentation presentation = (Presentation)pres;
		// When no reader exists, the package item's content is left unchanged.
		if (presentation.getVbaProjectReader() == null)
			return;

		vbaProj.setContent(presentation.getVbaProjectReader().toByteArray());
	}
}
