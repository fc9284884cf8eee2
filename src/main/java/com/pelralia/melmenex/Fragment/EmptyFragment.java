/*
 * Shows a full-size, centered TextView holding optional text passed to newInstance. The text
 * travels in the arguments Bundle, so it is still there when the system recreates the fragment
 * through its no-argument constructor.
 */
package com.pelralia.melmenex.Fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 空白占位页：没有页面可显示时使用，居中显示传入的文字（可为空）。
 */
public class EmptyFragment extends Fragment {
    private static final String ARG_TEXT = "text";

    public static EmptyFragment newInstance(String text) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        // A null text is stored as is, and onCreateView then shows an empty label.
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Covers a fragment created without newInstance, which has no arguments and so shows no
        // text.
        if (getArguments() != null) {
            textView.setText(getArguments().getString(ARG_TEXT));
        }
        return textView;
    }
}
