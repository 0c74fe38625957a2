/*
 * Chains colour profile transforms so a pixel can be converted from the first profile's colour
 * space to the last one's. Profiles are added in order through readProfile or addProfile, and each
 * must start in the space where the previous one ended. The direction alternates: the first
 * profile maps device to connection space, the second maps connection space back to device, and so
 * on. transformPixels runs the pixel through every prepared transform in a shared work buffer and
 * fixes the Lab encoding between steps. The buffers are instance state reused by each call, so
 * calls on one pipeline must not overlap.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class ColorTransformPipeline {
	/**
	 * True when the next profile is read in the device-to-connection direction; it flips after
	 * each added profile.
	 */
	private boolean expectInput;
	private int renderingIntent;
	private ArrayList transforms;
	private float[] workBuffer;
	private float[] srcBuffer;
	private float[] dstBuffer;

	// 1061109567 (0x3F3F3F3F) marks a rendering intent that is not set yet
	public ColorTransformPipeline() {
		this(true, 1061109567);
	}

	public ColorTransformPipeline(boolean expectInput, int renderingIntent) {
		this.expectInput = expectInput;
		this.renderingIntent = renderingIntent;
		this.transforms = new ArrayList();

		workBuffer = new float[3];
		srcBuffer = new float[3];
		dstBuffer = new float[3];
	}

	/**
	 * Order matters: source becomes the input-side transform and destination the output-side one.
	 */
	public ColorTransformPipeline(ByteStream source, ByteStream destination) {
		this(true, 1061109567);
		readProfile(source);
		readProfile(destination);
	}

	public void readProfile(ByteStream stream) {
		if (stream == null) {
			throw new ArgumentNullException("stream");
		}

		IccProfileParser profile = new IccProfileParser();
		profile.readProfile(stream);
		addProfile(profile);
		// Cleared only after addProfile has built and prepared the transform from it.
		profile.clear();
	}

	public void addProfile(IccProfileParser profile) {
		if (profile == null)
			throw new ArgumentNullException("profile");

		int profileClass = profile.getHeader().deviceClass;
		// only 'scnr', 'mntr' and 'prtr' device classes are accepted
		if (profileClass != 1935896178
			&& profileClass != 1835955314
			&& profileClass != 1886549106) {
			throw new NotSupportedException(StringHelper.format("Type of profile {0} is not supported", IccUtils.profileClassName(profileClass)));
		}

		int srcSpace;
		int dstSpace;
		if (expectInput) {
			srcSpace = profile.getHeader().colorSpace;
			dstSpace = profile.getHeader().pcs;
		} else {
			srcSpace = profile.getHeader().pcs;
			dstSpace = profile.getHeader().colorSpace;
		}

		// An unset intent is taken from the header of the first input-side profile. If it is still
		// unset, for example when the pipeline was built with expectInput false, intent 0 is used.
		// An intent given to the constructor is kept.
		if (renderingIntent == 1061109567) {
			if (expectInput) {
				renderingIntent = profile.getHeader().renderingIntent;
			}

			if (renderingIntent == 1061109567) {
				renderingIntent = 0;
			}
		}

		// Rejects a chain when the previous transform's target space does not match this profile's
		// source space.
		if ((transforms.size() > 0) &&
			!IccUtils.isSameColorSpace(((ColorTransform)transforms.get_Item(transforms.size() - 1)).getTargetSpace(), srcSpace)) {
			throw new InvalidSignatureException();
		}

		// Only the first profile decides the input pixel length, while dstBuffer is resized for
		// each new profile, so it always matches the last output space.
		if (transforms.size() == 0
			&& srcBuffer.length != TypeCasts.castToInt(Byte.valueOf(IccUtils.getChannelCount(srcSpace)), 6)) {
			srcBuffer = new float[IccUtils.getChannelCount(srcSpace)];
		}

		if (dstBuffer.length != TypeCasts.castToInt(Byte.valueOf(IccUtils.getChannelCount(dstSpace)), 6)) {
			dstBuffer = new float[IccUtils.getChannelCount(dstSpace)];
		}

		// workBuffer carries the pixel through every stage, so it only grows, to fit the wider of
		// the two ends.
		if (workBuffer.length < SystemMath.max(srcBuffer.length, dstBuffer.length)) {
			workBuffer = new float[SystemMath.max(srcBuffer.length, dstBuffer.length)];
		}

		ColorTransform transform = ColorTransform.create(profile, expectInput, renderingIntent);
		transform.prepare();
		transforms.addItem(transform);
		// The next profile is read in the opposite direction, continuing from this one's target
		// space.
		expectInput = !expectInput;
	}

	/**
	 * srcPixel must have as many entries as the first source space has channels, and dstPixel as
	 * many as the last destination space. With no profiles, values are copied through unchanged,
	 * which needs dstPixel to be at least as long as srcPixel.
	 */
	public void transformPixels(float[] srcPixel, float[] dstPixel) {
		if (srcPixel == null)
			throw new ArgumentNullException("srcPixel");

		if (dstPixel == null)
			throw new ArgumentNullException("dstPixel");

		if (transforms.size() == 0) {
			for (int i = 0; i < srcPixel.length; i++) {
				dstPixel[i] = srcPixel[i];
			}

			return;
		}

		if (srcPixel.length != srcBuffer.length)
			throw new PixelLengthException();

		if (dstPixel.length != dstBuffer.length)
			throw new PixelLengthException();

		for (int i = 0; i < srcPixel.length; i++) {
			workBuffer[i] = srcPixel[i];
		}

		ColorTransform lastTransform = null;

		for (Object transformObject : transforms) {
			ColorTransform transform = (ColorTransform)transformObject;
			// Reconciles the Lab encoding between the previous stage's output and this stage's
			// input; lastTransform is null for the first stage.
			LabXyzConverter.convertLabEncoding(workBuffer, lastTransform, transform);
			transform.transform(workBuffer);
			lastTransform = transform;
		}

		// Final adjustment based on the last stage, applied once after the whole chain.
		LabXyzConverter.applyV2Correction(workBuffer, lastTransform);

		for (int i = 0; i < dstPixel.length; i++) {
			dstPixel[i] = workBuffer[i];
		}
	}

	public void transformPixelsDouble(double[] srcPixel, double[] dstPixel) {
		if (srcPixel == null) {
			throw new ArgumentNullException("srcPixel");
		}

		if (dstPixel == null) {
			throw new ArgumentNullException("dstPixel");
		}

		if (transforms.size() == 0) {
			for (int i = 0; i < srcPixel.length; i++) {
				dstPixel[i] = srcPixel[i];
			}

			return;
		}

		if (srcPixel.length != srcBuffer.length) {
			throw new PixelLengthException();
		}

		if (dstPixel.length != dstBuffer.length) {
			throw new PixelLengthException();
		}

		// the transform itself runs in single precision
		for (int i = 0; i < srcPixel.length; i++) {
			srcBuffer[i] = (float)srcPixel[i];
		}

		// Reuses srcBuffer and dstBuffer as scratch space. Their lengths were just checked against
		// the arguments, so the nested call passes its own length checks.
		transformPixels(srcBuffer, dstBuffer);

		for (int i = 0; i < dstPixel.length; i++) {
			dstPixel[i] = dstBuffer[i];
		}
	}

	/**
	 * Channel count of the last destination space, or 3 before any profile is added.
	 */
	public int getDstBufferLength() {
		return dstBuffer.length;
	}
}
