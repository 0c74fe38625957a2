/*
 * Static helpers that turn resolved border, padding, background, spacing and decoration data into
 * properties on a BorderSink. Side indices follow one mapping throughout: 0 left, 1 right, 2 top,
 * 3 bottom, matching the property each result is stored under. Most helpers omit a property when
 * its value is zero, null or empty, but the thresholds differ: some require a positive value,
 * others accept any non-zero one. The helpers share no state, so each can be called on its own.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.borders.BorderAbstractValue;
import com.aspose.slides.internal.borders.BorderPrivateValue;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.borders.BorderValue;
import com.aspose.slides.internal.context.BorderOffset;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.context.BorderPackageName;
import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.handler.NativeBorderRef;
import com.aspose.slides.internal.layout3.BorderAttributeSource;
import com.aspose.slides.internal.layout3.BorderPrivateSource;
import com.aspose.slides.internal.layout3.BorderSpacingSource;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.properties.BorderProperty;
import com.aspose.slides.internal.properties.BorderSink;

public class BorderWriter {
	/**
	 * Writes padding before borders. Top and bottom pass their suppression flags to the lookups;
	 * left and right always pass false. Only paddings above zero are stored, so a negative
	 * computed padding is dropped here, unlike in writeBorderWidths.
	 */
	public static void writeBorderStyles(BorderSink sink, CommonBordersAndPadding borders, boolean suppressTop,
			boolean suppressBottom, BorderOptions options) {
		int topPadding = borders.getPadding(2, suppressTop, options);
		if (topPadding > 0)
			sink.put(BorderProperty.PADDING_TOP, topPadding);
		int bottomPadding = borders.getPadding(3, suppressBottom, options);
		if (bottomPadding > 0)
			sink.put(BorderProperty.PADDING_BOTTOM, bottomPadding);
		int leftPadding = borders.getPadding(0, false, options);
		if (leftPadding > 0)
			sink.put(BorderProperty.PADDING_LEFT, leftPadding);
		int rightPadding = borders.getPadding(1, false, options);
		if (rightPadding > 0)
			sink.put(BorderProperty.PADDING_RIGHT, rightPadding);
		// Each side uses the default mode, and whatever getBorderWidth returns for the given
		// suppress flag decides whether that side appears: zero or less writes nothing.
		writeBorderSide(sink, borders, suppressTop, 2, BorderValue.DEFAULT_MODE, BorderProperty.BORDER_TOP);
		writeBorderSide(sink, borders, suppressBottom, 3, BorderValue.DEFAULT_MODE, BorderProperty.BORDER_BOTTOM);
		writeBorderSide(sink, borders, false, 0, BorderValue.DEFAULT_MODE, BorderProperty.BORDER_LEFT);
		writeBorderSide(sink, borders, false, 1, BorderValue.DEFAULT_MODE, BorderProperty.BORDER_RIGHT);
	}

	/**
	 * Reads the width first and only then style, color and condition, so a side with no width
	 * needs no color lookup.
	 */
	private static void writeBorderSide(BorderSink sink, CommonBordersAndPadding borders, boolean suppress, int side,
			int borderType, int property) {
		int width = borders.getBorderWidth(side, suppress);
		if (width > 0) {
			sink.put(property, new BorderValue(borders.getBorderStyle(side), width,
					borders.getBorderColor(side).getValue(), borderType, borders.getBorderCondition(side)));
		}
	}

	/**
	 * Unlike writeBorderStyles, suppression does not feed into the width lookup here. The border
	 * value is built first, and the flag only decides whether it is stored. A side with zero width
	 * still gets a border when it carries a condition.
	 */
	public static void writeBorderColors(BorderSink sink, CommonBordersAndPadding borders, boolean suppressLeft,
			boolean suppressRight, boolean suppressTop, boolean suppressBottom, BorderOptions options) {
		BorderValue leftBorder = createBorderSide(borders, 0);
		if (leftBorder != null && !suppressLeft) {
			sink.put(BorderProperty.BORDER_LEFT, leftBorder);
		}
		BorderValue rightBorder = createBorderSide(borders, 1);
		if (rightBorder != null && !suppressRight) {
			sink.put(BorderProperty.BORDER_RIGHT, rightBorder);
		}
		BorderValue topBorder = createBorderSide(borders, 2);
		if (topBorder != null && !suppressTop) {
			sink.put(BorderProperty.BORDER_TOP, topBorder);
		}
		BorderValue bottomBorder = createBorderSide(borders, 3);
		if (bottomBorder != null && !suppressBottom) {
			sink.put(BorderProperty.BORDER_BOTTOM, bottomBorder);
		}
	}

	/**
	 * Stores a private border only when the source width is positive; the value is built from the
	 * source's style, width and color.
	 */
	public static void writeBorderPrivate(BorderSink sink, BorderPrivateSource source, BorderOptions options) {
		if (source.getWidth() > 0) {
			BorderPrivateValue privateValue = new BorderPrivateValue(source.getStyle(),
					source.getWidth(), source.getColor().getValue());
			sink.put(BorderProperty.PRIVATE_BORDER, privateValue);
		}
	}

	/**
	 * suppressFlags is read at indexes 0 to 3 in left, right, top, bottom order and must hold at
	 * least four entries. Suppression does not drop a side: it only switches the stored mode
	 * between suppressed and unsuppressed. Only a zero computed width leaves a side out.
	 */
	public static void writeIndexedBorders(BorderSink sink, CommonBordersAndPadding.BorderInfo leftInfo,
			CommonBordersAndPadding.BorderInfo rightInfo, CommonBordersAndPadding.BorderInfo topInfo,
			CommonBordersAndPadding.BorderInfo bottomInfo, boolean[] suppressFlags) {
		BorderValue leftVal = createBorderValue(leftInfo, suppressFlags[0]);
		if (leftVal != null) {
			sink.put(BorderProperty.BORDER_LEFT, leftVal);
		}
		BorderValue rightVal = createBorderValue(rightInfo, suppressFlags[1]);
		if (rightVal != null) {
			sink.put(BorderProperty.BORDER_RIGHT, rightVal);
		}
		BorderValue topVal = createBorderValue(topInfo, suppressFlags[2]);
		if (topVal != null) {
			sink.put(BorderProperty.BORDER_TOP, topVal);
		}
		BorderValue bottomVal = createBorderValue(bottomInfo, suppressFlags[3]);
		if (bottomVal != null) {
			sink.put(BorderProperty.BORDER_BOTTOM, bottomVal);
		}
	}

	/**
	 * Writes only the four paddings, each passing its own suppression flag to getPadding. Any
	 * non-zero value, negative included, is stored.
	 */
	public static void writeBorderWidths(BorderSink sink, CommonBordersAndPadding borders, boolean suppressLeft,
			boolean suppressRight, boolean suppressTop, boolean suppressBottom, BorderOptions options) {
		int leftPadding = borders.getPadding(0, suppressLeft, options);
		if (leftPadding != 0) {
			sink.put(BorderProperty.PADDING_LEFT, leftPadding);
		}
		int rightPadding = borders.getPadding(1, suppressRight, options);
		if (rightPadding != 0) {
			sink.put(BorderProperty.PADDING_RIGHT, rightPadding);
		}
		int topPadding = borders.getPadding(2, suppressTop, options);
		if (topPadding != 0) {
			sink.put(BorderProperty.PADDING_TOP, topPadding);
		}
		int bottomPadding = borders.getPadding(3, suppressBottom, options);
		if (bottomPadding != 0) {
			sink.put(BorderProperty.PADDING_BOTTOM, bottomPadding);
		}
	}

	/**
	 * Returns null only when the side has both zero width and no condition. A condition alone
	 * yields a zero-width value, so the condition still reaches the sink.
	 */
	private static BorderValue createBorderSide(CommonBordersAndPadding b, int side) {
		int width = b.getBorderWidth(side, false);
		if (width == 0 && b.getBorderCondition(side) == null) {
			return null;
		}
		return new BorderValue(b.getBorderStyle(side), width, b.getBorderColor(side).getValue(),
				BorderValue.DEFAULT_MODE, b.getBorderCondition(side));
	}

	/**
	 * Takes the width already computed in the info rather than recomputing it, and copies its
	 * condition field directly.
	 */
	private static BorderValue createBorderValue(CommonBordersAndPadding.BorderInfo binfo, boolean suppress) {
		int w = binfo.getComputedWidth();
		if (w == 0) {
			return null;
		}
		return new BorderValue(binfo.getStyle(), w, binfo.getColor().getValue(),
				suppress ? BorderValue.SUPPRESSED_MODE : BorderValue.UNSUPPRESSED_MODE, binfo.condition);
	}

	/**
	 * Writes a FILL only for complex borders. Even without background image properties, the fill
	 * still carries color, mode and area. Image placement is worked out per axis, and only when
	 * that axis's position or size object is set, the repeat code is one of the two checked for
	 * that axis, and the sink reports a positive content extent.
	 */
	public static void writeBorderWithOffsets(BorderSink sink, CommonBordersAndPadding borders, BorderOptions options,
			int offsetX, int offsetY, int offsetX2, int offsetY2) {
		if (!borders.isComplex()) {
			return;
		}

		Fill complexBorder = new Fill();
		complexBorder.setColor(borders.color.getValue());
		complexBorder.mode = borders.version;
		complexBorder.setArea(borders.getBackground());

		if (borders.getBackgroundProps() != null) {
			complexBorder.setImageUri(borders.backgroundImage);
			complexBorder.setImage(borders.getBackgroundProps());
			complexBorder.setRepeat(borders.backgroundImageId);

			if (borders.backgroundPosition != null && (complexBorder.getRepeat() == 96
					|| complexBorder.getRepeat() == 114) && sink.getContentWidth() > 0) {
				// The space given to the measure is offsetX2 minus the image width, and the result
				// is then shifted by offsetX. With offsetX2 500, image width 100 and offsetX 20,
				// the measure sees 400, and a returned 150 places the image at 170.
				BorderOffset borderOffset = new BorderOffset(options, 9,
						offsetX2 - complexBorder.getImageInfo().getSize().getWidth());
				complexBorder.setHorizontalPosition(offsetX + borders.backgroundPosition.measure(borderOffset));
			}

			if (borders.backgroundSize != null && (complexBorder.getRepeat() == 96
					|| complexBorder.getRepeat() == 113) && sink.getContentHeight() > 0) {
				// Mirrors the horizontal case: backgroundSize is measured against offsetY2 minus
				// the image height, then offsetY is added.
				BorderOffset borderOffset = new BorderOffset(options, 10,
						offsetY2 - complexBorder.getImageInfo().getSize().getHeight());
				complexBorder.setVerticalPosition(offsetY + borders.backgroundSize.measure(borderOffset));
			}
		}

		sink.put(BorderProperty.FILL, complexBorder);
	}

	/**
	 * Builds the same fill as writeBorderWithOffsets. The space for placement comes from the
	 * sink's content size plus the paddings instead of caller offsets, and the measured position
	 * is not shifted.
	 */
	public static void writeBorderWithComputedOffsets(BorderSink sink, CommonBordersAndPadding borders,
			BorderOptions options) {
		if (!borders.isComplex()) {
			return;
		}

		Fill complexBorder = new Fill();
		complexBorder.setColor(borders.color.getValue());
		complexBorder.mode = borders.version;
		complexBorder.setArea(borders.getBackground());

		if (borders.getBackgroundProps() != null) {
			complexBorder.setImageUri(borders.backgroundImage);
			complexBorder.setImage(borders.getBackgroundProps());
			complexBorder.setRepeat(borders.backgroundImageId);

			if (borders.backgroundPosition != null && (complexBorder.getRepeat() == 96
					|| complexBorder.getRepeat() == 114) && sink.getContentWidth() > 0) {
				// Example: content width 300, start and end paddings of 10 each and an image 100
				// wide leave 220 for the measure. Paddings are taken unsuppressed.
				int borderOffsetValue = sink.getContentWidth()
						+ borders.getStartPadding(false, options)
						+ borders.getEndPadding(false, options)
						- complexBorder.getImageInfo().getSize().getWidth();
				BorderOffset borderOffset = new BorderOffset(options, 9, borderOffsetValue);
				complexBorder.setHorizontalPosition(borders.backgroundPosition.measure(borderOffset));
			}

			if (borders.backgroundSize != null && (complexBorder.getRepeat() == 96
					|| complexBorder.getRepeat() == 113) && sink.getContentHeight() > 0) {
				// Height uses the before and after paddings the same way: 200 + 5 + 5 - 60 leaves
				// 150.
				int borderOffsetValue = sink.getContentHeight()
						+ borders.getBeforePadding(false, options)
						+ borders.getAfterPadding(false, options)
						- complexBorder.getImageInfo().getSize().getHeight();
				BorderOffset borderOffset = new BorderOffset(options, 10, borderOffsetValue);
				complexBorder.setVerticalPosition(borders.backgroundSize.measure(borderOffset));
			}
		}

		sink.put(BorderProperty.FILL, complexBorder);
	}

	/**
	 * Writes the outer indents as given. The inner ones are the outer values minus that side's
	 * border width and padding. Each is stored only when non-zero.
	 */
	public static void writeBorderSpacingValues(BorderSink sink, CommonBordersAndPadding borders, int horizontalValue,
			int verticalValue, BorderOptions options) {
		if (horizontalValue != 0) {
			sink.put(BorderProperty.START_INDENT, horizontalValue);
		}
		// Example: horizontal 50, start border width 2 and start padding 8 give an inner value of
		// 40. An inner value that nets to zero is not written even when the indent is.
		int effectiveHorizontal = horizontalValue - borders.getStartWidth(false) - borders.getStartPadding(false, options);
		if (effectiveHorizontal != 0) {
			sink.put(BorderProperty.START_INNER, effectiveHorizontal);
		}
		if (verticalValue != 0) {
			sink.put(BorderProperty.END_INDENT, verticalValue);
		}
		int effectiveVertical = verticalValue - borders.getEndWidth(false) - borders.getEndPadding(false, options);
		if (effectiveVertical != 0) {
			sink.put(BorderProperty.END_INNER, effectiveVertical);
		}
	}

	public static void writeBorderSpacing(BorderSink sink, CommonBordersAndPadding borders,
			BorderSpacingSource spacingSource, BorderOptions options) {
		// Both lengths are measured with the same options before delegating, so the stored indents
		// are exactly what the measures return.
		int horizontalValue = spacingSource.horizontal.measure(options);
		int verticalValue = spacingSource.vertical.measure(options);
		writeBorderSpacingValues(sink, borders, horizontalValue, verticalValue, options);
	}

	// Base size adjusted by the factor, scaled by the stretch amount for positive factors and the shrink amount otherwise.
	public static int computeBorderSize(double factor, BorderSize size) {
		// A null size yields 0, which writeBorderSize then treats as nothing to write.
		int result = 0;
		if (size == null) {
			return result;
		}
		result += size.getBase();
		// A factor of exactly 0 takes the shrink branch but adds nothing, leaving just the base.
		// With a positive shrink amount, a negative factor lowers the result below the base.
		if (factor > 0) {
			result += TypeCasts.convertToInt(factor * size.getStretch(), 14);
		} else {
			result += TypeCasts.convertToInt(factor * size.getShrink(), 14);
		}
		return result;
	}

	public static void writeBorderSizes(BorderSink sink, double factor, BorderSize primarySize,
			BorderSize secondarySize) {
		// Both sizes share one factor but are written independently, so one can be present while
		// the other is skipped.
		writeBorderSize(sink, BorderProperty.PRIMARY_SIZE, primarySize, factor);
		writeBorderSize(sink, BorderProperty.SECONDARY_SIZE, secondarySize, factor);
	}

	private static void writeBorderSize(BorderSink sink, int propertyId, BorderSize size, double factor) {
		int computedSize = computeBorderSize(factor, size);
		// A computed size of 0 writes nothing, whether it comes from a null size or from a base
		// and an adjustment that cancel out.
		if (computedSize != 0) {
			sink.put(propertyId, computedSize);
		}
	}

	// Intentionally writes nothing.
	public static void skipBorder(BorderSink sink, int updateValue, int contentOffset) {
	}

	public static void writeBorderFlags(BorderSink sink, FontMetrics2 settings) {
		// Both values are written unconditionally, and settings is used without a null check.
		sink.put(BorderProperty.FONT_METRICS, settings.getMetrics());
		sink.put(BorderProperty.FONT_SIZE, settings.getSize());
	}

	public static void writeBorderAttributes(BorderSink sink, BorderAttributeSource attributeSource) {
		// A null source writes nothing. The first three decorations each store a flag plus their
		// color; the extra decoration stores only its flag.
		if (attributeSource == null) {
			return;
		}
		if (attributeSource.hasPrimaryDecoration()) {
			sink.put(BorderProperty.PRIMARY_DECORATION, true);
			sink.put(BorderProperty.PRIMARY_DECORATION_COLOR, attributeSource.getPrimaryDecorationColor().getValue());
		}
		if (attributeSource.hasSecondaryDecoration()) {
			sink.put(BorderProperty.SECONDARY_DECORATION, true);
			sink.put(BorderProperty.SECONDARY_DECORATION_COLOR,
					attributeSource.getSecondaryDecorationColor().getValue());
		}
		if (attributeSource.hasTertiaryDecoration()) {
			sink.put(BorderProperty.TERTIARY_DECORATION, true);
			sink.put(BorderProperty.TERTIARY_DECORATION_COLOR, attributeSource.getTertiaryDecorationColor().getValue());
		}
		if (attributeSource.hasExtraDecoration()) {
			sink.put(BorderProperty.EXTRA_DECORATION, true);
		}
	}

	public static void writeBorderNativeRef(BorderSink sink, NativeBorderRef ref) {
		if (ref != null) {
			sink.put(BorderProperty.NATIVE_REF, ref);
		}
	}

	public static void writeBorderName(BorderSink sink, String name) {
		// Both null and empty names are skipped.
		if (name != null && name.length() > 0) {
			sink.put(BorderProperty.NAME, name);
		}
	}

	public static void writeBorderPackage(BorderSink sink, BorderPackageName packageName) {
		if (packageName != null) {
			sink.put(BorderProperty.PACKAGE_NAME, packageName);
		}
	}

	public static void writeBorderContinuation(BorderSink sink, BorderToken token) {
		// Stores the token's code for any non-null token except code 95.
		if (token != null && token.getCode() != 95) {
			sink.put(BorderProperty.CONTINUATION, token.getCode());
		}
	}

	public static void writeBorderInt(BorderSink sink, int value) {
		// Writes unconditionally, zero included, unlike most helpers here.
		sink.put(BorderProperty.INT_VALUE, value);
	}

	public static void writeBorderIndex(BorderSink sink, int index) {
		sink.put(BorderProperty.INDEX, index);
	}

	public static void writeBorderProtected(BorderSink sink, BorderToken token) {
		// Writes the constant 149 only when the token carries that code; any other code, or a null
		// token, writes nothing. writeBorderTransient applies the same test to a different
		// property.
		if (token != null && token.getCode() == 149) {
			sink.put(BorderProperty.PROTECTED_VALUE, 149);
		}
	}

	public static void writeBorderTransient(BorderSink sink, BorderToken token) {
		if (token != null && token.getCode() == 149) {
			sink.put(BorderProperty.TRANSIENT_VALUE, 149);
		}
	}

	public static void writeBorderAbstract(BorderSink sink, int value) {
		// Zero writes nothing. Any other value, negative included, is wrapped in a
		// BorderAbstractValue.
		if (value != 0) {
			sink.put(BorderProperty.ABSTRACT_VALUE, new BorderAbstractValue(value));
		}
	}
}
