package com.aspose.slides.internal.javascript;

/**
 * A script array: its items are the properties "0", "1" and so on, up to its length.
 */
public class ArrayObject extends JsObject {
	private final int length;

	public ArrayObject(JsObject prototype, FontCollection[] items) {
		super(prototype);
		length = items.length;
		for (int i = 0; i < items.length; i++) {
			setProperty(Integer.toString(i), items[i] != null ? items[i] : Undefined.INSTANCE);
		}
	}

	public final int getLength() {
		return length;
	}

	/**
	 * The item at the index's string form; an index without an item gives undefined.
	 */
	public final FontCollection get(FontCollection index) {
		return getProperty(index.toString());
	}

	@Override
	public String getTypeName() {
		return "Array";
	}

	/**
	 * The items joined with commas, undefined items as empty text, as script prints an array.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++) {
			if (i > 0) {
				text.append(',');
			}
			FontCollection item = getProperty(Integer.toString(i));
			if (item != Undefined.INSTANCE) {
				text.append(item.toString());
			}
		}
		return text.toString();
	}
}
