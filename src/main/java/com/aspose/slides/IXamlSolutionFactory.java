/*
 * Produces, from XamlOptions, a Dictionary mapping String keys to byte arrays.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

public interface IXamlSolutionFactory
{
	Dictionary<String, byte[]> generateFiles(XamlOptions options);
}
