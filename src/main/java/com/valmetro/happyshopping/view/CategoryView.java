/*
 * Builds a horizontal bar of equally weighted CategoryItemView tabs from the beans an adapter
 * supplies, and tracks which tab is selected. setCategoryAdapter resets the selection and rebuilds
 * every tab. Each tab's click handler either flips the sort of the already selected tab or moves
 * the selection and repaints all tabs. It then reports the 1-based index to the listener.
 * mSelectedStarCount and mCategorys are shared between the build step and those handlers.
 */
package com.valmetro.happyshopping.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valmetro.happyshopping.bean.home.FilterCategoryBean;
import com.valmetro.happyshopping.utils.DisplayUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryView extends LinearLayout{
  public static final String TAG = "CategoryView";
  private CategoryAdapter mAdapter;
  private List<FilterCategoryBean> mCategoryList;
  private List<CategoryItemView> mCategorys = new ArrayList<>();
  private LayoutInflater inflater;
  private OnCategoryItemChangedListener mCategoryItemChangedListener;

  public OnCategoryItemChangedListener getmCategoryItemChangedListener() {
    return mCategoryItemChangedListener;
  }

  public void setmCategoryItemChangedListener(OnCategoryItemChangedListener mCategoryItemChangedListener) {
    this.mCategoryItemChangedListener = mCategoryItemChangedListener;
  }

  public CategoryView(Context context) {
    this(context,null);
  }
  public CategoryView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }
  /**
   * 1-based index of the selected item, compared with CategoryItemView.getmIndex(). It is 0 until
   * the first tap and goes back to 0 when the adapter is set, as the callers then load unsorted.
   */
  private int mSelectedStarCount;

  public void setCategoryAdapter(CategoryAdapter adapter)
  {
    this.mAdapter = adapter;
    mSelectedStarCount = 0;
    constructionCategorys();
  }

  private void constructionCategorys()
  {
    // Old tabs are dropped from both the layout and mCategorys so that positions stay aligned with
    // mCategoryList.
    removeAllViews();
    mCategorys.clear();
    if (mAdapter != null)
    {
      // With a null adapter the previous mCategoryList is kept and rebuilt from.
      mCategoryList = mAdapter.getCategorys();
    }
    if ((mCategoryList != null) && (mCategoryList.size() > 0))
    {
      Log.d("CategoryView", "" + mCategoryList.size());
      for (int i = 0; i < mCategoryList.size(); i++)
      {
        final FilterCategoryBean been = ((FilterCategoryBean)mCategoryList.get(i));
        CategoryItemView view = new CategoryItemView(getContext());
        // Indexes are 1-based so that 0 in mSelectedStarCount can mean no tap yet.
        view.setIndex(i + 1);
        view.setData(been);
        view.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
        params.weight = 1.0F;
        // With mSelectedStarCount at 0 this matches no tab. The first tab is marked selected after
        // the loop, but the stored index stays 0.
        if (i == mSelectedStarCount - 1) {
          view.setSelecteds(true);
        } else {
          view.setSelecteds(false);
        }
        if (i == 2) {
          view.setWidth(DisplayUtils.px2dip(UIUtils.getContext(), 0));
        }
        view.setOnClickListener(new OnClickListener()
        {
          public void onClick(View v)
          {
            // Tapping the tab that is already selected counts as a re-click: its arrow flips and
            // the index is unchanged. Because the index is 0 after a rebuild, the first tap on tab
            // 1 counts as a change, not a re-click.
            if (mSelectedStarCount == ((CategoryItemView)v).getmIndex())
            {
              LoggUtils.d("CategoryView", "OnItemReClick");
              notifyOnItemReClick(v);
              mSelectedStarCount = ((CategoryItemView)v).getmIndex();
            }
            else
            {
              // Example: tab 1 is selected and tab 3 is tapped. The index becomes 3, tab 3 turns
              // selected with HIGH and the others revert to DEFAULT. Tapping tab 3 again turns it
              // to LOW.
              mSelectedStarCount = ((CategoryItemView)v).getmIndex();
              notifyOnSelectedItemChanged();
            }
            // The listener hears every tap, re-clicks included, after the tab state has been
            // updated.
            if (mCategoryItemChangedListener != null) {
              mCategoryItemChangedListener.OnCategoryItemChanged(mSelectedStarCount,((CategoryItemView)v));
            }
          }
        });
        addView(view, params);
        mCategorys.add(view);
      }
      ((CategoryItemView)mCategorys.get(0)).setSelecteds(true);
    }
  }

  private void notifyOnItemReClick(View item) {
    CategoryItemView view = (CategoryItemView) item;
    view.oppositeSort();
  }

  @SuppressLint({"NewApi", "ResourceAsColor"})
  private void notifyOnSelectedItemChanged()
  {
      ((CategoryItemView)mCategorys.get(0)).setSelecteds(true);
      // Loops over mCategoryList but indexes mCategorys; constructionCategorys gives both the same
      // length.
      for (int i = 0; i < mCategoryList.size(); i++) {
          if (i == mSelectedStarCount - 1) {
              ((CategoryItemView)mCategorys.get(i)).setSelecteds(true);
          }else {
              ((CategoryItemView)mCategorys.get(i)).setSelecteds(false);
          }
      }
  }

  /**
   * Supplies the beans shown by the bar; getCategorys is read again on each setCategoryAdapter
   * call.
   */
  public static abstract interface CategoryAdapter
  {
    public abstract int getSelectedCategoryCount();

    public abstract List<FilterCategoryBean> getCategorys();
  }

  public static  interface OnCategoryItemChangedListener
  {
    public abstract void OnCategoryItemChanged(int category , CategoryItemView item);
  }
}
