package com.aspose.slides.internal.dy;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The key of an image in an image cache: the SHA-1 digest of the image bytes, so two images with
 * the same bytes have equal keys.
 */
public final class ImageDigestKey {
	private final byte[] digest;
	private final int hash;

	private ImageDigestKey(byte[] digest) {
		this.digest = digest;
		this.hash = Arrays.hashCode(digest);
	}

	/**
	 * The key of the given image bytes.
	 */
	public static ImageDigestKey fromBytes(byte[] imageBytes) {
		if (imageBytes == null)
			throw new ArgumentNullException("imageBytes");
		try {
			return new ImageDigestKey(MessageDigest.getInstance("SHA-1").digest(imageBytes));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ImageDigestKey && Arrays.equals(digest, ((ImageDigestKey)obj).digest);
	}

	@Override
	public int hashCode() {
		return hash;
	}
}
