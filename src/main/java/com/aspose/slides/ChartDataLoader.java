/*
 * Loads a chart's embedded workbook package into a ChartDataWorkbook. load opens the package with
 * a cancel hook tied to the InterruptionToken, builds the shared ChartPartContext and sets the
 * document format from the root part's content type. It then runs the part readers in a fixed
 * order: private records, defined names, styles, drawings, hyperlinks and extension parts.
 * writeCells runs last; it stores every part not yet processed in the workbook's resource table
 * and copies the workbook and worksheet relationships into the writer context and the
 * per-worksheet lists.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.opc.ExcludedPart;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.PartType;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ChartDataLoader
{
	static boolean initialized = false;

	/**
	 * The context must be assigned before the process methods run, because every reader they
	 * create is handed this.context.
	 */
	public final void load(ChartDataWorkbook workbook, com.aspose.slides.internal.io2.ByteStream inputStream, LoadOptions loadOptions, final InterruptionToken interruptionToken)
	{
		com.aspose.slides.internal.opc.PackageReader parser= new com.aspose.slides.internal.opc.PackageReader(inputStream, new com.aspose.slides.internal.text.CancelToken()
				{
					@Override
					public final void invoke()
					{
						// The package reader calls this hook while it parses, so a requested
						// interruption takes effect during parsing rather than after it.
						interruptionToken.throwIfInterruptionRequested();
					}
					@Override
					public final String getDelegateId()
					{
						// The id depends on the token's identity hash, which ties the hook to this
						// particular token instance.
						return Integer.toString(System.identityHashCode(interruptionToken)) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";

					}
				});
		this.context = new ChartPartContext(workbook, loadOptions, interruptionToken);
		this.rootPart = parser.getWorkbookPart();

		workbook.setDocumentFormat(CellRangeFactory2.create(this.rootPart.getPart().getContentType(), 0));

		applyPrivateRecords(parser, workbook.getWorkbookOptions());
		processNames(parser, workbook);
		processConditionalFormats(parser, workbook);
		processDrawings(parser, workbook);
		processHyperlinks(parser, workbook);
		processExtendedRecords(parser, workbook);

		// Concluding add all package items.
		writeCells(parser, workbook, this.context);
	}

	private void applyPrivateRecords(com.aspose.slides.internal.opc.PackageReader parser, WorkbookOptions privateRecords)
	{
		// Private-record parts only switch on a flag in the workbook options. The parts themselves
		// are then removed from the part collection instead of being read.
		if (parser.getPartCollection().getPartsByType(PartType.privateRecords).length > 0)
		{
			privateRecords.registerPrivateRecords();
			parser.getPartCollection().removePartsByType(PartType.privateRecords);
		}
	}


	private void processNames(com.aspose.slides.internal.opc.PackageReader parser, ChartDataWorkbook workbook)
	{
		if (parser.getDefinedNamesPart() != null)
		{
			DefinedNameWriter writer= new DefinedNameWriter(parser.getDefinedNamesPart(), this.context);
			writer.load(workbook);
		}
	}


	private void processConditionalFormats(com.aspose.slides.internal.opc.PackageReader parser, ChartDataWorkbook workbook)
	{
		if (parser.getStylesPart() != null)
		{
			StyleSheetPart writer= new StyleSheetPart(parser.getStylesPart(), this.context);
			writer.readStyleSheet(workbook);
		}
	}



	private void processDrawings(com.aspose.slides.internal.opc.PackageReader parser, ChartDataWorkbook workbook)
	{
		// Unlike the other readers, this one always runs, and it works from the workbook part.
		DrawingWriter writer= new DrawingWriter(parser.getWorkbookPart(), this.context);
		writer.load(workbook);
	}


	private void processHyperlinks(com.aspose.slides.internal.opc.PackageReader parser, ChartDataWorkbook workbook)
	{
		if (parser.getHyperlinksPart() != null)
		{
			HyperlinkWriter writer= new HyperlinkWriter(parser.getHyperlinksPart(), this.context);
			writer.load(workbook);
		}
	}


	private void processExtendedRecords(com.aspose.slides.internal.opc.PackageReader parser, ChartDataWorkbook workbook)
	{
		if (parser.getFontsPart() != null)
		{
			CorePropertiesSerializer writer= new CorePropertiesSerializer(parser.getFontsPart(), this.context);
			writer.readCoreProperties(workbook.getWriterContext().getExtensionData());
		}
		if (parser.getSlicersPart() != null)
		{
			SlicerWriter writer= new SlicerWriter(parser.getSlicersPart(), this.context);
			writer.read(workbook.getWriterContext().getExtensionData());
		}
		if (parser.getCustomPropertiesPart() != null)
		{
			CustomPropertiesSerializer writer= new CustomPropertiesSerializer(parser.getCustomPropertiesPart(), this.context);
			writer.readProperties(workbook.getWriterContext().getExtensionData());
		}
	}

	static void writeCells(com.aspose.slides.internal.opc.PackageReader parser, ChartDataWorkbook workbook, ChartPartContext context)
	{
		WorkbookWriterContext workbookWriterContext= workbook.getWriterContext();

		// Parts already marked processed and excluded parts are skipped. Each remaining part is
		// registered with its name, data, media type, parameter value (an empty string when there
		// are no parameters) and relationships. It is then marked processed so that a later pass
		// would not add it again.
		for (PackageItem item : parser.getAllParts())
		{
			// Skip items already processed and excluded parts
			if (!item.isProcessed() && !com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(item.getPart(), ExcludedPart.class))
			{
				workbookWriterContext.getResourceTable().addEntry(item.getName(), item.getData(), item.getPart().getMediaType(), item.getPart().getParameters() != null ? item.getPart().getParameters().getValue() : "", item.getRelationshipCollection());
				item.setProcessed(true);
			}
		}

		for (Relationship rel : parser.getWorkbookPart().getRelationshipCollection().getAll())
		{
			ChartDataLoader.appendCellEntry(workbookWriterContext, workbookWriterContext.getRelationships(), rel);
		}
		// Worksheet parts are copied into a list first and then iterated. Each part's name must
		// already be a key in the context's worksheet map.
		List<PackageItem> itemList = new List<PackageItem>();
		for (PackageItem item : parser.getWorksheetParts())
		{
			itemList.addItem(item);
		}
		Iterator<PackageItem> iterator = itemList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				PackageItem worksheetPart = iterator.next();
				ChartDataWorksheet ws = (ChartDataWorksheet) context.getWorksheetMap().get_Item(worksheetPart.getName());
				ShapeFormatSet2 ctx = ws.getShapeFormatSet();
				for (Relationship r : worksheetPart.getRelationshipCollection().getAll())
				{
					appendCellEntry(workbookWriterContext, ctx.getPackageList(), r);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * Both branches add one RelationshipSpec copied from rel to the list. The only difference is
	 * that a resource-table entry found for the target with no path takes the relationship type as
	 * its path. For example, an entry with an empty path and a relationship of type T ends up with
	 * path T, while an entry that already has a path keeps it.
	 */
	private static void appendCellEntry(WorkbookWriterContext workbookContext, List<RelationshipSpec> list, Relationship rel)
	{
		FontResource source = workbookContext.getResourceTable().getEntry(rel.getTarget());
		if (source != null)
		{
			if (StringHelper.isNullOrEmpty(source.getPath()))
			{
				source.setPath(rel.getType());
			}
			RelationshipSpec item = new RelationshipSpec(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode());
			list.addItem(item);
		}
		else
		{
			RelationshipSpec item = new RelationshipSpec(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode());
			list.addItem(item);
		}
	}

	private ChartPartContext context;
	private PackageItem rootPart;
}
