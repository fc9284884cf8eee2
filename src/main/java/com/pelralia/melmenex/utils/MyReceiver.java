/*
 * Turns each broadcast it receives into a notification whose tap opens the main activity, with a
 * parent back stack built from the manifest. Topic and message are kept in fields, and only
 * ACTION_EDIT broadcasts refresh them, also showing a toast. Broadcasts with any other action
 * reuse whatever values an earlier broadcast left on the same receiver instance, which may be
 * null.
 */
package com.pelralia.melmenex.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;

import java.util.Random;

public class MyReceiver extends BroadcastReceiver {

    /**
     * These fields persist between onReceive calls on the same instance, so a non-edit broadcast
     * inherits the last topic and message.
     */
    private String topic;
    private String msg;

    //    解析自定义广播消息
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_EDIT)) {
            topic = intent.getStringExtra("topic");
            msg = intent.getStringExtra("msg");

            Toast.makeText(context, topic + ":" + msg, Toast.LENGTH_SHORT).show();
        }

        // The default system notification sound is used for every notification posted here.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        //为创建通知实例化一个新的Builder类，各个参数之间可独立设置
        // 使用 QDApplication 启动时由 NotificationHelper 创建的默认渠道
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "sq_default_channel")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentText(msg)
                .setContentTitle(topic)
                .setSound(soundUri)
                .setAutoCancel(true);

        //系统收到并接收Intent时启动的Activity
        Intent resultIntent = new Intent(context, QDMainActivity.class);
        // The tapped notification hands topic and msg to the main activity as extras.
        resultIntent.putExtra("topic", topic);
        resultIntent.putExtra("msg", msg);

        //为了确保返回到Activity时，使用正常的应用程序行为导航，可以通过TaskStackBuilder来构造返回栈
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(QDMainActivity.class);
        taskStackBuilder.addNextIntent(resultIntent);

        // Request code 0 combined with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent whose extras are overwritten by the latest broadcast. FLAG_IMMUTABLE is
        // added only from API 23, the level where the flag exists.
        PendingIntent resultPendingIntent = taskStackBuilder.getPendingIntent(
                0,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT
        );

        //通过PendIntent来定义自己应用程序在什么地方启动Activity
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //使用构建器build()方法来构造一个Notification对象,并用NotificationManager分发这个通知
        notificationManager.notify(new Random().nextInt(), mBuilder.build());
    }
}
