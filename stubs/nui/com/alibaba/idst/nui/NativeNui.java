/*
 * Stand-in for the Aliyun NUI speech SDK (com.alibaba.idst.nui, not served): speech recognition,
 * synthesis and file transcription need the native engine and the Aliyun service, so every
 * engine call returns an error code (a streaming synthesis start also reports TASK_FAILED to its
 * callback) and no speech result is ever delivered.
 */
package com.alibaba.idst.nui;

public class NativeNui {
    /** Returned by every engine call: the speech engine is not available. */
    private static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MSG = "NUI speech engine is not available";

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    // ---- recognition ----

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return NOT_AVAILABLE;
    }

    public int setParams(String params) {
        return NOT_AVAILABLE;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        return NOT_AVAILABLE;
    }

    public int stopDialog() {
        return NOT_AVAILABLE;
    }

    public int release() {
        return NOT_AVAILABLE;
    }

    // ---- file transcription ----

    public int initialize(INativeFileTransCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return NOT_AVAILABLE;
    }

    public int startFileTranscriber(String params, byte[] taskId) {
        return NOT_AVAILABLE;
    }

    public int cancelFileTranscriber(String taskId) {
        return NOT_AVAILABLE;
    }

    // ---- speech synthesis ----

    public int tts_initialize(INativeTtsCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return NOT_AVAILABLE;
    }

    public int tts_release() {
        return NOT_AVAILABLE;
    }

    public int setparamTts(String param, String value) {
        return NOT_AVAILABLE;
    }

    public String getparamTts(String param) {
        return "error_msg".equals(param) ? NOT_AVAILABLE_MSG : "";
    }

    public int getUtf8CharsNum(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    public int startTts(String priority, String taskId, String text) {
        return NOT_AVAILABLE;
    }

    public int cancelTts(String taskId) {
        return NOT_AVAILABLE;
    }

    public int pauseTts() {
        return NOT_AVAILABLE;
    }

    public int resumeTts() {
        return NOT_AVAILABLE;
    }

    // ---- streaming-input synthesis ----

    public int startStreamInputTts(INativeStreamInputTtsCallback callback, String ticket, String parameters,
                                   String sessionId, int logLevel, boolean saveLog) {
        if (callback != null) {
            callback.onStreamInputTtsEventCallback(
                    INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_TASK_FAILED,
                    "", sessionId == null ? "" : sessionId, NOT_AVAILABLE, NOT_AVAILABLE_MSG, "", "");
        }
        return NOT_AVAILABLE;
    }

    public int sendStreamInputTts(String text) {
        return NOT_AVAILABLE;
    }

    public int stopStreamInputTts() {
        return NOT_AVAILABLE;
    }
}
