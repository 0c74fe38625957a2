package com.aspose.slides.internal.layout;

/**
 * The base of every section (layout manager): it knows the FO node it lays out and answers what
 * kind of area it makes. Sections that make no areas of their own ask the section above them for
 * the content size.
 */
public abstract class LayoutBase implements Section, com.aspose.slides.internal.css.BorderOptions {
	/** Base lengths percentages resolve against (the index passed to resolveValue). */
	private static final int PARENT_AREA_WIDTH = 3;
	private static final int CONTAINING_REFAREA_WIDTH = 4;
	private static final int CONTAINING_BLOCK_WIDTH = 5;
	private static final int CONTAINING_BLOCK_HEIGHT = 6;

	/** The FO node this section lays out; null for a section made for no node. */
	protected final com.aspose.slides.internal.svg4.FoObject foNode;

	protected LayoutBase(com.aspose.slides.internal.svg4.FoObject node) {
		this.foNode = node;
	}

	protected LayoutBase() {
		this(null);
	}

	public final com.aspose.slides.internal.svg4.FoObject getFoNode() {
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

	/**
	 * The base length of the given kind for the FO node: this section answers for its own node,
	 * otherwise the section above that lays out the node does; 0 when none does.
	 */
	@Override
	public int resolveValue(int index, com.aspose.slides.internal.svg4.FoObject key) {
		if ((Object) key == foNode) {
			switch (index) {
				case CONTAINING_BLOCK_WIDTH:
					return ancestorSize(false, false);
				case CONTAINING_BLOCK_HEIGHT:
					return ancestorSize(false, true);
				case PARENT_AREA_WIDTH: {
					Section parent = getSection();
					return parent instanceof LayoutBase ? ((LayoutBase) parent).getSavedState() : 0;
				}
				case CONTAINING_REFAREA_WIDTH:
					return ancestorSize(true, false);
				default:
					return 0;
			}
		}
		Section section = getSection();
		while (section instanceof LayoutBase && (Object) ((LayoutBase) section).foNode != key) {
			section = section.getSection();
		}
		return section instanceof LayoutBase ? ((LayoutBase) section).resolveValue(index, key) : 0;
	}

	/**
	 * The content width (or height) of the nearest section above that makes block areas (or, with
	 * reference, reference areas).
	 */
	private int ancestorSize(boolean reference, boolean height) {
		Section section = getSection();
		while (section instanceof LayoutBase) {
			LayoutBase base = (LayoutBase) section;
			if (reference ? base.isEmpty() : base.needsBreak()) {
				return height ? base.getDepth() : base.getSavedState();
			}
			section = section.getSection();
		}
		return 0;
	}

	/** The measures of the areas this section makes; the section answers for them itself. */
	public LayoutBase getMetrics() {
		return this;
	}

	/** The content rectangle of the areas this section makes, at the origin. */
	public com.aspose.slides.internal.drawing2.IntRectangle getBounds() {
		return new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, getSavedState(), getDepth());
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
