package com.pelralia.knowledge.ui.activity

/**
 * 知识模块的通用网页页（用户协议、隐私政策等），与 App 的通用网页页相同：
 * 打开 intent 中的 "url"，标题取 "title"。
 */
class CommonWebActivity : com.pelralia.melmenex.base.CommonWebActivity()
