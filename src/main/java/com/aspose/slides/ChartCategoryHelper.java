/*
 * Loads chart categories from a series' cached string or numeric data into a
 * ChartCategoryCollection, and writes a collection back out as a new numeric or string dimension.
 * On reading, readCategories finds the series' data elements and checks for a string cache of type
 * 1 before falling back to a numeric cache of type 5. Each read path clears the collection, counts
 * the levels that have points, creates one empty category per point slot, and then fills level
 * values by each point's stored index. On writing, loadCategories uses isNumericData to pick the
 * form and emits one level per grouping level, converting cell values with the invariant culture.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.*;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.SystemMath;

class ChartCategoryHelper
{
    /**
     * Leaves the collection untouched when no data elements are found or neither cache is present.
     * Because the string cache is checked first, it is used whenever both kinds exist.
     */
    public static void readCategories(ChartCategoryCollection categories, SeriesElementData series, ChartSpaceElementData space)
    {
        NamedValue[] dataElements = ChartSeriesLayoutUtil.findDataElements(series, space.getChartData());
        if (dataElements == null)
            return;

        StringDimension stringCache = findStringCache(dataElements);
        if (stringCache == null)
        {
            NumericData numericCache = findNumericCache(dataElements);
            if (numericCache == null)
                return;

            readNumericCategories(categories, numericCache);
        }
        else
        {
            readStringCategories(categories, stringCache);
        }
    }

    private static void readNumericCategories(ChartCategoryCollection categories, NumericData source)
    {
        // clear() runs only after use-cells and the formula are set, so any existing categories
        // are dropped before the rebuild.
        categories.setUseCells(true);
        categories.setFormula(source.getFormula().getText());
        categories.clear();
        // Level point counts are compared as unsigned 32-bit values. Only indices 0 to maxLevel-1
        // of the level array are visited afterwards, so non-empty levels are expected to come
        // first.
        int maxLevel = 0;
        for (int i = 0; i < source.getLevels().length; i++)
        {
            if ((source.getLevels()[i].getPointCount() & 0xFFFFFFFFL) > 0)
                maxLevel++;
        }

        // The category count is the largest point count among those levels. For example, levels
        // with 3 and 5 points produce five categories.
        int max = 0;
        for (int i = 0; i < maxLevel; i++)
            max = SystemMath.max(max, (int)source.getLevels()[i].getPointCount());

        for (int i = 0; i < max; i++)
        {
            // Level 0 gets its null value at creation and levels 1 to maxLevel-1 are set to null
            // explicitly, so every used level has a value before any points are assigned.
            ChartCategory cat = categories.addCategoryFromValue(null);
            for (int j = 1; j < maxLevel; j++)
                cat.getDataCache().setLevelValue(j, null);
        }

        // Points are placed by their stored index, not by their position in the list, so a skipped
        // index keeps the null set above.
        for (int i = 0; i < maxLevel; i++)
            for (NumericPoint2 point : source.getLevels()[i].getPoints())
                ((ChartCategory)categories.get_Item((int)point.getIndex())).getDataCache().setLevelValue(i, point.getValue());
    }

    /**
     * Follows the same steps as readNumericCategories, using the string level's ptCount, idx and
     * val.
     */
    private static void readStringCategories(ChartCategoryCollection categories, StringDimension source)
    {
        categories.setUseCells(true);
        categories.setFormula(source.getFormula().getText());
        categories.clear();
        int maxLevel = 0;
        for (int i = 0; i < source.getLevels().length; i++)
        {
            if ((source.getLevels()[i].getPtCount() & 0xFFFFFFFFL) > 0)
                maxLevel++;
        }

        int max = 0;
        for (int i = 0; i < maxLevel; i++)
            max = SystemMath.max(max, (int)source.getLevels()[i].getPtCount());

        for (int i = 0; i < max; i++)
        {
            ChartCategory cat = categories.addCategoryFromValue(null);
            for (int j = 1; j < maxLevel; j++)
                cat.getDataCache().setLevelValue(j, null);
        }

        for (int i = 0; i < maxLevel; i++)
            for (StringValue point : source.getLevels()[i].getPoints())
                ((ChartCategory)categories.get_Item((int)point.getIdx())).getDataCache().setLevelValue(i, point.getVal());

    }

    /**
     * Returns the first element that casts to NumericData and has type 5, or null. Elements of
     * other classes or types are skipped.
     */
    static NumericData findNumericCache(NamedValue[] dataElements)
    {
        for (NamedValue value : dataElements)
        {
            NumericData numericCache = TypeCasts.tryCast(value.getElement(), NumericData.class);
            if (numericCache != null && numericCache.getType() == 5)
                return numericCache;
        }

        return null;
    }

    /**
     * Returns the first StringDimension of type 1, or null.
     */
    static StringDimension findStringCache(NamedValue[] dataElements)
    {
        for (NamedValue value : dataElements)
        {
            StringDimension stringCache = TypeCasts.tryCast(value.getElement(), StringDimension.class);
            if (stringCache != null && stringCache.getType() == 1)
                return stringCache;
        }

        return null;
    }

    /**
     * Writes nothing for an empty collection. Otherwise it creates a "numDim" or "strDim" element
     * from the dimension factory and casts it to the matching class.
     */
    static void loadCategories(ChartCategoryCollection categories, DataElementData dataElementData)
    {
        if (categories.size() == 0)
            return;

        if (categories.isNumericData())
            writeNumericCategories(categories, (NumericData)dataElementData.getDimFactory().create("numDim").getElement());
        else
            writeStringCategories(categories, (StringDimension)dataElementData.getDimFactory().create("strDim").getElement());
    }

    private static void writeNumericCategories(ChartCategoryCollection categories, NumericData numericDim)
    {
        // Type 5 is the value findNumericCache accepts, so a dimension written here is found again
        // when read.
        numericDim.setType(5);
        Direction formula = new Direction();
        formula.setText(categories.buildCellsAddress());

        numericDim.getFormulaSetter().handle(formula);
        // Each level declares the full category count as its point count, but null cells get no
        // point. For example, 4 categories with a null cell at index 2 give a count of 4 with
        // points at indices 0, 1 and 3.
        for (int level = 0; level < categories.getGroupingLevelCount(); level++)
        {
            NumericCache cache = numericDim.getLevelAdder().create();
            cache.setPointCount(categories.size() & 0xFFFFFFFFL);
            for (int index = 0; index < categories.size(); ++index)
            {
                IChartDataCell cell = categories.get_Item(index).getGroupingLevels().get_Item(level);
                if (cell != null && cell.getValue() != null)
                {
                    NumericPoint2 pt = cache.getPointAdder().create();
                    pt.setIndex(index & 0xFFFFFFFFL);
                    pt.setValue(ByteBoxing.convertToString(cell.getValue(), CultureInfo.getInvariantCulture()));
                }
            }
        }
    }

    private static void writeStringCategories(ChartCategoryCollection categories, StringDimension stringDim)
    {
        // Type 1 matches the value findStringCache looks for.
        stringDim.setType(1);
        Direction formula = new Direction();
        formula.setText(categories.buildCellsAddress());

        stringDim.getSetFormula().handle(formula);
        for (int level = 0; level < categories.getGroupingLevelCount(); level++)
        {
            StringLevel cache = stringDim.getAddLevel().create();
            cache.setPtCount(categories.size() & 0xFFFFFFFFL);
            for (int index = 0; index < categories.size(); ++index)
            {
                IChartDataCell cell = categories.get_Item(index).getGroupingLevels().get_Item(level);
                if (cell != null && cell.getValue() != null)
                {
                    StringValue pt = cache.getAddPoint().create();
                    pt.setIdx(index & 0xFFFFFFFFL);
                    pt.setVal(ByteBoxing.convertToString(cell.getValue(), CultureInfo.getInvariantCulture()));
                }
            }
        }
    }
}
