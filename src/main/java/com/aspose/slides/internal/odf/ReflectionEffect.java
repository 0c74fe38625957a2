/*
 * Holds the fourteen settings of a reflection effect element, reads them from XML attributes and
 * writes them back as attributes. Parsing converts integer or percent text to the scale the fields
 * store and skips every child element. reset gives each field a default, and writeElement emits an
 * attribute only when its field differs from that default, so an object left at the defaults
 * writes a bare element. Getters and setters expose the stored, already-scaled values with no
 * further conversion.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ReflectionEffect extends ElementBase3 {
	private double blurRadius;
	private float startAlpha;
	private float startPos;
	private float endAlpha;
	private float endPos;
	private double distance;
	private float direction;
	private float fadeDirection;
	private float scaleX;
	private float scaleY;
	private float skewX;
	private float skewY;
	private byte alignment;
	private boolean rotateWithShape;
	/**
	 * Alignment set by reset and compared in writeElement; an algn attribute is written only when
	 * the field differs from this value.
	 */
	public static final byte defaultAlignment = RectAlignment.parse("b");

	/**
	 * Names in the order of the switch cases in readAttributes, so index 0 is blurRad and index 13
	 * is rotWithShape; reordering this list changes which field each attribute fills.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("blurRad", "stA", "stPos",
		"endA", "endPos", "dist", "dir", "fadeDir", "sx", "sy", "kx", "ky", "algn", "rotWithShape");

	@Override
	protected void parseElement(XmlReader reader) {
		// Kept so the loop stops at the end tag carrying this element's local name rather than at
		// some other end tag.
		String outerName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children, so once its attributes are read there is nothing
		// more to consume.
		if (reader.isEmptyElement()) return;

		boolean wasRead = false;
		// After a skip the reader already stands on the next node, so no extra read is needed
		while ((wasRead && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equals(reader.getLocalName(), outerName))
				break;
			wasRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Child names are looked up in the attribute table, but the switch has only a
				// default branch, so every child element is skipped whole.
				switch (attributeNames.indexOf(reader.getLocalName())) {
					default:
						reader.skip();
						// Marks that skip already advanced the reader, so the loop condition does
						// not call read() again and lose a node.
						wasRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {

			// Namespace declarations are not effect settings and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// The default branch clears this when the name matches nothing, which triggers a
			// second lookup by qualifiedName(reader) below.
			boolean wasRead = true;
			switch (attributeNames.indexOf(reader.getName())) {
				case 0:
					// The integer text is divided by 12700 and kept as a double, so 127000 becomes
					// 10; writeElement multiplies by 12700 and rounds to restore the integer.
					this.blurRadius = (XmlValueConverter.parseDouble(reader.getValue()) / 12700);
					break;

				case 1:
					// Text ending in '%' is parsed as a number with the sign cut off, so "50%"
					// gives 50; otherwise the integer is divided by 1000, so "50000" also gives
					// 50, and both forms land on the same scale.
					this.startAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
						reader.getValue().length() - 1))
						: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
					break;

				case 2:
					this.startPos = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
						reader.getValue().length() - 1))
						: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
					break;

				case 3:
					this.endAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
						reader.getValue().length() - 1))
						: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
					break;

				case 4:
					this.endPos = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
						reader.getValue().length() - 1))
						: (XmlValueConverter.parseLong(reader.getValue()) / 1000f);
					break;

				case 5:
					this.distance = (XmlValueConverter.parseDouble(reader.getValue()) / 12700);
					break;

				case 6:
					// Angle text is divided by 60000, so 5400000 is stored as 90; writeElement
					// reverses this with a rounded multiply.
					this.direction = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
					break;

				case 7:
					this.fadeDirection = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
					break;

				case 8:
					this.scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
						reader.getValue().length() - 1))
						: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
					break;

				case 9:
					this.scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
						reader.getValue().length() - 1))
						: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
					break;

				case 10:
					this.skewX = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
					break;

				case 11:
					this.skewY = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
					break;

				case 12:
					this.alignment = RectAlignment.parse(reader.getValue());
					break;

				case 13:
					this.rotateWithShape = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				default:
					wasRead = false;
					break;
			}
			// Fallback pass with the same conversions as above, matched on the name from
			// qualifiedName(reader); a name that matches neither lookup is ignored.
			if (!wasRead) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
					case 0:
						this.blurRadius = (XmlValueConverter.parseDouble(reader.getValue()) / 12700);
						break;

					case 1:
						this.startAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
							reader.getValue().length() - 1))
							: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
						break;

					case 2:
						this.startPos = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
							reader.getValue().length() - 1))
							: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
						break;

					case 3:
						this.endAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
							reader.getValue().length() - 1))
							: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
						break;

					case 4:
						this.endPos = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
							reader.getValue().length() - 1))
							: (XmlValueConverter.parseLong(reader.getValue()) / 1000f);
						break;

					case 5:
						this.distance = (XmlValueConverter.parseDouble(reader.getValue()) / 12700);
						break;

					case 6:
						this.direction = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
						break;

					case 7:
						this.fadeDirection = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
						break;

					case 8:
						this.scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
							reader.getValue().length() - 1))
							: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
						break;

					case 9:
						this.scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0,
							reader.getValue().length() - 1))
							: XmlValueConverter.parseLong(reader.getValue()) / 1000f;
						break;

					case 10:
						this.skewX = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
						break;

					case 11:
						this.skewY = XmlValueConverter.parseInt(reader.getValue()) / 60000f;
						break;

					case 12:
						this.alignment = RectAlignment.parse(reader.getValue());
						break;

					case 13:
						this.rotateWithShape = XmlValueConverter.parseBoolean(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader from its last attribute to the element node, which parseElement needs
		// before it checks isEmptyElement and reads children.
		reader.moveToElement();
	}
	public ReflectionEffect(XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Builds an effect with no input, through initDefaults instead of parseFrom.
	 */
	public ReflectionEffect() { initDefaults(); }

	@Override
	protected void reset() {
		blurRadius = 0;
		startAlpha = 100f;
		startPos = 0f;
		endAlpha = 0f;
		endPos = 100f;
		distance = 0;
		direction = 0f;
		fadeDirection = 90f;
		scaleX = 100f;
		scaleY = 100f;
		skewX = 0f;
		skewY = 0f;
		alignment = defaultAlignment;
		rotateWithShape = true;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		// Attributes go out in table order, each only when its field differs from the reset
		// default.
		writer.writeStartElement(prefix, localName, null);
		if (blurRadius != 0)
			writer.writeUriAttribute("blurRad",
				XmlValueConverter.longToString((TypeCasts.toInt64(SystemMath.round(blurRadius * 12700), 0x0000000e))));
		// Strict mode writes the float text followed by '%'; otherwise the value is multiplied by
		// 1000 and rounded, so 50.5 becomes 50500.
		if (startAlpha != 100f)
			if (writer.strictMode)
				writer.writeUriAttribute("stA",
					StringHelper.concat(XmlValueConverter.floatToString(startAlpha), "%"));
			else
				writer.writeUriAttribute("stA",
					XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(startAlpha * 1000)),
						0x0000000e))));
		if (startPos != 0f)
			if (writer.strictMode)
				writer.writeUriAttribute("stPos",
					StringHelper.concat(XmlValueConverter.floatToString(startPos), "%"));
			else
				writer.writeUriAttribute("stPos",
					XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(startPos * 1000)),
						0x0000000e))));
		if (endAlpha != 0f)
			if (writer.strictMode)
				writer.writeUriAttribute("endA",
					StringHelper.concat(XmlValueConverter.floatToString(endAlpha), "%"));
			else
				writer.writeUriAttribute("endA",
					XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(endAlpha * 1000)),
						0x0000000e))));
		if (endPos != 100f)
			if (writer.strictMode)
				writer.writeUriAttribute("endPos",
					StringHelper.concat(XmlValueConverter.floatToString(endPos), "%"));
			else
				writer.writeUriAttribute("endPos",
					XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(endPos * 1000)),
						0x0000000e))));
		// Same scaling as blurRad: 10 is written as 127000.
		if (distance != 0)
			writer.writeUriAttribute("dist",
				XmlValueConverter.longToString((TypeCasts.toInt64(SystemMath.round(distance * 12700), 0x0000000e))));
		// Angles use the integer form in every mode, with no percent variant.
		if (direction != 0f)
			writer.writeUriAttribute("dir",
				XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(direction * 60000)),
					0x0000000e))));
		if (fadeDirection != 90f)
			writer.writeUriAttribute("fadeDir",
				XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(fadeDirection * 60000)),
					0x0000000e))));
		if (scaleX != 100f)
			if (writer.strictMode)
				writer.writeUriAttribute("sx",
					StringHelper.concat(XmlValueConverter.floatToString(scaleX), "%"));
			else
				writer.writeUriAttribute("sx",
					XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(scaleX * 1000)),
						0x0000000e))));
		if (scaleY != 100f)
			if (writer.strictMode)
				writer.writeUriAttribute("sy",
					StringHelper.concat(XmlValueConverter.floatToString(scaleY), "%"));
			else
				writer.writeUriAttribute("sy",
					XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(scaleY * 1000)),
						0x0000000e))));
		if (skewX != 0f)
			writer.writeUriAttribute("kx",
				XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(skewX * 60000)),
					0x0000000e))));
		if (skewY != 0f)
			writer.writeUriAttribute("ky",
				XmlValueConverter.intToString((TypeCasts.toInt32((SystemMath.round(skewY * 60000)),
					0x0000000e))));
		if (alignment != defaultAlignment)
			writer.writeUriAttribute("algn", RectAlignment.format(alignment));
		// Written only when the flag is false, so the emitted value is always "0".
		if (!rotateWithShape)
			writer.writeUriAttribute("rotWithShape", rotateWithShape ? "1" : "0");
		writer.writeEndElement();
	}


	public final double getBlurRadius() {
		return blurRadius;
	}

	public final void setBlurRadius(double value) {
		blurRadius = value;
	}


	public final float getStartAlpha() {
		return startAlpha;
	}

	public final void setStartAlpha(float value) {
		startAlpha = value;
	}


	public final float getStartPos() {
		return startPos;
	}

	public final void setStartPos(float value) {
		startPos = value;
	}


	public final float getEndAlpha() {
		return endAlpha;
	}

	public final void setEndAlpha(float value) {
		endAlpha = value;
	}


	public final float getEndPos() {
		return endPos;
	}

	public final void setEndPos(float value) {
		endPos = value;
	}


	public final double getDistance() {
		return distance;
	}

	public final void setDistance(double value) {
		distance = value;
	}


	public final float getDirection() {
		return direction;
	}

	public final void setDirection(float value) {
		direction = value;
	}


	public final float getFadeDirection() {
		return fadeDirection;
	}

	public final void setFadeDirection(float value) {
		fadeDirection = value;
	}


	public final float getScaleX() {
		return scaleX;
	}

	public final void setScaleX(float value) {
		scaleX = value;
	}


	public final float getScaleY() {
		return scaleY;
	}

	public final void setScaleY(float value) {
		scaleY = value;
	}


	public final float getSkewX() {
		return skewX;
	}

	public final void setSkewX(float value) {
		skewX = value;
	}


	public final float getSkewY() {
		return skewY;
	}

	public final void setSkewY(float value) {
		skewY = value;
	}


	public final byte getAlignment() {
		return alignment;
	}

	public final void setAlignment(byte value) {
		alignment = value;
	}


	public final boolean isRotateWithShape() {
		return rotateWithShape;
	}

	public final void setRotateWithShape(boolean value) {
		rotateWithShape = value;
	}

	/**
	 * Delegate whose create() yields a ReflectionEffect, for code that builds effects through a
	 * delegate object.
	 */
	public static abstract class ReflectionEffectFactory extends Delegate
	{
		public abstract ReflectionEffect create();
	}

	public static abstract class ReflectionEffectBase extends Delegate
	{
	}
}
