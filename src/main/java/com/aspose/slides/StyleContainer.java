/*
 * Holds one table style: its properties (style id and source GUID), a StyleSet, fourteen
 * TableStyleElements groups and thirteen TableStyleTextStyle references. The constructor creates
 * every part, and no setter replaces them, so each getter keeps returning the same instance. The
 * part-named getters are aliases of the generic ones, so a change made through either name lands
 * in the same object. getPresentation reaches the presentation through the nearest
 * IPresentationComponent ancestor, which getComponent looks up from the parent and caches.
 */
package com.aspose.slides;

class StyleContainer implements IPresentationComponent, PresentationParent {
	/**
	 * Returned by getParent_Immediate and used as the starting point of getComponent's ancestor
	 * lookup.
	 */
	private PresentationParent parent;

	/**
	 * Cache for getComponent; it stays null until a lookup finds a component.
	 */
	private IPresentationComponent component;

	/**
	 * Built at field initialization, so it already exists when the constructor body writes the
	 * source and id into it.
	 */
	private TableStyleProps properties = new TableStyleProps();

	private StyleSet styleSet;
	private TableStyleElements fillElements;
	private TableStyleElements lineElements;
	private TableStyleElements textElements;
	private TableStyleElements effectElements;
	private TableStyleElements shapeElements;
	private TableStyleElements geometryElements;
	private TableStyleElements paragraphElements;
	private TableStyleElements runElements;
	private TableStyleElements tableElements;
	private TableStyleElements imageElements;
	private TableStyleElements groupElements;
	private TableStyleElements connectorElements;
	private TableStyleElements placeholderElements;
	private TableStyleElements extraElements;
	private TableStyleTextStyle fillRef;
	private TableStyleTextStyle lineRef;
	private TableStyleTextStyle effectRef;
	private TableStyleTextStyle fontRef;
	private TableStyleTextStyle colorRef;
	private TableStyleTextStyle styleRef;
	private TableStyleTextStyle textRef;
	private TableStyleTextStyle bodyRef;
	private TableStyleTextStyle shapeRef;
	private TableStyleTextStyle backgroundRef;
	private TableStyleTextStyle outlineRef;
	private TableStyleTextStyle lineStyleRef;
	private TableStyleTextStyle dimensionRef;

	StyleContainer(PresentationParent parent, com.aspose.slides.ms.System.Guid source, String id) {
		this.parent = parent;
		getProperties().setStyleSource(source.copy());
		getProperties().setStyleId(id);
		// Each part is created here with this container passed in; no other code in this class
		// assigns these fields.
		styleSet = new StyleSet(this);

		fillElements = new TableStyleElements(this);
		lineElements = new TableStyleElements(this);
		textElements = new TableStyleElements(this);
		effectElements = new TableStyleElements(this);
		shapeElements = new TableStyleElements(this);
		geometryElements = new TableStyleElements(this);
		paragraphElements = new TableStyleElements(this);
		runElements = new TableStyleElements(this);
		tableElements = new TableStyleElements(this);
		imageElements = new TableStyleElements(this);
		groupElements = new TableStyleElements(this);
		connectorElements = new TableStyleElements(this);
		placeholderElements = new TableStyleElements(this);
		extraElements = new TableStyleElements(this);

		fillRef = new TableStyleTextStyle(this);
		lineRef = new TableStyleTextStyle(this);
		effectRef = new TableStyleTextStyle(this);
		fontRef = new TableStyleTextStyle(this);
		colorRef = new TableStyleTextStyle(this);
		styleRef = new TableStyleTextStyle(this);
		textRef = new TableStyleTextStyle(this);
		bodyRef = new TableStyleTextStyle(this);
		shapeRef = new TableStyleTextStyle(this);
		backgroundRef = new TableStyleTextStyle(this);
		outlineRef = new TableStyleTextStyle(this);
		lineStyleRef = new TableStyleTextStyle(this);
		dimensionRef = new TableStyleTextStyle(this);
	}

	/**
	 * Returns the stored instance itself, so callers edit the style's id and source in place.
	 */
	final TableStyleProps getProperties() {
		return this.properties;
	}

	@Override
	public final IPresentation getPresentation() {
		// Delegates to the ancestor component instead of holding a presentation itself.
		return getComponent().getPresentation();
	}

	final StyleSet getStyleSet() {
		return styleSet;
	}

	final TableStyleElements getFillElements() {
		return fillElements;
	}

	final TableStyleElements getLineElements() {
		return lineElements;
	}

	final TableStyleElements getTextElements() {
		return textElements;
	}

	final TableStyleElements getEffectElements() {
		return effectElements;
	}

	final TableStyleElements getShapeElements() {
		return shapeElements;
	}

	final TableStyleElements getGeometryElements() {
		return geometryElements;
	}

	final TableStyleElements getParagraphElements() {
		return paragraphElements;
	}

