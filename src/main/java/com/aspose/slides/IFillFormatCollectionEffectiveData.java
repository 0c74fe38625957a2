package com.aspose.slides;

/**
 * Indexed list of resolved fill formats, returned for the fill and background fill styles of a
 * format scheme.
 */
public interface IFillFormatCollectionEffectiveData
{
	IFillFormatEffectiveData get_Item(int index);
}
