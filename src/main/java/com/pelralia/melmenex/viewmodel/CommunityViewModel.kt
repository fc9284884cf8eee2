/*
 * Holds the community screen's data as LiveData fields and fills them from the user and banner use
 * cases. Each fire-and-forget method runs its use-case call inside request and checks the returned
 * Result. On success, some of them post the value to the matching LiveData; on failure, every one
 * of them shows tipsNetError with the exception message. The two list fetches share one list type
 * and choose their target LiveData by an int flag. The suspend methods return the use-case Result
 * unchanged, so the caller handles success and failure.
 */
package com.pelralia.melmenex.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.bean.CommunityUserInfo
import com.pelralia.melmenex.bean.FollowerBean
import com.pelralia.melmenex.bean.PageModel
import com.pelralia.melmenex.bean.PraiseBean
import com.pelralia.melmenex.bean.PraiseResponse
import com.pelralia.melmenex.bean.ShareData
import com.pelralia.melmenex.bean.deskmate.DmBannerInfo
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.viewmodel.dm.DmHomePageCase

class CommunityViewModel : BaseViewModel() {

    /**
     * Serves every community call here; dmUseCase serves only the banner fetch.
     */
    private val userCase = CommunityUserCase()

    private val dmUseCase = DmHomePageCase()

    /**
     * Written only by getSocialInfo and read by observers; postValue lets the request block
     * publish without switching threads.
     */
    val communityUserInfoLiveData = UnPeekLiveData<CommunityUserInfo>()

    /** 成长之星列表 */
    val growStarsLiveData = UnPeekLiveData<CommunityProgresserList>()

    /** 关注列表 */
    val followListLiveData = UnPeekLiveData<CommunityProgresserList>()

    /** 早做列表 */
    val exampleListLiveData = UnPeekLiveData<CommunityProgresserList>()

    /** 推荐列表 */
    val recommendListLiveData = UnPeekLiveData<CommunityProgresserList>()

    /**
     * Filled only by getDmBannerInfo.
     */
    val bannerInfoLiveData= UnPeekLiveData<DmBannerInfo>()

    fun getSocialInfo() {
        request {
            val result = userCase.getSocialInfo()
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked first.
                result.getOrThrow().let { communityUser ->
                    communityUserInfoLiveData.postValue(communityUser)
                }
            }
            // Non-null only when the call failed, so this branch and the success branch never both
            // run.
            result.exceptionOrNull()?.let {
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 获取推荐列表（type=1 成长之星，其他为推荐）
     */
    fun getRecommendList(page: Int, type: Int, onFailure: (Throwable) -> Unit = {}) {
        request {
            val result = userCase.getRecommendList(page, type)
            if (result.isSuccess) {
                result.getOrThrow().let { list ->
                    if (type == 1) {
                        growStarsLiveData.postValue(list)
                    } else {
                        recommendListLiveData.postValue(list)
                    }
                }
            }
            result.exceptionOrNull()?.let {
                // The caller's callback runs before the error tip; the default callback does
                // nothing.
                onFailure(it)
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 获取关注列表或早做列表（relationType=1 关注，其他为早做）
     */
    fun getFollowAndExampleList(page: Int, relationType: Int, onFailure: (Throwable) -> Unit = {}) {
        request {
            val result = userCase.getFollowAndExampleList(page, relationType)
            if (result.isSuccess) {
                result.getOrThrow().let { list ->
                    if (relationType == 1) {
                        followListLiveData.postValue(list)
                    } else {
                        exampleListLiveData.postValue(list)
                    }
                }
            }
            result.exceptionOrNull()?.let {
                onFailure(it)
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 关注用户，返回 Result 由调用者处理
     */
    suspend fun followUser(userId: Int, relationType: Int): Result<Any> {
        // Runs in the caller's coroutine without request, so a failure shows no error tip unless
        // the caller shows one.
        return userCase.followUser(userId, relationType)
    }

    /**
     * 获取未读消息数量
     */
    fun getUnReadMessageCount() {
        request {
            val result = userCase.getUnreadMessageCount()
            result.onSuccess { bean ->
                // 成功时暂无处理
            }
            // Failures show only the tip; there is no onFailure callback for this call.
            result.exceptionOrNull()?.let {
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 获取消息列表
     */
    fun getMessageList(page: Int, onFailure: (Throwable) -> Unit = {}) {
        request {
            val result = userCase.getMessageList(page)
            result.onSuccess { pageModel ->
                // 成功时暂无处理
            }
            result.exceptionOrNull()?.let {
                // Same order as the list fetches: callback first, then the network-error tip.
                onFailure(it)
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 删除消息
     * @param messageIds 消息ID列表
     */
    fun deleteMessage(messageIds: List<Int>) {
        request {
            val result = userCase.deleteMessage(messageIds)
            result.isSuccess
            // The id list goes to the use case as one call, and any failure shows a single tip.
            result.exceptionOrNull()?.let {
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 获取可能认识的人（挂起函数，分页）
     */
    suspend fun getPossibleFriendList(page: Int): Result<PageModel<FollowerBean>> {
        // Bypasses request like the other suspend methods, so the page number and error handling
        // belong to the caller.
        return userCase.getPossibleConnections(page)
    }

    /**
     * 获取点赞列表（挂起函数）
     */
    suspend fun getPraiseList(sourceRecordId: Int, page: Int): Result<PageModel<PraiseBean>> {
        // The third argument is fixed at 30 for every page, and only sourceRecordId and page vary.
        return userCase.getPraiseList(sourceRecordId, page, 30)
    }

    /**
     * 点赞（挂起函数）
     */
    suspend fun praiseRecord(soundRecordId: Int): Result<PraiseResponse> {
        // The Result is returned unchanged, so the caller updates any praise state itself.
        return userCase.praise(soundRecordId)
    }

    /**
     * 获取分享数据（挂起函数）
     */
    suspend fun getShareData(soundRecordId: Int): Result<ShareData> {
        return userCase.getShareData(soundRecordId)
    }

    /**
     * 获取 Banner 信息
     */
    fun getDmBannerInfo() {
        request {
            // Uses the separate banner use case; on success the info is posted to
            // bannerInfoLiveData.
            val result = dmUseCase.fetchBannerInfo()
            if (result.isSuccess) {
                result.getOrThrow().let { info ->
                    bannerInfoLiveData.postValue(info)
                }
            }
            result.exceptionOrNull()?.let {
                tipsNetError(it.message)
            }
        }
    }
}
