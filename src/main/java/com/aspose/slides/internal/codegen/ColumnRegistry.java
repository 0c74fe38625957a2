package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.Section;

/**
 * Keeps, for each table row section, the floats anchored in the lines of its cells, so the lines of
 * every cell of the row are laid out beside all of them and the row can reset them before it is
 * laid out again.
 */
public final class ColumnRegistry
{
	private static final ColumnRegistry instance = new ColumnRegistry();

	private final Dictionary<Section, List<Column>> columns = new Dictionary<Section, List<Column>>();
	private boolean disabled = false;

	private ColumnRegistry()
	{
	}

	public static ColumnRegistry getInstance()
	{
		return instance;
	}

	/** While disabled, lines do not look up the floats of their row. */
	public boolean isDisabled()
	{
		return disabled;
	}

	public void setDisabled( boolean value )
	{
		disabled = value;
	}

	/** The floats kept for the row; null when none is. */
	public List<Column> getColumns( Section row )
	{
		List<Column>[] found = new List[] { null };
		if ( columns.tryGetValue( row, found ) )
		{
			return found[0];
		}
		return null;
	}

	/** Keeps a float for the row. */
	public void addColumn( Section row, Column column )
	{
		List<Column> list = getColumns( row );
		if ( list == null )
		{
			list = new List<Column>();
			columns.addItem( row, list );
		}
		list.addItem( column );
	}
}
