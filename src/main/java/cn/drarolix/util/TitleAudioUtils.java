/*
 * Plays a title's audio through the shared SoundUtils player without reading the download cache,
 * or shows a toast when no audio source is given; a null context does nothing.
 */
package cn.drarolix.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelralia.melmenex.view.CustomToast;

public class TitleAudioUtils {
    public static void playAudio(Context context,String titleAudio){
        if(context == null) return;
        if(TextUtils.isEmpty(titleAudio)){
            CustomToast.showToast(context,"音频资源待更新，暂时无法发音");
        }else {
            SoundUtils.getInstance().playOnline(titleAudio,false);
        }
    }
}
