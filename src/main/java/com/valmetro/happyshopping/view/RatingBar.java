package com.valmetro.happyshopping.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valmetro.happyshopping.R;

/**
 * A horizontal row of star images built once in the constructor from XML attributes, with defaults
 * of 5 stars at 20 each. setStar gives the first N children the fill drawable and the rest the
 * empty one. When clickable, tapping a star sets the rating to that star's 1-based position and
 * then reports it to the listener. The drawable setters only change fields, so they take effect on
 * the next setStar. The image size is read only while the stars are built.
 */
public class RatingBar extends LinearLayout {
	private float starImageSize;
	private int   starCount;
	private Drawable starEmptyDrawable;
	private Drawable starFillDrawable;
	public void setStarFillDrawable(Drawable starFillDrawable) {
		this.starFillDrawable = starFillDrawable;
	}
	public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
		this.starEmptyDrawable = starEmptyDrawable;
	}
	public void setStarImageSize(float starImageSize) {
		this.starImageSize = starImageSize;
	}
	
	boolean mClickable;
	//点击后的监听事件
	public interface OnRatingChangeListener {
		void onRatingChange(int RatingCount);
	}
	public void setmClickable(boolean mClickable) {
		this.mClickable = mClickable;
	}
	OnRatingChangeListener onRatingChangeListener;
	public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
		this.onRatingChangeListener = onRatingChangeListener;
	}
	
	public RatingBar(Context context, AttributeSet attrs){
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		//读取布局文件中的自定义属性
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
		// The fallback 20 is in raw pixels, because getDimension returns the default value without
		// converting it.
		starImageSize = typedArray.getDimension(R.styleable.RatingBar_starImageSize, 20);
		starCount = typedArray.getInteger(R.styleable.RatingBar_starImageCount, 5);
		starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBar_starEmptyDrawable);
		starFillDrawable = typedArray.getDrawable(R.styleable.RatingBar_starFillDrawable);
		mClickable = typedArray.getBoolean(R.styleable.RatingBar_clickable, false);
		typedArray.recycle();
		// The child count is fixed here, and setStar clamps every rating to this same starCount.
		for(int i=0;i<starCount;i++){
			ImageView imageView = getStarImageView(context, attrs);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mClickable){
						// indexOfChild is 0-based, so tapping the third star gives 3. The stars
						// are redrawn before the listener is called.
						setStar(indexOfChild(v)+1);
						if(onRatingChangeListener!=null){
							onRatingChangeListener.onRatingChange(indexOfChild(v)+1);
						}
					}
				}
			});
			addView(imageView);
		}
	}
	
	//初始化每一个星星
	private ImageView getStarImageView(Context context, AttributeSet attrs) {
		ImageView imageView = new ImageView(context);
		// The float size is rounded to whole pixels, so 20.6 becomes 21.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Math.round(starImageSize),Math.round(starImageSize));
		imageView.setLayoutParams(layoutParams);
		imageView.setPadding(0, 0, 10, 0);
		imageView.setImageDrawable(starEmptyDrawable);
		imageView.setMaxWidth(10);
		imageView.setMaxHeight(10);
		return imageView;
	}

	/**
	 * Every child is expected to be one of the star ImageViews added in the constructor. For
	 * example, with 5 stars setStar(7) fills all 5 and setStar(-2) empties all of them.
	 */
	public void setStar(int startCount) {
		if(startCount > this.starCount)
			startCount = this.starCount;
		if(startCount < 0)
			startCount = 0;
		for(int i=0; i<startCount; i++) {
			((ImageView)getChildAt(i)).setImageDrawable(starFillDrawable);
		}
		// Runs from the last star down to startCount, covering exactly the stars the first loop
		// left untouched.
		for(int i=this.starCount - 1; i>=startCount; i--) {
			((ImageView)getChildAt(i)).setImageDrawable(starEmptyDrawable);
		}
	}

}
