package com.velberen.mobile.android;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Shows a short toast each time an ad has loaded.
 */
public class ToastAdListener extends AdListener {
    private final Context _context;

    public ToastAdListener(Context context) {
        _context = context;
    }

    @Override
    public void onAdLoaded() {
        Toast.makeText(_context, "Ad loaded.", Toast.LENGTH_SHORT).show();
    }
}
