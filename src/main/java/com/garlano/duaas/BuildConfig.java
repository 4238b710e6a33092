package com.garlano.duaas;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
