/*
 * Carries the shared state for one chart-workbook load: the target workbook, the load options, the
 * interruption token and a set of lookup tables that the constructor creates empty.
 * ChartDataLoader builds one context per load and hands it to each part reader. writeCells later
 * looks worksheets up by part name through getWorksheetMap, and addWarning routes messages to the
 * workbook's warning callback.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.opc.PackageItem;

class ChartPartContext extends com.aspose.slides.internal.opc.PackageLoadState
{
	public ChartPartContext(IChartDataWorkbook workbook, LoadOptions loadOptions, InterruptionToken interruptionToken)
	{
		this.loadOptions = loadOptions;
		this.interruptionToken = interruptionToken;
		// Because of this cast, the workbook passed in must be a ChartDataWorkbook; any other
		// IChartDataWorkbook implementation fails here with a ClassCastException.
		this.workbook = (ChartDataWorkbook) workbook;
		imageMap = new Dictionary<com.aspose.slides.internal.opc.PackageItem, IPPImage>();
		audioMap = new Dictionary<com.aspose.slides.internal.opc.PackageItem, IAudio>();
		videoMap = new Dictionary<com.aspose.slides.internal.opc.PackageItem, IVideo>();
		themeMap = new Dictionary<com.aspose.slides.internal.opc.PackageItem, ITheme>();
		hyperlinkMap = new Dictionary<String, List<IHyperlink>>();
		commentAuthorMap = new Dictionary<Long, ICommentAuthor>();
		worksheetMap = new Dictionary<String, IChartDataWorksheet>();
		relationMap = new SortedList<String, SortedList<String, PackageItem>>();
		relationBuilder = new ChartFormulaRegistry();
	}
	/**
	 * Returns the map itself rather than a copy, so entries added by callers are seen by later
	 * lookups such as the worksheet resolution in ChartDataLoader.writeCells.
	 */
	final Dictionary<String, IChartDataWorksheet> getWorksheetMap()
	{
		return worksheetMap;
	}
	final ChartDataWorkbook getWorkbook()
	{
		return workbook;
	}
	private ChartDataWorkbook workbook;
	private int counter = 0;
	final private Dictionary<com.aspose.slides.internal.opc.PackageItem, IPPImage> imageMap;

	final private Dictionary<com.aspose.slides.internal.opc.PackageItem, IAudio> audioMap;
	final private Dictionary<com.aspose.slides.internal.opc.PackageItem, IVideo> videoMap;
	final private Dictionary<com.aspose.slides.internal.opc.PackageItem, ITheme> themeMap;
	final private Dictionary<String, List<IHyperlink>> hyperlinkMap;
	final private Dictionary<Long, ICommentAuthor> commentAuthorMap;
	final private Dictionary<String, IChartDataWorksheet> worksheetMap;

	final private List<IShape> shapes = new List<IShape>();
	final private SortedList<String, SortedList<String, com.aspose.slides.internal.opc.PackageItem>> relationMap;
	final private LoadOptions loadOptions;
	final private ChartFormulaRegistry relationBuilder;
	final private InterruptionToken interruptionToken;
	final LoadOptions getLoadOptions()
	{
		return loadOptions;
	}
	final ChartFormulaRegistry getRelationBuilder()
	{
		return relationBuilder;
	}
	final InterruptionToken getInterruptionToken()
	{
		return this.interruptionToken;
	}


	/**
	 * A warning is delivered only when the workbook has options and those options have a warning
	 * callback; otherwise the message is dropped without an error. The location value is passed
	 * unchanged to the WarningInfo.
	 */
	final void addWarning(String message, int location)
	{
		if (getWorkbook().getWorkbookOptions() != null)
		{
			if (getWorkbook().getWorkbookOptions().getWarningCallback() != null)
			{
				new com.aspose.slides.internal.markup.WarningInfo(message, location).sendWarning(getWorkbook().getWorkbookOptions().getWarningCallback());
			}
		}
	}
}
