package com.aspose.slides.internal.platform;

/**
 * The operating system the process runs on, read once from the Java system properties (os.name,
 * os.version, sun.os.patch.level, user.home, user.dir). A property that cannot be read gives "".
 */
public final class PlatformInfo {
    private PlatformInfo() {
    }

    /**
     * The line separator of this platform, despite its name: EnvironmentInfo hands it out as
     * emptyString/getEmptyString, and every reader uses it as a line end (MutableString.appendLine,
     * NodeWriter's new line, replacing or trimming line breaks).
     */
    public static final String emptyString = System.lineSeparator();

    /** The operating system name, for example "Windows 10" or "Linux". */
    public static final String osName = property("os.name");
    public static final String osVersion = property("os.version");
    /** The service pack of Windows ("Service Pack 1"), or what the runtime reports elsewhere. */
    public static final String osPatch = property("sun.os.patch.level");
    public static final String homeDirectory = property("user.home");
    /** The working directory of the process. */
    public static final String defaultPath = property("user.dir");

    public static final boolean isWindows = osName.startsWith("Windows");
    public static final boolean isWindows95 = osName.equals("Windows 95");
    public static final boolean isWindows98 = osName.equals("Windows 98");
    public static final boolean isWindowsMe = osName.equals("Windows Me");
    public static final boolean isWindowsNt = osName.equals("Windows NT");
    public static final boolean isWindowsCe = osName.equals("Windows CE");
    public static final boolean isWindows2000 = osName.equals("Windows 2000");
    public static final boolean isWindowsXp = osName.equals("Windows XP");
    public static final boolean isWindowsServer2003 = osName.equals("Windows 2003") || osName.equals("Windows Server 2003");
    public static final boolean isWindowsVista = osName.equals("Windows Vista");
    public static final boolean isWindowsServer2008 = osName.equals("Windows Server 2008");
    public static final boolean isWindows7 = osName.equals("Windows 7");
    public static final boolean isWindowsServer2008R2 = osName.equals("Windows Server 2008 R2");
    public static final boolean isWindows8 = osName.equals("Windows 8");
    public static final boolean isWindows81 = osName.equals("Windows 8.1");
    public static final boolean isWindowsServer2012 = osName.equals("Windows Server 2012") || osName.equals("Windows Server 2012 R2");
    public static final boolean isWindows10 = osName.equals("Windows 10");

    public static final boolean isMacOs = osName.startsWith("Mac");
    public static final boolean isDarwin = osName.startsWith("Darwin");
    public static final boolean isUnix = osName.startsWith("Linux") || osName.startsWith("LINUX") || osName.startsWith("SunOS")
            || osName.startsWith("Solaris") || osName.startsWith("AIX") || osName.startsWith("HP-UX")
            || osName.startsWith("Irix") || osName.startsWith("FreeBSD") || osName.startsWith("OpenBSD")
            || osName.startsWith("NetBSD");
    public static final boolean isOtherPlatform = !isWindows && !isMacOs && !isDarwin && !isUnix;

    private static String property(String name) {
        try {
            String value = System.getProperty(name);
            return value == null ? "" : value;
        } catch (SecurityException e) {
            return "";
        }
    }
}
