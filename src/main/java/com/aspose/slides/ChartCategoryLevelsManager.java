/*
 * Holds a category's grouping level cells in a list indexed by level, whose level 0 slot starts as
 * null. Setting a level pads the list with nulls up to it, then stores either the given cell or a
 * new cell in the same sheet and row as the level 0 cell, the level's count of columns to its
 * left. Deleting trims trailing nulls, so getMaxLevel tracks the highest level still set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class ChartCategoryLevelsManager implements IChartCategoryLevelsManager
{
	@Override
	public final IChartDataCell get_Item(int level)
	{
		if (level < 0)
		{
			throw new ArgumentOutOfRangeException("level must be >= 0");
		}

		// Levels past the list end and empty slots both read as null.
		if (level >= levels.size())
		{
			return null;
		}
		else
		{
			if (levels.get_Item(level) != null)
			{
				return levels.get_Item(level).getCell();
			}
			else
			{
				return null;
			}
		}
	}

	@Override
	public final void setGroupingItem(int level, Object value)
	{
		ChartDataCell firstGroupingLevelCell = null;

		// The level 0 cell is read first because both the column limit check and the placement of
		// non-cell values depend on it.
		if (levels.get_Item(0) != null)
		{
			firstGroupingLevelCell = (ChartDataCell) levels.get_Item(0).getCell();
		}

		if (level < 0)
		{
			throw new ArgumentOutOfRangeException("level must be >= 0");
		}

		// Level 0 needs either a cell value or an existing level 0 cell.
		if (level == 0 && !TypeCasts.isInstance(value, ChartDataCell.class) && firstGroupingLevelCell == null)
		{
			throw new ArgumentException("Undefined workbook cell for category of level 0.");
		}

		if (firstGroupingLevelCell != null)
		{
			// A level may not exceed the level 0 cell's zero-based column; a level 0 cell in
			// column 2 allows levels 0 to 2.
			if (firstGroupingLevelCell.getColumn() - level < 0)
			{
				throw new ArgumentException(StringHelper.concat4("Cell for category of level 0 has Name \"", firstGroupingLevelCell.getReference(), "\". ",
						"It's zero-based column number is ", Int32Helper.toString(firstGroupingLevelCell.getColumn()), ". ",
						"So max level for this category is ", Int32Helper.toString(firstGroupingLevelCell.getColumn()), "."));
			}
		}

		// Filling up the list with nulls up to the specified 'level' inclusive
		for (int index = levels.size(); index <= level; index++)
		{
			levels.addItem(null);
		}

		IChartDataCell levelCell = TypeCasts.<IChartDataCell>cast(value, IChartDataCell.class);
		if (levelCell != null)
		{
			levels.set_Item(level, new CellReference2(levelCell, parent));
		}
		else
		{
			if (firstGroupingLevelCell == null)
			{
				throw new NullReferenceException("ChartDataCell couldn't be empty.");
			}

			ChartDataWorkbook workbook = ((ChartDataWorksheet)firstGroupingLevelCell.getChartDataWorksheet()).getWorkbook();

			// For levels other than 0 the corresponding cell's column is determined 
			//		by decrementing the value of column number of the first cell by the relevant level
			levels.set_Item(level, new CellReference2(workbook.getCell(firstGroupingLevelCell.getChartDataWorksheet().getIndex(), firstGroupingLevelCell.getRow(),
								firstGroupingLevelCell.getColumn() - level, value), parent));
		}
	}

	@Override
	public final void deleteGroupingItem(int level)
	{
		// Level 0 and out-of-range levels are ignored.
		if (0 < level && level < levels.size())
		{
			levels.set_Item(level, null);

			int index = levels.size() - 1;
			// Trimming stops at index 0, so the level 0 entry stays; deleting level 3 from c0, c1,
			// null, c3 leaves c0, c1.
			while(index > 0 && levels.get_Item(index) == null)
			{
				levels.removeAt(index--);
			}
		}
	}

	private List<CellReference2> levels;
	private PresentationParent parent;

	final int getMaxLevel()
	{
		return levels.size() - 1;
	}

	ChartCategoryLevelsManager(PresentationParent parent)
	{
		this.parent = parent; 

		levels = new List<CellReference2>();
		// the list starts with a single null entry for level 0
		levels.addItem(null);
	}

}
