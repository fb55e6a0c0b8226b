/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: a file to send back as the response.
 */
package it.softeam.weblibrary.io;

import java.nio.charset.StandardCharsets;

/**
 * A file for the browser: its content type, name, whether it is offered as a download
 * (attachment) or shown in the page, and its content, either text (tipo "T", in text) or bytes
 * (tipo "B", in bytes). Text is sent in UTF-8; the length is that of the content sent.
 */
public class ResponseOutData {

	private String contentType;

	private String fileName;

	private boolean attachment;

	private byte[] content;

	public ResponseOutData(String contentType, int length, String fileName, boolean attachment, String tipo,
			byte[] bytes, StringBuffer text) {
		this.contentType = contentType;
		this.fileName = fileName;
		this.attachment = attachment;
		this.content = "T".equals(tipo) ? text.toString().getBytes(StandardCharsets.UTF_8) : bytes;
	}

	public String getContentType() {
		return contentType;
	}

	public String getFileName() {
		return fileName;
	}

	public boolean isAttachment() {
		return attachment;
	}

	public byte[] getContent() {
		return content;
	}
}
