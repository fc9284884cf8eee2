/*
 * Stand-in for the Aliyun NUI speech SDK (com.alibaba.idst.nui, not served): speech recognition,
 * synthesis and file transcription need the native engine and the Aliyun service, so every
 * engine call returns an error code (a streaming synthesis start also reports TASK_FAILED to its
 * callback) and no speech result is ever delivered.
 */
package com.alibaba.idst.nui;

public class Constants {
    public enum LogLevel {
        LOG_LEVEL_VERBOSE;

        public static int toInt(LogLevel level) {
            return level.ordinal();
        }
    }

    public enum ModeType {
        MODE_TTS,
        MODE_STREAM_INPUT_TTS
    }

    public enum VadMode {
        TYPE_P2T
    }

    public enum NuiEvent {
        EVENT_ASR_STARTED,
        EVENT_ASR_RESULT,
        EVENT_ASR_PARTIAL_RESULT,
        EVENT_ASR_ERROR,
        EVENT_MIC_ERROR,
        EVENT_VAD_END,
        EVENT_FILE_TRANS_UPLOADED,
        EVENT_FILE_TRANS_RESULT
    }

    public enum AudioState {
        STATE_OPEN,
        STATE_CLOSE,
        STATE_PAUSE
    }

    public enum NuiVprEvent {
    }
}
