package com.aspose.slides;

/**
 * The User-agent header of a {@link RestClient} request: the library's package title and version
 * from its manifest (when the classes run from a jar that has them) and the Java version.
 */
final class UserAgentProvider
{
	private UserAgentProvider()
	{
	}

	static String get()
	{
		Package pkg = UserAgentProvider.class.getPackage();
		String title = pkg == null ? null : pkg.getImplementationTitle();
		String version = pkg == null ? null : pkg.getImplementationVersion();
		return (title == null ? "presentation-library" : title) + (version == null ? "" : "/" + version)
				+ " Java/" + System.getProperty("java.version");
	}
}
