/*
 * Finds the folders that hold installed fonts on the running platform and tells whether a font's
 * file lies directly in one of them. A single shared instance answers getFontFolders by platform:
 * a Windows folder from the environment, folders read from fontconfig files, or the fixed macOS
 * list. On the fontconfig path, each existing config file contributes its dir entries. The fixed
 * Unix list, and then the macOS list, are probed only when nothing was found. isFontFileMatch
 * calls getFontFolders, so on that path it re-reads the config files on every call.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.FontsProvider;
import com.aspose.slides.internal.binary.OperatingSystem;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.font3.FontCollectionEntry;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.io2.Directory;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

import java.io.File;
import java.util.Iterator;

public class FontsSubsystem implements FontsProvider {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FontsProvider instance;

    // Special folder 5 is the user's personal folder.
    protected static String[] unixFontFolders = new String[]{
            "/system/fonts",
            "/usr/share/fonts",
            Path.combine(EnvironmentInfo.getSpecialFolder(5), ".fonts"),
            "/usr/local/share/fonts",
            "/usr/X11R6/lib/X11/fonts",
            "/usr/openwin/lib/X11/fonts",
            "/opt/kde3/share/fonts",
            "/usr/share/X11/fonts",
            "/run/current-system/sw/share/X11-fonts"
    };

    /**
     * Returned as is on macOS and also probed as the last fallback on the fontconfig path;
     * getFontFolders hands out this array itself.
     */
    protected static String[] macFontFolders = new String[]{
            Path.combine(EnvironmentInfo.getSpecialFolder(5), "Library/Fonts/"),
            "/Library/Fonts/",
            "/Network/Library/Fonts/",
            "/System/Library/Fonts/",
            "/System Folder/Fonts/"
    };

    private FontsSubsystem() {
    }

    public static FontsProvider getInstance() {
        if (instance == null)
            instance = new FontsSubsystem();
        return instance;
    }

    @Override
    public final String[] getFontFolders() {
        // Platform 0 uses the Windows folder, 1 the fontconfig search and 2 the macOS list; any
        // other value throws.
        switch (OperatingSystem.getPlatform()) {
            case 0:
                return new String[]{getWindowsFontFolder()};
            case 1:
                return readFontConfigFolders();
            case 2:
                return macFontFolders;
            default:
                throw new InvalidOperationException("Unknown operating system.");
        }
    }

    /**
     * Reads the system config and then the two per-user configs, in that order, appending every
     * dir entry found, duplicates included. A file that fails to load is logged and skipped, so
     * the others still count.
     */
    private String[] readFontConfigFolders() {
        String[] filesToCheck = new String[]{
                "/etc/fonts/fonts.conf",
                Path.combine(EnvironmentInfo.getSpecialFolder(5), ".fonts.conf"),
                Path.combine(EnvironmentInfo.getSpecialFolder(5), ".config/fontconfig/fonts.conf"),
        };

        List<String> resultDirectories = new List<String>();
        for (String fileName : filesToCheck) {
            try {
                if (FileHelper.exists(fileName)) {
                    resultDirectories.addRange(SystemArray2.asList(readConfigDirectories(fileName)));
                }
            } catch (RuntimeException ex) {
                Debug.log(StringHelper.format("Error occurs on reading file: \'{0}\'.{1}", fileName, ex.getMessage()));
            }
        }

        // These fallbacks run after all config files have been read. If nothing has been
        // found, the hard-coded folders are added.
        if (resultDirectories.size() == 0) {
            for (String directory : unixFontFolders) {
                try {
                    // Only existing directories are added, and a failing check is logged while the
                    // loop goes on.
                    if (Directory.exists(directory))
                        resultDirectories.addItem(directory);
                } catch (RuntimeException ex) {
                    Debug.log(StringHelper.format("Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\nDirectory: {0}\r\nMessage: {1}", directory, ex.getMessage()));
                }
            }
        }

        // Reached only when neither the config files nor the Unix folders yielded anything.
        if (resultDirectories.size() == 0) {
            for (String macFontPath : macFontFolders) {
                try {
                    if (Directory.exists(macFontPath))
                        resultDirectories.addItem(macFontPath);
                } catch (RuntimeException ex) {
                    Debug.log(StringHelper.format("Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\nDirectory: {0}\r\nMessage: {1}", macFontPath, ex.getMessage()));
                }
            }
        }

        return resultDirectories.toArray(new String[]{});
    }

    /**
     * Collects the text of every dir element in document order; the paths are not checked for
     * existence here.
     */
    private String[] readConfigDirectories(String configFile) {
        List<String> directories = new List<String>();

        XmlDocument doc = new XmlDocument();
        doc.setXmlResolver(null);
        doc.load(configFile);

        Iterator dirElements = doc.getElementsByTagName("dir").iterator();
        while (dirElements.hasNext()) {
            String path = ((XmlElement) dirElements.next()).getInnerText();
            // A lone "~" becomes the home folder and "~/x" becomes home combined with x, so
            // "~/.fonts" gives the .fonts folder under home. Other paths pass through unchanged.
            if (StringHelper.equalsCurrent(path, "~"))
                path = EnvironmentInfo.getSpecialFolder(5);
            else if (path.startsWith("~/"))
                path = Path.combine(EnvironmentInfo.getSpecialFolder(5), StringHelper.remove(path, 0, 2));

            directories.addItem(path);
        }

        return directories.toArray(new String[]{});
    }

    @Override
    public final boolean isFontFileMatch(Object metrics) {
        FontMetrics2 fontMetrics = TypeCasts.as(metrics, FontMetrics2.class);
        if (fontMetrics == null) return false;

        if (TypeCasts.is(fontMetrics.getFont().getGlyphs(), FontCollectionEntry.class)) {
            FontCollectionEntry entry = (FontCollectionEntry) fontMetrics.getFont().getGlyphs();
            String pathToFontFolder = StreamUtils.isNotEmpty(entry.getFilePath()) ? Path.getDirectoryName(entry.getFilePath())
            : null;
            if (StreamUtils.isNotEmpty(pathToFontFolder)) {
            for (String folder : this.getFontFolders()) {
                // One trailing slash is dropped, so "/Library/Fonts/" compares equal to the
                // directory name "/Library/Fonts".
                String trimmedFolder = folder.endsWith("/") ? folder.substring(0, folder.length() - 1) : folder;
                if (StreamUtils.equalsIgnoreCase(pathToFontFolder, trimmedFolder)) return true;
            }
            }
            return false;
        }
        return false;
    }

    @Override
    public final void fillFontNames(IGenericDictionary<String, String> fontMap) {
    }

    /**
     * Combines the WINDIR variable with "Fonts". Only if that throws does it fall back to the
     * fixed folder, returning it when it exists and an empty string otherwise.
     */
    private String getWindowsFontFolder() {
        try {
            String windir = EnvironmentInfo.getEnvironmentVariable("WINDIR");
            return Path.combine(windir, "Fonts");
        } catch (Exception ex) {
            try {
                String winFonts = "C:\\Windows\\Fonts";
                if (new File(winFonts).exists()) {
                return winFonts;
                }
                return StringHelper.EMPTY;
            } catch (Exception exx) {
                return StringHelper.EMPTY;
            }
        }
    }
}
