/*
 * A bottom sheet that walks the user through a three-level province, city and area choice over the
 * JsonBean tree. It uses one RecyclerView whose adapter shows currentList at a given level. Taps
 * in the list go to setNextListData, which writes the choice into that level's tab, resets the
 * deeper tabs to the placeholder and loads the next level. Choosing an area reports all three
 * names to the ClickListener and closes the sheet. Tapping a tab that is already filled goes back
 * to that level's list, and getPos turns the tab names back into indexes.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.CitySelectAdapter;
import com.pelralia.melmenex.view.city.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class CitySelectDialog extends BottomSheetDialog {
    private Context mContext;
    private RecyclerView rvCity;
    private TextView tvProvince, tvCity, tvArea;
    private View vProvince, vCity, vArea;
    private List<JsonBean> allList;
    /**
     * The names shown at the current level. The list is cleared and refilled in place and never
     * reassigned; once the adapter exists, each refill is followed by setLevel and
     * notifyDataSetChanged.
     */
    private List<String> currentList = new ArrayList<>();

    private CitySelectAdapter adapter;
    private ClickListener clickListener;
    /**
     * Shown in tabs that have no choice yet. A tab holding this text, or an empty one, counts as
     * not chosen in the tab click checks.
     */
    private final String TAB_DEFAULT_TEXT = "请选择";

    public CitySelectDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public interface ClickListener {
        void selectDone(String province, String city, String area);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_city_select);
        // design_bottom_sheet is the Material bottom sheet container; making it transparent lets
        // the layout's own background show instead of the sheet's.
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        }
        setCanceledOnTouchOutside(false);//点击Dialog外部区域不消失
        // Neither outside touches nor back close the sheet; in this class it closes only after an
        // area is chosen.
        setCancelable(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        // Acts only once a province has been chosen. It moves the underline back to the province
        // tab and reloads the full province list, leaving all tab texts as they are.
        tvProvince.setOnClickListener(view -> {
            String tabProvinceText = tvProvince.getText().toString();
            if (!TextUtils.isEmpty(tabProvinceText) && !TAB_DEFAULT_TEXT.equals(tabProvinceText)) {
                setClickTabData(0);
                initProvinceList(allList);
            }
        });

        tvCity.setOnClickListener(view -> {
            String tabProvinceText = tvProvince.getText().toString();
            String tabCityText = tvCity.getText().toString();
            if (!TextUtils.isEmpty(tabProvinceText) && !TAB_DEFAULT_TEXT.equals(tabProvinceText) && !TextUtils.isEmpty(tabCityText) && !TAB_DEFAULT_TEXT.equals(tabCityText)) {
                setClickTabData(1);
                // getPos(1, ...) returns the index of the province in the tab, not the city's
                // index, which is what setCurrentCityList expects.
                setCurrentCityList(getPos(1, tabCityText), tabProvinceText);
            }
        });

        tvArea.setOnClickListener(view -> {
            String tabProvinceText = tvProvince.getText().toString();
            String tabCityText = tvCity.getText().toString();
            String tabAreaText = tvArea.getText().toString();
            if (!TextUtils.isEmpty(tabProvinceText) && !TAB_DEFAULT_TEXT.equals(tabProvinceText) && !TextUtils.isEmpty(tabCityText) && !TAB_DEFAULT_TEXT.equals(tabCityText) && !TextUtils.isEmpty(tabAreaText) && !TAB_DEFAULT_TEXT.equals(tabAreaText)) {
                setClickTabData(2);
                // getPos(2, ...) returns the index of the city whose areas contain the chosen
                // area, and setCurrentAreaList uses it as the city index.
                setCurrentAreaList(getPos(2, tabAreaText), tabProvinceText);
            }
        });
    }


    /**
     * Maps a tab name back to an index in the tree; -1 means not found or no data. Level 0 gives
     * the province's index. Level 1 gives the index of the province named in the province tab if
     * it has selectName as a city. Other levels give the index of the city in that province whose
     * areas include selectName. Example: provinces [A, B], where B has cities [X, Y], X has areas
     * [m] and Y has areas [p, q]. With tab B, getPos(1, "Y") is 1 (B) and getPos(2, "q") is 1 (Y).
     */
    private int getPos(int level, String selectName) {
        if (TextUtils.isEmpty(selectName)) {
            return -1;
        }
        if (null == allList || allList.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < allList.size(); ++i) {
            JsonBean jsonBean = allList.get(i);
            if (null == jsonBean) {
                continue;
            }
            if (0 == level) {
                if (TextUtils.equals(selectName, jsonBean.getName())) {
                    return i;
                }
            } else if (1 == level) {
                if (TextUtils.equals(tvProvince.getText().toString(), jsonBean.getName())) {
                    List<JsonBean.CityBean> cityBeanList = jsonBean.getCityList();
                    if (null == cityBeanList || cityBeanList.isEmpty()) {
                        return -1;
                    }
                    for (int j = 0; j < cityBeanList.size(); ++j) {
                        JsonBean.CityBean cityBean = cityBeanList.get(j);
                        if (null == cityBean) {
                            continue;
                        }
                        if (TextUtils.equals(selectName, cityBean.getName())) {
                            return i;
                        }
                    }
                }
            } else {
                if (TextUtils.equals(tvProvince.getText().toString(), jsonBean.getName())) {
                    List<JsonBean.CityBean> cityBeanList = jsonBean.getCityList();
                    if (null == cityBeanList || cityBeanList.isEmpty()) {
                        return -1;
                    }
                    for (int j = 0; j < cityBeanList.size(); ++j) {
                        JsonBean.CityBean cityBean = cityBeanList.get(j);
                        if (null == cityBean) {
                            continue;
                        }
                        List<String> areaList = cityBean.getArea();
                        if (null == areaList || areaList.isEmpty()) {
                            return -1;
                        }
                        for (int k = 0; k < areaList.size(); ++k) {
                            if (TextUtils.equals(areaList.get(k), selectName)) {
                                return j;
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Stores the tree and lists its province names at level 0. A null or empty list is stored, but
     * the shown names stay as they were.
     */
    public CitySelectDialog setAllList(List<JsonBean> allList) {
        initProvinceList(allList);
        return this;
    }

    public CitySelectDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }


    private void initView() {
        tvProvince = findViewById(R.id.tvProvince);
        vProvince = findViewById(R.id.vProvinceLine);
        tvCity = findViewById(R.id.tvCity);
        vCity = findViewById(R.id.vCityLine);
        tvArea = findViewById(R.id.tvArea);
        vArea = findViewById(R.id.vAreaLine);
        rvCity = findViewById(R.id.rvAddress);
        adapter = new CitySelectAdapter(mContext, currentList);
        // The adapter starts at level 0, matching the province names that setAllList may already
        // have put into currentList.
        adapter.setLevel(0);
        rvCity.setAdapter(adapter);
        // Each choice in the list goes to setNextListData with its position, the adapter's level
        // and the chosen name.
        adapter.setClickListener((pos, selectLevel, selectName) -> setNextListData(pos, selectLevel, selectName));
    }

    private void initProvinceList(List<JsonBean> allList) {
        this.allList = allList;
        if (null != allList && !allList.isEmpty()) {
            currentList.clear();
            for (JsonBean data : allList) {
                currentList.add(data.getName());
            }
            // adapter is null until onCreate, so setAllList can run before show(). The names are
            // already in currentList when initView builds the adapter over it.
            if (null != adapter) {
                adapter.setLevel(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void setCurrentCityList(int pos, String tabProvinceText) {
        if (TextUtils.isEmpty(tabProvinceText)) {
            return;
        }
        if (null == allList || allList.isEmpty()) {
            return;
        }
        // pos is an index into allList, coming from the adapter at level 0 or from getPos(1, ...).
        // The province at that index must still carry the tab's name, otherwise nothing changes.
        if (-1 == pos || allList.size() < pos) {
            return;
        }
        JsonBean bean = allList.get(pos);
        if (TextUtils.equals(tabProvinceText, bean.getName())) {
            List<JsonBean.CityBean> cityList = bean.getCityList();
            if (null == cityList || cityList.isEmpty()) {
                return;
            }
            List<String> cityNameList = new ArrayList<>();
            for (JsonBean.CityBean cityBean : cityList) {
                // Null cities and cities without a name are left out of the shown list.
                if (null == cityBean || null == cityBean.getName()) {
                    continue;
                }
                cityNameList.add(cityBean.getName());
            }
            currentList.clear();
            currentList.addAll(cityNameList);
            if (null != adapter) {
                adapter.setLevel(1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * pos is a city index within the province named tabProvinceText, coming from the adapter at
     * level 1 or from getPos(2, ...).
     */
    private void setCurrentAreaList(int pos, String tabProvinceText) {
        if (TextUtils.isEmpty(tabProvinceText)) {
            return;
        }
        if (-1 == pos || null == currentList || currentList.isEmpty()) {
            return;
        }
        for (JsonBean bean : allList) {
            if (TextUtils.equals(tabProvinceText, bean.getName())) {
                List<JsonBean.CityBean> cityList = bean.getCityList();
                if (null == cityList || cityList.isEmpty() || cityList.size() < pos) {
                    return;
                }
                JsonBean.CityBean cityBean = cityList.get(pos);
                if (null != cityBean && null != cityBean.getArea()) {
                    currentList.clear();
                    currentList.addAll(cityBean.getArea());
                    break;
                }
            }
        }
        if (null != adapter) {
            adapter.setLevel(2);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves the underline to the tapped tab. For levels 1 and 2, the tab before it also gets the
     * color_48484A text color used for chosen names.
     */
    private void setClickTabData(int clickLevel) {
        if (0 == clickLevel) {
            vProvince.setVisibility(View.VISIBLE);
            vCity.setVisibility(View.INVISIBLE);
            vArea.setVisibility(View.INVISIBLE);
        } else if (1 == clickLevel) {
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.color_48484A));
            vProvince.setVisibility(View.INVISIBLE);
            vArea.setVisibility(View.INVISIBLE);
            vCity.setVisibility(View.VISIBLE);
        } else {
            tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.color_48484A));
            vCity.setVisibility(View.INVISIBLE);
            vArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a choice from the list at selectLevel; empty names are ignored.
     */
    private void setNextListData(int pos, int selectLevel, String selectName) {
        if (TextUtils.isEmpty(selectName)) {
            return;
        }
        if (0 == selectLevel) {
            // Choosing a province resets the city and area tabs to the placeholder in
            // color_3F8FF7, which drops any earlier deeper choice before the city list loads.
            tvProvince.setText(selectName);
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.color_48484A));
            vProvince.setVisibility(View.INVISIBLE);
            vCity.setVisibility(View.VISIBLE);
            tvCity.setText(TAB_DEFAULT_TEXT);
            tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.color_3F8FF7));
            tvArea.setText(TAB_DEFAULT_TEXT);
            tvArea.setTextColor(ContextCompat.getColor(mContext, R.color.color_3F8FF7));
            setCurrentCityList(pos, selectName);
        } else if (1 == selectLevel) {
            tvCity.setText(selectName);
            tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.color_48484A));
            vCity.setVisibility(View.INVISIBLE);
            vArea.setVisibility(View.VISIBLE);
            tvArea.setText(TAB_DEFAULT_TEXT);
            tvArea.setTextColor(ContextCompat.getColor(mContext, R.color.color_3F8FF7));
            // pos is the chosen row's position in the city list, used as the city index; the
            // province is read back from its tab.
            setCurrentAreaList(pos, tvProvince.getText().toString());
        } else {
            tvArea.setText(selectName);
            if (null != clickListener) {
                // Reports the province and city tab texts together with the chosen area. The sheet
                // closes whether or not a listener is set.
                clickListener.selectDone(tvProvince.getText().toString(), tvCity.getText().toString(), selectName);
            }
            dismiss();
        }
    }
}
