/*
 * Backs a file list view with a position-keyed selection map, where each row shows an icon, name,
 * size or directory info, modification time and a checkbox. Selection state lives in selectFlags,
 * indexed by list position rather than by File, so callers must clear or rebuild it when the list
 * contents change, or flags will attach to whatever file now sits at that index. The static
 * isSelectMore switch only decides checkbox visibility in getView. Callers set flags through
 * setSelectFlags and then call notifyDataSetChanged to redraw.
 */
package com.telrelix.xbox.filemanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.util.FileUtil;
import com.veldeno.game.baidu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JMBaseAdapter extends BaseAdapter {

    private Context mcontext = null;
    private List<File> mfiles = null;

    /**
     * Missing keys read as unselected; a key may also hold false after setSelectFlags(position,
     * false).
     */
    private SparseArray<Boolean> selectFlags = new SparseArray<Boolean>();
    /**
     * Static, so toggling multi-select mode affects rows of every adapter instance the next time
     * they are bound.
     */
    public static boolean isSelectMore = false;

    public static final int VIEWMODE_LIST = 0;
    public static final int VIEWMODE_ICON = 1;

    public JMBaseAdapter(Context context, List<File> list) {
        mcontext = context;
        mfiles = list;
    }



    static class ListHolder {
        ImageView mfileIcon;
        TextView mfileName;
        TextView mfileSize;
        TextView mfileTime;
        CheckBox mselect;
        RelativeLayout content;

    }

    public void clearSelectFlags() {
        selectFlags.clear();
    }

    /**
     * Marks positions 0 to size-1; keys beyond a later, shorter list stay set until
     * clearSelectFlags.
     */
    public void allSelectFlags() {
        for (int i = 0; i < mfiles.size(); i++) {
            selectFlags.put(i, true);
        }
    }

    /**
     * An empty list returns true because the loop never runs; with size 3 and flags {0:true,
     * 2:true} it returns false at position 1.
     */
    public boolean isAllSelect() {
        for (int i = 0; i < mfiles.size(); i++) {
            if (selectFlags.get(i) == null || !selectFlags.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Stops at the first position whose flag is true; an empty list or all-false flags leave the
     * result false.
     */
    public boolean hasItemSelect() {
        boolean flag = false;
        for (int i = 0; i < mfiles.size(); i++) {
            flag = selectFlags.get(i) == null || !selectFlags.get(i) ? false
                    : true;
            if (flag) {
                break;
            }
        }
        return flag;
    }

    /**
     * Returns files in list order; flags stored at positions outside the current list are ignored.
     */
    public List<File> getSelectItem() {
        List<File> list = new ArrayList<File>();
        for (int i = 0; i < mfiles.size(); i++) {
            if (selectFlags.get(i) != null && selectFlags.get(i)) {
                list.add(mfiles.get(i));
            }
        }
        return list;
    }

    @Override
    public int getCount() {
        return mfiles != null ? mfiles.size() : 0;
    }

    @Override
    public File getItem(int position) {
        // Out-of-range positions give null, and getView then leaves the recycled row's old
        // contents untouched.
        return position >= 0 && position < getCount() ? mfiles.get(position)
                : null;
    }

    public boolean getSelectFlags(int position) {
        return selectFlags.get(position) == null ? false : selectFlags
                .get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListHolder holder = null;
        // Child lookups run once per inflated row and the holder rides on the view's tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(
                    R.layout.item_listview, null);
            holder = new ListHolder();
            holder.mfileIcon = (ImageView) convertView
                    .findViewById(com.baoruan.sdk.R.id.keyboard_01B3);
            holder.mfileName = (TextView) convertView
                    .findViewById(com.baoruan.sdk.R.id.keyboard_btn_number0);
            holder.mfileSize = (TextView) convertView
                    .findViewById(com.baoruan.sdk.R.id.keyboard_01B5);
            holder.mfileTime = (TextView) convertView
                    .findViewById(com.baoruan.sdk.R.id.keyboard_btn_number_clear);

            holder.mselect = (CheckBox) convertView
                    .findViewById(com.baoruan.sdk.R.id.keyboard_letter);

            holder.content = (RelativeLayout) convertView
                    .findViewById(com.baoruan.sdk.R.id.frame_content);

            convertView.setTag(holder);
        } else {
            holder = (ListHolder) convertView.getTag();
        }
        final File file = getItem(position);
        if (file != null) {
            int imgFlag = FileUtil.getFileIcon(mcontext, file);
            // A result of -1 falls back to the APK's own icon, then to the generic file icon when
            // none can be read.
            if (imgFlag == -1) {
                Drawable drawable = FileUtil.getApkIcon(mcontext, file
                        .getAbsolutePath());
                if (drawable != null) {
                    holder.mfileIcon.setImageDrawable(drawable);
                } else {
                    holder.mfileIcon.setImageResource(R.drawable.icon_file);
                }
            } else {
                holder.mfileIcon.setImageResource(imgFlag);
            }

            holder.mfileName.setText(file.getName());

            if (file.isFile()) {
                holder.mfileSize.setText(FileUtil.getFileSize(file.length()));
            } else if (file.isDirectory()) {
                holder.mfileSize.setText(FileUtil.getDirInfo(mcontext, file));
            } else {
                holder.mfileSize.setText("");
            }
            // Set on every bind because the view may be recycled from a row with a different
            // selection state.
            holder.mselect.setChecked(selectFlags.get(position, false));
            if (isSelectMore) {
                holder.mselect.setVisibility(View.VISIBLE);
            } else {
                holder.mselect.setVisibility(View.GONE);
            }
            holder.mfileTime.setText(FileUtil.getFileTime(file.lastModified()));

        }

        return convertView;
    }

    /**
     * Does not redraw; call notifyDataSetChanged afterwards for the checkbox to show the change.
     */
    public void setSelectFlags(int position, boolean flag) {
        selectFlags.put(position, flag);
    }

}
