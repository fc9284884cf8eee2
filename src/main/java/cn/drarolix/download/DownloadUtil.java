/*
 * Downloads files over HTTP into the app's external folders and keeps the calling screen's UI in
 * step with each transfer. Three paths use an OkHttp FileCallBack: the transfer moves a progress
 * bar, closes a dialog on either outcome, and on success opens the saved file. The DownLoadDialog
 * path goes through the DownloadManager singleton instead, shows byte counts and hands the
 * finished path to a DownloadSuccess callback. downloadZip unpacks a fetched archive into a
 * version directory and stores that directory's name under the "react" preference key. It then
 * removes every other entry beside that directory on a background thread.
 */
package cn.drarolix.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.okhttp.OkHttpUtils;
import cn.drarolix.httpframe.okhttp.callback.FileCallBack;
import cn.drarolix.util.PathFactory;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.file.FileUtil;
import cn.drarolix.util.file.ZipUtil;
import cn.view.dialog.DownLoadDialog;
import cn.view.progressbar.NumberProgressBar;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;

import okhttp3.Call;

import org.json.JSONObject;

public class DownloadUtil {
    private static String TAG = DownloadUtil.class.getSimpleName();

    /**
     * Saves the file under its last URL path segment with any query string removed; for example
     * ".../docs/report.pdf?v=3" becomes "report.pdf" in the extra download path.
     */
    public static void download(final Activity context, final Dialog dialog, final NumberProgressBar pb, String url){
        String path = PathFactory.getExtraDownloadPath(context);

        String[] array = url.split("/");
        String name = array[array.length-1];
        // The '?' is escaped because split takes a regular expression, and a bare "?" is not a
        // valid pattern.
        if(name.contains("?")){
            name = name.split("\\?")[0];
        }
        // The anonymous callback can only capture a final or effectively final local, and name is
        // reassigned above.
        final String fileName = name;
        OkHttpUtils.get().
                url(url)
                .build().execute(new FileCallBack(path, fileName) {
            @Override
            public void inProgress(float progress) {
                // The callback's progress is scaled by 100 and truncated, so 0.456 shows as 45 on
                // the bar.
                pb.setProgress((int)((float)progress*100));
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(TAG, "onError :" + e.getMessage());
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }

            @Override
            public void onResponse(File file) {
                dialog.dismiss();
                // The open path is built by plain concatenation, so it depends on the download
                // path already ending with a separator.
                YUtils.openFile(context,path+fileName);
            }
        });
    }

    /**
     * Same flow as download, except that the address is fixed inside the method rather than passed
     * in.
     */
    public static void downloadApk(final Activity context, final Dialog dialog, final NumberProgressBar pb){
        String url = "https://downloads.example/download/cad2.apk";
        String path = PathFactory.getExtraDownloadPath(context);

        String[] array = url.split("/");
        String name = array[array.length-1];
        if(name.contains("?")){
            name = name.split("\\?")[0];
        }
        final String fileName = name;
        OkHttpUtils.get().
                url(url)
                .build().execute(new FileCallBack(path, fileName) {
            @Override
            public void inProgress(float progress) {
                pb.setProgress((int)((float)progress*100));
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(TAG, "onError :" + e.getMessage());
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }

            @Override
            public void onResponse(File file) {
                dialog.dismiss();
                YUtils.openFile(context,path+fileName);
            }
        });
    }

