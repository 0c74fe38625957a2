package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * A spreadsheet package (the workbook embedded with a chart) read from a stream, with its parts
 * sorted by type as they are loaded: the worksheets in package order, and the styles part and the
 * core, extended and custom document properties parts (a later part of the same type replaces an
 * earlier one).
 */
public class PackageReader extends OpcPackage2
{
	private List<PackageItem> worksheetParts;
	private PackageItem stylesPart;
	private PackageItem corePropertiesPart;
	private PackageItem extendedPropertiesPart;
	private PackageItem customPropertiesPart;

	public PackageReader(ByteStream stream, CancelToken cancelToken)
	{
		load(stream, cancelToken);
		if (worksheetParts == null)
		{
			worksheetParts = new List<PackageItem>();
		}
	}

	@Override
	public void addPart(PackageItem item)
	{
		super.addPart(item);
		if (worksheetParts == null)
		{
			worksheetParts = new List<PackageItem>();
		}
		ContentTypeBase content = item.getContent();
		if (TypeCasts.isInstance2(content, WorksheetPart.class))
		{
			worksheetParts.addItem(item);
		}
		else if (TypeCasts.isInstance2(content, StylesPart.class))
		{
			stylesPart = item;
		}
		else if (TypeCasts.isInstance2(content, CorePropertiesPart.class))
		{
			corePropertiesPart = item;
		}
		else if (TypeCasts.isInstance2(content, AppPropertiesPart.class))
		{
			extendedPropertiesPart = item;
		}
		else if (TypeCasts.isInstance2(content, CustomPropertiesPart.class))
		{
			customPropertiesPart = item;
		}
	}

	/**
	 * The workbook part: the target of the package's officeDocument relationship.
	 */
	public final PackageItem getWorkbookPart()
	{
		return getMainPart();
	}

	public final PackageItem[] getWorksheetParts()
	{
		return worksheetParts.toArray(new PackageItem[0]);
	}

	public final PackageItem getStylesPart()
	{
		return stylesPart;
	}

	/**
	 * The core properties part (/docProps/core.xml), or null.
	 */
	public final PackageItem getFontsPart()
	{
		return corePropertiesPart;
	}

	/**
	 * The extended properties part (/docProps/app.xml), or null.
	 */
	public final PackageItem getSlicersPart()
	{
		return extendedPropertiesPart;
	}

	public final PackageItem getCustomPropertiesPart()
	{
		return customPropertiesPart;
	}

	/**
	 * Every part of the package, in package order.
	 */
	public final PackageItem[] getAllParts()
	{
		return getParts();
	}
}
