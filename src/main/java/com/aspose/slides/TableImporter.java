package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TableImporter extends ShapeRecordBuilder
{
	static void populateTable(ShapeRecordContext parent)
	{
		TableGridBuilder tableBuilder = (TableGridBuilder)parent.getHandler();
		com.aspose.slides.internal.ole2.OleStreamProperty obj = tableBuilder.getGroupInfo();
		Table tbl = tableBuilder.getTable();
		if (tbl == null)
		{
			tbl = tableBuilder.getShapes().appendTable();
			tableBuilder.setTable(tbl);
		}
		tbl.setShapeData(obj);
		writeShape(parent);
		applyGridSizes(tableBuilder);
		applyCellBorders(tableBuilder);
		applyMergedCells(tableBuilder);
		fillDefaultBorders(tableBuilder);
		if (obj.getPropertyContainer() != null)
		{
			{
				com.aspose.slides.internal.ole2.ShapeNameProperty sp = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj.getPropertyContainer().getProperties().getProperty(0x381), com.aspose.slides.internal.ole2.ShapeNameProperty.class);
				if (sp != null)
				{
					com.aspose.slides.internal.encoding.WideCharEncoder se = new com.aspose.slides.internal.encoding.WideCharEncoder();
					char[] desc = se.toCharArray(sp.getData());
					if (desc != null && desc.length > 0)
					{
						if (desc[desc.length - 1] == '\u0000')
						{
							tbl.setAlternativeText(com.aspose.slides.ms.System.StringHelper.fromChars(desc, 0, desc.length - 1));
						}
						else
						{
							tbl.setAlternativeText(com.aspose.slides.ms.System.StringHelper.fromCharArray(desc));
						}
					}
				}
			}
			{
				com.aspose.slides.internal.ole2.ShapeNameProperty sp = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj.getPropertyContainer().getProperties().getProperty(0x380), com.aspose.slides.internal.ole2.ShapeNameProperty.class);
				if (sp != null)
				{
					com.aspose.slides.internal.encoding.WideCharEncoder se = new com.aspose.slides.internal.encoding.WideCharEncoder();
					char[] nm = se.toCharArray(sp.getData());
					if (nm != null && nm.length > 0)
					{
						if (nm[nm.length - 1] == '\u0000')
						{
							tbl.setName(com.aspose.slides.ms.System.StringHelper.fromChars(nm, 0, nm.length - 1));
						}
						else
						{
							tbl.setName(com.aspose.slides.ms.System.StringHelper.fromCharArray(nm));
						}
					}
				}
			}
			{
				com.aspose.slides.internal.ole2.ShapeProperty sp = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj.getPropertyContainer().getProperties().getProperty(0x3bf), com.aspose.slides.internal.ole2.ShapeProperty.class);
				if (sp != null)
				{
					tbl.setHidden((sp.getValue() & 0xffffffffL & 2 & 0xffffffffL) != 0);
				}
			}
			PlaceholderHelper.applyPlaceholder(parent);
		}
		com.aspose.slides.internal.ole2.TableBodyProperty tableTemplate = com.aspose.slides.internal.ole2.TableBodyProperty.of(obj);
		if (tableTemplate != null)
		{
			int[] heights = tableTemplate.getValues();
			for (int j = 0, size = com.aspose.slides.ms.System.SystemMath.min(tbl.rows.size(), heights.length); j < size; ++j)
			{
				tbl.rows.get_Item(j).setMinimalHeight(heights[j] / 8.0d);
			}
		}
		// Scale the columns down to fit the shape bounds
		float leftRegionWidth = tableBuilder.getBounds().getWidth() / 8.0f;
		float tableWidth = tbl.getWidth();
		if (leftRegionWidth < tableWidth)
		{
			for (int i = 0; i < tbl.columns.size(); ++i)
			{
				double columnPart = tbl.columns.get_Item(i).getWidth() / tableWidth;
				tbl.columns.get_Item(i).setWidth((float) (columnPart * leftRegionWidth));
			}
		}
		tbl.refreshLayout();
	}

	private static void applyGridSizes(TableGridBuilder tableBuilder)
	{
		Table tbl = tableBuilder.getTable();
		double[] columnSizes = new double[tableBuilder.getColumnCount()];
		double[] rowSizes = new double[tableBuilder.getRowCount()];
		for (int i = 0; i < tableBuilder.getColumnCount(); ++i)
		{
			columnSizes[i] = tableBuilder.getColumnWidth(i) / 8.0d;
		}
		for (int i = 0; i < tableBuilder.getRowCount(); ++i)
		{
			rowSizes[i] = tableBuilder.getRowHeight(i) / 8.0d;
		}
		tbl.setGridSizes(columnSizes, rowSizes);
		com.aspose.slides.internal.drawing2.IntRectangle tb = tableBuilder.getBounds().copy();
		tbl.setRawFrame(new ShapeFrame(tb.getX() / 8.0, tb.getY() / 8.0,
				tb.getWidth() / 8.0, tb.getHeight() / 8.0, (byte) 0, (byte) 0, 0.0));
	}

	private static void applyCellBorders(TableGridBuilder tableBuilder)
	{
		Table tbl = tableBuilder.getTable();
		int rowCount = tbl.getRows().size();
		int colCount = tbl.getColumns().size();
		com.aspose.slides.internal.drawing2.IntRectangle bounds = new com.aspose.slides.internal.drawing2.IntRectangle();
		com.aspose.slides.internal.drawing2.IntRectangle region = new com.aspose.slides.internal.drawing2.IntRectangle();
		Iterator iterator = tableBuilder.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				BorderSpan span = com.aspose.slides.internal.xmlnames.TypeCasts.cast(((ShapeRecordContext)iterator.next()).getHandler(), BorderSpan.class);
				if (span == null)
				{
					continue;
				}
				com.aspose.slides.internal.ole2.OleDocumentSummaryProperty s = span.getSummary();
				span.getBounds().copyTo(bounds);
				tableBuilder.toGridRegion(bounds.copy()).copyTo(region);
				int regX = region.getX();
				int regY = region.getY();
				int regWidth = region.getWidth();
				int regHeight = region.getHeight();
				LineFormatImpl border = new LineFormatImpl(tbl);
				LineFormatApplier.apply(border, (byte)2, false, span);
				switch (span.getDirection())
				{
					case 1:
						while (regWidth > 0)
						{
							if (regY > 0)
							{
								((LineFormatImpl)tbl.get_Item(regX, regY - 1).getCellFormat().getBorderBottom()).copyFrom(border);
							}
							if (regY < rowCount)
							{
								((LineFormatImpl)tbl.get_Item(regX, regY).getCellFormat().getBorderTop()).copyFrom(border);
							}
							regX++;
							regWidth--;
						}
						break;
					case 2:
						while (regHeight > 0)
						{
							if (regX > 0)
							{
								((LineFormatImpl)tbl.get_Item(regX - 1, regY).getCellFormat().getBorderRight()).copyFrom(border);
							}
							if (regX < colCount)
							{
								((LineFormatImpl)tbl.get_Item(regX, regY).getCellFormat().getBorderLeft()).copyFrom(border);
							}
							regY++;
							regHeight--;
						}
						break;
					case 3:
						boolean flipFrame = s.getShapeTextInfo().getFlipH() !=
								s.getShapeTextInfo().getFlipV();

						boolean diagonalUp = flipFrame;
						int yMod = 1;
						if (flipFrame)
						{
							yMod = -1;
							regX += regWidth - 1;
						}
						int startY = regY;
						int spanHeight = regHeight;
						while (regWidth > 0)
						{
							while (regHeight > 0)
							{
								if (diagonalUp)
								{
									((LineFormatImpl)tbl.get_Item(regX, regY).getCellFormat()
											.getBorderDiagonalUp()).copyFrom(border);
								}
								else
								{
									((LineFormatImpl)tbl.get_Item(regX, regY).getCellFormat()
											.getBorderDiagonalDown()).copyFrom(border);
								}
								regY++;
								regHeight--;
							}
							regX += yMod;
							regWidth--;
							regY = startY;
							regHeight = spanHeight;
						}
						break;
					default:
						throw new com.aspose.slides.exceptions.ArgumentException("Unknown direction of table border!");
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	private static void fillDefaultBorders(TableGridBuilder tableBuilder)
	{
		Table tbl = tableBuilder.getTable();
		for (int x = 0; x < tableBuilder.getColumnCount(); ++x)
		{
			for (int y = 0; y < tableBuilder.getRowCount(); ++y)
			{
				Cell cur = (Cell)tbl.get_Item(x, y);
				if (cur.getCellFormat().getBorderLeft().isFormatNotDefined())
				{
					cur.getCellFormat().getBorderLeft().getFillFormat()
							.setFillType(FillType.NoFill);
				}
				if (cur.getCellFormat().getBorderTop().isFormatNotDefined())
				{
					cur.getCellFormat().getBorderTop().getFillFormat()
							.setFillType(FillType.NoFill);
				}
				if (cur.getCellFormat().getBorderRight().isFormatNotDefined())
				{
					cur.getCellFormat().getBorderRight().getFillFormat()
							.setFillType(FillType.NoFill);
				}
				if (cur.getCellFormat().getBorderBottom().isFormatNotDefined())
				{
					cur.getCellFormat().getBorderBottom().getFillFormat()
							.setFillType(FillType.NoFill);
				}
			}
		}
	}

	private static void applyMergedCells(TableGridBuilder tableBuilder)
	{
		Table tbl = tableBuilder.getTable();
		Iterator iterator = tableBuilder.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				CellSpan span = com.aspose.slides.internal.xmlnames.TypeCasts.cast(((ShapeRecordContext)iterator.next()).getHandler(), CellSpan.class);
				if (span == null)
				{
					continue;
				}
				com.aspose.slides.internal.ole2.OleDocumentSummaryProperty s = span.getSummary();
				ParagraphLayoutContext paragraphContext = span.getParagraphContext();
				com.aspose.slides.internal.drawing2.IntRectangle gridRegion = tableBuilder
						.toGridRegion(span.getBounds().copy().copy()).copy();
				Cell cell = (Cell)tbl.get_Item(gridRegion.getX(), gridRegion.getY());
				// The cell is the component the cell's text and fill are read into.
				span.setComponent(cell);
				FillFormatApplier2.applyFill(cell.getCellFormat().getFillFormat(), span);
				com.aspose.slides.internal.ole2.ClientTextboxRecord textStyle = s.getTextStyle();
				if (textStyle != null && textStyle.getDataLength() > 0)
				{
					ParagraphUtil.prepareParagraphs(paragraphContext);
					((TextFrame)cell.getTextFrame()).copyFrom2(paragraphContext.getTextFrame2());
					copyCellMarginsFromFrame(cell);
				}
				// After the frame's defaults, so the shape's anchoring and text direction stay.
				span.applyTo(cell);
				cell.colSpan = gridRegion.getWidth();
				cell.rowSpan = gridRegion.getHeight();
				// Move the outer border to the edges of the cell
				if (gridRegion.getWidth() > 1)
				{
					((LineFormatImpl)cell.getCellFormat().getBorderRight()).copyFrom(
							(LineFormatImpl)tbl.get_Item(
									gridRegion.getX() + gridRegion.getWidth() - 1,
									gridRegion.getY()).getCellFormat().getBorderRight());
				}
				if (gridRegion.getHeight() > 1)
				{
					((LineFormatImpl)cell.getCellFormat().getBorderBottom())
							.copyFrom((LineFormatImpl)tbl.get_Item(
									gridRegion.getX(),
									gridRegion.getY() + gridRegion.getHeight() - 1)
									.getCellFormat().getBorderBottom());
				}
				cell.setMerged(false);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	static void copyCellMarginsFromFrame(Cell tbl)
	{
		ITextFrameFormat tff = tbl.getTextFrame().getTextFrameFormat();
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(tff.getMarginLeft()))
		{
			tbl.setMarginLeft(tff.getMarginLeft());
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(tff.getMarginTop()))
		{
			tbl.setMarginTop(tff.getMarginTop());
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(tff.getMarginRight()))
		{
			tbl.setMarginRight(tff.getMarginRight());
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(tff.getMarginBottom()))
		{
			tbl.setMarginBottom(tff.getMarginBottom());
		}
		// Undefined anchoring and vertical type fall back to the defaults
		tbl.setTextAnchorType((tff.getAnchoringType() == -1) ? TextAnchorType.Top : tff.getAnchoringType());
		tbl.setAnchorCenter(tff.getCenterText() == 1);
		tbl.setTextVerticalType((tff.getTextVerticalType() == -1) ? TextVerticalType.Horizontal : tff.getTextVerticalType());
	}

	static void writeTable(ShapeContext shape)
	{
		Table tbl = shape.getTable();
		com.aspose.slides.internal.ole2.OleDocumentSummaryProperty return_s = shape.getSummary();

		// General shape section
		int left = com.aspose.slides.internal.xmlnames.TypeCasts
				.toInt32(com.aspose.slides.ms.System.SystemMath.round(tbl.getX() * 8), 14);
		int top = com.aspose.slides.internal.xmlnames.TypeCasts
				.toInt32(com.aspose.slides.ms.System.SystemMath.round(tbl.getY() * 8), 14);
		int width = com.aspose.slides.internal.xmlnames.TypeCasts
				.toInt32(com.aspose.slides.ms.System.SystemMath.round(tbl.getWidth() * 8), 14);
		int height = com.aspose.slides.internal.xmlnames.TypeCasts
				.toInt32(com.aspose.slides.ms.System.SystemMath.round(tbl.getHeight() * 8), 14);
		com.aspose.slides.internal.ole2.UnitAnchorRecord anchor = new com.aspose.slides.internal.ole2.UnitAnchorRecord();
		anchor.setRect(new com.aspose.slides.internal.drawing2.IntRectangle(left, top, width, height));
		return_s.writeRecord(anchor);

		// Shape text info
		com.aspose.slides.internal.ole2.ShapeTextInfo shti = return_s.getShapeTextInfo();
		shti.setGroup(true);
		shti.setPatriarch(false);
		shti.setFlipH(tbl.getFrame().getFlipH() == 1);
		shti.setFlipV(tbl.getFrame().getFlipV() == 1);
		shti.setHaveAnchor(true);

		// Shape container
		com.aspose.slides.internal.ole2.PropertyContainer dj = tbl.getShapeData().getPropertyContainer();
		if (dj == null)
		{
			dj = return_s.getPropertyContainer();
		}
		else
		{
			return_s.setContainer(dj);
		}

		LockBinder.bind(tbl.getShapeLock(), dj);
		// Shape properties
		{
			com.aspose.slides.internal.ole2.HiddenProperty p = (com.aspose.slides.internal.ole2.HiddenProperty)dj.getProperties()
					.getProperty(959);

			if (p == null)
			{
				p = new com.aspose.slides.internal.ole2.HiddenProperty();
				dj.getProperties().addProperty(p);
			}
			p.setEnabled(true);
			p.setHidden(tbl.getHidden());
			p.setLocked(false);
			p.setSelectable(false);
			p.setFocusable(false);
		}
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(tbl.getRotation()))
		{
			com.aspose.slides.internal.ole2.ShapeProperty dp = new com.aspose.slides.internal.ole2.ShapeProperty(0x4,
					(((com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(
							Float.valueOf(tbl.getRotation()), 13) & 0xffffffffL) % 360 & 0xffffffffL) << 16
							& 0xffffffffL));
			dj.getProperties().setProperty(dp);
		}
		com.aspose.slides.internal.ole2.ShapeNameProperty sp = new com.aspose.slides.internal.ole2.ShapeNameProperty(896,
				tbl.getName());
		dj.getProperties().setProperty(sp);
		dj.getProperties().setProperty(
				new com.aspose.slides.internal.ole2.ShapeProperty(0x7f, 0x01000100L));

		// Table template (if exists)
		com.aspose.slides.internal.ole2.TableBodyProperty tableBodyOld = com.aspose.slides.internal.ole2.TableBodyProperty.of(tbl.getShapeData());
		com.aspose.slides.internal.ole2.TableBodyProperty tableBodyNew = com.aspose.slides.internal.ole2.TableBodyProperty.of(return_s);
		com.aspose.slides.internal.ole2.ListProperty list = new com.aspose.slides.internal.ole2.ListProperty();
		if (tableBodyOld != null)
		{
			if (tableBodyOld.getProperties().getProperty(927) != null)
			{
				list = (com.aspose.slides.internal.ole2.ListProperty)tableBodyOld.getProperties().getProperty(927);
			}
		}
		list.setEnabled(true);
		tableBodyNew.getProperties().setProperty(list);

		com.aspose.slides.internal.ole2.ArrayProperty ap = new com.aspose.slides.internal.ole2.ArrayProperty(928,
				(tbl.getRows().size() & 0xffff), 4);
		tableBodyNew.getProperties().setProperty(ap);
		for (int i = 0; i < tbl.getRows().size(); i++)
		{
			ap.setItem(i,
					com.aspose.slides.internal.xmlnames.TypeCasts.toInt64Clamped(
							com.aspose.slides.ms.System.SystemMath.round(
									tbl.getRows().get_Item(i).getMinimalHeight() * 8), 14));
		}

		// Content block
		com.aspose.slides.internal.ole2.UnitAnchorRecord b = new com.aspose.slides.internal.ole2.UnitAnchorRecord();
		return_s.addEntry(b);
		left = com.aspose.slides.internal.xmlnames.TypeCasts
				.toInt32(com.aspose.slides.ms.System.SystemMath.round(tbl.getX() * 8), 14);
		top = com.aspose.slides.internal.xmlnames.TypeCasts
				.toInt32(com.aspose.slides.ms.System.SystemMath.round(tbl.getY() * 8), 14);
		width = com.aspose.slides.internal.xmlnames.TypeCasts
				.toInt32(com.aspose.slides.ms.System.SystemMath.round(tbl.getWidth() * 8), 14);
		height = com.aspose.slides.internal.xmlnames.TypeCasts
				.toInt32(com.aspose.slides.ms.System.SystemMath.round(tbl.getHeight() * 8), 14);
		b.setLeft(left);
		b.setTop(top);
		b.setHeight(height);
		b.setWidth(width);
		if (tbl.getRows().size() >= 1 && tbl.getColumns().size() >= 1)
		{
			// Refresh table internal state
			tbl.refreshLayout();
			int colCount = tbl.getColumns().size();
			int rowCount = tbl.getRows().size();
			// Obtain the length in the units of master space
			int[] horizontalGridDim = new int[colCount + 1];
			int[] verticalGridDim = new int[rowCount + 1];
			{
				double acc = tbl.getX();
				horizontalGridDim[0] = com.aspose.slides.internal.xmlnames.TypeCasts
						.toInt32(com.aspose.slides.ms.System.SystemMath.round(acc * 8),
								14);
				for (int i = 0; i < colCount; ++i)
				{
					acc += tbl.columns.getColumn(i).getWidth();
					horizontalGridDim[i + 1] = com.aspose.slides.internal.xmlnames.TypeCasts
							.toInt32(com.aspose.slides.ms.System.SystemMath.round(acc * 8),
									14);
				}
				acc = tbl.getY();
				verticalGridDim[0] = com.aspose.slides.internal.xmlnames.TypeCasts
						.toInt32(com.aspose.slides.ms.System.SystemMath.round(acc * 8),
								14);
				for (int i = 0; i < rowCount; ++i)
				{
					acc += tbl.rows.getRow(i).getHeight();
					verticalGridDim[i + 1] = com.aspose.slides.internal.xmlnames.TypeCasts
							.toInt32(com.aspose.slides.ms.System.SystemMath.round(acc * 8),
									14);
				}
			}
			Row r = null;
			Cell a = null;
			Cell b1 = null;
			// Cells
			for (int i = 0; i < tbl.getRows().size(); i++)
			{
				r = tbl.rows.getRow(i);
				int j = 0;
				while (j < colCount)
				{
					a = r.getCell(j);
					if (a.isMerged())
					{
						j += a.getMergeOrigin().getColSpan();
					}
					else
					{
						final com.aspose.slides.internal.drawing2.IntRectangle gridArea = new com.aspose.slides.internal.drawing2.IntRectangle(
								horizontalGridDim[j], verticalGridDim[i],
								horizontalGridDim[j + a.getColSpan()] - horizontalGridDim[j],
								verticalGridDim[i + a.getRowSpan()] - verticalGridDim[i]);
						CellBuilder cellBuilder = new CellBuilder(a, shape);
						writeCell(gridArea.copy(), cellBuilder);

						// Write diagonals of the cell
						if (!a.getCellFormat().getBorderDiagonalDown().isFormatNotDefined())
						{
							if (FeatureFlags.newBorderMode)
							{
								LineFormatShapeBuilder diagonalDown = new LineFormatShapeBuilder(
										a.getCellFormat().getBorderDiagonalDown(),
										shape);
								writeBorderFromFormat(gridArea.copy(), diagonalDown);
							}
							else
							{
								writeBorder(a.getCellFormat().getBorderDiagonalDown(),
										gridArea.copy(), shape);
							}
						}
						if (!a.getCellFormat().getBorderDiagonalUp().isFormatNotDefined())
						{
							if (FeatureFlags.newBorderMode)
							{
								LineFormatShapeBuilder diagonalUp = new LineFormatShapeBuilder(a
										.getCellFormat().getBorderDiagonalUp(), shape);
								writeBorderFromFormat(gridArea.copy(), diagonalUp)
										.getShapeTextInfo().setFlipV(true);
							}
							else
							{
								writeBorder(a.getCellFormat().getBorderDiagonalUp(),
										gridArea.copy(), shape).getShapeTextInfo().setFlipV(true);
							}
						}
						j += a.getColSpan();
					}
				}
			}
			// Borders
			int offset = 0;
			{
				for (int j = 0; j <= colCount; j++)
				{
					com.aspose.slides.ILineFormat lastBorder = null;
					for (int i = 0; i < rowCount; ++i)
					{
						r = tbl.rows.getRow(i);
						a = null;
						// cell to the left of the line
						if (j > 0)
						{
							a = r.getCell(j - 1);
						}
						b1 = null;
						// cell to the right of the line
						if (j < colCount)
						{
							b1 = r.getCell(j);
						}

						// get and check whether the cell borders are the same
						com.aspose.slides.ILineFormat border = effectiveBorder(Table.getSharedBorder(a, b1, true));

						// a segment is written only where the shared border changes
						if (!(border == null) ? !border.equals(lastBorder) : lastBorder != null)
						{
							if (!(lastBorder == null) && !lastBorder.isFormatNotDefined())
							{
								if (FeatureFlags.newBorderMode)
								{
									LineFormatShapeBuilder v = new LineFormatShapeBuilder(
											lastBorder, shape);
									writeBorderFromFormat(new com.aspose.slides.internal.drawing2.IntRectangle(
											horizontalGridDim[j], offset, 0,
											verticalGridDim[i] - offset), v);
								}
								else
								{
									writeBorder(lastBorder,
											new com.aspose.slides.internal.drawing2.IntRectangle(
													horizontalGridDim[j], offset, 0,
													verticalGridDim[i] - offset),
											shape);
								}
							}
							lastBorder = border;
							offset = verticalGridDim[i];
						}
					}
					if (!(lastBorder == null) && !lastBorder.isFormatNotDefined())
					{
						if (FeatureFlags.newBorderMode)
						{
							LineFormatShapeBuilder v = new LineFormatShapeBuilder(lastBorder,
									shape);
							writeBorderFromFormat(new com.aspose.slides.internal.drawing2.IntRectangle(
								horizontalGridDim[j], offset, 0, verticalGridDim[rowCount] - offset), v);
						}
						else
						{
							writeBorder(lastBorder,
									new com.aspose.slides.internal.drawing2.IntRectangle(
											horizontalGridDim[j], offset, 0,
											verticalGridDim[rowCount] - offset),
									shape);
						}
					}
				}
			}
			for (int i = 0; i <= rowCount; i++)
			{
				com.aspose.slides.ILineFormat lastBorder = null;
				r = null;
				if (i > 0)
				{
					r = tbl.rows.getRow(i - 1);
				}
				Row r1 = null;
				if (i < rowCount)
				{
					r1 = tbl.rows.getRow(i);
				}
				for (int j = 0; j < colCount; ++j)
				{
					a = null;
					if (r != null)
					{
						a = r.getCell(j);
					}
					b1 = null;
					if (r1 != null)
					{
						b1 = r1.getCell(j);
					}
					com.aspose.slides.ILineFormat border = effectiveBorder(Table.getSharedBorder(a, b1, false));
					if (!(border == null) ? !border.equals(lastBorder) : lastBorder != null)
					{
						if (!(lastBorder == null) && !lastBorder.isFormatNotDefined())
						{
							if (FeatureFlags.newBorderMode)
							{
								LineFormatShapeBuilder v = new LineFormatShapeBuilder(
										lastBorder, shape);
								writeBorderFromFormat(new com.aspose.slides.internal.drawing2.IntRectangle(
										offset, verticalGridDim[i], horizontalGridDim[j] - offset,
										0), v);
							}
							else
							{
								writeBorder(lastBorder,
										new com.aspose.slides.internal.drawing2.IntRectangle(
												offset, verticalGridDim[i],
												horizontalGridDim[j] - offset, 0),
												shape);
							}
						}
						lastBorder = border;
						offset = horizontalGridDim[j];
					}
				}
				if (!(lastBorder == null) && !lastBorder.isFormatNotDefined())
				{
					if (FeatureFlags.newBorderMode)
					{
						LineFormatShapeBuilder v = new LineFormatShapeBuilder(lastBorder,
								shape);
						writeBorderFromFormat(new com.aspose.slides.internal.drawing2.IntRectangle(
								offset, verticalGridDim[i], horizontalGridDim[colCount] - offset, 0), v);
					}
					else
					{
						writeBorder(lastBorder,
								new com.aspose.slides.internal.drawing2.IntRectangle(offset,
										verticalGridDim[i],
										horizontalGridDim[colCount] - offset, 0),
										shape);
					}
				}
			}
		}
	}

	private static void writeCell(com.aspose.slides.internal.drawing2.IntRectangle rect, CellBuilder cell)
	{
		Cell tblCell = cell.getCell();
		com.aspose.slides.internal.ole2.OleDocumentSummaryProperty return_s = cell.getSummary();

		// Shape text info
		com.aspose.slides.internal.ole2.ShapeTextInfo shti = return_s.getShapeTextInfo();
		shti.setChild(true);
		shti.setHaveAnchor(true);
		shti.setHasShapeType(true);
		shti.setType(1);

		// Container
		com.aspose.slides.internal.ole2.PropertyContainer container = cell.getContainer();

		cell.prepare();
		// Shape properties
		com.aspose.slides.internal.ole2.FlagProperty p = new com.aspose.slides.internal.ole2.FlagProperty();
		container.getProperties().addProperty(p);
		p.setEnabled(true);
		{
			com.aspose.slides.internal.ole2.HiddenProperty p2 = (com.aspose.slides.internal.ole2.HiddenProperty)container.getProperties()
					.getProperty(959);
			if (p2 == null)
			{
				p2 = new com.aspose.slides.internal.ole2.HiddenProperty();
				container.getProperties().addProperty(p2);
			}
			p2.setEnabled(true);
			p2.setHidden(false);
			p2.setLocked(false);
			p2.setSelectable(false);
			p2.setFocusable(false);
		}

		FillFormatApplier2.applyFill(getDrawnFill(tblCell), cell);
		TableImporter.copyFrameMarginsFromCell(tblCell);
		ParagraphUtil.applyFormat(tblCell.getTextFrame().getTextFrameFormat(), cell);
		// Content block
		com.aspose.slides.internal.ole2.EmuAnchorRecord b = new com.aspose.slides.internal.ole2.EmuAnchorRecord();
		return_s.addEntry(b);
		b.setRect(rect.copy());
		cell.applyTextFrame(tblCell.getTextFrame(), 7);
		cell.complete();
	}

	/**
	 * The fill a cell is drawn in, for formats with no table background, which the table draws
	 * under its cells (Table.render): a cell it shows through is written in the colour it is drawn
	 * in, a translucent fill over a solid background blended, else the background.
	 */
	static FillFormat getDrawnFill(Cell tblCell)
	{
		// The effective fill, the table style's included, as a styled shape's fill is written
		FillFormat fillFormat = new FillFormat(tblCell);
		fillFormat.setEffective(tblCell.getCellFormat().getEffective().getFillFormat());
		StyleContainer tableStyle = tblCell.getTable().getTableStyle();
		if (tableStyle != null && tableStyle.getStyleSet().getFillReference().getKind() != 0
				&& (fillFormat.getFillType() == FillType.NoFill || fillFormat.getFillType() == FillType.Solid
						&& fillFormat.getSolidFillColor().getColor().getAlpha() < 255))
		{
			BaseSlide slide = (BaseSlide)tblCell.getSlide();
			FillFormat background = (FillFormat)tableStyle.getStyleSet().getFillReference().getFillSource(slide, slide.createThemeEffective());
			if (background != null && fillFormat.getFillType() == FillType.Solid && background.getFillType() == FillType.Solid)
			{
				fillFormat.getSolidFillColor().setColor(new java.awt.Color(com.aspose.slides.internal.drawingtext.Color2.blend(
						new com.aspose.slides.internal.drawingtext.Color2(fillFormat.getSolidFillColor().getColor().getRGB()),
						new com.aspose.slides.internal.drawingtext.Color2(background.getSolidFillColor().getColor().getRGB())).toArgb()));
			}
			else if (background != null)
			{
				fillFormat = background;
			}
		}
		return fillFormat;
	}

	static void copyFrameMarginsFromCell(Cell cell)
	{
		ITextFrameFormat tff = cell.getTextFrame().getTextFrameFormat();
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(cell.getMarginLeft()))
		{
			tff.setMarginLeft(cell.getMarginLeft());
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(cell.getMarginTop()))
		{
			tff.setMarginTop(cell.getMarginTop());
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(cell.getMarginRight()))
		{
			tff.setMarginRight(cell.getMarginRight());
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(cell.getMarginBottom()))
		{
			tff.setMarginBottom(cell.getMarginBottom());
		}
		tff.setAnchoringType(cell.getTextAnchorType() == 0 && !cell.getAnchorCenter() ? (byte) -1 : cell.getTextAnchorType());
		tff.setCenterText(cell.getAnchorCenter() ? (byte) 1 : (byte) -1);
		tff.setTextVerticalType(cell.getTextVerticalType() == 0 ? (byte) -1 : cell.getTextVerticalType());
	}

	/**
	 * A copy of the border with its effective values, the table style's included, as the table
	 * draws it; null for a border not drawn, which the reader takes as no border.
	 */
	private static com.aspose.slides.ILineFormat effectiveBorder(com.aspose.slides.ILineFormat border)
	{
		if (border == null || border.getEffective().getFillFormat().getFillType() == FillType.NoFill)
		{
			return null;
		}
		LineFormatImpl copy = new LineFormatImpl((LineFormatImpl)border);
		copy.setFromEffectiveData(border.getEffective());
		return copy;
	}

	private static com.aspose.slides.internal.ole2.OleDocumentSummaryProperty writeBorder(com.aspose.slides.ILineFormat border,
			com.aspose.slides.internal.drawing2.IntRectangle rect, ShapeContext shape)
	{
		com.aspose.slides.internal.ole2.OleDocumentSummaryProperty return_s = new com.aspose.slides.internal.ole2.OleDocumentSummaryProperty();
		shape.getContainer().addEntry(return_s);
		return_s.setNewEntry(true);

		// Shape text info
		com.aspose.slides.internal.ole2.ShapeTextInfo shti = return_s.getShapeTextInfo();
		shti.setChild(true);
		shti.setHaveAnchor(true);
		shti.setHasShapeType(true);
		shti.setType(20);

		// Shape container
		com.aspose.slides.internal.ole2.PropertyContainer dj = return_s.getPropertyContainer();

		// Shape properties
		com.aspose.slides.internal.ole2.TableBodyProperty tableBodyNew = com.aspose.slides.internal.ole2.TableBodyProperty.of(return_s);
		com.aspose.slides.internal.ole2.FlagProperty p = new com.aspose.slides.internal.ole2.FlagProperty();
		dj.getProperties().addProperty(p);
		p.setEnabled(true);
		{
			com.aspose.slides.internal.ole2.HiddenProperty p2 = (com.aspose.slides.internal.ole2.HiddenProperty)dj.getProperties()
					.getProperty(959);
			if (p2 == null)
			{
				p2 = new com.aspose.slides.internal.ole2.HiddenProperty();
				dj.getProperties().addProperty(p2);
			}
			p2.setEnabled(true);
			p2.setHidden(false);
			p2.setLocked(false);
			p2.setSelectable(false);
			p2.setFocusable(false);
		}

		LineFormatApplier.applyLineFormat(border, return_s, (byte)2,
				shape.getHandler().getWriteContext());

		new com.aspose.slides.internal.ole2.ShapeProperty(0xbf, 0x60000);
		new com.aspose.slides.internal.ole2.ShapeProperty(0x17f, 0x10000);
		new com.aspose.slides.internal.ole2.ShapeProperty(0x1bf, 0x100000);
		// Remove empty blocks from shape
		if (dj.getProperties().getCount() == 0)
		{
			return_s.removeEntry(dj);
		}
		if (tableBodyNew.getProperties().getCount() == 0)
		{
			return_s.removeEntry(tableBodyNew);
		}
		// Content block
		com.aspose.slides.internal.ole2.EmuAnchorRecord b = new com.aspose.slides.internal.ole2.EmuAnchorRecord();
		return_s.addEntry(b);
		b.setRect(rect.copy());
		return return_s;
	}

	private static com.aspose.slides.internal.ole2.OleDocumentSummaryProperty writeBorderFromFormat(
			com.aspose.slides.internal.drawing2.IntRectangle rect, LineFormatShapeBuilder border)
	{
		com.aspose.slides.internal.ole2.OleDocumentSummaryProperty return_s = border
				.getSummary();

		// Shape container
		com.aspose.slides.internal.ole2.PropertyContainer dj = return_s.getPropertyContainer();

		// Shape properties
		com.aspose.slides.internal.ole2.TableBodyProperty.of(return_s);
		com.aspose.slides.internal.ole2.FlagProperty p = new com.aspose.slides.internal.ole2.FlagProperty();
		dj.getProperties().addProperty(p);
		p.setEnabled(true);
		{
			com.aspose.slides.internal.ole2.HiddenProperty p2 = (com.aspose.slides.internal.ole2.HiddenProperty)dj.getProperties()
					.getProperty(959);
			if (p2 == null)
			{
				p2 = new com.aspose.slides.internal.ole2.HiddenProperty();
				dj.getProperties().addProperty(p2);
			}
			p2.setEnabled(true);
			p2.setHidden(false);
			p2.setLocked(false);
			p2.setSelectable(false);
			p2.setFocusable(false);
		}

		LineFormatApplier.applyLineFormat(border.getLineFormat(), return_s,
				(byte)2, border.findMainEffect().getHandler().getWriteContext());

		new com.aspose.slides.internal.ole2.ShapeProperty(0xbf, 0x60000);
		new com.aspose.slides.internal.ole2.ShapeProperty(0x17f, 0x10000);
		new com.aspose.slides.internal.ole2.ShapeProperty(0x1bf, 0x100000);
		// Content block
		com.aspose.slides.internal.ole2.EmuAnchorRecord b = new com.aspose.slides.internal.ole2.EmuAnchorRecord();
		return_s.addEntry(b);
		b.setRect(rect.copy());
		border.applyEffects();
		return return_s;
	}
}
