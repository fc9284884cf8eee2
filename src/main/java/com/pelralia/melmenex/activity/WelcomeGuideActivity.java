/*
 * Shows six guide images in a ViewPager, followed by an empty seventh page. A row of grey dots
 * sits below, with a blue dot that slides under them as the user swipes. Each image page has its
 * own narration clip played through the shared SoundUtils player. The first page chains a second
 * clip when the first ends, the horn button replays the current page's clip, onResume restarts it
 * and onPause stops it. Tapping the start button, or swiping onto the blank page, writes the
 * "leading" flag to preferences and opens the phone login screen. The button is shown only while
 * the last image sits still.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.util.SoundUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends AppCompatActivity {

    private ViewPager viewPager;
    /**
     * The page count and the dot row both derive from this array's length.
     */
    private int[] images = new int[]{R.drawable.yingdao1
            , R.drawable.yingdao2, R.drawable.yingdao3, R.drawable.yingdao4,
            R.drawable.yingdao5, R.drawable.yingdao6};
    private List<ImageView> list;
    private LinearLayout ll_item;//点所在线性布局对象
    private ImageView blue_iv;//移动的蓝点
    /**
     * Pixel distance between the left edges of the first two dots; it stays zero until the first
     * layout pass.
     */
    private int pointWidth;//两个小圆点的距离值
    private Button btn;//开启app
    @BindView(R.id.horn_image)
    ImageView hornImage;
    /**
     * Index of the last selected image page, from 0 to 5; the blank seventh page is never stored
     * here.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        list = new ArrayList<>();
        ll_item = (LinearLayout) findViewById(R.id.ll_item);
        blue_iv = (ImageView) findViewById(R.id.blue_iv);
        btn = (Button) findViewById(R.id.btn);
        // Starts page 0's narration at once; the completion listener then plays the follow-up clip
        // on the same player.
        SoundUtils.getInstance().playMp3(R.raw.guide0);
        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                SoundUtils.getInstance().playMp3(R.raw.guide1);
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停止播放
                SoundUtils.getInstance().stop();
                //标识当前页面是引导页面
                SharedPreferences sp = getSharedPreferences("引导页", MODE_PRIVATE);
                // commit writes synchronously, so the flag is stored before the next screen
                // starts.
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("leading", "true");
                edit.commit();
                //跳转到登录页面
                Intent intent = new Intent(WelcomeGuideActivity.this, NewLoginPhoneActivity.class);
                startActivity(intent);
                finish();
            }
        });
        //准备数据源：引导图片和小圆点
        for (int i = 0; i < images.length; i++) {
            // Each pass adds one page image and one grey dot, so the two rows stay the same
            // length.
            ImageView iv = new ImageView(this);
            iv.setImageResource(images[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            list.add(iv);
            ImageView iv2 = new ImageView(this);
            iv2.setImageResource(R.drawable.shape_point_normal);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every dot after the first gets a 30 px left margin, a gap that pointWidth later
            // includes.
            if (i > 0) {
                lp.leftMargin = 30;
            }
            iv2.setLayoutParams(lp);
            ll_item.addView(iv2);
        }
        //获取视图树，监听layout结束事件,
        blue_iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //频繁出发的方法
                //将pointWidth计算出来,
                pointWidth = ll_item.getChildAt(1).getLeft() - ll_item.getChildAt(0).getLeft();
            }
        });
        hornImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 chains guide0 into guide1; pages 1 to 5 each play one clip, guide2 to
                // guide6.
                if (position == 0) {
                    SoundUtils.getInstance().playMp3(R.raw.guide0);
                    SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            SoundUtils.getInstance().playMp3(R.raw.guide1);
                        }
                    });
                } else if (position == 1) {
                    SoundUtils.getInstance().playMp3(R.raw.guide2);
                } else if (position == 2) {
                    SoundUtils.getInstance().playMp3(R.raw.guide3);
                } else if (position == 3) {
                    SoundUtils.getInstance().playMp3(R.raw.guide4);
                } else if (position == 4) {
                    SoundUtils.getInstance().playMp3(R.raw.guide5);
                } else if (position == 5) {
                    SoundUtils.getInstance().playMp3(R.raw.guide6);
                }
            }
        });
        VPAdapter vpAdapter = new VPAdapter();
        viewPager.setAdapter(vpAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //position + 什么  移动了的像素数是多少
                //将positionOffset 跟pointWidth结合在一起
                int totalPx = (int) (pointWidth * positionOffset + position * pointWidth);
                //左边距 params.leftMargin = 值
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) blue_iv.getLayoutParams();
                params.leftMargin = totalPx;
                //左边距改变 layoutParams相等
                blue_iv.setLayoutParams(params);
                // Reads the stored field rather than the callback argument. The button appears
                // only when the last image page is selected and the scroll has settled at offset
                // 0.
                if (WelcomeGuideActivity.this.position == (images.length - 1) && positionOffset == 0f) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Index 6 is the blank page after the six images; reaching it ends the guide the
                // same way the button does.
                if (position == 6) {
                    //停止播放
                    SoundUtils.getInstance().stop();
                    //标识当前页面是引导页面
                    SharedPreferences sp = getSharedPreferences("引导页", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("leading", "true");
                    edit.commit();
                    //跳转到登录页面
                    Intent intent = new Intent(WelcomeGuideActivity.this, NewLoginPhoneActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Stored before a clip is chosen, so the horn button and onResume replay the
                    // page now on screen.
                    WelcomeGuideActivity.this.position = position;
                    if (WelcomeGuideActivity.this.position == 0) {
                        SoundUtils.getInstance().playMp3(R.raw.guide0);
                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                SoundUtils.getInstance().playMp3(R.raw.guide1);
                            }
                        });
                    } else if (position == 1) {
                        SoundUtils.getInstance().playMp3(R.raw.guide2);
                    } else if (position == 2) {
                        SoundUtils.getInstance().playMp3(R.raw.guide3);
                    } else if (position == 3) {
                        SoundUtils.getInstance().playMp3(R.raw.guide4);
                    } else if (position == 4) {
                        SoundUtils.getInstance().playMp3(R.raw.guide5);
                    } else if (position == 5) {
                        SoundUtils.getInstance().playMp3(R.raw.guide6);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    class VPAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One more than the image count, which adds the blank page that ends the guide.
            return images.length + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets the same ImageView from list be added again when its page is
            // recreated, since a view can have only one parent.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            ImageView iv = new ImageView(WelcomeGuideActivity.this);
            // Image pages reuse the prebuilt views from list; for index 6 the fresh empty
            // ImageView is used instead.
            if (position <= list.size() - 1) {
                iv = list.get(position);
            }
            container.addView(iv);
            return iv;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the current page's narration each time the screen returns; page 0 again chains
        // into guide1.
        if (position == 0) {
            SoundUtils.getInstance().playMp3(R.raw.guide0);
            SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    SoundUtils.getInstance().playMp3(R.raw.guide1);
                }
            });
        } else if (position == 1) {
            SoundUtils.getInstance().playMp3(R.raw.guide2);
        } else if (position == 2) {
            SoundUtils.getInstance().playMp3(R.raw.guide3);
        } else if (position == 3) {
            SoundUtils.getInstance().playMp3(R.raw.guide4);
        } else if (position == 4) {
            SoundUtils.getInstance().playMp3(R.raw.guide5);
        } else if (position == 5) {
            SoundUtils.getInstance().playMp3(R.raw.guide6);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps narration from playing while the screen is not in front.
        SoundUtils.getInstance().stop();
    }
}
