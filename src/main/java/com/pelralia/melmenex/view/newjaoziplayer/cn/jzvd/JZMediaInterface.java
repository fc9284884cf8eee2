package com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd;

/**
 * 播放内核。继承 JiaoZi (cn.jzvd) 的内核接口，由 JZMediaManager 驱动 (prepare / start / pause / release ...)，
 * 另外记着所属的播放器、准备好后要跳到的位置 seekTime，并支持倍速。
 */
public abstract class JZMediaInterface extends cn.jzvd.JZMediaInterface {

    public Jzvd jzvd;
    /** 准备好后跳到的位置 (毫秒)，0 表示不跳 */
    public long seekTime;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public abstract void setSpeed(float speed);
}
