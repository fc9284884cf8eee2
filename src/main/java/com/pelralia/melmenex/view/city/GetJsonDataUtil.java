/*
 * Reads a whole asset text file into one String, line by line, using InputStreamReader's default
 * charset. The reader is closed by try-with-resources even when reading fails.
 */
package com.pelralia.melmenex.view.city;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 里的 json 文件（省市区数据）。
 */
public class GetJsonDataUtil {

    /**
     * 读不到时返回已读到的内容（可能为空字符串）。
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine strips line terminators, so lines are joined with nothing between
                    // them; JSON needs no newlines between tokens.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
