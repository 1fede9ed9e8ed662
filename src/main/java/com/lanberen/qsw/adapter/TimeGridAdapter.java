package com.lanberen.qsw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberen.qsw.R;

import timegrid.TimeGridViewHolder;

/**
 * desc : 时间选择的 Adapter
 */
public class TimeGridAdapter extends RecyclerView.Adapter<TimeGridViewHolder> {

    @NonNull
    @Override
    public TimeGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent keeps the layout params from item_time_cell.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_time_cell, parent, false);
        return new TimeGridViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TimeGridViewHolder holder, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

}
