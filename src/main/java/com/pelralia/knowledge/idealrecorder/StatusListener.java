package com.pelralia.knowledge.idealrecorder;

/**
 * 录音状态回调（都在主线程回调）。
 */
public interface StatusListener {

    void onStartRecording();

    /**
     * 每读到一段录音数据回调一次。
     */
    void onRecordData(short[] data, int length);

    /**
     * 按 setVolumeInterval 的间隔回调当前音量 (分贝)。
     */
    void onVoiceVolume(int volume);

    void onRecordError(int code, String errorMsg);

    void onFileSaveFailed(String error);

    void onFileSaveSuccess(String fileUri);

    void onStopRecording();
}
