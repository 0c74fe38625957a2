/*
 * Holds platform flags computed once at class load, resolution readers that fall back to 96 DPI,
 * and path resolution against candidate locations. resolvePath normalises the path, takes the
 * candidates from splitPath in order, and returns the first one that exists on disk.
 */
package com.aspose.slides.internal.binary;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;

public class FilePaths
{
    public static final boolean isWindowsPlatform = OperatingSystem.getPlatformId() == 0;
    public static final boolean isUnixPlatform = OperatingSystem.getPlatformId() == 1;
    public static final boolean isNotWindowsPlatform = !isWindowsPlatform;
    public static final boolean isMonoRuntime = ReflectType.findType("Mono.Runtime") != null;

    public static float getHorizontalDpi(RasterImageSaver image)
    {
        float dpi = image.getHorizontalResolution();
        // Any resolution below 0.01, including zero or a negative value, falls back to 96;
        // getVerticalDpi applies the same rule.
        if (dpi < 0.01)
        {
            dpi = 96;
        }
        return dpi;
    }

    public static float getVerticalDpi(RasterImageSaver image)
    {
        float dpi = image.getVerticalResolution();
        if (dpi < 0.01)
        {
            dpi = 96;
        }
        return dpi;
    }

    private static String[] splitPath(String path)
    {
        // Off Unix, p stays empty, so the loop is skipped and the path itself is the only
        // candidate.
        String p = StringHelper.EMPTY;
        if (isUnixPlatform)
        {
            p = StringHelper.concat(p, ".ubuntu");
        }
        List<String> ret = new List<String>();
        String separator = Path.getSeparator(path);
        while (p.length() > 0)
        {
            // Each pass adds the path combined with p plus the path's separator, then moves p to
            // its parent until p is empty. The plain path is always the last candidate.
            ret.addItem(Path.combine(path, StringHelper.append(p, separator)));
            p = Path.getParent(p);
        }
        ret.addItem(path);
        return ret.toArray(new String[0]);
    }

    public static String resolvePath(String path)
    {
        String resolvedPath;
        if (isUnixPlatform)
        {
            // On Unix, backslashes become forward slashes before any candidate is built.
            resolvedPath = StringHelper.replaceChar(path, '\\', '/');
        }
        else
        {
            resolvedPath = path;
        }
        for (String file : splitPath(resolvedPath))
        {
            if (FileHelper.fileExists(file))
            {
                return file;
            }
        }
        // When no candidate exists, the normalised path is still returned, not null.
        return resolvedPath;
    }
}
