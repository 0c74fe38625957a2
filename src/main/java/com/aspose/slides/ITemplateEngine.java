/*
 * Registers templates through addTemplate, which takes a string, an object and a ReflectType, and
 * compiles one by name into a String; compile is generic over the TemplateContext's model type.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ReflectType;

public interface ITemplateEngine
{
	void addTemplate(String value, Object value1, ReflectType reflectType);
	<TModel> String compile(String templateName, TemplateContext<TModel> context);
}
