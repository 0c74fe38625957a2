/*
 * Turns a SmartArt's layout definition into a tree of layout nodes and a locked group of shapes on
 * its slide, then lays them out and styles them. The constructor applies the layout tree, takes
 * its first item as root, records every node in preorder and fills the group with the nodes'
 * shapes before numbering them per style label. applyLayout sizes the root to the SmartArt and
 * runs the layout passes. resetShapeGeometry then styles each shaped node from its label, index
 * and count, taking colors from the colors part as single, cycled, gradient or circular-gradient
 * values.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.odf.ColorsElementData;
import com.aspose.slides.internal.odf.LayoutNodeElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PercentValue;
import com.aspose.slides.internal.odf.SrgbColor;
import com.aspose.slides.internal.odf.StyleLabelData;
import com.aspose.slides.internal.odf.RadarLayoutElement;
import com.aspose.slides.internal.odf.StyleReferencesData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

class SmartArtConverter implements PresentationParent {
	private final com.aspose.slides.LayoutGroup layout;
	public final LayoutGroup getLayout() {
		return layout;
	}
	private final SmartArt smartArt;
	public final SmartArt getSmartArt() { return smartArt; }
	private final LayoutNode rootNode;
	private final List<LayoutNode> nodes;
	private final GroupShape group;
	public final GroupShape getGroup() {
		return group;
	}
	private SizeF size = new SizeF();
	public final SizeF getSize() {
		return size;
	}

	/**
	 * Order matters: the layout is applied before its first item can serve as root, and names are
	 * assigned only after every shape is in the group, because numbering compares all of them.
	 */
	public SmartArtConverter(SmartArt presentationObject, LayoutNodeElement source, LayoutKind rootKind, PresentationLoadState loadState) {
		this.smartArt = presentationObject;
		layout = (LayoutGroup) LayoutNode2.create(this, source, null);
		getLayout().apply(null, rootKind);
		rootNode = getLayout().getItems().get_Item(0);
		rootNode.getKinds().addItem(rootKind);
		nodes = new List<>();
		// Plain preorder with the root first; findNodeByName and the per-node passes walk this
		// list.
		collectNodes(rootNode, nodes, false);
		// The group is created over the slide's shape collection with all five locks set.
		group = new GroupShape((ShapeCollection) getSmartArt().getSlide().getShapes());
		GroupShapeLock lock = (GroupShapeLock) group.getShapeLock();
		lock.setGroupingLocked(true);
		lock.setPositionLocked(true);
		lock.setRotationLocked(true);
		lock.setSizeLocked(true);
		lock.setUngroupingLocked(true);
		ShapeCollection shapes = (ShapeCollection) group.getShapes();
		List<SmartArtNode> points = collectShapes();
		for (SmartArtNode item : points) {
			SmartArtShape shape = item.getShape();
			shape.attachTo(shapes);
			shapes.appendShape(shape);
			shape.getNode().bindTo(shape);
		}
		assignShapeNames(points);
	}

	@Override
	public final PresentationParent getParent_Immediate() {
		return smartArt;
	}

	public final void applyFill(FillStyle fill) {
		rootNode.applyFill(fill);
	}

	public final void applyEffect(ShapeItemList fx) {
		rootNode.applyEffect(fx);
	}

	public final void attachNodes(SmartArtNode artNode) {
		artNode.setNodes(nodes);
	}

	/**
	 * Exact, case-sensitive match that returns the first hit in preorder, or null when none
	 * matches.
	 */
	public final LayoutNode findNodeByName(String name) {
		for (LayoutNode node : nodes) {
			if (StringHelper.equalsOrdinal(node.getName(), name)) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Each call takes the SmartArt's current width and height and resets the root's bounds before
	 * setting its two constraints. process and finishAll always run. Offsets and scaling, followed
	 * by a second finishAll, run only when the root algorithm's fitsWithin accepts the size;
	 * commitLayout and markClean run in every case.
	 */
	public final void applyLayout() {
		size = new SizeF(getSmartArt().getWidth(), getSmartArt().getHeight());
		rootNode.resetBounds();
		rootNode.setConstraint(61, getSize().getWidth());
		rootNode.setConstraint(15, getSize().getHeight());
		getLayout().process();
		getLayout().finishAll();
		if (rootNode.getAlgorithm().fitsWithin(rootNode, getSize().copy())) {
			rootNode.applyOffsets();
			rootNode.applyScaling();
			getLayout().finishAll();
		}
		rootNode.commitLayout();
		rootNode.markClean();
	}

	/**
	 * Only nodes whose shape has a text frame holding non-empty text get their geometry updated;
	 * all others are left as they are.
	 */
	public final void clearEmptyText() {
		for (LayoutNode node : nodes) {
			SmartArtShape shape = node.getSmartArtNode().getShape();
			if (shape != null && shape.getInternalTextFrame() != null && !StringHelper.equalsOrdinal(shape.getInternalTextFrame().getText(), StringHelper.EMPTY)) {
				node.getSmartArtNode().updateShapeGeometry();
			}
		}
	}

	/**
	 * Shaped nodes are styled; nodes without a shape get style index and count zero.
	 */
	public final void resetShapeGeometry() {
		for (LayoutNode node : nodes) {
			if (node.getSmartArtNode().getShape() != null) {
				applyShapeStyle(node);
			} else {
				node.getLayoutInfo().setPresStyleIdx(0);
				node.getLayoutInfo().setPresStyleCnt(0);
			}
		}
	}

	/**
	 * Walks nodes with fixConstrains set and reads the list backwards when the layout's kind code
	 * is 2. Shaped nodes get consecutive depths in visit order: with A (shape), B (none), C
	 * (shape) read backwards, C gets depth 0 and A gets depth 1.
	 */
	private List<SmartArtNode> collectShapes() {
		List<SmartArtNode> shapeNodes = new List<SmartArtNode>();
		boolean reversed = getLayout().getKindCode() == 2;
		List<LayoutNode> allNodes = new List<>();
		collectNodes(rootNode, allNodes, true);
		int length = allNodes.size();
		int i = 0;
		for (int i2 = reversed ? length - 1 : 0; reversed ? i2 >= 0 : i2 < length; i2 += reversed ? -1 : 1) {
			SmartArtNode shapeNode = allNodes.get_Item(i2).getSmartArtNode();
			if (shapeNode.getShape() != null) {
				shapeNodes.addItem(shapeNode);
				shapeNode.setDepth(i);
				i++;
			}
		}
		shapeNodes.sort();
		return shapeNodes;
	}

	/**
	 * Groups shaped nodes by style label, using the node's own label or else a name built from its
	 * kind, and stores that label on the node. Every index is first set to -1 to mark it
	 * unassigned; the second pass numbers each group in list order and skips nodes a sibling has
	 * already numbered.
	 */
	private void assignShapeNames(List<SmartArtNode> points) {
		Dictionary<String, List<LayoutNode>> groups = new Dictionary<String, List<LayoutNode>>();
		for (SmartArtNode shapeNode : points) {
			String name = shapeNode.getPoint().getStyleLabel();
			if (StringHelper.isNullOrEmpty(name)) {
				name = buildNodeName(shapeNode.getPoint());
			}
			shapeNode.getPoint().getLayoutInfo().setPresStyleLbl(name);
			if (!groups.containsKey(name)) {
				List<LayoutNode> group = new List<>();
				group.addItem(shapeNode.getPoint());
				groups.addItem(name, group);
			} else {
				groups.get_Item(name).addItem(shapeNode.getPoint());
			}
			shapeNode.getPoint().getLayoutInfo().setPresStyleIdx(-1);
		}
		for (List<LayoutNode> nodes : groups.getValues()) {
			int i = 0;
			for (int i2 = 0; i2 < nodes.size(); i2++) {
				LayoutNode node = nodes.get_Item(i2);
				if (node.getLayoutInfo().getPresStyleIdx() == -1) {
					node.getLayoutInfo().setPresStyleIdx(i);
					// Only the first of a node's kinds counts; the single kind is used when that
					// list is empty.
					LayoutKind kind = node.getKinds().size() > 0 ? node.getKinds().get_Item(0) : node.getKind();
					// For kind code 3 the number is shared only with a horizontally flipped parent
					// of the same kind, which need not be in this group. Otherwise every other
					// member with that kind gets the same number: a and b with kind X and c with
					// kind Y give a=0, b=0, c=1.
					if (kind.getCode() == 3) {
						LayoutNode parentNode = node.getParent();
						if (parentNode != null && (parentNode.getKinds().containsItem(kind) || parentNode.getKind() == kind) && parentNode.getSmartArtNode().isFlipHorizontal()) {
							parentNode.getLayoutInfo().setPresStyleIdx(i);
						}
					} else {
						for (LayoutNode node2 : nodes) {
							if (node2 != node && (node2.getKinds().containsItem(kind) || node2.getKind() == kind)) {
								node2.getLayoutInfo().setPresStyleIdx(i);
							}
						}
					}
					i++;
				}
			}
			// The count is the number of distinct indices handed out (2 in the example above), and
			// every member of the group gets it.
			for (LayoutNode node3 : nodes) {
				node3.getLayoutInfo().setPresStyleCnt(i);
			}
		}
	}

	/**
	 * Styles one shaped node from a style label and a colors label, each looked up first by the
	 * node's stored label and then by its built name; nothing happens unless both are found.
	 */
	private void applyShapeStyle(LayoutNode source) {
		SmartArtNode smartArtNode = source.getSmartArtNode();
		SmartArtShape shape = smartArtNode.getShape();
		boolean hasFrameState = smartArtNode.hasFrameState();
		final String styleLabel = source.getLayoutInfo().getPresStyleLbl();
		final String name = buildNodeName(source);
		StyleLabelData styleLabelData = findColorStyle(styleLabel);
		if (styleLabelData == null) {
			styleLabelData = findColorStyle(name);
		}
		RadarLayoutElement styleLabelElementData = findLayoutStyle(styleLabel);
		if (styleLabelElementData == null) {
			styleLabelElementData = findLayoutStyle(name);
		}
		if (styleLabelData != null && styleLabelElementData != null) {
			// Remember the original references so they can be restored after the shape is styled
			NamedValue element = styleLabelData.getStyle().getFillRef().getColor();
			NamedValue lnRef = styleLabelData.getStyle().getLnRef().getColor();
			NamedValue fontRef = styleLabelData.getStyle().getFontRef().getColor();
			long fillIndex = styleLabelData.getStyle().getFillRef().getIndex();
			long lnIndex = styleLabelData.getStyle().getLnRef().getIndex();
			byte fontIndex = styleLabelData.getStyle().getFontRef().getIndex();
			int localIndex = source.getLayoutInfo().getPresStyleIdx();
			int localCount = source.getLayoutInfo().getPresStyleCnt();
			StyleReferencesData styleReferences = shape.getShapeProperties().getStyle();
			// Style references already on the shape take precedence over the colors label for fill
			// and line, copying both color and index.
			if (styleReferences != null) {
				styleLabelData.getStyle().getFillRef().setColor(styleReferences.getFillRef().getColor());
				styleLabelData.getStyle().getFillRef().setIndex(styleReferences.getFillRef().getIndex());
			} else if (styleLabelElementData.getFillClrLst() != null) {
				NamedValue fillColor = buildSolidColor(styleLabelElementData.getFillClrLst(), localIndex, localCount);
				// A null color, from method 0 or an empty result, leaves the label's own fill
				// color in place.
				if (fillColor != null) {
					styleLabelData.getStyle().getFillRef().setColor(fillColor);
				}
				if (hasFrameState) {
					styleLabelData.getStyle().getFillRef().setIndex(0L);
				}
			}
			if (styleReferences != null) {
				styleLabelData.getStyle().getLnRef().setColor(styleReferences.getLnRef().getColor());
				styleLabelData.getStyle().getLnRef().setIndex(styleReferences.getLnRef().getIndex());
			} else if (styleLabelElementData.getLinClrLst() != null) {
				// In frame state with a zero line index, the fill colour list, when present, is
				// used for the line, and the line index is raised to 1.
				NamedValue lineColor = buildSolidColor(hasFrameState && (styleLabelData.getStyle().getLnRef().getIndex() & 4294967295L) == 0 && styleLabelElementData.getFillClrLst() != null ? styleLabelElementData.getFillClrLst() : styleLabelElementData.getLinClrLst(), localIndex, localCount);
				if (lineColor != null) {
					styleLabelData.getStyle().getLnRef().setColor(lineColor);
					if (hasFrameState && (styleLabelData.getStyle().getLnRef().getIndex() & 4294967295L) == 0) {
						styleLabelData.getStyle().getLnRef().setIndex(1L);
					}
				}
			}
			// The effect color list sets the font reference color. For shape type 8 a null result
			// is written as well; otherwise a null result falls back to the shape's own font
			// reference when it has one.
			if (styleLabelElementData.getEffectClrLst() != null) {
				NamedValue effectColor = buildSolidColor(styleLabelElementData.getEffectClrLst(), localIndex, localCount);
				if (effectColor != null || shape.getShapeType() == 8) {
					styleLabelData.getStyle().getFontRef().setColor(effectColor);
				} else if (styleReferences != null) {
					styleLabelData.getStyle().getFontRef().setColor(styleReferences.getFontRef().getColor());
					styleLabelData.getStyle().getFontRef().setIndex(styleReferences.getFontRef().getIndex());
				}
			} else if (styleReferences != null) {
				styleLabelData.getStyle().getFontRef().setColor(styleReferences.getFontRef().getColor());
				styleLabelData.getStyle().getFontRef().setIndex(styleReferences.getFontRef().getIndex());
			}
			ShapeStyleWriter.writeStyle(shape, styleLabelData.getStyle());
			// the layout measured the shape's text before it had this style: its text formats are computed again
			if (shape.getTextFrameInternal() != null)
				shape.getTextFrameInternal().frameFormat.notifyChanged();
			// the shapes that hold the node's texts take the style too, so their text reports what is drawn
			for (TextRule rule : source.getTexts())
				ShapeStyleWriter.writeStyle(rule.getTextSource(), styleLabelData.getStyle());
			// The found label object is shared by every node with that name, so restoring lets the
			// next node start from the original references rather than this node's colors.
			styleLabelData.getStyle().getFillRef().setColor(element);
			styleLabelData.getStyle().getLnRef().setColor(lnRef);
			styleLabelData.getStyle().getFontRef().setColor(fontRef);
			styleLabelData.getStyle().getFillRef().setIndex(fillIndex);
			styleLabelData.getStyle().getLnRef().setIndex(lnIndex);
			styleLabelData.getStyle().getFontRef().setIndex(fontIndex);
		}
	}

	/**
	 * Both lookups return the first label with an exact, case-sensitive name match, or null.
	 */
	private StyleLabelData findColorStyle(final String name) {
		for (StyleLabelData label : getSmartArt().getDiagramData().getStyleState().getStyleLbls()) {
			if (StringHelper.equalsOrdinal(label.getName(), name)) {
				return label;
			}
		}

		return null;
	}

	private RadarLayoutElement findLayoutStyle(String name) {
		for (RadarLayoutElement label : getSmartArt().getDiagramData().getColorsPart().getStyleLbls()) {
			if (StringHelper.equalsOrdinal(label.getName(), name)) {
				return label;
			}
		}

		return null;
	}

	/**
	 * Method 0 yields no color. With two or more colors, method 2 blends circularly, method 1
	 * blends linearly, and any other method cycles the list by index: three colors at index 4 give
	 * the color at position 1. A single color is used as is. An empty result returns null, so
	 * callers keep their existing color.
	 */
	private NamedValue buildSolidColor(ColorsElementData colors, int index, int total) {
		ArgbColor result = ArgbColor.EMPTY.copy();
		if (colors.getMethod() != 0) {
			if (colors.getColors().length > 1) {
				ColorFormatImpl color0 = toColorFormat(colors.getColors()[0]);
				ColorFormatImpl color1 = toColorFormat(colors.getColors()[1]);
				if (colors.getMethod() == 2) {
					ArgbColor newArgb = buildCircularGradient(color0, color1, index, total);
					newArgb.writeTo(result);
				} else if (colors.getMethod() == 1) {
					ArgbColor newArgb = buildGradientColor(color0, color1, index, total);
					newArgb.writeTo(result);
				} else {
					ColorFormatImpl color = toColorFormat(colors.getColors()[index % colors.getColors().length]);
					ArgbColor newArgb = color.resolveColor(getSmartArt().getSlide(), null);
					newArgb.writeTo(result);
				}
			} else if (colors.getColors().length > 0) {
				ColorFormatImpl c = toColorFormat(colors.getColors()[0]);
				ArgbColor newArgb = c.resolveColor(getSmartArt().getSlide(), null);
				newArgb.writeTo(result);
			}
		}
		if (ArgbColor.equalsColor(result, ArgbColor.EMPTY)) {
			return null;
		}
		SrgbColor srgb = new SrgbColor();
		// Packs the channels as 0xRRGGBB, so red 255, green 128 and blue 0 give 0xFF8000.
		srgb.setValue((long) ((result.getRed() & 255) << 16 | (result.getGreen() & 255) << 8 | (result.getBlue() & 255)) & 0xFFFFFFFFL);
		// Opacity is added only below 255, as a percentage: alpha 128 gives about 50.2.
		if ((result.getAlpha() & 255) != 255) {
			PercentValue alpha = new PercentValue();
			alpha.setValue((float) (((result.getAlpha() & 255) * 100.0d) / 255.0d));
			srgb.addChild(new NamedValue("alpha", alpha));
		}

		return new NamedValue("srgbClr", srgb);
	}

	/**
	 * With total 0 the first color comes from toArgb without the slide. Otherwise both colors are
	 * blended in HSL, with weight index/(total-1) on the second: total 5 and index 2 give 0.5, and
	 * total 1 gives 0. Hue is blended as a plain number with no wrap-around, and alpha is blended
	 * linearly alongside it.
	 */
	private ArgbColor buildGradientColor(ColorFormatImpl color0, ColorFormatImpl color1, int index, int total) {
		if (total == 0) {
			return color0.toArgb();
		}

		FloatColor c0 = color0.toFloatColor(getSmartArt().getSlide(), null);
		FloatColor c1 = color1.toFloatColor(getSmartArt().getSlide(), null);
		float h0 = 0.0f;
		float s0 = 0.0f;
		float l0 = 0.0f;
		float h1 = 0.0f;
		float s1 = 0.0f;
		float l1 = 0.0f;
		float len = 0.0f;
		float delta = 0.0f;
		float alpha = 0.0f;
		float[] outputParameter = new float[]{0.0f};
		float[] outputParameter2 = new float[]{0.0f};
		float[] outputParameter3 = new float[]{0.0f};
		ColorFormatImpl.toHsl(c0.red, c0.green, c0.blue, outputParameter, outputParameter2, outputParameter3);
		h0 = outputParameter[0];
		s0 = outputParameter2[0];
		l0 = outputParameter3[0];
		float[] outputParameter4 = new float[]{0.0f};
		float[] outputParameter5 = new float[]{0.0f};
		float[] outputParameter6 = new float[]{0.0f};
		ColorFormatImpl.toHsl(c1.red, c1.green, c1.blue, outputParameter4, outputParameter5, outputParameter6);
		h1 = outputParameter4[0];
		s1 = outputParameter5[0];
		l1 = outputParameter6[0];
		if ((total - 1) == 0) {
			len = 0.0f;
		} else {
			len = (float) index / (float) (total - 1);
		}
		delta = 1.0f - len;
		alpha = delta * c0.alpha + len * c1.alpha;
		FloatColor newFloat = ColorFormatImpl.fromHsl(delta * h0 + len * h1, delta * s0 + len * s1, delta * l0 + len * l1);
		newFloat.alpha = alpha;
		return newFloat.toArgb();
	}

	// Blends towards the second color over the first half of the nodes and back over the second half
	private ArgbColor buildCircularGradient(ColorFormatImpl color0, ColorFormatImpl color1, int index, int total) {
		FloatColor c0 = color0.toFloatColor(getSmartArt().getSlide(), null);
		FloatColor c1 = color1.toFloatColor(getSmartArt().getSlide(), null);
		float h0 = 0.0f;
		float s0 = 0.0f;
		float l0 = 0.0f;
		float h1 = 0.0f;
		float s1 = 0.0f;
		float l1 = 0.0f;
		float i = 0.0f;
		float di = 0.0f;
		float iAlpha = 0.0f;
		float diAlpha = 0.0f;
		float[] outputParameter = new float[]{0.0f};
		float[] outputParameter2 = new float[]{0.0f};
		float[] outputParameter3 = new float[]{0.0f};
		ColorFormatImpl.toHsl(c0.red, c0.green, c0.blue, outputParameter, outputParameter2, outputParameter3);
		h0 = outputParameter[0];
		s0 = outputParameter2[0];
		l0 = outputParameter3[0];
		float[] outputParameter4 = new float[]{0.0f};
		float[] outputParameter5 = new float[]{0.0f};
		float[] outputParameter6 = new float[]{0.0f};
		ColorFormatImpl.toHsl(c1.red, c1.green, c1.blue, outputParameter4, outputParameter5, outputParameter6);
		h1 = outputParameter4[0];
		s1 = outputParameter5[0];
		l1 = outputParameter6[0];
		// The half rounds up: with total 5 it is 3, so indexes 0 to 2 weigh the second color 0,
		// 1/3 and 2/3, while indexes 3 and 4 map to 1 and 2 and weigh it 2/3 and 1/3. With total 4
		// the weights are 0, 1/2, 1, 1/2.
		int d2 = TypeCasts.toInt32(SystemMath.ceiling((float) total / 2.0f), 14);
		boolean secondHalf = index >= d2;
		int index2 = secondHalf ? (index - d2) + (total % 2) : index;
		int d2b = d2;
		// A total of 0 makes the half 0; iAlpha then stays 0, and a non-negative index counts as
		// second half, giving full weight to the second color.
		if (d2b == 0) {
			iAlpha = 0.0f;
		} else {
			iAlpha = (float) index2 / (float) d2b;
		}
		if (secondHalf) {
			i = 1.0f - iAlpha;
			di = iAlpha;
		} else {
			i = iAlpha;
			di = 1.0f - iAlpha;
		}
		diAlpha = di * c0.alpha + i * c1.alpha;
		FloatColor newFloat = ColorFormatImpl.fromHsl(di * h0 + i * h1, di * s0 + i * s1, di * l0 + i * l1);
		newFloat.alpha = diAlpha;
		return newFloat.toArgb();
	}

	private static ColorFormatImpl toColorFormat(NamedValue value) {
		ColorFormatImpl color = new ColorFormatImpl(null);
		ColorApplier.applyColorElement(color, value);
		return color;
	}

	// With fixConstrains set, flipped text-fitting children are collected after their siblings
	private static void collectNodes(LayoutNode startNode, List<LayoutNode> nodes, boolean fixConstrains) {
		// Preorder, with the start node before its subtree. With fixConstrains set, children [A,
		// flipped with a ShapeTextFitter, then B] give the start node, then B's subtree, then A's;
		// without the flag they stay in child order.
		nodes.addItem(startNode);
		if (fixConstrains) {
			for (LayoutNode item : startNode.getChildren()) {
				if (!item.getSmartArtNode().isFlipHorizontal() || !TypeCasts.isInstance2(item.getAlgorithm(), ShapeTextFitter.class)) {
					collectNodes(item, nodes, fixConstrains);
				}
			}
			for (LayoutNode item2 : startNode.getChildren()) {
				if (item2.getSmartArtNode().isFlipHorizontal() && TypeCasts.isInstance2(item2.getAlgorithm(), ShapeTextFitter.class)) {
					collectNodes(item2, nodes, fixConstrains);
				}
			}
			return;
		}
		for (LayoutNode item3 : startNode.getChildren()) {
			collectNodes(item3, nodes, fixConstrains);
		}
	}

	/**
	 * The prefix comes from the first kind's code, and the 1D/2D suffix is tested on that kind's
	 * code 6 but on the node's own kind code 5. The depth drops by one for code 2, a code 3 at
	 * depth 0 counts as 1, and the result is capped at 4. For example, code 6 at depth 1 with a
	 * non-two-dimensional algorithm gives sibTrans1D1, and code 2 at depth 3 gives asst2.
	 */
	private static String buildNodeName(LayoutNode node) {
		MutableString name = new MutableString();
		LayoutKind kind = node.getKinds().size() > 0 ? node.getKinds().get_Item(0) : node.getKind();
		switch (kind.getCode()) {
			case 2:
				name.appendString("asst");
				break;
			case 5:
				name.appendString("parChTrans");
				break;
			case 6:
				name.appendString("sibTrans");
				break;
			default:
				name.appendString("node");
				break;
		}
		if (kind.getCode() == 6 || node.getKind().getCode() == 5) {
			name.appendString(node.getAlgorithm().isTwoDimensional() ? "2D" : "1D");
		}
		int i = kind.getDepth();
		if (i > 0 && kind.getCode() == 2) {
			i--;
		} else if (i == 0 && kind.getCode() == 3) {
			i = 1;
		}
		name.appendInt(SystemMath.min(4, i));
		return name.toString();
	}
}
