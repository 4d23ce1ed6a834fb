/*
 * Keeps a list in which type-1 items are the "add photo" tile and type-2 and type-3 items are
 * pictures. addDatas caps the pictures at MAX_IMG_COUNT, and reflashView puts the tile back at the
 * end while there is room. getLocalImgPath, getWebImgPath and getCanAddImgCount read paths and
 * remaining room back from the list, and tapping the tile calls the OnAddPhotoListener.
 */
package com.zennerel.app.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture tiles of a publish form: up to MAX_IMG_COUNT pictures, then the "add photo" tile while
 * there is room. Works on the caller's own list, which callers also change themselves.
 */
public class PublishProductAdapter extends RecyclerView.Adapter<PublishProductAdapter.ViewHolder> {

    public static final int MAX_IMG_COUNT = 4;

    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    public List<Item> data;
    private OnAddPhotoListener onAddPhotoListener;

    public interface OnAddPhotoListener {
        void onAddPhoto();
    }

    /**
     * type 1: the "add photo" tile (resId), 2: a local file (path), 3: a picture on the server (path = URL).
     */
    public static class Item {
        /**
         * Items never change once built; resId is read only for the tile, and path only for
         * pictures.
         */
        private final int type;
        private final String path;
        private final int resId;

        public Item(int type, String path, int resId) {
            this.type = type;
            this.path = path;
            this.resId = resId;
        }

        public int getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }

    public PublishProductAdapter(Context context, List<Item> data) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setOnAddPhotoListener(OnAddPhotoListener listener) {
        onAddPhotoListener = listener;
    }

    public List<Item> getData() {
        return data;
    }

    /**
     * Counts only local and server pictures, never the tile: one local and two server pictures
     * leave 4 - 1 - 2 = 1.
     */
    public int getCanAddImgCount() {
        return MAX_IMG_COUNT - getLocalImgPath().size() - getWebImgPath().size();
    }

    /**
     * Adds pictures after those shown, as many as there is room for.
     */
    public void addDatas(List<Item> items) {
        List<Item> pictures = new ArrayList<>();
        // Keeps every picture already shown and drops the tile, so the new items go right after
        // the pictures.
        for (Item item : data) {
            if (item.type != 1) {
                pictures.add(item);
            }
        }
        pictures.addAll(items);
        // The list is cleared and refilled rather than replaced, so the caller's reference stays
        // the one shown; with three pictures and two new items, five are gathered and only the
        // first four kept, dropping the second new one.
        data.clear();
        data.addAll(pictures.subList(0, Math.min(MAX_IMG_COUNT, pictures.size())));
        reflashView();
    }

    /**
     * Shows the list again, with the "add photo" tile last while fewer than MAX_IMG_COUNT pictures are in it.
     */
    public void reflashView() {
        // Walks backwards so that removing a tile does not shift items still to be checked.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).type == 1) {
                data.remove(i);
            }
        }
        // At four pictures no tile is added, so nothing more can be picked.
        if (data.size() < MAX_IMG_COUNT) {
            data.add(new Item(1, null, R.drawable.addphoto));
        }
        notifyDataSetChanged();
    }

    public List<String> getLocalImgPath() {
        return getPaths(2);
    }

    public List<String> getWebImgPath() {
        return getPaths(3);
    }

    private List<String> getPaths(int type) {
        List<String> paths = new ArrayList<>();
        for (Item item : data) {
            if (item.type == type) {
                paths.add(item.path);
            }
        }
        return paths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_publish_product_iv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = data.get(position);
        if (item.type == 1) {
            holder.iv.setImageResource(item.resId);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, tapping the tile does nothing.
                    if (onAddPhotoListener != null) {
                        onAddPhotoListener.onAddPhoto();
                    }
                }
            });
        } else {
            Glide.with(mContext).load(item.path).placeholder(R.drawable.image).into(holder.iv);
            // Clears any click left over from a tile this recycled holder showed before, so
            // picture tiles do nothing on tap.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv;

        ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
