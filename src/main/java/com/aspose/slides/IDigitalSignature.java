/*
 * A signature record: certificate bytes, editable comments, the signing time and a validity check.
 */
package com.aspose.slides;

import java.util.Date;

public interface IDigitalSignature
{
	byte[] getCertificate();
	String getComments();
	void setComments(String comments);
	Date getSignTime();
	boolean isValid();
}
