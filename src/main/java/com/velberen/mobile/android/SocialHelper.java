package com.velberen.mobile.android;

public class SocialHelper extends BaseHelper {

    // Holder object containing a single instance of SocialHelper
    private static class Holder {
        static final SocialHelper INSTANCE = new SocialHelper();
    }

    // Get a reference to SocialHelper instance
    public static SocialHelper getInstance() {
        return Holder.INSTANCE;
    }

    SocialHelper() {
        _tag = "SocialHelper";
    }
}
