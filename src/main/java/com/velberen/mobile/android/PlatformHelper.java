package com.velberen.mobile.android;

public class PlatformHelper extends BaseHelper {

    // Holder object containing a single instance of PlatformHelper
    private static class Holder {
        static final PlatformHelper INSTANCE = new PlatformHelper();
    }

    // Get a reference to PlatformHelper instance
    public static PlatformHelper getInstance() {
        return Holder.INSTANCE;
    }

    PlatformHelper() {
        _tag = "PlatformHelper";
    }
}
