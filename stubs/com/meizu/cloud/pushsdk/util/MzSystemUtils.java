// Stand-in for the Meizu push SDK's MzSystemUtils (com.meizu.cloud.pushsdk.util): system facts the
// SDK asks for. Not a Flyme overseas build here.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class MzSystemUtils {
    public static boolean isOverseas() {
        return false;
    }

    public static String getDocumentsPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
