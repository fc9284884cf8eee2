/*
 * Runs the home screen's network calls through the shared request helper and hands back their
 * results. Each fetch method builds a string-keyed parameter map and passes request a lambda that
 * gets ZKHomeApi from ZKHttpApi.INSTANCE. The outcome is then either stored in one of the
 * ResultStateWrapper fields, which the UI observes, or passed to success and failure callbacks
 * that the caller supplies. The calls do not depend on each other, so they can be made in any
 * order. Both getReadReport and getReadReportDetail write into the same getReadReportData wrapper,
 * so its observers receive the results of either call.
 */
package com.pelralia.knowledge.ui.viewmodel

import android.content.Context
import android.util.Log
import com.azhon.appupdate.util.ApkUtil
import com.lorrarex.lib_wenchang.User
import com.lorrarex.lib_wenchang.base.ZKBaseModel
import com.lorrarex.lib_wenchang.base.ZKBaseViewModel
import com.lorrarex.lib_wenchang.http.ext.request
import com.lorrarex.lib_wenchang.http.http.ZKHttpApi
import com.lorrarex.lib_wenchang.http.http.ZKResponse
import com.lorrarex.lib_wenchang.http.httpbase.ResultStateWrapper
import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException
import com.pelralia.knowledge.api.ZKHomeApi
import com.pelralia.knowledge.bean.AddTutorDialogBean
import com.pelralia.knowledge.bean.L1L2VipBean
import com.pelralia.knowledge.bean.LearnSelectBean
import com.pelralia.knowledge.bean.ReadReportBean
import com.pelralia.knowledge.bean.TeacherInfoResponse
import com.dranerio.home.bean.ArticleItem
import com.dranerio.home.bean.ArticleListBean
import com.dranerio.home.bean.NewArticleTypeListBean
import com.dranerio.home.bean.ReadDetailBean
import com.dranerio.home.bean.RecodingReadInfoBean
import com.dranerio.home.bean.UpdateInfo

class HomeViewModel : ZKBaseViewModel<ZKBaseModel>() {

    /**
     * Each wrapper below is the destination for exactly one fetch method, except
     * getReadReportData, which two methods share.
     */
    val appImgData = ResultStateWrapper<String>()
    val articleDetailData = ResultStateWrapper<ReadDetailBean>()
    val articleListByTypeData = ResultStateWrapper<ArticleListBean>()
    val articleTypeListData = ResultStateWrapper<NewArticleTypeListBean>()
    var updateData = ResultStateWrapper<UpdateInfo>()
    var getDetailData = ResultStateWrapper<User>()
    var recodingReadInfoData = ResultStateWrapper<RecodingReadInfoBean>()
    val getReadReportData = ResultStateWrapper<ReadReportBean>()
    val teacherInfoResponse = ResultStateWrapper<TeacherInfoResponse>()
    val getLevelListData = ResultStateWrapper<java.util.ArrayList<LearnSelectBean>>()
    val getL1L2VipData = ResultStateWrapper<L1L2VipBean>()
    val smallPostUrl = ResultStateWrapper<String>()

    /**
     * 刷新用户信息
     */
    fun fetchKnowledgeUserInfo() {
        // Refreshes the user by reusing getDetail, so the refreshed user arrives in getDetailData
        // rather than through a separate wrapper.
        getDetail()
    }


