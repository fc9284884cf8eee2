/*
 * Wraps each dog-related server endpoint in a suspend function that returns a Kotlin Result
 * instead of throwing. Each method other than getCurrentWeekCheckinStatus builds a path and an
 * optional parameter map, runs the request from getCall, and walks the same when chain. An
 * unsuccessful status or a null body gives a fixed-message exception. A body code of 0 has its
 * data parsed with fastjson into the target type. Any other code becomes an AppException carrying
 * that code and a message from appendRequestIdToMsg, after code -2 or -10001 may raise a dialog.
 * getCurrentWeekCheckinStatus computes the current Monday-to-Sunday range and delegates to
 * getCheckinStatus.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.DogBehaviourDto
import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO
import com.pelralia.melmenex.bean.dog.DogCheckinStatus
import com.pelralia.melmenex.bean.dog.DogFoodType
import com.pelralia.melmenex.bean.dog.DogReadTaskDetail
import com.pelralia.melmenex.bean.dog.DogShowerType
import com.pelralia.melmenex.bean.dog.HdV3GrowMemoirs
import com.pelralia.melmenex.bean.dog.InteractReturnInfo
import com.pelralia.melmenex.bean.dog.NewDogBehaviourDto
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The class has no fields of its own. The only shared mutable state its methods touch is
 * showExpire, which every error branch reads and writes, so one method's verification dialog
 * affects what the others show.
 */
