/*
 * Handles closing the rest reminder. It hides the reminder layout, then appends today's date to a
 * per-user date list kept through SPUtil and keyed by the current uid. The list is saved only when
 * today is absent, so repeated closes on one day store nothing new.
 */
package com.pelralia.melmenex.main

import android.view.View
import android.widget.ImageView

import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil

import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.databinding.FragmentNewReadBinding

import java.text.SimpleDateFormat

import kotlin.jvm.internal.Lambda

internal class RestRemindCloseClick(private val binding: FragmentNewReadBinding, private val fragment: NewReadFragment) : Lambda<Unit>(1), Function1<ImageView, Unit> {
        override fun invoke(view: ImageView) {
            binding.remindLayout.visibility = View.INVISIBLE
            //记录今天已关闭过提醒
            val showDays =
                SPUtil.getApkEnableArray(fragment.context, SPManager.getUid(QDApplication.getContext()))
            // The date is formatted in the device default time zone, so the stored day follows
            // local time.
            val today = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
            if (!showDays.contains(today)) {
                showDays.add(today)
                SPUtil.saveApkEnableArray(fragment.context, showDays, SPManager.getUid(QDApplication.getContext()))
            }
        }
    }
