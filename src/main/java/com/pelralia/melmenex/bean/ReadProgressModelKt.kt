/*
 * Builds a fixed sample ReadProgressModel for testing, with three level entries, a word count of
 * 1200 and three sample user entries; only todayReadTime varies, and it sets both todayReadTime
 * and the progress value of 0 to 3.
 */
package com.pelralia.melmenex.bean

fun createTestReadProgressModel(todayReadTime: Float): ReadProgressModel {
    
    // 默认的测试数据
    val levelInfo = listOf(
        LevelInfo("初级阅读者", 10),
        LevelInfo("初级阅读者", 25),
        LevelInfo("初级阅读者", 40)
    )
    
    // 根据阅读时间计算应该默认选中的等级
    // 如果阅读时间达到或超过了某个等级的要求，就选中相应等级
    val selectedLevel = when {
        // Checks from the highest level down, so the first match wins; a time that meets
        // levelInfo[1] but not levelInfo[2] gives 2.
        todayReadTime >= levelInfo[2].needReadTime -> 3  // 达到第3级要求
        todayReadTime >= levelInfo[1].needReadTime -> 2  // 达到第2级要求
        todayReadTime >= levelInfo[0].needReadTime -> 1  // 达到第1级要求
        else -> 0  // 未达到任何等级要求
    }
    
    
    // 默认的测试数据
    val otherUserInfo = OtherUserInfo(
        listOf(
             OtherUserInfoData("https://cdn.example/avatars/sample_40.jpg",13.5f),
                OtherUserInfoData("https://cdn.example/avatars/sample_40.jpg",21.5f),
             OtherUserInfoData("https://cdn.example/avatars/sample_40.jpg",32.5f)
            ),
        true)
    
    // readProgressChangeStatus is left at its null default.
    return ReadProgressModel(
        levelInfo = levelInfo,
        progress = selectedLevel,
        todayReadWordCount = 1200,
        todayReadTime = todayReadTime,
        otherUserInfo = otherUserInfo
    )
}
