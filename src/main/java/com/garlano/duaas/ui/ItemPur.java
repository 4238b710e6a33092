package com.garlano.duaas.ui;

/**
 * Holds the in-app purchase product id.
 */
public class ItemPur{
	  // SKU for the in-app purchase
    public static final String SKU = "android.test.purchased";

}