	final TableStyleElements getRunElements() {
		return runElements;
	}

	final TableStyleElements getTableElements() {
		return tableElements;
	}

	final TableStyleElements getImageElements() {
		return imageElements;
	}

	final TableStyleElements getGroupElements() {
		return groupElements;
	}

	final TableStyleElements getConnectorElements() {
		return connectorElements;
	}

	final TableStyleElements getPlaceholderElements() {
		return placeholderElements;
	}

	final TableStyleTextStyle getFillRef() {
		return fillRef;
	}

	final TableStyleTextStyle getLineRef() {
		return lineRef;
	}

	final TableStyleTextStyle getEffectRef() {
		return effectRef;
	}

	final TableStyleTextStyle getFontRef() {
		return fontRef;
	}

	final TableStyleTextStyle getColorRef() {
		return colorRef;
	}

	final TableStyleTextStyle getStyleRef() {
		return styleRef;
	}

	final TableStyleTextStyle getTextRef() {
		return textRef;
	}

	final TableStyleTextStyle getBodyRef() {
		return bodyRef;
	}

	final TableStyleTextStyle getShapeRef() {
		return shapeRef;
	}

	final TableStyleTextStyle getBackgroundRef() {
		return backgroundRef;
	}

	final TableStyleTextStyle getOutlineRef() {
		return outlineRef;
	}

	final TableStyleTextStyle getLineStyleRef() {
		return lineStyleRef;
	}

	final TableStyleTextStyle getDimensionRef() {
		return dimensionRef;
	}

	/**
	 * Part-named views of the fields above, in the pairing TableStyleIO reads and writes
	 * (whole table = fill, band1H = line, band2H = text, band1V = effect, band2V = shape,
	 * lastCol = geometry, firstCol = paragraph, lastRow = run, seCell = table, swCell = image,
	 * firstRow = group, neCell = connector, nwCell = placeholder elements / refs).
	 */
	final StyleSet getBackground() {
		return styleSet;
	}

	final TableStyleElements getWholeTableCellStyle() {
		return fillElements;
	}

	final TableStyleTextStyle getWholeTableTextStyle() {
		return fillRef;
	}

	/**
	 * getBand1HorizontalCellStyle and getHorizontalBandCellStyle are two names for the same
	 * lineElements group.
	 */
	final TableStyleElements getBand1HorizontalCellStyle() {
		return lineElements;
	}

	final TableStyleElements getHorizontalBandCellStyle() {
		return lineElements;
	}

	/**
	 * This getter, getBand1VerticalCellStyle and getFirstVerticalBandCellStyle all return the one
	 * effectElements group, so an edit through any of them shows in all three.
	 */
	final TableStyleElements getBandElements() {
		return effectElements;
	}

	final TableStyleElements getBand1VerticalCellStyle() {
		return effectElements;
	}

	final TableStyleElements getFirstVerticalBandCellStyle() {
		return effectElements;
	}

	final TableStyleElements getSecondVerticalBandCellStyle() {
		return shapeElements;
	}

	final TableStyleElements getLastColumnCellStyle() {
		return geometryElements;
	}

	/**
	 * The text-style aliases map the last column to styleRef, the first column to textRef, the
	 * last row to bodyRef and the first row to outlineRef.
	 */
	final TableStyleTextStyle getLastColumnTextStyle() {
		return styleRef;
	}

	final TableStyleElements getFirstColumnCellStyle() {
		return paragraphElements;
	}

	final TableStyleTextStyle getFirstColumnTextStyle() {
		return textRef;
	}

	final TableStyleElements getLastRowCellStyle() {
		return runElements;
	}

	final TableStyleTextStyle getLastRowTextStyle() {
		return bodyRef;
	}

	final TableStyleElements getSouthEastCellStyle() {
		return tableElements;
	}

	final TableStyleElements getSouthWestCellStyle() {
		return imageElements;
	}

	final TableStyleElements getFirstRowCellStyle() {
		return groupElements;
	}

	final TableStyleTextStyle getFirstRowTextStyle() {
		return outlineRef;
	}

	final TableStyleElements getNorthEastCellStyle() {
		return connectorElements;
	}

	/** A group of elements beyond the thirteen table-style parts; TableStyleIO does not write it. */
	final TableStyleElements getExtraElements() {
		return extraElements;
	}

	@Override
	public final PresentationParent getParent_Immediate() {
		return parent;
	}

	final IPresentationComponent getComponent() {
		// Resolved lazily and cached; while the lookup yields null, each call searches again.
		if (component == null) {
			// The one-element array is an out-parameter for findAncestor. It is seeded with the
			// current field value, null here, and the result is copied back to the field.
			IPresentationComponent[] component = new IPresentationComponent[] { this.component };
			ParentLookup.findAncestor(IPresentationComponent.class, parent, component);
			this.component = component[0];
		}
		return component;
	}
}
