package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;

/**
 * Reads the workbook part of a chart's workbook package: the date system of the workbook and its
 * sheets, each with the cells of its worksheet part. The shared strings and the styles are read
 * before, since the cells refer to them by index.
 */
class DrawingWriter extends SpreadsheetPart
{
	private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
	private static final String STRICT_RELATIONSHIPS_NAMESPACE = "http://purl.oclc.org/ooxml/officeDocument/relationships";

	DrawingWriter(PackageItem packageItem, ChartPartContext context)
	{
		super(packageItem, context);
	}

	/**
	 * Adds a worksheet for every sheet of the workbook, in order, and registers it under its part
	 * name in the context. A sheet whose relationship or part is missing gets an empty worksheet.
	 * The workbook and worksheet parts read are marked processed: they are written anew from the
	 * workbook.
	 */
	final void load(ChartDataWorkbook workbook)
	{
		PresetPositionElement root = loadDocument(getPart());
		if (root == null)
		{
			return;
		}
		String ns = root.getNamespaceURI();
		PresetPositionElement properties = root.findElement("workbookPr", ns);
		if (properties != null)
		{
			workbook.setDateSystem(properties.getBooleanAttribute("date1904", "", false) ? 1 : 0);
		}
		PresetPositionElement sheets = root.findElement("sheets", ns);
		if (sheets != null)
		{
			for (PresetPositionElement sheet : sheets.getElements("sheet", ns))
			{
				getContext().getInterruptionToken().throwIfInterruptionRequested();
				ChartDataWorksheet worksheet = workbook.getWorksheet(sheet.getAttribute("name", ""));
				String relationshipId = sheet.hasAttribute("id", RELATIONSHIPS_NAMESPACE)
						? sheet.getAttribute("id", RELATIONSHIPS_NAMESPACE)
						: sheet.getAttribute("id", STRICT_RELATIONSHIPS_NAMESPACE);
				Relationship relationship = getPart().getRelationshipCollection().getById(relationshipId);
				PackageItem sheetPart = relationship == null ? null : relationship.getTargetPart();
				if (sheetPart != null)
				{
					getContext().getWorksheetMap().set_Item(sheetPart.getName(), worksheet);
					readCells(worksheet, sheetPart, workbook, getContext());
				}
			}
		}
		getPart().setProcessed(true);
	}

