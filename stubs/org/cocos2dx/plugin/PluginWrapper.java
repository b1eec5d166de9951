// Stand-in for the Cocos2d-x plug-in layer's wrapper. No plug-in is loaded here, so it consumes
// no activity result.
package org.cocos2dx.plugin;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;

public class PluginWrapper {

    public static void init(Context context) {
    }

    public static void setGLSurfaceView(GLSurfaceView view) {
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
