/*
 * Wraps the community and social endpoints as suspend calls that each return a Kotlin Result. Each
 * method builds a parameter map, runs the Call from getCall synchronously, and unpacks the JSON
 * envelope. A response succeeds only when the HTTP status is successful, a body is present and its
 * code is 0; fastjson then parses the data field into the method's bean type. Codes -2 and -10001
 * also raise an account-expired dialog or a verification dialog before the failure is returned,
 * and the showExpire flag stops a second verification dialog while it is set. Any Exception thrown
 * along the way is returned as Result.failure.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.bean.CommunityUserInfo
import com.pelralia.melmenex.bean.FollowerBean
import com.pelralia.melmenex.bean.MessageContentBean
import com.pelralia.melmenex.bean.PageModel
import com.pelralia.melmenex.bean.PraiseBean
import com.pelralia.melmenex.bean.PraiseResponse
import com.pelralia.melmenex.bean.SearchUserModel
import com.pelralia.melmenex.bean.ShareData
import com.pelralia.melmenex.bean.UnReadMessageBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Holds no mutable state of its own, only PAGE_SIZE. Apart from searchUser, which reads data as an
 * array, the methods differ only in path, parameters, the first getCall argument and the target
 * type.
 */
class CommunityUserCase : BaseModel() {

    /**
     * Default page size for the paged calls, sent as text; getFansList(2, 1) sends page "2",
     * pageSize "10", type "1". getRecommendList never sends a page size, so this value has no
     * effect there.
     */
    private val PAGE_SIZE = 10

