package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.codec.JpegDecoder;
import com.aspose.slides.internal.jpeg5.JpegEncoder;
import com.aspose.slides.internal.streams.StreamSlot;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmpmodel.ImageDescription;

/**
 * Image saving options.
 */
public abstract class ImageOptionsBase extends RasterOptions implements Cloneable {
    private boolean isValid;

    private ArgbPalette sourceSettings;

    private MetadataHandle metadata;

    private FormatOptions formatOptions;

    private JpegDecoder decoder;

    private JpegEncoder encoder;

    protected ImageDescription imageDescription;

    /**
     * Initializes a new instance of the ImageOptionsBase class.
     */
    protected ImageOptionsBase() {

    }

    /**
     * Initializes a new instance of the ImageOptionsBase class, copying from an
     * instance of ImageOptionsBase.
     *
     * @param imageOptions The ImageOptionsBase to copy.
     */
    protected ImageOptionsBase(ImageOptionsBase imageOptions) {

        // Null is rejected. Only isValid, sourceSettings and formatOptions are copied, so
        // metadata, decoder, encoder and imageDescription start null in the copy.
        if (imageOptions == null) {
            throw new ArgumentNullException("imageOptions");
        }

        isValid = imageOptions.isValid;
        sourceSettings = imageOptions.sourceSettings;
        formatOptions = imageOptions.getFormatOptions();
    }

    /**
     * Gets the image settings.
     *
     * @return The image settings.
     */
    public ImageDescription getConfig() {
        throw new NotImplementedException();
    }

    /**
     * Sets the image settings.
     *
     * @param value
     */
    public void setConfig(ImageDescription value) {
        throw new NotImplementedException();
    }

    /**
     * Gets the image metadata.
     *
     * @return The image metadata.
     */
    public final MetadataHandle getMetadata() {
        return this.metadata;
    }

    /**
     * Sets the image metadata.
     *
     * @param value
     */
    public final void setMetadata(MetadataHandle value) {
        // The old metadata is released before the field is replaced, so its shared stream is
        // detached first. Setting the same value again releases it and then re-registers it below.
        releaseMetadata(this.metadata);

        this.metadata = value;

        // For a StreamSlot, the slot's raw value is swapped for a SharedStream. An existing shared
        // stream gets one more reference; otherwise the value is attached through the registry.
        StreamSlot slot = TypeCasts.cast(this.metadata, StreamSlot.class);
        if (slot != null) {
            // A one-element array serves as the out parameter of findSharedStream.
            final SharedStream[] sharedStream = new SharedStream[] {null};
            boolean found = SharedStream.findSharedStream(slot.getValue(), sharedStream);
            SharedStream local = sharedStream[0];
            if (found) {
                local.addRef();
            } else {
                local = SharedStreamRegistry.getInstance().attach(slot.getValue());
            }
            slot.setValue(local);
        }
    }

    /**
     * Gets the source color model.
     *
     * @return The source color model.
     */
    public ArgbPalette getSourceSettings() {
        return this.sourceSettings;
    }

    /**
     * Sets the source color model.
     *
     * @param value
     */
    public void setSourceSettings(ArgbPalette value) {
        this.sourceSettings = value;
    }

    /**
     * Gets additional format options.
     *
     * @return Additional format options.
     */
    public FormatOptions getFormatOptions() {
        return this.formatOptions;
    }

    /**
     * Sets additional format options.
     *
     * @param value
     */
    public void setFormatOptions(FormatOptions value) {
        this.formatOptions = value;
    }

    /**
     * Gets the JPEG decoder.
     *
     * @return The JPEG decoder.
     */
    public final JpegDecoder getDecoder() {
        return this.decoder;
    }

    /**
     * Sets the JPEG decoder.
     *
     * @param value
     */
    public final void setDecoder(JpegDecoder value) {
        this.decoder = value;
    }

    /**
     * Gets the JPEG encoder.
     *
     * @return The JPEG encoder.
     */
    public final JpegEncoder getEncoder() {
        return this.encoder;
    }

    /**
     * Sets the JPEG encoder.
     *
     * @param value
     */
    public final void setEncoder(JpegEncoder value) {
        this.encoder = value;
    }

    /**
     * Releases used resources.
     */
    @Override
    protected void releaseResources() {
        // Metadata is released before base resources, so its stream is detached while this object
        // is still usable.
        releaseMetadata(getMetadata());
        super.releaseResources();
    }

    /**
     * The registry is asked to detach only a SharedStream whose lock is non-null. An
     * ObjectDisposedException is swallowed, so releasing an already disposed stream does not fail
     * close or replace.
     */
    private void releaseMetadata(MetadataHandle metadata) {
        try {
            StreamSlot slot = TypeCasts.cast(metadata, StreamSlot.class);
            if (slot != null) {
                SharedStream shared = TypeCasts.cast(slot.getValue(), SharedStream.class);
                if (shared != null && shared.getLock() != null) {
                    SharedStreamRegistry.getInstance().detach(shared);
                }
            }
        } catch (ObjectDisposedException ignored) {
            return;
        }
    }
}
