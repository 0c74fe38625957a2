package com.aspose.slides;

import java.util.Map;

/**
 * Signs the requests of a {@link RestClient} and the responses it checks. The caller of
 * RestClient.create hands one in; the library makes none.
 */
interface RequestSigner
{
	/**
	 * Adds the signing parameters to the request URL and the signing headers to the header map.
	 */
	void appendSignedParams(StringBuilder url, Map<String, String> headers);

	/**
	 * The signature of the bytes, in the text form a response's signature header carries.
	 */
	String sign(byte[] data);
}
