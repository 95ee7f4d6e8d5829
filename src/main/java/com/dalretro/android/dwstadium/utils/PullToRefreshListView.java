package com.dalretro.android.dwstadium.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;

/**
 * A ListView with a header row at its top: pulling the list down past the header, while the top
 * of the list shows, and letting go calls the OnRefreshListener. A new adapter ends the refresh.
 */
public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener onRefreshListener;
	private final TextView header;
	/** Where the pull started; -1 when the touch did not start at the top of the list. */
	private float pullStartY = -1;
	private boolean releaseToRefresh;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, 24, 0, 24);
		header.setText(R.string.ptr_pull_to_refresh);
		// not selectable, so a tap on it never reaches the item click listener
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		header.setText(R.string.ptr_pull_to_refresh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pullStartY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			releaseToRefresh = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (pullStartY >= 0) {
				releaseToRefresh = event.getY() - pullStartY > header.getHeight();
				header.setText(releaseToRefresh ? R.string.ptr_release_to_refresh : R.string.ptr_pull_to_refresh);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (releaseToRefresh && onRefreshListener != null) {
				header.setText(R.string.ptr_refreshing);
				onRefreshListener.onRefresh();
			}
			releaseToRefresh = false;
			pullStartY = -1;
			break;
		}
		return super.onTouchEvent(event);
	}
}
