package com.aspose.slides.internal.gif.blocks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.gif.core.GifBlockBase;
import com.aspose.slides.internal.gif.core.GifStreamHelper;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 Represents GIF application extension block.
 <p/>
 This block defines any application specific extensions applied to the GIF image.
 */
public class GifApplicationExtension extends GifBlockBase
{
    /**
     * The sizes 3 and 8 are fixed by the application extension layout; the setters always fill
     * these arrays completely.
     */
    private final byte[] authenticationCode = new byte[3];
    private final byte[] applicationId = new byte[8];
    private byte[] data;

    /**
     Initializes a new instance of the GifApplicationExtension class.
     */
    public GifApplicationExtension()
    {
    }

    /**
     Initializes a new instance of the GifApplicationExtension class.
     @param applicationId The application identifier.
     @param authenticationCode The authentication code.
     @param data The extension data.
     */
    public GifApplicationExtension(String applicationId, byte[] authenticationCode, byte[] data)
    {
        this.setApplicationId(applicationId);
        this.setAuthenticationCode(authenticationCode);
        this.setData(data);
        // The setters above mark the block modified, so a freshly constructed block is reset to
        // unmodified.
        this.setModified(false);
    }

    /**
     Sets the authentication code. This code authenticates the application identifier
     of the extension.

     @param authCode The authentication code. Only the first 3 bytes are used; missing bytes are zeroed.
     */
    public void setAuthenticationCode(byte[] authCode)
    {
        if (authCode == ((null)))
        {
            SystemArray2.clearRange(SystemArray2.wrap(this.authenticationCode), 0, 3);
        }
        else
        {
            // At most 3 bytes are taken. A 5-byte code keeps its first 3 bytes; a 1-byte code is
            // followed by two zero bytes.
            SystemArray2.copyRange(authCode, 0, this.authenticationCode, 0, SystemMath.min(authCode.length, 3));

            if (authCode.length < 3)
            {
                SystemArray2.clearRange(SystemArray2.wrap(this.authenticationCode), authCode.length, 3 - authCode.length);
            }
        }

        this.setModified(true);
    }

    /**
     Sets the application identifier. Only the first 8 bytes are used; missing bytes are zeroed.

     */
    public void setApplicationId(String appId)
    {
        if (appId == ((null)))
        {
            SystemArray2.clearRange(SystemArray2.wrap(this.applicationId), 0, 8);
        }
        else
        {
            // The id is ASCII-encoded. A 10-character id is cut to 8 bytes, and "AB" is padded
            // with six zero bytes.
            byte[] idBytes = (Encoding2.getASCII().getBytes(appId));
            SystemArray2.copyRange(idBytes, 0, this.applicationId, 0, SystemMath.min(idBytes.length, 8));

            if (idBytes.length < 8)
            {
                SystemArray2.clearRange(SystemArray2.wrap(this.applicationId), idBytes.length, 8 - idBytes.length);
            }
        }

        this.setModified(true);
    }

    /**
     Sets the data bytes.

     */
    public void setData(byte[] applicationData)
    {
        // Compares references only, so changing the same array in place does not mark the block
        // modified.
        if (this.data != applicationData)
        {
            this.data = applicationData;
            this.setModified(true);
        }
    }

    /**
     Writes the block to the specified output stream.

     @param stream The output stream to write to.
     @exception ArgumentNullException The stream is null.
     */
    @Override
    public void writeBlock(ByteStream stream)
    {
        if (stream == ((null)))
        {
            throw new ArgumentNullException("stream");
        }

        // Extension introducer, application extension label and block size.
        stream.writeByte((byte)33);
        stream.writeByte((byte)0xff);
        // Block size 11 covers the 8 id bytes and the 3 code bytes that follow.
        stream.writeByte((byte)0x0b);
        stream.write(this.applicationId, 0, 8);
        stream.write(this.authenticationCode, 0, 3);
        GifStreamHelper.writeDataSubBlocks(this.data, stream);
    }
}
