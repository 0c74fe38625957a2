package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.calendar.CultureInfo;

/**
 * The chart data workbook as the formula calculation sees it: its sheets by name, ranges resolved
 * to expressions, and which ranges each formula cell depends on.
 */
class CalcWorkbook
{
	private final ChartDataWorkbook workbook;
	private final DependencyTracker dependencyTracker = new DependencyTracker();
	private boolean alwaysRecalculate;
	private CultureInfo culture = CultureInfo.getCurrentCulture();

	CalcWorkbook(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;
	}

	/** The calculation view of the named sheet, or null when the workbook has no such sheet. */
	final CellContext getContext(String sheetName)
	{
		ChartDataWorksheet sheet = workbook.findWorksheet(sheetName);
		return sheet == null ? null : sheet.getCellContext();
	}

	/**
	 * The range as an expression on its sheet, or on the first sheet when it names none; null
	 * when the sheet does not exist.
	 */
	final CalcExpression getRange(Reference range)
	{
		CellContext context;
		if (range.getSheetName() == null)
		{
			context = workbook.getWorksheetCount() > 0 ? workbook.getWorksheet(0).getCellContext() : null;
		}
		else
		{
			context = getContext(range.getSheetName());
		}
		return context == null ? null : context.resolveRange(range);
	}

	/** Whether formula cells are calculated again on every read instead of once per change. */
	/**
	 * The date system of the workbook's serial dates: 0 counts from 1900, 1 from 1904.
	 */
	final int getDateSystem()
	{
		return workbook.getDateSystem();
	}

	final boolean isAlwaysRecalculate()
	{
		return alwaysRecalculate;
	}

	final void setAlwaysRecalculate(boolean value)
	{
		alwaysRecalculate = value;
	}

	/** The culture cell text is read in as numbers; the current culture unless set. */
	final CultureInfo getCulture()
	{
		return culture;
	}

	final void setCulture(CultureInfo value)
	{
		culture = value == null ? CultureInfo.getCurrentCulture() : value;
	}

	final DependencyTracker getDependencyTracker()
	{
		return dependencyTracker;
	}

	/**
	 * The ranges each formula cell reads, by sheet name and cell location, as registered when the
	 * cell's formula is evaluated.
	 */
	static final class DependencyTracker
	{
		private final Dictionary<String, IGenericList<Reference>> dependencies = new Dictionary<String, IGenericList<Reference>>();

		private static String key(String sheetName, CellReference location)
		{
			return sheetName + "!" + location.toString();
		}

		final void addDependencies(String sheetName, CellReference location, IGenericList<Reference> ranges)
		{
			dependencies.set_Item(key(sheetName, location), ranges);
		}

		final void removeDependencies(String sheetName, CellReference location)
		{
			dependencies.removeItemByKey(key(sheetName, location));
		}
	}
}
