/*
 * Stand-in for the outside portal that sends its users to this application by single sign-on (a
 * sign-in service, not rebuilt here): it makes the key pairs and builds the signed, encrypted link
 * that it.keyclient.atm.sso.SSOHelper reads at /sso.do.
 */
package it.keyclient.atm.stubs.ssoportal;

import it.keyclient.atm.sso.SSOParameters;
import it.keyclient.atm.sso.auriga.Utility;
import it.keyclient.atm.sso.valueteam.WsRSAUtilities;
import it.softeam.weblibrary.util.formatters.Padder;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keys, in one folder: the application's pair (atm-private.key, atm-public.key) and the other
 * side's (portal-private.key, portal-public.key), which also stands for the ticketing system's
 * that SsoAuriga encrypts for. The configuration rows ATM_SSO_PRIVATE_KEY and ATM_SSO_WWS_PRIV
 * name atm-private.key, ATM_SSO_PUBLIC_KEY and ATM_SSO_WWS_PUB name portal-public.key.
 */
public class SsoPortal {

	/** Makes the two key pairs in dir, unless they are there already. */
	public static void makeKeys(File dir) throws Exception {
		dir.mkdirs();
		for (String parte : new String[] { "atm", "portal" }) {
			if (!new File(dir, parte + "-private.key").exists()) {
				WsRSAUtilities.generateRSAKeyPairFiles(new File(dir, parte + "-private.key").getPath(),
						new File(dir, parte + "-public.key").getPath());
			}
		}
	}

	/**
	 * The link for a user of the bank abi with profile W (write) or R (read), stamped at timestamp:
	 * user id filled with '*' to 20, ABI (5), provenance, profile, timestamp; encrypted for the
	 * application and signed by the portal, then URL-encoded twice, since SSOHelper decodes the
	 * parameter once more.
	 */
	public static String link(String appUrl, File dir, String userId, String abi, String profilo, Date timestamp)
			throws Exception {
		String token = Padder.leftPad(20, userId, '*') + abi + SSOParameters.SSO_PROVENIENZA_PORTALE_BANCHE + profilo
				+ new SimpleDateFormat(SSOParameters.SSO_FORMATO_TIMESTAMP).format(timestamp);
		String param = Utility.genMsgEncrypt(token, new File(dir, "atm-public.key").getPath(),
				new File(dir, "portal-private.key").getPath());
		return appUrl + "/sso.do?param=" + URLEncoder.encode(param, "UTF-8");
	}

	/** Arguments: application URL, key folder, user id, ABI, profile (W or R). Prints the link. */
	public static void main(String[] args) throws Exception {
		File dir = new File(args[1]);
		makeKeys(dir);
		System.out.println(link(args[0], dir, args[2], args[3], args[4], new Date()));
	}
}
