/*
 * Builds a chain of ICC profile stages and pushes pixels through it. Each profile added through
 * loadProfile or appendProfile becomes one ColorTransform, and the stage direction alternates
 * between device-to-PCS and PCS-to-device. While stages are added, the chain checks that each
 * stage's input space fits the previous stage's output and resizes its buffers to the channel
 * counts. transform copies the pixel into a shared work buffer, lets a LabAdapter convert between
 * XYZ and Lab encodings before every stage, and converts the result to the output space. Profiles
 * must be added before transforming; with none, both transform methods copy input straight to
 * output.
 */
package com.aspose.slides.internal.colortransform;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.color3.ColorTransform;
import com.aspose.slides.internal.colorerrors.ColorProfileException;
import com.aspose.slides.internal.colorerrors.InvalidLengthException;
import com.aspose.slides.internal.icc.IccProfile;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

// 1061109567 ('????') marks an unset rendering intent or colour space.
public class ColorTransformChain {
    /**
     * Stages in the order they were added; transform runs them in this order.
     */
    private final List<ColorTransform> transforms = new List<ColorTransform>();
    /**
     * Scratch pixel passed through every stage. It grows to the larger channel count, never
     * shrinks, and is reused by every transform call on this instance.
     */
    private float[] workBuffer;
    /**
     * These lengths define the pixel sizes transform accepts: input comes from the first profile's
     * input space, output from the last profile's output space.
     */
    private float[] inputBuffer;
    private float[] outputBuffer;
    private float[] spareBuffer = new float[3];
    private LabAdapter pcsAdapter = new LabAdapter();
    /**
     * targetColorSpace is the space fixed at construction, or unset. outputColorSpace is where
     * transform converts its result, and it follows the last stage's output space while the target
     * is unset.
     */
    private long targetColorSpace;
    private long currentColorSpace;
    private long sourceColorSpace;
    private long outputColorSpace;
    /**
     * Direction of the next stage to be added; it is flipped after each append.
     */
    private boolean deviceToPcs;
    private int renderingIntent;
    private boolean blackPointCompensation;
    private boolean preserveBlack;

    public ColorTransformChain() {
        // Everything starts unset, so the source space comes from the first profile and the output
        // space from the last.
        this(true, 1061109567, false, false, 1061109567L, 1061109567L);
    }

    public ColorTransformChain(boolean firstProfileClass, long colorSpace, long outputColorSpace) {
        // The first argument is the direction of the first stage. colorSpace pins the source
        // space, which the first profile must then match, and outputColorSpace pins where results
        // are converted.
        this(firstProfileClass, 1061109567, false, false, colorSpace, outputColorSpace);
    }

    public ColorTransformChain(boolean deviceToPcs, boolean blackPointCompensation, boolean preserveBlack) {
        this(deviceToPcs, 1061109567, blackPointCompensation, preserveBlack,
                1061109567L, 1061109567L);
    }

    private ColorTransformChain(boolean deviceToPcs, int renderingIntent, boolean blackPointCompensation,
            boolean preserveBlack, long sourceColorSpace, long targetColorSpace) {
        this.deviceToPcs = deviceToPcs;
        this.workBuffer = new float[3];
        this.inputBuffer = new float[3];
        this.outputBuffer = new float[3];
        this.renderingIntent = renderingIntent;
        this.blackPointCompensation = blackPointCompensation;
        this.preserveBlack = preserveBlack;
        this.sourceColorSpace = sourceColorSpace;
        this.targetColorSpace = targetColorSpace;
        // The chain starts with no stages, so the current space is the source space, and every
        // buffer starts with three channels.
        this.currentColorSpace = sourceColorSpace;
        this.outputColorSpace = this.targetColorSpace;
    }

    public ColorTransformChain(ByteStream firstProfileClass, ByteStream secondProfileClass) {
        // The first stream becomes a device-to-PCS stage and the second a PCS-to-device stage.
        this(true, 1061109567, false, false, 1061109567L, 1061109567L);
        loadProfile(firstProfileClass);
        loadProfile(secondProfileClass);
    }

