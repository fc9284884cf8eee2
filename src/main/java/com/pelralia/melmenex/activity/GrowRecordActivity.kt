/*
 * Builds the growth record screen from a JSON string defined inline. Gson parses it into a
 * ReadProgressModel, which is handed to the readProcess view in the binding. GrowForecastFragment
 * is then placed into the container view.
 */
package com.pelralia.melmenex.activity

import com.google.gson.Gson
import com.pelralia.melmenex.Fragment.GrowForecastFragment
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.databinding.ActivityGrowRecordBinding
import com.pelralia.melmenex.viewmodel.GrowRecordViewModel

class GrowRecordActivity : SqBindActivity<ActivityGrowRecordBinding, GrowRecordViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_grow_record
    }

    override fun initData() {
        // The JSON gives progress 3, today's read time 40 and word count 20, and three levels
        // whose needReadTime values are the strings "20", "30" and "40".
        val data =
            "{\n" +
                    "    \"progress\": 3,\n" +
                    "    \"todayReadTime\": 40,\n" +
                    "    \"todayReadWordCount\": 20,\n" +
                    "    \"levelInfo\": [\n" +
                    "      {\n" +
                    "        \"levelName\": \"阅读者\",\n" +
                    "        \"needReadTime\": \"20\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"levelName\": \"阅读之星\",\n" +
                    "        \"needReadTime\": \"30\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"levelName\": \"阅读之王\",\n" +
                    "        \"needReadTime\": \"40\"\n" +
                    "      }\n" +
                    "    ]\n" +
                    "  }"
        val readProcessData = Gson().fromJson(data, ReadProgressModel::class.java)
        mBinding.readProcess.setReadProcess(readProcessData);

        val fragment = GrowForecastFragment();
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment the container already holds, and commit schedules the
        // change rather than applying it at once.
        fragmentTransaction.replace(R.id.container, fragment).commit()
    }
}
