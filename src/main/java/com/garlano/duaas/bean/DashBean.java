/*
 * Public-field record: an id plus two title strings.
 */
package com.garlano.duaas.bean;

public class DashBean {

	public int itemId;
	public String itemDesc;
	public String itemDesc_arabic;

}
