/*
 * Plain data holder for one offered download: id, title, file name, download address, size text
 * and detail text. It has no behaviour beyond getters and setters.
 */
package com.veldeno.version.util;

/**
 * The description of a download the update server offers.
 */
public class Ad {

	private int ident;
	private String title;
	private String fileName;
	private String downloadAddress;
	/**
	 * The size is kept as text, so nothing here parses or checks it as a number.
	 */
	private String size;
	private String detail;

	public int getIdent() {
		return ident;
	}

	public void setIdent(int ident) {
		this.ident = ident;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDownloadAddress() {
		return downloadAddress;
	}

	public void setDownloadAddress(String downloadAddress) {
		this.downloadAddress = downloadAddress;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
