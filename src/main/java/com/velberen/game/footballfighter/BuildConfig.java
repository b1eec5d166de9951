package com.velberen.game.footballfighter;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
