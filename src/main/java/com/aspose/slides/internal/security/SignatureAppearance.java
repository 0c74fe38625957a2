package com.aspose.slides.internal.security;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PageWriter;
import com.aspose.slides.internal.pdf2.PdfObject;
import com.aspose.slides.internal.pdf2.XrefWriter;

/**
 * The signature field of a document (PDF 1.7, 12.7.4.5): one object that is both the /Sig field
 * and its widget annotation on a page, and whose value is the signature dictionary (12.8.1). The
 * dictionary is written with placeholder /ByteRange and /Contents that the signer fills in once
 * the file is complete; getBytes gives its text as written, so the signer can find it.
 */
public class SignatureAppearance extends PdfObject
{
	private final FloatRectangle rect;
	private final PageWriter page;
	private final Dictionary dictionary;

	public SignatureAppearance(DocumentContext document, FloatRectangle rect, PageWriter page)
	{
		super(document);
		this.rect = rect;
		this.page = page;
		this.dictionary = new Dictionary(document);
	}

	public final Dictionary getDictionary()
	{
		return dictionary;
	}

	/**
	 * How the form's /Fields array names this field: its indirect reference.
	 */
	public final String getFieldName()
	{
		return getReference();
	}

	@Override
	public void write(XrefWriter writer)
	{
		writer.writeObjectHeader(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Annot");
		writer.writeEntry("/Subtype", "/Widget");
		writer.writeEntry("/FT", "/Sig");
		// Print (4) and Locked (128): the invisible widget is kept and cannot be moved.
		writer.writeEntry("/F", 132);
		writer.writeRect("/Rect", rect);
		writer.writeReference("/P", page.getReference());
		// The partial field name (/T), unique by the object number.
		writer.writeTextEntry("/T", "Signature" + getObjectNumber());
		writer.writeReference("/V", dictionary.getReference());
		writer.endDictionary();
		writer.writeObjectFooter();
		dictionary.write(writer);
	}

	/**
	 * The signature dictionary. The key, permission and algorithm values are what the signer
	 * needs; they are kept here and not written into the file.
	 */
	public static class Dictionary extends PdfObject
	{
		private String contents;
		private String filter;
		private String subFilter;
		private String byteRange;
		private byte[] ownerKey;
		private byte[] userKey;
		private int permissions;
		private int keyLength;
		private int algorithm;
		private byte[] bytes;

		Dictionary(DocumentContext document)
		{
			super(document);
		}

		/**
		 * The hex digits of the placeholder for the signature (/Contents), e.g. 32000 zeros.
		 */
		public final void setContents(String value)
		{
			contents = value;
		}

		public final void setFilter(String value)
		{
			filter = value;
		}

		public final void setSubFilter(String value)
		{
			subFilter = value;
		}

		/**
		 * The /ByteRange array in PDF syntax, e.g. "[0 0 0 0]".
		 */
		public final void setByteRange(String value)
		{
			byteRange = value;
		}

		public final void setOwnerKey(byte[] value)
		{
			ownerKey = value;
		}

		public final byte[] getOwnerKey()
		{
			return ownerKey;
		}

		public final void setUserKey(byte[] value)
		{
			userKey = value;
		}

		public final byte[] getUserKey()
		{
			return userKey;
		}

		public final void setPermissions(int value)
		{
			permissions = value;
		}

		public final int getPermissions()
		{
			return permissions;
		}

		public final void setKeyLength(int value)
		{
			keyLength = value;
		}

		public final int getKeyLength()
		{
			return keyLength;
		}

		public final void setAlgorithm(int value)
		{
			algorithm = value;
		}

		public final int getAlgorithm()
		{
			return algorithm;
		}

		/**
		 * The dictionary text from "<<" to ">>" as written (ISO-8859-1), or null before it is
		 * written.
		 */
		public final byte[] getBytes()
		{
			return bytes;
		}

		@Override
		public void write(XrefWriter writer)
		{
			StringBuilder sb = new StringBuilder("<<");
			sb.append("/Type /Sig");
			if (filter != null)
			{
				sb.append("/Filter /").append(filter);
			}
			if (subFilter != null)
			{
				sb.append("/SubFilter /").append(subFilter);
			}
			if (byteRange != null)
			{
				sb.append("/ByteRange ").append(byteRange);
			}
			if (contents != null)
			{
				sb.append("/Contents <").append(contents).append('>');
			}
			sb.append(">>");
			String text = sb.toString();
			bytes = text.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);

			writer.setStreamFilter(null);
			writer.writeObjectHeader(this);
			writer.writeLine(text);
			writer.writeObjectFooter();
		}
	}
}
