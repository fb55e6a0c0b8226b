/*
 * Stand-in for the user-agent detection library, which no package registry serves. Written from
 * its only caller (LoginAction, which logs browser and system of each login): it holds just the
 * members that caller uses, and reads the common browsers and systems from the header text.
 */
package net.pieroxy.ua.detection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads browser and operating system from a User-Agent header. What it does not recognise, and
 * a missing header, come out as "Unknown" with an empty version.
 */
public class UserAgentDetector {

	private static final String UNKNOWN = "Unknown";

	/** Browser name and the pattern whose first group is its version; the first match wins. */
	private static final String[][] BROWSERS = {
		{ "Edge", "Edg(?:e|A|iOS)?/([\\d.]+)" },
		{ "Opera", "(?:OPR|Opera)/([\\d.]+)" },
		{ "Chrome", "(?:Chrome|CriOS)/([\\d.]+)" },
		{ "Firefox", "(?:Firefox|FxiOS)/([\\d.]+)" },
		{ "Safari", "Version/([\\d.]+).*Safari/" },
		{ "Internet Explorer", "(?:MSIE |Trident/.*rv:)([\\d.]+)" },
		{ "Java", "Java/([\\d._]+)" },
		{ "curl", "curl/([\\d.]+)" },
	};

	/** System name and the pattern whose first group, if any, is its version. */
	private static final String[][] SYSTEMS = {
		{ "Windows", "Windows NT ([\\d.]+)" },
		{ "Android", "Android ([\\d.]+)" },
		{ "iOS", "(?:iPhone|iPad|iPod).* OS ([\\d_]+)" },
		{ "macOS", "Mac OS X ([\\d_.]+)" },
		{ "Linux", "Linux()" },
	};

	public UserAgentDetectionResult parseUserAgent(String userAgent) {
		String ua = userAgent == null ? "" : userAgent;
		String[] browser = find(BROWSERS, ua);
		String[] system = find(SYSTEMS, ua);
		return new UserAgentDetectionResult(
				new UserAgentDetectionResult.Browser(browser[0], browser[1]),
				new UserAgentDetectionResult.OperatingSystem(system[0], windowsVersion(system[0], system[1].replace('_', '.'))));
	}

	private static String[] find(String[][] table, String ua) {
		for (String[] row : table) {
			Matcher m = Pattern.compile(row[1]).matcher(ua);
			if (m.find())
				return new String[] { row[0], m.group(1) };
		}
		return new String[] { UNKNOWN, "" };
	}

	/** Windows reports its kernel version: "10.0" is 10, "6.1" is 7, and so on. */
	private static String windowsVersion(String system, String version) {
		if (!"Windows".equals(system))
			return version;
		String[][] names = { { "10.0", "10" }, { "6.3", "8.1" }, { "6.2", "8" }, { "6.1", "7" }, { "6.0", "Vista" }, { "5.1", "XP" } };
		for (String[] name : names) {
			if (name[0].equals(version))
				return name[1];
		}
		return version;
	}
}
