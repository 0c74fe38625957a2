/*
 * Identifies the media type of a byte array when constructed: a table of fixed signatures is tried
 * first, and only if none matches is the data checked for an MP4 box header. The result is fixed
 * at construction; if neither check succeeds, isDetected is false and the MIME type and extension
 * are null.
 */
package com.aspose.slides.internal.markup;

public class MediaTypeDetector {
	private final byte[] data;
	private String mimeType;
	private String extension;
	private boolean detected;

	public MediaTypeDetector(byte[] bytes) {
		this.data = bytes;

		// One-element arrays act as out parameters for the helpers, each of which resets both
		// values to null before trying.
		boolean[] result = new boolean[1];
		String[] tempMimeType = new String[1];
		tempMimeType[0] = this.mimeType;
		String[] tempExtension = new String[1];
		tempExtension[0] = this.extension;
		result[0] = detectFromSignatures(tempMimeType, tempExtension);

		this.mimeType = tempMimeType[0];
		this.extension = tempExtension[0];
		if (result[0])
			detected = true;
		else {
			tempMimeType[0] = this.mimeType;
			tempExtension[0] = this.extension;
			// Reached only when no signature matched.
			result[0] = detectFromMp4(tempMimeType, tempExtension);

			this.mimeType = tempMimeType[0];
			this.extension = tempExtension[0];
			if (result[0])
				detected = true;
		}
	}

	private boolean detectFromSignatures(String[] mimeType, String[] extension) {
		mimeType[0] = null;
		extension[0] = null;

		SignatureDetector signatureDetector = new SignatureDetector(data);
		if (signatureDetector.isMatched()) {
			mimeType[0] = signatureDetector.getMimeType();
			extension[0] = signatureDetector.getExtension();
			return true;
		}
		return false;
	}

	private boolean detectFromMp4(String[] mimeType, String[] extension) {
		mimeType[0] = null;
		extension[0] = null;

		Mp4Detector mp4Detector = new Mp4Detector(data);
		if (mp4Detector.isMp4()) {
			mimeType[0] = mp4Detector.getMimeType();
			extension[0] = mp4Detector.getExtension();
			return true;
		}
		return false;
	}

	public final boolean isDetected() {
		return detected;
	}

	public final String getMimeType() {
		return mimeType;
	}

	public final String getExtension() {
		return extension;
	}
}
