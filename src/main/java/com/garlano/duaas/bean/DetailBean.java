/*
 * Public-field record holding an id and three text fields.
 */
package com.garlano.duaas.bean;

public class DetailBean {
	public int descId;
	public String desc;
	public String translation;
	public String transcription;
}
