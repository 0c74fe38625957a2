package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * This class provides information about operating system.
*/
/// <summary>
/// This class provides information about operating system.
/// </summary>
public class OperatingSystem implements DeepCloneable {

    /**
     * All fields except cachedString are set only in the constructor, which is what makes caching
     * the version string valid.
     */
    private int platform;
    private String servicePack;
    private Version version;
    private String cachedString;

    /**
     * Creates new instance of given operating system for given platform and version.
     * @param platform The platform identifier.
     * @param version The version of operating system.
     */
    /// <summary>
    /// Creates new instance of given operating system for given platform and version.
    /// </summary>
    /// <param name="platform">The platform identifier.</param>
    /// <param name="version">The version of operating system.</param>
    public OperatingSystem(int platform, Version version) {
        this(platform, version, null);
    }

    /**
     * Creates new instance of given operating system for given platform and version.
     * @param platform The platform identifier.
     * @param version The version of operating system.
     * @param servicePack Service pack level.
     */
    /// <summary>
    /// Creates new instance of given operating system for given platform and version.
    /// </summary>
    /// <param name="platform">The platform identifier.</param>
    /// <param name="version">The version of operating system.</param>
    /// <param name="servicePack">Service pack level.</param>
    public OperatingSystem(int platform, Version version, String servicePack) {
        // Only platform ids 0 through 8 are accepted; a null version is rejected.
        if (platform < 0 || platform > 8) {
            throw new ArgumentException("Illegal platform Id");
        }
        if (version == null) {
            throw new ArgumentNullException("version");
        }
        this.platform = platform;
        // The version is deep-copied, so later changes to the caller's Version do not alter this
        // instance.
        this.version = (Version) version.deepClone();
        this.servicePack = servicePack;
    }


    @Override
    public Object deepClone() {
        // Goes through the constructor, which validates the arguments again and copies the version
        // again.
        return new OperatingSystem(platform, version, servicePack);
    }

    /**
     * Gets platform identifier.
     * @return Platform identifier.
     */
    /// <summary>
    /// Gets platform identifier.
    /// </summary>
    /// <value>Platform identifier.</value>
    public int getPlatform() {
        return platform;
    }

    /** Gets concantenated string representation of the platform identifier, version, and service pack that are currently installed on the operating system.
     @return Concantenated string representation of the platform identifier, version, and service pack that are currently installed on the operating system.
     */
    /// <summary>
    /// Gets concantenated string representation of the platform identifier, version, and service pack that are currently installed on the operating system.
    /// </summary>
    /// <value>
    /// Concantenated string representation of the platform identifier, version, and service pack that are currently installed on the operating system.
    /// </value>
    public String getVersionString() {
        // Built once on first call and reused afterwards.
        if (cachedString == null) {
            String s = "";
            switch (platform) {
                case 0:
                    s = "Microsoft Win32S ";
                    break;
                case 1:
                    // Platform 1 reports 98 for any version above 4.0, e.g. 4.10, and 95 for 4.0
                    // and below.
                    if (version.getMajor() > 4 || (version.getMajor() == 4 && version.getMinor() > 0)) {
                        s = "Microsoft Windows 98 ";
                    } else {
                        s = "Microsoft Windows 95 ";
                    }
                    break;
                case 2:
                    s = "Microsoft Windows NT ";
                    break;
                case 3:
                    s = "Microsoft Windows CE ";
                    break;
                case 128:
                case 4:
                    s = "Unix ";
                    break;
                case 5:
                    s = "XBox ";
                    break;
                case 6:
                    s = "Mac OS X ";
                    break;
                case 7:
                    s = "Mac OS ";
                    break;
                case 8:
                    s = "IBM ";
                    break;
                default:
                    s = "<unknown> ";
                    break;
            }
            // Without a service pack the whole version is printed. With one, version.toString(2)
            // is followed by a space and the service pack.
            if (StringHelper.isNullOrEmpty(servicePack)) {
                s += version.toString();
            } else {
                s += version.toString(2) + " " + servicePack;
            }
            cachedString = s;
        }
        return cachedString;
    }

    /**
     * Returns a string representation.
     * @return String representation of the platform identifier, version, and service pack that are currently installed on the operating system.
     */
    /// <summary>
    /// Returns a string representation.
    /// </summary>
    /// <returns>
    /// String representation of the platform identifier, version, and service pack that are currently installed on the operating system.
    /// </returns>
    @Override
    public String toString() {
        return getVersionString();
    }
}
