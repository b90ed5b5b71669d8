/*
 * Shows a timed product section: a looping banner whose pages are grids of products, and a
 * countdown to an end time. setData splits the products into pages of numColumns and hands them to
 * the banner through BannerDataHolder and CrazyItemAdapter. It also builds a gesture detector that
 * reports a leftward fling on the last page through CallBack.onRight, and starts a TimeCount.
 * TimeCount writes the remaining time every second and hides the whole view when it reaches zero.
 * The window callbacks stop the countdown on detach and rebuild it from endMillis on attach, so it
 * stays tied to wall-clock time.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.a.c;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseListAdapter;
import com.valmetro.happyshopping.bean.home.MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity;
import com.valmetro.happyshopping.callback.ItemClickCallBack;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.DateUtils;
import com.valmetro.happyshopping.utils.UrlUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @title：抢购专区
 */
public class CrazyView extends LinearLayout {

    ConvenientBanner cbCrazy;
    TextView tvEndTime;
    GestureDetector gestureDetector;
    /**
     * Minimum horizontal fling distance in pixels for onRight; only the fling handler reads it.
     */
    int flaggingWidth;
    CountDownTimer timer;
    /**
     * Wall-clock end of the countdown in milliseconds, set by setData; onAttachedToWindow rebuilds
     * the timer from it so time spent detached is still counted.
     */
    long endMillis;

    public CrazyView(Context context) {
        super(context);
        // Every constructor inflates the layout here, so cbCrazy and tvEndTime exist before the
        // banner setup or setData use them.
        initView();
    }

