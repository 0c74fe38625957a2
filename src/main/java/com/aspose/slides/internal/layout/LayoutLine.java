/*
 * A layout node for one line that holds a frame border size, a line index, lists of box and kern
 * sections, and horizontal and vertical run lists. The run lists stay null until the first addRun
 * or addVerticalRun call. LineBreaker checks hasBoxes and hasKerns to decide whether a line's runs
 * are handed to its run cursors or restored into them, and its visitNode empties this runs list
 * during that hand-off.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.fontimport.ItemNode;

public class LayoutLine extends LayoutNode {
	private BorderSize frame;
	private int lineIndex;
	private List<Section> boxes;
	private List<Section> kerns;
	private List<List<ItemNode>> runs = null;
	private List<List<ItemNode>> verticalRuns = null;

	public LayoutLine(int _height, BorderSize _defaultFont, int _pos, Vector3 _frameInfo, boolean _run) {
		super(_height, _frameInfo, _run);
		this.frame = _defaultFont;
		this.lineIndex = _pos;
		this.boxes = new List<Section>();
		this.kerns = new List<Section>();
	}

	/**
	 * This form uses the default frame and line index 0, and fills new lists from the given
	 * sections.
	 */
	public LayoutLine(int _height, List<Section> _boxes, List<Section> _kerns, Vector3 _frameInfo,
			boolean _run) {
		super(_height, _frameInfo, _run);
		this.frame = BorderSize.DEFAULT;
		this.lineIndex = 0;
		this.boxes = new List<Section>(_boxes);
		this.kerns = new List<Section>(_kerns);
	}

	/**
	 * Returns the live list, so items added through it change what hasBoxes reports.
	 */
	public final List<Section> getBoxes() {
		return boxes;
	}

	public final List<Section> getKerns() {
		return kerns;
	}

	public final boolean hasBoxes() {
		return boxes.size() > 0;
	}

	public final boolean hasKerns() {
		return kerns.size() > 0;
	}

	public final void addRun(List<ItemNode> _runs) {
		if (this.runs == null) {
			this.runs = new List<List<ItemNode>>();
		}

		this.runs.addItem(_runs);
	}

	public final List<List<ItemNode>> getRuns() {
		return this.runs;
	}

	public final void addVerticalRun(List<ItemNode> _runs) {
		if (this.verticalRuns == null) {
			this.verticalRuns = new List<List<ItemNode>>();
		}

		this.verticalRuns.addItem(_runs);
	}

	public final List<List<ItemNode>> getVerticalRuns() {
		return this.verticalRuns;
	}

	public final BorderSize getFrame() {
		return frame;
	}

	public final void setFrame(BorderSize _frame) {
		frame = _frame;
	}

	public final int getLineIndex() {
		return this.lineIndex;
	}
}
