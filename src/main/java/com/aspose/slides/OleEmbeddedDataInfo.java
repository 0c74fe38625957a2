package com.aspose.slides;

/**
 * The data of a file embedded as an OLE object, with the extension of that file (such as "xlsx";
 * "bin" for unknown data). A new object without arguments holds no data and no extension.
 */
public class OleEmbeddedDataInfo implements IOleEmbeddedDataInfo
{
    private final byte[] embeddedFileData;
    private final String embeddedFileExtension;

    public OleEmbeddedDataInfo(byte[] data, String fileExtension)
    {
        embeddedFileData = data;
        embeddedFileExtension = fileExtension;
    }

    OleEmbeddedDataInfo()
    {
        this(null, null);
    }

    @Override
    public final byte[] getEmbeddedFileData()
    {
        return embeddedFileData;
    }

    @Override
    public final String getEmbeddedFileExtension()
    {
        return embeddedFileExtension;
    }
}
