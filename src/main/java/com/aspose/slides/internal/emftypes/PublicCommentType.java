package com.aspose.slides.internal.emftypes;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The public comment identifiers that follow the EMR_COMMENT_PUBLIC signature in an EMF comment record.
 */
public final class PublicCommentType extends EnumBase {
	/** An embedded Windows metafile. */
	public static final long EMR_COMMENT_WINDOWS_METAFILE = 0x80000001L;
	/** The start of a group of records. */
	public static final long EMR_COMMENT_BEGINGROUP = 0x00000002L;
	/** The end of a group of records. */
	public static final long EMR_COMMENT_ENDGROUP = 0x00000003L;
	/** An image in several formats. */
	public static final long EMR_COMMENT_MULTIFORMATS = 0x40000004L;
	/** A Unicode string. */
	public static final long EMR_COMMENT_UNICODE_STRING = 0x00000040L;
	/** The end of a Unicode string. */
	public static final long EMR_COMMENT_UNICODE_END = 0x00000080L;

	static {
		register(new EnumBase.PlainEnumInfo(PublicCommentType.class, Long.class) {
			{
				addConstant("EMR_COMMENT_WINDOWS_METAFILE", 0x80000001L);
				addConstant("EMR_COMMENT_BEGINGROUP", 0x00000002L);
				addConstant("EMR_COMMENT_ENDGROUP", 0x00000003L);
				addConstant("EMR_COMMENT_MULTIFORMATS", 0x40000004L);
				addConstant("EMR_COMMENT_UNICODE_STRING", 0x00000040L);
				addConstant("EMR_COMMENT_UNICODE_END", 0x00000080L);
			}
		});
	}

	private PublicCommentType() {
	}
}