    /**
     * Unlike the other paths, the dialog is not dismissed on completion; downloadSuccess receives
     * it together with the file path and decides what happens next.
     */
    public static void download(final Activity context, final DownLoadDialog dialog,
                                final String url, final String content,
                                final long size, final NumberProgressBar pb, final DownloadSuccess downloadSuccess) {

        // An empty or null url closes the dialog and shows a toast, and no request is started.
        if(TextUtils.isEmpty(url)){
            dialog.dismiss();
            CustomToast.showToast(QDApplication.getContext(),"下载地址为空，无法下载",2000);
            return;
        }
        // Seeds the label as zero over the expected size, e.g. "0/2.0MB", before the first
        // progress event arrives.
        if(dialog.getSizeTv()!=null)
            dialog.getSizeTv().setText("0/"+FileUtil.formatFileSize(size));
        String path = PathFactory.getExtraDownloadPath(QDApplication.getContext());
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The name comes from FileUtil.makeMD5FileName(url) and is used only to build the path
        // given to downloadSuccess.
        String fileName = FileUtil.makeMD5FileName(url);
        dialog.setDownloadUrl(url);
        DownloadManager.getInstance().download(url, new DownLoadObserver() {
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                Log.e(TAG, "onError :" + e.getMessage());
                // The toast is chosen from the error text: ENAMETOOLONG gives the name-too-long
                // message, and socket-closed or Canceled gives the cancelled message. Anything
                // else gives the network error, while a null message shows no toast but still
                // closes the dialog.
                if (e.getMessage() != null) {
                    if(e.getMessage().contains("ENAMETOOLONG")) {
                        CustomToast.showToast(QDApplication.getContext(), "文件名过长", 2000);
                    } else if(e.getMessage().contains("Socket is closed") ||e.getMessage().contains("Socket closed") ||e.getMessage().contains("Canceled") ){
                        CustomToast.showToast(QDApplication.getContext(), "取消下载", 2000);
                    }else {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                }
                dialog.dismiss();

            }

            @Override
            public void onNext(final DownloadInfo value) {
                super.onNext(value);
                // The float casts keep the division fractional, so 512 of 2048 gives 0.25 and then
                // 25.
                pb.setProgress((int)((float)value.getProgress()/(float)value.getTotal()*100));
                dialog.getSizeTv().setText(FileUtil.formatFileSize(value.getProgress())+"/"+
                        FileUtil.formatFileSize(value.getTotal()));

            }

            @Override
            public void onComplete() {
                // 下载完成
                downloadSuccess.download_success(dialog,path+fileName);

            }
        });
    }

    static public void downloadZip(final Context context,String url, final String dirname, final JSONObject json_version_info){

        OkHttpUtils.get().
                url(url)
                .build().execute(new FileCallBack(PathFactory.getExtraRootPath(context), "www.zip") {
            @Override
            public void inProgress(float progress) {
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(TAG, "Zip_Download_onError :" + e.getMessage());
            }

            @Override
            public void onResponse(File file) {
                String pack_name = "."+context.getPackageName();
                Log.e(TAG, "onResponse :" + file.getAbsolutePath());
                // This is read before the new name is stored, so it still holds the previous
                // version's directory.
                String old_dirname = SPUtil.getStringValue(context,"react");
                boolean unzip = ZipUtil.unZip(file.getAbsolutePath(),Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ pack_name+ File.separator + dirname);
                Log.e(TAG, "onResponse_unzip :" + unzip);
                if(unzip){
                    if(!TextUtils.isEmpty(old_dirname)){

                        // Removes the previous version directory, then removes its www subfolder
                        // too if that still exists afterwards.
                        FileUtil.delete(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+pack_name+ File.separator + old_dirname ));
                        if(FileUtil.isExist(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ pack_name + File.separator+ old_dirname+File.separator+"www")){
                            FileUtil.delete(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+pack_name + File.separator + old_dirname + File.separator + "www");
                        }

                    }
                    FileUtil.delete(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + pack_name + File.separator + dirname + File.separator + "www.zip");
                    // Storing dirname here makes it the old directory that the next update will
                    // delete.
                    SPUtil.setStringValue(context,"react",String.valueOf(dirname));
                    CustomToast.showToast(QDApplication.getContext(),"版本已更新",2000);

                    // This pass lists every entry beside the new version directory, files and
                    // folders alike, and deletes each one except dirname.
                    new Thread(new Runnable() {
                        @Override
                        public void run()
                        {
                            //文件名
                            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ pack_name+ File.separator);
                            String list[] = dir.list();
                            for (int i = 0; i < list.length; i++) {
                                System.out.println(list[i]);
                                if (list[i].equals(dirname)) { // 保留当前版本目录
                                } else {
                                    FileUtil.delete(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+ pack_name+ File.separator+list[i]));
                                }
                            }



                        }
                    }).start();
                }


            }
        });
    }
}
