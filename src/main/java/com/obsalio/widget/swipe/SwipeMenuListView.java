/*
 * Swipe-menu list built on SlideListView. setAdapter wraps the caller's adapter so each row
 * becomes a horizontal layout: the caller's row view first, then one TextView per menu item. The
 * content fills the list width, so the menu items sit past the right edge, which is the hidden
 * width a SlideListView drag reveals. Each item view's click handler reads the row position from
 * the row's tag, closes the row, and reports position, menu and index to the listener.
 */
package com.obsalio.widget.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obsalio.widget.SlideListView;

/**
 * 
 * @description 行可以左滑出菜单的列表。菜单由 SwipeMenuCreator 创建，放在行内容的右侧，
 * 点击菜单项交给 OnMenuItemClickListener
 */
public class SwipeMenuListView extends SlideListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    /**
     * 每一行包上滑动菜单
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through unwrapped, so the list can still be cleared.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public interface OnMenuItemClickListener {
        /**
         * @param position 行的位置
         * @param menu 该行的菜单
         * @param index 菜单项的序号
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * 一行：横向排列的内容和菜单项，内容占满列表宽度，菜单项在右侧行外，左滑露出
     */
    private final class MenuAdapter extends BaseAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the wrapped adapter, so its notifyDataSetChanged reaches
            // the list even though the list only holds the wrapper.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row this wrapper returns is a LinearLayout it built itself, so a recycled view
            // can be cast.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.addView(adapter.getView(position, null, parent),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The creator runs only here, for a newly built row; a recycled row keeps the menu
                // and item views it was built with.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                for (int i = 0; i < menu.items.size(); i++) {
                    row.addView(createItemView(menu, i),
                            new LinearLayout.LayoutParams(menu.items.get(i).width, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else {
                // A recycled row that is still scrolled open is closed through turnNormal, which
                // also clears the list's open-row state.
                if (row.getScrollX() != 0) {
                    turnNormal();
                }
                View content = row.getChildAt(0);
                // The old content is offered back for reuse; if the wrapped adapter returns a
                // different view, that view replaces child 0 so the menu items stay after it.
                View view = adapter.getView(position, content, parent);
                if (view != content) {
                    row.removeViewAt(0);
                    row.addView(view, 0,
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // The tag is set on every bind, new or recycled, so a menu click reports the row's
            // current position.
            row.setTag(position);
            return row;
        }

        private View createItemView(SwipeMenu menu, int index) {
            SwipeMenuItem item = menu.items.get(index);
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setBackground(item.background);
            if (item.title != null) {
                view.setText(item.title);
                view.setTextSize(item.titleSize);
                view.setTextColor(item.titleColor);
            }
            if (item.icon != null) {
                // The icon goes above the title.
                view.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
            }
            view.setOnClickListener(new MenuItemClickListener(menu, index));
            return view;
        }
    }

    /**
     * 菜单项点击：收起该行，再把行的位置、菜单和序号交给监听
     */
    private final class MenuItemClickListener implements View.OnClickListener {

        private final SwipeMenu menu;
        private final int index;

        MenuItemClickListener(SwipeMenu menu, int index) {
            this.menu = menu;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // The item's parent is the row, whose tag holds the position set at its last bind.
            int position = (Integer) ((View) v.getParent()).getTag();
            // The row is closed before the listener runs, so the listener sees the list back in
            // its normal state.
            turnNormal();
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onMenuItemClick(position, menu, index);
            }
        }
    }
}
