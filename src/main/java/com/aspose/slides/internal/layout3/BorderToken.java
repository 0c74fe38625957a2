package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.List;

/**
 * A property value: a keyword (its code and name), a number or a text. Shared keyword values come
 * from BorderTokens. A single value stands for all sides where a value per side is asked for
 * (getSides).
 */
public class BorderToken implements com.aspose.slides.internal.geometry.BorderPackageName, com.aspose.slides.internal.properties.AttributeSet {
	private int value;
	private String text;

	protected BorderToken() {
	}

	public BorderToken(int value, String name) {
		this.value = value;
		this.text = name;
	}

	/** The keyword code or number. */
	public int getValue() {
		return value;
	}

	public int getCode() {
		return value;
	}

	public int getIntValue() {
		return value;
	}

	/** The keyword code of an enumerated property. */
	public int getEnum() {
		return value;
	}

	/** See getIntValue. */
	public int getInt() {
		return value;
	}

	/** See getStringValue. */
	public String getString() {
		return text;
	}

	/** See getStringValue. */
	public String getText() {
		return text;
	}

	/** The value as a keep (keep-together, keep-with-next, ...), or null when it is none. */
	public com.aspose.slides.internal.properties.BlockProperty getBlockProperty() {
		return this instanceof com.aspose.slides.internal.properties.BlockProperty ? (com.aspose.slides.internal.properties.BlockProperty) this : null;
	}

	/** See getBlockProperty. */
	public com.aspose.slides.internal.properties.BlockProperty getSpacing() {
		return getBlockProperty();
	}

	/** See getBlockProperty. */
	public com.aspose.slides.internal.properties.BlockProperty getTextStyle() {
		return getBlockProperty();
	}

	/** The value as a set of attributes (such as a leader-length range); a single value is its own range. */
	public com.aspose.slides.internal.properties.AttributeSet getAttributeSet() {
		return this;
	}

	/** A single value is a range whose minimum, optimum and maximum are all this value. */
	public BorderToken getOptimum(Object context) {
		return this;
	}

	/** See getOptimum. */
	public BorderToken getMinimum(Object context) {
		return this;
	}

	/** See getOptimum. */
	public BorderToken getMaximum(Object context) {
		return this;
	}

	/** The value as a compound of components, or null when it is none. */
	public com.aspose.slides.internal.properties.CompoundProperty getCompound() {
		return this instanceof com.aspose.slides.internal.properties.CompoundProperty ? (com.aspose.slides.internal.properties.CompoundProperty) this : null;
	}

	/** See getCompound. */
	public com.aspose.slides.internal.properties.CompoundProperty getPropertySet() {
		return getCompound();
	}

	/** See getCompound. */
	public com.aspose.slides.internal.properties.CompoundProperty getSyncLock() {
		return getCompound();
	}

	/** The value as a datatype (such as a length range), or null when it is none. */
	public com.aspose.slides.internal.datatypes.Datatype getDatatype() {
		return this instanceof com.aspose.slides.internal.datatypes.Datatype ? (com.aspose.slides.internal.datatypes.Datatype) this : null;
	}

	/** The numeric value of the property: for a plain value, the value itself. */
	public BorderToken getDimension() {
		return this;
	}

	/** The values per side: for a single value, this value alone. */
	public List<BorderToken> getSides() {
		List<BorderToken> sides = new List<BorderToken>(1);
		sides.addItem(this);
		return sides;
	}

	/**
	 * The value as a length in millipoints (points as FloatParser reads them, em and % taken of a
	 * 12pt font); a keyword such as auto or normal gives a length without value.
	 */
	public com.aspose.slides.internal.units.Length getLength() {
		float[] points = { 0f };
		final boolean hasValue = com.aspose.slides.internal.units.FloatParser.tryParse(text, points, 12f, this);
		final float millipoints = points[0] * 1000f;
		return new com.aspose.slides.internal.units.Length() {
			@Override
			public boolean hasValue() {
				return hasValue;
			}

			@Override
			public float getValue() {
				return millipoints;
			}
		};
	}

	/** True when the text is a plain integer, whose number is then the code. */
	private boolean isNumber() {
		return text != null && text.trim().matches("[+-]?\\d{1,9}");
	}

	/**
	 * The value as a length that layout resolves (text-indent, last-line-end-indent): it resolves
	 * to millipoints as getLength reads them; its kind is the keyword code, 0 for a length or number.
	 */
	public com.aspose.slides.internal.measure.Boundary getBoundary() {
		final BorderToken token = this;
		return new com.aspose.slides.internal.measure.Boundary() {
			@Override
			public int resolve(Object context) {
				return token.getLength().getValue(context);
			}

			@Override
			public int getKind() {
				return token.isNumber() ? 0 : token.value;
			}

			@Override
			public double getValue() {
				return token.isNumber() ? token.value : token.getLength().getValue();
			}
		};
	}

	/**
	 * The value as a keyword or a number (such as hyphenation-ladder-count: no-limit or an
	 * integer): the size is the keyword code, 0 for a number, and the width is the number.
	 */
	public com.aspose.slides.internal.measure.BorderPackageName getKeywordOrNumber() {
		final BorderToken token = this;
		return new com.aspose.slides.internal.measure.BorderPackageName() {
			@Override
			public int getSize() {
				return token.isNumber() ? 0 : token.value;
			}

			@Override
			public int getWidth() {
				return token.isNumber() ? token.value : 0;
			}
		};
	}

	/**
	 * The value as a colour (a name, #rgb, #rrggbb or rgb(...)); transparent gives the transparent
	 * colour, no text the empty one. The context the value is used in is the one color profiles
	 * would be looked up in; no profile is supported, so colours are taken as sRGB.
	 */
	public com.aspose.slides.internal.drawing2.ArgbColor getColor(Object context) {
		if (text == null || text.trim().length() == 0) {
			return com.aspose.slides.internal.drawing2.ArgbColor.getEmpty().copy();
		}
		if ("transparent".equalsIgnoreCase(text.trim())) {
			return com.aspose.slides.internal.drawing2.ArgbColor.TRANSPARENT.copy();
		}
		return com.aspose.slides.internal.css4.Color2.parse(text).getColorValue();
	}

	/** See getColor(Object): the colour of the value, outside any context. */
	public com.aspose.slides.internal.drawing2.ArgbColor getColor() {
		return getColor(null);
	}

	/** The keyword name or text. */
	public String getStringValue() {
		return text;
	}

	public void setValue(String value) {
		this.text = value;
	}

	public String asString() {
		return text;
	}

	@Override
	public String toString() {
		return asString();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		BorderToken other = (BorderToken) obj;
		return value == other.value && (text == null ? other.text == null : text.equals(other.text));
	}

	@Override
	public int hashCode() {
		return 31 * value + (text == null ? 0 : text.hashCode());
	}
}
