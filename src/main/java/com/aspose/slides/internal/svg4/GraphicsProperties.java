package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.datatypes.Datatype;
import com.aspose.slides.internal.units.Length;

/**
 * The property values an extension element binds from its property list.
 */
public interface GraphicsProperties
{
	Datatype getTextNodes();

	Datatype getCharEntities();

	Length getElementNames();

	Length getAttributeNames();

	int getAttributeTypeCode();

	int getElementTypeCode();

	int getNodeTypeCode();

	int getDocumentTypeCode();
}
