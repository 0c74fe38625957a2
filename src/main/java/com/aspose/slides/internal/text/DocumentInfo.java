package com.aspose.slides.internal.text;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Nullable;

import java.util.Date;

/**
 * The document properties that an export writes into its output's metadata (the PDF info
 * dictionary and XMP, the viewer's Dublin Core block): names, dates and the producing program.
 * A date that was not set reads as the default DateTime.
 */
public class DocumentInfo implements com.aspose.slides.internal.dates.DateInfo {
	private String title;
	private String author;
	private String subject;
	private String keywords;
	private String creator;
	private String producer;
	private String category;
	private String comments;
	private String lastSavedBy;
	private String revision;
	private Date created;
	private Date lastSaved;
	private Date lastPrinted;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String value) {
		title = value;
	}

	public final String getAuthor() {
		return author;
	}

	public final void setAuthor(String value) {
		author = value;
	}

	public final String getSubject() {
		return subject;
	}

	public final void setSubject(String value) {
		subject = value;
	}

	public final String getKeywords() {
		return keywords;
	}

	public final void setKeywords(String value) {
		keywords = value;
	}

	/** The program that created the original document. */
	public final String getCreator() {
		return creator;
	}

	public final void setCreator(String value) {
		creator = value;
	}

	/** The program that wrote the export. */
	public final String getProducer() {
		return producer;
	}

	public final void setProducer(String value) {
		producer = value;
	}

	/** The publisher of the export: its producer. */
	public final String getPublisher() {
		return producer;
	}

	public final void setCategory(String value) {
		category = value;
	}

	/** The comments of the document, written as its description. */
	public final String getDescription() {
		return comments;
	}

	public final void setComments(String value) {
		comments = value;
	}

	public final void setLastSavedBy(String value) {
		lastSavedBy = value;
	}

	public final void setRevision(String value) {
		revision = value;
	}

	public final void setCreated(Date value) {
		created = value;
	}

	public final void setLastSaved(Date value) {
		lastSaved = value;
	}

	public final void setLastPrinted(Date value) {
		lastPrinted = value;
	}

	public final DateTime getCreationDate() {
		return toDateTime(created);
	}

	public final DateTime getModificationDate() {
		return toDateTime(lastSaved);
	}

	/** The date of the document: when it was last saved, else when it was created; none if neither is known. */
	public final Nullable<DateTime> getDate() {
		Date date = lastSaved != null ? lastSaved : created;
		return date == null ? new Nullable<DateTime>() : new Nullable<DateTime>(DateTime.fromDate(date));
	}

	private static DateTime toDateTime(Date date) {
		return date == null ? new DateTime() : DateTime.fromDate(date);
	}
}
