/*
 * Holds the qualified xmpMM property names, each built from the xmpMM prefix and a mixed-case
 * local name such as DocumentID. The XmpMMSchema ID setters store their values under these names.
 */
package com.aspose.slides.internal.xmpmm;

import com.aspose.slides.ms.System.StringHelper;

public class XmpMMNames {
	public static final String derivedFrom;
	public static final String documentId;
	public static final String instanceId;
	public static final String originalDocumentId;
	public static final String renditionClass;
	public static final String renditionParams;

	static {
		derivedFrom = StringHelper.concat4("xmpMM", ":DerivedFrom");
		documentId = StringHelper.concat4("xmpMM", ":DocumentID");
		instanceId = StringHelper.concat4("xmpMM", ":InstanceID");
		originalDocumentId = StringHelper.concat4("xmpMM", ":OriginalDocumentID");
		renditionClass = StringHelper.concat4("xmpMM", ":RenditionClass");
		renditionParams = StringHelper.concat4("xmpMM", ":RenditionParams");
	}
}
