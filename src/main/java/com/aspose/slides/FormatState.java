/*
 * Holds a set of table-related values with plain getters and setters and no other logic. It has
 * scalar fields such as names, flags, counts and bounds, plus five child elements from the odf
 * package. Nothing is validated, so any value, including null for the references, is stored as
 * given. The outline element can be set, but this class offers no getter for it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AutoFilterElement;
import com.aspose.slides.internal.odf.ExtensionList;
import com.aspose.slides.internal.odf.SortState;
import com.aspose.slides.internal.odf.TableColumns;
import com.aspose.slides.internal.odf.TableDefinition;
import com.aspose.slides.internal.odf.TableStyleInfo;

class FormatState extends LayoutBase {
	/**
	 * Starts at 0, as every numeric field without an initializer does.
	 */
	private long timestamp;
	private String title;
	private String subtitle;
	private String label;
	/**
	 * Defaults to TableDefinition.WORKSHEET_TYPE instead of 0.
	 */
	private int index = TableDefinition.WORKSHEET_TYPE;
	/**
	 * extent starts at 1, unlike offset, which is set to 0 explicitly.
	 */
	private long extent = 1;
	private boolean visible = false;
	private boolean enabled = false;
	private long offset = 0;
	/**
	 * The only flag that starts true.
	 */
	private boolean selected = true;
	private boolean locked = false;
	/**
	 * width, height, left, top, right, bottom and depth all start at 4294967295L, the largest
	 * unsigned 32-bit value, which does not fit in a Java int and so needs a long. Their setters
	 * do no range check, so negative or larger values are kept as given.
	 */
	private long width = 4294967295L;
	private long height = 4294967295L;
	private long left = 4294967295L;
	private long top = 4294967295L;
	private long right = 4294967295L;
	private long bottom = 4294967295L;
	/**
	 * name, description and format stay null until set.
	 */
	private String name;
	private String description;
	private String format;
	private long depth = 4294967295L;
	/**
	 * The five element fields start null, so their getters can return null.
	 */
	private AutoFilterElement fill;
	private SortState line;
	private TableColumns outline;
	private TableStyleInfo effect;
	private ExtensionList palette;

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final void setTimestamp(long value) {
		this.timestamp = value;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String value) {
		this.title = value;
	}

	public final String getSubtitle() {
		return this.subtitle;
	}

	public final void setSubtitle(String value) {
		this.subtitle = value;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setLabel(String value) {
		this.label = value;
	}

	public final int getIndex() {
		return this.index;
	}

	/**
	 * No check against the allowed index values; whatever is passed is stored.
	 */
	public final void setIndex(int value) {
		this.index = value;
	}

	public final long getExtent() {
		return this.extent;
	}

	public final void setExtent(long value) {
		this.extent = value;
	}

	public final boolean isVisible() {
		return this.visible;
	}

	public final void setVisible(boolean value) {
		this.visible = value;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void setEnabled(boolean value) {
		this.enabled = value;
	}

	public final long getOffset() {
		return this.offset;
	}

	public final void setOffset(long value) {
		this.offset = value;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final void setSelected(boolean value) {
		this.selected = value;
	}

	public final boolean isLocked() {
		return this.locked;
	}

	public final void setLocked(boolean value) {
		this.locked = value;
	}

	public final long getWidth() {
		return this.width;
	}

	public final void setWidth(long value) {
		this.width = value;
	}

	public final long getHeight() {
		return this.height;
	}

	public final void setHeight(long value) {
		this.height = value;
	}

	public final long getLeft() {
		return this.left;
	}

	public final void setLeft(long value) {
		this.left = value;
	}

	public final long getTop() {
		return this.top;
	}

	public final void setTop(long value) {
		this.top = value;
	}

	public final long getRight() {
		return this.right;
	}

	public final void setRight(long value) {
		this.right = value;
	}

	public final long getBottom() {
		return this.bottom;
	}

	public final void setBottom(long value) {
		this.bottom = value;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setDescription(String value) {
		this.description = value;
	}

	public final String getFormat() {
		return this.format;
	}

	public final void setFormat(String value) {
		this.format = value;
	}

	public final long getDepth() {
		return this.depth;
	}

	public final void setDepth(long value) {
		this.depth = value;
	}

	public final AutoFilterElement getFill() {
		return this.fill;
	}

	public final void setFill(AutoFilterElement value) {
		this.fill = value;
	}

	public final SortState getLine() {
		return this.line;
	}

	public final void setLine(SortState value) {
		this.line = value;
	}

	public final void setOutline(TableColumns value) {
		this.outline = value;
	}

	public final TableStyleInfo getEffect() {
		return this.effect;
	}

	public final void setEffect(TableStyleInfo value) {
		this.effect = value;
	}

	public final ExtensionList getPalette() {
		return this.palette;
	}

	public final void setPalette(ExtensionList value) {
		this.palette = value;
	}
}
