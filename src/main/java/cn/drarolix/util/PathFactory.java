/*
 * Builds absolute path strings under the external storage root, for a folder named after the app's
 * package with a leading dot, which Unix-style listings treat as hidden. Every returned directory
 * path ends with the file separator, so callers can append a file name directly, as
 * getCurrentVersionJsonFilePath does. The static roots are computed once when the class is
 * initialised, while the methods rebuild the folder name from the Context passed in.
 */
package cn.drarolix.util;

import android.content.Context;
import android.os.Environment;

import cn.drarolix.common.sp.SPUtil;

import com.pelralia.melmenex.QDApplication;

import java.io.File;

public class PathFactory {
    private final static String DOWNLOAD_DIR = "download";
    private final static String TEMP_UPLOAD_PIC_DIR = "tempUploadPic";
    private final static String POINT = ".";
    private final static String PACKAGE = QDApplication.getContext().getPackageName();
    private final static String HIDE_PACKAGE = POINT + QDApplication.getContext().getPackageName();
    public final static String VERSION_JSON_NAME = "version_android.json";
    public final static String REACT= "react";

    public final static String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    public final static String HIDE_SD_ROOT_PATH = SD_PATH + HIDE_PACKAGE + File.separator;
    public final static String SD_ROOT_PATH = SD_PATH + PACKAGE + File.separator;

    /**
     * Reads the folder name stored under the "react" key in shared preferences;
     * getCurrentTimelinePath uses it as a sub-folder.
     */
    public static String getVerCurrentTimeling(Context ctx){
        return SPUtil.getStringValue(ctx,REACT);
    }
    public static String sdRootHideName(Context context){
        return POINT+context.getPackageName();
    }
    public static String getExtraRootPath(Context context){
        return SD_PATH + sdRootHideName(context)+File.separator;
    }

    public static String getExtraDownloadPath(Context context){
        return SD_PATH+sdRootHideName(context)+File.separator+DOWNLOAD_DIR+File.separator;
    }

    public static String getExtraUploadPicPath(Context context){
        return SD_PATH+sdRootHideName(context)+File.separator+TEMP_UPLOAD_PIC_DIR+File.separator;
    }

    public static String getCurrentTimelinePath(Context context){
        // For package x.y and a stored value t, this gives SD_PATH + ".x.y/t/".
        return SD_PATH+sdRootHideName(context)+File.separator+getVerCurrentTimeling(context)+File.separator;
    }
    public static String getCurrentPathByTimeline(Context context,String timeline){
        return SD_PATH+sdRootHideName(context)+File.separator+timeline+File.separator;
    }

    public static String getCurrentVersionJsonFilePath(Context context){
        return getCurrentTimelinePath(context)+ VERSION_JSON_NAME;
    }

}
