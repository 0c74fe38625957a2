/*
 * Maps integer codes to PDF name strings for page boxes, page modes, page layouts and form field
 * types, through four static lookup methods over dictionaries filled once when the class loads.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.text.DictionaryHelper;

public class PdfNameTable {

	/**
	 * Shared tables; each is filled from a local dictionary by its init method and only read
	 * afterwards.
	 */
	private static Dictionary<Integer, String> boxNames = new Dictionary<Integer, String>();
	private static Dictionary<Integer, String> pageModeNames = new Dictionary<Integer, String>();
	private static Dictionary<Integer, String> pageLayoutNames = new Dictionary<Integer, String>();
	private static Dictionary<Integer, String> fieldTypeNames = new Dictionary<Integer, String>();

	/**
	 * Codes without an entry, such as 5 for boxes, are left to getValueOrNull's missing-key
	 * handling.
	 */
	public static String getBoxName(int type) {
		return DictionaryHelper.getValueOrNull(boxNames, type);
	}

	public static String getPageModeName(int mode) {
		return DictionaryHelper.getValueOrNull(pageModeNames, mode);
	}

	public static String getPageLayoutName(int layout) {
		return DictionaryHelper.getValueOrNull(pageLayoutNames, layout);
	}

	public static String getFieldTypeName(int layout) {
		return DictionaryHelper.getValueOrNull(fieldTypeNames, layout);
	}

	static {
		// Runs after the field initializers above because it follows them in the source, so the
		// four dictionaries already exist when entries are copied in.
		initBoxNames();
		initPageModeNames();
		initPageLayoutNames();
		initFieldTypeNames();
	}

	private static void initBoxNames() {
		Dictionary<Integer, String> dict = new Dictionary<Integer, String>();
		// Insertion order differs from key order; lookups go by key, so getBoxName(3) gives
		// "/TrimBox" and getBoxName(4) gives "/ArtBox".
		dict.addItem(Integer.valueOf(0), "/MediaBox");
		dict.addItem(Integer.valueOf(1), "/CropBox");
		dict.addItem(Integer.valueOf(2), "/BleedBox");
		dict.addItem(Integer.valueOf(4), "/ArtBox");
		dict.addItem(Integer.valueOf(3), "/TrimBox");
		// Entries are built in a local dictionary and then copied into the shared table in one
		// step.
		DictionaryHelper.copyEntries(dict, boxNames, null);
	}

	private static void initPageModeNames() {
		Dictionary<Integer, String> dict = new Dictionary<Integer, String>();
		dict.addItem(Integer.valueOf(3), "/FullScreen");
		dict.addItem(Integer.valueOf(0), "/UseNone");
		dict.addItem(Integer.valueOf(4), "/UseOC");
		dict.addItem(Integer.valueOf(1), "/UseOutlines");
		dict.addItem(Integer.valueOf(2), "/UseThumbs");
		DictionaryHelper.copyEntries(dict, pageModeNames, null);
	}

	private static void initPageLayoutNames() {
		Dictionary<Integer, String> dict = new Dictionary<Integer, String>();
		dict.addItem(Integer.valueOf(1), "/OneColumn");
		dict.addItem(Integer.valueOf(0), "/SinglePage");
		dict.addItem(Integer.valueOf(2), "/TwoColumnLeft");
		dict.addItem(Integer.valueOf(3), "/TwoColumnRight");
		dict.addItem(Integer.valueOf(4), "/TwoPageLeft");
		dict.addItem(Integer.valueOf(5), "/TwoPageRight");
		DictionaryHelper.copyEntries(dict, pageLayoutNames, null);
	}

	private static void initFieldTypeNames() {
		Dictionary<Integer, String> dict = new Dictionary<Integer, String>();
		dict.addItem(Integer.valueOf(0), "/Btn");
		dict.addItem(Integer.valueOf(2), "/Ch");
		dict.addItem(Integer.valueOf(3), "/Sig");
		dict.addItem(Integer.valueOf(1), "/Tx");
		DictionaryHelper.copyEntries(dict, fieldTypeNames, null);
	}
}
