package com.galvetra.primerosauxiliosfaciles.lite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