    fun getAppImg(type: Int) {
        val map = HashMap<String, String>()
        // Every parameter travels as a string, so the Int is interpolated; for example, type 2 is
        // sent as "2".
        map["type"] = "$type"
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getAppImg(map) },
            appImgData,
        )
    }

    /**
     * 修改用户信息
     * @param nickName String?
     * @param birthday String?
     * @param sex Int
     * @param headImgUrl String?
     * @param onSuccess ((ZKResponse<String>) -> Unit)?
     * @param onFail ((AppException) -> Unit)?
     */
    fun modifyUser(
        nickName: String?,
        birthday: String?,
        sex: Int,
        headImgUrl: String?,
        onSuccess: ((ZKResponse<String>) -> Unit)? = null,
        onFail: ((AppException) -> Unit)? = null
    ) {
        // Nullable arguments are interpolated with a template, so a null nickName, birthday or
        // headImgUrl is sent as the literal text "null" instead of being left out.
        val map = HashMap<String, String>()
        map["nickName"] = "$nickName"
        map["birthday"] = "$birthday"
        map["sex"] = "$sex"
        map["headImgUrl"] = "$headImgUrl"
        // Uses the callback form of request instead of a wrapper, and both callbacks default to
        // null. If the caller passes neither, the response and any AppException are dropped
        // silently.
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).modifyUser(map) },
            { onSuccess?.invoke(it) },
            { onFail?.invoke(it) }
        )

    }


    fun getArticleDetail(aid: Int) {
        val map = HashMap<String, String>()
        map["aid"] = "$aid"
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getArticleDetail(map) },
            articleDetailData
        )
    }

    fun getArticleListByType(typeId: Int, type: Int, page: Int, levelId: Int) {
        val map = HashMap<String, String>()
        map["typeId"] = "$typeId"
        map["type"] = "$type"
        map["page"] = "$page"
        // Page size is fixed at 20, so page selects which block of 20 articles the server returns.
        map["size"] = "20"
        map["levelId"] = "$levelId"
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getArticleListByType(map) },
            articleListByTypeData
        )
    }

    fun getArticleTypeList(levelId: Int) {
        val map = HashMap<String, String>()
        map["levelId"] = "$levelId"
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getArticleTypeList(map) },
            articleTypeListData
        )
    }

    fun getDetail() {
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getDetail() },
            getDetailData,
        )
    }

    fun getUpdate(context: Context) {
        // Logs under the MainFragment tag and includes the Context's toString, which helps trace
        // which screen started the update check.
        Log.d("MainFragment", "getUpdate() called with: context = $context")
        val map = HashMap<String, String>()
        //获取版本号，也就是build.gradle文件中的versionCode
        map["versionCode"] = ApkUtil.getVersionCode(context).toString()
        // Paired with versionCode so the update endpoint can compare the installed build for this
        // platform.
        map["platform"] = "android"
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).checkAppUpdateInfo(map) },
            updateData,
        )
    }

    fun cancelAccount(
        onSuccess: ((ZKResponse<Any>) -> Unit)? = null,
        onFail: ((AppException) -> Unit)? = null
    ) {
        // The callbacks let the caller react directly to the server's account-cancellation
        // response, since it is not kept in any wrapper.
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).cancelAccount() },
            { onSuccess?.invoke(it) },
            { onFail?.invoke(it) }
        )
    }

    fun recodingReadInfo(
        aid: Int,
        readDuration: Int,
        level: Int,
        readId: Int = -1,
        answer: String = "",
        talkItAudio: String = "",
    ) {
        val map = HashMap<String, String>()
        map["aid"] = "$aid"
        map["readDuration"] = "$readDuration"
        map["level"] = "$level"
        // The -1 default acts as "no read id", so the key is only added when a real id is given; a
        // readId of 0 is still sent.
        if (readId != -1) {
            map["readId"] = readId.toString()
        }
        // An empty answer or talkItAudio is left out of the map, so callers that only report
        // reading time send just aid, readDuration and level.
        if (answer.isNotEmpty()) {
            map["answer"] = answer.toString()
        }
        if (talkItAudio.isNotEmpty()) {
            map["talkItAudio"] = talkItAudio
        }
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).recodingReadInfo(map) },
            recodingReadInfoData,
        )
    }

    fun getTodayPlan(
        onSuccess: ((ZKResponse<ArrayList<ArticleItem>>) -> Unit)? = null,
        onFail: ((AppException) -> Unit)? = null
    ) {
        // Today's plan is delivered only through the callbacks, as a list of ArticleItem, and is
        // never stored in a wrapper field.
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getTodayPlan() },
            { onSuccess?.invoke(it) },
            { onFail?.invoke(it) }
        )
    }

    fun getReadReport(aid: Int, readId: Int) {
        val map = HashMap<String, String>()
        map["aid"] = "$aid"
        map["readId"] = "$readId"
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getReadReport(map) },
            getReadReportData,
        )
    }

    fun getReadReportDetail(readReportId: Int) {
        val map = HashMap<String, String>()
        map["readReportId"] = "$readReportId"
        // Writes into getReadReportData like getReadReport, but identifies the report by
        // readReportId and passes true as an extra argument to request.
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getReadReportDetail(map) },
            getReadReportData, true
        )
    }

    fun getTeacherInfo(){
        // The map is sent empty; the endpoint receives no parameters from this method.
        val map = HashMap<String, String>()
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getTeacherInfo(map) },
            teacherInfoResponse
        )
    }

    fun getLevelList(){
        // Publishes the level options into getLevelListData, whose level ids are what
        // getArticleTypeList and getArticleListByType take as levelId.
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getLevelList() },
            getLevelListData
        )
    }

    fun getVipL1L2() {
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getVipL1L2() },
            getL1L2VipData,
        )
    }

    /**
     * Unlike the other callback methods, onFail has no default and is non-null, so every caller
     * must handle the failure path.
     */
    fun getIsGrouping(
        onSuccess: ((ZKResponse<AddTutorDialogBean>) -> Unit)? = null,
        onFail: ((AppException) -> Unit)
    ) {
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getIsGrouping() },
            { onSuccess?.invoke(it) },
            { onFail.invoke(it) }
        )
    }

    fun addGrouping(teacherId: String){
        val map = HashMap<String, String>()
        // teacherId is already a String; the returned string is published through smallPostUrl.
        map["teacherId"] = "$teacherId"
        request(
            { ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).addGrouping(map) },
            smallPostUrl
        )
    }
}
