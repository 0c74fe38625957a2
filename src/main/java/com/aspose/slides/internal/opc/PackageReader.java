package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.function.Predicate;

/**
 * A spreadsheet package (the workbook embedded with a chart) read from a stream, with its parts
 * sorted by type as they are loaded: the worksheets in package order, and the styles, shared strings
 * and calculation chain parts and the
 * core, extended and custom document properties parts (a later part of the same type replaces an
 * earlier one).
 */
public class PackageReader extends OpcPackage2
{
	private List<PackageItem> worksheetParts;
	private PackageItem stylesPart;
	private PackageItem sharedStringsPart;
	private PackageItem calcChainPart;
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
		else if (TypeCasts.isInstance2(content, SharedStringsPart.class))
		{
			sharedStringsPart = item;
		}
		else if (TypeCasts.isInstance2(content, CalcChainPart.class))
		{
			calcChainPart = item;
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
	 * The shared strings part (xl/sharedStrings.xml), or null.
	 */
	public final PackageItem getDefinedNamesPart()
	{
		return sharedStringsPart;
	}

	/**
	 * The calculation chain part (xl/calcChain.xml), or null.
	 */
	public final PackageItem getHyperlinksPart()
	{
		return calcChainPart;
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

	/**
	 * The package as the collection of its parts.
	 */
	public final PackageReader getPartCollection()
	{
		return this;
	}

	/**
	 * The parts of the given kind, in package order.
	 */
	public final PackageItem[] getPartsByType(Predicate<PackageItem> type)
	{
		List<PackageItem> result = new List<PackageItem>();
		for (PackageItem item : getParts())
		{
			if (type.test(item))
			{
				result.addItem(item);
			}
		}
		return result.toArray(new PackageItem[0]);
	}

	/**
	 * Takes the parts of the given kind out of the package and out of the part slots above.
	 */
	public final void removePartsByType(Predicate<PackageItem> type)
	{
		for (PackageItem item : getPartsByType(type))
		{
			removePart(item);
			worksheetParts.removeItem(item);
			if (item == stylesPart)
			{
				stylesPart = null;
			}
			if (item == sharedStringsPart)
			{
				sharedStringsPart = null;
			}
			if (item == calcChainPart)
			{
				calcChainPart = null;
			}
			if (item == corePropertiesPart)
			{
				corePropertiesPart = null;
			}
			if (item == extendedPropertiesPart)
			{
				extendedPropertiesPart = null;
			}
			if (item == customPropertiesPart)
			{
				customPropertiesPart = null;
			}
		}
	}
}
