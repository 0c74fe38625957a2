/*
 * Builds the geometry of a ShapeRecord from a shape's properties: a coordinate box and offsets, a
 * vertex list, a segment list, guide formulas, inscribe points and handles. Both constructors fill
 * the same fields (box size, offsets, limits, path kind and five array properties) and then call
 * build, which runs the readers in a fixed order: vertices, guides, segments, formula resolution,
 * inscribe points, handles, then formula reordering. Formula n lives in slot n + 11, after 11
 * reserved slots, and a reference to slot s is stored as the long -27273042329600 - s - 1. A
 * reference to adjustment value n is stored as n + 27273042316901, so any coordinate or argument
 * can hold either a literal or a reference. The flags array records for each slot whether it is
 * resolved (bit 0x10) and which of the reserved slots 7 to 10 it depends on (bits 1, 4, 2 and 8).
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * All work happens in the constructors; after construction the getters expose the formula list and
 * the per-slot flags that build left behind.
 */
final class ShapeGeometryReader
{
	/**
	 * Target record; every reader writes its result into it, and reorderFormulas rewrites the
	 * references it holds.
	 */
	private com.aspose.slides.ShapeRecord geometry;

	final com.aspose.slides.ShapeRecord getGeometry()
	{
		return this.geometry;
	}

	final void setGeometry(com.aspose.slides.ShapeRecord value)
	{
		this.geometry = value;
	}

	/**
	 * Guide formulas indexed by guide number, so items[n] is slot n + 11; setCoordinates replaces
	 * their arguments in place as they resolve.
	 */
	private List<com.aspose.slides.GuideFormula> items;

	final List<com.aspose.slides.GuideFormula> getItems()
	{
		return items;
	}

	final void setItems(List<com.aspose.slides.GuideFormula> value)
	{
		items = value;
	}

	/**
	 * Interleaved x, y pairs, so vertex k is at 2k and 2k + 1; null when the property is missing
	 * or its element size is not 4, 8 or 0xfff0, and readSegments shifts entries in place by the
	 * offsets.
	 */
	private long[] vertices;
	/**
	 * One byte per slot: 11 reserved slots, then one per formula.
	 */
	private byte[] flags;

	final byte[] getFlags()
	{
		return flags;
	}

	final void setFlags(byte[] value)
	{
		flags = value;
	}

	/**
	 * Raw right and bottom of the coordinate box, before toGuideValue; limitX and limitY are -1
	 * when their properties are absent.
	 */
	int right;
	int bottom;
	int limitX;
	int limitY;
	/**
	 * Chooses how readSegments joins the vertices when there is no segment list; 4 produces no
	 * path.
	 */
	int pathKind;
	com.aspose.slides.internal.ole2.ArrayProperty verticesProperty;
	com.aspose.slides.internal.ole2.ArrayProperty segmentsProperty;
	com.aspose.slides.internal.ole2.ArrayProperty guidesProperty;
	com.aspose.slides.internal.ole2.ArrayProperty inscribeProperty;
	com.aspose.slides.internal.ole2.ArrayProperty handlesProperty;
	/**
	 * Left and top of the coordinate box, possibly encoded guide references, subtracted from every
	 * vertex the segments use.
	 */
	long offsetX;
	long offsetY;
	long width;
	long height;

	ShapeGeometryReader(com.aspose.slides.ShapeRecord geom, com.aspose.slides.internal.ole2.OleDocumentSummaryProperty summary)
	{
		this.setGeometry(geom);

		com.aspose.slides.internal.ole2.PropertyContainer effects = summary.getPropertyContainer();
		int leftVal = 0;
		int topVal = 0;

		// Box defaults used when properties 322 and 323 are absent; with left and top also absent,
		// width = height = 21600.
		right = 21600;
		bottom = 21600;

		// Each value is used only when the lookup yields a ShapeProperty; otherwise the default
		// set above stays.
		com.aspose.slides.internal.ole2.ShapeProperty shProps = com.aspose.slides.internal.xmlnames.TypeCasts.cast(
				effects.getProperties().get(322), com.aspose.slides.internal.ole2.ShapeProperty.class);
		if (shProps != null)
		{
			right = (int)shProps.getValue();
		}

		shProps = com.aspose.slides.internal.xmlnames.TypeCasts.cast(effects.getProperties().get(323),
				com.aspose.slides.internal.ole2.ShapeProperty.class);
		if (shProps != null)
		{
			bottom = (int)shProps.getValue();
		}

		shProps = com.aspose.slides.internal.xmlnames.TypeCasts.cast(effects.getProperties().get(320),
				com.aspose.slides.internal.ole2.ShapeProperty.class);
		if (shProps != null)
		{
			leftVal = (int)shProps.getValue();
		}

		shProps = com.aspose.slides.internal.xmlnames.TypeCasts.cast(effects.getProperties().get(321),
				com.aspose.slides.internal.ole2.ShapeProperty.class);
		if (shProps != null)
		{
			topVal = (int)shProps.getValue();
		}

		shProps = com.aspose.slides.internal.xmlnames.TypeCasts.cast(effects.getProperties().get(339),
				com.aspose.slides.internal.ole2.ShapeProperty.class);
		if (shProps != null)
		{
			limitX = (int)shProps.getValue();
		}
		else
		{
			limitX = -1;
		}

		shProps = com.aspose.slides.internal.xmlnames.TypeCasts.cast(effects.getProperties().get(340),
				com.aspose.slides.internal.ole2.ShapeProperty.class);
		if (shProps != null)
		{
			limitY = (int)shProps.getValue();
		}
		else
		{
			limitY = -1;
		}

		// A zero offset stays a plain 0L, which lets readSegments skip the subtraction; a nonzero
		// one may decode to a guide reference.
		offsetX = (leftVal != 0) ? toGuideValue(leftVal) : 0L;
		offsetY = (topVal != 0) ? toGuideValue(topVal) : 0L;

		// Example: left 1000, right 21600 gives width 20600; if right is a guide reference and the
		// offset is 0, width is itself an encoded reference, which setCoordinates treats as
		// depending on guides.
		width = toGuideValue(right) - offsetX;
		height = toGuideValue(bottom) - offsetY;

		// With both limits present and a square box, the box is stretched to the anchor's aspect
		// ratio: box 21600 x 21600 and anchor 100 x 200 give height = 21600 * 200 / 100 = 43200.
		if (limitX > -1 && limitY > -1)
		{
			if (width == height)
			{
				long anchorWidth = width, anchorHeight = height;
				// The client anchor wins over the child anchor; with neither, anchorWidth equals
				// anchorHeight and the else branch leaves width unchanged.
				if (com.aspose.slides.internal.ole2.AnchorRecord.clientAnchorOf(summary) != null)
				{
					anchorWidth = com.aspose.slides.internal.ole2.AnchorRecord.clientAnchorOf(summary).getWidth();
					anchorHeight = com.aspose.slides.internal.ole2.AnchorRecord.clientAnchorOf(summary).getHeight();
				}
				else if (com.aspose.slides.internal.ole2.AnchorRecord.childAnchorOf(summary) != null)
				{
					anchorWidth = com.aspose.slides.internal.ole2.AnchorRecord.childAnchorOf(summary).getWidth();
					anchorHeight = com.aspose.slides.internal.ole2.AnchorRecord.childAnchorOf(summary).getHeight();
				}

				if (anchorWidth < anchorHeight)
				{
					height = width * anchorHeight / anchorWidth;
				}
				else
				{
					width = height * anchorWidth / anchorHeight;
				}
			}
		}

		// Kind 4 is the default, so a bare vertex list yields no path unless property 324 says
		// otherwise.
		pathKind = 4;

		shProps = com.aspose.slides.internal.xmlnames.TypeCasts.cast(effects.getProperties().get(324),
				com.aspose.slides.internal.ole2.ShapeProperty.class);
		if (shProps != null)
		{
			pathKind = (int)shProps.getValue();
		}

		// The array properties are stored as they are; the readers called from build check their
		// counts and element sizes.
		verticesProperty = com.aspose.slides.internal.xmlnames.TypeCasts.
				cast(effects.getProperties().get(325), com.aspose.slides.internal.ole2.ArrayProperty.class);
		segmentsProperty = com.aspose.slides.internal.xmlnames.TypeCasts.
				cast(effects.getProperties().get(326), com.aspose.slides.internal.ole2.ArrayProperty.class);
		guidesProperty = com.aspose.slides.internal.xmlnames.TypeCasts.
				cast(effects.getProperties().get(342), com.aspose.slides.internal.ole2.ArrayProperty.class);
		inscribeProperty = com.aspose.slides.internal.xmlnames.TypeCasts.
				cast(effects.getProperties().get(343), com.aspose.slides.internal.ole2.ArrayProperty.class);
		handlesProperty = com.aspose.slides.internal.xmlnames.TypeCasts.
				cast(effects.getProperties().get(337), com.aspose.slides.internal.ole2.ArrayProperty.class);

		// build reads every field set above, so it must run last.
		build();
	}

