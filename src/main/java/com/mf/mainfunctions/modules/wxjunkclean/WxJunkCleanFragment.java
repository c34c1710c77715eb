package com.mf.mainfunctions.modules.wxjunkclean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.rainbow.wifi.speed.R;

import dl.permission.PermissionHelper;

/** The WeChat clean cards: each scans its files once storage may be read, and cleans them on a tap. */
public class WxJunkCleanFragment extends Fragment {

    private WxCleanItemHolder[] holders;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wx_junk_clean, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        holders = new WxCleanItemHolder[]{new WxCleanItemHolder(view, this), new WxCleanItemHolder.TempFiles(view, this)};
        for (WxCleanItemHolder holder : holders) {
            holder.scan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 104 && PermissionHelper.hasPermissions(requireContext(), PermissionHelper.REQUIRED_PERMISSIONS)) {
            for (WxCleanItemHolder holder : holders) {
                holder.bind();
                holder.scan();
            }
        }
    }
}
