/*
 * Connects the picture book fragment's fields to the views of an already inflated layout, for use
 * with ButterKnife. The constructor looks up each view by id, casts it to the field's declared
 * type and stores it directly on the fragment. unbind reverses this by nulling every field. The
 * binding is meant to be created once per inflated view, and unbind can succeed only once per
 * binding.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.RefreshListView;

public class PictureBookFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private PictureBookFragment target;

  /**
   * ButterKnife's findRequiredViewAsType throws if an id is missing from source or the view has a
   * different type, so a layout change that drops or retypes any of these ids fails here rather
   * than later at use. The quoted string names the field in that error message.
   */
  public PictureBookFragment_ViewBinding(PictureBookFragment target, View source) {
    this.target = target;

    target.allMark = Utils.findRequiredViewAsType(source, R.id.all_mark, "field 'allMark'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.huiBenBtn = Utils.findRequiredViewAsType(source, R.id.huiBen_Btn, "field 'huiBenBtn'", TextView.class);
    target.huiBenText = Utils.findRequiredViewAsType(source, R.id.huiBen_Text, "field 'huiBenText'", TextView.class);
    target.shiPinBtn = Utils.findRequiredViewAsType(source, R.id.shiPin_Btn, "field 'shiPinBtn'", TextView.class);
    target.shiPinText = Utils.findRequiredViewAsType(source, R.id.shiPin_Text, "field 'shiPinText'", TextView.class);
    target.classicsBtn = Utils.findRequiredViewAsType(source, R.id.classics_Btn, "field 'classicsBtn'", TextView.class);
    target.classicsText = Utils.findRequiredViewAsType(source, R.id.classics_Text, "field 'classicsText'", TextView.class);
    // The ids do not always match the field names: R.id.title fills titleList and R.id.content
    // fills conList. Renaming a layout id means editing the id here, not the field.
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleList'", RefreshListView.class);
    target.conList = Utils.findRequiredViewAsType(source, R.id.content, "field 'conList'", RecyclerView.class);
    target.shiPinTitleList = Utils.findRequiredViewAsType(source, R.id.shiPinTitle, "field 'shiPinTitleList'", RefreshListView.class);
    target.shiPinConList = Utils.findRequiredViewAsType(source, R.id.shiPinContent, "field 'shiPinConList'", RefreshListView.class);
    target.article_layout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'article_layout'", LinearLayout.class);
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", LinearLayout.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    target.poemBtn = Utils.findRequiredViewAsType(source, R.id.poem_Btn, "field 'poemBtn'", TextView.class);
    target.poemText = Utils.findRequiredViewAsType(source, R.id.poem_Text, "field 'poemText'", TextView.class);
    target.famousBtn = Utils.findRequiredViewAsType(source, R.id.famous_Btn, "field 'famousBtn'", TextView.class);
    target.famousText = Utils.findRequiredViewAsType(source, R.id.famous_Text, "field 'famousText'", TextView.class);
    target.poem_layout = Utils.findRequiredViewAsType(source, R.id.poem_layout, "field 'poem_layout'", LinearLayout.class);
    // Unlike the neighbouring content lists, poemContentList is bound as a plain ListView. The
    // field's declared type must accept that class.
    target.poemContentList = Utils.findRequiredViewAsType(source, R.id.poem_content, "field 'poemContentList'", ListView.class);
    target.famous_layout = Utils.findRequiredViewAsType(source, R.id.famous_layout, "field 'famous_layout'", LinearLayout.class);
    target.famousContentList = Utils.findRequiredViewAsType(source, R.id.famous_content, "field 'famousContentList'", RefreshListView.class);
    target.classics_layout = Utils.findRequiredViewAsType(source, R.id.classics_layout, "field 'classics_layout'", LinearLayout.class);
    target.classicsContentList = Utils.findRequiredViewAsType(source, R.id.classics_content, "field 'classicsContentList'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    PictureBookFragment target = this.target;
    // Calling unbind twice on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the fragment even while the nulling below runs.
    this.target = null;

    target.allMark = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.huiBenBtn = null;
    target.huiBenText = null;
    target.shiPinBtn = null;
    target.shiPinText = null;
    target.classicsBtn = null;
    target.classicsText = null;
    target.titleList = null;
    target.conList = null;
    target.shiPinTitleList = null;
    target.shiPinConList = null;
    target.article_layout = null;
    target.video_layout = null;
    target.pullToRefreshLayout = null;
    target.poemBtn = null;
    target.poemText = null;
    target.famousBtn = null;
    target.famousText = null;
    target.poem_layout = null;
    target.poemContentList = null;
    target.famous_layout = null;
    target.famousContentList = null;
    target.classics_layout = null;
    target.classicsContentList = null;
  }
}
