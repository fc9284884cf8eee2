package com.dranerio.common.constant

import cn.drarolix.constants.Converts

/**
 * 知识模块用到的服务地址。接口与主 App 是同一个服务（account、config 等路径相同），
 * 所以 BASE_URL 取 Converts.BASEURL；网页地址与主 App 的 H5 页面同一域名。
 */
object ZKConstant {

    object ZKHost {
        /** 接口根地址，以 "/" 结尾 */
        val BASE_URL: String
            get() = Converts.BASEURL

        /** H5 页面域名，不带结尾的 "/" */
        const val APP_HOST = "https://www.app.example"

        /** 知识模块“讲一讲”录音上传地址，返回 {"data": 音频地址} */
        val UPLOAD_RECORD: String
            get() = BASE_URL + "knowledgeApp/uploadTalkItAudio"
    }
}
