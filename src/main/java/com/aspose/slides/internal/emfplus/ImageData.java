package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.enums.ImageDataType;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/// <summary>
/// An optional EmfPlusObject structure that specifies image data.
///</summary>
public final class ImageData extends RecordVersion {
    /// <summary>
    /// A variable-length field constructed of contiguous data and graphics objects.
    /// </summary>
    private ImageBase imageData;

    /// <summary>
    /// A 32-bit enumeration of the type of image specified by the Data field. See ImageDataType enumeration.
    /// </summary>
    private long type;

    /// <summary>
    /// Gets/Sets ImageData member value.
    /// </summary>
    public final ImageBase getImageData() {
        return imageData;
    }

    public final void setImageData(ImageBase value) {
        imageData = value;
    }

    /// <summary>
    /// Gets/Sets Type member value.
    /// </summary>
    public final long getType() {
        return type;
    }

    public final void setType(long value) {
        type = value;
    }

    /// <summary>
    /// Overrides ToString() method of object to represent this data object as string.
    /// </summary>
    /// <returns>String that represents this data object.</returns>
    @Override
    public String toString() {
        // The type is shown by its ImageDataType name through EnumFormatter.
        return StringHelper.format("{0}, ImageData: {1}, Type: {2}",
                super.toString(),
                imageData,
                EnumFormatter.formatEnum(ImageDataType.class, type));
    }

    /// <summary>
    /// Checks if this object is equal to another one.
    /// </summary>
    /// <param name="other">Another data object</param>
    /// <returns><c>true</c> if objects are equal; otherwise, <c>false</c>.</returns>
    private boolean isEqualTo(ImageData other) {
        // The base record fields must match as well as the image and the type.
        return super.isEqualTo(other) &&
                ObjectUtil.equals(imageData, other.imageData) &&
                type == other.type;
    }

    /// <summary>
    /// Checks if this object is equal to another one.
    /// </summary>
    /// <param name="obj">Another data object.</param>
    /// <returns><c>true</c> if objects are equal; otherwise, <c>false</c>.</returns>
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }

        return TypeCasts.isInstance2(obj, ImageData.class) && isEqualTo((ImageData) obj);
    }

    /// <summary>
    /// Returns the hash code of this data object.
    /// </summary>
    /// <returns>Hash code of this object.</returns>
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (imageData != null ? imageData.hashCode() : 0);
        // The (int) cast keeps the low 32 bits, enough for the 32-bit type value.
        hashCode = (hashCode * 397) ^ (int) type;

        return hashCode;
    }

    /// <summary>
    /// Returns size of this data record data in bytes.
    /// </summary>
    /// <returns>Size of the data record.</returns>
    @Override
    public int getSize() {
        // 8 fixed bytes followed by the image's own size. Unlike hashCode, this dereferences
        // imageData without a null check, so imageData must be set first.
        return 8 + imageData.getSize();
    }
}
