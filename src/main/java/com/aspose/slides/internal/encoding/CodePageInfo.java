/*
 * Immutable description of one code page: its number, flags, four name strings and a locale id,
 * all fixed by the constructor. Only the name has a getter, so the other values are not read in
 * this code.
 */
package com.aspose.slides.internal.encoding;

/**
*
* Class CodePageInfo 
* 	
* Describes a code page.
*/

public class CodePageInfo
{
	public final String getName() {
		return name;
	}

	private final int codePage;
    private final int flags;

    private final String name;
    private final String webName;
    private final String headerName;
    private final String bodyName;

    private final long lcid;

	public CodePageInfo(int codePage, int flags, String name, String webName, String headerName, String bodyName, long lcid)
	{
		super();
		this.codePage = codePage;
		this.flags = flags;
		this.name = name;
		this.webName = webName;
		this.headerName = headerName;
		this.bodyName = bodyName;
		this.lcid = lcid;
	}
}
