/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: sends mail through javax.mail.
 */
package it.softeam.weblibrary.mail;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends MailData to the SMTP server given as "host" or "host:port" (port 25 by default). The
 * timeouts, in milliseconds, come as text from the configuration; a value that is not a number
 * leaves javax.mail's default.
 */
public class Mail {

	private String smtpServer;

	private String connectionPoolTimeout;

	private String connectionTimeout;

	private String timeout;

	public void setSmtpServer(String smtpServer) {
		this.smtpServer = smtpServer;
	}

	public void setConnectionPoolTimeout(String connectionPoolTimeout) {
		this.connectionPoolTimeout = connectionPoolTimeout;
	}

	public void setConnectionTimeout(String connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	public void send(MailData data) throws MessagingException {
		Properties props = new Properties();
		String server = smtpServer.trim();
		int colon = server.lastIndexOf(':');
		props.put("mail.smtp.host", colon >= 0 ? server.substring(0, colon) : server);
		props.put("mail.smtp.port", colon >= 0 ? server.substring(colon + 1) : "25");
		putNumber(props, "mail.smtp.connectionpooltimeout", connectionPoolTimeout);
		putNumber(props, "mail.smtp.connectiontimeout", connectionTimeout);
		putNumber(props, "mail.smtp.timeout", timeout);

		MimeMessage message = new MimeMessage(Session.getInstance(props));
		message.setFrom(new InternetAddress(data.getFrom()));
		addRecipients(message, Message.RecipientType.TO, data.getTo());
		addRecipients(message, Message.RecipientType.CC, data.getCc());
		addRecipients(message, Message.RecipientType.BCC, data.getBcc());
		message.setSubject(data.getSubject(), "UTF-8");
		message.setContent(data.getContent(), "text/html; charset=UTF-8");
		message.setSentDate(new Date());
		Transport.send(message);
	}

	private static void addRecipients(MimeMessage message, Message.RecipientType type, String addresses)
			throws MessagingException {
		if (addresses != null && addresses.trim().length() > 0) {
			message.addRecipients(type, InternetAddress.parse(addresses.replace(';', ',')));
		}
	}

	private static void putNumber(Properties props, String key, String value) {
		if (value != null && value.trim().matches("[0-9]+")) {
			props.put(key, value.trim());
		}
	}
}
