/*
 * Holds the qualified xmp property names as constants. Each one joins the xmp prefix to a local
 * name, as in xmp:createdate. XmpBasicSchema.setModifyDate stores its value under one of these
 * names.
 */
package com.aspose.slides.internal.xmpbasic;

import com.aspose.slides.ms.System.StringHelper;

public class XmpBasicNames {
	public static final String createDate;
	public static final String creatorTool;
	public static final String identifier;
	public static final String label;
	public static final String metadataDate;
	public static final String modifyDate;
	public static final String rating;

	static {
		createDate = StringHelper.concat4("xmp", ":createdate");
		creatorTool = StringHelper.concat4("xmp", ":creatortool");
		identifier = StringHelper.concat4("xmp", ":identifier");
		label = StringHelper.concat4("xmp", ":label");
		metadataDate = StringHelper.concat4("xmp", ":metadatadate");
		// Unlike the others, this name keeps an uppercase D: xmp:modifyDate.
		modifyDate = StringHelper.concat4("xmp", ":modifyDate");
		rating = StringHelper.concat4("xmp", ":rating");
	}
}
