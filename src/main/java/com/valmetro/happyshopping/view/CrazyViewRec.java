/*
 * Shows a timed product section as a horizontal RecyclerView whose items are sized so numColumns
 * fit across totalWidth. A FlowIndicator marks which group of numColumns is showing, and a
 * countdown runs to an end time. setData builds or reuses CrazyItemRecAdapter, sizes the indicator
 * and restarts the TimeCount. It also installs a scroll listener that moves the indicator and
 * reports a further drag at the end of the list through CallBack.onRight. TimeCount updates the
 * text each second and hides the whole section when it ends; detach cancels it and attach rebuilds
 * it from endMillis. A press on this layout stops its ancestors from intercepting touches until
 * release.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseRecyclerAdapter;
import com.valmetro.happyshopping.bean.home.MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity;
import com.valmetro.happyshopping.callback.ItemClickCallBack;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.DateUtils;
import com.valmetro.happyshopping.utils.UrlUtils;
import com.valmetro.happyshopping.utils.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * @title：抢购专区用RecyclerView实现的
 */
public class CrazyViewRec extends LinearLayout {

    TextView tvEndTime;
    RecyclerView recyclerView;
    CrazyItemRecAdapter adapter;
    /**
     * One dot per group of numColumns products; the selected dot follows scrolling.
     */
    FlowIndicator flowIndicator;
    CountDownTimer timer;
    /**
     * Wall-clock end in milliseconds, kept so onAttachedToWindow can restart the countdown with
     * the time actually left.
     */
    long endMillis;

    public CrazyViewRec(Context context) {
        super(context);
        initView();
    }

