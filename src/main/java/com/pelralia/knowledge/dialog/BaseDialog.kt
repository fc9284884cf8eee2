package com.pelralia.knowledge.dialog

/**
 * 知识模块的对话框基类就是主工程的 BaseDialog：子类给出 layoutId，init 在 setContentView 之后运行，
 * 只能由代码关闭。
 */
typealias BaseDialog = com.pelralia.melmenex.dialog.BaseDialog
