package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad type (the SDK is served by no registry here).
 */
public interface Ad {
}
