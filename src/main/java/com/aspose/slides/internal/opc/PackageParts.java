/*
 * Reads an OPC package from a stream, or starts an empty one, and files each added item into a
 * single field or a list by looking up its content part's content type in contentTypes. addParts
 * passes every item to addPart. addPart puts matching DrawingPartBase items into slots such as the
 * main part, thumbnail and properties, or into the drawing, chart, diagram, theme and other lists,
 * and it gives a PlaceholderPart to any item that has no content part. The five lists are created
 * when needed and are never null after construction, and toBytes writes out the whole package.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Sorts the parts of a drawing package into groups by their content type.
 */
public class PackageParts extends OpcPackage2
{
    public PackageParts(com.aspose.slides.internal.io2.ByteStream stream, com.aspose.slides.internal.text.CancelToken cancelToken)
    {
        // Uses the inherited load. The checks that follow only create lists that are still null,
        // so any items filed while loading are kept.
        load(stream, cancelToken);

        // After these five checks, every list field is non-null, even if no part was ever added.
        if (drawingParts == null)
            drawingParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (themeParts == null)
            themeParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (otherParts == null)
            otherParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (chartParts == null)
            chartParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (diagramParts == null)
            diagramParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
    }

    public PackageParts()
    {
        // Starts an empty package through the inherited initialize, then creates the same five
        // lists so that the getters never return null.
        initialize();

        if (drawingParts == null)
            drawingParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (themeParts == null)
            themeParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (otherParts == null)
            otherParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (chartParts == null)
            chartParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (diagramParts == null)
            diagramParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
    }

    public final PackageItem getMainPart()
    {
        return mainPart;
    }

    /**
     * Holds the item whose content type is at index 0. It stays null until such an item arrives,
     * and a later match replaces it.
     */
    private com.aspose.slides.internal.opc.PackageItem mainPart;
    public final com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.opc.PackageItem> getDrawingParts()
    {
        return drawingParts;
    }

    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.opc.PackageItem> drawingParts;
    public final PackageItem getThumbnailPart()
    {
        return thumbnailPart;
    }

    /**
     * Each single-item slot keeps only the most recent match. For example, a second item at index
     * 12 overwrites the first one here.
     */
    private com.aspose.slides.internal.opc.PackageItem thumbnailPart;
    public final PackageItem getCorePropertiesPart()
    {
        return corePropertiesPart;
    }

    private com.aspose.slides.internal.opc.PackageItem corePropertiesPart;
    public final PackageItem getAppPropertiesPart()
    {
        return appPropertiesPart;
    }

    private com.aspose.slides.internal.opc.PackageItem appPropertiesPart;
    public final com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.opc.PackageItem> getThemeParts()
    {
        return themeParts;
    }
    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.opc.PackageItem> themeParts;

    public final com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.opc.PackageItem> getOtherParts()
    {
        return otherParts;
    }
    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.opc.PackageItem> otherParts;

    public final PackageItem getCustomXmlPart()
    {
        return customXmlPart;
    }

    private com.aspose.slides.internal.opc.PackageItem customXmlPart;

    /**
     * Receives the item at index 6 of contentTypes, while diagramParts receives indices 7 to 11.
     */
    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.opc.PackageItem> chartParts;

    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.opc.PackageItem> diagramParts;

//#region Content Type section

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable contentTypes = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[] { "application/vnd.ms-office.DrsDownRev+xml", "application/vnd.ms-office.DrsShape+xml",
        "application/vnd.ms-office.DrsConnector+xml", "application/vnd.ms-office.DrsE2oDoc+xml", "application/vnd.ms-office.DrsPicture+xml", "application/vnd.ms-office.DrsInk+xml", "application/vnd.openxmlformats-officedocument.drawingml.chart+xml", "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml",
        "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml", "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml", "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml", "application/vnd.ms-office.drawingml.diagramDrawing+xml", "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml", "application/vnd.openxmlformats-officedocument.theme+xml",
        "application/vnd.openxmlformats-officedocument.themeOverride+xml", "application/vnd.openxmlformats-officedocument.themeManager+xml", "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml", "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml", "application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml", "application/inkml+xml" });

//#endregion

    @Override
    public void addParts(com.aspose.slides.Collections.Generic.IGenericList<com.aspose.slides.internal.opc.PackageItem> fileItems)
    {
        // The finally block disposes the iterator even when addPart throws on an unknown content
        // type, and that exception also ends the loop, so later items are not added.
        Iterator iterator = fileItems.iterator();
        try
        {
            while (iterator.hasNext())
                addPart((PackageItem) iterator.next());
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isAssignableTo(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    @Override
    public void addPart(PackageItem item)
    {
        // addPart does not depend on the constructors' checks having run, so it creates any
        // missing list before filing the item.
        if (drawingParts == null)
            drawingParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (themeParts == null)
            themeParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (otherParts == null)
            otherParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (chartParts == null)
            chartParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();
        if (diagramParts == null)
            diagramParts = new com.aspose.slides.Collections.Generic.List<PackageItem>();

        // Cases are positions in the contentTypes table
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(item.getContentPart(), DrawingPartBase.class))
            switch (contentTypes.indexOf(item.getContentPart().getContentType()))
            {
                // Index 0 fills the single mainPart slot rather than a list.
                case 0:
                    mainPart = item;
                    break;
                // Indices 1 to 5 all go into drawingParts.
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    drawingParts.addItem(item);
                    break;
                case 6:
                    chartParts.addItem(item);
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    diagramParts.addItem(item);
                    break;
                case 12:
                    thumbnailPart = item;
                    break;
                // Indices 13 and 14 both add to themeParts, so theme and theme override items
                // share one list.
                case 13:
                    themeParts.addItem(item);
                    break;
                case 14:
                    themeParts.addItem(item);
                    break;
                case 15:
                    corePropertiesPart = item;
                    break;
                case 16:
                    appPropertiesPart = item;
                    break;
                case 17:
                    otherParts.addItem(item);
                    break;
                case 18:
                    customXmlPart = item;
                    break;
                // Index 19 is recognised without error, but the item is not kept in any field or
                // list.
                case 19:
                    break;
                // Any result outside 0 to 19 ends here and throws NotImplementedException, which
                // propagates out of addParts.
                default:
                    throw new com.aspose.slides.exceptions.NotImplementedException(com.aspose.slides.ms.System.StringHelper.concat4("We haven't processing for the part entry with type = ", item.getContentPart().toString()));
            }
        else
        {
            // An item whose content part is non-null but not a DrawingPartBase is left unchanged.
            // Only a null content part is replaced, with a PlaceholderPart.
            if (item.getContentPart() == null)
            {
                item.setContent(new PlaceholderPart());
            }
        }
    }

    /**
     * Uses the inherited writeContent to write into a new FormatReader, copies that into a
     * MemoryStream and returns the stream's bytes, building a fresh array on each call.
     */
    public final byte[] toBytes()
    {
        com.aspose.slides.internal.zlib.FormatReader writer = new com.aspose.slides.internal.zlib.FormatReader();
        writeContent(writer);
        com.aspose.slides.internal.io2.MemoryStream mem = new com.aspose.slides.internal.io2.MemoryStream();
        writer.writeTo(mem);
        return mem.toArray();
    }
}