	ShapeGeometryReader(com.aspose.slides.ShapeRecord geom, AutoShapeImp autoShapeProps, com.aspose.slides.internal.ole2.PropertyContainer shProps)
	{
		this.setGeometry(geom);

		// The template's size is the starting box; properties 322 and 323 below replace it when
		// present.
		width = autoShapeProps.getWidth();
		height = autoShapeProps.getHeight();

		boolean hasShProps = shProps != null;
		if (hasShProps)
		{
			// Left and top are read before right and bottom so that width and height subtract the
			// offsets just set.
			int tVal = 0, lVal = 0;

			com.aspose.slides.internal.ole2.ShapeProperty shapeProp = com.aspose.slides.internal.xmlnames.TypeCasts.
					cast(shProps.getProperties().get(320), com.aspose.slides.internal.ole2.ShapeProperty.class);

			if (shapeProp != null)
			{
				lVal = (int)shapeProp.getValue();
				offsetX = lVal != 0 ? toGuideValue(lVal) : 0L;
			}

			shapeProp = com.aspose.slides.internal.xmlnames.TypeCasts.
					cast(shProps.getProperties().get(321), com.aspose.slides.internal.ole2.ShapeProperty.class);

			if (shapeProp != null)
			{
				tVal = (int)shapeProp.getValue();
				offsetY = tVal != 0 ? toGuideValue(tVal) : 0L;
			}

			shapeProp = com.aspose.slides.internal.xmlnames.TypeCasts.
					cast(shProps.getProperties().get(322), com.aspose.slides.internal.ole2.ShapeProperty.class);
			// Example: right 21600 with left 600 gives width 21000; without property 322 the
			// template width stays.
			if (shapeProp != null)
			{
				right = (int)shapeProp.getValue();
				width = toGuideValue(right) - offsetX;
			}

			shapeProp = com.aspose.slides.internal.xmlnames.TypeCasts.
					cast(shProps.getProperties().get(323), com.aspose.slides.internal.ole2.ShapeProperty.class);
			if (shapeProp != null)
			{
				bottom = (int)shapeProp.getValue();
				height = toGuideValue(bottom) - offsetY;
			}

			// Limits default to -1 only when shProps is given; with shProps null, limitX and
			// limitY keep the field default 0.
			shapeProp = com.aspose.slides.internal.xmlnames.TypeCasts.
					cast(shProps.getProperties().get(339), com.aspose.slides.internal.ole2.ShapeProperty.class);
			if (shapeProp != null)
			{
				limitX = (int)shapeProp.getValue();
			}
			else
			{
				limitX = -1;
			}

			shapeProp = com.aspose.slides.internal.xmlnames.TypeCasts.
					cast(shProps.getProperties().get(340), com.aspose.slides.internal.ole2.ShapeProperty.class);
			if (shapeProp != null)
			{
				limitY = (int)shapeProp.getValue();
			}
			else
			{
				limitY = -1;
			}

			if (limitX > -1 && limitY > -1)
			{
				if (width == height)
				{
					// The template's own width and height play the part the anchor plays in the
					// other constructor.
					if (autoShapeProps.getWidth() < autoShapeProps.getHeight())
					{
						height = width * autoShapeProps.getHeight() / autoShapeProps.getWidth();
					}
					else
					{
						width = height * autoShapeProps.getWidth() / autoShapeProps.getHeight();
					}
				}
			}

			// Only reached with shProps present; when shProps is null pathKind keeps the field
			// default 0, so readSegments joins a bare vertex list as open lines.
			pathKind = 4;
			shapeProp = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shProps.
					getProperties().get(324), com.aspose.slides.internal.ole2.ShapeProperty.class);
			if (shapeProp != null)
			{
				pathKind = (int)shapeProp.getValue();
			}
		}

