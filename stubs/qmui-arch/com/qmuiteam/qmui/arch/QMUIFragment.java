// Working replacement for the QMUI arch module (com.qmuiteam:arch, not served): the fragment base the
// app's pages extend. A page supplies its view from onCreateView() (or overrides the framework's
// onCreateView) and may finish it in onViewCreated(rootView); translucentFull() decides whether that view fits the system windows; onBackPressed()
// is the page's back step.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    /** The page's root view. */
    protected View onCreateView() {
        return null;
    }

    /** As QMUI does, the root view is made once and given back when the page's view is made again (a pager re-attaching it). */
    private View cachedRoot;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = cachedRoot != null ? cachedRoot : onCreateView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        cachedRoot = view;
        if (view != null) {
            view.setFitsSystemWindows(!translucentFull());
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** Called once the page's root view from onCreateView() is in place. */
    protected void onViewCreated(@NonNull View rootView) {
    }

    /** Whether the page is currently shown to the user: resumed, not hidden and not marked invisible. */
    protected boolean isVisibleToUser() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    /** Whether the page draws under the status bar. */
    protected boolean translucentFull() {
        return false;
    }

    protected void onBackPressed() {
        requireActivity().finish();
    }
}
