/*
 * Shows a fixed list of system messages in a refreshable RecyclerView, reusing the detect-device
 * layout binding. onViewCreated installs classic header and footer views, refills messages with
 * five fixed entries and attaches a MsgSystemAdapter over that list. No request is made and no
 * refresh listener is set here.
 */
package com.lanberen.qsw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.MsgSystemAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentMsgDetectDeviceBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

public class FragmentMsgSystem extends BaseFragment<FragmentMsgDetectDeviceBinding> {

    public MsgSystemAdapter messageAdapter;
    public final ArrayList<String> messages = new ArrayList<>();

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentMsgDetectDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Cleared first so that a recreated view starts again at five entries instead of adding
        // five more.
        messages.clear();
        messages.add("1");
        messages.add("1");
        messages.add("1");
        messages.add("1");
        messages.add("1");
        // The adapter is built only after messages is filled, so the first layout already shows
        // all five rows.
        messageAdapter = new MsgSystemAdapter(R.layout.item_msg_system, messages);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(messageAdapter);
    }

}
