package com.aspose.slides.internal.dom2;

/**
 * A node name whose prefix is resolved against the namespaces in scope.
 */
public interface ResolvableName
{
	String getLocalName();
}
