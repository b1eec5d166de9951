package com.velberen.mobile.android;

public class InAppBillingHelper extends BaseHelper {

    // Holder object containing a single instance of InAppBillingHelper
    private static class Holder {
        static final InAppBillingHelper INSTANCE = new InAppBillingHelper();
    }

    // Get a reference to InAppBillingHelper instance
    public static InAppBillingHelper getInstance() {
        return Holder.INSTANCE;
    }

    InAppBillingHelper() {
        _tag = "InAppBillingHelper";
    }
}
