package com.aspose.slides;

import com.aspose.slides.internal.odf.ByteValElement;
import com.aspose.slides.internal.odf.ByteValElement3;
import com.aspose.slides.internal.odf.LongValElement2;
import com.aspose.slides.internal.odf.MathArgument;
import com.aspose.slides.internal.odf.MathElementData;
import com.aspose.slides.internal.odf.MathEnumValue;
import com.aspose.slides.internal.odf.MathIntValue;
import com.aspose.slides.internal.odf.MathPropsElementData;
import com.aspose.slides.internal.odf.MathRunElementData;
import com.aspose.slides.internal.odf.McElement;
import com.aspose.slides.internal.odf.McPrElement;
import com.aspose.slides.internal.odf.McsElementData;

/**
 * Converts matrices (m:m) to MathMatrix and back: each m:mr is a row and each of its m:e a cell;
 * mPr carries the spacing, justification and column (mcs) settings.
 */
class MathMatrixConverter
{
	public static MathMatrix toMathMatrix(MathElementData matrix, PresentationLoadState state)
	{
		MathRunElementData[] rows = matrix.getMrs();
		MathPropsElementData mPr = matrix.getMPr();

		// The column count is the longest row, or the columns that mcs declares when more; a
		// matrix has at least one row and one column.
		int columnCount = 1;
		for (MathRunElementData row : rows)
			columnCount = Math.max(columnCount, row.getElements().length);
		if (mPr != null && mPr.getMcs() != null)
		{
			int declared = 0;
			for (McElement mc : mPr.getMcs().getMcs())
				declared += getColumnsCount(mc);
			columnCount = Math.max(columnCount, declared);
		}

		MathMatrix result = new MathMatrix(Math.max(1, rows.length), columnCount);
		for (int r = 0; r < rows.length; r++)
		{
			MathArgument[] cells = rows[r].getElements();
			for (int c = 0; c < cells.length; c++)
				result.set_Item(r, c, MathArgumentConverter.convertArgument(cells[c], state));
		}

		if (mPr != null)
		{
			if (mPr.getBaseJc() != null)
				result.setBaseJustification(AdjustmentCodec.keepValueD(mPr.getBaseJc().getValue()));
			result.setHidePlaceholders(FlagHelper.isOn(mPr.getPlcHide()));
			// Rules are bytes read back as 0 to 255.
			if (mPr.getRSpRule() != null)
				result.setRowGapRule(mPr.getRSpRule().getValue() & 255);
			if (mPr.getCGpRule() != null)
				result.setColumnGapRule(mPr.getCGpRule().getValue() & 255);
			if (mPr.getRSp() != null)
				result.setRowGap(mPr.getRSp().getValue());
			if (mPr.getCSp() != null)
				result.setMinColumnWidth(mPr.getCSp().getValue());
			if (mPr.getCGp() != null)
				result.setColumnGap(mPr.getCGp().getValue());
			if (mPr.getMcs() != null)
			{
				// Each mc sets the alignment of the next count columns; columns past the matrix
				// are ignored.
				int column = 0;
				for (McElement mc : mPr.getMcs().getMcs())
				{
					int count = Math.min(getColumnsCount(mc), columnCount - column);
					// mcJc codes count from 0 (left), column alignments from 1 (0 is not defined).
					if (count > 0 && mc.getMcPr() != null && mc.getMcPr().getMcJc() != null)
						result.setColumnsAlignment(column, count, mc.getMcPr().getMcJc().getValue() + 1);
					column += Math.max(count, 0);
				}
			}
			MathArgumentWriter.readControlProperties(result.getMetrics(), mPr.getCtrlPr(), state);
		}
		return result;
	}

	/**
	 * The columns one mc stands for: its count, 1 when it has none.
	 */
	private static int getColumnsCount(McElement mc)
	{
		if (mc.getMcPr() == null || mc.getMcPr().getCount() == null)
			return 1;
		return mc.getMcPr().getCount().getValue();
	}

	public static void writeMatrix(MathMatrix matrix, MathElementData mathElement, PptxMediaExporter exporter)
	{
		MathPropsElementData mPr = new MathPropsElementData();

		MathEnumValue baseJc = new MathEnumValue();
		baseJc.setValue(AdjustmentCodec.keepValueC(matrix.getBaseJustification()));
		mPr.getSetBaseJcDelegate().apply(baseJc);
		if (matrix.getHidePlaceholders())
			mPr.getSetPlcHideDelegate().apply(FlagHelper.createFlag(true));
		// Spacing values of 0 are left out; they read back as 0.
		if (matrix.getRowGapRule() != 0)
		{
			ByteValElement3 rule = new ByteValElement3();
			rule.setValue((byte) matrix.getRowGapRule());
			mPr.getSetRSpRuleDelegate().invoke(rule);
		}
		if (matrix.getRowGap() != 0)
		{
			LongValElement2 gap = new LongValElement2();
			gap.setValue(matrix.getRowGap());
			mPr.getSetRSpDelegate().invoke(gap);
		}
		if (matrix.getColumnGapRule() != 0)
		{
			ByteValElement3 rule = new ByteValElement3();
			rule.setValue((byte) matrix.getColumnGapRule());
			mPr.getSetCGpRuleDelegate().invoke(rule);
		}
		if (matrix.getColumnGap() != 0)
		{
			LongValElement2 gap = new LongValElement2();
			gap.setValue(matrix.getColumnGap());
			mPr.getSetCGpDelegate().invoke(gap);
		}
		if (matrix.getMinColumnWidth() != 0)
		{
			LongValElement2 width = new LongValElement2();
			width.setValue(matrix.getMinColumnWidth());
			mPr.getSetCSpDelegate().invoke(width);
		}

		// One mc for each run of columns with the same alignment.
		McsElementData mcs = new McsElementData();
		int column = 0;
		while (column < matrix.getColumnCount())
		{
			int alignment = matrix.getColumnAlignment(column);
			int count = 1;
			while (column + count < matrix.getColumnCount() && matrix.getColumnAlignment(column + count) == alignment)
				count++;
			McPrElement mcPr = mcs.getAddMcDelegate().get().getAddMcPrHandler().get();
			ByteValElement countValue = new ByteValElement();
			countValue.setValue(count);
			mcPr.getSetCountHandler().apply(countValue);
			if (alignment > 0)
			{
				MathIntValue mcJc = new MathIntValue();
				mcJc.setValue(alignment - 1);
				mcPr.getSetMcJcHandler().apply(mcJc);
			}
			column += count;
		}
		mPr.getSetMcsDelegate().invoke(mcs);
		MathArgumentWriter.writeControlProperties(matrix.getMetrics(), mPr.getAddCtrlPrDelegate(), exporter);
		mathElement.getSetMPrDelegate().invoke(mPr);

		for (int r = 0; r < matrix.getRowCount(); r++)
		{
			MathRunElementData row = mathElement.getAddMrDelegate().invoke();
			for (int c = 0; c < matrix.getColumnCount(); c++)
				MathArgumentConverter.writeArgument(row.getAddEDelegate().add(), matrix.get_Item(r, c), exporter);
		}
	}
}