    /**
     * 获取关注和范例列表
     * @param page 页码
     */
    suspend fun getFollowAndExampleList(page: Int, relationType: Int, pageSize: Int = PAGE_SIZE): Result<CommunityProgresserList> {
        // Paged list for the given relationType; all three values go as strings, so page 1 with
        // relationType 2 sends page "1", pageSize "10", relationType "2".
        val url = "soundRecordV2/flowerCommunityList"
        val params = mapOf(
            "page" to page.toString(),
            "pageSize" to pageSize.toString(),
            "relationType" to relationType.toString()
        )
        // One try covers the request, the envelope checks and parsing, so network and JSON errors
        // become a failed Result instead of escaping the coroutine.
        return try {
            // execute() blocks until the response arrives, and this method does not switch
            // dispatcher itself; the trailing false flags are passed to getCall unchanged.
            val response = getCall(false, url, params, null, false, false, false).execute()
            // A non-successful HTTP status gives the generic failure with no server code, and the
            // body is never read.
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                // A successful status with no body gets the same generic failure, so callers
                // cannot tell the two cases apart by message.
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    // fastjson's getIntValue yields 0 when "code" is missing or null, so an
                    // envelope without a code is taken as success.
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // The explicit return leaves the function from inside the try, so none of
                        // the error branches below run for code 0. When "data" is missing, the
                        // safe call gives null and the elvis hands the parser an empty string
                        // instead.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", CommunityProgresserList::class.java
                            )
                        )
                    }
                    // For -2, the account-expired dialog appears only while SPManager still
                    // reports a logged-in user, so a logged-out user sees nothing. Either way
                    // control falls through to the failure below.
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    // For -10001 the verification details travel in "data". The method shows a
                    // verification dialog but does not retry the request, and it still returns a
                    // failure.
                    if (code == -10001) {
                        try {
                            // compareAndSet lets only the caller that turns showExpire from false
                            // to true open the dialog. Other -10001 responses skip it while the
                            // flag stays true, and inside these methods only the catch below sets
                            // it back to false.
                            if (showExpire.compareAndSet(false, true)) {
                                // The data object is turned back into JSON text, which
                                // getAuthModel turns into the model the dialog shows.
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                // The empty DialogXRunnable is a callback that does nothing, so no
                                // work in this class waits on the user's answer.
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            // Clearing the flag after an exception lets the next -10001 response
                            // try the dialog again. The exception is only printed, and the failure
                            // below is still returned.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // Every nonzero code, -2 and -10001 included, ends here. The server's msg and
                    // the response headers go through appendRequestIdToMsg to form the message,
                    // and the code stays on the AppException so callers can branch on it.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Only Exception subclasses are caught here; other Throwable types still propagate to
            // the caller.
            Result.failure(e)
        }
    }

    /**
     * 获取粉丝列表
     * @param page 页码
     * @param type 类型
     * @param pageSize 每页数量
     */
    suspend fun getFansList(page: Int, type: Int, pageSize: Int = PAGE_SIZE): Result<PageModel<FollowerBean>> {
        // Same envelope handling as getFollowAndExampleList; only the path, the type parameter and
        // the generic page type differ.
        val url = "social/getFollowers"
        // Page, size and type are all sent as strings, so getFansList(1, 0) sends page "1",
        // pageSize "10", type "0".
        val params = mapOf(
            "page" to page.toString(),
            "pageSize" to pageSize.toString(),
            "type" to type.toString()
        )
        return try {
            // Synchronous call with the same explicit flags as the first list method.
            val response = getCall(false, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    // The data is parsed as a PageModel with the follower element type.
                    if (code == 0) {
                        // The anonymous TypeReference subclass keeps the generic argument at
                        // runtime, so fastjson builds FollowerBean items rather than plain JSON
                        // objects, which PageModel::class.java alone would not.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", object : TypeReference<PageModel<FollowerBean>>() {}
                            )
                        )
                    }
                    // Handled as in getFollowAndExampleList; the dialog is only a side effect and
                    // the method still returns a failure.
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            // The same shared flag guards this dialog, so a verification dialog
                            // opened from another method also stops this one.
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // The server message, with whatever appendRequestIdToMsg adds from the
                    // headers, becomes the error text.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * Mirrors getFansList field for field but targets the following-list path, with page, pageSize
     * and type sent as strings.
     */
    suspend fun getExampleList(page: Int, type: Int, pageSize: Int = PAGE_SIZE): Result<PageModel<FollowerBean>> {
        val url = "social/getFollowingList"
        val params = mapOf(
            "page" to page.toString(),
            "pageSize" to pageSize.toString(),
            "type" to type.toString()
        )
        return try {
            // Same flags as getFansList, so the two lists are requested the same way and differ
            // only by path.
            val response = getCall(false, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    // Parsed as a PageModel of followers, the same as in getFansList.
                    if (code == 0) {
                        // A missing data object sends the parser an empty string, just as in the
                        // other methods.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", object : TypeReference<PageModel<FollowerBean>>() {}
                            )
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // Any code other than 0 ends here, with the server code preserved on the
                    // AppException.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * 关注用户
     * @param followedUserId 关注用户ID
     * @param type 类型
     */
    suspend fun followUser(followedUserId: Int, type: Int): Result<Any> {
        // Unlike the paged calls, type and followedUserId go in as Int, so the map is Map<String,
        // Int> and turning them into request values is left to getCall.
        val url = "social/followUser"
        val params = mapOf("type" to type, "followedUserId" to followedUserId)
        return try {
            // Only success or failure matters to callers here, so the envelope handling is the
            // same as for the list calls.
            val response = getCall(false, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // The data object is parsed as Any, and no fields are read from it here;
                        // callers mainly need success versus failure.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", Any::class.java
                            )
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    // A follow attempt can also trigger the verification dialog; the follow itself
                    // is not repeated after the user responds.
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * 获取消息列表
     * @param page 页码
     * @param pageSize 每页数量
     */
    suspend fun getMessageList(page: Int, pageSize: Int = PAGE_SIZE): Result<PageModel<MessageContentBean>> {
        // Only page and pageSize are sent, both as strings; with the default size, page 3 asks for
        // items 21 to 30 if the server counts pages from 1.
        val url = "social/getMessageList"
        val params = mapOf(
            "page" to page.toString(),
            "pageSize" to pageSize.toString()
        )
        return try {
            val response = getCall(false, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    // Parsed as a PageModel with the message element type.
                    if (code == 0) {
                        // Parsed through a TypeReference so each item becomes a MessageContentBean
                        // instead of a plain JSON object.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", object : TypeReference<PageModel<MessageContentBean>>() {}
                            )
                        )
                    }
                    // A -2 here shows the same account-expired dialog as in the list calls, and
                    // only for a logged-in user.
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // The failure carries the server code, so callers can tell an expired session
                    // (-2) from other errors.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * 删除消息
     * @param messageIds 消息ID列表
     */
    suspend fun deleteMessage(messageIds: List<Int>): Result<Any> {
        // Deletes every id in messageIds with one request.
        val url = "social/deleteMessage"
        // All ids go under the single key messageId as a List<Int>, for example listOf(3, 7). An
        // empty list is sent as is, with no check here.
        val params = mapOf("messageId" to messageIds)
        return try {
            // Like getSocialInfo and getPossibleConnections, this passes true as getCall's first
            // argument; every other method here passes false.
            val response = getCall(true, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // On success the data object is parsed as Any; a deletion returns nothing
                        // that is read here.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", Any::class.java
                            )
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // A rejected deletion keeps the server code and message, so callers can show
                    // why it failed.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * Sends only type and page, with no page size, and returns the same CommunityProgresserList
     * type as getFollowAndExampleList.
     */
    suspend fun getRecommendList(page: Int, type: Int) : Result<CommunityProgresserList>{
        val url = "soundRecordV2/communityListV2"
        // A HashMap built with apply replaces the mapOf used above; the values are still all
        // strings, e.g. page 4 becomes "4".
        val params = HashMap<String, String>().apply {
            put("type", type.toString())
            put("page", "$page")
        }
        return try {
            // Same explicit flags as the other list calls.
            val response = getCall(false, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // data is parsed straight into CommunityProgresserList; a missing data
                        // object sends the parser an empty string.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", CommunityProgresserList::class.java
                            )
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // The failure path is the same as in every other method, so a -2 or -10001
                    // here shows the same dialogs.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    }

    /**
     * 获取点赞列表
     * @param sourceRecordId 录音ID
     * @param page 页码
     * @param pageSize 每页数量
     */
    suspend fun getPraiseList(sourceRecordId: Int, page: Int, pageSize: Int = PAGE_SIZE): Result<PageModel<PraiseBean>> {
        // Paged praise records for one recording.
        val url = "soundRecordV2/getPraisePage"
        // sourceRecordId, page and pageSize all go as strings, e.g. record 42, page 1 sends "42",
        // "1", "10".
        val params = HashMap<String, String>().apply {
            put("sourceRecordId", sourceRecordId.toString())
            put("page", "$page")
            put("pageSize", "$pageSize")
        }
        return try {
            val response = getCall(false, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    // Parsed as a PageModel with the praise element type.
                    if (code == 0) {
                        // The TypeReference keeps PraiseBean as the element type at runtime, so
                        // the items arrive as typed beans.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", object : TypeReference<PageModel<PraiseBean>>() {}
                            )
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // Server code and message are kept on the AppException for the caller.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * Sends a single soundRecordId, as a string, to a path without the V2 segment that
     * getPraiseList uses. A successful data object is parsed into PraiseResponse.
     */
    suspend fun praise(soundRecordId: Int): Result<PraiseResponse> {
        val url = "soundRecord/praise"
        val params = HashMap<String, String>().apply {
            put("soundRecordId", soundRecordId.toString())
        }
        return try {
            // Uses the same synchronous call and explicit flags as the read-only calls, even
            // though this request changes state on the server.
            val response = getCall(false, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // PraiseResponse is built from data alone; the rest of the envelope, code
                        // and msg, is not copied into it.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", PraiseResponse::class.java
                            )
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // A failed praise keeps the server code, so callers can react to -2 or -10001
                    // as well as to other errors.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 获取分享数据
     */
    suspend fun getShareData(soundRecordId: Int) : Result<ShareData> {
        // Fetches the data used to share one recording.
        val url = "userReadStatus/forSoundShare/v2"
        val params = HashMap<String, String>().apply {
            put("soundRecordId", soundRecordId.toString())
            // platform is always the fixed value AndroidV2 next to the record id; callers cannot
            // change it.
            put("platform", "AndroidV2")
        }
        return try {
            val response = getCall(false, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // data is parsed into ShareData, and nothing else from the envelope is
                        // kept.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", ShareData::class.java
                            )
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // Errors carry the server message as processed by appendRequestIdToMsg, with
                    // the code kept as well.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * Here data is a JSON array and the result type is nullable, so success has three forms: null
     * when data is missing, an empty list when nothing matches, and parsed models otherwise.
     */
    suspend fun searchUser(searchValue: String, page: Int, pageSize: Int = PAGE_SIZE): Result<List<SearchUserModel>?> {
        val url = "social/searchUser"
        // The search text is sent unchanged, with no trimming or empty check; page and pageSize go
        // as strings.
        val params = HashMap<String, String>().apply {
            put("searchValue", searchValue)
            put("page", "$page")
            put("pageSize", "$pageSize")
        }
        return try {
            // Only three arguments are given, so getCall's remaining parameters take their
            // declared defaults instead of the explicit values the other methods pass.
            val response = getCall(false, url, params).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // getJSONArray returns null when "data" is missing, which feeds the first
                        // early return below.
                        var jsonArray = body.getJSONArray("data")
                        if (jsonArray == null) {
                            // data为null
                            return Result.success(null)
                        }

                        // An empty array returns emptyList() straight away without going through
                        // the parser.
                        if (jsonArray.isEmpty()) {
                            // 搜索结果为空
                            return Result.success(emptyList())
                        }

                        // 有结果
                        return Result.success(
                            JSON.parseArray(jsonArray.toJSONString() ?: "", SearchUserModel::class.java)
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // Nonzero codes fail exactly as in the object-based methods, with no separate
                    // handling for the array form.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * Takes no inputs. A successful data object is parsed into CommunityUserInfo, and every other
     * outcome follows the shared failure path.
     */
    suspend fun getSocialInfo() : Result<CommunityUserInfo> {
        val url = "social/getSocialInfo"
        return try {
            // Sends null params with the first argument true.
            val response = getCall(true, url, null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // A missing data object sends the parser an empty string, as in the other
                        // single-object calls.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", CommunityUserInfo::class.java
                            )
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    // Even this parameterless call can raise the verification dialog when the
                    // server answers -10001.
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // The failure keeps the server code, so an expired session (-2) can be told
                    // apart from other errors.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * 获取未读消息数量
     */
    suspend fun getUnreadMessageCount() : Result<UnReadMessageBean> {
        // Sends no parameters and passes false as getCall's first argument, unlike getSocialInfo,
        // which passes null params with true.
        val url = "social/getNoReadMessageCount"
        return try {
            val response = getCall(false, url, null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // data is parsed into UnReadMessageBean; how the count is read from it is
                        // up to the bean.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", UnReadMessageBean::class.java
                            )
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // Any nonzero code reaches callers as an AppException carrying that code.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)

        }
    }

    /**
     * 获取可能的联系人
     */
    suspend fun getPossibleConnections(page: Int, pageSize: Int = PAGE_SIZE) : Result<PageModel<FollowerBean>> {
        // Paged suggestions, with only page and pageSize sent as strings; by default each page
        // holds up to 10.
        val url = "social/getPossibleConnections"
        val params = mapOf(
            "page" to page.toString(),
            "pageSize" to pageSize.toString()
        )
        return try {
            // Passes true as getCall's first argument, as deleteMessage and getSocialInfo do.
            val response = getCall(true, url, params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    // Parsed as a raw PageModel and cast to the follower element type: the items
                    // stay raw JSON objects, which the caller turns into MayKnowUserBean.
                    if (code == 0) {
                        // The cast is unchecked because of type erasure, so it cannot fail here; a
                        // mismatch would show only when a caller reads an element as FollowerBean.
                        return Result.success(
                            JSON.parseObject(
                                body.getJSONObject("data")?.toJSONString()
                                    ?: "", PageModel::class.java
                            ) as PageModel<FollowerBean>
                        )
                    }
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    if (code == -10001) {
                        try {
                            if (showExpire.compareAndSet(false, true)) {
                                val authModel = getAuthModel(body.getJSONObject("data").toString())
                                QDApplication.getInstance().showVerifyDialog(
                                    authModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                    }
                    // Failures carry the server message and code, the same as every other method
                    // here.
                    Result.failure(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions from the call, the envelope checks or parsing end here as a failed
            // Result, as in every method above.
            Result.failure(e)

        }
    }
}
