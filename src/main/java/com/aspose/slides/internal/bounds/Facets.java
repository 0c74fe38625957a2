package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ArrayList;

/**
 * The restriction facets of a datatype. A facet counts only where its bit is set in flags:
 * 1 length, 2 minLength, 4 maxLength, 8 pattern, 16 enumeration, 32 whiteSpace,
 * 64 maxInclusive, 128 maxExclusive, 256 minInclusive, 512 minExclusive.
 */
public class Facets
{
	public static final int LENGTH = 1;
	public static final int MIN_LENGTH = 2;
	public static final int MAX_LENGTH = 4;
	public static final int PATTERN = 8;
	public static final int ENUMERATION = 16;
	public static final int WHITE_SPACE = 32;
	public static final int MAX_INCLUSIVE = 64;
	public static final int MAX_EXCLUSIVE = 128;
	public static final int MIN_INCLUSIVE = 256;
	public static final int MIN_EXCLUSIVE = 512;

	public int flags;
	public int length;
	public int minLength;
	public int maxLength;
	/** java.util.regex.Pattern objects; the lexical form must match every one of them. */
	public ArrayList patterns;
	/** Typed values of the datatype. */
	public ArrayList enumeration;
	/** 0 preserve, 1 replace, 2 collapse. */
	public int whiteSpace;
	public Object maxInclusive;
	public Object maxExclusive;
	public Object minInclusive;
	public Object minExclusive;
}
