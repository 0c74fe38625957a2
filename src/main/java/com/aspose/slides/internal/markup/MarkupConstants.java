package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tables of the markup-compatibility processing of parts.
 */
public final class MarkupConstants
{
	private MarkupConstants()
	{
	}

	/**
	 * The namespace written in place of the PowerPoint 2007 beta namespace
	 * (http://schemas.microsoft.com/office/powerpoint/2007/7/12/main): the PresentationML one.
	 */
	public static final String namespaceReplacement = "http://schemas.openxmlformats.org/presentationml/2006/main";

	/**
	 * Text inserted after the root element's name when the preprocessor is asked to mark id
	 * attributes; nothing is configured.
	 */
	public static final String rootInsertion = "";

	/**
	 * Namespaces treated as ignorable and not understood whatever the document declares; none.
	 */
	public static final List<String> understoodNamespaces = new List<String>();

	/**
	 * Per namespace (the name), the element names a selected Choice may contain (the values);
	 * none is limited.
	 */
	public static final List<NameList> elementNamespaces = new List<NameList>();

	/**
	 * The extension namespaces whose AlternateContent choices the readers take: VML, the 2010
	 * chart namespace, the chartex namespaces and the PowerPoint 2010, 2012 and 2015 main
	 * namespaces.
	 */
	public static final Set<String> supportedNamespaces = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
		"urn:schemas-microsoft-com:vml",
		"http://schemas.microsoft.com/office/drawing/2007/8/2/chart",
		"http://schemas.microsoft.com/office/drawing/2015/9/8/chartex",
		"http://schemas.microsoft.com/office/drawing/2015/10/21/chartex",
		"http://schemas.microsoft.com/office/drawing/2016/5/10/chartex",
		"http://schemas.microsoft.com/office/powerpoint/2010/main",
		"http://schemas.microsoft.com/office/powerpoint/2012/main",
		"http://schemas.microsoft.com/office/powerpoint/2015/09/main")));
}
