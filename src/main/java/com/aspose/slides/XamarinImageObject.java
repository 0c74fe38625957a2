/*
 * Captures a picture frame's position, size, rotation, flips and image, keeping the image as PNG
 * bytes, and renders them as a single Xamarin.Forms Image element. The constructor validates its
 * arguments, resets the fields, stores the options and only then reads the frame, because the
 * scaling in readFrameProperties depends on the options. Encoding saves the picture as PNG in
 * memory and builds a relative source file name from the slide id and the frame name. toString and
 * toXml produce the markup from the stored values: each attribute is built by its own helper and
 * left out when it has nothing to add.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

class XamarinImageObject implements IImageObject {
    private float x;

    public final float getX() {
        return x;
    }

    private void setX(float value) {
        x = value;
    }

    private float y;

    public final float getY() {
        return y;
    }

    private void setY(float value) {
        y = value;
    }

    private float width;

    public final float getWidth() {
        return width;
    }

    private void setWidth(float value) {
        width = value;
    }

    private float height;

    public final float getHeight() {
        return height;
    }

    private void setHeight(float value) {
        height = value;
    }

    /**
     * Holds the frame's picture fill mode as read in readFrameProperties.
     */
    private int fillMode;

    private void setFillMode(int value) {
        fillMode = value;
    }

    private float rotation;

    public final float getRotation() {
        return rotation;
    }

    private void setRotation(float value) {
        rotation = value;
    }

    private boolean flipH;

    public final boolean isFlipH() {
        return flipH;
    }

    private void setFlipH(boolean value) {
        flipH = value;
    }

    private boolean flipV;

    public final boolean isFlipV() {
        return flipV;
    }

    private void setFlipV(boolean value) {
        flipV = value;
    }

    private byte[] imageData;

    @Override
    public final byte[] getImageData() {
        return imageData;
    }

    private void setImageData(byte[] value) {
        imageData = value;
    }

    private String source;

    @Override
    public final String getSource() {
        return source;
    }

    private void setSource(String value) {
        source = value;
    }

    /**
     * Set in the constructor before readFrameProperties runs, since that method needs it for
     * scaling.
     */
    private XamlOptions options;

    @Override
    public String toString() {
        // Delegates to toXml, so converting the object to a string yields the Image element
        // markup.
        return toXml();
    }

    /**
     * Creates the image object from a picture frame
     */
    public XamarinImageObject(IPictureFrame pictureFrame, XamlOptions options) {
        if (pictureFrame == null) {
            throw new InvalidInputException(StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "pictureFrame"));
        }

        if (options == null) {
            throw new InvalidInputException(StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "options"));
        }

        // Defaults are written before the frame is read; readFrameProperties then overwrites the
        // geometry, rotation and flip values.
        setX(0);
        setY(0);
        setWidth(0);
        setHeight(0);
        setRotation(0);
        setFlipH(false);
        setFlipV(false);

        this.options = options;
        setSource(StringHelper.EMPTY);

        readFrameProperties(pictureFrame);
    }

    private void readFrameProperties(IPictureFrame pictureFrame) {
        // Each geometry value goes through ScaleHelper with the same options, render settings
        // width and slide internal width, so all four share the same scaling inputs.
        setX(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getWidth(), pictureFrame.getX()));
        setY(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getWidth(), pictureFrame.getY()));
        setWidth(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getWidth(), pictureFrame.getWidth()));
        setHeight(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getWidth(), pictureFrame.getHeight()));
        setFillMode(pictureFrame.getPictureFormat().getPictureFillMode());
        setRotation(pictureFrame.getRotation());
        // A flip counts only when the frame value equals 1; any other value is treated as not
        // flipped.
        setFlipH(pictureFrame.getFrame().getFlipH() == 1);
        setFlipV(pictureFrame.getFrame().getFlipV() == 1);

        // Encoding comes last and throws InvalidInputException if the image has no content type.
        encodeImage(pictureFrame);
    }

    private void encodeImage(IPictureFrame pictureFrame) {
        // Fails fast on a null or empty content type, before any name or stream work is done.
        if (StringHelper.IsNullOrEmpty(pictureFrame.getPictureFormat().getPicture().getImage().getContentType())) {
            throw new InvalidInputException(StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "pictureFrame.PictureFormat.Picture.Image.ContentType"));
        }
        IPPImage image = pictureFrame.getPictureFormat().getPicture().getImage();

        // Spaces are stripped from the frame name, so slide id 256 and name "Picture 3" give the
        // source "Slide256Picture3.png".
        String imageShortName = StringHelper.replace(pictureFrame.getName(), " ", "");

        String path = "Slide{SlideID}{PictureName}";
        path = StringHelper.replace(path, "{SlideID}", UInt32.toText(pictureFrame.getSlide().getSlideId()));
        path = StringHelper.replace(path, "{PictureName}", imageShortName);

        setSource(StringHelper.format("{0}.png", path));

        // The image stream is re-saved as PNG whatever its content type, matching the .png source
        // name; the memory stream is disposed in the finally block even if saving fails.
        MemoryStream inputMs = new MemoryStream();
        try {
            ((PPImage) image).getStream().save(inputMs, com.aspose.slides.internal.imaging3.ImageFormat.png());
            setImageData(inputMs.toArray());
        } finally {
            if (inputMs != null) {
                inputMs.dispose();
            }
        }
    }

    /**
     * Attributes are joined in a fixed order: Source, LayoutBounds, size, RotationX, RotationY,
     * Rotation. Any that come back empty simply drop out of the element.
     */
    private String toXml() {
        String s1 = buildSourceAttribute();
        String s2 = buildLayoutBoundsAttribute();
        String s3 = buildSizeAttributes();

        String s4 = buildRotationXAttribute();
        String s5 = buildRotationYAttribute();
        String s6 = buildRotationAttribute();

        return StringHelper.format("<Image{0}{1}{2}{3}{4}{5}/>", s1, s2, s3, s4, s5, s6);
    }

    private String buildSourceAttribute() {
        if (StringHelper.IsNullOrEmpty(getSource())) {
            return StringHelper.EMPTY;
        }

        // The source text passes through WpfImageObject.escapeAttributeValue before it is placed
        // inside the quotes.
        return StringHelper.format(" Source=\"{0}\"", WpfImageObject.escapeAttributeValue(getSource()));
    }

    private String buildLayoutBoundsAttribute() {
        // A NaN in any of the four values drops the attribute entirely rather than writing NaN
        // into the markup.
        if (FloatHelper.isNaN(getX()) ||
                FloatHelper.isNaN(getY()) ||
                FloatHelper.isNaN(getWidth()) ||
                FloatHelper.isNaN(getHeight())) {
            return StringHelper.EMPTY;
        }

        // Invariant culture keeps '.' as the decimal separator whatever the locale, so x 12.5 and
        // y 40.5 give "12.5, 40.5".
        return StringHelper.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"", FloatHelper.toStringStyle(getX(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), FloatHelper.toStringStyle(getY(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
    }

    private String buildSizeAttributes() {
        // Uses the same NaN rule as the layout bounds, so the two attributes either both appear or
        // are both left out.
        if (FloatHelper.isNaN(getX()) ||
                FloatHelper.isNaN(getY()) ||
                FloatHelper.isNaN(getWidth()) ||
                FloatHelper.isNaN(getHeight())) {
            return StringHelper.EMPTY;
        }

        return StringHelper.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"", FloatHelper.toStringStyle(getWidth(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), FloatHelper.toStringStyle(getHeight(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
    }

    private String buildRotationXAttribute() {
        // A vertical flip is rendered as a 180 degree turn about the X axis.
        return isFlipV() ? " RotationX=\"180\"" : StringHelper.EMPTY;
    }

    private String buildRotationYAttribute() {
        // A horizontal flip is rendered as a 180 degree turn about the Y axis.
        return isFlipH() ? " RotationY=\"180\"" : StringHelper.EMPTY;
    }

    private String buildRotationAttribute() {
        float rotation = getRotation();
        // Zero rotation is omitted; otherwise the value is written in invariant culture, so 30.5
        // gives Rotation="30.5".
        return getRotation() != 0 ? StringHelper.format(" Rotation=\"{0}\"", FloatHelper.toStringStyle(rotation, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture())) : StringHelper.EMPTY;
    }
}
