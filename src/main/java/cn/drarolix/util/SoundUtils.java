/*
 * Plays short sounds through one static MediaPlayer that every call on the singleton shares, from
 * a raw resource, a local path or an http(s) address. Each new raw or online request stops what is
 * playing, so only one sound is heard at a time. Raw playback makes a fresh player, while online
 * playback reuses the existing one after a reset. Remote sources are downloaded first and played
 * from the returned file, or from the address itself when no file comes back.
 */
package cn.drarolix.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.lorrarex.lib.dns.ext.okhttp.DNSOkHttpDownloadEvent;
import com.lorrarex.lib.dns.ext.okhttp.OkhttpExtKt;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.idealrecorder.utils.Log;

import java.io.File;
import java.lang.reflect.Field;

public class SoundUtils {
    private static SoundUtils instance = new SoundUtils();
    private static MediaPlayer player;

    public static SoundUtils getInstance(){
        return instance;
    }
    /**
     * Starts the resource only when nothing is playing, so a sound already in progress is not cut
     * off.
     */
    public void playMp3Idle(int resId){
        if(player !=null && player.isPlaying()){
            return;
        }
        playMp3(resId);
    }
    public void playMp3(int resId){
        playMp3(resId,null);
    }
    /**
     * The previous player is released before a new one is created. MediaPlayer.create returns a
     * prepared player or null, and on null nothing plays. No release-on-completion listener is set
     * here, so the player stays until the next play call or stop.
     */
    public void playMp3(int resId,MediaPlayer.OnCompletionListener listener){
        if(player !=null){
            try{
                if(player.isPlaying()){
                    player.stop();
                }
                player.release();
                player=null;
            }catch (Exception e){
            }
        }
        player=MediaPlayer.create(QDApplication.getContext(),resId);
        if(player!=null){
            if(listener !=null){
                player.setOnCompletionListener(listener);
            }
            player.start();
        }
    }

    public void playOnline(String sourceId){
        playOnline(sourceId,true);
    }

    /**
     * The error listener is attached after playback has been requested, to whichever player is
     * current at that moment.
     */
    public void playOnlineWithError(String sourceId,MediaPlayer.OnErrorListener listener){
        playOnline(sourceId,true);
        if(player!=null){
            player.setOnErrorListener(listener);
        }
    }


    public void playOnline(String sourceId,Boolean isReadCache){
        playOnline(sourceId,defaultOnCompletionListener,isReadCache);
    }

    public void playOnline(String sourceId,MediaPlayer.OnCompletionListener listener){
        playOnline(sourceId,listener,true);
    }
    /**
     * An empty or null source returns at once and leaves the current player untouched.
     */
    public void playOnline(String sourceId,MediaPlayer.OnCompletionListener listener,Boolean isReadCache){
        if(TextUtils.isEmpty(sourceId)) return;
        if(player ==null){
            player =new MediaPlayer();
        }else if(player.isPlaying()){
            player.stop();
        }

        // Any source starting with http, https included, goes through the download, whose callback
        // plays the resulting file later.
        if(sourceId.startsWith("http") | sourceId.startsWith("https")){
            OkhttpExtKt.okHttpDownloadFile(QDApplication.getContext(), sourceId, "mp3",isReadCache, new DNSOkHttpDownloadEvent() {
                @Override
                public void onProgress(float p) {

                }

                @Override
                public void onFinish(String path) {
                    // 下载失败时回退为直接播放原地址
                    if(path == null){
                        playLocal(sourceId,listener);
                    }else {
                        playLocal(path,listener);
                    }
                }
            });
        }else {
            playLocal(sourceId,listener);
        }
    }

    private void playLocal(String path,MediaPlayer.OnCompletionListener listener){
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // reset puts the reused player back in its idle state, which setDataSource requires;
            // playback starts only in onPrepared, once the asynchronous prepare finishes.
            player.reset();
            player.setDataSource(path);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if(player!=null){
                        player.start();
                    }
                }
            });
            player.setOnCompletionListener(listener);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Maps an http source to the cache directory plus its last path segment, so a source ending in
     * /b.mp3 becomes <cache dir>/b.mp3. That path is returned only if the file exists; otherwise
     * the source comes back as given.
     */
    private String checkCache(String sourceId){
        String path = sourceId;
        if(path.startsWith("http")){
            String fileName = sourceId.substring(sourceId.lastIndexOf("/") + 1);
            if(!TextUtils.isEmpty(fileName)){
                path = QDApplication.getContext().getCacheDir().getPath() +File.separator+fileName;
                if(isExistsInCache(path)){
                    Log.d("===wpt===","已缓存："+path);
                    return path;
                }
            }
        }
        return sourceId;
    }

    public boolean isExistsInCache(String paths){
        try {
            File file = new File(paths);
            if (!file.exists()) {
                android.util.Log.d("===wpt===","没有这个文件");
                return false;
            } else {
                android.util.Log.d("===wpt===","有这个文件");
                return true;
            }
        } catch (Exception e) {
            android.util.Log.d("===wpt===","有异常");
            return false;
        }

    }

    /**
     * Checks by reflection whether R.raw declares a field with exactly this name, that is, a raw
     * resource of that name; an exception while reading names stops the search and returns false.
     */
    public boolean isExistsInRaw(String filename){
        Field[] fields = R.raw.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                if (fields[i].getName().equals(filename)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return false;
    }

    /**
     * Releases the finished player and clears the static field, so the next online play builds a
     * new MediaPlayer instead of reusing a released one.
     */
    private final MediaPlayer.OnCompletionListener defaultOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            player=null;

        }
    };



    /**
     * Stops the player if it is playing and releases it in any state (paused, finished or still
     * preparing too), so nothing is left for resume to start again.
     */
    public void stop(){
        if(player !=null){
            try{
                if(player.isPlaying()){
                    player.stop();
                }
                player.release();
                player=null;
            }catch (Exception e){
            }

        }
    }
    public void pause(){
        if(player !=null){
            try{
                if(player.isPlaying()){
                    player.pause();
                }
            }catch (Exception e){
            }

        }
    }


    /**
     * Calls start whenever the player is not playing; if its state does not allow start, the
     * exception is swallowed.
     */
    public void resume(){
        if(player !=null){
            try{
                if(!player.isPlaying()){
                    player.start();
                }
            }catch (Exception e){
            }

        }
    }

    public MediaPlayer  getPlayer(){
        return player;
    }


}
