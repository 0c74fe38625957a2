/*
 * Keeps one chart data cell: its value and formula live in a FormulaCellAdapter, and its number
 * format is a custom format string plus a CellFormat2 whose color index holds the preset format
 * id. Every value or formula setter writes through the adapter and then calls markDirty, which
 * adds the cell to the worksheet's cells collection once, guarded by the linked flag. Display
 * formatting prefers the trimmed custom string and otherwise maps the preset id through a lazily
 * built table, with culture-based patterns for some date and time ids. writeTo saves the cell as a
 * "c" element and registers its number format, cell format and shared string in workbook tables;
 * the XML constructor reads those same tables back.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class ChartDataCell implements IChartDataCell {
    private FormulaCellAdapter adapter;
    /**
     * True once the cell has been handed to the worksheet's cells collection; cells built from XML
     * start with it set, so markDirty never adds them again.
     */
    boolean linked;
	private WorksheetCells parent;
	private String reference;
	
	/**
     * get cell row index.
     * 
     * @return row index. 
	 */
	@Override
	public final int getRow() {
	    // The adapter's row minus one, so adapter row 1 gives index 0.
	    return getAdapter().getRow() - 1;
	}

	/**
     * get cell column index.
     * 
     * @return column index. 
	 */
	@Override
	public final int getColumn() {
	    return getAdapter().getColumn() - 1;
	}

	/**
     * get cell value.
     * 
     * @return cell value. 
	 */
	@Override
	public final Object getValue() {
        return getAdapter().getValue();
	}

	/**
     * sets cell value.
     * 
     * @param value cell value. 
	 */
	@Override
	public final void setValue(Object value) {
	    setObjectValue(value);
	}

	/**
     * get cell formula in A1 style.
     * 
     * @return formula. 
	 */
	@Override
	public final String getFormula() {
	    // Format mode 0 gives A1 text and mode 1 gives R1C1 text, the same codes that applyFormula
	    // and applyR1C1Formula pass to setFormula.
	    return getAdapter().formatValue(0);
	}

	/**
     * sets cell formula in A1 style.
     * 
     * @param value formula. 
	 */
	@Override
	public final void setFormula(String value) {
	    applyFormula(value);
	}

	/**
     * get cell formula in R1C1 style.
     * 
     * @return formula. 
	 */
	@Override
	public final String getR1C1Formula() {
	    return getAdapter().formatValue(1);
	}

	/**
     * sets cell formula in R1C1 style.
     * 
     * @param value formula. 
	 */
	@Override
	public final void setR1C1Formula(String value) {
	    applyR1C1Formula(value);
	}

	/**
     * get ChartDataWorksheet.
     * 
     * @return worksheet. 
	 */
	@Override
	public final IChartDataWorksheet getChartDataWorksheet() {
	    return getWorksheet();
	}

	/**
     * Check if cell is hidden.
     * 
     * @return value. 
	 */
	@Override
	public final boolean isHidden() {
		// Row and column are masked to unsigned longs as dictionary keys; a cell counts as hidden
		// only if its key is present and the stored flag is true, for either its column or its
		// row.
		boolean b1 = getWorksheet().getCells().columnHidden.containsKey(Long.valueOf(getAdapter().getColumn() & 0xffffffffL)) && ByteBoxing.toBoolean(getWorksheet().getCells().columnHidden.get_Item(Long.valueOf(getAdapter().getColumn() & 0xffffffffL)));
		boolean b2 = getWorksheet().getCells().rowHidden.containsKey(Long.valueOf(getAdapter().getRow() & 0xffffffffL)) && ByteBoxing.toBoolean(getWorksheet().getCells().rowHidden.get_Item(Long.valueOf(getAdapter().getRow() & 0xffffffffL)));
		return ByteBoxing.toBoolean(b1 || b2);
	}
	
	/**
	 * Empty means no custom format; getFormatString and isGeneralFormat trim it, so a blank string
	 * also counts as empty.
	 */
	private String customNumberFormat = "";

	/**
     * get custom number format 
     * 
     * @return value. 
	 */
	@Override
	public final String getCustomNumberFormat() {
		return customNumberFormat;
	}

	/**
     * sets custom number format
     * Value "" - default value (like in spreadsheets means general)
     * 
     * @param value custom format string. 
	 */
	@Override
	public final void setCustomNumberFormat(String value) {
		// Null is rejected; the empty string is the way to clear the format.
		if (value == null)
			throw new ArgumentNullException("Can't be null. To reset format use empty string.");

		customNumberFormat = value;
	}
	
	private CellFormat2 cellFormat = new CellFormat2();

	/**
     * get preset number format 
     * 
     * @return value. 
	 */
	@Override
	public final byte getPresetNumberFormat() {
		// Ids below 164 are presets; ids of 164 or more are custom format ids given out by
		// findOrAddNumberFormat and are reported as 0. For example, color index 14 returns 14,
		// while 170 returns 0.
		if ((cellFormat.getColorIndex() & 0xffffffffL) < 164 /*CustomNumberFormatId*/)
			return (byte)cellFormat.getColorIndex();
		else
			return 0;
	}

	/**
     * sets preset number format
     *
     * @param value preset format id. 
	 */
	@Override
	public final void setPresetNumberFormat(byte value) {
		// The byte is masked to 0..255, so a byte of -1 is stored as 255, which
		// getPresetNumberFormat then reports as 0.
		cellFormat.setColorIndex(value & 0xff);
	}

	/**
     * recalculate cell formula result
     *
     * @param updateValues whether values are updated
	 */
	@Override
	public final void calculate(boolean updateValues) {
		// Only passes the flag to the adapter's setDirty; any recalculation is left to the
		// adapter.
		getAdapter().setDirty(updateValues);
	}

	ChartDataCell(WorksheetCells parent) {
		// An empty reference leaves the adapter position unset, because initialize skips
		// setReference for it.
		this(parent, StringHelper.EMPTY);
	}

	ChartDataCell(WorksheetCells parent, String reference) {
		initialize(parent, reference);
	}
	private void initialize(WorksheetCells parent, String reference)
	{
		this.parent = parent;
		setAdapter(new FormulaCellAdapter( this));
		// Starts unlinked, so the first value or formula setter registers the cell with the
		// worksheet.
		linked = false;
		if (!StringHelper.isNullOrEmpty(reference))
			setReference(reference);
	}
	
	/**
	 * Like the other setters, the value goes to the adapter first and markDirty then makes sure
	 * the cell is registered.
	 */
	final void setIntValue(int value) {
		getAdapter().setValue(value);
		markDirty();
	}
	
	final void setStringValue(String text) {
		getAdapter().setValue(text);
		markDirty();
	}

	final void setObjectValue(Object value) {
		getAdapter().setValue(value);
		markDirty();
	}
	
	final void applyFormula(String value) {
		getAdapter().setFormula(value, 0);
		markDirty();
	}

	final void applyR1C1Formula(String value) {
		getAdapter().setFormula(value, 1);
		markDirty();
	}
	
	final byte getResultType() {
		return getAdapter().getResultType();
	}
	
	final ChartDataWorksheet getWorksheet() {
		return parent.worksheet;
	}
	
	final ChartDataWorkbook getWorkbook() {
		return parent.worksheet.getWorkbook();
	}
	
	/**
	 * A nonblank custom format wins; otherwise the preset id picks a built-in pattern. For
	 * example, custom "  " with preset 3 gives "#,##0", and an unknown preset gives "".
	 */
	public final String getFormatString(boolean useUiCulture) {
		String ret = StringHelper.trim(customNumberFormat);
		if (StringHelper.equalsOrdinal(ret, StringHelper.EMPTY)) {
			int nf = getPresetNumberFormat() & 0xff;
			ret = resolveBuiltInFormat(nf, useUiCulture);
		}
		return ret;
	}
	
	/**
	 * The value as the cell shows it: formatted with its number format (empty for no value).
	 */
	final String getFormattedValue(boolean useUiCulture) {
		return ChartDataLabelRenderer.formatLabelValue(getValue(), getFormatString(useUiCulture), false);
	}

	/**
	 * General means no custom text after trimming and a preset of 0; because custom ids of 164 or
	 * more read as preset 0, a cell with such an id but an empty string also counts as general.
	 */
	final boolean isGeneralFormat() {
		if (!StringHelper.equalsOrdinal(StringHelper.trim(customNumberFormat), StringHelper.EMPTY))
			return false;

		return (getPresetNumberFormat() & 0xff) == 0;
	}	

	final String getReference() {
		return reference;
	}
	
	final void setReference(String value) {
		// The reference is parsed into a row and a column, which are passed to setPosition column
		// first.
		reference = value;
		int row = 0, col = 0;
		// Single-element arrays act as output parameters for parseReference.
		int[] outRow = new int[]{row}, outCol = new int[]{col};
		ChartDataWorkbook.parseReference(reference, outRow, outCol);
		row = outRow[0]; col = outCol[0];
		getAdapter().setPosition(col, row);
	}
	
	final int getIntValue() {
		// Only Integer values are returned; doubles, strings, null and other types give 0.
		if (TypeCasts.isInstance2(getAdapter().getValue(), Integer.class)) {
			return TypeCasts.checkNotNull(getAdapter().getValue(), int.class).intValue();
		} else {
			return 0;
		}
	}


	final String getStringValue() {
		// Invariant culture keeps the text of numbers the same on every locale.
		return ByteBoxing.toStringWithCulture(getAdapter().getValue(), CultureInfo.getInvariantCulture());
	}
	
	final CellFormat2 getCellFormat() {
		return cellFormat;
	}
	
	final FormulaCellAdapter getAdapter() {
		return adapter;
	}
	private void setAdapter(FormulaCellAdapter value) {
		adapter = value;
	}

	/**
	 * Compares all 13 format properties against the workbook's cell formats from last to first, so
	 * the highest matching index wins; with no match the format is appended and the value returned
	 * by add is used as the style index.
	 */
	final int findFormatIndex() {
		CellFormatCollection formats = getWorkbook().cellFormats;

		int i;
		for (i = formats.getCount() - 1; i >= 0; --i) {
			if ((cellFormat.getCellFlags() == formats.getItemAt(i).getCellFlags()) &&
				(cellFormat.getApplyProtection() == formats.getItemAt(i).getApplyProtection()) &&
				(cellFormat.getApplyAlignment() == formats.getItemAt(i).getApplyAlignment()) &&
				(cellFormat.getColorIndex() == formats.getItemAt(i).getColorIndex()) &&
				(cellFormat.getPivotFlags() == formats.getItemAt(i).getPivotFlags()) &&
				(cellFormat.getStyleFlags() == formats.getItemAt(i).getStyleFlags()) &&
				(cellFormat.getLockFlags() == formats.getItemAt(i).getLockFlags()) &&
				(cellFormat.getAlignment() == formats.getItemAt(i).getAlignment()) &&
				(cellFormat.getXfId() == formats.getItemAt(i).getXfId()) &&
				(cellFormat.getBorderId() == formats.getItemAt(i).getBorderId()) &&
				(cellFormat.getFillId() == formats.getItemAt(i).getFillId()) &&
				(cellFormat.getFontId() == formats.getItemAt(i).getFontId()) &&
				(cellFormat.getNumFmtId() == formats.getItemAt(i).getNumFmtId()))
				return i;
		}

		return formats.add(cellFormat);
	}	
	
	final NumberFormatEntry findNumberFormatById() {
		// Finds the workbook number format entry whose id equals the color index; null when none
		// matches.
		long id = cellFormat.getColorIndex();

		Iterator iterator = getWorkbook().numberFormats.iterator();
		try {
			while (iterator.hasNext()) {
				NumberFormatEntry entry = (NumberFormatEntry) iterator.next();
				if (entry.getId() == id) {
					return entry;
				}
			}
		} finally {
			// The iterator is disposed in finally, so it is released even when the loop returns
			// early.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return null;
	}

	final NumberFormatEntry findOrAddNumberFormat() {
		// New custom ids start at 164. Each entry whose id is at least the current candidate
		// raises it to id plus one, so the new id is above every existing id of 164 or more. For
		// example, entries 164 and 170 give 171 in either order.
		long sid = 164;
		String scode = customNumberFormat;

		SharedStringTable dict = getWorkbook().numberFormats;
		Iterator iterator = dict.iterator();
		try {
			while (iterator.hasNext()) {
				NumberFormatEntry entry = (NumberFormatEntry) iterator.next();
				// An entry with the same code is reused, so repeated saves of the same custom
				// format never add duplicates.
				if (StringHelper.equalsOrdinal(entry.getFormatCode(), scode)) {
					return entry;
				}
				// Ids are compared as unsigned 32-bit values.
				if ((entry.getId() & 0xffffffffL) >= (sid & 0xffffffffL)) {
					sid = (entry.getId() & 0xffffffffL);
					sid = (sid + 1) & 0xffffffffL;
				}
			}
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		NumberFormatEntry entry = new NumberFormatEntry();
		entry.setId(sid);
		entry.setFormatCode(scode);
		dict.add(entry);

		return entry;
	}

	final void assignCellFormat(CellFormat2 other) {
		// A fresh copy is kept, so later changes to this cell's format, such as writeTo setting
		// the color index, leave the workbook's shared entry unchanged.
		CellFormat2 cf = new CellFormat2();

		cf.setCellFlags(other.getCellFlags());
		cf.setApplyProtection(other.getApplyProtection());
		cf.setApplyAlignment(other.getApplyAlignment());
		cf.setColorIndex(other.getColorIndex());
		cf.setPivotFlags(other.getPivotFlags());
		cf.setStyleFlags(other.getStyleFlags());
		cf.setLockFlags(other.getLockFlags());
		cf.setAlignment(other.getAlignment());
		cf.setXfId(other.getXfId());
		cf.setBorderId(other.getBorderId());
		cf.setFillId(other.getFillId());
		cf.setFontId(other.getFontId());
		cf.setNumFmtId(other.getNumFmtId());

		cellFormat = cf;
	}	

	private void markDirty() {
		// With no worksheet the cell is never registered; the linked flag keeps addCell from being
		// called twice for the same cell.
		if (getWorksheet() != null && !linked) {
			getWorksheet().getCells().addCell(this);
			linked = true;
		}
	}	

	// localization rules for formats
	private static String resolveBuiltInFormat(int nf, boolean atuLoc)
	{
		// With the UI culture requested, ids 14 to 19 and 22 get patterns built from the current
		// UI culture, and any other id falls through to the table. A "/" date separator becomes
		// "-", so id 15 with "/" yields "d-mmm-yy" and with "." yields "d.mmm.yy"; ids 18 and 19
		// use "tt" for the AM/PM marker.
		if (atuLoc)
		{
			if (nf == 14)
				return StringHelper.toLower(CultureInfo.getCurrentUICulture().getNumberFormat().getShortDatePattern());
			else if (nf == 15)
				return StringHelper.format("d{0}mmm{0}yy", StringHelper.replace(CultureInfo.getCurrentUICulture().getNumberFormat().getDateSeparator(), "/", "-"));
			else if (nf == 16)
				return StringHelper.format("d{0}mmm", StringHelper.replace(CultureInfo.getCurrentUICulture().getNumberFormat().getDateSeparator(), "/", "-"));
			else if (nf == 17)
				return StringHelper.format("mmm{0}yy", StringHelper.replace(CultureInfo.getCurrentUICulture().getNumberFormat().getDateSeparator(), "/", "-"));
			else if (nf == 18)
				return StringHelper.format("h:mm {0}", "tt");
			else if (nf == 19)
				return StringHelper.format("h:mm:ss {0}", "tt");
			else if (nf == 22)
				return StringHelper.format("{0} h:mm", StringHelper.toLower(CultureInfo.getCurrentUICulture().getNumberFormat().getShortDatePattern()));
		}

		// Ids missing from the table, such as 23 to 36 or anything above 49, give the empty
		// string.
		if (ChartDataCell.getBuiltInFormats().containsKey(nf))
			return ChartDataCell.getBuiltInFormats().get_Item(nf);
		else
			return StringHelper.EMPTY;
	}	

	private static Dictionary<Integer, String> builtInFormats = null;
	private static Dictionary<Integer, String> getBuiltInFormats()
	{
		// The table is built on first use and the same dictionary is returned afterwards.
		if (builtInFormats == null)
		{
			// built-in number formats by preset id
			Dictionary<Integer, String> bif = new Dictionary<Integer, String>();
			bif.addItem(0, "General");
			bif.addItem(1, "0");
			bif.addItem(2, "0.00");
			bif.addItem(3, "#,##0");
			bif.addItem(4, "#,##0.00");
			bif.addItem(5, "$#,##0;$-#,##0");
			bif.addItem(6, "$#,##0;[Red]$-#,##0");
			bif.addItem(7, "$#,##0.00;$-#,##0.00");
			bif.addItem(8, "$#,##0.00;[Red]$-#,##0.00");
			bif.addItem(9, "0%");
			bif.addItem(10, "0.00%");
			bif.addItem(11, "0.00E+00");
			bif.addItem(12, "# ?/?");
			bif.addItem(13, "# /");
			bif.addItem(14, "m/d/yyyy");
			bif.addItem(15, "d\\-mmm\\-yy");
			bif.addItem(16, "d\\-mmm");
			bif.addItem(17, "mmm\\-yy");
			bif.addItem(18, "h:mm\\ AM/PM");
			bif.addItem(19, "h:mm:ss\\ AM/PM");
			bif.addItem(20, "h:mm");
			bif.addItem(21, "h:mm:ss");
			bif.addItem(22, "m/d/yyyy\\ h:mm");
			bif.addItem(37, "#,##0;-#,##0");
			bif.addItem(38, "#,##0;[Red]-#,##0");
			bif.addItem(39, "#,##0.00;-#,##0.00");
			bif.addItem(40, "#,##0.00;[Red]-#,##0.00");
			bif.addItem(41, "_ * #,##0_ ;_ * \"_ ;_ @_");
			bif.addItem(42, "_ $* #,##0_ ;_ $* \"_ ;_ @_");
			bif.addItem(43, "_ * #,##0.00_ ;_ * \"??_ ;_ @_");
			bif.addItem(44, "_(\"$\"* # ##0,00_);_(\"$\"* (# ##0,00);_(\"$\"* \"-\"??_);_(@_)");
			bif.addItem(45, "mm:ss");
			bif.addItem(46, "h :mm:ss");
			bif.addItem(47, "mm:ss.0");
			bif.addItem(48, "##0.0E+00");
			bif.addItem(49, "@");

			builtInFormats = bif;
		}
		return builtInFormats;
	}	

	final void writeTo(PresetPositionElement writer)
	{
		// Writes the cell reference and the adapter's result type as the data type of the new "c"
		// element.
		CellXmlElement xmlCell = (CellXmlElement)writer.appendElement("c", writer.getNamespaceURI());
		xmlCell.setPrefix("");
		xmlCell.setReference(reference);
		xmlCell.setDataType(getAdapter().getResultType());

		// A nonblank custom format is registered first and its id stored in the color index, so
		// the style index found next points to a cell format that carries that id.
		if (!"".equals(StringHelper.trim(customNumberFormat)))
		{
			NumberFormatEntry nf = findOrAddNumberFormat();
			cellFormat.setColorIndex(nf.getId());
		}
		xmlCell.setStyleIndex(findFormatIndex() & 0xffffffffL);

		// a compiled formula (array, data table, ...) keeps its type, reference and attributes, as CellSerializer.writeFormula writes it
		com.aspose.slides.internal.odf.CellFormula compiled = getAdapter().getFormulaCell().compiledFormula;
		if (compiled != null)
		{
			com.aspose.slides.internal.io2.StringWriter text = new com.aspose.slides.internal.io2.StringWriter();
			com.aspose.slides.internal.markup.UriMappingWriter formulaWriter = new com.aspose.slides.internal.markup.UriMappingWriter(text);
			compiled.writeElement("", formulaWriter, "f");
			formulaWriter.flush();
			xmlCell.setInnerXml(text.toString());
		}
		// a plain formula (f) goes before the value, in A1 style, as CellSerializer.writeFormula writes it
		else if (!StringHelper.isNullOrEmpty(getFormula()))
		{
			PresetPositionElement f = xmlCell.appendElement("f", xmlCell.getNamespaceURI());
			f.setPrefix("");
			f.setInnerText(getFormula());
		}

		// Result type 3 stores strings through the workbook's shared string table, and the cell
		// value is the string's index. The unique count grows only when a new string is appended,
		// while the total count grows for every string cell, so writing "A" twice adds one unique
		// string and two to the total.
		if (getAdapter().getResultType() == 3)
		{
			SharedStringList dict = getWorkbook().sharedStrings;

			int strIdx = -1;
			// A linear search over the unique strings, compared ordinally.
			for (int i = 0; i < dict.getUniqueCount(); ++i)
			{
				if (StringHelper.equalsOrdinal(dict.getString(i), (String)getAdapter().getValue()))
				{
					strIdx = i;
					break;
				}
			}

			if (strIdx == -1)
			{
				strIdx = dict.add((String)getAdapter().getValue());
				++dict.uniqueCount;
			}
			xmlCell.setValue(strIdx);
			++dict.totalCount;
		}
		else if (getAdapter().getValue() instanceof Boolean)
			// a boolean cell (t="b") holds 1 or 0
			xmlCell.setValue(((Boolean)getAdapter().getValue()) ? 1 : 0);
		else
			xmlCell.setValue(getAdapter().getValue());
	}

	ChartDataCell(WorksheetCells parent, CellXmlElement cell, ChartPartContext context) {
		this.parent = parent;
		
		setAdapter(new FormulaCellAdapter(this));

		getAdapter().getFormulaCell().resultType = cell.getDataType();
		// The style index selects a workbook cell format, which is copied rather than shared.
		assignCellFormat(getWorkbook().cellFormats.getItemAt((int)cell.getStyleIndex()));

		// resolve custom format
		if ((cellFormat.getColorIndex() & 0xffffffffL) >= 164 /*CustomNumberFormatId*/ && cellFormat.getXfId() != 0)
		{
			NumberFormatEntry entry = findNumberFormatById();
			if (entry != null)
				customNumberFormat = entry.getFormatCode();
		}

		if (cell.getValue() == null)
			getAdapter().getFormulaCell().value = null;
		else {
			switch (cell.getDataType())
			{
				// Types 0, 6 and 1 parse the stored text; when parsing fails the value is left as
				// it is.
				case 0:
					Integer bitValue = DateConverter.tryParseBit(((String)cell.getValue()));
					if (bitValue != null)
						getAdapter().getFormulaCell().value = (bitValue);
					break;

				// Date text is converted to a Double value.
				case 6:
					Double dateValue = DateConverter.parseDateTime(((String)cell.getValue()), 0);
					if (dateValue != null)
						getAdapter().getFormulaCell().value = (dateValue);
					break;

				case 1:
					Double doubleValue = DateConverter.tryParseDouble(((String)cell.getValue()));
					if (doubleValue != null)
						getAdapter().getFormulaCell().value = (doubleValue);
					break;

				// The stored value is an index into the shared string table, replaced here by the
				// string itself.
				case 3:
					getAdapter().getFormulaCell().value = getWorkbook().sharedStrings.getString(ByteBoxing.toInt(cell.getValue()));
					break;

				// Any other data type keeps the raw value from the element.
				default:
					getAdapter().getFormulaCell().value = cell.getValue();
					break;
			}
		}

		// The position is set from the element's reference before any formula is read.
		setReference(cell.getReference());
		// the formula is read through CellSerializer.readFormula, which links a cell sharing a formula to its master
		if (cell.findElement("f", cell.getNamespaceURI()) != null)
		{
			com.aspose.slides.ms.System.Xml.XmlReader reader = new com.aspose.slides.ms.System.Xml.XmlNodeReader(cell);
			reader.moveToContent();
			CellSerializer.readFormula(this, new com.aspose.slides.internal.odf.CellElement(reader), context);
		}
		// Marked linked so later setters do not call addCell for this cell.
		linked = true;
	}

}