    public final void loadProfile(ByteStream firstProfileClass) {
        if (firstProfileClass == null) {
            throw new ArgumentNullException("stream");
        }

        // The profile is fully parsed before it is appended, so a parse failure leaves the chain
        // unchanged.
        IccProfile secondProfileClass = new IccProfile();
        secondProfileClass.load(firstProfileClass);
        addProfile(secondProfileClass);
    }

    /**
     * As {@link #loadProfile(ByteStream)}, reading the profile from the given bytes.
     */
    public final void loadProfile(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        loadProfile(new com.aspose.slides.internal.io2.MemoryStream(data, false));
    }

    public void transformDouble(double[] firstProfileClass, double[] secondProfileClass) {
        if (firstProfileClass == null) {
            throw new ArgumentNullException("srcPixel");
        }
        if (secondProfileClass == null) {
            throw new ArgumentNullException("dstPixel");
        }

        // With no stages the source is copied as is with no length check, so dst must be at least
        // as long as src.
        if (this.transforms.size() == 0) {
            for (int i = 0; i < firstProfileClass.length; i++) {
                secondProfileClass[i] = firstProfileClass[i];
            }
            return;
        }

        // Once stages exist, both arrays must match the buffer lengths exactly. For example, an
        // 'RGB ' input profile followed by a 'CMYK' output profile wants 3 values in and 4 out.
        if (firstProfileClass.length != this.inputBuffer.length) {
            throw new InvalidLengthException();
        }
        if (secondProfileClass.length != this.outputBuffer.length) {
            throw new InvalidLengthException();
        }

        for (int i = 0; i < firstProfileClass.length; i++) {
            // Values are narrowed to float, so results carry only float precision; inputBuffer and
            // outputBuffer hold the float copies.
            this.inputBuffer[i] = (float) firstProfileClass[i];
        }
        transform(this.inputBuffer, this.outputBuffer);
        for (int i = 0; i < secondProfileClass.length; i++) {
            secondProfileClass[i] = this.outputBuffer[i];
        }
    }

    final void addProfile(IccProfile firstProfileClass) {
        // The unset intent leaves the choice to appendProfile; the chain's own compensation and
        // black flags are used.
        appendProfile(firstProfileClass, 1061109567, this.blackPointCompensation, this.preserveBlack);
    }

