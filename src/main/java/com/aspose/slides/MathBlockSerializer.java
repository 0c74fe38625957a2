/*
 * Converts a math block between the parsed OMath element list and the MathBlock model, one element
 * at a time and in order, through MathElementConverter. In both directions a null block or null
 * element data throws ArgumentNullException.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathBlockSerializer
{
	public static void loadMathBlock(MathBlock mathBlock, com.aspose.slides.internal.odf.OMath mathBlockElementData, PresentationLoadState loadState) {
		if (mathBlock == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("mathBlock");
		if (mathBlockElementData == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("mathBlockElementData");
		// Clearing first makes the block hold exactly the loaded elements rather than adding them
		// to earlier content.
		mathBlock.clear();
		for (com.aspose.slides.internal.odf.NamedValue element : mathBlockElementData.getElements())
			MathElementConverter.addElement(element, mathBlock, loadState);
	}

	public static void saveMathBlock(IMathBlock mathBlock, com.aspose.slides.internal.odf.OMath mathBlockElementData, PptxMediaExporter context) {
		if (mathBlock == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("mathBlock");
		if (mathBlockElementData == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("mathBlockElementData");
		// Converted elements are appended to the element data, so anything already in it stays
		// ahead of them.
		Iterator iterator = mathBlock.iterator();
		try {
			while (iterator.hasNext())
				mathBlockElementData.add(MathElementConverter.toInternalElement((IMathElement) iterator.next(), context));
		} finally {
			// Release the iterator if it holds disposable resources
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
	}
}
