/*
 * Layout nodes call back into this base visitor during a walk. Container kinds (Box, ShapeNode,
 * ObjectElement, TextLine, GlyphWriter) get a start and an end entry; segments and leaves get one
 * entry each. Each entry calls its hooks in the fixed order written, so a hook later in the list
 * always sees what earlier hooks in the same visitor did. The class holds no state; a subclass
 * such as NodeScaler keeps its own and overrides only the hooks or entries it needs. Only the
 * ObjectElement start entry returns a value.
 */
package com.aspose.slides.internal.elements;

/**
 * Visits a layout tree. Each node's accept() calls one of the entry methods below (visitBoxStart,
 * enter, visit, visitLine, visitBegin, ...). Every entry hands the node to the hooks that stand
 * for the same event; the hooks do nothing here, and a visitor overrides those it handles. A
 * visitor that overrides an entry itself takes the event over in full.
 */
public abstract class LayoutVisitor
{
	// ---- Box: start and end ----

	public void visitBoxStart(Box box)
	{
		// The order is fixed: beginBox, then visitBox, then begin.
		beginBox(box);
		visitBox(box);
		begin(box);
	}

	public void visitBoxEnd(Box box)
	{
		endBox(box);
		end(box);
		// flushPending runs last, after both end hooks have seen the box.
		flushPending(box);
	}

	public void beginBox(Box box)
	{
	}

	public void visitBox(Box box)
	{
	}

	public void begin(Box box)
	{
	}

	public void endBox(Box box)
	{
	}

	public void end(Box box)
	{
	}

	public void flushPending(Box box)
	{
	}

	// ---- ShapeNode: start and end ----

	public void enter(ShapeNode shape)
	{
		// visitCase runs first; NodeScaler uses it to rewrite a nested shape's transform and clip
		// before the later hooks run.
		visitCase(shape);
		beginShape(shape);
		visitShapeNode(shape);
		renderClip(shape);
		drawTextRun(shape);
		setStyle(shape);
	}

	public void leave(ShapeNode shape)
	{
		// The end hooks run in the same slot order as the start hooks, not reversed, so paired
		// hooks do not nest like a stack.
		visitCaseEnd(shape);
		endShape(shape);
		endShapeNode(shape);
		renderEmpty(shape);
		endTextRun(shape);
		resetStyle(shape);
	}

	public void visitCase(ShapeNode shape)
	{
	}

	public void beginShape(ShapeNode shape)
	{
	}

	public void visitShapeNode(ShapeNode shape)
	{
	}

	public void renderClip(ShapeNode shape)
	{
	}

	public void drawTextRun(ShapeNode shape)
	{
	}

	public void setStyle(ShapeNode shape)
	{
	}

	public void visitCaseEnd(ShapeNode shape)
	{
	}

	public void endShape(ShapeNode shape)
	{
	}

	public void endShapeNode(ShapeNode shape)
	{
	}

	public void renderEmpty(ShapeNode shape)
	{
	}

	public void endTextRun(ShapeNode shape)
	{
	}

	public void resetStyle(ShapeNode shape)
	{
	}

	// ---- ObjectElement: enter (its children are visited only when this returns true) and leave ----

	public boolean enter(ObjectElement element)
	{
		// Short-circuit: if canVisit returns false, beginObject is not called and the result is
		// false; with both defaults true, every object's children are visited.
		return canVisit(element) && beginObject(element);
	}

	public void leave(ObjectElement element)
	{
		// endObject is the only end hook, and it is called with no check of what the start hooks
		// returned.
		endObject(element);
	}

	public boolean canVisit(ObjectElement element)
	{
		return true;
	}

	public boolean beginObject(ObjectElement element)
	{
		return true;
	}

	public void endObject(ObjectElement element)
	{
	}

	// ---- Text portions ----

	public void visit(ShapeCollection portion)
	{
		// visitVoid comes first; NodeScaler scales the portion's location and padding there.
		visitVoid(portion);
		visitTextPortion(portion);
		renderShape(portion);
		visitText(portion);
		dispatchEvent(portion);
	}

	public void visitVoid(ShapeCollection portion)
	{
	}

	public void visitTextPortion(ShapeCollection portion)
	{
	}

	public void renderShape(ShapeCollection portion)
	{
	}

	public void visitText(ShapeCollection portion)
	{
	}

	public void dispatchEvent(ShapeCollection portion)
	{
	}

	// ---- TextLine: start and end ----

	public void visitLine(TextLine line)
	{
		// NodeScaler overrides this entry itself, so for it none of these seven hooks fire for a
		// line.
		beginLine(line);
		visitTextLine(line);
		beginTextLine(line);
		beginPath(line);
		visitPath(line);
		recordSegment(line);
		onDelete(line);
	}

	public void visitLineEnd(TextLine line)
	{
		endLine(line);
		endTextLine(line);
		endGroup(line);
		endPath(line);
		onRemove(line);
	}

	public void beginLine(TextLine line)
	{
	}

