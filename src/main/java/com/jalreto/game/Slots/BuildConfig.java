package com.jalreto.game.Slots;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
