/*
 * Reports facts about the host: an OperatingSystem built from PlatformInfo flags and version
 * strings, the host name, environment variables and per-user special folders. Environment
 * variables come from running the shell's set or env command once and caching the parsed lines in
 * a Hashtable under lowercased keys. getEnvironmentVariable and the folder lookups both read that
 * cache. getSpecialFolder picks a resolver by isWindows: the Windows one queries the registry
 * through reg query and parses the printed value, the other builds paths under the home directory,
 * consulting XDG variables and user-dirs.dirs for some folders.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IDictionary;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.Directory;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.platform.PlatformInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class EnvironmentInfo
{

    private static int unusedCount = 0;
    /**
     * Null until loadEnvironment first succeeds; after that every lookup reuses the same table, so
     * later changes to the process environment are not seen.
     */
    private static Hashtable environmentCache = null;
    private static Hashtable emptyTable = new Hashtable();

    public static String getRuntimeName() {
        // Returns the current directory as reported by Directory.
        return Directory.getCurrentDirectory();
    }

    public static String getHostName2() {

        try {
            // Resolving the local host can fail when the machine has no resolvable name; the
            // checked UnknownHostException is rethrown as the library's unchecked Exception with
            // the same message.
            InetAddress localhost = InetAddress.getLocalHost();
            return localhost.getHostName();
        } catch (UnknownHostException e) {
            throw new com.aspose.slides.exceptions.Exception(e.getMessage(), e);
        }
    }

    public static String getEmptyString() {
        return emptyString;
    }

    /**
     * The PlatformInfo flags are tested in a fixed order and the first true one decides the
     * result, so a system with several flags set gets the earliest matching branch. Known Windows
     * flags map to fixed platform and version pairs. Unmatched Windows systems and all non-Windows
     * systems get a version parsed from osVersion, and osPatch is passed through unchanged.
     */
    public static OperatingSystem getPlatformInfo() {
        int platform;
        OperatingSystem version;
        String osName   = PlatformInfo.osName;
        String osVer    = PlatformInfo.osVersion;
        String osPatch  = PlatformInfo.osPatch;

        if (PlatformInfo.isWindows) {
            if (PlatformInfo.isWindows95) {
                version = newPlatformWithVersion(1, 4, 0, osPatch);
            } else if (PlatformInfo.isWindows98) {
                version = newPlatformWithVersion(1, 4, 10, osPatch);
            } else if (PlatformInfo.isWindowsMe) {
                version = newPlatformWithVersion(1, 4, 90, osPatch);
            } else if (PlatformInfo.isWindowsCe) {
                version = newPlatformWithVersion(3, 3, 0, osPatch);
            } else if (PlatformInfo.isWindowsNt) {
                // Only an exact "4.0" gets the 4.0 pair; any other NT version string, such as
                // "3.51", gets the 3.51 pair.
                if (osVer.equals("4.0")) {
                    version = newPlatformWithVersion(2, 4, 0, osPatch);
                } else {
                    version = newPlatformWithVersion(2, 3, 51, osPatch);
                }
            } else if (PlatformInfo.isWindowsXp) {
                version = newPlatformWithVersion(2, 5, 1, osPatch);
            } else if (PlatformInfo.isWindowsVista) {
                version = newPlatformWithVersion(2, 6, 0, osPatch);
            } else if (PlatformInfo.isWindows7) {
                version = newPlatformWithVersion(2, 6, 1, osPatch);
            } else if (PlatformInfo.isWindows8) {
                version = newPlatformWithVersion(2, 6, 2, osPatch);
            } else if (PlatformInfo.isWindows81) {
                version = newPlatformWithVersion(2, 6, 3, osPatch);
            } else {
                // These flags are tested only after every desktop flag above was false, and each
                // returns at once instead of reaching the shared return.
                if (PlatformInfo.isWindows2000) {
                    return newPlatformWithVersion(2, 5, 0, osPatch);
                }
                if (PlatformInfo.isWindowsServer2003) {
                    return newPlatformWithVersion(2, 5, 2, osPatch);
                }
                if (PlatformInfo.isWindowsServer2008) {
                    return newPlatformWithVersion(2, 6, 0, osPatch);
                }
                if (PlatformInfo.isWindowsServer2008R2) {
                    return newPlatformWithVersion(2, 6, 1, osPatch);
                }
                if (PlatformInfo.isWindowsServer2012) {
                    return newPlatformWithVersion(2, 6, 2, osPatch);
                }
                if (PlatformInfo.isWindows10) {
                    return newPlatformWithVersion(2, 10, 0, osPatch);
                }

                // Fallback for a Windows system no flag matched: an osVersion of "6.4" parses to
                // Version(6, 4).
                platform = 2;
                version = newPlatform(platform, parseVersion(osVer), osPatch);
            }
        } else {
            // macOS is tested before Unix and Darwin, so a system flagged as both macOS and Unix
            // gets the macOS platform value.
            if (PlatformInfo.isMacOs) {
                version = newPlatform(6, parseVersion(osVer), osPatch);
            } else if (PlatformInfo.isUnix) {
                version = newPlatform(4, parseVersion(osVer), osPatch);
            } else if (PlatformInfo.isDarwin) {
                version = newPlatform(7, parseVersion(osVer), osPatch);
            } else if (PlatformInfo.isOtherPlatform) {
                version = newPlatform(8, parseVersion(osVer), osPatch);
            } else {
                // Reached only when no platform flag is set; the message carries the three raw
                // strings for diagnosis.
                throw new InvalidOperationException(StringHelper.format("Unrecognized OS: {0}, {1}, {2}", osName, osVer, osPatch));
            }
        }

        return version;
    }

    /**
     * Splits the trimmed string on '.' and '-' up to the first space and turns up to four parts
     * into a Version. The appended '.' closes the last part, so the loop stores it without a
     * separate step. Example: "5.4.0-42" becomes "5.4.0-42." and yields parts 5, 4, 0 and 42, so
     * Version(5, 4, 0, 42).
     */
    private static Version parseVersion(String str) {
        char c = ' ';
        char c1 = '.';
        char c2 = '-';
        str = str.trim();
        str = str + c1;
        List list = new List();
        String s = StringHelper.EMPTY;

        // Collects the parts separated by '.' or '-' up to the first space
        for (char c3 : str.toCharArray()) {
            if (c3 == c) {
                break;
            }
            if (c3 != c1 && c3 != c2 || StringHelper.isNullOrEmpty(s)) {
                // Before any part is stored only digits are kept, so "v2.1" drops the 'v' and
                // yields Version(2, 1).
                if (list.size() != 0 || Character.isDigit(c3)) {
                    s = s + c3;
                }
            } else {
                list.add(s);
                s = StringHelper.EMPTY;
            }
        }

        int[] v = {0, 0, 0, 0};
        int j = list.size();

        // Parts beyond the fourth are ignored, so "1.2.3.4.5" keeps 1.2.3.4.
        if (j > 4) {
            j = 4;
        }

        for (int k = 0; k < j; k++) {
            v[k] = parseVersionNumber((String) list.get(k));
        }

        // One part gives Version(v[0], 0) because v[1] is still 0; a string with no digits, such
        // as "abc", stores no parts and gives Version(0, 0).
        switch (j) {
            case 1:
            case 2:
                return new Version(v[0], v[1]);

            case 3:
                return new Version(v[0], v[1], v[2]);

            case 4:
                return new Version(v[0], v[1], v[2], v[3]);

            default:
                return new Version(0, 0);
        }
    }

    private static int parseVersionNumber(String str) {
        // The slot starts at 0, so a part that tryParse leaves unset counts as 0.
        int[] ai = {0};
        Int32Helper.tryParse(str, ai);

        return ai[0];
    }

    private static OperatingSystem newPlatform(int p, Version v, String str) {
        return new OperatingSystem(p, v, str);
    }

    private static OperatingSystem newPlatformWithVersion(int p, int v1, int v2, String str) {
        return newPlatform(p, new Version(v1, v2), str);
    }

    public static int getZero() {
        return 0;
    }

    public static String getMachineName() {
        return EnvironmentInfo.getHostName2();
    }

    public static String getDefaultPath() {
        return PlatformInfo.defaultPath;
    }

    /**
     * Runs the platform's environment listing command once and caches the parsed table;
     * synchronized so concurrent first callers do not both start the process. os.name is
     * lowercased: names containing "windows 9" use command.com, other names containing "nt" or
     * "windows" use cmd.exe, and everything else runs env.
     */
    private static synchronized Hashtable loadEnvironment() {
        if (environmentCache == null) {
            Process process = null;
            BufferedReader buff = null;
            String line;

            Runtime rt = Runtime.getRuntime();
            String os = System.getProperty("os.name").toLowerCase();
            Hashtable table = new Hashtable();
            try {
                if (os.contains("windows 9")) {
                    process = rt.exec("command.com /c set");
                } else if (os.contains("nt") || os.contains("windows")) {
                    process = rt.exec("cmd.exe /c set");
                } else {
                    process = rt.exec("env");
                }
                buff =
                        new BufferedReader(
                                new InputStreamReader(process.getInputStream()));

                // Each line is split at its first '=', so a value may itself contain '='; for
                // example "PATH=/usr/bin" stores key "path" with value "/usr/bin". Lines without
                // '=' are skipped.
                while ((line = buff.readLine()) != null) {
                    int idx = line.indexOf('=');
                    if (idx < 0)
                        continue;
                    String key = line.substring(0, idx);
                    String value = line.substring(idx + 1);
                    table.set_Item(key.toLowerCase(), value);
                }
                // The table is cached only after the whole output has been read; on an IOException
                // the cache stays null and the next call runs the command again.
                environmentCache = table;
            }
            catch (IOException e) {
                throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
            }
            finally {
                if (buff != null) {
                    try {
                        buff.close();
                    } catch (IOException ignored) {
                    }
                }
                // The child process is destroyed whether or not reading succeeded.
                if (process != null)
                    process.destroy();
            }
        }

        return environmentCache;
    }

    public static IDictionary getEnvironment() {
        return loadEnvironment();
    }

    /**
     * Dispatches on isWindows, which is set when the class initializes.
     */
    public static String getSpecialFolder(int specialFolder) {
        String result = null;
        if (isWindows) {
            result = getWindowsFolder(specialFolder);
        } else {
            result = getLinuxFolder(specialFolder);
        }
        return result;
    }

    // Resolves an XDG user directory from the environment or user-dirs.dirs, falling back to home/def
    private static String getXdgUserDir(String config_home, String home, String variable, String def) {
        // A non-empty environment variable wins outright, so user-dirs.dirs is read only when the
        // variable is unset or empty.
        String result = getEnvironmentVariable(variable);
        if (result != null && !StringHelper.equalsOrdinal(result, StringHelper.EMPTY))
            return result;
        String user_dirs_file = Path.combine(config_home, "user-dirs.dirs");
        // Without a user-dirs.dirs file under config_home, the default folder name under home is
        // returned.
        if (!FileHelper.exists(user_dirs_file))
            return Path.combine(home, def);
        try {
            final PeekableReader reader = new PeekableReader(user_dirs_file);
            try {
                while (true) {
                    final String line = reader.readLine();
                    if (line == null)
                        break;
                    final String data_line = StringHelper.trim(line);
                    int pos;
                    // A trimmed line is taken only if its key, the text before the first '=',
                    // equals variable exactly, and that '=' must lie past index 8. Example:
                    // XDG_MUSIC_DIR="$HOME/Music" gives $HOME/Music once the quotes are trimmed.
                    if ((pos = StringHelper.indexOf(data_line, '=')) > 8
                            && StringHelper.equalsOrdinal(StringHelper.substring(data_line, 0, pos), variable)) {
                        result = StringHelper.trimChars(StringHelper.substring(data_line, pos + 1), '"');
                        boolean relative;
                        // Only a value equal to "/" is returned as read; a value equal to "$HOME/"
                        // is cut past its first six characters, and every value except "/" is then
                        // passed to Path.combine with home.
                        if (StringHelper.equalsCurrent(result, "$HOME/")) {
                            relative = true;
                            result = StringHelper.substring(result, 6);
                        } else if (StringHelper.equalsCurrent(result, "/")) {
                            relative = false;
                        } else {
                            relative = true;
                        }

                        if (relative)
                            result = Path.combine(home, result);
                        return result;
                    }
                }
            } finally {
                // The reader is disposed on every exit, including the early return after a match.
                if (reader != null) reader.dispose();
            }
        } catch (final FileNotFoundException ex) {
            // File not found
		}
        // Reached when no line matches, or when opening the file raises FileNotFoundException
        // after the exists check passed.
        return Path.combine(home, def);
    }

    /**
     * Builds paths from PlatformInfo.homeDirectory, with config set to home/.config and share to
     * home/.local/share. Some codes are answered only when the mac flag is set and stay null
     * otherwise, as do unhandled codes; the final check turns null into an empty string.
     */
    private static String getLinuxFolder(int specialFolder) {
        String result = null;
        String home = PlatformInfo.homeDirectory;
        String config = Path.combine(home, ".config");
		String share = Path.combine(home, ".local");
        share = Path.combine(share, "share");
        boolean mac = PlatformInfo.isDarwin || PlatformInfo.isMacOs;
        switch (specialFolder) {
            case 0x00:
            case 0x10:
                result = getXdgUserDir(config, home, "XDG_DESKTOP_DIR", "Desktop");
                break;
            case 0x1C:
                result = share;
                break;
            case 0x1A:
                result = config;
                break;
            case 0x05:
                result = home;
                break;
            case 0x15:
                result = getXdgUserDir(config, home, "XDG_TEMPLATES_DIR", "Templates");
                break;
            case 0x23:
                result = "/usr/share";
                break;
            case 0x26:
                if (mac)
                    result = "/Applications";
                break;
            case 0x20:
                if (mac) {
                    result = Path.combine(home, "Library");
                    result = Path.combine(result, "Caches");
                }
                break;
            // With the mac flag set, the music folder is home/Music; otherwise the XDG lookup
            // runs. The break inside the if keeps both from running.
            case 0x0D:
                if (mac) {
                    result = Path.combine(home, "Music");
                    break;
                }
                result = getXdgUserDir(config, home, "XDG_MUSIC_DIR", "Music");
                break;
            case 0x27:
                if (mac)
                    result = Path.combine(home, "Pictures");
                else
                    result = getXdgUserDir(config, home, "XDG_PICTURES_DIR", "Pictures");
                break;
            case 0x06:
                if (mac) {
                    result = Path.combine(home, "Library");
                    result = Path.combine(result, "Favorites");
                }
                break;
        }

        return result == null ? "" : result;
    }

    /**
     * Runs the command, waits for it to exit, reads the bytes then available on its output, and
     * keeps the last field. Output is split on runs of two or more whitespace characters, and the
     * last piece is split again on tabs. Example: "    Desktop    REG_SZ
     * C:\Data\Desktop\r\n\r\n" yields a last piece of "C:\Data\Desktop", because String.split
     * drops trailing empty strings, and that path is returned.
     */
    private static String execCommandOutput(String command) {
        try {
            Process pro = Runtime.getRuntime().exec(command);
            pro.waitFor();

            // Read the output of the process
            InputStream in = pro.getInputStream();
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            in.close();

            String[] cmdData = new String(bytes).split("\\s\\s+");

            if (cmdData.length == 0)
                return "";

            cmdData = cmdData[cmdData.length - 1].split("\\t");

            if (cmdData.length == 0)
                return "";

            return cmdData[cmdData.length - 1];
        } catch (Exception t) {
            return "";
        }
    }

    /**
     * Maps a folder code to a value name under the user's Shell Folders registry key and returns
     * the data that reg query prints for it. Names containing spaces are quoted so the command
     * line keeps each as one argument. A few codes read environment variables from the cached
     * table instead, and unhandled codes give an empty string.
     */
    private static String getWindowsFolder(int specialFolder) {
        String cmdBase = "reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\"" +
                " /v ";

        switch (specialFolder) {
            case 0x00:
            case 0x10:
                return execCommandOutput(cmdBase + "Desktop");
            case 0x05:
                return execCommandOutput(cmdBase + "Personal");
            case 0x0D:
                return execCommandOutput(cmdBase + "\"My Music\"");
            case 0x27:
                return execCommandOutput(cmdBase + "\"My Pictures\"");
            case 0x02:
                return execCommandOutput(cmdBase + "Programs");
            case 0x08:
                return execCommandOutput(cmdBase + "Recent");
            case 0x07:
                return execCommandOutput(cmdBase + "Startup");
            case 0x06:
                return execCommandOutput(cmdBase + "Favorites");
            case 0x09:
                return execCommandOutput(cmdBase + "SendTo");
            case 0x0B:
                return execCommandOutput(cmdBase + "\"Start Menu\"");
            case 0x1A:
            case 0x23:
                return execCommandOutput(cmdBase + "AppData");
            case 0x1C:
                return execCommandOutput(cmdBase + "\"Local AppData\"");
            case 0x20:
                return execCommandOutput(cmdBase + "Cache");
            case 0x21:
                return execCommandOutput(cmdBase + "Cookies");
            case 0x22:
                return execCommandOutput(cmdBase + "History");
            case 0x15:
                return execCommandOutput(cmdBase + "Templates");
            case 0x11:
                return "";
            case 0x25:
                return getEnvironmentVariable("SystemRoot");
            case 0x26:
                return getEnvironmentVariable("ProgramFiles");
            case 0x2B:
                return getEnvironmentVariable("CommonProgramFiles");
            default:
                return "";
        }
    }

    public static String getEnvironmentVariable(String name) {
        // The name is lowercased to match the lowercased keys, so lookups ignore case on every
        // platform; name must not be null, since toLowerCase is called on it.
        return (String) loadEnvironment().get_Item(name.toLowerCase());
    }

    /**
     * Both are copied from PlatformInfo when the class initializes; isWindows chooses the resolver
     * in getSpecialFolder.
     */
    public static String emptyString = PlatformInfo.emptyString;
    public static boolean isWindows = PlatformInfo.isWindows;

    /** The line separator of this platform: "\r\n" on Windows, "\n" elsewhere. */
    public static String getNewLine() {
        return System.lineSeparator();
    }
}
