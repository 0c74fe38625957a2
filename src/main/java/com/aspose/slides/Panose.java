/*
 * Holds a ten-byte font classification and matches it against others. Each byte is read as an
 * unsigned value from 0 to 255. isCompatible treats a zero byte on either side as matching
 * anything. findNearestName picks the reference entry at the smallest weighted distance, first
 * screening entries by their proportion byte.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class Panose {
	private byte[] bytes = new byte[10];

	Panose() {
	}

	Panose(byte[] bytes) {
		this();
		setBytes(bytes);
	}

	/**
	 * A null array or one whose length is not 10 is ignored, and the current bytes stay as they
	 * were.
	 */
	final void setBytes(byte[] value) {
		if ((value != null) && (value.length == 10))
			com.aspose.slides.ms.System.SystemArray2.wrap(value).copyTo(com.aspose.slides.ms.System.SystemArray2.wrap(bytes), 0);
	}

	/**
	 * The & 0xFF mask turns the signed byte into 0..255, so a stored (byte)0x90 reads as 144, not
	 * -112. The other getters work the same way.
	 */
	final int getFamilyKind() {
		return bytes[0] & 0xFF;
	}

	final int getSerifStyle() {
		return bytes[1] & 0xFF;
	}

	final int getWeight() {
		return bytes[2] & 0xFF;
	}

	final int getProportion() {
		return bytes[3] & 0xFF;
	}

	final int getContrast() {
		return bytes[4] & 0xFF;
	}

	final int getStrokeVariation() {
		return bytes[5] & 0xFF;
	}

	final int getArmStyle() {
		return bytes[6] & 0xFF;
	}

	final int getLetterForm() {
		return bytes[7] & 0xFF;
	}

	final int getMidline() {
		return bytes[8] & 0xFF;
	}

	final int getXheight() {
		return bytes[9] & 0xFF;
	}

	/**
	 * True only when all ten bytes are zero.
	 */
	final boolean isEmpty() {
		for (int i = 0; i < 10; i++) {
			if ((bytes[i] & 0xFF) != 0)
				return false;
		}

		return true;
	}

	/**
	 * Compares position by position, and a zero on either side matches any value. Example:
	 * [2,0,5,...] against [2,11,6,...]: index 0 is equal, index 1 is skipped for the zero, and
	 * index 2 differs (5 vs 6), giving false.
	 */
	public final boolean isCompatible(Panose target) {
		for (int i = 0; i < 10; i++) {
			if ((bytes[i] & 0xFF) == 0 || (target.bytes[i] & 0xFF) == 0 || (bytes[i] & 0xFF) == (target.bytes[i] & 0xFF)) {
				continue;
			}
			return false;
		}

		return true;
	}

	public final String findNearestName(Dictionary<byte[], String> panoseReference) {
		Dictionary<byte[], String> fPanoseReference = new Dictionary<byte[], String>();
		// Per-position weights. Serif style counts very little and proportion and stroke variation
		// count ten times. A serif gap of 5 adds (5*0.01)^2 = 0.0025, while a proportion gap of 2
		// adds (2*10)^2 = 400.
		double[] xWeight = new double[] { 1, 0.01, 1, 10, 1, 10, 1, 1, 1, 1 };
		double diff = Double.MAX_VALUE;
		String bestKey = "";

		// Entries with proportion 9 are only candidates when this panose has proportion 9 too
		Iterator iterator = panoseReference.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair<byte[], String> item = (KeyValuePair<byte[], String>) iterator.next();
				if (((bytes[3] & 0xFF) == 9) && ((item.getKey()[3] & 0xFF) == 9))
					fPanoseReference.addItem(item.getKey(), item.getValue());
				else if ((item.getKey()[3] & 0xFF) != 9)
					fPanoseReference.addItem(item.getKey(), item.getValue());
			}
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// If screening leaves no candidates, for example when every reference has proportion 9 and
		// this one does not, the search falls back to the full reference.
		if (fPanoseReference.size() == 0) {
			fPanoseReference = new Dictionary<byte[], String>(panoseReference);
		}

		Iterator referenceIterator = fPanoseReference.iterator();
		try {
			while (referenceIterator.hasNext()) {
				KeyValuePair<byte[], String> item = (KeyValuePair<byte[], String>) referenceIterator.next();
				double sdiff = 0;
				// Positions where this panose is zero are skipped, so they add nothing to the
				// distance.
				for (int i = 0; i < 10; i++) {
					if ((bytes[i] & 0xFF) != 0) {
						sdiff += com.aspose.slides.ms.System.SystemMath.pow(((bytes[i] & 0xFF) - (item.getKey()[i] & 0xFF)) * xWeight[i], 2);
					}
				}

				sdiff = com.aspose.slides.ms.System.SystemMath.sqrt(sdiff);
				// Strict less-than keeps the first of several equally close entries. If there are
				// no entries, bestKey keeps its initial value.
				if (sdiff < diff) {
					bestKey = item.getValue();
					diff = sdiff;
				}
			}
		} finally {
			if (TypeCasts.isInstanceOf(referenceIterator, IDisposable.class)) {
				((IDisposable) referenceIterator).dispose();
			}
		}

		return bestKey;
	}

	@Override
	public String toString() {
		// Each of the ten fields is shown as two hex digits followed by its value formatted
		// through the named enum class.
		return "FontPanose: " + "FamilyKind: [0x" + com.aspose.slides.ms.System.ByteUtils
				.formatByteWithFormat(bytes[0], "X2") + "]"
				+ com.aspose.slides.ms.System.EnumFormatter.formatEnum(FamilyKind.class, getFamilyKind()) + " * SerifStyle: [0x"
				+ com.aspose.slides.ms.System.ByteUtils.formatByteWithFormat(bytes[1], "X2") + "]"
				+ com.aspose.slides.ms.System.EnumFormatter.formatEnum(FontSerifStyle.class, getSerifStyle())
				+ " * Weight: [0x" + com.aspose.slides.ms.System.ByteUtils.formatByteWithFormat(bytes[2], "X2")
				+ "]" + com.aspose.slides.ms.System.EnumFormatter.formatEnum(FontWeight.class, getWeight()) + " * Proportion: [0x"
				+ com.aspose.slides.ms.System.ByteUtils.formatByteWithFormat(bytes[3], "X2") + "]"
				+ com.aspose.slides.ms.System.EnumFormatter.formatEnum(FontWidthStyle.class, getProportion())
				+ " * Contrast: [0x" + com.aspose.slides.ms.System.ByteUtils.formatByteWithFormat(bytes[4], "X2") + "]"
				+ com.aspose.slides.ms.System.EnumFormatter.formatEnum(QualityLevel.class, getContrast()) + " * StrokeVariation: [0x"
				+ com.aspose.slides.ms.System.ByteUtils.formatByteWithFormat(bytes[5], "X2") + "]"
				+ com.aspose.slides.ms.System.EnumFormatter.formatEnum(TransitionStyle.class, getStrokeVariation()) + " * ArmStyle: [0x"
				+ com.aspose.slides.ms.System.ByteUtils.formatByteWithFormat(bytes[6], "X2") + "]"
				+ com.aspose.slides.ms.System.EnumFormatter.formatEnum(ArmFitType.class, getArmStyle()) + " * LetterForm: [0x"
				+ com.aspose.slides.ms.System.ByteUtils.formatByteWithFormat(bytes[7], "X2") + "]"
				+ com.aspose.slides.ms.System.EnumFormatter.formatEnum(MathDelimiterStyle.class, getLetterForm()) + " * Midline: [0x"
				+ com.aspose.slides.ms.System.ByteUtils.formatByteWithFormat(bytes[8], "X2") + "]"
				+ com.aspose.slides.ms.System.EnumFormatter.formatEnum(MathCharacterStyle.class, getMidline()) + " * Xheight: [0x"
				+ com.aspose.slides.ms.System.ByteUtils.formatByteWithFormat(bytes[9], "X2") + "]"
				+ com.aspose.slides.ms.System.EnumFormatter.formatEnum(Xheight.class, getXheight());
	}
}