    public CrazyViewRec(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CrazyViewRec(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Ceiling of total / numColumns: 7 products with 3 columns give 2 + 1 = 3 dots, while 6 give
     * exactly 2. numColumns must be non-zero.
     */
    private int getIndicatorSize(int total, int numColumns) {
        int indicatorSize;
        if (total % numColumns == 0) {
            indicatorSize = total / numColumns;
        } else {
            indicatorSize = total / numColumns + 1;
        }
        return indicatorSize;
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_view_crazy_2, this);
        tvEndTime = (TextView) findViewById(R.id.tv_crazy_end);
        flowIndicator = (FlowIndicator) findViewById(R.id.flowInd_crazy);
        recyclerView = (RecyclerView) findViewById(R.id.rv_crazy);
        // Horizontal orientation makes the list scroll sideways, which the dx test in the scroll
        // listener relies on.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Walks up every ancestor and sets the same flag on each. A cast failure at an ancestor that
     * is not a ViewGroup, or any other exception, ends the walk quietly; ancestors already reached
     * keep the flag.
     */
    private void setParentTouchDisallow(boolean isDisallow) {
        try {
            ViewGroup viewGroup = (ViewGroup) getParent();
            while (viewGroup != null) {
                viewGroup.requestDisallowInterceptTouchEvent(isDisallow);
                viewGroup = (ViewGroup) viewGroup.getParent();
            }
        } catch (Exception localException) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Set on press so no ancestor takes over the gesture while it is in progress;
                // moves leave the flag as it is.
                setParentTouchDisallow(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel lets ancestors intercept again.
                setParentTouchDisallow(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null until setData runs, so nothing starts for a view that never got data.
        if (timer != null) {
            timer.cancel();
            // Rebuilt from endMillis so detached time counts; e.g., 60 s left at detach and 20 s
            // away gives 40000 ms. A passed end gives 0, for which onFinish runs at once and hides
            // the view.
            timer = new TimeCount(Math.max(0, endMillis - System.currentTimeMillis()), 1000, this, tvEndTime);
            timer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            // Stops the ticks while detached; the next attach starts a fresh timer.
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * totalWidth is in pixels and endTime is an end moment in Unix seconds. numColumns sets how
     * many items fit across and how many share one indicator dot; it must be non-zero.
     */
    public void setData(long totalWidth, long endTime, final int numColumns, final List<ProductEntity> data, final ItemClickCallBack<ProductEntity> itemClickCallBack, final CallBack callBack) {
        // The adapter is made only on the first call, so item width uses the first call's
        // totalWidth and numColumns; later calls reuse it with new data.
        if (adapter == null) {
            // 4.5 dp of margin on each side of every item, converted to pixels for this screen.
            int horizontalSpace = DisplayUtils.dip2px(getContext(), 4.5f);
            adapter = new CrazyItemRecAdapter(getContext(), totalWidth, horizontalSpace, numColumns);
        }
        adapter.setItemClick(itemClickCallBack);
        recyclerView.setAdapter(adapter);

        // A null or empty list hides the indicator with INVISIBLE, which keeps its space, and
        // gives the adapter no new data.
        if (data != null && data.size() > 0) {
            adapter.setData(data);
            // e.g., 8 products with numColumns 4 give 2 dots, with the first selected.
            int indicatorSize = getIndicatorSize(data.size(), numColumns);
            flowIndicator.setSeletion(0);
            flowIndicator.setCount(indicatorSize);
            flowIndicator.setVisibility(VISIBLE);
        } else {
            flowIndicator.setVisibility(INVISIBLE);
        }

        // endTime is turned from Unix seconds into a duration in milliseconds; e.g., an end 90 s
        // from now gives 90000, and a past end gives 0, which hides the section at once.
        long existT = endTime * 1000;
        long currentT = System.currentTimeMillis();
        if (existT > currentT) {
            endTime = existT - currentT;
        } else {
            endTime = 0;
        }
        // Kept so the timer can be rebuilt with the correct remaining time after a detach.
        endMillis = currentT + endTime;
        // Each call replaces the earlier timer with one ticking every 1000 ms. When a timer ends,
        // the whole section is set to GONE.
        if (timer != null) {
            timer.cancel();
        }
        timer = new TimeCount(endTime, 1000, this, tvEndTime);//第一个参数表示总时间，第二个参数表示间隔时间。
        timer.start();
        // 通知数据已经改变
        adapter.notifyDataSetChanged();
        // Replaces any earlier listener, so its two flags start fresh on each setData.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the latest scroll moved toward later items.
            boolean isSlidingTolast = false;
            // Armed when scrolling stops at the last item after moving toward it.
            boolean isRightEnabeld = false;

            // onRight needs two steps. First, a scroll toward the end settles with the last item
            // visible, which arms isRightEnabeld. Then the next drag that starts while the last
            // item is still visible fires onRight once and disarms. A first swipe that reaches the
            // end therefore never fires it.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取最后一个可见的item position
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部，并且是向右滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingTolast) {
                        isRightEnabeld = true;
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (isRightEnabeld) {
                        int lastItemIndex = totalItemCount - 1;
                        if (lastVisibleItem == lastItemIndex) {
                            if (callBack != null) {
                                callBack.onRight();
                            }
                            isRightEnabeld = false;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // In this horizontal list a positive dx means the content moved to show later
                // items; zero or negative clears the flag.
                if (dx > 0) {
                    //大于0表示，正在向右滚动
                    isSlidingTolast = true;
                } else {
                    //小于等于0表示停止或向左滚动
                    isSlidingTolast = false;
                }
                //得到显示的项目
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // firstVisibleItem is read from findLastVisibleItemPosition, so the dot follows
                // the last visible item; e.g., last visible position 7 with 3 columns selects dot
                // 7 / 3 = 2.
                int firstVisibleItem = manager.findLastVisibleItemPosition();
                // Skips -1, which the manager gives when nothing is visible, and positions past
                // the adapter's count.
                if (firstVisibleItem >= 0 && firstVisibleItem < adapter.getItemCount()) {
                    int parent = firstVisibleItem / numColumns;
                    flowIndicator.setSeletion(parent);
                }
            }
        });

    }

    //==================================================================================
    //                       数据加载的内部类 CrazyItemRecAdapter
    //==================================================================================

    static class CrazyItemRecAdapter extends BaseRecyclerAdapter<ProductEntity, CrazyItemRecAdapter.ViewHolder> {

        ViewGroup.MarginLayoutParams params;

        public CrazyItemRecAdapter(Context context, long totalWidth, int horizontalSpace, int numColumns) {
            super(context);
            // Leaves room for a margin on both sides of each item. With totalWidth 1080, 3 columns
            // and a 12 px space, itemW is (1080 - 72) / 3 = 336, and 336 + 12 + 12 = 360 per item,
            // so three fill the width exactly. Integer division drops any remainder.
            long itemW = (totalWidth - 2 * numColumns * horizontalSpace) / numColumns;
            // One params object, built once, is applied to every bound item; height follows the
            // parent.
            params = new ViewGroup.MarginLayoutParams((int) itemW, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = horizontalSpace;
            params.rightMargin = horizontalSpace;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {

            // Items come by position from BaseRecyclerAdapter's data source.
            final ProductEntity goodsEntity = getDataSource().get(position);
            //设置item的宽高
            viewHolder.itemView.setLayoutParams(params);
            //加载商品图片
            String picUrl = UrlUtils.getImageUrl(goodsEntity.getPic());
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), picUrl, viewHolder.iv_goodsThumb, ImageLoaderPartner.getOptions(R.mipmap.loding_failed730, R.mipmap.loding200));
            //加载商品名称
            viewHolder.tv_goodsName.text(CommonUtils.buildTagText("mipmap/ic_crazy_zhijiang", 20, "#595959", goodsEntity.getName()));
            //加载商品现价
            viewHolder.tv_goodsPrice.setText("\uffe5" + goodsEntity.getPrice());
            //加载商品原价,与打折标签
            if (1 == goodsEntity.getIsdiscount()) {//如果打折
                // A discounted product shows the tag and its old price struck through.
                setVisible(viewHolder.iv_discountTag);
                viewHolder.tv_goodsOldPrice.setText("\uffe5" + goodsEntity.getLastprice());
                setVisible(viewHolder.tv_goodsOldPrice);
                CommonUtils.setMiddleLine(viewHolder.tv_goodsOldPrice);
            } else {
                // Undone in full here, since a recycled holder may still show a previous product's
                // discount state.
                setGone(viewHolder.iv_discountTag);
                CommonUtils.cancelMiddleLine(viewHolder.tv_goodsOldPrice);
                setGone(viewHolder.tv_goodsOldPrice);
            }

            //处理点击事件
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time and receives the bound position, the
                    // product and 0.
                    if (getItemClick() != null) {
                        getItemClick().onItemClick(position, goodsEntity, 0);
                    }
                }
            });

        }

        @Override
        public CrazyItemRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against parent without attaching gives the item RecyclerView layout
            // params; the RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_crazy_gv_item, parent, false);
            return new CrazyItemRecAdapter.ViewHolder(view);
        }

        /**
         * Looks up each item's views once, when the holder is created.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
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
                super(view);
                //加载商品图片
                iv_goodsThumb = (ImageView) view.findViewById(R.id.iv_goodsThumb);
                //打折标签
                iv_discountTag = (ImageView) view.findViewById(R.id.iv_discountTag);
                //加载商品名称
                tv_goodsName = (TagTextView) view.findViewById(R.id.tv_goodsName);
                //加载商品现价
                tv_goodsPrice = (TextView) view.findViewById(R.id.tv_goodsPrice);
                //加载商品原价+中划线
                tv_goodsOldPrice = (TextView) view.findViewById(R.id.tv_goodsOldPrice);
            }
        }

    }

    /**
     * Counts down from the given milliseconds at countDownInterval, writing the remaining time to
     * textView on each tick.
     */
    static class TimeCount extends CountDownTimer {

        private final CrazyViewRec crazyView;
        private final TextView textView;

        public TimeCount(long millisInFuture, long countDownInterval, CrazyViewRec crazyView, TextView textView) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.crazyView = crazyView;
            this.textView = textView;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            textView.setText("00:00:00");
            // The entire CrazyViewRec, not only its text, is set to GONE.
            crazyView.setVisibility(GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            textView.setText(DateUtils.FormatMiss(millisUntilFinished));
        }
    }

    /**
     * onRight has an empty default, so callers subclass and override it only if they need the
     * end-of-list notice.
     */
    public static abstract class CallBack {
        //当不能向右滑动进行调用
        public void onRight() {
        }
    }


}
