package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.FillElement;
import com.aspose.slides.internal.odf.IdProperty;
import com.aspose.slides.internal.odf.RelationTable;
import com.aspose.slides.internal.odf.VmlGroup;
import com.aspose.slides.internal.opc.PackageItem;

/**
 * The VML data a legacy diagram is read from and written back as: its v:group element, the
 * binary text parts its o:textdata elements refer to, and the picture parts its fills refer to.
 */
class LegacyDiagramData
{
	private VmlGroup groupElement;
	private final Dictionary<IdProperty, byte[]> textData = new Dictionary<IdProperty, byte[]>();
	private final Dictionary<FillElement, PackageItem> pictureParts = new Dictionary<FillElement, PackageItem>();

	/** The diagram's v:group element, or null before one is read. */
	final VmlGroup getGroupElement()
	{
		return groupElement;
	}

	final void setGroupElement(VmlGroup value)
	{
		groupElement = value;
	}

	/** The data of each text part, keyed by the o:textdata element whose id refers to it. */
	final Dictionary<IdProperty, byte[]> getTextData()
	{
		return textData;
	}

	private RelationTable relationData;

	/**
	 * The connections of a diagram read from a binary (PPT) file (its o:relationtable), or null
	 * when none resolved.
	 */
	final RelationTable getRelationData()
	{
		return relationData;
	}

	final void setRelationData(RelationTable value)
	{
		relationData = value;
	}

	/** The picture part of each fill element that refers to one. */
	final Dictionary<FillElement, PackageItem> getPictureParts()
	{
		return pictureParts;
	}
}
