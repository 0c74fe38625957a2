package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 Represents category used in chart series.

 */
public class ChartCategory implements IChartCategory, PresentationParent {
  /**
     Returns whether the category value is stored in a cell of the data workbook.
   */
  @Override
  public final boolean getUseCell() {
    // UseCell is decided by the owning collection and applies to all its categories. Once the
    // category has been removed, the collection is null, so this and every accessor built on it
    // throws.
    return collection.getUseCells();
  }

  /**
     Returns category as cell of DataWorkbook. Applicable when UseCell is true.
   */
  @Override
  public final IChartDataCell getAsCell() {
    if (!getUseCell()) {
      throw new InvalidOperationException("See ChartCategory.UseCell property summary.");
    }
    // The category cell is grouping level 0.
    return getGroupingLevels().get_Item(0);
  }

  /**
     Sets category as cell of DataWorkbook. Applicable when UseCell is true.
   */
  @Override
  public final void setAsCell(IChartDataCell value) {
    if (!getUseCell()) {
      throw new InvalidOperationException("See ChartCategory.UseCell property summary.");
    }
    // The cell is registered with the workbook binding before it is stored as level 0.
    FileUriConverter.findAncestor(ChartData.class, collection).getWorkbookBinding().registerCell((ChartDataCell)value);
    this.getGroupingLevels().setGroupingItem(0, value);
  }

  /**
     Returns category as literal. Applicable when UseCell is false.
   */
  @Override
  public final Object getAsLiteral() {
    if (getUseCell()) {
      throw new InvalidOperationException("See ChartCategory.UseCell property summary.");
    }
    return literalValue;
  }

  /**
     Sets category as literal. Applicable when UseCell is false.
   */
  @Override
  public final void setAsLiteral(Object value) {
    if (getUseCell()) {
      throw new InvalidOperationException("See ChartCategory.UseCell property summary.");
    }
    literalValue = value;
  }

  /**
     Returns value of this category.
         When UseCell is true, returns the value of the category cell,
         otherwise returns the same reference as <see cref="IChartCategory.AsLiteral">AsLiteral</see> property.
   */
  @Override
  public final Object getValue() {
    if (getUseCell()) {
      return getAsCell().getValue();
    }
    return getAsLiteral();
  }

  /**
     Sets value of this category.
         In case of cell, sets cell.Value instead.
   */
  @Override
  public final void setValue(Object value) {
    if (getUseCell()) {
      getAsCell().setValue(value);
    }
    else
        {
        setAsLiteral(value);
    }
  }

  /**
     Returns the collection of data cells used in grouping levels of the category,
         or null when UseCell is false.
   */
  @Override
  public final IChartCategoryLevelsManager getGroupingLevels() {
    // Literal categories have no levels. For cell categories the workbook is loaded on each call
    // before the manager is returned.
    if (!getUseCell()) {
      return null;
    }
    if (collection.getUseCells()) {
      FileUriConverter.findAncestor(ChartData.class, collection).getWorkbookBinding().ensureLoaded();
    }
    if (groupingLevelsManager == null) {
      groupingLevelsManager = new ChartCategoryLevelsManager(this);
    }
    return groupingLevelsManager;
  }

  final Object getStoredValue()
  {
    return storedValue;
  }

  final void setStoredValue(Object value)
  {
    storedValue = value;
  }

  /**
     Returns parent collection.
   */
  @Override
  public final PresentationParent getParent_Immediate() {
    return collection;
  }

  /**
     Removes category from the collection of chart series categories.
   */
  @Override
  public final void remove() {
    // A second remove is rejected.
    if (collection == null) {
      throw new PptxEditException("Category is already removed from chart.");
    }

    // Removal is done under the collection's lock. The reference is cleared so that a later remove
    // throws.
    synchronized (collection.getSyncRoot()) {
      FileUriConverter.findAncestor(ChartData.class, collection).getChartDataWorkbook();
      collection.removeCategory(this);
      collection = null;
    }
  }

  final CategoryDataCache getDataCache()
  {
    return dataCache;
  }

  // Unless the workbook source type is 2, values are taken from the data cache.
  final Object getEffectiveValue()
  {
    // Cell categories read their cached value unless the source type is 2. With an empty cache
    // they fall back to the stored value.
    if (FileUriConverter.findAncestor(ChartData.class, collection).getWorkbookBinding().getSourceType() !=
      2 && collection.getUseCells())
    {
      return getDataCache().getLevelCount() > 0 ? getDataCache().getLevelValue(0) : getStoredValue();
    }
    else
      return getValue();
  }

  /**
   * Unless the source type is 2, the cache is read for any category. Otherwise the value comes
   * from the grouping levels and is null for literal categories or an empty level.
   */
  final Object getLevelValue(int level)
  {
    if (FileUriConverter.findAncestor(ChartData.class, collection).getWorkbookBinding().getSourceType() !=
      2)
    {
      return getDataCache().getLevelValue(level);
    }
    else
    {
      if (getGroupingLevels() == null || getGroupingLevels().get_Item(level) == null)
        return null;
      return getGroupingLevels().get_Item(level).getValue();
    }
  }

  ChartCategory(ChartCategoryCollection coll) {
    collection = coll;
    // Each category owns its own cache, and it is never null.
    dataCache = new CategoryDataCache();
  }

  private Object literalValue;
  private ChartCategoryCollection collection;
  private ChartCategoryLevelsManager groupingLevelsManager;
  private Object storedValue;
  private CategoryDataCache dataCache;

}