class DogUserCase: BaseModel() {
    /**
     * Sends foodId as the only parameter to hdV3/feed and, on code 0, maps the data object onto
     * InteractReturnInfo. Every outcome, including a thrown exception, comes back as a Result, so
     * callers inspect the Result rather than catching.
     */
    suspend fun feed(foodId: Int): Result<InteractReturnInfo> {
        val url = "hdV3/feed"
        val params = mapOf("foodId" to foodId)

        return try {
            // execute() hands back the response directly, so the method does not continue until
            // the server answers or an exception is thrown. Any such exception lands in the outer
            // catch.
            val response = getCall(false, url, params, null, false, false, false).execute()

            when {
                // A non-successful HTTP status returns before the body is read. It gets the same
                // fixed message and no code as a null body, so callers cannot tell these two cases
                // apart.
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                // Reached only for a successful status whose body is null. This guard is what lets
                // the later branches dereference body() with !!.
                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                // fastjson's getIntValue yields 0 when the code key is absent, so a body with no
                // code at all is treated as success. The !! cannot fail here because the previous
                // branch already returned for a null body.
                response.body()!!.getIntValue("code") == 0 -> {
                    // The data object is serialised back to text and parsed again to map it onto
                    // the bean. When data is absent, orEmpty hands the parser an empty string
                    // instead of null.
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, InteractReturnInfo::class.java)
                    Result.success(obj)
                }

                else -> {
                    // Only nonzero codes reach this branch. The code is read again because the
                    // when conditions do not keep it in a variable.
                    val responseCode = response.body()!!.getIntValue("code")
                    // -2 raises the account-expiry dialog only when SPManager reports a logged-in
                    // user; a logged-out user gets just the failure Result. The failure is
                    // returned in both cases.
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        // compareAndSet(false, true) lets only the first -10001 response open the
                        // verification dialog. Later ones, from this or any other method, see true
                        // and skip it until the flag is cleared.
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            // The -10001 payload is turned into text for getAuthModel rather than
                            // passed on as a JSONObject. If data is absent, assigning it to the
                            // non-null JSONObject declaration throws here, before any dialog is
                            // built.
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            // The lambda given to showVerifyDialog is what clears the guard after
                            // a successful show. If it never runs, none of these methods shows
                            // another verification dialog.
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        // The flag was already set by compareAndSet, so clearing it here keeps a
                        // broken payload or a throwing getAuthModel from blocking every later
                        // verification dialog.
                        showExpire.set(false)
                        // The exception is only printed; the method goes on to return the failure
                        // Result below.
                        e.printStackTrace()
                    }

                    // msg may be null if the server omits it. appendRequestIdToMsg receives it
                    // together with the response headers, and its return value becomes the
                    // exception message.
                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    // The server code is kept on the AppException, which lets callers branch on
                    // values such as -2 or -10001 even after the dialogs above have been shown.
                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (
            e: Exception,
        ) {
            // Anything thrown by getCall, execute or fastjson parsing is returned rather than
            // rethrown, so no Exception escapes this method.
            Result.failure(e)
        }
    }

    /**
     * Calls hdV3/wash with washId as its only parameter. The success payload is the same
     * InteractReturnInfo type feed returns, so both results can be handled by one code path.
     */
    suspend fun shower(washId: Int): Result<InteractReturnInfo> {
        val url = "hdV3/wash"
        val params = mapOf("washId" to washId)

        return try {
            // The first getCall argument is false here and in every other endpoint except adoptDog
            // and refuseAdoptRemind, which pass true. The fourth argument is null and the last
            // three are false in all of them.
            val response = getCall(false, url, params, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, InteractReturnInfo::class.java)
                    Result.success(obj)
                }

                else -> {
                    // This failure branch repeats feed's handling statement for statement. A
                    // change to how codes are handled has to be made in every method of the class.
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        // Because showExpire is shared, a -10001 here while another method's
                        // verification dialog is still open yields only the failure Result, with
                        // no second dialog.
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (
            e: Exception,
        ) {
            Result.failure(e)
        }
    }

    /**
     * Sends readTaskAssociatedBehaveTypeId to hd/v2/getReadTaskCoins. On success the data object
     * is mapped to HaplessdogPageInitDataDTO, the same type getDogInfo and getFullWeekCheckInCoins
     * return.
     */
    suspend fun getReadTaskCoins(readTaskAssociatedBehaveTypeId: Int): Result<HaplessdogPageInitDataDTO> {
        val url = "hd/v2/getReadTaskCoins"
        val params = mapOf("readTaskAssociatedBehaveTypeId" to readTaskAssociatedBehaveTypeId)
        return try {
            val response = getCall(false, url, params, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, HaplessdogPageInitDataDTO::class.java)
                    Result.success(obj)
                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    // Nothing here guards against repeats for -2, so each -2 response for a
                    // logged-in user calls showAccountExpireDialog again. Whether that stacks
                    // dialogs depends on that method alone.
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    // The failure is returned whether or not a dialog was shown, so UI reacting to
                    // this Result can appear together with the dialog.
                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (
            e: Exception,
        ) {
            Result.failure(e)
        }
    }

    /**
     * Passes both dates through unchanged as startDate and endDate. The success value is nullable:
     * null means the response had no data array, which differs from an empty list for data [].
     */
    suspend fun getCheckinStatus(startDate: String,endDate: String) : Result<List<DogCheckinStatus>?> {
        val url = "hdV3/getCheckInStatus"
        // getCurrentWeekCheckinStatus supplies these strings as yyyy-MM-dd. Other callers must
        // match whatever format the server accepts, since nothing here checks them.
        val params = mapOf("startDate" to startDate,"endDate" to endDate)
        return try {
            val response = getCall(false, url, params, null, false, false, false).execute()

            when {
                !response.isSuccessful ->  Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    // data is read as an array here, not an object. getJSONArray gives null when
                    // the key is missing.
                    val jsonArray = response.body()?.getJSONArray("data")

                    // There are three outcomes. A missing array gives success(null); [] gives an
                    // empty list without parsing; anything else is reserialised and parsed into
                    // DogCheckinStatus items, so seven objects give a list of seven.
                    if (jsonArray == null) Result.success(null)
                    else if (jsonArray.isEmpty())  Result.success(listOf())
                    else Result.success(JSON.parseArray(jsonArray.toJSONString() ?: "", DogCheckinStatus::class.java))

                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()
                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The date range is built locally and then handed to getCheckinStatus, so the Result shape,
     * the null and empty handling, and the dialogs all come from that method.
     */
    suspend fun getCurrentWeekCheckinStatus() : Result<List<DogCheckinStatus>?>{
        // Calendar.getInstance uses the default time zone and the current moment, so the week is
        // the device's local week at the time of the call.
        val calendar = Calendar.getInstance()
        // Setting DAY_OF_WEEK keeps the calendar inside the current week as Calendar defines it.
        // The first day of week is set to Monday beforehand, so on a Sunday the preceding Monday
        // is picked whatever the default locale says. The time of day is kept but not
        // formatted.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // The start date is formatted before the calendar is moved on. Reordering these two steps
        // would send the Sunday as both dates.
        val startDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)

        // Adding to DAY_OF_WEEK moves the date forward by whole days and carries into the next
        // month or year. A Monday on the 28th of a 30-day month gives an end date on the 4th of
        // the next month.
        calendar.add(Calendar.DAY_OF_WEEK, 6)
        val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)

        // The dates go out as the inclusive Monday and Sunday of the week; any ordering or
        // inclusivity rules beyond that are the server's.
        return getCheckinStatus(startDate,endDate)
    }

    /**
     * Sends the afterRead boolean to hdV3/checkPopup. Unlike most methods here, it expects data to
     * be a bare number rather than an object.
     */
    suspend fun checkAccountStatus(afterRead: Boolean): Result<Int> {
        val url = "hdV3/checkPopup"
        val params = mapOf("afterRead" to afterRead)
        return try {
            val response = getCall(false, url, params, null, false, false, false).execute()

            when {
                !response.isSuccessful ->  Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    // data is read with getString instead of getJSONObject, so numeric data such
                    // as 1 becomes the text "1", which fastjson parses back to 1.
                    val jsonString = response.body()?.getString("data").orEmpty()
                    // javaObjectType requests java.lang.Integer rather than the primitive int, the
                    // boxed type that parseObject's generic return and Result<Int> work with.
                    val obj = JSON.parseObject(jsonString, Int::class.javaObjectType)
                    Result.success(obj)
                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())
                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (
            e: Exception,
        ) {
            Result.failure(e)
        }
    }

    /**
     * Sends the new name under the name key to hdV3/changeName. The success value is typed Any, so
     * nothing in this class depends on the shape of the returned data.
     */
    suspend fun changeDogName(name: String): Result<Any> {
        val url = "hdV3/changeName"
        val params = mapOf("name" to name)

        return try {
            val response = getCall(false, url, params, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    // Parsing to Any::class.java yields an untyped value; callers that need fields
                    // from it have to cast.
                    val obj = JSON.parseObject(jsonString, Any::class.java)
                    Result.success(obj)
                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Takes no parameters, so null is passed as the parameter map. The whole data object becomes
     * one HaplessdogPageInitDataDTO describing the user's dog state.
     */
    suspend fun getDogInfo(): Result<HaplessdogPageInitDataDTO> {
        val url = "hdV3/getUserInfo"

        return try {
            // Passing null rather than an empty map matches the other parameterless methods in
            // this class.
            val response = getCall(false, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    // A code-0 response without a data object reaches the parser as an empty
                    // string, so the value inside a success Result is not guaranteed to be
                    // populated.
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, HaplessdogPageInitDataDTO::class.java)
                    Result.success(obj)
                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Reads hd/v2/behavelog/latestonemonth and returns DogBehaviourDto items. It uses the same
     * null, empty and list split as getCheckinStatus.
     */
    suspend fun fetchLastMonthBehaviour() : Result<List<DogBehaviourDto>?> {
        val url = "hd/v2/behavelog/latestonemonth"

        return try {
            val response = getCall(false, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    // As in the other list methods, an absent array and an empty one are kept
                    // apart: null versus an empty list.
                    val jsonArray = response.body()?.getJSONArray("data")

                    if (jsonArray == null) Result.success(null)
                    else if (jsonArray.isEmpty())  Result.success(listOf())
                    else Result.success(JSON.parseArray(jsonArray.toJSONString() ?: "", DogBehaviourDto::class.java))

                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()
                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns NewDogBehaviourDto items from hdV3/getCoinChangeLog. fetchLastMonthBehaviour returns
     * DogBehaviourDto for its log instead, so the two lists are of different element types.
     */
    suspend fun getCoinChangeRecord() : Result<List<NewDogBehaviourDto>?> {
        val url = "hdV3/getCoinChangeLog"

        return try {
            val response = getCall(false, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonArray = response.body()?.getJSONArray("data")

                    if (jsonArray == null) Result.success(null)
                    else if (jsonArray.isEmpty())  Result.success(listOf())
                    else Result.success(JSON.parseArray(jsonArray.toJSONString() ?: "", NewDogBehaviourDto::class.java))

                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    // The logged-in check is repeated for every failing call, so a -2 arriving
                    // after logout produces only the AppException.
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Lists DogFoodType entries from hdV3/getFoodList. An empty server list gives an empty Kotlin
     * list rather than null, which lets callers tell "no foods" from "no data field".
     */
    suspend fun fetchFoodList() : Result<List<DogFoodType>?> {
        val url = "hdV3/getFoodList"

        return try {
            val response = getCall(false, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonArray = response.body()?.getJSONArray("data")

                    // The empty-array branch returns listOf() directly and skips the
                    // reserialise-and-parse step.
                    if (jsonArray == null) Result.success(null)
                    else if (jsonArray.isEmpty())  Result.success(listOf())
                    else Result.success(JSON.parseArray(jsonArray.toJSONString() ?: "", DogFoodType::class.java))

                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()
                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Lists DogShowerType entries from hdV3/getShowerList, with the same null and empty handling
     * as fetchFoodList.
     */
    suspend fun fetchShowerTypeList(): Result<List<DogShowerType>?> {
        val url = "hdV3/getShowerList"

        return try {
            val response = getCall(false, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonArray = response.body()?.getJSONArray("data")

                    if (jsonArray == null) Result.success(null)
                    else if (jsonArray.isEmpty())  Result.success(listOf())
                    else Result.success(JSON.parseArray(jsonArray.toJSONString() ?: "", DogShowerType::class.java))

                }

                else -> {
                    // The code read here is the raw server value; any code other than -2 or
                    // -10001, for example a positive one, goes straight to the AppException with
                    // no dialog.
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()
                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Calls hd/v2/getFullWeekCheckinCoins with no parameters and maps data to
     * HaplessdogPageInitDataDTO, the same type getReadTaskCoins returns for its reward.
     */
    suspend fun getFullWeekCheckInCoins() : Result<HaplessdogPageInitDataDTO> {
        val url = "hd/v2/getFullWeekCheckinCoins"

        return try {
            val response = getCall(false, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, HaplessdogPageInitDataDTO::class.java)
                    Result.success(obj)
                }

                else -> {
                    // The -2 and -10001 checks below are independent, so the two dialogs are never
                    // raised for one response: a code can only equal one of them.
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (
            e: Exception,
        ) {
            Result.failure(e)
        }
    }

    /**
     * Calls hd/v2/readtaskDetail with no parameters and maps the data object onto
     * DogReadTaskDetail.
     */
    suspend fun getReadTaskDetails(): Result<DogReadTaskDetail> {
        val url = "hd/v2/readtaskDetail"

        return try {
            val response = getCall(false, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    // The data object is required to be an object here; if the server returned an
                    // array under data, getJSONObject would throw and the outer catch would turn
                    // that into a failure.
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, DogReadTaskDetail::class.java)
                    Result.success(obj)
                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (
            e: Exception,
        ) {
            Result.failure(e)
        }
    }

    /**
     * Calls hdV3/getGrowMemoirs with no parameters and maps the data object onto HdV3GrowMemoirs.
     */
    suspend fun getGrowthMemoir(): Result<HdV3GrowMemoirs> {
        val url = "hdV3/getGrowMemoirs"

        return try {
            val response = getCall(false, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, HdV3GrowMemoirs::class.java)
                    Result.success(obj)
                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (
            e: Exception,
        ) {
            Result.failure(e)
        }
    }


    /**
     * Calls hdV3/upgrade with no parameters. The value type is Void, so what matters to a caller
     * is success versus failure and, on failure, the AppException code.
     */
    suspend fun upgradeDog(): Result<Void> {
        val url = "hdV3/upgrade"

        return try {
            val response = getCall(false, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, Void::class.java)
                    Result.success(obj)
                }

                else -> {
                    // A failing upgrade still goes through the shared dialog logic, so a -10001
                    // here can open the verification dialog just as a read call would.
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()
                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Calls hdV3/adopt with no parameters and a Void value. Apart from the path, it differs from
     * upgradeDog only in passing true as the first getCall argument.
     */
    suspend fun adoptDog(): Result<Void> {
        val url = "hdV3/adopt"

        return try {
            // This and refuseAdoptRemind are the only calls in the class that pass true as the
            // first getCall argument.
            val response = getCall(true, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, Void::class.java)
                    Result.success(obj)
                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (
            e: Exception,
        ) {
            Result.failure(e)
        }
    }

    /**
     * Calls hdV3/refuseRemindAdopt with no parameters and a Void value. Like adoptDog, it passes
     * true as the first getCall argument.
     */
    suspend fun refuseAdoptRemind(): Result<Void> {
        val url = "hdV3/refuseRemindAdopt"

        return try {
            val response = getCall(true, url, null, null, false, false, false).execute()

            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))

                response.body()!!.getIntValue("code") == 0 -> {
                    val jsonString = response.body()?.getJSONObject("data")?.toJSONString().orEmpty()
                    val obj = JSON.parseObject(jsonString, Void::class.java)
                    Result.success(obj)
                }

                else -> {
                    val responseCode = response.body()!!.getIntValue("code")
                    if (responseCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                        showAccountExpireDialog()

                    try {
                        if (responseCode == -10001 && showExpire.compareAndSet(false, true)) {
                            val data: JSONObject = response.body()!!.getJSONObject("data")
                            val authString = data.toString()
                            val model = getAuthModel(authString)
                            showVerifyDialog(QDApplication.getInstance(), model) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val baseMsg = response.body()?.getString("msg")
                    val fullMsg = appendRequestIdToMsg(baseMsg, response.headers())

                    // As in every method here, the returned AppException carries the server code;
                    // the generic Exception is used only for HTTP failure or a missing body.
                    Result.failure(AppException(fullMsg, responseCode))
                }
            }
        } catch (
            e: Exception,
        ) {
            // Exceptions from parsing, from the call itself or from the dialog helpers outside the
            // inner try all end here as a failure Result.
            Result.failure(e)
        }
    }
}
