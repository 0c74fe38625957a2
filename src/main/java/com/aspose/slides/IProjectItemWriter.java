/*
 * Writer that adds Android resources, code pages or resources from XML text and a name, each
 * returning a string.
 */
package com.aspose.slides;

public interface IProjectItemWriter
{
	String addAndroidResource(String xml, String name);
	String addCodePage(String xml, String name);
	String addResource(String xml, String name);
}
