package com.evlaren.beatpads;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
