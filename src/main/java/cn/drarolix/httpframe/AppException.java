package cn.drarolix.httpframe;

/**
 * 接口返回 code != 0 时的异常：message 为服务端 msg（可能带 requestId），code 为服务端 code。
 */
public class AppException extends Exception {

    private final int code;

    public AppException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