		// The shape's own vertex list wins over the template's.
		verticesProperty = (hasShProps && shProps.getProperties().get(325) != null)
				? com.aspose.slides.internal.xmlnames.TypeCasts.cast(shProps.getProperties().get(325),
						com.aspose.slides.internal.ole2.ArrayProperty.class) : autoShapeProps.getVerticesProperty();
		segmentsProperty = autoShapeProps.getSegmentsProperty();
		guidesProperty = autoShapeProps.getGuidesProperty();
		inscribeProperty = autoShapeProps.getInscribeProperty();
		handlesProperty = (hasShProps && shProps.getProperties().get(337) != null)
				? com.aspose.slides.internal.xmlnames.TypeCasts.cast(shProps.getProperties().get(337),
						com.aspose.slides.internal.ole2.ArrayProperty.class) : autoShapeProps.getHandlesProperty();
		// The shape's own segments, guides and text rectangles override the template's too, as
		// its vertices and handles do: its vertices may refer to its own guides.
		if (hasShProps)
		{
			if (shProps.getProperties().get(326) != null)
				segmentsProperty = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shProps.getProperties().get(326), com.aspose.slides.internal.ole2.ArrayProperty.class);
			if (shProps.getProperties().get(342) != null)
				guidesProperty = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shProps.getProperties().get(342), com.aspose.slides.internal.ole2.ArrayProperty.class);
			if (shProps.getProperties().get(343) != null)
				inscribeProperty = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shProps.getProperties().get(343), com.aspose.slides.internal.ole2.ArrayProperty.class);
		}

		build();
	}

	/**
	 * Order matters: readSegments needs vertices and the guide list, setCoordinates needs the
	 * paths, readInscribe reads the formulas copied into the geometry, and reorderFormulas
	 * renumbers references in everything written before it.
	 */
	private void build()
	{
		getGeometry().setShapeType(0);

		readVertices();
		readGuides();
		readSegments();
		setCoordinates();
		// Copied after setCoordinates, so the stored formulas carry the resolved arguments.
		getGeometry().setFormulas(getItems().toArray(new com.aspose.slides.GuideFormula[0]));
		readInscribe();
		readHandles();

		reorderFormulas();
	}

	/**
	 * Fills vertices from verticesProperty, converting each raw value with toGuideValue so that
	 * coordinates can be guide references.
	 */
	private void readVertices()
	{
		if (verticesProperty == null)
		{
			return;
		}
		// Only the low 16 bits of the element size count; any size other than 4, 8 or 0xfff0
		// leaves vertices null, and readSegments then adds no path.
		if ((verticesProperty.getElementSize() & 0xffff) != 4 && (verticesProperty.getElementSize() & 0xffff) != 8 &&
				(verticesProperty.getElementSize() & 0xffff) != 0xfff0)
		{
			vertices = null;
			return;
		}

		// Two longs per vertex; the count is taken as an unsigned 16-bit value.
		vertices = new long[(verticesProperty.getCount() & 0xffff) * 2];
		// Size 8: x is the low 32 bits and y the high 32 bits, each signed.
		if ((verticesProperty.getElementSize() & 0xffff) != 4 && (verticesProperty.getElementSize() & 0xffff) != 0xfff0)
		{
			for (int i = 0; i < (verticesProperty.getCount() & 0xffff); i++)
			{
				// Example: 0x00000064000000C8 gives x = 200, y = 100.
				long coords = verticesProperty.getLong(i);
				vertices[2 * i] = toGuideValue((int)(coords & 0xffffffffL));
				vertices[2 * i + 1] = toGuideValue((int)(coords >> 32));
			}
		}
		else
		{
			// Sizes 4 and 0xfff0: x is bits 0 to 15 and y bits 16 to 31, each taken unsigned (0 to
			// 65535), so toGuideValue passes them through as plain numbers.
			for (int i = 0; i < (verticesProperty.getCount() & 0xffff); i++)
			{
				long coords = verticesProperty.getLong(i) & 0xFFFFFFFFL;
				vertices[2 * i] = toGuideValue((int)(coords & 0xffffffffL & 0xFFFFL));
				vertices[2 * i + 1] = toGuideValue((int)((coords & 0xffffffffL) >> 16));
			}
		}
	}

	/**
	 * Decodes guidesProperty into items and sets the adjustment value array sized by the highest
	 * adjustment referenced.
	 */
	private void readGuides()
	{
		// A fresh list on each call; when there are no guides it stays empty and setCoordinates
		// sees only the 11 reserved slots.
		setItems(new List<com.aspose.slides.GuideFormula>());

		if (guidesProperty == null || (guidesProperty.getCount() & 0xffff) == 0)
		{
			return;
		}

		int maxPrevious = -1;

		// Guide records must be 8 bytes each; any other size aborts the read with
		// PptReadException.
		if ((guidesProperty.getElementSize() & 0xffff) != 8)
		{
			throw new PptReadException("Wrong SG structure size in IMsoArray.");
		}

		// Placeholders so that set_Item(i) can write formula i in place.
		for (int i = 0; i < (guidesProperty.getCount() & 0xffff); i++)
		{
			getItems().addItem(null);
		}

		com.aspose.slides.GuideFormula gFormula;
		for (int i = 0; i < (guidesProperty.getCount() & 0xffff); i++)
		{
			com.aspose.slides.internal.ole2.GuideRecord gItem = new com.aspose.slides.internal.ole2.GuideRecord(guidesProperty.getElement(i));
			long arg1, arg2, arg3;
			// A one-element array carries the running maximum through toArgumentValue, which
			// raises it when an argument refers to an adjustment value.
			int[] tmpPrevious = new int[] {maxPrevious};
			// A flagged argument is decoded into an encoded reference; otherwise the unsigned
			// 16-bit value is used as a literal, e.g. 0xFFFF is 65535, not -1.
			arg1 = gItem.isArg1Reference() ? toArgumentValue(gItem.getArg1() & 0xffff, tmpPrevious) : (gItem.getArg1() & 0xffff);
			maxPrevious = tmpPrevious[0];
			arg2 = gItem.isArg2Reference() ? toArgumentValue(gItem.getArg2() & 0xffff, tmpPrevious) : (gItem.getArg2() & 0xffff);
			maxPrevious = tmpPrevious[0];
			arg3 = gItem.isArg3Reference() ? toArgumentValue(gItem.getArg3() & 0xffff, tmpPrevious) : (gItem.getArg3() & 0xffff);
			maxPrevious = tmpPrevious[0];

			// Names run G0, G1, ... by record position, matching the slot numbering.
			String fName = com.aspose.slides.ms.System.StringHelper.concat("G", com.aspose.slides.ms.System.Int32Helper.toString(i));
			// Record operations map to GuideFormula kinds; operations 8, 9, 10, 14, 15 and 16 have
			// no direct kind and are rewritten with part of their expression evaluated now through
			// calculate.
			switch (gItem.getOperation())
			{
				case 0:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)1, arg1, arg2, arg3);
					getItems().set_Item(i, gFormula);
					break;
				case 1:
					// A zero third argument is stored as 1: arguments (10, 20, 0) become (10, 20,
					// 1).
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)0, arg1, arg2, (arg3 != 0) ? arg3 : 1);
					getItems().set_Item(i, gFormula);
					break;
				case 2:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)2, arg1, arg2, 2);
					getItems().set_Item(i, gFormula);
					break;
				case 3:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)4, arg1, 0, 0);
					getItems().set_Item(i, gFormula);
					break;
				case 4:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)9, arg1, arg2, 0);
					getItems().set_Item(i, gFormula);
					break;
				case 5:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)8, arg1, arg2, 0);
					getItems().set_Item(i, gFormula);
					break;
				case 6:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)3, arg1, arg2, arg3);
					getItems().set_Item(i, gFormula);
					break;
				case 7:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)10, arg1, arg2, arg3);
					getItems().set_Item(i, gFormula);
					break;
				case 8:
					// The first argument is computed now from arg1 and arg2 through kind 5; the
					// formula then applies kind 0 with 65536 and 60000 to that result.
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)0,
							calculate(getItems(), (byte)5, arg1, arg2, 0), 65536, 60000);
					getItems().set_Item(i, gFormula);
					break;
				case 9:
					// Only arg2 is converted now, through kind 0 with 60000 and 65536; cases 10
					// and 16 below do the same before building kinds 7 and 15.
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)13, arg1,
							calculate(getItems(), (byte)0, arg2, 60000, 65536), 0);
					getItems().set_Item(i, gFormula);
					break;
				case 10:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)7, arg1,
							calculate(getItems(), (byte)0, arg2, 60000, 65536), 0);
					getItems().set_Item(i, gFormula);
					break;
				case 11:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)6, arg1, arg2, arg3);
					getItems().set_Item(i, gFormula);
					break;
				case 12:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)12, arg1, arg2, arg3);
					getItems().set_Item(i, gFormula);
					break;
				case 13:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)14, arg1, 0, 0);
					getItems().set_Item(i, gFormula);
					break;
				case 14:
					// The second argument nests two operations: kind 1 on arg2 and arg3, then kind
					// 0 of 65536 by that result.
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)1, arg1,
							calculate(getItems(), (byte)0, 65536, calculate(getItems(), (byte)1,
									arg2, 0, arg3), 1), 0);
					getItems().set_Item(i, gFormula);
					break;
				case 15:
				{
					// guideGVA combines arg1 and arg2 through kind 0; it is then fed twice into
					// kind 0, that result into kinds 1 and 14, giving the second argument of the
					// final kind 0 formula on arg3.
					long guideGVA =
							calculate(getItems(), (byte)0, arg1, 1, arg2);
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)0, arg3,
							calculate(getItems(), (byte)14,
									calculate(getItems(), (byte)1, 1, 0,
											calculate(getItems(), (byte)0, guideGVA, guideGVA, 1)), 0, 0), 1);
					getItems().set_Item(i, gFormula);
					break;
				}
				case 16:
					gFormula = new com.aspose.slides.GuideFormula(fName, (byte)15, arg1,
							calculate(getItems(), (byte)0, arg2, 60000, 65536), 0);
					getItems().set_Item(i, gFormula);
					break;
				default:
					break;
			}
		}

		// Example: references to adjustment values 0 and 2 leave maxPrevious at 2, giving an array
		// of 3; no adjustment reference leaves the guides untouched.
		if (maxPrevious >= 0)
		{
			getGeometry().setGuides(new com.aspose.slides.AdjustmentValue[maxPrevious + 1]);
		}
	}

	/**
	 * Turns vertices and segments into GeometryPath2 objects, each holding a command byte list and
	 * a flat coordinate list; commands 1 and 2 take 2 coordinates, 3 and 4 take 4, and 5 takes 6.
	 */
	private void readSegments()
	{
		if (vertices == null)
		{
			return;
		}

		// commands and crds collect the current path; sequence collects the finished paths.
		List<com.aspose.slides.GeometryPath2> sequence = new List<com.aspose.slides.GeometryPath2>();
		List<Long> crds = new List<Long>(vertices.length + 16);
		List<Byte> commands = new List<Byte>();

		// Fill mode, stroke and fill apply to the current path and are reset at each end-of-path
		// segment.
		int fillMode = 1;
		boolean stroke = true;
		boolean fill = true;
		int crdsStart = 0;
		int i = 0;
		int sI = 0;
		// True until the current path has a starting point; the first drawing segment then emits
		// command 1 instead of 2.
		boolean haveMove = true;
		int lastCommand = 0;

		// With a segment list the vertices are consumed as each segment says; without one the else
		// branch below joins them by pathKind.
		if (segmentsProperty != null && (segmentsProperty.getCount() & 0xffff) != 0)
		{
			while (sI < (segmentsProperty.getCount() & 0xffff))
			{
				try
				{
					// sI is advanced before anything can throw, so a failing segment is skipped
					// rather than read again.
					com.aspose.slides.internal.ole2.PathSegment seg =
							com.aspose.slides.internal.ole2.PathSegment.fromValue((int)(segmentsProperty.getLong(sI++) & 0xffffL));

					// out of coordinates: drop everything read so far
					if (i >= vertices.length - 1 &&
							(seg.getCount() & 0xff) > 0 &&
							seg.getType() < 3)
					{
						// The finished paths are dropped too, so the geometry ends with an empty
						// path array; this happens only for types 0 to 2 with a nonzero count.
						crds.clear();
						sequence.clear();
						break;
					}

					// Type 0 is lines, 1 cubic curves, 2 a move, 3 command 0, 4 end of path, and 5
					// and 6 escape segments.
					switch (seg.getType())
					{
						case 0:
							// A line segment is ignored when the path's last command is 4 and it
							// holds more than one command.
							if (commands.size() > 1 && commands.get_Item(commands.size() - 1) == 4)
							{
								continue;
							}
							// A path's first line segment also takes the first vertex as its
							// start, after subtracting the offsets.
							if (haveMove)
							{
								commands.addItem((byte)1);
								vertices[i] = offsetX == 0
										? vertices[i]
										: calculate(getItems(), (byte)1, vertices[i], 0, offsetX);
								vertices[i + 1] = offsetY == 0
										? vertices[i + 1]
										: calculate(getItems(), (byte)1, vertices[i + 1], 0, offsetY);
								appendValues(crds, vertices, i, 2);
								i += 2;
								haveMove = false;
							}
							// Each line takes one vertex (2 values) and appendSegments shifts it
							// by the offsets; e.g. a count of 3 adds three commands 2 and six
							// coordinates.
							appendSegments((byte)2, commands, crds, vertices, (seg.getCount() & 0xff), i, 2, false);
							i += (seg.getCount() & 0xff) * 2;
							continue;
						case 1:
							if (haveMove)
							{
								commands.addItem((byte)1);
								vertices[i] = offsetX == 0
										? vertices[i]
										: calculate(getItems(), (byte)1, vertices[i], 0, offsetX);
								vertices[i + 1] = offsetY == 0
										? vertices[i + 1]
										: calculate(getItems(), (byte)1, vertices[i + 1], 0, offsetY);
								appendValues(crds, vertices, i, 2);
								i += 2;
								haveMove = false;
							}
							// Each curve takes three vertices (6 values).
							appendSegments((byte)5, commands, crds, vertices, (seg.getCount() & 0xff), i, 6, false);
							i += (seg.getCount() & 0xff) * 6;
							continue;
						case 2:
							// A move always starts a new subpath, whatever haveMove was.
							commands.addItem((byte)1);
							vertices[i] = offsetX == 0
									? vertices[i]
									: calculate(getItems(), (byte)1, vertices[i], 0, offsetX);
							vertices[i + 1] = offsetY == 0
									? vertices[i + 1]
									: calculate(getItems(), (byte)1, vertices[i + 1], 0, offsetY);
							appendValues(crds, vertices, i, 2);
							i += 2;
							haveMove = false;
							continue;
						case 3:
							// When vertices remain and the check on the following segments passes,
							// every remaining vertex is added as a line first, one per call so
							// each pair is shifted once.
							if (i < vertices.length - 2 && (sI == (segmentsProperty.getCount() & 0xffff) - 1
									|| (int)(segmentsProperty.getLong(sI + 1) >> 13) == 4))
							{
								for (; i < vertices.length - 1; i += 2)
								{
									appendSegments((byte)2, commands, crds, vertices, 1, i, 2, false);
								}
							}
							commands.addItem((byte)0);
							continue;
						case 4:
							// An empty path is not stored, but the state reset below still
							// happens.
							if (commands.size() > 0 && crds.size() > 0)
							{
								sequence.addItem(new com.aspose.slides.GeometryPath2(
										com.aspose.slides.internal.markup.ExceptionLogger.toByteArray(commands), crds, 0,
										crds.size(), width, height, (byte)fillMode, stroke, fill));
							}
							fillMode = 1;
							stroke = true;
							fill = true;
							commands.clear();
							crds.clear();
							// crds was just cleared, so crdsStart is always 0 and the check after
							// the loop only asks whether coordinates remain.
							crdsStart = crds.size();
							haveMove = true;
							continue;
						case 5:
						case 6:
						{
							// Types 5 and 6 are both handled as escape segments keyed by their
							// escape code.
							com.aspose.slides.internal.ole2.EscapeSegment escSeg = (com.aspose.slides.internal.ole2.EscapeSegment)seg;
							switch (escSeg.getEscapeCode())
							{
								case 1:
								case 2:
								{
									// Each arc takes three vertices: a point that becomes the move
									// or line target, a pair stored as the arc's first two values,
									// and a pair of angles; counts not divisible by 3 add nothing.
									if ((escSeg.getCount() & 0xff) != 0 && (escSeg.getCount() & 0xff) % 3 == 0)
									{
										for (int segs = escSeg.getCount() & 0xff; segs > 0; segs -= 3)
										{
											long fromX = offsetX == 0
													? vertices[i++]
													: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
											long fromY = offsetY == 0
													? vertices[i++]
													: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);
											long dX = offsetX == 0
													? vertices[i++]
													: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
											long dY = offsetY == 0
													? vertices[i++]
													: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);
											// Angles are read without the offset shift, since they
											// are not positions.
											long sWAngle = vertices[i++];
											long swAngle = vertices[i++];

											if (haveMove)
											{
												commands.addItem((byte)1);
												haveMove = false;
											}
											else
											{
												commands.addItem((byte)2);
											}

											crds.addItem(fromX);
											crds.addItem(fromY);

											commands.addItem((byte)3);
											crds.addItem(dX);
											crds.addItem(dY);
											// degrees to radians
											crds.addItem(com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(0.017453292519943295 * sWAngle, 14));
											crds.addItem(com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(0.017453292519943295 * swAngle, 14));
										}
									}
									continue;
								}
								case 3:
								case 4:
								case 5:
								case 6:
								{
									// A count of 2 is a whole ellipse in the box given by two
									// corners: it starts at the right corner's x and the midpoint
									// y, with half the box size as radii and the fixed start 0 and
									// sweep 21600000.
									if ((escSeg.getCount() & 0xff) == 2)
									{
										long fromX = offsetX == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
										long fromY = offsetY == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);

										long eX = offsetX == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
										long eY = offsetY == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);

										commands.addItem((byte)1);
										crds.addItem(eX);
										crds.addItem(calculate(getItems(), (byte)2, fromY, eY, 2));

										commands.addItem((byte)3);

										long upX = calculate(getItems(), (byte)1, eX, 0, fromX);
										long loX = calculate(getItems(), (byte)1, eY, 0, fromY);

										crds.addItem(calculate(getItems(), (byte)0, upX, 1, 2));
										crds.addItem(calculate(getItems(), (byte)0, loX, 1, 2));
										crds.addItem(0L);
										crds.addItem(21600000L);
										continue;
									}
									// Other counts must be multiples of 4, four vertices per arc.
									if ((escSeg.getCount() & 0xff) % 4 != 0)
									{
										throw new com.aspose.slides.exceptions.Exception(
												"Invalid data autoshape segment" + escSeg);
									}

									long halfSweepEx, halfSweepEy, halfSweep;

									// Each arc reads two box corners, a start point and an end
									// point; the start point becomes the move or line target, so
									// arcs chain into one subpath.
									for (int segs = escSeg.getCount() & 0xff; segs > 0; segs -= 4)
									{
										long fromX = offsetX == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
										long fromY = offsetY == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);

										long eX1 = offsetX == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
										long eY1 = offsetY == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);

										long eX2 = offsetX == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
										long eY2 = offsetY == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);

										long eX3 = offsetX == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
										long eY3 = offsetY == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);

										if (haveMove)
										{
											commands.addItem((byte)1);
											haveMove = false;
										}
										else
										{
											commands.addItem((byte)2);
										}

										crds.addItem(eX2);
										crds.addItem(eY2);

										commands.addItem((byte)3);

										// Half the box width and height become the arc's two
										// radii.
										long aX = calculate(getItems(), (byte)1, eX1, 0, fromX);
										long aY = calculate(getItems(), (byte)1, eY1, 0, fromY);

										crds.addItem(calculate(getItems(), (byte)0, aX, 1, 2));
										crds.addItem(calculate(getItems(), (byte)0, aY, 1, 2));

										// midX and midY are the box centre, through kind 2 on the
										// corners.
										long midX = calculate(getItems(), (byte)2, fromX, eX1, 2);
										long midY = calculate(getItems(), (byte)2, fromY, eY1, 2);

										long bX = calculate(getItems(), (byte)1, eX2, 0, midX);
										long bY = calculate(getItems(), (byte)1, eY2, 0, midY);
										long cX = calculate(getItems(), (byte)1, eX3, 0, midX);
										long cY = calculate(getItems(), (byte)1, eY3, 0, midY);

										// Start and end angles come from kind 5 on each point
										// relative to the centre; the sweep is their difference,
										// and codes 5 and 6 pick the opposite direction of codes 3
										// and 4.
										halfSweepEx = calculate(getItems(), (byte)5, bX, bY, 0);
										halfSweepEy = calculate(getItems(), (byte)5, cX, cY, 0);

										crds.addItem(halfSweepEx);
										halfSweep = calculate(getItems(), (byte)1, halfSweepEy, 0, halfSweepEx);
										if (halfSweep == 0)
										{
											crds.addItem(halfSweep);
										}
										else if (escSeg.getEscapeCode() != 5 && escSeg.getEscapeCode() != 6)
										{
											crds.addItem(calculate(getItems(), (byte)3, halfSweep,
													calculate(getItems(), (byte)1, halfSweep, 0, 21600000), halfSweep));
										}
										else
										{
											crds.addItem(calculate(getItems(), (byte)3, halfSweep, halfSweep,
													calculate(getItems(), (byte)1, halfSweep, 21600000, 0)));
										}
									}
									continue;
								}
								case 9:
								{
									// A count of 0 adds nothing.
									if ((escSeg.getCount() & 0xff) == 0)
									{
										continue;
									}
									int segs = escSeg.getCount() & 0xff;
									// Each pass reads two vertices and emits command 4 with both,
									// four coordinates.
									while (segs-- > 0)
									{
										long fromX = offsetX == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
										long fromY = offsetY == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);
										long toX = offsetX == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetX);
										long toY = offsetY == 0
												? vertices[i++]
												: calculate(getItems(), (byte)1, vertices[i++], 0, offsetY);
										commands.addItem((byte)4);
										crds.addItem(fromX);
										crds.addItem(fromY);
										crds.addItem(toX);
										crds.addItem(toY);
									}
									continue;
								}
								case 10:
									// Fill mode 0 lasts until the next end-of-path segment resets
									// it to 1.
									fillMode = 0;
									continue;
								case 11:
									stroke = false;
									continue;
								default:
								{
									// Remaining escape codes add one cubic per vertex, bending
									// from the previous vertex; code 7 bends the other way from
									// the rest.
									if ((escSeg.getCount() & 0xff) == 0)
									{
										continue;
									}

									if (haveMove)
									{
										commands.addItem((byte)1);
										appendValues(crds, vertices, i, 2);
										i += 2;
										haveMove = false;
									}

									// The previous vertex is i - 2, which the move above or an
									// earlier segment guarantees exists.
									long lstX = vertices[i - 2];
									long lstY = vertices[i - 1];
									long lX = vertices[i];
									long lY = vertices[i + 1];
									long hkX = calculate(getItems(), (byte)1, lX, 0, lstX);
									long hkY = calculate(getItems(), (byte)1, lY, 0, lstY);
									long dir = (escSeg.getEscapeCode() != 7) ? 1 : -1;

									// cAdjust takes dir or -dir through kind 3 on kind 0 of the
									// first step's x and y, so the bend side follows that step's
									// direction.
									long cAdjust = calculate(getItems(), (byte)3,
											calculate(getItems(), (byte)0, hkX, hkY, 1), dir, -dir);

									int segs = escSeg.getCount() & 0xff;
									while (segs-- > 0)
									{
										long sX = vertices[i++];
										long sY = vertices[i++];
										long dX = calculate(getItems(), (byte)1, sX, 0, lstX);
										long dY = calculate(getItems(), (byte)1, sY, 0, lstY);
										// pin decides, through kind 3, which of each pair of
										// candidate values becomes the control point coordinate.
										long pin = calculate(getItems(), (byte)0, dX, dY, cAdjust);

										long fst = calculate(getItems(), (byte)0, dX, 1, 2);
										long snd = calculate(getItems(), (byte)0, dY, 1, 2);

										commands.addItem((byte)5);
										crds.addItem(calculate(getItems(), (byte)3, pin, lstX,
												calculate(getItems(), (byte)1, lstX, fst, 0)));
										crds.addItem(calculate(getItems(), (byte)3, pin,
												calculate(getItems(), (byte)1, lstY, snd, 0), lstY));
										crds.addItem(calculate(getItems(), (byte)3, pin,
												calculate(getItems(), (byte)1, sX, 0, fst), sX));
										crds.addItem(calculate(getItems(), (byte)3, pin, sY,
												calculate(getItems(), (byte)1, sY, 0, snd)));

										crds.addItem(sX);
										crds.addItem(sY);
									}
									continue;
								}
							}
						}
						default:
							continue;
					}
				}
				catch (RuntimeException e)
				{
					// A failure in any segment is logged and the loop goes on with the next
					// segment, keeping whatever was already built.
					com.aspose.slides.internal.markup.ExceptionLogger.log(e);
				}
			}
		}
		else
		{
			// At least two vertices (four values) are needed to form a path; fewer leaves the
			// geometry's paths unset.
			if (vertices.length < 4)
			{
				return;
			}

			commands.addItem((byte)1);
			// The start point is shifted by the offsets into crds without changing vertices.
			crds.addItem(offsetX == 0
					? vertices[i]
					: calculate(getItems(), (byte)1, vertices[i], 0, offsetX));
			crds.addItem(offsetY == 0
					? vertices[i + 1]
					: calculate(getItems(), (byte)1, vertices[i + 1], 0, offsetY));

			i += 2;

			int segs;

			// Kinds 0 and 1 join the rest as lines, 2 and 3 as cubics of three vertices each; 1
			// and 3 close with command 0. Example: 14 values and kind 2 give (14 - 2) / 6 = 2
			// cubics.
			switch (pathKind)
			{
				case 0:
					segs = (vertices.length - i) / 2;
					appendSegments((byte)2, commands, crds, vertices, segs, i, 2, false);
					break;
				case 1:
					segs = (vertices.length - i) / 2;
					appendSegments((byte)2, commands, crds, vertices, segs, i, 2, true);
					break;
				case 2:
					segs = (vertices.length - i) / 6;
					appendSegments((byte)5, commands, crds, vertices, segs, i, 6, false);
					break;
				case 3:
					segs = (vertices.length - i) / 6;
					appendSegments((byte)5, commands, crds, vertices, segs, i, 6, true);
					break;
				default:
					// Kind 4 and any other kind add no segments; only kind 4 suppresses the path
					// below.
					commands.setCapacity(vertices.length / 2);
					break;
			}

			if (pathKind != 4)
			{
				sequence.addItem(new com.aspose.slides.GeometryPath2(
						com.aspose.slides.internal.markup.ExceptionLogger.toByteArray(commands), crds, 0, crds.size(),
						width, height, (byte)fillMode, stroke, fill));
				commands.clear();
				crds.clear();
				crdsStart = crds.size();
			}
		}

		// Stores the path left open after the last end-of-path segment, or the only path when no
		// segment ended one.
		if (crdsStart < crds.size())
		{
			sequence.addItem(new com.aspose.slides.GeometryPath2(
					com.aspose.slides.internal.markup.ExceptionLogger.toByteArray(commands), crds, 0, crds.size(),
					width, height, (byte)fillMode, stroke, fill));
		}

		getGeometry().setPaths(sequence.toArray(new com.aspose.slides.GeometryPath2[0]));
	}

	/**
	 * Resolves formula arguments in dependency order, builds flags, then lets each path that
	 * depends on the box adjust its values.
	 */
	private void setCoordinates()
	{
		// Slots 0 to 10 are reserved; formula n uses slot n + 11.
		setFlags(new byte[getItems().size() + 11]);

		int lastStartsWith = 0;
		int hasRecomputeIfK = -1;

		for (int i = 0; i < 11; i++)
		{
			// Reserved slots start resolved; slots 7 to 10 also carry one dependency bit each, so
			// a formula's flags show which of them it uses.
			getFlags()[i] = 16;
		}
		getFlags()[7] |= 1;
		getFlags()[8] |= 4;
		getFlags()[9] |= 2;
		getFlags()[10] |= 8;

		// Starts above 0 so the first pass runs; afterwards it counts formulas resolved in the
		// last pass, and a pass resolving none ends the loop.
		int maximum = 10;

		// resolve formulas whose arguments are already resolved, until nothing changes
		while (maximum > 0 && lastStartsWith < getFlags().length)
		{
			int last = lastStartsWith;
			// lastStartsWith becomes the first still-unresolved slot, so the next pass skips the
			// slots before it.
			lastStartsWith = getFlags().length;
			maximum = 0;

			for (int i = com.aspose.slides.ms.System.SystemMath.max(last, 11); i < getFlags().length; i++)
			{
				if ((getFlags()[i] & 0x10) != 16)
				{
					com.aspose.slides.GuideFormula gItem = getItems().get_Item(i - 11);

					byte arg1 = getFlag(getFlags(), gItem.getArg1());
					byte arg2 = getFlag(getFlags(), gItem.getArg2());
					byte arg3 = getFlag(getFlags(), gItem.getArg3());
					// A formula resolves once all three arguments are resolved slots, literals or
					// adjustment references; later formulas in the same pass can already use it.
					if ((arg1 & 0x10) == 16 && (arg2 & 0x10) == 16 && (arg3 & 0x10) == 16)
					{
						// The OR carries the dependency bits from the arguments, so bits pass
						// along chains of formulas.
						getFlags()[i] = (byte)(arg1 | arg2 | arg3);
						maximum++;

						// Arguments are rewritten as they resolve: references to slots 7 and 8
						// become 0, to 9 and 10 become width and height, and adjustment references
						// are scaled.
						gItem.setArg1(resolveValue(getItems(), gItem.getArg1(), width, height));
						gItem.setArg2(resolveValue(getItems(), gItem.getArg2(), width, height));
						gItem.setArg3(resolveValue(getItems(), gItem.getArg3(), width, height));
					}
					else if (i < lastStartsWith)
					{
						lastStartsWith = i;
					}
				}
			}
		}

		// Any of the four dependency bits, i.e. a dependency on slots 7 to 10.
		final int complexFlags = 15;

		com.aspose.slides.GeometryPath2[] paths = getGeometry().getPaths();
		if (paths != null)
		{
			for (int k = 0; k < paths.length; k++)
			{
				long[] lAdjs = paths[k].getCoords();
				// A width or height that is itself an encoded reference already counts as
				// depending on guides.
				boolean dependsOnGuides = !(paths[k].getWidth() >= -27273042329600L && paths[k].getHeight() >= -27273042329600L);

				if (!dependsOnGuides)
				{
					for (int i = 0; i < lAdjs.length; i++)
					{
						if (lAdjs[i] < -27273042329600L)
						{
							// Decodes the slot number; references beyond the flags array are
							// skipped here.
							int realGCoordNumber = (int)(-27273042329600L - lAdjs[i] - 1L);

							if (realGCoordNumber < getFlags().length && (getFlags()[realGCoordNumber] & complexFlags) != 0)
							{
								dependsOnGuides = true;
								break;
							}
						}
					}
				}
				// Adjustment runs when at least one limit is missing or the box is square.
				if (dependsOnGuides && (limitX <= -1 || limitY <= -1 || width == height))
				{
					paths[k].adjustValues(getItems(), getFlags());
				}
			}
		}
	}

	/**
	 * Evaluates each inscribe element into a path point and a vertex on the geometry.
	 */
	private void readInscribe()
	{
		if (inscribeProperty == null || (inscribeProperty.getCount() & 0xffff) == 0)
		{
			return;
		}

		// Elements are four 16-bit values (size 8) or four 32-bit values (size 16); other sizes
		// throw PptReadException.
		if ((inscribeProperty.getElementSize() & 0xffff) != 8 &&
				(inscribeProperty.getElementSize() & 0xffff) != 0x10)
		{
			throw new PptReadException("Wront element size in IMsoArray p_Inscape_complex property.");
		}

		getGeometry().setPathPoints(new com.aspose.slides.LongPair2[inscribeProperty.getCount()]);
		getGeometry().setVertices(new com.aspose.slides.LongPair2[inscribeProperty.getCount()]);

		// gm starts as a list built from the formulas stored by build, and the calculator works on
		// it with the box size.
		GeometryGuideCalculator calculator = new GeometryGuideCalculator(width, height);
		List<com.aspose.slides.GuideFormula> gm = new List<com.aspose.slides.GuideFormula>(
				com.aspose.slides.ms.System.SystemArray2.asList(getGeometry().getFormulas()));

		for (int s = 0; s < (inscribeProperty.getCount() & 0xffff); s++)
		{
			byte[] toRead = inscribeProperty.getElement(s);
			int rawAX, rawAY, rawPX, rawPY;

			if ((inscribeProperty.getElementSize() & 0xffff) == 8)
			{
				rawAX = com.aspose.slides.internal.markup.ByteConverter.readShort(toRead, 0);
				rawAY = com.aspose.slides.internal.markup.ByteConverter.readShort(toRead, 2);
				rawPX = com.aspose.slides.internal.markup.ByteConverter.readShort(toRead, 4);
				rawPY = com.aspose.slides.internal.markup.ByteConverter.readShort(toRead, 6);
			}
			else
			{
				rawAX = com.aspose.slides.internal.markup.ByteConverter.readInt(toRead, 0);
				rawAY = com.aspose.slides.internal.markup.ByteConverter.readInt(toRead, 4);
				rawPX = com.aspose.slides.internal.markup.ByteConverter.readInt(toRead, 8);
				rawPY = com.aspose.slides.internal.markup.ByteConverter.readInt(toRead, 12);
			}

			// First values go through evaluateFirstGuide and second values through
			// evaluateSecondGuide, each converted by toGuideValue first so they can be guide
			// references.
			long aX = calculator.evaluateFirstGuide(gm, toGuideValue(rawAX), getFlags());
			long aY = calculator.evaluateSecondGuide(gm, toGuideValue(rawAY), getFlags());
			if (getGeometry().getPathPoints() != null)
			{
				getGeometry().getPathPoints()[s] = new LongPair2(aX, aY);
			}

			long pX = calculator.evaluateFirstGuide(gm, toGuideValue(rawPX), getFlags());
			long pY = calculator.evaluateSecondGuide(gm, toGuideValue(rawPY), getFlags());
			if (getGeometry().getVertices() != null)
			{
				getGeometry().getVertices()[s] = new LongPair2(pX, pY);
			}

			// gm is written back after each element, so the geometry's formulas follow whatever
			// the calculator leaves in gm.
			getGeometry().setFormulas(gm.toArray(new com.aspose.slides.GuideFormula[0]));
		}
	}

	/**
	 * Reads handle positions into GeometryHandle objects, each with adjust value 0.
	 */
	private void readHandles()
	{
		if (handlesProperty == null)
		{
			return;
		}
		// An unsupported element size gives an empty handle array rather than none.
		if ((handlesProperty.getElementSize() & 0xffff) != 4 &&
				(handlesProperty.getElementSize() & 0xffff) != 8 &&
				(handlesProperty.getElementSize() & 0xffff) != 0xFFF0)
		{
			getGeometry().setHandles(new com.aspose.slides.GeometryHandle[0]);
			return;
		}

		int handlesCount = handlesProperty.getCount();
		LongPair2[] pairs = new LongPair2[handlesCount];
		if ((handlesProperty.getElementSize() & 0xffff) != 4 &&
				(handlesProperty.getElementSize() & 0xffff) != 0xFFF0)
		{
			// Size 8: x in the low 32 bits, y in the high 32 bits, as in readVertices.
			for (int s = 0; s < (handlesProperty.getCount() & 0xffff); s++)
			{
				long coords = handlesProperty.getLong(s);

				pairs[s] = new com.aspose.slides.LongPair2(toGuideValue((int)(coords & 0xffffffffL)),
						toGuideValue((int)(coords >> 32)));
			}
		}
		else
		{
			long currNumber;
			for (int s = 0; s < (handlesProperty.getCount() & 0xffff); s++)
			{
				currNumber = handlesProperty.getLong(s) & 0xFFFFFFFFL;

				// Sizes 4 and 0xfff0: the two 16-bit halves are sign-extended through short, so
				// 0xFFFF becomes -1.
				pairs[s] = new com.aspose.slides.LongPair2(toGuideValue((short)(int)(currNumber & 0xffffffffL & 0xFFFFL)),
						toGuideValue((short)(int)((currNumber & 0xffffffffL) >> 16)));
			}
		}

		getGeometry().setHandles(new com.aspose.slides.GeometryHandle[pairs.length]);
		for (int s = 0; s < pairs.length; s++)
		{
			getGeometry().getHandles()[s] = new com.aspose.slides.
					GeometryHandle(pairs[s].getFirst(), pairs[s].getSecond(), 0L);
		}
	}

	/**
	 * Raw ints from 0x80000000 to 0x80000FFF are guide references: the low bits plus 11 give the
	 * slot. Example: 0x80000003 gives -27273042329615, slot 14, formula G3. Every other int is
	 * returned as a plain value.
	 */
	private long toGuideValue(int mc)
	{
		if (mc < -2147479552)
		{
			return -27273042329600L - (mc & 0x7fffffff) - 11L - 1L;
		}

		return mc;
	}

	/**
	 * Decodes a guide record argument: 0x400 to 0x47F refer to formulas, 0x147 to 0x14E to
	 * adjustment values, 0x140 to 0x143 to reserved slots 7 to 10, and any other value stays a
	 * literal.
	 */
	private long toArgumentValue(int adjV, int[] previousMaxAdjV)
	{
		if (adjV >= 0x400 && adjV <= 0x47f)
		{
			// Example: 0x402 gives slot 13, formula G2.
			return -27273042329600L - (adjV - 0x400) - 11L - 1L;
		}

		if (adjV >= 0x147 && adjV <= 0x14e)
		{
			int adjChange = adjV - 0x147;

			if (adjChange > previousMaxAdjV[0])
			{
				previousMaxAdjV[0] = adjChange;
			}

			// Example: 0x149 gives adjustment 2, stored as 27273042316903, and raises the running
			// maximum to 2 if it was lower.
			return adjChange + 27273042316900L + 1L;
		}

		if (adjV >= 0x140 && adjV <= 0x143)
		{
			// 0x140 gives slot 7 and 0x143 slot 10, the slots resolveValue replaces with 0, 0,
			// width and height.
			return -27273042329600L - (adjV - 0x140 + 7) - 1L;
		}
		return adjV;
	}

	/**
	 * Puts each formula after the formulas it refers to, then renumbers every stored reference to
	 * match.
	 */
	private void reorderFormulas()
	{
		byte[] flags = new byte[getGeometry().getFormulas().length + 11];
		// Maps each old slot to its new slot; reserved slots map to themselves.
		int[] newindices = new int[getGeometry().getFormulas().length + 11];

		com.aspose.slides.GuideFormula[] output = new com.aspose.slides.GuideFormula[getGeometry().getFormulas().length];

		final int RESERVED_GUIDES = 11;

		int i = 0;
		int lastStartsWith = 0;
		int hasRecomputeIfK = -1;

		for (int r = 0; r < RESERVED_GUIDES; r++)
		{
			flags[r] = 16;
			newindices[r] = r;
		}

		// Runs the same pass-until-stable scan as setCoordinates, but on fresh flags and appending
		// each formula to output as it resolves.
		int maximum = RESERVED_GUIDES - 1;
		int counter = 0;
		// order formulas so that each one comes after the formulas it depends on
		while (maximum > 0 && lastStartsWith < flags.length)
		{
			counter++;
			int last = lastStartsWith;
			lastStartsWith = flags.length;
			maximum = 0;

			for (int k = com.aspose.slides.ms.System.SystemMath.max(last, RESERVED_GUIDES); k < flags.length; k++)
			{
				if ((flags[k] & 0x10) != 16)
				{
					com.aspose.slides.GuideFormula gItem = getGeometry().getFormulas()[k - RESERVED_GUIDES];
					byte arg1 = getFlag(flags, gItem.getArg1());
					byte arg2 = getFlag(flags, gItem.getArg2());
					byte arg3 = getFlag(flags, gItem.getArg3());
					if ((arg1 & 0x10) == 16 &&
							(arg2 & 0x10) == 16 &&
							(arg3 & 0x10) == 16)
					{
						// Example: G0 uses G1 and G1 uses literals. Pass 1 skips G0 and emits G1
						// at slot 11; pass 2 emits G0 at slot 12, so references to 12 become 11
						// and to 11 become 12.
						flags[k] = (byte)(arg1 | arg2 | arg3);
						newindices[k] = i + RESERVED_GUIDES;
						output[i++] = gItem;
						maximum++;
					}
					else if (k < lastStartsWith)
					{
						lastStartsWith = k;
					}
				}
			}
		}

		// Formulas that never resolve are appended in their old order.
		if (i < output.length)
		{
			for (int s = RESERVED_GUIDES; s < flags.length; s++)
			{
				if ((flags[s] & 0x10) != 16)
				{
					com.aspose.slides.GuideFormula gItem = getGeometry().getFormulas()[s - RESERVED_GUIDES];

					newindices[s] = i + RESERVED_GUIDES;
					output[i++] = gItem;
				}
			}
		}

		// A single pass means either every formula resolved in its original order or none did, and
		// both leave the mapping as the identity, so nothing is rewritten.
		if (counter == 1)
		{
			return;
		}

		getGeometry().setFormulas(output);

		for (int s = 0; s < getGeometry().getFormulas().length; s++)
		{
			com.aspose.slides.GuideFormula gItem = getGeometry().getFormulas()[s];
			gItem.setArg1(remapIndex(newindices, gItem.getArg1()));
			gItem.setArg2(remapIndex(newindices, gItem.getArg2()));
			gItem.setArg3(remapIndex(newindices, gItem.getArg3()));
		}

		// Paths are always set by the time this runs with more than one pass, since readSegments
		// stores them whenever vertices exist.
		for (int s = 0; s < getGeometry().getPaths().length; s++)
		{
			long[] lAdjs = getGeometry().getPaths()[s].getCoords();
			for (int k = 0; k < lAdjs.length; k++)
			{
				lAdjs[k] = remapIndex(newindices, lAdjs[k]);
			}
		}

		if (getGeometry().getPathPoints() != null)
		{
			for (int s = 0; s < getGeometry().getPathPoints().length; s++)
			{
				getGeometry().getPathPoints()[s].setFirst(remapIndex(newindices, getGeometry().getPathPoints()[s].getFirst()));
				getGeometry().getPathPoints()[s].setSecond(remapIndex(newindices, getGeometry().getPathPoints()[s].getSecond()));
			}
		}

		if (getGeometry().getVertices() != null)
		{
			for (int s = 0; s < getGeometry().getVertices().length; s++)
			{
				getGeometry().getVertices()[s].setFirst(remapIndex(newindices, getGeometry().getVertices()[s].getFirst()));
				getGeometry().getVertices()[s].setSecond(remapIndex(newindices, getGeometry().getVertices()[s].getSecond()));
			}
		}

		if (getGeometry().getHandles() != null)
		{
			for (int s = 0; s < getGeometry().getHandles().length; s++)
			{
				getGeometry().getHandles()[s].getGeometry().setFirst(remapIndex(newindices, getGeometry().getHandles()[s].getGeometry().getFirst()));
				getGeometry().getHandles()[s].getGeometry().setSecond(remapIndex(newindices, getGeometry().getHandles()[s].getGeometry().getSecond()));
				getGeometry().getHandles()[s].setAdjustValue(remapIndex(newindices, getGeometry().getHandles()[s].getAdjustValue()));
			}
		}

		// Connections are remapped when present, though no step here sets them.
		if (getGeometry().getConnections() != null)
		{
			for (int s = 0; s < getGeometry().getConnections().length; s++)
			{
				getGeometry().getConnections()[s].position.setFirst(remapIndex(newindices, getGeometry().getConnections()[s].position.getFirst()));
				getGeometry().getConnections()[s].position.setSecond(remapIndex(newindices, getGeometry().getConnections()[s].position.getSecond()));
				getGeometry().getConnections()[s].refFirst = remapIndex(newindices, getGeometry().getConnections()[s].refFirst);
				getGeometry().getConnections()[s].minFirst = remapIndex(newindices, getGeometry().getConnections()[s].minFirst);
				getGeometry().getConnections()[s].maxFirst = remapIndex(newindices, getGeometry().getConnections()[s].maxFirst);
				getGeometry().getConnections()[s].refSecond = remapIndex(newindices, getGeometry().getConnections()[s].refSecond);
				getGeometry().getConnections()[s].minSecond = remapIndex(newindices, getGeometry().getConnections()[s].minSecond);
				getGeometry().getConnections()[s].maxSecond = remapIndex(newindices, getGeometry().getConnections()[s].maxSecond);
			}
		}
	}

	/**
	 * Replaces a reference to reserved slots 7 to 10 with its value and scales an adjustment
	 * reference; other values are returned as given.
	 */
	private long resolveValue(List<com.aspose.slides.GuideFormula> currentGuides,
								  long param, long W, long H)
	{
		final long leftRef = -27273042329608L;
		final long topRef = -27273042329609L;
		final long rightRef = -27273042329610L;
		final long bottomRef = -27273042329611L;

		long result = param;

		// Slots 7 and 8 give 0, slot 9 gives W and slot 10 gives H.
		if (result >= bottomRef && result <= leftRef)
		{
			if (result != leftRef && result != topRef)
			{
				if (result == rightRef)
				{
					result = W;
				}
				else if (result == bottomRef)
				{
					result = H;
				}
			}
			else
			{
				result = 0L;
			}
		}
		// Adjustment references pass through kind 0 with 21600 and 100000.
		if (result > 27273042316900L)
		{
			result = calculate(currentGuides, (byte)0,
					result,
					21600L,
					100000L);
		}
		return result;
	}

	/**
	 * Returns the flags of a referenced slot, and 0x10 for literals and adjustment references,
	 * which count as resolved; a slot past the array throws PptReadException.
	 */
	private byte getFlag(byte[] guides, long grU)
	{
		if (grU > 27273042316900L)
		{
			return 16;
		}
		if (grU < -27273042329600L)
		{
			long index = -27273042329600L - grU - 1L;
			if (index >= guides.length)
			{
				throw new PptReadException("Guide reference out of range in IMsoArray.");
			}
			return guides[(int)index];
		}
		return 16;
	}

	/**
	 * Decodes a slot reference, maps it through indexesMap and encodes it again; other values,
	 * adjustment references included, pass through, and an out-of-range slot throws.
	 */
	private long remapIndex(int[] indexesMap, long mc)
	{
		if (mc < -27273042329600L)
		{
			long index = -27273042329601L - mc;
			if (index >= indexesMap.length)
			{
				throw new PptReadException("Guide reference out of range in IMsoArray.");
			}
			return -27273042329601L - indexesMap[(int)index];
		}

		return mc;
	}

	/**
	 * Every operation here goes through computeOperation with the current formula list.
	 */
	private long calculate(List<com.aspose.slides.GuideFormula> formulas, byte kind, long arg1, long arg2, long arg3)
	{
		return Geometry2DPPTXUnsupportedProps.computeOperation(formulas, kind, arg1, arg2, arg3);
	}

	private void appendValues(List<Long> dest, long[] values, int valuesStartNumber, int toAdd)
	{
		int stopValue = valuesStartNumber + toAdd;
		for (int i = valuesStartNumber; i < stopValue; i++)
		{
			dest.addItem(values[i]);
		}
	}

	/**
	 * Adds propsCount commands of one type, shifts their values by the offsets in place, then
	 * copies them to crds; calling it twice on the same range would shift twice, so callers
	 * advance past the range.
	 */
	private void appendSegments(byte commandType, List<Byte> destCommands, List<Long> crds, long[] values, int propsCount, int startFrom, int numberIncrement, boolean needClose)
	{
		for (int i = 0; i < propsCount; i++)
		{
			destCommands.addItem(commandType);
			if (offsetX != 0 || offsetY != 0)
			{
				// Values come in x, y pairs: x is shifted by offsetX and y by offsetY.
				for (int s = 0; s < numberIncrement; s += 2)
				{
					values[startFrom + numberIncrement * i + s] = calculate(getItems(), (byte)1, values[startFrom + numberIncrement * i + s], 0, offsetX);
					values[startFrom + numberIncrement * i + 1 + s] = calculate(getItems(), (byte)1, values[startFrom + numberIncrement * i + 1 + s], 0, offsetY);
				}
			}
		}
		// Example: propsCount 2 and numberIncrement 6 copy 12 values starting at startFrom.
		appendValues(crds, values, startFrom, propsCount * numberIncrement);
		if (needClose)
		{
			destCommands.addItem((byte)0);
		}
	}
}
