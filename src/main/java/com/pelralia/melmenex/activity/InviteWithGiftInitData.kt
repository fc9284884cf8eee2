/*
 * Launches rule-picture loading in its own coroutine, then returns only the job running base setup
 * with barrage and prize loading.
 */
package com.pelralia.melmenex.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun InviteWithGiftActivity.launchInitData(scope: CoroutineScope): Job {
    scope.launch {
        loadRulePicture()
    }
    return scope.launch {
        initBaseActivityData {
            loadBarrageData()
            initPrizeItemData()
        }
    }
}
