package com.velberen.mobile.android.gms.games;

import com.velberen.mobile.android.BaseHelper;

public class GameServiceHelper extends BaseHelper {

    // Holder object containing a single instance of GameServiceHelper
    private static class Holder {
        static final GameServiceHelper INSTANCE = new GameServiceHelper();
    }

    // Get a reference to GameServiceHelper instance
    public static GameServiceHelper getInstance() {
        return Holder.INSTANCE;
    }

    GameServiceHelper() {
        _tag = "GameServiceHelper";
    }
}
