// Stand-in for the Cocos2d-x plug-in layer's Facebook wrapper; the sign-in service is not rebuilt.
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookWrapper {

    public static void onCreate(Activity activity) {
    }

    public static void onAcitivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onSaveInstanceState(Bundle outState) {
    }
}
