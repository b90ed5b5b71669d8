/*
 * Renders one tab of a filter bar as text whose color and right-hand sort arrow follow its state.
 * setData applies the bean's title, text size and unselected color. setSelecteds then switches the
 * color and sort state, and oppositeSort flips an already selected tab between HIGH and LOW. The
 * arrow is drawn only after setCanLowHigh(true), which setData calls only for the tab whose title
 * equals the literal it checks. Other tabs still store a sort type but show no icon.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.bean.home.FilterCategoryBean;
import com.valmetro.happyshopping.utils.LoggUtils;

public class CategoryItemView extends TextView {
    private static final String TAG = "CategoryItemView";
    /**
     * 1-based position in the bar, set by the container and compared there with its selected
     * index.
     */
    private int mIndex;
    private boolean isSelected = false;
    private FilterCategoryBean mData;
    private boolean isCanLowHigh = false;
    /**
     * Starts at -1, which oppositeSort treats as having no sort state to flip.
     */
    private int sortType = -1;
    public CategoryItemView(Context context) {
        this(context, null);
    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setData(FilterCategoryBean been) {
        this.mData = been;
        if(mData != null) {
            setText(been.getTitle());
            if ("价格".equals(been.getTitle())) {
                setCanLowHigh(been.isCanHighLow());
            }
            // attribute keys: 0 = text size, 3 = selected color, 4 = normal color
            setTextSize((Float) been.getmAttrs().get(FilterCategoryBean.Attrs.TEXTSIZE));
            setTextColor((Integer) been.getmAttrs().get(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED));
            // Tabs that allow high/low sorting start at DEFAULT and the rest at NONE, so only the
            // first kind can later toggle.
            if (been.isCanHighLow()) {
                setSortType(SortType.DEFAULT);
            } else {
                setSortType(SortType.NONE);
            }
        }
    }

    public void setSelecteds(boolean isSelected) {
        this.isSelected = isSelected;
        // Selecting always resets the tab to HIGH, so a later re-click via oppositeSort moves it
        // to LOW. Deselecting always returns it to DEFAULT.
        if(isSelected && mData != null) {
            setTextColor((Integer) mData.getmAttrs().get(FilterCategoryBean.Attrs.TEXTCOLOR_SELECTED));
            setSortType(SortType.HIGH);
        }else if (mData != null) {
            setTextColor((Integer) mData.getmAttrs().get(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED));
            setSortType(SortType.DEFAULT);
        }
    }

    /**
     * The value is stored even when the tab cannot sort, but the drawable changes only when
     * isCanLowHigh is true. Each icon gets bounds of its minimum size because setCompoundDrawables
     * draws nothing without bounds.
     */
    public void setSortType(int sortType){
        this.sortType = sortType;
        if(isCanLowHigh() ) {
            switch (sortType) {
                case SortType.NONE:
                    setCompoundDrawables(null, null, null, null);
                    break;
                case SortType.DEFAULT:
                    Drawable defaultDrawable = getResources().getDrawable(R.mipmap.sort_default);
                    defaultDrawable.setBounds(0, 0, defaultDrawable.getMinimumWidth(), defaultDrawable.getMinimumHeight());
                    setCompoundDrawables(null, null, defaultDrawable, null);
                    break;
                case SortType.HIGH:
                    Drawable highDrawable = getResources().getDrawable(R.mipmap.sort_high);
                    highDrawable.setBounds(0, 0, highDrawable.getMinimumWidth(), highDrawable.getMinimumHeight());
                    setCompoundDrawables(null, null, highDrawable, null);
                    break;
                case SortType.LOW:
                    Drawable lowDrawable = getResources().getDrawable(R.mipmap.sort_low);
                    lowDrawable.setBounds(0, 0, lowDrawable.getMinimumWidth(), lowDrawable.getMinimumHeight());
                    setCompoundDrawables(null, null, lowDrawable, null);
                    break;
            }
        }
    }

    public void oppositeSort(){
        // Only HIGH and LOW toggle, for example 2 becomes 1 and 1 becomes 2. DEFAULT, NONE and the
        // initial -1 are left unchanged.
        if(sortType>=0) {
            LoggUtils.d(TAG,"oppositeSort"+sortType);
            if (sortType == SortType.HIGH) {
                setSortType(SortType.LOW);
            } else if (sortType == SortType.LOW) {
                setSortType(SortType.HIGH);
            }
        }
    }

    public int getSortType(){
        // Reports -1 when no bean has been set, whatever sortType holds.
        return mData!=null?sortType:-1;
    }

    public boolean isCanLowHigh() {
        return isCanLowHigh;
    }

    public void setCanLowHigh(boolean isCanLowHigh) {
        this.isCanLowHigh = isCanLowHigh;
    }

    /**
     * Plain int codes shared by setSortType, oppositeSort and the container's listener through
     * getSortType.
     */
    public static class SortType {
        public final static int DEFAULT = 0;
        public final static int LOW = 1;
        public final static int HIGH = 2;
        public final static int NONE = 3;
    }
}
