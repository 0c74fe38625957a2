package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * 	Post table structure.
 * 
 */
public class PostHeadTable extends FontTable {
	
	public PostHeadTable(long offset, long length, long checksum) {
		super("posthead", offset, length, checksum);
		
		initFieldTypes();
	}
	
	protected final void initFieldTypes() {
		fieldTypes = new Dictionary<>();
		//Format of Post table.
		fieldTypes.addItem("format", Integer.valueOf(6));
		//Italic angle in; counter-clockwise degrees from the vertical. 
		fieldTypes.addItem("italicAngle", Integer.valueOf(6));
		//This is the suggested distance of the top of the underline from the baseline
		//(negative values indicate below baseline).
		fieldTypes.addItem("underlinePosition", Integer.valueOf(2));
		//Suggested values for the underline thickness.
		fieldTypes.addItem("underlineThickness", Integer.valueOf(2));
		//Set to 0 if the font is proportionally spaced; non-zero if the font is not proportionally spaced.
		fieldTypes.addItem("isFixedPitch", Integer.valueOf(5));
		//Minimum memory usage when an OpenType font is downloaded.
		fieldTypes.addItem("minMemType42", Integer.valueOf(5));
		//Maximum memory usage when an OpenType font is downloaded.
		fieldTypes.addItem("maxMemType42", Integer.valueOf(5));
		//Minimum memory usage when an OpenType font is downloaded as a Type 1 font.
		fieldTypes.addItem("minMemType1", Integer.valueOf(5));
		//Maximum memory usage when an OpenType font is downloaded as a Type 1 font.
		fieldTypes.addItem("maxMemType1", Integer.valueOf(5));
	}
}
