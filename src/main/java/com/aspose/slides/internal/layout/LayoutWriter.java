package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.border.BorderSinkBuffer;
import com.aspose.slides.internal.document.Context;
import com.aspose.slides.internal.values.Tristate;

/**
 * The base of the sections that stack the block-level children of a list item part (label or
 * body) into one buffer area: the elements come from the block stack, a subclass writes the areas
 * between beginWrite and finishWrite, registering the part's markers and id on the way.
 */
public abstract class LayoutWriter extends BlockStackLayout {
	/** The buffer being written into (see finishBuffer); null between two writes. */
	private Area current;

	protected LayoutWriter(Context part) {
		super(part, false);
	}

	/** Makes the buffer, sized by the parent already, the area the written areas go into. */
	protected void finishBuffer(BorderSinkBuffer buffer) {
		current = buffer;
	}

	/**
	 * Registers the buffer being written for the id of the part, so that a citation of the id finds
	 * its page. Called as the writer starts writing its areas.
	 */
	protected void beginWrite() {
		String id = foNode.getObjectId();
		LayoutEngine engine = getEngine();
		if (id != null && current != null && engine != null) {
			engine.addIdArea(id, current);
		}
	}

	/**
	 * Registers the markers of the part as its areas start (starting) or end being written; isFirst
	 * and isLast tell whether these are the part's first or last areas.
	 */
	protected void writeMarker(boolean starting, boolean isFirst, boolean isLast) {
		LayoutEngine engine = getEngine();
		if (engine != null && foNode.getMarkers() != null) {
			engine.addMarkers(foNode.getMarkers(), starting, isFirst, isLast);
		}
	}

	/** Hands the buffer that was written, if any, to the parent section and forgets it. */
	protected void finishWrite() {
		if (current == null) {
			return;
		}
		BaseLayout block = getParentBlock();
		if (block != null) {
			block.writeTo(current);
		} else if (owner != null) {
			owner.writeTo(current);
		}
		current = null;
	}

	/**
	 * Tells the engine that the layout of the part ended once the last position written is the last
	 * this writer handed out.
	 */
	protected void writeLastItem(Vector3 last) {
		String id = foNode.getObjectId();
		LayoutEngine engine = getEngine();
		if (id != null && engine != null && last != null && last.getOwner() == this && isInlineEnd(last)) {
			engine.endIdLayout(id);
		}
	}

	/** Whether the part is to be kept together: TRUE, FALSE or UNDEFINED (auto). */
	public abstract Tristate isPackage();

	/** The keep towards the content that follows the part. */
	public abstract LayoutKind getKind();

	/** The keep towards the content that precedes the part. */
	public abstract LayoutKind getMode();
}
