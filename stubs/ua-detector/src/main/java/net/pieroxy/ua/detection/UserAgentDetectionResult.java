/*
 * Stand-in for the user-agent detection library, which no package registry serves. Written from
 * its only caller (LoginAction, which logs browser and system of each login): it holds just the
 * members that caller uses.
 */
package net.pieroxy.ua.detection;

/**
 * Browser and operating system found in a User-Agent header.
 */
public class UserAgentDetectionResult {

	private final Browser browser;
	private final OperatingSystem operatingSystem;

	public UserAgentDetectionResult(Browser browser, OperatingSystem operatingSystem) {
		this.browser = browser;
		this.operatingSystem = operatingSystem;
	}

	public Browser getBrowser() {
		return browser;
	}

	public OperatingSystem getOperatingSystem() {
		return operatingSystem;
	}

	/** A browser name, such as "Firefox", and its full version, such as "115.0". */
	public static class Browser {
		private final String description;
		private final String fullVersion;

		public Browser(String description, String fullVersion) {
			this.description = description;
			this.fullVersion = fullVersion;
		}

		public String getDescription() {
			return description;
		}

		public String getFullVersion() {
			return fullVersion;
		}
	}

	/** A system name, such as "Windows", and its version, such as "10". */
	public static class OperatingSystem {
		private final String description;
		private final String version;

		public OperatingSystem(String description, String version) {
			this.description = description;
			this.version = version;
		}

		public String getDescription() {
			return description;
		}

		public String getVersion() {
			return version;
		}
	}
}
