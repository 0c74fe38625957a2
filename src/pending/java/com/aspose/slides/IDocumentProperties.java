package com.aspose.slides;

public interface IDocumentProperties
{
	Object getApplicationTemplate();
	String getAuthor();
	void setAuthor(String value);
	String getCategory();
	void setCategory(Object value);
	String getComments();
	void setComments(String value);
	String getCompany();
	Object getContentStatus();
	void setContentStatus(Object value);
	Object getContentType();
	void setContentType(Object value);
	int getCountOfCustomProperties();
	String getCustomPropertyName(int value);
	Object getHyperlinkBase();
	String getKeywords();
	void setKeywords(String value);
	String getLastSavedBy();
	void setLastSavedBy(String value);
	Object getManager();
	String getNameOfApplication();
	void setNameOfApplication(String value);
	String getPresentationFormat();
	int getRevisionNumber();
	void setRevisionNumber(long value);
	String getSubject();
	void setSubject(String value);
	String getTitle();
	void setTitle(String value);
}
