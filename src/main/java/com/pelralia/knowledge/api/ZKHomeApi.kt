/*
 * Declares the HTTP endpoints for login, registration, level selection, articles, reading reports,
 * orders and app configuration as Retrofit suspend functions, each returning its payload wrapped
 * in ZKResponse. Most GET calls pass their HashMap through @QueryMap, so every entry becomes a URL
 * query parameter, and an empty map adds none. login, checkAppUpdateInfo, register and modifyUser
 * send their map as a @Body serialized by whatever converter the Retrofit instance was built with.
 * addGrouping is a POST that still puts its map in the query string, and createOrder creates an
 * order through a GET. Callers build the string maps themselves; nothing here adds or checks keys,
 * so a missing or misspelled key only shows in the server's reply.
 */
package com.pelralia.knowledge.api

import com.lorrarex.lib_wenchang.User
import com.lorrarex.lib_wenchang.http.http.ZKResponse
import com.pelralia.knowledge.bean.AddTutorDialogBean
import com.pelralia.knowledge.bean.AreaCode
import com.pelralia.knowledge.bean.L1L2VipBean
import com.pelralia.knowledge.bean.LearnSelectBean
import com.pelralia.knowledge.bean.OrderBean
import com.pelralia.knowledge.bean.ReadReportBean
import com.pelralia.knowledge.bean.TeacherInfoResponse
import com.dranerio.home.bean.ArticleItem
import com.dranerio.home.bean.ArticleListBean
import com.dranerio.home.bean.ArticleTypeListBean
import com.dranerio.home.bean.GoodsBean
import com.dranerio.home.bean.KnownWordsGrow
import com.dranerio.home.bean.NewArticleTypeListBean
import com.dranerio.home.bean.ReadDetailBean
import com.dranerio.home.bean.ReadReportListBean
import com.dranerio.home.bean.RecodingReadInfoBean
import com.dranerio.home.bean.UpdateInfo

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime from these annotations. Each path has no leading
 * slash, so it is resolved relative to the path of the Retrofit base URL rather than the host
 * root. Because every method is suspend and returns the body type directly, a call suspends the
 * coroutine until the response arrives. A non-2xx status surfaces as an HttpException and a
 * network failure as an IOException, so callers must catch these as well as inspect the
 * ZKResponse.
 */
interface ZKHomeApi {

    /**
     * Takes no parameters, so nothing in the call itself identifies the user; the User is reached
     * only after unwrapping the ZKResponse.
     */
    @GET("knowledgeApp/getKnowledgeUserInfo")
    suspend fun getDetail(): ZKResponse<User>

    /**
     * 登录
     */
    @POST("account/login")
    suspend fun login( @Body params: HashMap<String, String>): ZKResponse<String>

    /**
     * 获取学习等级选择列表
     */
    @GET("knowledgeApp/getLevelList")
    suspend fun getLevelList(): ZKResponse<ArrayList<LearnSelectBean>>


    /**
     * 获取sid根据用户id
     */
    @GET("user/getUserSIDByPhoneORId")
    suspend fun getSid(@QueryMap params: HashMap<String, String>): ZKResponse<String>

    /**
     * 启动，查看App是否需要升级
     */
    @POST("config/appUpdateInfo")
    suspend fun checkAppUpdateInfo( @Body params: HashMap<String, String>): ZKResponse<UpdateInfo>

    /**
     * 获取发送验证码
     */
    @GET("sms/sendCode")
    suspend fun sendCode(@QueryMap params: HashMap<String, String>): ZKResponse<String>

    /**
     * 获取国家列表
     */
    @GET("config/getCountryList")
    suspend fun getCountryList(@QueryMap params: HashMap<String, String>): ZKResponse<ArrayList<AreaCode>>

    /**
     * 获取商品列表
     */
    @GET("goods/applist")
    suspend fun getGoodsInfo(): ZKResponse<ArrayList<GoodsBean>>

    /**
     * 提交注册信息
     */
    @POST("user/reg")
    suspend fun register(@Body params: HashMap<String, String>): ZKResponse<String>

