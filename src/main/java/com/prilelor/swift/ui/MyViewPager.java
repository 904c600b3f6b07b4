/*
 * ViewPager whose user swiping is off by default and can be turned on with setSwipeDisabled;
 * setCurrentItem changes pages either way.
 */
package com.prilelor.swift.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
	//为true时禁止滑动
	private boolean swipeDisabled = true; 

	public MyViewPager(Context context) { 
		super(context); 
	} 

	public MyViewPager(Context context, AttributeSet attrs) { 
		super(context, attrs); 
	} 

	@Override 
	public boolean onTouchEvent(MotionEvent event) { 
		// When swipeDisabled is true, touches are refused, so the user cannot swipe. Pages still
		// change through setCurrentItem.
		return swipeDisabled?false:super.onTouchEvent(event); 
	} 

	@Override 
	public boolean onInterceptTouchEvent(MotionEvent event) { 
		// 不拦截时事件传给子视图
		return swipeDisabled?false:super.onInterceptTouchEvent(event); 
	} 

	/**
	 * Both setCurrentItem overloads and scrollTo only call super, so programmatic paging ignores
	 * swipeDisabled.
	 */
	@Override 
	public void setCurrentItem(int item) { 
        super.setCurrentItem(item);    
	} 

	@Override 
	public void setCurrentItem(int item, boolean smoothScroll) { 
		super.setCurrentItem(item, smoothScroll); 
	} 

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
	
	/**
	 * Passing false gives touches back to the pager's own drag handling; passing true makes the
	 * pager both refuse touches and stop intercepting them.
	 */
	public void setSwipeDisabled(boolean disabled){ 
		swipeDisabled = disabled; 
	} 
}
