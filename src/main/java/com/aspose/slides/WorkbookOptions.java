package com.aspose.slides;

/**
 * Settings of the chart data workbook that come from outside the workbook package: where load
 * warnings go (the warning callback of the presentation's load options) and whether the package
 * held private records, whose parts are dropped on load.
 */
class WorkbookOptions
{
	private final ChartDataWorkbook workbook;
	private boolean privateRecords;

	WorkbookOptions(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;
	}

	/** The warning callback of the presentation the chart was loaded with, or null. */
	final IWarningCallback getWarningCallback()
	{
		IChart chart = workbook.getChartData().getChart();
		IPresentation presentation = chart == null ? null : chart.getPresentation();
		if (!(presentation instanceof Presentation))
		{
			return null;
		}
		LoadOptions options = ((Presentation)presentation).getLoadOptions();
		return options == null ? null : options.getWarningCallback();
	}

	/** Notes that the package held private records. */
	final void registerPrivateRecords()
	{
		privateRecords = true;
	}

	final boolean hasPrivateRecords()
	{
		return privateRecords;
	}
}
