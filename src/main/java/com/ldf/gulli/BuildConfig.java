package com.ldf.gulli;

/** What the Android build would generate: the version that remote config's versioning is checked against. */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;
}
