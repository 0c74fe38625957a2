/*
 * Imports a diagram stored as VML groups into SmartArt. populateSmartArt rebuilds the node tree
 * from the diagram's relation table, and buildGroupShapes turns each layout entry into an
 * AutoShape placed in group coordinates. A relation entry is tied to a layout element when the
 * entry's idSrc, minus its first character, equals the element's style name. Shape ids are parsed
 * from the same style names after their first two characters. The layout's editAs value chooses
 * how the tree is built and which int getShapeType returns.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.odf.VmlLine;
import com.aspose.slides.internal.odf.VmlDiagramElement;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.VmlShape;
import com.aspose.slides.internal.odf.VmlOval;
import com.aspose.slides.internal.odf.VmlGroup;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.VmlRect;
import com.aspose.slides.internal.odf.RelationTable;
import com.aspose.slides.internal.odf.ShapeIdMap;
import com.aspose.slides.internal.odf.VmlShapeType;
import com.aspose.slides.internal.odf.VmlRoundRect;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.UInt32;

class SmartArtLayoutHelper
{
	/**
	 * The index positions here are the case labels used by collectNodeShapes and buildGroupShapes,
	 * so reordering the names changes which importer each entry reaches.
	 */
	private final static AttributeNameTable shapeTypeNames = new AttributeNameTable(new String[] {
		"arc",
		"curve",
		"image",
		"line",
		"oval",
		"polyline",
		"rect",
		"roundrect",
		"shape"
	});

	public static void populateSmartArt(ISmartArt dstShape, VmlGroup srcLayoutNode, IShapeCollection dstShapes)
	{
		VmlDiagramElement srcDiagramNode = (VmlDiagramElement)srcLayoutNode.findChild("diagram");
		if (srcDiagramNode == null)
		{
			return;
		}

		// Reverse values 1 and 3 set reversed order, and any other value clears it.
		dstShape.setReversed(srcDiagramNode.getReverse() == 1 || srcDiagramNode.getReverse() == 3);

		if (srcDiagramNode.getRelationTable() == null)
		{
			return;
		}

		// Existing nodes are removed from the front until none remain, so the import replaces them
		// instead of appending. This runs only after the relation table check, so a diagram
		// without a table keeps its old nodes.
		while (dstShape.getNodes().size() > 0)
		{
			dstShape.getNodes().removeNode(dstShape.getNodes().get_Item(0));
		}

		List<ElementBase> nodeShapes = collectNodeShapes(srcLayoutNode);
		RelationTable relationTable = srcDiagramNode.getRelationTable();
		// For editAs 2 and 3, the first self-referencing entry becomes the root, and buildChildren
		// recursively attaches each entry whose idDest equals its parent's idSrc. With no
		// self-referencing entry, nothing is added.
		if (srcLayoutNode.getEditAs() == 2 || srcLayoutNode.getEditAs() == 3)
		{
			NodeBuilder rootBuilder = null;
			for (ShapeIdMap shape : relationTable.getShapes())
			{
				if (StringHelper.equals(shape.getIdSrc(), shape.getIdDest()))
				{
					rootBuilder = new NodeBuilder(null, shape, nodeShapes);
					rootBuilder.buildChildren(relationTable, nodeShapes);
					break;
				}
			}

			if (rootBuilder != null)
			{
				rootBuilder.addToNodes(dstShape.getNodes(), dstShapes);
			}
			return;
		}

		// The root itself is never added. The first builder, when present, is the entry whose idSrc
		// equals the root's idDest. After it comes a chain where each entry's idDest equals the previous
		// entry's idSrc. Found entries are removed, so none is used twice.
		if (srcLayoutNode.getEditAs() == 4)
		{
			List<NodeBuilder> builders = new List<NodeBuilder>();
			List<ShapeIdMap> shapes = new List<ShapeIdMap>(SystemArray2.asList(relationTable.getShapes()));

			ShapeIdMap root = findAndRemoveNode(shapes, false, null);
			if (root != null)
			{
				ShapeIdMap assistant = findAndRemoveNode(shapes, false, root.getIdDest());
				if (assistant != null)
				{
					builders.addItem(new NodeBuilder(null, assistant, nodeShapes));
				}
				ShapeIdMap node = findAndRemoveNode(shapes, true, root.getIdSrc());
				while (node != null)
				{
					builders.addItem(new NodeBuilder(null, node, nodeShapes));
					node = findAndRemoveNode(shapes, true, node.getIdSrc());
				}
			}

			for (NodeBuilder nb : builders)
			{
				nb.addToNodes(dstShape.getNodes(), dstShapes);
			}
			return;
		}

		// For editAs 6 and 7, every entry that is not self-referencing becomes a top-level node.
		// Any other editAs adds all entries as top-level nodes, self-referencing ones included.
		if (srcLayoutNode.getEditAs() == 6 || srcLayoutNode.getEditAs() == 7)
		{
			for (ShapeIdMap shape : relationTable.getShapes())
			{
				if (!StringHelper.equals(shape.getIdSrc(), shape.getIdDest()))
				{
					new NodeBuilder(null, shape, nodeShapes).addToNodes(dstShape.getNodes(), dstShapes);
				}
			}

			return;
		}

		for (ShapeIdMap shape : relationTable.getShapes())
		{
			new NodeBuilder(null, shape, nodeShapes).addToNodes(dstShape.getNodes(), dstShapes);
		}
	}

	/**
	 * Scans in list order, then removes and returns the first match. With a null id, a
	 * self-referencing entry matches. Otherwise an entry matches on idDest or idSrc, as byIdDest
	 * chooses. Returns null when nothing matches.
	 */
	private static ShapeIdMap findAndRemoveNode(List<ShapeIdMap> shapes, boolean byIdDest, String id)
	{
		for (int i = 0; i < shapes.size(); i++)
		{
			ShapeIdMap shape = shapes.get_Item(i);
			if (id == null && StringHelper.equals(shape.getIdDest(), shape.getIdSrc()))
			{
				shapes.removeAt(i);
				return shape;
			}

			if (byIdDest ? StringHelper.equals(shape.getIdDest(), id) : StringHelper.equals(shape.getIdSrc(), id))
			{
				shapes.removeAt(i);
				return shape;
			}
		}

		return null;
	}

	public static int getShapeType(VmlGroup node)
	{
		// A null node, or an editAs without a case, yields 78, the same value as editAs 2.
		int shapeType = 78;
		if (node == null)
		{
			return shapeType;
		}

		switch (node.getEditAs())
		{
			case 2:
				shapeType = 78;
				break;
			case 3:
				shapeType = 17;
				break;
			case 4:
				shapeType = 114;
				break;
			case 5:
				shapeType = 16;
				break;
			case 6:
				shapeType = 20;
				break;
			case 7:
				shapeType = 18;
				break;
		}

		return shapeType;
	}

	private static List<ElementBase> collectNodeShapes(VmlGroup srcLayoutNode)
	{
		// Keeps, in entry order, the element of every entry whose name is one of the nine listed
		// names; all other entries are skipped.
		List<ElementBase> nodeShapes = new List<ElementBase>();
		for (NamedValue shape : srcLayoutNode.getEntries())
		{
			int i = shapeTypeNames.indexOf(shape.getName());
			switch (i)
			{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					nodeShapes.addItem((ElementBase)shape.getElement());
					break;
			}
		}

		return nodeShapes;
	}

	public static void buildGroupShapes(IGroupShape dstShape, VmlGroup srcLayoutNode, IGenericEnumerable<VmlGroup> nodes, PresentationLoadState loadState)
	{
		// child points coordinates
		long[] childDimension = SmartArtGeometry.parseLongPair(srcLayoutNode.getExtent(), 10000L);
		long[] childOffset = SmartArtGeometry.parseLongPair(srcLayoutNode.getOffset(), 0L);

		float dstWidth = dstShape.getRawFrame().getWidth();
		float dstHeight = dstShape.getRawFrame().getHeight();
		// The scale maps child units to the group's raw frame. A pair that does not hold two
		// values falls back to 1000 for the extent. For example, a width of 500 over a child
		// extent of 1000 gives scaleX 0.5.
		float scaleX = dstWidth / (childDimension.length == 2 ? childDimension[0] : 1000L);
		float scaleY = dstHeight / (childDimension.length == 2 ? childDimension[1] : 1000L);

		// The offset makes the child offset land on the frame's left and top. For example, frame x
		// 100, child offset 200 and scaleX 0.5 give offsetX 0, so child x 200 maps to 100.
		ChildScale scale = new ChildScale(
			dstShape.getRawFrame().getX() - (float)(childOffset.length == 2 ? childOffset[0] : 0L) * scaleX,
			dstShape.getRawFrame().getY() - (float)(childOffset.length == 2 ? childOffset[1] : 0L) * scaleY,
			scaleX,
			scaleY);

		// Shape types are gathered from every given group, so an entry can use a shapetype
		// declared in another group.
		Dictionary<String, VmlShapeType> typeNames = buildShapeTypeMap(nodes);
		ShapeCollection shapes = (ShapeCollection)dstShape.getShapes();
		for (NamedValue shape : srcLayoutNode.getEntries())
		{
			// The indices follow shapeTypeNames: polyline, arc, curve, rect and image become
			// rectangles, roundrect a text shape, shape an image shape, oval a label, and line a
			// connector.
			int i = shapeTypeNames.indexOf(shape.getName());
			switch (i)
			{
				case 5:
				case 0:
				case 1:
				case 6:
				case 2:
					addRectangleShape((VmlShape)shape.getElement(), shapes, scale, loadState);
					break;
				case 7:
					addTextShape((VmlRoundRect)shape.getElement(), shapes, scale, loadState);
					break;
				case 8:
					addImageShape((VmlShape)shape.getElement(), shapes, scale, loadState, typeNames);
					break;
				case 4:
					addLabelShape((VmlOval)shape.getElement(), shapes, scale, loadState);
					break;
				case 3:
					addConnector((VmlLine)shape.getElement(), shapes, scale, loadState);
					break;
			}
		}
	}

	private static void addConnector(VmlLine node, ShapeCollection shapes, ChildScale scale, PresentationLoadState loadState)
	{
		// The shape is appended and typed before the points are parsed, so an unparseable start or
		// end point leaves it in the collection without frame, fill or id.
		AutoShape shape = shapes.appendAutoShape();
		shape.setShapeType(1);

		long[] start = SmartArtGeometry.parseLongPair(node.getStartPoint(), 10L);
		long[] end = SmartArtGeometry.parseLongPair(node.getEndPoint(), 10L);
		if (start.length != 2 || end.length != 2)
		{
			return;
		}

		// The frame is the bounding box of both points, and their direction sets the flips. For
		// example, start (30, 10) and end (10, 40) give x 10, width 20, y 10, height 30, flipH 1
		// and flipV 0.
		float x = Math.min(start[0], end[0]);
		float right = Math.max(start[0], end[0]);
		float y = Math.min(start[1], end[1]);
		float bottom = Math.max(start[1], end[1]);

		ShapeFrame frame = ShapeFrameCss.parseShapeFrame(node.getLayoutId());
		byte flipH = (start[0] > end[0]) ? (byte)1 : (byte)0;
		byte flipV = (start[1] > end[1]) ? (byte)1 : (byte)0;
		// A flip parsed from the layout id overrides the direction unless it is the unset marker
		// 0xff.
		flipH = frame.getFlipH() != (byte)0xff ? frame.getFlipH() : flipH;
		flipV = frame.getFlipV() != (byte)0xff ? frame.getFlipV() : flipV;

		// Connectors always get rotation 0, so only the flips carry direction.
		shape.getRenderContext().setAll(
			x * scale.scaleX + scale.offsetX,
			y * scale.scaleY + scale.offsetY,
			(right - x) * scale.scaleX,
			(bottom - y) * scale.scaleY,
			0, flipH, flipV);

		FillAndLineWriter.writeFillAndLine(shape.getFillFormat(), shape.getLineFormat(), node, loadState);
		applyTextId(shape, node);
		// This runs after fill and line are written, so it doubles the width already taken from
		// the source.
		scaleConnectorLine(shape);
	}
	private static void addRectangleShape(VmlShape node, ShapeCollection shapes, ChildScale scale, PresentationLoadState loadState)
	{
		createAutoShape(5, node, shapes, scale, loadState);
	}
	private static void addTextShape(VmlRoundRect node, ShapeCollection shapes, ChildScale scale, PresentationLoadState loadState)
	{
		createAutoShape(26, node, shapes, scale, loadState);
	}
	private static void addLabelShape(VmlOval node, ShapeCollection shapes, ChildScale scale, PresentationLoadState loadState)
	{
		createAutoShape(35, node, shapes, scale, loadState);
	}
	private static void addImageShape(VmlShape node, ShapeCollection shapes, ChildScale scale, PresentationLoadState loadState, Dictionary<String, VmlShapeType> shapeNames)
	{
		AutoShape shape = shapes.appendAutoShape();

		applyTransform(shape, node, scale);

		VmlShapeType typeNode = null;
		String styleRef = node.getType();
		if (styleRef != null && styleRef.length() > 0)
		{
			// The first character is dropped before the lookup against VmlShapeType ids.
			styleRef = StringHelper.substring(styleRef, 1);
		}
		// A type reference with no matching entry leaves typeNode null, and geometry and fill are
		// then applied without it.
		if (shapeNames.containsKey(styleRef))
		{
			typeNode = shapeNames.get_Item(styleRef);
		}

		SmartArtGeometry.applyImageGeometry(shape, node, typeNode);

		FillAndLineWriter.writeImageFillAndLine(shape.getFillFormat(), shape.getLineFormat(), node, typeNode, loadState);

		AutoShapeTextImporter.importAutoShapeText(shape, node, loadState);

		applyTextId(shape, node);

		scaleConnectorLine(shape);
	}
	private static AutoShape createAutoShape(int shapeType, ElementBase node, ShapeCollection shapes, ChildScale scale, PresentationLoadState loadState)
	{
		// The text frame is added first because its anchoring and its first paragraph are read
		// from it. Transform, fill and text import follow.
		AutoShape shape = shapes.appendAutoShape();
		shape.setShapeType(shapeType);
		shape.addTextFrame("");
		shape.getTextFrame().frameFormat.setAnchoringType((byte)0);
		shape.getTextFrame().getTextFrameFormat().setAnchoringType((byte)1);
		shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().setAlignment(1);

		applyTransform(shape, node, scale);

		FillAndLineWriter.writeFillAndLine(shape.getFillFormat(), shape.getLineFormat(), node, loadState);

		AutoShapeTextImporter.importAutoShapeText(shape, node, loadState);

		applyTextId(shape, node);

		return shape;
	}

	private static void applyTextId(Shape shape, ElementBase node)
	{
		// The id changes only when tryParseId succeeds; otherwise the shape keeps its current id.
		long[] idArr = new long[1];
		boolean isSuccess = false;
		isSuccess = tryParseId(node.getStyleName(), idArr);
		long id = idArr[0];
		if (isSuccess)
		{
			shape.setId(id);
		}
	}

	private static void scaleConnectorLine(GeometryShape shape)
	{
		// Only types listed as connector types get their line width doubled, so 0.75 becomes 1.5.
		if (Connector.connectorShapeTypes.containsKey(shape.getShapeType()))
		{
			shape.getLineFormat().setWidth(shape.getLineFormat().getWidth() * 2);
		}
	}

	// the id follows a two-character prefix
	public static boolean tryParseId(String text, long[] idArr)
	{
		// idArr[0] is reset first, so a failed parse leaves 0. Text of two or fewer characters
		// fails; for example, "ab123" yields 123, while "ab" returns false.
		idArr[0] = 0;
		if ((StringHelper.isNullOrEmpty(text) || text.length() <= 2 || !UInt32.tryParse(StringHelper.substring(text, 2), idArr)))
		{
			return false;
		}
		return true;
	}

	private static void applyTransform(Shape dstShape, ElementBase srcNode, ChildScale scale)
	{
		ShapeFrame frm = ShapeFrameCss.parseShapeFrame(srcNode.getLayoutId());
		float x = frm.getX();
		float y = frm.getY();
		float width = frm.getWidth();
		float height = frm.getHeight();
		float angle = frm.getRotation();
		byte flipH = frm.getFlipH();
		byte flipV = frm.getFlipV();

		// a 90 or 270 degree rotation swaps the axes around the shape center
		if (!Float.isNaN(angle) && (Math.abs(angle) == 90 || Math.abs(angle) == 270))
		{
			// The center is mapped with the normal scales, but width takes scaleY and height takes
			// scaleX, because the sides lie along the other axes. Example: scaleX 2, scaleY 1,
			// width 10, height 4 give 10 by 8. Other angles take the plain mapping.
			float cx = (x + width / 2f) * scale.scaleX + scale.offsetX;
			float cy = (y + height / 2f) * scale.scaleY + scale.offsetY;
			float newWidth = width * scale.scaleY;
			float newHeight = height * scale.scaleX;

			x = cx - newWidth / 2f;
			y = cy - newHeight / 2f;
			// The flips swap for the same reason the sides do.
			byte tmpFlip = flipV;
			flipV = flipH;
			flipH = tmpFlip;

			width = newWidth;
			height = newHeight;
		}
		else
		{
			x = x * scale.scaleX + scale.offsetX;
			y = y * scale.scaleY + scale.offsetY;
			width *= scale.scaleX;
			height *= scale.scaleY;
		}

		// The angle is passed through unchanged, NaN included.
		dstShape.getRenderContext().setAll(x, y, width, height, angle, flipH, flipV);
	}

	/**
	 * Collects the shapetype entries from all groups into one map keyed by id.
	 */
	private static Dictionary<String, VmlShapeType> buildShapeTypeMap(IGenericEnumerable<VmlGroup> nodes)
	{
		Dictionary<String, VmlShapeType> dict = new Dictionary<String, VmlShapeType>();
		for (VmlGroup node : nodes)
		{
			for (NamedValue pair : node.getEntries())
			{
				if ("shapetype".equals(pair.getName()))
				{
					VmlShapeType shapeType = (VmlShapeType)pair.getElement();
					dict.addItem(shapeType.getId(), shapeType);
				}
			}
		}
		return dict;
	}

	/**
	 * Pairs one relation entry with the first layout element whose style name equals the entry's
	 * idSrc minus its first character, and holds the child builders found by buildChildren.
	 */
	private static class NodeBuilder
	{
		public final ShapeIdMap getNode()
		{
			return node;
		}

		private final ShapeIdMap node;
		private final List<NodeBuilder> children;
		/**
		 * This stays null when no element matched, and addToNodes then skips this builder along
		 * with all its children.
		 */
		private ElementBase shape;

		public NodeBuilder(NodeBuilder parent, ShapeIdMap node, IGenericEnumerable<ElementBase> children)
		{
			this.node = node;
			this.children = new List<NodeBuilder>();

			for (ElementBase child : children)
			{
				// The first matching element wins; for example, idSrc "xs12" matches style name
				// "s12".
				if (StringHelper.equals(child.getStyleName(), StringHelper.substring(node.getIdSrc(), 1)))
				{
					shape = child;
					break;
				}
			}
		}

		public final void buildChildren(RelationTable table, IGenericEnumerable<ElementBase> shapes)
		{
			for (ShapeIdMap shape : table.getShapes())
			{
				// The reference comparison skips only this builder's own entry, which matters for
				// the self-referencing root.
				if (getNode() == shape)
				{
					continue;
				}

				// descendant node
				if (StringHelper.equals(shape.getIdDest(), getNode().getIdSrc()))
				{
					// Each child searches the whole table again for its own children, so the tree
					// is built depth-first.
					NodeBuilder child = new NodeBuilder(this, shape, shapes);
					children.addItem(child);
					child.buildChildren(table, shapes);
				}
			}
		}

		public final void addToNodes(ISmartArtNodeCollection nodes, IShapeCollection shapes)
		{
			if (shape == null)
			{
				return;
			}

			// The node is added before its text is known, so without a matching shape that has
			// text, it keeps its default text.
			ISmartArtNode node = nodes.addNode();

			long[] idArr = new long[1];
			boolean isSuccess = false;
			isSuccess = tryParseId(shape.getStyleName(), idArr);
			long id = idArr[0];
			if (isSuccess)
			{
				// Every AutoShape with the parsed id and non-empty text sets the node's text, so
				// the last such shape in collection order wins.
				for (IShape dstShape : shapes)
				{
					AutoShape autoShape = (AutoShape)((dstShape instanceof AutoShape) ? dstShape : null);
					if (autoShape == null)
					{
						continue;
					}
					if (autoShape.getShapeId() == id && autoShape.getTextFrameInternal() != null && !StringHelper.equals(autoShape.getTextFrameInternal().getText(), StringHelper.Empty))
					{
						node.getTextFrame().setText(autoShape.getTextFrameInternal().getText());
					}
				}
			}
			// A getMaxCount of 2 marks the node as an assistant, and the layout type comes from
			// getPriority.
			node.setAssistant(this.shape.getMaxCount() == 2);
			node.setOrganizationChartLayout(getLayoutType());

			for (NodeBuilder child : children)
			{
				child.addToNodes(node.getChildNodes(), shapes);
			}
		}

		private int getLayoutType()
		{
			// Priorities 1, 2 and 3 map to 2, 4 and 3, and any other priority gives 1.
			switch (this.shape.getPriority())
			{
				case 1:
					return 2;
				case 2:
					return 4;
				case 3:
					return 3;
				default:
					return 1;
			}
		}
	}

	/**
	 * Maps child units to group units: on each axis, a child coordinate c becomes c times the
	 * scale plus the offset.
	 */
	private static class ChildScale
	{
		public final float offsetX;
		public final float offsetY;
		public final float scaleX;
		public final float scaleY;
		public ChildScale(float offsetX, float offsetY, float scaleX, float scaleY)
		{
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
		}
	}
}
