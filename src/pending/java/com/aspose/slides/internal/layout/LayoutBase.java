package com.aspose.slides.internal.layout;

/**
 * The base of every section (layout manager): it knows the FO node it lays out and answers what
 * kind of area it makes. Sections that make no areas of their own ask the section above them for
 * the content size.
 */
public abstract class LayoutBase implements Section {
	/** The FO node this section lays out; null for a section made for no node. */
	protected final com.aspose.slides.internal.fo2.LayoutNode foNode;

	protected LayoutBase(com.aspose.slides.internal.fo2.LayoutNode node) {
		this.foNode = node;
	}

	protected LayoutBase() {
		this(null);
	}

	public final com.aspose.slides.internal.fo2.LayoutNode getFoNode() {
		return foNode;
	}

	/** Width of the content rectangle of the areas this section makes (its parent's by default). */
	public int getSavedState() {
		Section parent = getSection();
		return parent instanceof LayoutBase ? ((LayoutBase) parent).getSavedState() : 0;
	}

	/** Height of the content rectangle of the areas this section makes (its parent's by default). */
	public int getDepth() {
		Section parent = getSection();
		return parent instanceof LayoutBase ? ((LayoutBase) parent).getDepth() : 0;
	}

	/** True when the section makes a reference area; a plain section makes none. */
	public boolean isEmpty() {
		return false;
	}

	/** True when the section makes block areas; a plain section makes none. */
	public boolean needsBreak() {
		return false;
	}

	/** True when the section makes line areas; a plain section makes none. */
	public boolean isDefaultSink() {
		return false;
	}
}
