/*
 * Warms Glide's cache with the illustration URLs of the picture-book pages next to the one on
 * screen, so that a page turn finds its image already loaded. The three public entry points differ
 * only in how they number pages: the intro, one-based pages, or zero-based list indices. Each
 * converts to a zero-based list index for preloadAtIndex, which bounds-checks the index and skips
 * empty URLs. canPreload rejects a null context or a finishing or destroyed activity first,
 * because Glide refuses to start loads for a destroyed activity.
 */
package com.pelralia.melmenex.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.bean.ArticleDetail;

import java.util.List;

/**
 * 预加载绘本阅读页插图 URL。
 */
public final class PictureBookIllustrationPreloadUtil {

    /**
     * Only static helpers are offered, so instances cannot be created.
     */
    private PictureBookIllustrationPreloadUtil() {
    }

    /**
     * 从引言页预加载第一个绘本内容页插图。
     */
    public static void preloadFirstContentIllustrationFromIntro(Context context,
                                                                List<ArticleDetail.ContentBean> content) {
        if (!canPreload(context) || content == null || content.isEmpty()) {
            return;
        }
        preloadAtIndex(context, content, 0);
    }

    /**
     * 按从 1 开始的页码预加载相邻页插图：下一页为 content[page]，上一页为 content[page-2]。
     *
     * @param oneBasedPage      当前阅读页码（从 1 开始）
     * @param totalContentPages 页面总数
     */
    public static void preloadAdjacentForOneBasedPage(Context context,
                                                      List<ArticleDetail.ContentBean> content,
                                                      int oneBasedPage,
                                                      int totalContentPages) {
        if (!canPreload(context) || content == null || content.isEmpty()) {
            return;
        }
        // A zero or negative page or total means there is nothing valid to preload.
        if (oneBasedPage < 1 || totalContentPages < 1) {
            return;
        }
        // 当前页不是最后一页时预加载下一页
        if (oneBasedPage < totalContentPages) {
            preloadAtIndex(context, content, oneBasedPage);
        }
        // 当前页不是第一页时预加载上一页
        if (oneBasedPage > 1) {
            preloadAtIndex(context, content, oneBasedPage - 2);
        }
    }

    /**
     * 按从 0 开始的列表下标预加载相邻页插图。
     */
    public static void preloadAdjacentForRecyclerIndex(Context context,
                                                       List<ArticleDetail.ContentBean> content,
                                                       int fragmentIndex) {
        if (!canPreload(context) || content == null || content.isEmpty()) {
            return;
        }
        // An index outside the list preloads nothing, instead of its in-range neighbour.
        if (fragmentIndex < 0 || fragmentIndex >= content.size()) {
            return;
        }
        // Example: index 0 in a list of 4 preloads only index 1; index 3 preloads only index 2.
        if (fragmentIndex + 1 < content.size()) {
            preloadAtIndex(context, content, fragmentIndex + 1);
        }
        if (fragmentIndex > 0) {
            preloadAtIndex(context, content, fragmentIndex - 1);
        }
    }

    private static void preloadAtIndex(Context context, List<ArticleDetail.ContentBean> content, int fragmentIndex) {
        // Every entry point passes through this guard, so computed neighbours past either end of
        // the list are ignored.
        if (fragmentIndex < 0 || fragmentIndex >= content.size()) {
            return;
        }
        String url = content.get(fragmentIndex).getIllustration();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // preload() fetches the image into Glide's caches without a target view, and the request
        // follows the given context's lifecycle.
        Glide.with(context).load(url).preload();
    }

    private static boolean canPreload(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            // isDestroyed only exists from API 17, so older versions rely on the isFinishing check
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }
}