    public CrazyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CrazyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initBannerView() {
        cbCrazy.setPageIndicator(new int[]{R.mipmap.page_indicator_unfocused, R.mipmap.page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // With looping on, paging past the last page continues at the first; the fling check in
        // setData still compares getCurrentItem with the last page index.
        cbCrazy.setCanLoop(true);

        // Only the simple name of class c is used: a class of that name is looked up in the
        // transforms package by reflection and installed as the page transformer.
        String transformerClassSimpleName = c.class.getSimpleName();

        try {
            String pkgName = "com.ToxicBakery.viewpager.transforms";
            // Class.forName and newInstance need that class on the classpath with an accessible
            // no-argument constructor; each of the three caught failures only prints a stack trace
            // and leaves the page transformer unset.
            Class clazz = Class.forName(pkgName + "." + transformerClassSimpleName);
            com.a.a.a.a transformer = (com.a.a.a.a) clazz.newInstance();
            cbCrazy.getViewPager().setPageTransformer(true, transformer);
            // Only this transformer name changes the scroll duration, to 1200; any other name
            // keeps the banner's default.
            if (transformerClassSimpleName.equals("StackTransformer")) {
                cbCrazy.setScrollDuration(1200);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Passing this as root attaches the inflated children to this layout, so the findViewById
        // calls below find them.
        inflate(getContext(), R.layout.layout_view_crazy, this);
        tvEndTime = (TextView) findViewById(R.id.tv_crazy_end);
        cbCrazy = (ConvenientBanner) findViewById(R.id.cb_crazy);
        // Must run after cbCrazy is found, since initBannerView dereferences it.
        initBannerView();
    }


    /**
     * When the detector reports a qualifying fling, the event is changed to ACTION_CANCEL before
     * children see it. This stops the banner from also handling that gesture as a swipe or tap.
     * Until setData creates the detector, touches pass straight to the children.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        // The detector's verdict only rewrites the action; the return value comes from the normal
        // dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is set only by setData, so a view that never received data starts no countdown
        // when attached.
        if (timer != null) {
            timer.cancel();
            // The old timer is cancelled so two timers never write the same TextView. The new one
            // counts what is left until endMillis: an end 60 s away, after 20 s detached, gives
            // 40000 ms. A passed end gives 0, for which CountDownTimer calls onFinish at once and
            // the view is hidden.
            timer = new TimeCount(Math.max(0, endMillis - System.currentTimeMillis()), 1000, this, tvEndTime);
            timer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            // Stops the ticks while detached; onAttachedToWindow starts a fresh timer rather than
            // resuming this one.
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * time is an end moment in Unix seconds, converted below. numColumns is the number of products
     * per banner page and must be positive because it is used as a modulus. Each call rebuilds the
     * pages, gesture detector and timer.
     */
    public void setData(long time, final int numColumns, final ProductEntity[] lsData, final ItemClickCallBack<ProductEntity> itemClickCallBack, final CallBack callBack) {
        // One inner list per banner page, in product order.
        final List<List<ProductEntity>> list = new ArrayList<>();
        if (lsData != null && lsData.length > 0) {
            List<ProductEntity> l = null;
            for (int i = 0; i < lsData.length; i++) {
                // A new page starts at every index divisible by numColumns; e.g., 7 products with
                // numColumns 3 give pages [0,1,2], [3,4,5] and [6]. Since index 0 always opens a
                // page, l is set before any element is added.
                if (i % numColumns == 0) {
                    l = new ArrayList<ProductEntity>();
                    list.add(l);
                }
                if (l != null) {
                    l.add(lsData[i]);
                }
            }
        }
        //设置列表
        if (list != null && !list.isEmpty()) {
            // A null or empty array skips setPages, so the banner keeps whatever pages it already
            // had.
            cbCrazy.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    // Every page holder gets the same column count and click callback.
                    return new BannerDataHolder(numColumns, itemClickCallBack);
                }
            }, list);
        }
        // The threshold is a quarter of the width, refreshed on each fling; for example, 1080 px
        // gives 270 px.
        flaggingWidth = getWidth() / 4;//滑动最后一页后右滑就跳转界面
        // The listener closes over this call's list, so the last-page test uses the current page
        // count; the new detector replaces any earlier one.
        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean flagged = false;
                flaggingWidth = getWidth() / 4;
                //当滑到最后一页才处理
                if (cbCrazy.getCurrentItem() == (list.size() - 1)) {
                    // The horizontal distance must exceed the vertical one, so mostly vertical
                    // flings are ignored.
                    if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                        // e1.getX() - e2.getX() is positive when the finger moves left. At width
                        // 1080 the threshold is 270, so a fling from x 900 to x 500 gives 400 and
                        // fires onRight. One from 500 to 900 gives -400: it passes this outer test
                        // but fails the inner one, so rightward flings never count.
                        if (e1.getX() - e2.getX() <= -flaggingWidth || e1.getX() - e2.getX() >= flaggingWidth) {
                            //向左滑动
                            if (e1.getX() - e2.getX() >= flaggingWidth) {
                                // flagged is set even without a callBack, so a qualifying fling is
                                // still turned into a cancel in dispatchTouchEvent.
                                flagged = true;
                                if (callBack != null) {
                                    //给外部调用者反映结果
                                    callBack.onRight();
                                }
                            }
                        }
                    }
                }
                return flagged;
            }
        });

        // Each new data set starts on the first page; with no pages the call is skipped.
        if (list.size() > 0) {
            cbCrazy.setcurrentitem(0);
        }

        // time becomes milliseconds and then a duration from now; e.g., an end 90 s from now gives
        // 90000 ms.
        long existT = time * 1000;
        long currentT = System.currentTimeMillis();
        // An end at or before now gives a zero duration, so the timer finishes at once and the
        // section is hidden.
        if (existT > currentT) {
            time = existT - currentT;
        } else {
            time = 0;
        }
        endMillis = currentT + time;
        // Ticks once per second. Each call replaces the previous timer, and when it ends the whole
        // section is hidden.
        if (timer != null) {
            timer.cancel();
        }
        timer = new TimeCount(time, 1000, this, tvEndTime);//第一个参数表示总时间，第二个参数表示间隔时间。
        timer.start();
    }

    /**
     * One banner page. UpdateUI uses gv_items, which only createView sets, so createView must run
     * first for each holder.
     */
    class BannerDataHolder implements Holder<List<ProductEntity>> {

        private NoScrollGridView gv_items;//子项商品
        private int numColumns;
        private ItemClickCallBack<ProductEntity> itemClickCallBack;

        public BannerDataHolder(int numColumns, ItemClickCallBack<ProductEntity> itemClickCallBack) {
            super();
            this.numColumns = 3;
            this.numColumns = numColumns;
            this.itemClickCallBack = itemClickCallBack;
        }

        @Override
        public void UpdateUI(Context context, int position, List<ProductEntity> data) {
            // The grid gets the same column count that setData used to split pages, so each page
            // fills one row.
            gv_items.setNumColumns(numColumns);
            // A new adapter is built for each bind; an empty page leaves it without data.
            CrazyItemAdapter adapter = new CrazyItemAdapter(context);
            if (data != null && !data.isEmpty()) {
                adapter.setData(data);
            }
            adapter.setItemClick(itemClickCallBack);
            gv_items.setAdapter(adapter);
        }

        @Override
        public View createView(Context context) {
            View item = View.inflate(context, R.layout.layout_crazy_page, null);
            gv_items = (NoScrollGridView) item.findViewById(R.id.gv_crazy_item);
            return item;
        }
    }

    //==================================================================================
    //                            抢购专区的适配器
    //==================================================================================

    static class CrazyItemAdapter extends BaseListAdapter<ProductEntity> {

        public CrazyItemAdapter(Context app) {
            super(app);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The entity is read by position from BaseListAdapter's data list.
            final ProductEntity entity = (ProductEntity) data.get(position);
            ViewHolder viewHolder = null;
            // A row is inflated only when no view is offered for reuse; a reused view carries its
            // ViewHolder in its tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.layout_crazy_gv_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //加载商品图片
            String picUrl = UrlUtils.getImageUrl(entity.getPic());
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), picUrl, viewHolder.iv_goodsThumb, ImageLoaderPartner.getOptions(R.mipmap.loding_failed730, R.mipmap.loding200));
            //加载商品名称
            viewHolder.tv_goodsName.text(CommonUtils.buildTagText("mipmap/ic_crazy_zhijiang", 20, "#595959", entity.getName()));
            //加载商品现价
            viewHolder.tv_goodsPrice.setText("\uffe5" + entity.getPrice());
            //加载商品原价,与打折标签
            if (1 == entity.getIsdiscount()) {//如果打折
                // A discounted product shows the tag and its old price struck through.
                setVisible(viewHolder.iv_discountTag);
                viewHolder.tv_goodsOldPrice.setText("\uffe5" + entity.getLastprice());
                setVisible(viewHolder.tv_goodsOldPrice);
                CommonUtils.setMiddleLine(viewHolder.tv_goodsOldPrice);
            } else {
                // The else branch undoes all of that, because a reused row may still show the
                // previous product's discount state.
                setGone(viewHolder.iv_discountTag);
                CommonUtils.cancelMiddleLine(viewHolder.tv_goodsOldPrice);
                setGone(viewHolder.tv_goodsOldPrice);
            }

            //处理点击事件
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time and receives the row position, the
                    // product and 0.
                    if (getItemClick() != null) {
                        getItemClick().onItemClick(position, entity, 0);
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches a row's views so findViewById runs once per inflated row.
         */
        static class ViewHolder {
            //加载商品图片 UrlUtils.getImageUrl(goodsEntity.getPic())
            ImageView iv_goodsThumb;
            //打折标签
            ImageView iv_discountTag;
            //加载商品名称
            TagTextView tv_goodsName;
            //加载商品现价 ￥"+goodsEntity.getPrice()
            TextView tv_goodsPrice;
            //加载商品原价，有中划线 ￥"+goodsEntity.getLastprice()
            TextView tv_goodsOldPrice;

            public ViewHolder(View view) {
                //加载商品图片
                iv_goodsThumb = (ImageView) view.findViewById(R.id.iv_goodsThumb);
                //打折标签
                iv_discountTag = (ImageView) view.findViewById(R.id.iv_discountTag);
                //加载商品名称
                tv_goodsName = (TagTextView) view.findViewById(R.id.tv_goodsName);
                //加载商品现价
                tv_goodsPrice = (TextView) view.findViewById(R.id.tv_goodsPrice);
                //加载商品原价
                tv_goodsOldPrice = (TextView) view.findViewById(R.id.tv_goodsOldPrice);
            }
        }

    }

    /**
     * Counts down from the given milliseconds in steps of countDownInterval, writing the remaining
     * time to textView on each tick.
     */
    static class TimeCount extends CountDownTimer {

        private final CrazyView crazyView;
        private final TextView textView;

        public TimeCount(long millisInFuture, long countDownInterval, CrazyView crazyView, TextView textView) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.crazyView = crazyView;
            this.textView = textView;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            textView.setText("00:00:00");
            // The entire CrazyView, not only its text, is set to GONE.
            crazyView.setVisibility(GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            textView.setText(DateUtils.FormatMiss(millisUntilFinished));
        }
    }

    /**
     * onRight has an empty default, so callers subclass and override it only if they need it.
     */
    public static abstract class CallBack {
        //当不能向右滑动进行调用
        public void onRight() {
        }
    }
}
