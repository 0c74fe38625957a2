package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapeData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads the shape data element of the main part of a shape's newer-format blob (the package kept
 * in shape property 937 of a binary file): the element that carries the shape and text check
 * sums PowerPoint wrote for the binary shape, which tell whether the blob still matches it.
 */
class ModernBlobLoader
{
    private final PackageItem mainPart;
    private final PresentationLoadState loadState;

    ModernBlobLoader(PackageItem mainPart, PresentationLoadState loadState)
    {
        this.mainPart = mainPart;
        this.loadState = loadState;
    }

    /**
     * The first element of the part that has a shapeCheckSum attribute, read as shape data. A
     * part without one is invalid for this purpose and raises an exception.
     */
    final ShapeData load()
    {
        if (mainPart == null)
            throw new com.aspose.slides.exceptions.InvalidDataException("The blob package has no main part.");
        XmlReader reader = XmlReader.create(mainPart.getStream());
        while (reader.read())
        {
            if (loadState != null)
                loadState.getInterruptionToken().throwIfInterruptionRequested();
            if (reader.getNodeType() == XmlReader.ELEMENT && reader.getAttribute("shapeCheckSum") != null)
                return new ShapeData(reader);
        }
        throw new com.aspose.slides.exceptions.InvalidDataException("The blob package holds no shape data.");
    }
}