    /**
     * 提交修改信息
     */
    @POST("user/modify")
    suspend fun modifyUser(@Body params: HashMap<String, String>): ZKResponse<String>

    /**
     * 修改等级个人规划
     */
    @POST("knowledgeApp/addGrouping")
    suspend fun addGrouping(@QueryMap params: HashMap<String, String>): ZKResponse<String>

    /**
     * 创建订单
     */
    @GET("pay/wx/app/createOrder")
    suspend fun createOrder(@QueryMap params: HashMap<String, String>): ZKResponse<OrderBean>

    /**
     * 获取订单
     */
    @GET("order/list")
    suspend fun getOrderList(): ZKResponse<ArrayList<OrderBean>>

    /**
     * 获取基本信息
     */
    @GET("knowledgeApp/getKnowledgeGrowthInfo")
    suspend fun getAllInfo(@QueryMap params: HashMap<String, String>): ZKResponse<KnownWordsGrow>


    /**
     * 获取各等级范类型列表
     */
    @GET("readLibrary/getTypeList")
    suspend fun getTypeList(): ZKResponse<ArrayList<ArticleTypeListBean>>

    /**
     * 获取新各等级范类型列表
     */
    @GET("knowledgeApp/getNewArticleTypeList")
    suspend fun getArticleTypeList(@QueryMap params: HashMap<String, String>): ZKResponse<NewArticleTypeListBean>


    /**
     * 获取课程单个分类列表
     */
    @GET("readLibrary/getArticleAllByType")
    suspend fun getArticleAllByType(@QueryMap params: HashMap<String, String>): ZKResponse<ArticleListBean>


    /**
     * 根据分类id获取分类对应的文章列表
     */
    @GET("knowledgeApp/getKnowledgeArticleList")
    suspend fun getArticleListByType(@QueryMap params: HashMap<String, String>): ZKResponse<ArticleListBean>


    /**
     * 根据文章id获取文章详情
     */
    @GET("knowledgeApp/getKnowledgeArticleDetail")
    suspend fun getArticleDetail(@QueryMap params: HashMap<String, String>): ZKResponse<ReadDetailBean>

    /**
     * 记录阅读信息
     */
    @GET("knowledgeApp/recordingKnowledgeInfo")
    suspend fun recodingReadInfo(@QueryMap params: HashMap<String, String>): ZKResponse<RecodingReadInfoBean>

    /**
     * 获取首页广告图
     */
    @GET("homeInfo/getAppImg")
    suspend fun getAppImg(@QueryMap params: HashMap<String, String>): ZKResponse<String>

    /**
     * 获取所有阅读报告
     */
    @GET("knowledgeApp/getKnowledgeReadReport")
    suspend fun getReadReport(@QueryMap params: HashMap<String, String>): ZKResponse<ReadReportBean>

    /**
     * 获取阅读报告列表
     */
    @GET("readReport/getReadReportList")
    suspend fun getReadReportList(@QueryMap params: HashMap<String, String>): ZKResponse<ReadReportListBean>

    /**
     * 获取阅读报告详情
     */
    @GET("readReport/getReadReportDetail")
    suspend fun getReadReportDetail(@QueryMap params: HashMap<String, String>): ZKResponse<ReadReportBean>

    /**
     * 注销账户
     */
    @GET("account/cancelAccount")
    suspend fun cancelAccount(): ZKResponse<Any>

    /**
     * 是否分组
     */
    @GET("knowledgeApp/getIsGrouping")
    suspend fun getIsGrouping(): ZKResponse<AddTutorDialogBean>

    /**
     * 获取今日学习计划
     */
    @GET("knowledgeApp/getTodayPlanArticleList")
    suspend fun getTodayPlan(): ZKResponse<ArrayList<ArticleItem>>

    /**
     * 一个二维码
     */
    @GET("knowledgePopup/getAll")
    suspend fun getVipL1L2(): ZKResponse<L1L2VipBean>

    /**
     * 获取老师信息
     */
    @GET("knowledgeApp/getTeacherInfo")
    suspend fun getTeacherInfo(@QueryMap params: HashMap<String, String>): ZKResponse<TeacherInfoResponse>

}