    public final void appendProfile(IccProfile profile, int renderingIntent, boolean blackPointCompensation,
            boolean preserveBlack) {
        if (profile == null) {
            throw new ArgumentNullException("profile");
        }

        // The name in the error message comes from ColorMath.getProfileClassName, which itself
        // throws NotSupportedException for classes it does not know.
        long profileClass = profile.getHeader().deviceClass;
        // Supported classes: 'scnr' (input), 'mntr' (display), 'prtr' (output)
        if (profileClass != 1935896178L && profileClass != 1835955314L
                && profileClass != 1886549106L) {
            throw new NotSupportedException(StringHelper.format("Type of profile {0} is not supported",
                    ColorMath.getProfileClassName(profileClass)));
        }

        long inputSpace;
        long outputSpace;
        // Device-to-PCS stages read from the device space and write to the PCS; the reverse stages
        // swap the two.
        if (this.deviceToPcs) {
            inputSpace = profile.getHeader().colorSpace;
            outputSpace = profile.getHeader().pcs;
        } else {
            inputSpace = profile.getHeader().pcs;
            outputSpace = profile.getHeader().colorSpace;
            // 'abst' (abstract profile)
            if (profile.getHeader().deviceClass == 1633842036L) {
                this.deviceToPcs = true;
                renderingIntent = 0;
            }
        }

        // An unset intent is resolved like this: a device-to-PCS stage takes the profile header's
        // intent, a PCS-to-device stage reuses the previous stage's intent, and if that is still
        // unset it becomes 0. Example: header intent 1 on the first profile makes the following
        // PCS-to-device stage use 1 as well.
        if (renderingIntent == 1061109567) {
            renderingIntent = this.deviceToPcs ? profile.getHeader().renderingIntent
                    : this.renderingIntent;
            if (renderingIntent == 1061109567) {
                renderingIntent = 0;
            }
        }

        // The first profile sets the source space unless one was pinned, and later profiles must
        // accept the previous stage's output. XYZ and Lab count as matching here because
        // LabAdapter converts between them at transform time. A mismatch throws
        // ColorProfileException before anything is changed.
        if (this.transforms.size() == 0) {
            if (this.sourceColorSpace == 1061109567L) {
                this.currentColorSpace = inputSpace;
                this.sourceColorSpace = inputSpace;
            } else if (!ColorMath.colorSpacesMatch(this.sourceColorSpace, inputSpace)) {
                throw new ColorProfileException();
            }
        } else if (!ColorMath.colorSpacesMatch(this.currentColorSpace, inputSpace)) {
            throw new ColorProfileException();
        }

        // Only the first profile can resize the input buffer. Every profile resizes the output
        // buffer to its own output channels, so the last profile decides its size. getChannelCount
        // throws for spaces it does not list.
        if (this.transforms.size() == 0
                && this.inputBuffer.length != (ColorMath.getChannelCount(inputSpace) & 0xFF)) {
            this.inputBuffer = new float[ColorMath.getChannelCount(inputSpace)];
        }
        if (this.outputBuffer.length != (ColorMath.getChannelCount(outputSpace) & 0xFF)) {
            this.outputBuffer = new float[ColorMath.getChannelCount(outputSpace)];
        }
        if (this.workBuffer.length < SystemMath.max(this.inputBuffer.length, this.outputBuffer.length)) {
            this.workBuffer = new float[SystemMath.max(this.inputBuffer.length, this.outputBuffer.length)];
        }

        // The fields below change only after create and prepare succeed and the stage is stored. A
        // failure there leaves the direction and current space as they were, though the buffers
        // may already have been resized.
        ColorTransform x = ColorTransform.create(profile, this.deviceToPcs,
                renderingIntent, blackPointCompensation, preserveBlack);
        x.prepare();
        this.transforms.addItem(x);

        // Flipping the direction makes the next profile run the other way, for example an input
        // profile followed by an output profile.
        this.deviceToPcs = !this.deviceToPcs;
        this.renderingIntent = renderingIntent;
        this.currentColorSpace = outputSpace;
        if (this.targetColorSpace == 1061109567L) {
            this.outputColorSpace = this.currentColorSpace;
        }

    }

    public void transform(float[] firstProfileClass, float[] secondProfileClass) {
        if (firstProfileClass == null) {
            throw new ArgumentNullException("srcPixel");
        }
        if (secondProfileClass == null) {
            throw new ArgumentNullException("dstPixel");
        }

        if (this.transforms.size() == 0) {
            for (int i = 0; i < firstProfileClass.length; i++) {
                secondProfileClass[i] = firstProfileClass[i];
            }
            return;
        }

        if (firstProfileClass.length != this.inputBuffer.length) {
            throw new InvalidLengthException();
        }
        if (secondProfileClass.length != this.outputBuffer.length) {
            throw new InvalidLengthException();
        }

        for (int i = 0; i < firstProfileClass.length; i++) {
            this.workBuffer[i] = firstProfileClass[i];
        }

        // The adapter is reset on each call to the source space, with its encoding taken from the
        // first stage's hasGamma, so no adapter state carries over between pixels.
        this.pcsAdapter.setSpace(this.sourceColorSpace, this.transforms.get_Item(0).hasGamma());
        Iterator iterator = this.transforms.iterator();
        try {
            while (iterator.hasNext()) {
                ColorTransform x = (ColorTransform) iterator.next();
                // Each stage first gets its input converted to the space and encoding it expects,
                // then transforms the buffer in place.
                this.pcsAdapter.applyStage(this.workBuffer, x);
                x.transform(this.workBuffer);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and this runs even
            // when a stage throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // After the final conversion to the output space, only the leading dst.length entries of
        // the work buffer are copied out.
        this.pcsAdapter.convertTo(this.workBuffer, this.outputColorSpace);
        for (int i = 0; i < secondProfileClass.length; i++) {
            secondProfileClass[i] = this.workBuffer[i];
        }
    }
}