	/**
	 * Writes the cells of every worksheet of the workbook into the sheetData of its worksheet
	 * part; a worksheet without a sheet in the workbook part gets a new worksheet part, related
	 * to the workbook part and listed among its sheets. The rest of each part stays as read.
	 */
	final void save(ChartDataWorkbook workbook)
	{
		PresetPositionElement root = loadDocument(getPart());
		String ns = root.getNamespaceURI();
		PresetPositionElement sheets = root.findElement("sheets", ns);
		if (sheets == null)
		{
			sheets = root.appendElement("sheets", ns);
			sheets.setPrefix(root.getPrefix());
		}
		boolean sheetAdded = false;
		int sheetId = 0;
		for (PresetPositionElement sheet : sheets.getElements("sheet", ns))
		{
			sheetId = Math.max(sheetId, sheet.getIntAttribute("sheetId", "", 0));
		}
		for (int i = 0; i < workbook.getWorksheetCount(); i++)
		{
			getContext().getInterruptionToken().throwIfInterruptionRequested();
			ChartDataWorksheet worksheet = workbook.getWorksheet(i);
			PackageItem sheetPart = null;
			for (PresetPositionElement sheet : sheets.getElements("sheet", ns))
			{
				if (worksheet.getName().equalsIgnoreCase(sheet.getAttribute("name", "")))
				{
					String relationshipId = sheet.hasAttribute("id", RELATIONSHIPS_NAMESPACE)
							? sheet.getAttribute("id", RELATIONSHIPS_NAMESPACE)
							: sheet.getAttribute("id", STRICT_RELATIONSHIPS_NAMESPACE);
					Relationship relationship = getPart().getRelationshipCollection().getById(relationshipId);
					sheetPart = relationship == null ? null : relationship.getTargetPart();
					break;
				}
			}
			if (sheetPart == null)
			{
				sheetPart = getPart().getPackage().createPart("/xl/worksheets/sheet{0}.xml", new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe()
				{
					private int number;

					@Override
					public String getDelegateId()
					{
						return "Aspose.Slides.WorkbookWriter.GetNextWorksheetFileNumber()";
					}

					@Override
					public int detect()
					{
						return ++number;
					}
				}, new com.aspose.slides.internal.opc.WorksheetPart());
				sheetPart.setData(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><worksheet xmlns=\"" + ns
						+ "\"><sheetData/></worksheet>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
				PresetPositionElement sheet = sheets.appendElement("sheet", ns);
				sheet.setPrefix(sheets.getPrefix());
				sheet.setAttribute("name", "", worksheet.getName());
				sheet.setIntAttribute("sheetId", "", ++sheetId);
				sheet.setAttribute("id", RELATIONSHIPS_NAMESPACE, getPart().getRelationshipCollection().addRelationship(sheetPart).getId());
				sheetAdded = true;
			}
			writeCells(worksheet, sheetPart);
		}
		if (sheetAdded)
		{
			saveDocument(root, getPart());
		}
	}

	/**
	 * Writes the worksheet's cells as the sheetData element of the worksheet part, and the range
	 * they cover as its dimension.
	 */
	private static void writeCells(ChartDataWorksheet worksheet, PackageItem sheetPart)
	{
		PresetPositionElement root = loadDocument(sheetPart);
		String ns = root.getNamespaceURI();
		PresetPositionElement sheetData = root.findElement("sheetData", ns);
		if (sheetData == null)
		{
			sheetData = root.appendElement("sheetData", ns);
			sheetData.setPrefix(root.getPrefix());
		}
		WorksheetCells cells = worksheet.getCells();
		cells.writeRows(sheetData);
		PresetPositionElement dimension = root.findElement("dimension", ns);
		if (dimension != null && cells.getMaxRow() >= cells.getMinRow())
		{
			String first = WorksheetCells.toCellName(cells.getMinRow(), cells.getMinColumn());
			String last = WorksheetCells.toCellName(cells.getMaxRow(), cells.getMaxColumn());
			dimension.setAttribute("ref", "", first.equals(last) ? first : first + ":" + last);
		}
		saveDocument(root, sheetPart);
	}

	private static void saveDocument(PresetPositionElement root, PackageItem part)
	{
		com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
		root.getTypedOwnerDocument().save(stream);
		part.setData(stream.toArray());
	}

	/**
	 * Reads the cells of the sheetData element of the worksheet part.
	 */
	private static void readCells(ChartDataWorksheet worksheet, PackageItem sheetPart, ChartDataWorkbook workbook, ChartPartContext context)
	{
		PresetPositionElement root = loadDocument(sheetPart);
		if (root == null)
		{
			return;
		}
		PresetPositionElement sheetData = root.findElement("sheetData", root.getNamespaceURI());
		if (sheetData != null)
		{
			List<String> sharedStrings = new List<String>();
			for (String text : workbook.sharedStrings)
			{
				sharedStrings.addItem(text);
			}
			worksheet.getCells().readRows(sheetData, sharedStrings, context);
		}
		sheetPart.setProcessed(true);
	}

	/**
	 * The root element of the part's XML, with cell elements ("c") read as CellXmlElement; null
	 * for a part without data.
	 */
	private static PresetPositionElement loadDocument(PackageItem part)
	{
		if (part.getData() == null)
		{
			return null;
		}
		SheetDocument document = new SheetDocument();
		document.load(part.getStream());
		return document.getRootElement();
	}

	/**
	 * A spreadsheet part as an element tree.
	 */
	private static final class SheetDocument extends MarkupDocument
	{
		private final NamespacedElementMap elementFactory = new NamespacedElementMap("");

		SheetDocument()
		{
			super(null);
			elementFactory.putEntry("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "c", CellXmlElement.createFactory2());
			elementFactory.putEntry("http://purl.oclc.org/ooxml/spreadsheetml/main", "c", CellXmlElement.createFactory2());
		}

		@Override
		protected NamespacedElementMap getElementFactory()
		{
			return elementFactory;
		}
	}
}
