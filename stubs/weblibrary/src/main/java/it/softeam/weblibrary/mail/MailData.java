/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: one e-mail to send.
 */
package it.softeam.weblibrary.mail;

/**
 * The recipients (several addresses separated by ";" or ","), sender, subject and HTML body of
 * a mail. An empty cc or bcc adds nobody.
 */
public class MailData {

	private String to;

	private String cc;

	private String from;

	private String subject;

	private String content;

	private String bcc;

	public MailData(String to, String cc, String from, String subject, String content) {
		this(to, cc, from, subject, content, null);
	}

	public MailData(String to, String cc, String from, String subject, String content, String bcc) {
		this.to = to;
		this.cc = cc;
		this.from = from;
		this.subject = subject;
		this.content = content;
		this.bcc = bcc;
	}

	public String getTo() {
		return to;
	}

	public String getCc() {
		return cc;
	}

	public String getFrom() {
		return from;
	}

	public String getSubject() {
		return subject;
	}

	public String getContent() {
		return content;
	}

	public String getBcc() {
		return bcc;
	}
}
