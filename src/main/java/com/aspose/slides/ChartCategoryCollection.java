/*
 * Keeps the ordered list of a chart's categories and, while the cell mode is on, a map from each
 * category's cell reference to its category, so adding a cell that is already mapped reuses that
 * category. The useCells flag, true from construction, decides whether new categories are bound to
 * workbook cells or hold literal values. Removal paths unregister a category's cell first, then
 * either call the category's own remove or take it out of the list. The grouping level count
 * drives number detection, address building and run splitting.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class ChartCategoryCollection implements IChartCategoryCollection, PresentationParent
{
	private String formula;
	private boolean useCells;
	private final ChartDataList<IChartCategory> items;
	/**
	 * Keyed by cell reference; registerCell skips references already present, so the first
	 * category registered for a reference stays mapped.
	 */
	private final Dictionary<String, ChartCategory> categoriesByCell;
	private final CategoryExtraData extraData;
	private final ChartData chartData;

	@Override
	public final IChartCategory get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final boolean getUseCells()
	{
		return this.useCells;
	}

	@Override
	public final void setUseCells(boolean value)
	{
		this.useCells = value;
	}

	@Override
	public final int getGroupingLevelCount()
	{
		// With cells in use and a source type other than 2, the count comes from the first
		// category's data cache; otherwise it is the highest max level over all categories plus
		// one, so maxima of 0 and 2 give 3 and an empty collection gives 1.
		if (getUseCells() && chartData.getWorkbookBinding().getSourceType() != 2)
		{
			if (size() > 0)
			{
				return ((ChartCategory)get_Item(0)).getDataCache().getLevelCount();
			}
			else
			{
				return 0;
			}
		}
		else
		{
			int i = 0;
			for (IChartCategory t : items)
			{
				int i1 = ((t.getGroupingLevels() != null) ? ((ChartCategoryLevelsManager)t.getGroupingLevels()).getMaxLevel() : 0);
				if (i < i1)
				{
					i = i1;
				}
			}

			return i + 1;
		}
	}

	@Override
	public final IChartCategory add(IChartDataCell chartDataCell)
	{
		if (useCells)
		{
			ChartCategory cat;
			String refersTo = ((ChartDataCell) chartDataCell).getReference();

			// A reference already mapped returns the existing category, which is then rebound to
			// the passed cell instead of being duplicated.
			if (categoriesByCell.containsKey(refersTo))
			{
				cat = categoriesByCell.get_Item(refersTo);
			}
			else
			{
				cat = new ChartCategory(this);
				items.addItem(cat);
				registerCell(cat);
			}

			cat.setAsCell(chartDataCell);
			return cat;
		}
		else
		{
			throw new InvalidOperationException("For using worksheet set UseCells property to true.");
		}
	}

	@Override
	public final IChartCategory add(Object value)
	{
		ChartCategory cat = new ChartCategory(this);

		// In cell mode a fresh workbook cell receives the value and is registered before the
		// category is appended.
		if (useCells)
		{
			ChartDataCell cell = ((ChartDataWorkbook)chartData.getChartDataWorkbook()).createCell();
			cell.setValue(value);
			cat.setAsCell(cell);
			registerCell(cat);
		}
		else
		{
			cat.setAsLiteral(value);
		}

		items.addItem(cat);
		return cat;
	}

	/**
	 * Only the stored value is set; no cell is created or registered, whatever useCells holds.
	 */
	final ChartCategory addCategoryFromValue(Object value)
	{
		ChartCategory cat = new ChartCategory(this);
		cat.setStoredValue(value);
		items.addItem(cat);

		return cat;
	}

	@Override
	public final int indexOf(IChartCategory value)
	{
		return items.indexOf(value);
	}

	@Override
	public final void remove(IChartCategory value)
	{
		unregisterCell(value);
		value.remove();
	}

	@Override
	public final void removeAt(int index)
	{
		// The category's cell is unregistered before its own remove runs.
		unregisterCell(get_Item(index));
		get_Item(index).remove();
	}

	@Override
	public final void clear()
	{
		synchronized (items)
		{
			// A snapshot array is walked, so changes to items during the loop do not disturb the
			// iteration.
			for (IChartCategory cat : items.toArray(new IChartCategory[]{}))
			{
				unregisterCell(cat);
				cat.remove();
			}
		}
	}

	/**
	 * Unregisters every cell and empties the list without calling each category's remove.
	 */
	final void detachAll()
	{
		synchronized (items)
		{
			for (IChartCategory cat : items.toArray(new IChartCategory[]{}))
			{
				unregisterCell(cat);
			}

			items.clear();
		}
	}

	@Override
	public final IGenericEnumerator<IChartCategory> iterator()
	{
		return items.iterator();
	}

	@Override
	public final IGenericEnumerator<IChartCategory> iteratorJava()
	{
		return items.iteratorJava();
	}

	@Override
	public final int size()
	{
		return items.size();
	}

	@Override
	public final void copyTo(SystemArray2 array, int index)
	{
		items.copyTo(array, index);
	}

	@Override
	public final boolean isSynchronized()
	{
		return false;
	}

	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

	final boolean isNumericData()
	{
		// True only when every non-null level value of every category parses as a number; nulls
		// are skipped, so an empty collection yields true. The non-short-circuit & keeps parsing
		// after the first failure.
		boolean isNumber = true;

		for (int i = 0; i < getGroupingLevelCount(); i++)
		{
			for (int j = 0; j < size(); j++)
			{
				Object val = TypeCasts.<ChartCategory>cast(get_Item(j), ChartCategory.class).getLevelValue(i);

				if (val != null)
				{
					// out parameter for the parsed number
					double[] value = {0};
					isNumber = isNumber & ValueHelper.parseNumber(ByteBoxing.convertToString(val, CultureInfo.getInvariantCulture()), value);
				}
			}
		}

		return isNumber;
	}

	final String getFormula()
	{
		return formula;
	}
	final void setFormula(String value)
	{
		formula = value;
	}

	final CategoryExtraData getExtraData()
	{
		return extraData;
	}

	ChartCategoryCollection(ChartData parent)
	{
		chartData = parent;
		useCells = true;
		items = new ChartDataList<>(parent);
		categoriesByCell = new Dictionary<>();
		extraData = new CategoryExtraData();
	}

	final void removeCategory(ChartCategory cat)
	{
		unregisterCell(cat);

		// The cell is already unregistered when the missing category raises this exception.
		if (!items.removeItem(cat))
		{
			throw new ArgumentException("The value parameter was not found in the collection.");
		}
	}

	final String buildCellsAddress()
	{
		// Level 0 cells of all categories are gathered first; for several levels, non-null cells
		// of levels 1 and up are added and the whole range address is returned.
		ChartCellCollection tempCoolection = ((ChartCellCollection)chartData.getChartDataWorkbook().getCellCollection("", true));

		for (IChartCategory item : items)
		{
			tempCoolection.add(item.getAsCell());
		}

		if (getGroupingLevelCount() == 1)
		{
			return tempCoolection.getCellsAddress();
		}
		else
		{
			for (int i = 1; i < getGroupingLevelCount(); i++)
			{
				for (IChartCategory item : items)
				{
					if (item.getGroupingLevels().get_Item(i) != null)
					{
						tempCoolection.add(item.getGroupingLevels().get_Item(i));
					}
				}
			}
			return tempCoolection.getRangeAddress();
		}
	}

	/**
	 * Splits categories into runs at one level as pairs of start index and run value; a null or
	 * empty value extends the current run, and a different value, compared ordinally, starts a new
	 * one. Values A, null, B, B give (0, "A") and (2, "B"); an empty collection gives an empty
	 * list.
	 */
	final List<KeyValuePair<Integer, String>> getGroupSegments(int level)
	{
		List<KeyValuePair<Integer, String>> result = new List<KeyValuePair<Integer, String>>();

		int idx = 0;
		if (size() == 0)
		{
			return result;
		}

		Object val = TypeCasts.<ChartCategory>cast(get_Item(0), ChartCategory.class).getLevelValue(level);

		for (int i = 0; i < size(); i++)
		{
			Object item = ((ChartCategory)get_Item(i)).getLevelValue(level);
			if (item != null && (val == null || !StringHelper.equalsOrdinal(val.toString(), item.toString())) &&
				!"".equals(item.toString()))
			{
				result.addItem(new KeyValuePair<Integer, String>(idx, (val != null) ? val.toString() : StringHelper.EMPTY));
				idx = i;
				val = item;
			}
		}

		result.addItem(new KeyValuePair<Integer, String>(idx, (val != null) ? val.toString() : StringHelper.EMPTY));
		return result;
	}

	private void unregisterCell(IChartCategory category)
	{
		// Only a source type of 2 lets the map entry be removed; on other sources entries stay.
		if (FileUriConverter.findAncestor(ChartData.class, chartData).getWorkbookBinding().getSourceType() != 2)
		{
			return;
		}

		if (useCells && category.getAsCell() != null)
		{
			String category_refersTo = ((ChartDataCell) category.getAsCell()).getReference();

			categoriesByCell.removeItemByKey(category_refersTo);
		}
	}

	private void registerCell(IChartCategory category)
	{
		if (useCells && category.getAsCell() != null)
		{
			String category_refersTo = ((ChartDataCell) category.getAsCell()).getReference();

			if (!categoriesByCell.containsKey(category_refersTo))
			{
				categoriesByCell.addItem(category_refersTo, (ChartCategory)category);
			}
		}
	}

	@Override
	public final PresentationParent getParent_Immediate() 
	{
		return this.chartData;
	}
}
