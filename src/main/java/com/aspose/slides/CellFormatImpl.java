package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * Holds a cell's fill and six border formats; parent is used for the version and for the ancestor
 * lookup.
 */
class CellFormatImpl implements ICellFormat, IVersionedComponent
{
	private final FillFormat fillFormat;
	private final LineFormatImpl borderLeft;
	private final LineFormatImpl borderTop;
	private final LineFormatImpl borderRight;
	private final LineFormatImpl borderBottom;
	private final LineFormatImpl borderDiagonalDown;
	private final LineFormatImpl borderDiagonalUp;
	private PresentationParent parent;
	private IPresentationComponent parentComponent;

	CellFormatImpl(PresentationParent parent, FillFormat fillFormat, LineFormatImpl borderLeft, LineFormatImpl borderTop, LineFormatImpl borderRight, LineFormatImpl borderBottom, LineFormatImpl borderDiagonalDown, LineFormatImpl borderDiagonalUp)
	{
		this.parent = parent;

		this.fillFormat = fillFormat;
		this.borderLeft = borderLeft;
		this.borderTop = borderTop;
		this.borderRight = borderRight;
		this.borderBottom = borderBottom;
		this.borderDiagonalDown = borderDiagonalDown;
		this.borderDiagonalUp = borderDiagonalUp;
	}

	/**
	 * Used only for EMPTY: the parts are owned by this instance and parent stays null.
	 */
	private CellFormatImpl()
	{
		this.fillFormat = new FillFormat(this);
		this.borderLeft = new LineFormatImpl(this);
		this.borderTop = new LineFormatImpl(this);
		this.borderRight = new LineFormatImpl(this);
		this.borderBottom = new LineFormatImpl(this);
		this.borderDiagonalDown = new LineFormatImpl(this);
		this.borderDiagonalUp = new LineFormatImpl(this);
	}

	static final CellFormatImpl EMPTY = new CellFormatImpl();

	// Accessors

	@Override
	public final IFillFormat getFillFormat()
	{
		return this.fillFormat;
	}

	@Override
	public final ILineFormat getBorderLeft()
	{
		return this.borderLeft;
	}

	@Override
	public final ILineFormat getBorderTop()
	{
		return this.borderTop;
	}

	@Override
	public final ILineFormat getBorderRight()
	{
		return this.borderRight;
	}

	@Override
	public final ILineFormat getBorderBottom()
	{
		return this.borderBottom;
	}

	@Override
	public final ILineFormat getBorderDiagonalDown()
	{
		return this.borderDiagonalDown;
	}

	@Override
	public final ILineFormat getBorderDiagonalUp()
	{
		return this.borderDiagonalUp;
	}

	/**
	 * The effective fill and borders, resolved and cached by CellFormatEffective.
	 */
	@Override
	public final ICellFormatEffectiveData getEffective()
	{
		return CellFormatEffective.create(this);
	}

	/**
	 * Sum of the table layout cache version and the seven part versions, each masked to 32 bits and
	 * wrapped modulo 2^32 after every addition. Example: 0xFFFFFFFF + 2 gives 1. Parent must be a
	 * Cell; on EMPTY, where parent is null, this throws.
	 */
	@Override
	public final long getVersion()
	{
		if (updateDepth > 0)
			return versionBeforeUpdate;
		return (((((((((Cell)parent).getTable().getLayoutCache().getVersion() & 0xffff_ffffL) + (fillFormat.getVersion() & 0xffff_ffffL)
				& 0xffff_ffffL) + (borderLeft.getVersion() & 0xffff_ffffL) & 0xffff_ffffL)
				+ (borderTop.getVersion() & 0xffff_ffffL) & 0xffff_ffffL) + (borderRight.getVersion() & 0xffff_ffffL) & 0xffff_ffffL)
				+ (borderBottom.getVersion() & 0xffff_ffffL) & 0xffff_ffffL) + (borderDiagonalDown.getVersion() & 0xffff_ffffL)
				& 0xffff_ffffL) + (borderDiagonalUp.getVersion() & 0xffff_ffffL) & 0xffff_ffffL;
	}

	private int updateDepth;
	private long versionBeforeUpdate;

	/**
	 * Opens a batch of changes: until the matching endUpdate, getVersion keeps the version from
	 * before the batch, so caches keyed on it see the whole batch as one change. Batches nest.
	 */
	final void beginUpdate()
	{
		if (updateDepth == 0)
			versionBeforeUpdate = getVersion();
		updateDepth++;
	}

	/**
	 * Closes the batch opened by beginUpdate; after the outermost one getVersion reflects every
	 * change made in it.
	 */
	final void endUpdate()
	{
		if (updateDepth == 0)
			throw new InvalidOperationException("endUpdate without beginUpdate.");
		updateDepth--;
	}

	@Override
	public final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		// The found ancestor is cached; if none is found the field stays null and the lookup
		// repeats on the next call.
		if (parentComponent == null)
		{
			IPresentationComponent[] v = new IPresentationComponent[] { parentComponent };
			ParentLookup.findAncestor(IPresentationComponent.class, parent, v);
			parentComponent = v[0];
		}

		return parentComponent;
	}

	
}
