/*
 * Document metadata, held mostly as string properties, together with an int revision number and
 * custom property names looked up by index next to their count. The application template, company,
 * hyperlink base, manager and presentation format have getters only, so these values cannot be
 * changed through this type.
 */
package com.aspose.slides;

public interface IDocumentProperties
{
	String getApplicationTemplate();
	String getAuthor();
	void setAuthor(String value);
	String getCategory();
	void setCategory(String value);
	String getComments();
	void setComments(String value);
	String getCompany();
	String getContentStatus();
	void setContentStatus(String value);
	String getContentType();
	void setContentType(String value);
	int getCountOfCustomProperties();
	String getCustomPropertyName(int value);
	String getHyperlinkBase();
	String getKeywords();
	void setKeywords(String value);
	String getLastSavedBy();
	void setLastSavedBy(String value);
	String getManager();
	String getNameOfApplication();
	void setNameOfApplication(String value);
	String getPresentationFormat();
	int getRevisionNumber();
	void setRevisionNumber(int value);
	String getSubject();
	void setSubject(String value);
	String getTitle();
	void setTitle(String value);
}
