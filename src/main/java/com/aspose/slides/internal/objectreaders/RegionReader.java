package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfobjects.RegionData;
import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.emfplus.PathData;
import com.aspose.slides.internal.exceptions.EmfReadException;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ region object: version, the count of nodes below the root, then the node tree
 * in prefix order (a combining node is followed by its left and right child).
 */
public class RegionReader {
    public Object read(BinaryReader reader) {
        RegionData region = new RegionData();
        GraphicsVersion version = new GraphicsVersion();
        version.setValue(reader.readInt32());
        region.setVersion(version);
        long childCount = reader.readUInt32();
        try {
            region.setRoot(readNode(reader, new long[]{childCount + 1}));
        } catch (StackOverflowError e) {
            throw new EmfReadException("The region object nests too deeply.");
        }
        return region;
    }

    /**
     * Reads one node and its subtree; budget is the number of nodes the record still may hold, so
     * a damaged count cannot make the recursion run away.
     */
    private static RegionData.Node readNode(BinaryReader reader, long[] budget) {
        if (budget[0]-- <= 0) {
            throw new EmfReadException("The region object holds more nodes than it announces.");
        }
        int type = reader.readInt32();
        RegionData.Node node = new RegionData.Node(type);
        switch (type) {
            case RegionData.RECT:
                node.setRect(new float[]{reader.readFloat(), reader.readFloat(), reader.readFloat(), reader.readFloat()});
                break;
            case RegionData.PATH:
                reader.readInt32();
                node.setPath((PathData) new PathReader().read(reader));
                break;
            case RegionData.EMPTY:
            case RegionData.INFINITE:
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                RegionData.Node left = readNode(reader, budget);
                RegionData.Node right = readNode(reader, budget);
                node.setChildren(left, right);
                break;
            }
            default:
                throw new EmfReadException("Unknown region node type: " + Integer.toHexString(type));
        }
        return node;
    }
}
