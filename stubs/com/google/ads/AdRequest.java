package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad request (the SDK is served by no registry here).
 */
public class AdRequest {

	/** Why an ad did not come; this stand-in always serves one. */
	public enum ErrorCode {
	}
}
