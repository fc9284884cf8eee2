/*
 * Holds dog theme and costume state for the UI: two list StateFlows filled from DogThemeUserCase
 * and a selected-tab flow. Each buy or use call, on success, shows a tip and then reloads the
 * matching list, so collectors see the changed ownership or in-use state. Failures only show a
 * network-error tip and leave the lists as they were.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.dog.DogCostumeDTO
import com.pelralia.melmenex.bean.dog.DogThemeDTO
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.flow.MutableStateFlow

class DogThemeViewModel : BaseViewModel() {

    private val themeUserCase = DogThemeUserCase()


    ////////////////   主题相关    ////////////////

    val costumeList = MutableStateFlow<List<DogCostumeDTO>>(emptyList())  //皮肤列表状态

    val themeList = MutableStateFlow<List<DogThemeDTO>>(value = emptyList()) //主题列表状态

    /**
     * Starts on COSTUME and changes only through selectTab.
     */
    val selectedTab = MutableStateFlow(DogDecorationTab.COSTUME)

    /**
     * A successful result carrying a null list is ignored, so themeList keeps its previous value;
     * a failure also leaves it unchanged.
     */
    fun getDogThemeList() = request {
        themeUserCase.getDogThemeList()
            .onSuccess { list -> list?.let { themeList.value = it } }
            .onFailure {
                it.printStackTrace(); tipsNetError(it.message)
            }
    }

    /**
     * The analytics event with activeType 3 is pushed before the purchase request is made, so it
     * is sent whether or not the purchase succeeds. On success the caller's onSuccess runs before
     * the theme list is reloaded.
     */
    fun buyDogTheme(themeId: Int, onSuccess: () -> Unit) {
        val usePropStatistics = HashMap<String, String>()
        usePropStatistics["activeType"] = "3"
        val eventId = "logs/reportHdActive"
        AnalyticsManager.pushLogWithIdDiff(QDApplication.getContext(),eventId,usePropStatistics)
        request {
            themeUserCase.buyDogTheme(themeId)
                .onSuccess { tips("购买成功");onSuccess();getDogThemeList(); }
                .onFailure { it.printStackTrace();tipsNetError(it.message) }
        }
    }

    /**
     * Follows the same flow as buyDogTheme but logs activeType 4 and takes no callback; the reload
     * makes the newly used theme visible in themeList.
     */
    fun useDogTheme(themeId: Int) {
        val usePropStatistics = HashMap<String, String>()
        usePropStatistics["activeType"] = "4"
        val eventId = "logs/reportHdActive"
        AnalyticsManager.pushLogWithIdDiff(QDApplication.getContext(),eventId,usePropStatistics)
        request {
            themeUserCase.useDogTheme(themeId)
                .onSuccess { tips("使用成功"); getDogThemeList() }
                .onFailure { it.printStackTrace();tipsNetError(it.message) }
        }
    }

    ////////////////   服装相关    ////////////////

    fun getDogCostumeList() = request {
        themeUserCase.getDogCostumeList()
            .onSuccess { list -> list?.let { costumeList.value = it } }
            .onFailure {tipsNetError(it.message)}
    }

    /**
     * Unlike the theme purchase, this sends no analytics event and does not print the stack trace
     * on failure.
     */
    fun buyDogCostume(costumeId: Int, onSuccess: () -> Unit) = request {
        themeUserCase.buyDogCostume(costumeId)
            .onSuccess { tips("购买成功");onSuccess() ;getDogCostumeList(); }
            .onFailure {tipsNetError(it.message) }
    }

    fun useDogCostume(costumeId: Int) = request {
        themeUserCase.useDogCostume(costumeId)
            .onSuccess { tips("使用成功"); getDogCostumeList() }
            .onFailure { tipsNetError(it.message) }
    }

    fun selectTab(tab: DogDecorationTab) {
        // The flow is written only when the tab actually differs.
        if (selectedTab.value != tab) selectedTab.value = tab
    }
}
