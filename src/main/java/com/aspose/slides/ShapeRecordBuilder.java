/*
 * Converts shape records of a binary slide file into Shape objects and writes Shape objects back
 * into such records. On the reading side, writeShape gets or creates the handler's Shape, then
 * sets its name, alternative text, hidden flag, hyperlinks and tags from the record, and finally
 * its placeholder, transform and locks. On the writing side, writeShapeContent fills a
 * ShapeEffectHolder step by step: frame flags, geometry, fill, line, effects, 3D, rotation, name
 * and alternative text, anchor bounds, then OLE, video and audio sections, animation, hyperlinks
 * and tags. Strings travel as UTF-16 bytes with a two-byte zero terminator; toNullTerminatedBytes
 * and decodeString are the matching pair.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.ExternalObjectList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.ole2.ActionRecord;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.ClientData;
import com.aspose.slides.internal.ole2.EmuAnchorRecord;
import com.aspose.slides.internal.ole2.HiddenProperty;
import com.aspose.slides.internal.ole2.LockProperty;
import com.aspose.slides.internal.ole2.OleBytesProperty;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.OleSectionList;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeAngleProperty;
import com.aspose.slides.internal.ole2.ShapeColorProperty;
import com.aspose.slides.internal.ole2.ShapeFlagProperty;
import com.aspose.slides.internal.ole2.ShapeHeightProperty;
import com.aspose.slides.internal.ole2.ShapeIdProperty;
import com.aspose.slides.internal.ole2.ShapeNameProperty;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.ole2.ShapeStyleProperty;
import com.aspose.slides.internal.ole2.ShapeTextInfo;
import com.aspose.slides.internal.ole2.ShapeTextProperty;
import com.aspose.slides.internal.ole2.ShapeWidthProperty;
import com.aspose.slides.internal.ole2.SmartArtProperty;
import com.aspose.slides.internal.ole2.TagEntry;
import com.aspose.slides.internal.ole2.TagList;
import com.aspose.slides.internal.ole2.UnitAnchorRecord;
import com.aspose.slides.internal.imagecache.CacheKey;
import com.aspose.slides.internal.imagecache.CachedImage;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.text.UnicodeDecoder;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.UInt32;

class ShapeRecordBuilder
{
	/**
	 * Reuses the handler's component when one is set; otherwise creates a shape in the handler's
	 * collection and stores it. The helpers called below cast the handler's component to Shape, so
	 * it must be set before they run.
	 */
	static void writeShape(ShapeRecordContext context)
	{		
		SlideComponentWrapper component = context.getHandler();
		Shape shape ;
		if (component.getComponent() != null) {
			shape = (Shape)component.getComponent();
		}
		else {
			shape = component.getShapes().createShape();
			component.setComponent(shape);
		}
		shape.setId(context.getRecordOffset());
		// Cleared first so that a record without attribute 897 leaves the shape with empty
		// alternative text.
		shape.setAlternativeText("");

		// Flags and links come before the property copy and placeholder steps, and LockBinder runs
		// last, after the transform is set.
		applyShapeFlags(context);
		applyHyperlinksAndTags(context);

		writeShapeProperties(shape.getPropertyContainer(), context.getDataContainer());
		applyExtendedData(context);
		LockBinder.bind(context);
	}

	/**
	 * Reads three attributes from the record's property table: 897 for alternative text, 896 for
	 * the name and 959 for the hidden bit. A record with no property container changes nothing.
	 */
	private static void applyShapeFlags(ShapeRecordContext context) {
		OleDocumentSummaryProperty container = context.getDataContainer();
		if (container.getPropertyContainer() == null)
			return;

		Shape shape = (Shape)context.getHandler().getComponent();

		OleBytesProperty oleBytesProperty = TypeCasts.cast(container.getPropertyContainer().getProperties().getProperty(897), OleBytesProperty.class);
		if (oleBytesProperty != null) {
			applyAlternativeText(shape, oleBytesProperty);
		}
		oleBytesProperty = TypeCasts.cast(container.getPropertyContainer().getProperties().getProperty(896), OleBytesProperty.class);
		if (oleBytesProperty != null)
			applyName(shape, oleBytesProperty);
		ShapeProperty shapeProperty = TypeCasts.cast(container.getPropertyContainer().getProperties().getProperty(959), ShapeProperty.class);
		if (shapeProperty != null) {
			// The value is read as an unsigned 32-bit number and only bit 2 counts: a value of 6
			// gives 6 & 2 = 2, so the shape is hidden; a value of 1 leaves it visible.
			shape.setHidden((shapeProperty.getValue() & 0xffffffffL & 2L) != 0L);
		}
	}

	private static void applyAlternativeText(Shape shape, OleBytesProperty oleBytesProperty) {
		shape.setAlternativeText(ExceptionLogger.toText(decodeString(oleBytesProperty.getBytes())));
	}

	private static void applyName(Shape shape, OleBytesProperty oleBytesProperty) {
		String name = decodeString(oleBytesProperty.getBytes());
		// decodeString returns null for empty bytes, and in that case the shape keeps the name it
		// already has.
		if (name != null)
			shape.setName(name);
	}

	/**
	 * Does nothing without client data. Hyperlinks are read only for a positive action type, so a
	 * type of 0 leaves the shape's hyperlink unset.
	 */
	static void applyHyperlinksAndTags(ShapeRecordContext context) {
		ClientData clientData = ClientData.of(context.getDataContainer());
		if (clientData == null)
			return;
		Shape shape = (Shape)context.getHandler().getComponent();

		// mouseOverClick
		if (clientData.getMouseOverLink() != null) {
			ActionRecord hyperlinkData = clientData.getMouseOverLink().getHyperlink();
			if (hyperlinkData != null && (hyperlinkData.getActionType() & 0xffffffffL) > 0L) {
				shape.setHyperlinkMouseOver(HyperlinkConverter.readHyperlink(hyperlinkData, context.getHandler()));
			}
		}

		// hyperlinkOnClick
		if (clientData.getClickLink() != null) {
			ActionRecord hyperlinkData = clientData.getClickLink().getHyperlink();
			if (hyperlinkData != null && (hyperlinkData.getActionType() & 0xffffffffL) > 0L) {
				shape.setHyperlinkClick(HyperlinkConverter.readHyperlink(hyperlinkData, context.getHandler()));
			}
		}

		// shapeOnAction
		if (clientData.getNodeList() != null && clientData.getNodeList().getParams() != null && !shape.isGrouped() && (clientData.getNodeList().getParams().getTextBuildType() & 0xff) != 0) {
			// The shape is registered with the parent's shape links only when it is not grouped
			// and the low byte of the text build type is nonzero.
			context.getParentCollection().getShapeLinks().addItem(shape, context.getDataContainer());
		}

		// CustomTags
		CustomDataWriter.copyTags(shape.getCustomData(), clientData.getTagList());
		// The AS_UNIQUEID tag is moved into the shape's unique id and removed from the tags;
		// writeCustomTags adds it back when the write context's super flag is set.
		if (shape.getCustomData().getTags().contains("AS_UNIQUEID")) {
			shape.setUniqueId(shape.getCustomData().getTags().get_Item("AS_UNIQUEID"));
			shape.getCustomData().getTags().remove("AS_UNIQUEID");
		}
	}

	/**
	 * Copies the raw record into the writer: id and flags from the shape atom, the property set
	 * and the style flags. getShapeAtom() is used without a null check, so the record must carry a
	 * shape atom.
	 */
	protected static void writeShapeProperties(PropertyWriter properties, OleDocumentSummaryProperty oleRec)
	{
		properties.setShapeId(oleRec.getShapeAtom().getShapeId());
		properties.setPropertySet(oleRec.getPropertyContainer());
		properties.setFlagsValue(oleRec.getShapeAtom().getFlags());
		properties.setStyleFlags(oleRec.getFlags());
		if (ClientData.of(oleRec) != null)
			writeClientData(properties, ClientData.of(oleRec));
	}

	private static void writeClientData(PropertyWriter unsupportedProps, ClientData clientData)
	{
		// Both arguments are required, and a null one throws ArgumentNullException.
		if (unsupportedProps == null)
			throw new ArgumentNullException("unsupportedProps");

		if (clientData == null)
			throw new ArgumentNullException("clientData");

		unsupportedProps.setAnchor(clientData.getAnchor());
		unsupportedProps.setTextValue(clientData.getTextValue());
		unsupportedProps.setMouseOverLink(clientData.getMouseOverLink());
		unsupportedProps.setTextStyle(clientData.getTextStyle());
		unsupportedProps.setTextBox(clientData.getTextBox());
		unsupportedProps.setTextRotation(clientData.getTextRotation());
		unsupportedProps.setTextSpacing(clientData.getTextSpacing());

		// The three action fields are copied only when both the node list and its params exist.
		if (clientData.getNodeList() != null && clientData.getNodeList().getParams() != null)
		{
			unsupportedProps.setActionKind(clientData.getNodeList().getParams().getBehaviorKind());
			unsupportedProps.setActionTarget(clientData.getNodeList().getParams().getEffectType());
			unsupportedProps.setActionFlags(clientData.getNodeList().getParams().getFlags());
		}

		if (clientData.getClickLink() != null)
		{
			unsupportedProps.setClickLink(clientData.getClickLink().getText());
		}

		// The click link's hyperlink goes to setTagFirst and the mouse-over link's hyperlink goes
		// to setTagSecond.
		if (clientData.getClickLink() != null)
			unsupportedProps.setTagFirst(clientData.getClickLink().getHyperlink());
		if (clientData.getMouseOverLink() != null)
			unsupportedProps.setTagSecond(clientData.getMouseOverLink().getHyperlink());
	}

	private static void applyExtendedData(ShapeRecordContext context)
	{
		OleDocumentSummaryProperty oleRec = context.getDataContainer();

		// With no record, neither the placeholder nor the transform is applied.
		if (oleRec == null)
			return;

		// The placeholder is applied before the transform built from the same record is set.
		PlaceholderHelper.applyPlaceholder(context);

		Shape shape = (Shape)context.getHandler().getComponent();
		shape.setShapeTransform(ShapeTransformFactory.createTransform(oleRec));
	}

	/**
	 * Null or empty input returns null, so callers write nothing for it. Example: "AB" encodes to
	 * 4 bytes, and the result holds 6 bytes.
	 */
	static byte[] toNullTerminatedBytes(String str)
	{
		if (StringHelper.isNullOrEmpty(str))
			return null;
		byte[] bytes = Encoding2.getUnicode().getBytes(StringHelper.toCharArray(str));
		// two extra zero bytes terminate the UTF-16 string
		byte[] result = new byte[bytes.length + 2];
		// Only the encoded bytes are copied. The last two bytes keep the zero value that Java
		// gives every new array, and they form the terminator.
		ArrayCopier.copyArrays(SystemArray2.wrap(bytes), 0, SystemArray2.wrap(result), 0, bytes.length);
		return result;
	}

	/**
	 * Null or empty bytes, or an empty decode, return null. Exactly one trailing '\0' character is
	 * dropped, so chars 'A','B','\0' give "AB", while a second trailing '\0' would stay in the
	 * string.
	 */
	static String decodeString(byte[] bytes)
	{
		if (bytes == null || bytes.length == 0)
			return null;
		char[] chars = new UnicodeDecoder().decode(bytes);
		if (chars != null && chars.length > 0)
		{
			if (chars[chars.length - 1] == '\0')
			{
				return StringHelper.fromChars(chars, 0, chars.length - 1);
			}
			else
			{
				return StringHelper.fromCharArray(chars);
			}
		}
		return null;
	}

	/** 
	 Applies {@link Control} to OLE document
	 
	 @param controlContext write state
	*/
	static void writeOleControl(OleControlContext controlContext)
	{
		// The control's frame gives the flip flags. In writeFrameFlags the OLE flag is set, while
		// the connector and child flags are cleared.
		Control control = controlContext.getControl();
		SlideWriteContext context = controlContext.getHandler().getWriteContext();
		OleDocumentSummaryProperty summary = controlContext.getSummary();
		writeFrameFlags(summary, control.getFrame(), true, false, false);

		ShapeTextInfo shapeTextInfo = summary.getTextInfo();
		// The shape type is set to 201, and the flag marks the type as present.
		shapeTextInfo.setType(201);
		shapeTextInfo.setHasShapeType(true);

		PropertyContainer properties = controlContext.getProperties();
		// Property 127 is added with the same value that writeShapeContent uses.
		properties.getAttributes().add(new ShapeProperty(127, 262144L));
		if (control.getSubstitutePictureFormat() != null)
		{
			PictureFillFormatGroupConverter.writePictureProperties(control.getSubstitutePictureFormat(), properties, context);
			// When the picture writer left no attribute 319, a default LockProperty is added.
			if (properties.getAttributes().get(319) == null)
			{
				LockProperty shapeLock = new LockProperty();
				properties.getAttributes().add(shapeLock);
			}
		}
		if (control.getControlProperties().getLinkedData() != null)
		{
			// Copying runs after the writer's own properties are set, so copyShapeEffects does not
			// overwrite attributes 447, 385 or 511 when they are already there.
			copyShapeEffects(properties, control.getControlProperties().getLinkedData());
		}

		IShapeFrame frame = control.getFrame();
		ShapeTransform transform = new ShapeTransform(
			frame.getX(),
			frame.getY(),
			frame.getWidth(),
			frame.getHeight(),
			0.0f,
			frame.getFlipH(),
			frame.getFlipV());

		// With rotate false and an angle of 0, the frame's point values are multiplied by 8 into a
		// UnitAnchorRecord without swapping width and height.
		setShapeBounds(summary, transform, frame, 0.0f, false);
		OleSectionList container = new OleSectionList();
		ClientData.obtain(summary).addSection(container);
		// The section is attached to the client data first, and then it receives the index
		// returned by writeControl; finish() runs last.
		container.setIndex(OleObjectSerializer.writeControl(control, controlContext));
		controlContext.finish();
	}

	static void writeShapeContent(ShapeEffectHolder shape)
	{
		SlideWriteContext context = shape.getHandler().getWriteContext();
		Shape itmShape = shape.getShape();
		OleDocumentSummaryProperty summary = shape.getSummary();
		OleObjectFrame oleFrame = TypeCasts.cast(itmShape, OleObjectFrame.class);

		// In order, the three flags are: OLE shape when the shape is an OleObjectFrame, connector
		// for IConnector shapes, and child unless the holder is reversed.
		writeFrameFlags(summary, itmShape.getFrame(), oleFrame != null, TypeCasts.isInstance2(itmShape, IConnector.class), !shape.isReversed());

		ShapeGeometryConverter.writeShapeTypeInfo(shape);

		PropertyContainer properties = shape.getProperties();
		properties.getAttributes().add(new ShapeProperty(127, 262144L));
		PropertyContainer ole2stateOlle = shape.getStates();
		if (TypeCasts.isInstance2(itmShape, SmartArt.class))
		{
			SmartArtProperty smartArtProperty = new SmartArtProperty();
			smartArtProperty.setFlag(true);
			// SmartArt shapes get a flagged SmartArtProperty in the holder's state container, not
			// in its main properties.
			ole2stateOlle.getAttributes().add(smartArtProperty);
		}
		LockBinder.bind(shape);

		ShapeGeometryConverter.writeGeometry(shape);

		if (itmShape.getHidden())
		{
			HiddenProperty hidden = new HiddenProperty();
			properties.getAttributes().add(hidden);
			hidden.setFlag(true);
			hidden.setVisible(true);
		}

		if (TypeCasts.isInstance2(itmShape, SmartArt.class))
		{
			//convert smart art to svg string
			ShapeProperty shapeProprty = new ShapeProperty(260, true, 0L);
			properties.getAttributes().add(shapeProprty);

			// The SmartArt is rendered at its own bounds. Property 260 is then tied, through the
			// context's native data, to the SVG image added to the presentation's images.
			String smartartSvg = getShapeSvg(itmShape);
			SvgImage svgImage = new SvgImage(smartartSvg);
			context.setNativeData(shapeProprty, itmShape.getPresentation().getImages().addImage(svgImage));
		}
		else
		{
			writePictureFill(shape);
		}

		// a styled shape or one without its own fill/line gets a copy built from the effective data
		GeometryShape styledShape = TypeCasts.cast(itmShape, GeometryShape.class);
		// True for shapes that are not GeometryShape and for geometry shapes without a shape
		// style.
		boolean emptyShapeStyle = styledShape == null || styledShape.getShapeStyle() == null;
		IFillFormatEffectiveData fillFormatEffectiveData = itmShape.getEffectiveFill();
		FillFormat fillFormat = null;
		// Since && binds tighter than ||, the shape's own fill is used when no effective fill
		// exists, or when the shape has no style and a fill type other than -1. A styled shape
		// with a solid fill therefore gets a copy built from the effective data instead.
		if (fillFormatEffectiveData == null || emptyShapeStyle && itmShape.getFillFormat().getFillType() != -1)
		{
			fillFormat = (FillFormat)itmShape.getFillFormat();
		}
		else
		{
			fillFormat = new FillFormat(itmShape);
			fillFormat.setEffective(fillFormatEffectiveData);
		}

		FillFormatApplier2.applyFill(fillFormat, shape);
		ILineFormatEffectiveData lineEffectiveData = itmShape.getEffectiveLine();
		LineFormatImpl lineFormat = null;
		// Same choice as for the fill, based on the fill type of the line's own fill.
		if (lineEffectiveData == null || emptyShapeStyle && itmShape.getLineFormat().getFillFormat().getFillType() != -1)
		{
			lineFormat = (LineFormatImpl)itmShape.getLineFormat();
		}
		else
		{
			lineFormat = new LineFormatImpl(itmShape);
			lineFormat.setFromEffectiveData(lineEffectiveData);
		}
		GeometryShape gshape = TypeCasts.cast(itmShape, GeometryShape.class);
		// Non-geometry shapes pass -1 as the legacy geometry type.
		byte geometryType = gshape != null ? AutoShapeHelper.toLegacyShapeType(gshape.getShapeType()) : (byte)-1;
		if (lineFormat != null)
			LineFormatApplier.applyLineFormat(lineFormat, summary, geometryType, context);
		EffectFormatApplier2.applyEffects(shape);
		EffectFormatApplier2.applyEffectsFormat(shape);

		ThreeDFormatSerializer.readThreeDFormatFromPpt(itmShape.getThreeDFormat(), properties, ole2stateOlle, context);

		// Rotation
		float rotationAngle = itmShape.getTransform().getRotation();
		// Rotations within 1e-6 of zero write no property. The angle still reaches setShapeBounds,
		// where it decides whether width and height swap.
		if (SystemMath.abs(itmShape.getTransform().getRotation()) > 1.0e-6)
		{
			if (itmShape.getTransform().getHorizontalFlip() != itmShape.getTransform().getVerticalFlip())
			{
				// A flip on exactly one axis reverses the turning direction.
				rotationAngle = -rotationAngle;
			}
			if (rotationAngle < 0)
			{
				rotationAngle += 360;
			}
			// The angle becomes an unsigned whole number, is taken modulo 360 and shifted into the
			// upper 16 bits. Example: a rotation of 30 with only a horizontal flip becomes -30,
			// then 330, then 330 << 16 = 21626880.
			ShapeProperty shapeProprty = new ShapeProperty(4, false, ((TypeCasts.toUInt32(Float.valueOf(rotationAngle), 13) & 0xffffffffL) % 360L & 0xffffffffL) << 16 & 0xffffffffL);
			properties.getAttributes().add(shapeProprty);
		}

		if (itmShape.getPropertyContainer().getLinkedData() != null)
		{
			// Runs after fill, line and effects are written, so the checks in copyShapeEffects
			// keep what the writer has already set for 447, 385 and 511.
			copyShapeEffects(properties, itmShape.getPropertyContainer().getLinkedData());
		}

		// The text frame's margins, wrapping, anchoring and flow, as a table cell's are written.
		if (TypeCasts.isInstance2(itmShape, AutoShape.class) && ((AutoShape)itmShape).getTextFrame() != null)
			ParagraphUtil.applyFormat(((AutoShape)itmShape).getTextFrame().getTextFrameFormat(), shape);

		writeShapeName(shape);
		writeAlternativeText(shape);

		// When the holder is not reversed, the transform is written as an EMU anchor; otherwise
		// the frame is written as an anchor in eighths of a point.
		setShapeBounds(summary, itmShape.getTransform(), itmShape.getFrame(), rotationAngle, !shape.isReversed());

		ClientData clientData = shape.getClientData();
		if (oleFrame != null)
		{
			OleSectionList section = new OleSectionList();
			clientData.addSection(section);
			// The OLE section is added to the client data before its index from writeOleObject is
			// set.
			section.setIndex(OleObjectSerializer.writeOleObject(oleFrame, shape));
		}

		if (TypeCasts.isInstance2(itmShape, VideoFrame.class))
		{
			ExternalObjectList actionInfo = context.getActionSetting().getOrCreateActionTable();
			// The video timing is appended to the action table first, and the new section then
			// points at the table record's index minus one, taken as an unsigned 32-bit value. For
			// example, an index of 3 gives 2.
			VideoFrameLinker.appendVideoTiming(TypeCasts.cast(itmShape, VideoFrame.class), actionInfo, shape);
			
			OleSectionList section = new OleSectionList();
			section.setIndex((actionInfo.getRecord().getIndex() & 0xffffffffL) - 1L & 0xffffffffL);
			clientData.addSection(section);
		}

		if (TypeCasts.isInstance2(itmShape, AudioFrame.class))
		{
			ExternalObjectList actionInfo = context.getActionSetting().getOrCreateActionTable();
			// Here no section is added for audio; only the audio serializer runs.
			AudioFrameSerializer.writeAudioFrameShape(TypeCasts.cast(itmShape, AudioFrame.class), actionInfo, shape);
		}

		AnimationWriter.writeShapeEffectEntry(shape);

		if (itmShape.getHyperlinkClick() != null)
		{
			// The boolean tells click (true) from mouse-over (false).
			HyperlinkConverter.writeShapeHyperlink((Hyperlink)itmShape.getHyperlinkClick(), true, shape);
		}
		if (itmShape.getHyperlinkMouseOver() != null)
		{
			HyperlinkConverter.writeShapeHyperlink((Hyperlink)itmShape.getHyperlinkMouseOver(), false, shape);
		}

		// Custom tags are written last into the client data set up above.
		writeCustomTags(shape);
	}

		
	/**
	 * Prefers the holder's target shape and falls back to its shape; with neither present, nothing
	 * is written.
	 */
	static void writeShapeName(ShapeEffectHolder shape) {
		Shape shp = shape.getTargetShape();
		if (shp == null) {
			shp = shape.getShape();
		}
		if (shp == null)
			return;

		//set name to the shape
		PropertyContainer item = shp.getPropertyContainer().getLinkedData();		
		ShapeNameProperty nameProperty = null;
		// An explicit name wins. Without one, the name falls back to attribute 896 of the linked
		// data. Whenever a name is written, a HiddenProperty at 959 is ensured and flagged.
		if (!StringHelper.isNullOrEmpty(shp.getName())) {
			byte[] data = toNullTerminatedBytes(shp.getName());
			nameProperty = new ShapeNameProperty(896, data);
		}
		else if (item != null)
		{
			// The cast yields null when attribute 896 is absent or of another type, and then no
			// name and no hidden flag are written.
			nameProperty = TypeCasts.cast(item.getAttributes().get(896), ShapeNameProperty.class);
		}
		if (nameProperty != null) {
			PropertyContainer itemOut = shape.getProperties();
			itemOut.getAttributes().add(nameProperty);

			HiddenProperty hiddenProperty = TypeCasts.cast(itemOut.getAttributes().get(959), HiddenProperty.class);
			if (hiddenProperty == null)
			{
				hiddenProperty = new HiddenProperty();
				itemOut.getAttributes().add(hiddenProperty);
			}
			hiddenProperty.setFlag(true);
		}
	}

	/**
	 * Writes the name, alternative text and hidden flag of the holder's shape, as writeShapeContent
	 * does for a single shape.
	 */
	static void applyShapeAttributes(ShapeEffectHolder shape) {
		// The hidden flag is read from the holder's shape, while the name and alternative text
		// below prefer its target shape.
		Shape shp = shape.getShape();
		if (shp != null && shp.getHidden())
		{
			HiddenProperty hidden = new HiddenProperty();
			shape.getProperties().getAttributes().add(hidden);
			hidden.setFlag(true);
			hidden.setVisible(true);
		}
		writeShapeName(shape);
		writeAlternativeText(shape);
	}

	/**
	 * Copies the properties the shape kept from the binary file it was read from (its property
	 * table as read) that the writer has not set.
	 */
	static void writeLinkedGraphicFrame(ShapeEffectHolder shape) {
		// Does nothing without a shape or without data kept from reading.
		Shape shp = shape.getShape();
		if (shp != null && shp.getPropertyContainer().getLinkedData() != null)
		{
			copyShapeEffects(shape.getProperties(), shp.getPropertyContainer().getLinkedData());
		}
	}

	/**
	 * Writes attribute 897 only for non-empty text, taking the target shape first as
	 * writeShapeName does. Example: "Logo" gives 8 bytes plus a 2-byte terminator.
	 */
	static void writeAlternativeText(ShapeEffectHolder shape) {
		Shape shp = shape.getTargetShape();
		if (shp == null) {
			shp = shape.getShape();
		}
		if (shp == null)
			return;

		if (!StringHelper.isNullOrEmpty(shp.getAlternativeText())) {
			byte[] data = toNullTerminatedBytes(shp.getAlternativeText());
			OleBytesProperty nameProperty = new OleBytesProperty(897, data);
			shape.getProperties().getAttributes().add(nameProperty);
		}
	}

	static void writePictureFill(ShapeEffectHolder shape) {
		PictureFillFormatImpl pictureFillFormat = null;
		// Picture frames use their picture format. OLE frames use their substitute picture,
		// swapped for the icon format when the object shows as an icon and the substitute has an
		// image. Other shapes write nothing.
		PictureFrame pFrame = TypeCasts.cast(shape.getShape(), PictureFrame.class);
		if (pFrame == null)
		{
			OleObjectFrame ole_frame = TypeCasts.cast(shape.getShape(), OleObjectFrame.class);
			if (ole_frame == null)
				return;
			pictureFillFormat = ole_frame.getSubstitutePictureFormat();
			PPImage image = (PPImage)pictureFillFormat.getPicture().getImage();
			if (ole_frame.isObjectIcon() && image != null)
			{
				pictureFillFormat = ole_frame.getIconPictureFormat();
			}
		}
		else
		{
			pictureFillFormat = pFrame.getPictureFormat();
		}

		if (pictureFillFormat == null)
			return;

		PropertyContainer properties = shape.getProperties();
		PictureFillFormatGroupConverter.writePictureProperties(pictureFillFormat, properties, shape.getSlideContext().getHandler().getWriteContext());
		// As in writeOleControl, a default LockProperty is added only when the picture writer left
		// no attribute 319.
		if (properties.getAttributes().get(319) == null)
		{
			LockProperty shapeLock = new LockProperty();
			properties.getAttributes().add(shapeLock);
		}
	}

	static String getShapeSvg(Shape shape) {
		// Uses the shape's own position and size as the drawing area.
		return renderSvg(shape, new FloatRectangle(shape.getX(), shape.getY(), shape.getWidth(),shape.getHeight()));
	}

	static String renderSvg(Shape shape, FloatRectangle shapeRect) {
		String sv = "";
		MemoryStream svgStream = new MemoryStream();
		try
		{
			// The canvas size is the rectangle's size converted to whole numbers, at 72 dpi on
			// both axes.
			int svgWidth = TypeCasts.toInt32(shapeRect.getWidth(), 13);
			int svgHeight = TypeCasts.toInt32(shapeRect.getHeight(), 13);
			SVGOptions svgOptions = new SVGOptions();
			SvgRenderer svgRenderer = new SvgRenderer(svgWidth, svgHeight, 72f, 72f, 72f, svgOptions, null);
			try
			{
				// Offsetting by the negated left and top moves the shape's corner to the canvas
				// origin. A shape at (100, 50) of size 200x80 fills a 200x80 canvas from (0, 0).
				svgRenderer.applyOffsetNoFlags(-shapeRect.getLeft(), -shapeRect.getTop());
				// A new image cache and default export settings are made for each call, so renders
				// share no cached images.
				shape.render(svgRenderer, new SlideRenderState(shape.getSlide(), new LruCache<CacheKey, CachedImage>(CacheKey.class, CachedImage.class), new ExportSettings()), InterruptionToken.getNone());
				svgRenderer.writeSvg(svgStream, true);
			}
			finally
			{
				if (svgRenderer != null)
				{
					svgRenderer.dispose();
				}
			}
			// The stream is rewound after writing, so the reader starts at the first SVG byte.
			svgStream.setPosition(0L);
			PeekableReader svgStreamReader;
			svgStreamReader = new PeekableReader(svgStream);
			try
			{
				sv = svgStreamReader.readToEnd();
			}
			finally
			{
				if (svgStreamReader != null)
				{
					svgStreamReader.dispose();
				}
			}

		}
		finally
		{
			if (svgStream != null)
			{
				svgStream.dispose();
			}
		}

		return sv;

	}

	/**
	 * A null source throws. Attributes 255, 197, 192, 191 and 133 are added whenever the source
	 * has them. Attributes 447, 385 and 511 are added only when the destination lacks them.
	 */
	private static void copyShapeEffects(PropertyContainer destinationItem, PropertyContainer sourceItem)
	{
		if (sourceItem == null)
			throw new ArgumentNullException("source");

		PropertyTable attributes = sourceItem.getAttributes();
		ShapeIdProperty shapeId = TypeCasts.cast(attributes.get(255), ShapeIdProperty.class);
		if (shapeId != null)
			destinationItem.getAttributes().add(shapeId);
		ShapeWidthProperty shapeWidth = TypeCasts.cast(attributes.get(197), ShapeWidthProperty.class);
		if (shapeWidth != null)
			destinationItem.getAttributes().add(shapeWidth);
		ShapeHeightProperty shapeHeight = TypeCasts.cast(attributes.get(192), ShapeHeightProperty.class);
		if (shapeHeight != null)
			destinationItem.getAttributes().add(shapeHeight);
		ShapeFlagProperty shapeFlags = TypeCasts.cast(attributes.get(447), ShapeFlagProperty.class);
		if (!destinationItem.getAttributes().contains(447) && shapeFlags != null)
			destinationItem.getAttributes().add(shapeFlags);
		ShapeColorProperty shapeLineColor = TypeCasts.cast(attributes.get(385), ShapeColorProperty.class);
		if (!destinationItem.getAttributes().contains(385) && shapeLineColor != null)
			destinationItem.getAttributes().add(shapeLineColor);
		ShapeAngleProperty verticesCount = TypeCasts.cast(attributes.get(511), ShapeAngleProperty.class);
		if (!destinationItem.getAttributes().contains(511) && verticesCount != null)
		{
			destinationItem.getAttributes().add(verticesCount);
			// The attribute is read back from the destination after adding, and then enabled
			// there.
			TypeCasts.cast(destinationItem.getAttributes().get(511), ShapeAngleProperty.class).setEnabled(true);
		}
		ShapeStyleProperty styleIndex = TypeCasts.cast(attributes.get(191), ShapeStyleProperty.class);
		if (styleIndex != null)
			destinationItem.getAttributes().add(styleIndex);
		ShapeTextProperty textId = TypeCasts.cast(attributes.get(133), ShapeTextProperty.class);
		if (textId != null)
			destinationItem.getAttributes().add(textId);
	}


	/**
	 * With rotate true, the transform's point values are scaled by 12700 into an EmuAnchorRecord.
	 * Otherwise, the frame's values are scaled by 8 into a UnitAnchorRecord. Results are rounded
	 * to integers, and flips come from the transform in every branch.
	 */
	private static void setShapeBounds(OleDocumentSummaryProperty itemOut, ShapeTransform transform, IShapeFrame frame, float selfRotate, boolean rotate)
	{
		if (rotate)
		{
			double offSetX;
			double offSetY;
			double dblWidth;
			double dblHeight;
			// width and height swap places for shapes turned by about 90 or 270 degrees
			if ((selfRotate >= 45 && selfRotate < 135) || (selfRotate >= 225 && selfRotate < 315))
			{
				// The swapped box keeps the same centre. Example: x=100, y=50, w=200, h=80 at 90
				// degrees gives left (100+60)*12700=2032000, top (50-60)*12700=-127000, width
				// 1016000, height 2540000.
				offSetX = (transform.getX() - (transform.getHeight() - transform.getWidth()) / 2) * 12700;
				offSetY = (transform.getY() - (transform.getWidth() - transform.getHeight()) / 2) * 12700;
				dblWidth = (transform.getHeight() * 12700);
				dblHeight = (transform.getWidth() * 12700);

				itemOut.getTextInfo().setHorizontalFlip(transform.getHorizontalFlip() == 1);
				itemOut.getTextInfo().setVerticalFlip(transform.getVerticalFlip() == 1);
			}
			else
			{
				offSetX = (transform.getX() * 12700);
				offSetY = (transform.getY() * 12700);
				dblWidth = (transform.getWidth() * 12700);
				dblHeight = (transform.getHeight() * 12700);

				itemOut.getTextInfo().setHorizontalFlip(transform.getHorizontalFlip() == 1);
				itemOut.getTextInfo().setVerticalFlip(transform.getVerticalFlip() == 1);
			}
			EmuAnchorRecord rect = new EmuAnchorRecord();
			rect.setRectangle(new IntRectangle(TypeCasts.toInt32((Object)SystemMath.round(offSetX), 14), TypeCasts.toInt32((Object)SystemMath.round(offSetY), 14), TypeCasts.toInt32((Object)SystemMath.round(dblWidth), 14), TypeCasts.toInt32((Object)SystemMath.round(dblHeight), 14)));
			itemOut.writeRecord(rect);
		}
		else
		{
			float offSetX;
			float offSetY;
			float dblWidth;
			float dblHeight;

			offSetX = (frame.getX());
			offSetY = (frame.getY());
			dblWidth = (frame.getWidth());
			dblHeight = (frame.getHeight());

			double left;
			double top;
			double width;
			double height;
			// width and height swap places for shapes turned by about 90 or 270 degrees
			if ((selfRotate >= 45 && selfRotate < 135) || (selfRotate >= 225 && selfRotate < 315))
			{
				// The same centre-keeping swap in eighths of a point: a frame at x=10, w=20, h=40
				// gives left (10-10)*8=0 and width 320.
				left = (offSetX - (dblHeight - dblWidth) / 2) * 8;
				top = (offSetY - (dblWidth - dblHeight) / 2) * 8;
				width = (dblHeight * 8);
				height = (dblWidth * 8);

				itemOut.getTextInfo().setHorizontalFlip(transform.getHorizontalFlip() == 1);
				itemOut.getTextInfo().setVerticalFlip(transform.getVerticalFlip() == 1);
			}
			else
			{
				left = (offSetX * 8);
				top = (offSetY * 8);
				width = (dblWidth * 8);
				height = (dblHeight * 8);

				itemOut.getTextInfo().setHorizontalFlip(transform.getHorizontalFlip() == 1);
				itemOut.getTextInfo().setVerticalFlip(transform.getVerticalFlip() == 1);
			}

			UnitAnchorRecord rect = new UnitAnchorRecord();
			rect.setRectangle(new IntRectangle(TypeCasts.toInt32((Object)SystemMath.round(left), 14), TypeCasts.toInt32((Object)SystemMath.round(top), 14), TypeCasts.toInt32((Object)SystemMath.round(width), 14), TypeCasts.toInt32((Object)SystemMath.round(height), 14)));
			itemOut.writeRecord(rect);
		}
	}

	/**
	 * Despite the parameter names, visible sets the OLE flag, linked sets the connector flag and
	 * wordWrap sets the child flag. Group, patriarch and deleted are always cleared, and an anchor
	 * is always marked present.
	 */
	static void writeFrameFlags(OleDocumentSummaryProperty itemOut, IShapeFrame frame, boolean visible, boolean linked, boolean wordWrap)
	{
		ShapeTextInfo textInfo = itemOut.getTextInfo();
		textInfo.setGroup(false);
		textInfo.setChild(wordWrap);
		textInfo.setPatriarch(false);
		textInfo.setDeleted(false);
		textInfo.setOleShape(visible);
		textInfo.setHorizontalFlip(frame.getFlipH() == 1);
		textInfo.setVerticalFlip(frame.getFlipV() == 1);
		textInfo.setConnector(linked);
		textInfo.setHaveAnchor(true);
	}

	private static void writeCustomTags(ShapeEffectHolder shape)
	{
		SlideWriteContext context = shape.getSlideContext().getHandler().getWriteContext();
		ClientData clientData = shape.getClientData();

		Shape shp = shape.getShape();

		// Without the super flag and without tags, no tag list is written.
		if (!context.isSuperFlag() && shp.getCustomData().getTags().size() == 0)
			return;

		TagList tagList = new TagList();
		if (context.isSuperFlag())
		{
			TagEntry entry1 = new TagEntry();
			tagList.getEntries().addItem(entry1);
			CStringAtom tagName1 = new CStringAtom("AS_UNIQUEID", (short)0);
			entry1.getValues().addItem(tagName1);
			// The unique id is written first, formatted with the invariant culture so the text
			// does not depend on locale, and applyHyperlinksAndTags reads it back when loading.
			CStringAtom tagValue1 = new CStringAtom(UInt32.formatWith(shp.getUniqueId(), CultureInfo.getInvariantCulture()), (short)1);
			entry1.getValues().addItem(tagValue1);
		}

		String[] tagNames = shp.getCustomData().getTags().getNamesOfTags();
		for (int i = 0; i < tagNames.length; i++)
		{
			TagEntry entry = new TagEntry();
			tagList.getEntries().addItem(entry);
			// Each entry holds the name as atom type 0 followed by the value as atom type 1.
			CStringAtom tagName = new CStringAtom(tagNames[i], (short)0);
			entry.getValues().addItem(tagName);
			CStringAtom tagValue = new CStringAtom(shp.getCustomData().getTags().get_Item(tagNames[i]), (short)1);
			entry.getValues().addItem(tagValue);
		}
		if (tagList.getEntries().size() > 0)
			clientData.setTagList(tagList);
	}	
}