	public void visitTextLine(TextLine line)
	{
	}

	public void beginTextLine(TextLine line)
	{
	}

	public void beginPath(TextLine line)
	{
	}

	public void visitPath(TextLine line)
	{
	}

	public void recordSegment(TextLine line)
	{
	}

	public void onDelete(TextLine line)
	{
	}

	public void endLine(TextLine line)
	{
	}

	public void endTextLine(TextLine line)
	{
	}

	public void endGroup(TextLine line)
	{
	}

	public void endPath(TextLine line)
	{
	}

	public void onRemove(TextLine line)
	{
	}

	// ---- Path figure (GlyphWriter): start and end ----

	public void visitBegin(GlyphWriter path)
	{
		visitRunStart(path);
		beginPathShape(path);
		// This beginPath is an overload of beginPath(TextLine); Java picks the overload from the
		// argument's static type, so overriding one does not change the other.
		beginPath(path);
		visitPathStart(path);
		beginFigure(path);
		// endSubpath is the last start hook, so it runs after beginFigure.
		endSubpath(path);
	}

	public void visitEnd(GlyphWriter path)
	{
		visitRunEnd(path);
		endPathShape(path);
		// endPath is likewise an overload, separate from endPath(TextLine).
		endPath(path);
		visitPathEnd(path);
		closeFigure(path);
	}

	public void visitRunStart(GlyphWriter path)
	{
	}

	public void beginPathShape(GlyphWriter path)
	{
	}

	public void beginPath(GlyphWriter path)
	{
	}

	public void visitPathStart(GlyphWriter path)
	{
	}

	public void beginFigure(GlyphWriter path)
	{
	}

	/**
	 * Called when a figure starts: the subpath before it ends here.
	 */
	public void endSubpath(GlyphWriter path)
	{
	}

	public void visitRunEnd(GlyphWriter path)
	{
	}

	public void endPathShape(GlyphWriter path)
	{
	}

	public void endPath(GlyphWriter path)
	{
	}

	public void visitPathEnd(GlyphWriter path)
	{
	}

	public void closeFigure(GlyphWriter path)
	{
	}

	// ---- Segments of a figure ----

	public void visit(PolylineElement polyline)
	{
		// visitPoints runs first, so when NodeScaler scales points in place, every later hook sees
		// the scaled points.
		visitPoints(polyline);
		visitPolyline(polyline);
		writeSegments(polyline);
		addCurve(polyline);
	}

	public void visitPoints(PolylineElement polyline)
	{
	}

	public void visitPolyline(PolylineElement polyline)
	{
	}

	public void writeSegments(PolylineElement polyline)
	{
	}

	public void addCurve(PolylineElement polyline)
	{
	}

	public void visit(LayoutBoxes curve)
	{
		// As with polylines, visitCurve comes first; NodeScaler scales all four curve points
		// there.
		visitCurve(curve);
		visitLayoutBoxes(curve);
		visitBoxes(curve);
		writeCurve(curve);
		addRectangle(curve);
	}

	public void visitCurve(LayoutBoxes curve)
	{
	}

	public void visitLayoutBoxes(LayoutBoxes curve)
	{
	}

	public void visitBoxes(LayoutBoxes curve)
	{
	}

	public void writeCurve(LayoutBoxes curve)
	{
	}

	public void addRectangle(LayoutBoxes curve)
	{
	}

	// ---- Leaves ----

	public void visitPath(Path path)
	{
		visitFinal(path);
		visitPathElement(path);
		renderGlyph(path);
		onCreate(path);
	}

	public void visitFinal(Path path)
	{
	}

	public void visitPathElement(Path path)
	{
	}

	public void renderGlyph(Path path)
	{
	}

	public void onCreate(Path path)
	{
	}

	public void visitRun(TextRun run)
	{
		// A single-hook entry: NodeScaler overrides this entry itself, so visitTextRun is not
		// called for it.
		visitTextRun(run);
	}

	public void visitTextRun(TextRun run)
	{
	}

	public void visit(ScalarElement scalar)
	{
		visitChar(scalar);
		visitScalar(scalar);
		visitScalarElement(scalar);
	}

	public void visitChar(ScalarElement scalar)
	{
	}

	public void visitScalar(ScalarElement scalar)
	{
	}

	public void visitScalarElement(ScalarElement scalar)
	{
	}

	public void visitTextBlock(TextBlock block)
	{
		// visitElse is the only hook for a text block; NodeScaler uses it to scale the block's
		// place and size.
		visitElse(block);
	}

	public void visitElse(TextBlock block)
	{
	}

	public void visit(TextElement element)
	{
		visitByte(element);
		visitTextElement(element);
	}

	public void visitByte(TextElement element)
	{
	}

	public void visitTextElement(TextElement element)
	{
	}

	/**
	 * This entry and visitRadioElement have no hooks; a visitor that does not override them does
	 * nothing for these elements.
	 */
	public void visitNative(NativeElement element)
	{
	}

	public void visitRadioElement(RadioElement element)
	{
	}
}
