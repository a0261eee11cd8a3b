package com.raldabex.mobg;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
